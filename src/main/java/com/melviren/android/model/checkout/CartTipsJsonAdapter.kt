/*
 * Converts CartTips to and from a JSON object with the keys tip_id and tip_amount. fromJson clears
 * one mask bit for each key it reads. When both keys were seen it calls the constructor directly;
 * otherwise it calls the Kotlin defaults constructor through reflection and caches it after the
 * first lookup. toJson writes both keys in a fixed order.
 */
package com.melviren.android.model.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class CartTipsJsonAdapter(moshi: Moshi) : JsonAdapter<CartTips>() {


    /**
     * Index 0 is tip_id and index 1 is tip_amount, matching the when-branches and mask bits below.
     */
    private val options: JsonReader.Options



    private val nullableIntAdapter: JsonAdapter<Int?>


    private val nullableFloatAdapter: JsonAdapter<Float?>


    /**
     * Set on the first read that misses a key and reused afterwards. It is volatile so other
     * threads see the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<CartTips>? = null


    init {
        val names = arrayOf(
                "tip_id",
                "tip_amount"
        )
        options = JsonReader.Options.of(*names)
        nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "tip_id")
        nullableFloatAdapter = moshi.adapter(Float::class.javaObjectType, emptySet(), "tip_amount")
    }

    override fun toString(): String {
        // 30 is the exact length of the text.
        return StringBuilder(30).append("GeneratedJsonAdapter(CartTips)").toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CartTips? {
        var tip_id: Int? = null
        var tip_amount: Float? = null
        // One bit per property; a cleared bit means the property was present in the JSON
        var mask: Int = -1
        run {
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        // selectName does not consume an unknown name, so both the name and the
                        // value are skipped.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        // A present JSON null still clears the bit, giving null instead of the
                        // default.
                        tip_id = nullableIntAdapter.fromJson(reader)
                        mask = mask and 0x1.inv()
                    }
                    1 -> {
                        tip_amount = nullableFloatAdapter.fromJson(reader)
                        mask = mask and 0x2.inv()
                    }
                    else -> {
                    }
                }
            }
            reader.endObject()
            // -4 is -1 with bits 0x1 and 0x2 cleared, so both keys were present.
            if (mask == -4) return CartTips(tip_id, tip_amount)
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = CartTips::class.java.getDeclaredConstructor(Int::class.javaObjectType, Float::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        // With only tip_id present, mask is -2. The set bit 0x2 makes the constructor use
        // tip_amount's default of null.
        val results = localConstructor!!.newInstance(
                tip_id,
                tip_amount,
                mask,
                /*DefaultConstructorMarker*/null)

        return results
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: CartTips?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        }
        val tipId = value.tip_id
        val tipAmount = value.tip_amount
        writer.beginObject()
        writer.name("tip_id")
        // Null properties still go to the adapter, which together with the writer decides how a
        // null is written.
        nullableIntAdapter.toJson(writer, tipId)
        writer.name("tip_amount")
        nullableFloatAdapter.toJson(writer, tipAmount)
        writer.endObject()
    }
}
