/*
 * Maps Tips to and from a JSON object of six optional string members. A single String adapter
 * decodes every value. fromJson clears one mask bit per key read, then either calls the
 * constructor directly, when all six were present, or calls the cached defaults constructor with
 * the mask so absent keys get their declared defaults. toJson writes the six keys in the same
 * order as options, regardless of which were present when the object was read.
 */
package com.melviren.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TipsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Tips>() {
    /**
     * Order here fixes the branch indexes: timer_control_id 0, image 1, end_date 2, end_time 3,
     * description 4, status 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timer_control_id", "image", "end_date", "end_time", "description", "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "timer_control_id")

    @Volatile
    private var constructorRef: Constructor<Tips>? = null

    /**
     * Capacity 26 equals the length of "GeneratedJsonAdapter(Tips)".
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Tips").append(')')
    }

    override fun fromJson(reader: JsonReader): Tips {
        var timer_control_id: String? = null
        var image: String? = null
        var end_date: String? = null
        var end_time: String? = null
        var description: String? = null
        var status: String? = null
        // Bit values cleared by the branches: timer_control_id 0x01, image 0x02, end_date 0x04,
        // end_time 0x08, description 0x10, status 0x20.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized members are consumed and ignored, keeping the reader positioned
                    // at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A later duplicate of any key replaces the earlier value.
                    timer_control_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    end_date = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    end_time = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 has exactly the six low bits cleared, so every key was seen.
        if (mask0 == 0xffffffc0.toInt()) {
            return Tips(
                    timer_control_id,
                    image,
                    end_date,
                    end_time,
                    description,
                    status
            )
        } else {
            // Example: an object with only image and status yields -1 with 0x02 and 0x20 cleared,
            // that is 0xffffffdd. The four still-set bits make the defaults constructor leave
            // those fields at null. The lookup is stored in constructorRef so later partial
            // objects reuse it.
            val localConstructor: Constructor<Tips> = this.constructorRef ?:
                    Tips::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Arguments follow constructor parameter order, then the mask and a null marker.
            return localConstructor.newInstance(
                    timer_control_id,
                    image,
                    end_date,
                    end_time,
                    description,
                    status,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Tips?) {
        // Throws instead of writing null, since this adapter only handles non-null Tips.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is emitted even if it was missing from the input JSON. Null values are kept or
        // dropped according to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("timer_control_id")
        nullableStringAdapter.toJson(writer, value.timer_control_id)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("end_date")
        nullableStringAdapter.toJson(writer, value.end_date)
        writer.name("end_time")
        nullableStringAdapter.toJson(writer, value.end_time)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
