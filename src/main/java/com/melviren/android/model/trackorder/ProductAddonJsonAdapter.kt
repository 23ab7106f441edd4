/*
 * Reads and writes ProductAddon as a JSON object with a single "name" key, using a nullable String
 * adapter from the supplied Moshi. fromJson tracks in a one-bit mask whether the key appeared,
 * then picks the plain constructor or a cached default-argument constructor to match.
 */
package com.melviren.android.model.trackorder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductAddonJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ProductAddon>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "name")

    @Volatile
    private var constructorRef: Constructor<ProductAddon>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ProductAddon)"

    override fun fromJson(reader: JsonReader): ProductAddon {
        var name: String? = null
        // Bit 0 stays set until "name" is read; an explicit JSON null still clears it.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means "name" was seen. For {} the mask stays -1, and the default-argument
        // constructor gets it, so name falls back to its default of null.
        return if (mask0 == 0xfffffffe.toInt()) {
            ProductAddon(
                    name = name)
        } else {
            // The parameter types here, String then the Int mask and the marker, must match the
            // class's synthetic constructor, or the lookup throws NoSuchMethodException.
            val localConstructor: Constructor<ProductAddon> = this.constructorRef ?:
            ProductAddon::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                    name,
                    mask0,
                    null)
        }
    }

    /**
     * The "name" key is always written, and a null name goes through the nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ProductAddon?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
