/*
 * Reads and writes InstructionsDetails as a JSON object with the keys GTS, status and message, and
 * uses a separate Moshi adapter for each one. The three adapters handle a parameterized
 * List<Instructions>, a boxed Boolean and a String. fromJson clears one mask bit for each known
 * key it meets. It then calls the plain constructor when all three keys were seen, or the cached
 * reflective constructor otherwise. toJson writes all three keys in the same order.
 */
package com.melviren.android.model.all_products.delivery_instructions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InstructionsDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<InstructionsDetails>() {
    override fun toString(): String {
        // 41 is the length of GeneratedJsonAdapter(InstructionsDetails), counted as 20 + 1 + 19 +
        // 1.
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter").append("(").append("InstructionsDetails").append(')')
        return sb.toString()
    }

    private val options: JsonReader.Options = JsonReader.Options.of("GTS", "status",
        "message")

    /**
     * The parameterized type carries the element type, so each list entry is read and written as
     * Instructions.
     */
    private val nullableListOfInstructionsAdapter: JsonAdapter<List<Instructions>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Instructions::class.java),
            emptySet(), "instructionlist")

    /**
     * The boxed type lets a null status stay null. It must also match the Boolean parameter in the
     * reflective constructor lookup below.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<InstructionsDetails>? = null

    override fun fromJson(reader: JsonReader): InstructionsDetails {
        var instructionlist: List<Instructions>? = null
        var status: Boolean? = null
        var message: String? = null
        // Bits still set mark properties missing from the JSON, which take their defaults.
        var mask =  -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    instructionlist =
                            nullableListOfInstructionsAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    status = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // For example, a body that holds only status gives -1 and ~2 = ~2, which differs from ~7.
        // The reflective constructor then receives the mask ~2, and instructionlist and message
        // take their defaults.
        if (mask == 0x7.inv()) {
            return InstructionsDetails(instructionlist, status, message)
        }
        val localConstructor: Constructor<InstructionsDetails> = this.constructorRef
            ?: InstructionsDetails::class.java.getDeclaredConstructor(List::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructor.newInstance(instructionlist, status, message, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: InstructionsDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GTS")
        nullableListOfInstructionsAdapter.toJson(writer, value_.instructionlist)

        writer.name("status")
        nullableBooleanAdapter.toJson(writer, value_.status)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)

        writer.endObject()
    }
}
