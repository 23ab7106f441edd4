/*
 * Converts StatusMessage2 to and from a JSON object with the keys "status" and
 * "out_of_service_msg", both read and written as nullable strings. fromJson walks the object's
 * names and records in a bitmask which keys appeared. That mask decides between the plain
 * constructor and a cached reflective one that applies the class's defaults for absent keys.
 * toJson writes both keys back in a fixed order.
 */
package com.melviren.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StatusMessage2JsonAdapter(
        moshi: Moshi
) : JsonAdapter<StatusMessage2>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "out_of_service_msg")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<StatusMessage2>? = null

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("StatusMessage2").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): StatusMessage2 {
        reader.beginObject()
        var status: String? = null
        var out_of_service_msg: String? = null
        // Starts with every bit set; a bit that is still set at the end marks a parameter whose
        // key never appeared in the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    out_of_service_msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 has only bits 0 and 1 clear, so both keys were seen, even if either value was JSON
        // null. If only "status" came, mask0 is -2 and the defaults constructor runs.
        return if (mask0 == -4) {
            StatusMessage2(status, out_of_service_msg)
        } else {
            // The parameters are the two strings, the int mask and a marker; the lookup happens
            // once and is kept in constructorRef.
            val localConstructor: Constructor<StatusMessage2> = this.constructorRef ?:
                    StatusMessage2::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(status, out_of_service_msg, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: StatusMessage2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("out_of_service_msg")
        // The "out_of_service_msg" key is written from the message property, which matches the
        // second constructor argument used on read.
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
