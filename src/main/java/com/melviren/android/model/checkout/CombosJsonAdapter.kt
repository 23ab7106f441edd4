/*
 * Converts Combos to and from a JSON object in which combo_id maps to id and quantity maps to
 * quantity. fromJson marks each key it reads in a bit mask. It builds the object directly when
 * both keys appear, or through the cached reflective Kotlin defaults constructor when either is
 * missing. toJson writes both keys in order.
 */
package com.melviren.android.model.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class CombosJsonAdapter(moshi: Moshi) : JsonAdapter<Combos>() {


    private val options: JsonReader.Options



    /**
     * Serves both properties, since both are nullable Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?>


    /**
     * Filled on the first read that misses a key and reused afterwards. It is volatile so threads
     * see a stored value.
     */
    @Volatile
    private var constructorRef: Constructor<Combos>? = null


    init {
        val names = arrayOf(
                "combo_id",
                "quantity"
        )
        options = JsonReader.Options.of(*names)
        nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    }

    override fun toString(): String {
        // 28 is the exact length of the text.
        return StringBuilder(28).append("GeneratedJsonAdapter(Combos)").toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Combos? {
        var id: Int? = null
        var quantity: Int? = null
        // One bit per property; a cleared bit means the property was present in the JSON
        var mask: Int = -1
        run {
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        // Unknown keys are skipped whole, because selectName leaves the name
                        // unconsumed.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        id = nullableIntAdapter.fromJson(reader)
                        mask = mask and 0x1.inv()
                    }
                    1 -> {
                        // A JSON null here still counts as present and clears bit 0x2.
                        quantity = nullableIntAdapter.fromJson(reader)
                        mask = mask and 0x2.inv()
                    }
                    else -> {
                    }
                }
            }
            reader.endObject()
            // -4 means bits 0x1 and 0x2 are both cleared, so neither default is needed.
            if (mask == -4) return Combos(id, quantity)
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = Combos::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        // For {"quantity": 2} the mask is -2, so the constructor applies id's default of null and
        // keeps quantity 2.
        val results = localConstructor!!.newInstance(
                id,
                quantity,
                mask,
                /*DefaultConstructorMarker*/null)

        return results
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Combos?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        }
        val id = value.id
        val quantity = value.quantity
        writer.beginObject()
        // The key combo_id, not the property name id, must be written so that fromJson can read it
        // back.
        writer.name("combo_id")
        nullableIntAdapter.toJson(writer, id)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, quantity)
        writer.endObject()
    }
}
