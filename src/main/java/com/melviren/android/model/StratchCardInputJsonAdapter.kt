/*
 * Reads and writes StratchCardInput as a JSON object with "scratch_cards_id" and "order_id", both
 * nullable Ints. fromJson records in a bitmask which keys arrived. When both did, it calls the
 * constructor directly; otherwise it uses a cached reflective constructor so missing keys take the
 * class's null defaults. toJson writes both keys in order.
 */
package com.melviren.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StratchCardInputJsonAdapter(
        moshi: Moshi
) : JsonAdapter<StratchCardInput>() {
    /**
     * Indexes 0 and 1 here must match the when branches and mask bits 1 and 2 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("scratch_cards_id", "order_id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "scratch_cards_id")

    @Volatile
    private var constructorRef: Constructor<StratchCardInput>? = null

    override fun toString(): String {
        // 38 is exactly the length of "GeneratedJsonAdapter(StratchCardInput)", so the builder
        // never has to grow.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("StratchCardInput").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): StratchCardInput {
        reader.beginObject()
        var scratch_cards_id: Int? = null
        var order_id: Int? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    scratch_cards_id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    order_id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // For {"order_id": 5} only bit 2 is cleared, so mask0 is -3. The defaults constructor then
        // leaves scratch_cards_id null and sets order_id to 5.
        return if (mask0 == -4) {
            StratchCardInput(scratch_cards_id, order_id)
        } else {
            val localConstructor: Constructor<StratchCardInput> = this.constructorRef ?:
                    StratchCardInput::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            Int::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(scratch_cards_id, order_id, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: StratchCardInput?) {
        // A null value is refused here; wrapping the adapter with nullSafe() is the way to allow
        // it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scratch_cards_id")
        nullableIntAdapter.toJson(writer, value_.scratch_cards_id)
        writer.name("order_id")
        nullableIntAdapter.toJson(writer, value_.order_id)
        writer.endObject()
    }
}
