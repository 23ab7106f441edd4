/*
 * Reads and writes TimersDetails as a JSON object with "message", "timer_details" and "status"
 * members. fromJson delegates each value to a nullable adapter for its type and records present
 * keys in a three-bit mask. A fully populated object goes straight to the constructor. Any missing
 * key sends construction through Kotlin's defaults constructor, which is looked up once and kept
 * in constructorRef. toJson mirrors the same three keys in the same order, and nested Tips values
 * are handled by whatever adapter Moshi supplies for Tips.
 */
package com.melviren.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TimersDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimersDetails>() {
    /**
     * Position in this list is the branch number in fromJson: message 0, timer_details 1, status
     * 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "timer_details",
			"status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableTipsAdapter: JsonAdapter<Tips?> =
        moshi.adapter(Tips::class.java, emptySet(), "tipsArrayList")

    /**
     * The boxed Boolean type is used so a JSON null can be held and passed to the Boolean?
     * parameter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<TimersDetails>? = null

    /**
     * Capacity 35 matches the length of "GeneratedJsonAdapter(TimersDetails)".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TimersDetails").append(')')
    }

    override fun fromJson(reader: JsonReader): TimersDetails {
        var message: String? = null
        var tipsArrayList: Tips? = null
        var status: Boolean? = null
        // Bit 0 tracks message, bit 1 timer_details and bit 2 status; a bit is cleared once its
        // key is read, even when the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Members not in options are skipped without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    tipsArrayList = nullableTipsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    status = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has exactly the three low bits cleared, meaning all keys were present.
        if (mask0 == 0xfffffff8.toInt()) {
            return TimersDetails(
                    message,
                    tipsArrayList,
                    status
            )
        } else {
            // Example: {"message":"x","status":true} clears bits 0 and 2, giving 0xfffffffa, so
            // this branch runs. Bit 1 is still set, so tipsArrayList takes its default of null.
            // The parameter types here must match the class's constructor parameters followed by
            // the int mask and marker, or the lookup throws.
            val localConstructor: Constructor<TimersDetails> = this.constructorRef ?:
                    TimersDetails::class.java.getDeclaredConstructor(String::class.java,
                            Tips::class.java,
                            Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                    message,
                    tipsArrayList,
                    status,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TimersDetails?) {
        // A null value cannot be written by this adapter directly.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are always written. Whether null values appear in the output depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("timer_details")
        nullableTipsAdapter.toJson(writer, value.tipsArrayList)
        writer.name("status")
        nullableBooleanAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
