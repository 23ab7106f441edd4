/*
 * Converts PopularTopBrands to and from JSON for Moshi. fromJson matches keys against a fixed
 * option list, keeps each value in a local, and records in a bit mask which keys appeared. It then
 * calls the primary constructor or the defaults constructor. toJson writes the same three keys,
 * and both directions share one nullable String adapter.
 */
package com.melviren.android.model.all_products.spotlightres

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PopularTopBrandsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PopularTopBrands>() {
    @Volatile
    private var constructorRef: Constructor<PopularTopBrands>? = null

    /**
     * selectName returns the index into this list, so this order must match the when branches and
     * mask bits 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "brand_id",
        "brand_name",
        "brand_image"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "brand_id")

    /**
     * 38 is the exact length of GeneratedJsonAdapter(PopularTopBrands): 21 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PopularTopBrands").append(')')
    }

    override fun fromJson(reader: JsonReader): PopularTopBrands {
        var brand_id: String? = null
        var brand_name: String? = null
        var brand_image: String? = null
        // All bits start set, and each key found clears its own bit. A key whose value is JSON
        // null still counts as found.
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    brand_id = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffe.toInt()
                }
                1 -> {
                    brand_name = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }
                2 -> {
                    brand_image = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has bits 0 to 2 clear, meaning all three keys were present.
        if (_mask == 0xfffffff8.toInt()) {
            return PopularTopBrands(
                brand_id = brand_id,
                brand_name = brand_name,
                brand_image = brand_image
            )
        } else {
            // For example, if only brand_id is present, the mask is 0xfffffffe. Its set bits 1 and
            // 2 make the Kotlin defaults constructor use the declared defaults for brand_name and
            // brand_image, and the constructor is cached after the first lookup.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PopularTopBrands> = this.constructorRef ?:
            PopularTopBrands::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                brand_id,
                brand_name,
                brand_image,
                _mask,
                null
            )
        }
    }

    /**
     * A null object is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PopularTopBrands?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brand_id")
        nullableStringAdapter.toJson(writer, value_.brand_id)
        writer.name("brand_name")
        nullableStringAdapter.toJson(writer, value_.brand_name)
        writer.name("brand_image")
        nullableStringAdapter.toJson(writer, value_.brand_image)
        writer.endObject()
    }
}
