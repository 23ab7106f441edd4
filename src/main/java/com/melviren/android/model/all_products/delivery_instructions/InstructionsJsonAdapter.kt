/*
 * Reads and writes Instructions as a JSON object with the keys instruction_id, instruction and
 * image, and reads all three through one shared nullable string adapter. fromJson clears a mask
 * bit for each known key it reads and skips unknown keys. It then picks the plain constructor when
 * every key was present, or otherwise a reflective constructor that takes the mask and is looked
 * up once and cached. toJson emits the keys in the same order as the options table.
 */
package com.melviren.android.model.all_products.delivery_instructions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InstructionsJsonAdapter(moshi: Moshi) : JsonAdapter<Instructions>() {
    override fun toString(): String {
        // 34 is the length of GeneratedJsonAdapter(Instructions), counted as 20 + 1 + 12 + 1.
        val sb = StringBuilder(34)
        sb.append("GeneratedJsonAdapter").append("(").append("Instructions").append(')')
        return sb.toString()
    }

    private val options: JsonReader.Options = JsonReader.Options.of("instruction_id",
        "instruction", "image")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<Instructions>? = null

    override fun fromJson(reader: JsonReader): Instructions {
        var id: String? = null
        var instruction: String? = null
        var image: String? = null
        // Bits still set mark properties missing from the JSON, which take their defaults.
        var mask =  -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Names not in options come back as -1 and are skipped with their values. A repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    instruction = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // Equality with ~7 means exactly bits 0 to 2 were cleared. An object that holds only
        // instruction gives the mask ~2, so the other path passes ~2, and id and image take their
        // defaults.
        if (mask == 0x7.inv()) {
            return Instructions(id, instruction, image)
        }
        val localConstructor: Constructor<Instructions> = this.constructorRef
            ?: Instructions::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The trailing null fills the marker parameter, which only serves to set this
        // constructor's signature apart from the plain one.
        return localConstructor.newInstance(id, instruction, image, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Instructions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("instruction_id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("instruction")
        nullableStringAdapter.toJson(writer, value_.instruction)

        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)

        writer.endObject()
    }
}
