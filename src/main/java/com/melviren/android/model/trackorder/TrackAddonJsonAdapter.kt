/*
 * Converts TrackAddon to and from a JSON object keyed "addon_id", "addon_name" and "addon_price",
 * handing each value to a nullable Int, String or Float adapter from the supplied Moshi. fromJson
 * fills local variables while clearing one mask bit per key seen. It then uses the plain
 * constructor when all three keys appeared, and otherwise a default-argument constructor looked up
 * once and kept in constructorRef; toJson writes the three keys in declared order.
 */
package com.melviren.android.model.trackorder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrackAddonJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TrackAddon>() {
    /**
     * Indexes 0, 1 and 2 map to addon_id, addon_name and addon_price, and must match both the when
     * branches and mask bits 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addon_id", "addon_name",
            "addon_price")

    /**
     * javaObjectType asks for the boxed Integer type, which can hold null; the Float adapter below
     * does the same.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "addon_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "addon_name")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "addon_price")

    @Volatile
    private var constructorRef: Constructor<TrackAddon>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TrackAddon)"

    override fun fromJson(reader: JsonReader): TrackAddon {
        var addon_id: Int? = null
        var addon_name: String? = null
        var addon_price: Float? = null
        // Every bit is set at the start, and a key's bit is cleared even when its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    addon_id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    addon_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    addon_price = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means the three low bits are all cleared. For
        // {"addon_id":3,"addon_price":2.5} the mask is 0xfffffffa, so bit 1 stays set and the
        // reflective constructor leaves addon_name at its default of null.
        return if (mask0 == 0xfffffff8.toInt()) {
            TrackAddon(
                    addon_id = addon_id,
                    addon_name = addon_name,
                    addon_price = addon_price)
        } else {
            // The argument order is the three field types, then the Int mask, then the marker,
            // matching the class's synthetic constructor, and newInstance below passes values in
            // the same order.
            val localConstructor: Constructor<TrackAddon> = this.constructorRef ?:
            TrackAddon::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
                    Float::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                    addon_id,
                    addon_name,
                    addon_price,
                    mask0,
                    null)
        }
    }

    /**
     * All three keys are written every time, even when a value is null.
     */
    override fun toJson(writer: JsonWriter, value_: TrackAddon?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addon_id")
        nullableIntAdapter.toJson(writer, value_.addon_id)
        writer.name("addon_name")
        nullableStringAdapter.toJson(writer, value_.addon_name)
        writer.name("addon_price")
        nullableFloatAdapter.toJson(writer, value_.addon_price)
        writer.endObject()
    }
}
