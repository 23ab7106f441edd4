/*
 * Reads and writes SpotlightInput as a JSON object with Moshi. fromJson walks the object once,
 * keeps known values in locals, skips unknown names with their values, and marks each key seen by
 * clearing a mask bit. It builds the result through the primary constructor when all keys
 * appeared, and through the reflective defaults constructor otherwise. toJson always emits
 * latitude, longitude and count in that order.
 */
package com.melviren.android.model.all_products.spotlightres

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SpotlightInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpotlightInput>() {
    /**
     * Caches the defaults constructor, so the reflection lookup happens only when first needed.
     */
    @Volatile
    private var constructorRef: Constructor<SpotlightInput>? = null

    /**
     * The option index selects both the when branch and the mask bit: latitude 0, longitude 1,
     * count 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "latitude",
        "longitude",
        "count"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "latitude")

    /**
     * 36 = 21 for GeneratedJsonAdapter( + 14 for SpotlightInput + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SpotlightInput").append(')')
    }

    override fun fromJson(reader: JsonReader): SpotlightInput {
        var latitude: String? = null
        var longitude: String? = null
        var count: String? = null
        // -1 has every bit set, and each bit still set at the end marks a missing key.
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffe.toInt()
                }
                1 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }
                2 -> {
                    count = nullableStringAdapter.fromJson(reader)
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
        // Equal only when latitude, longitude and count were all read.
        if (_mask == 0xfffffff8.toInt()) {
            return SpotlightInput(
                latitude = latitude,
                longitude = longitude,
                count = count
            )
        } else {
            // For example, if count is missing, the mask is 0xfffffffb. Bit 2 stays set, so the
            // defaults constructor fills count with its declared default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SpotlightInput> = this.constructorRef ?:
            SpotlightInput::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Arguments follow the field order, then the mask, then null for the marker parameter.
            return localConstructor.newInstance(
                latitude,
                longitude,
                count,
                _mask,
                null
            )
        }
    }

    /**
     * Writing a null SpotlightInput throws. Callers needing null output must wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SpotlightInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value_.longitude)
        writer.name("count")
        nullableStringAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
