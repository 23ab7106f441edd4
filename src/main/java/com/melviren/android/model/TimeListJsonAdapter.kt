/*
 * Converts TimeList values to and from JSON objects whose optional "start_time" and "end_time"
 * members are strings. fromJson reads members in any order and keeps a bit mask of which keys
 * appeared. It then builds the result with the plain constructor when both keys were seen.
 * Otherwise it uses a reflectively found defaults constructor, cached in constructorRef. toJson
 * always writes both keys, start_time first.
 */
package com.melviren.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TimeListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimeList>() {
    /**
     * Indexes returned by selectName follow this order, so 0 means start_time and 1 means end_time
     * in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start_time", "end_time")

    /**
     * One String adapter serves both keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "start_time")

    @Volatile
    private var constructorRef: Constructor<TimeList>? = null

    /**
     * Capacity 30 is exactly the length of "GeneratedJsonAdapter(TimeList)".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("TimeList").append(')')
    }

    override fun fromJson(reader: JsonReader): TimeList {
        var start_time: String? = null
        var end_time: String? = null
        // Starts with all bits set. Bit 0 is cleared once start_time is read and bit 1 once
        // end_time is read. An explicit JSON null still clears the bit, so the constructor then
        // receives null rather than a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped along with their values, so extra members never
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value; its mask bit is already clear.
                    start_time = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    end_time = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Only when both low bits are cleared, meaning every key was present.
        if (mask0 == 0xfffffffc.toInt()) {
            return TimeList(
                    start_time,
                    end_time
            )
        } else {
            // Example: {"start_time":"9"} leaves mask0 at 0xfffffffe and reaches this path.
            // Kotlin's defaults constructor then gives end_time, whose bit is still set, its
            // declared default. Concurrent first calls may each look the constructor up; all of
            // them store the same one.
            val localConstructor: Constructor<TimeList> = this.constructorRef ?:
                    TimeList::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                    start_time,
                    end_time,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TimeList?) {
        // Null input is rejected here, so callers wanting null support must wrap this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start_time")
        nullableStringAdapter.toJson(writer, value.start_time)
        writer.name("end_time")
        nullableStringAdapter.toJson(writer, value.end_time)
        writer.endObject()
    }
}
