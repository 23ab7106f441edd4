/*
 * Converts between a JSON object and CategoryInput with Moshi's streaming API. The four keys
 * combo_id, shop_id, preorder_shop_id and category_id are matched through an options table and
 * decoded by one shared nullable-Int adapter, and each match clears one bit in a mask. If all four
 * keys appeared, the primary constructor is called. Otherwise a cached reflective handle to the
 * Kotlin defaults constructor receives the values plus the mask, so missing properties fall back
 * to their null defaults. Writing emits the four keys in a fixed order.
 */
package com.melviren.android.model.category

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryInput>() {
    /**
     * Positions 0 to 3 here are the branch numbers in fromJson and correspond to mask bits 1, 2, 4
     * and 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("combo_id", "shop_id",
            "preorder_shop_id", "category_id")

    /**
     * One adapter serves all four properties because they share the type Int?.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "comboId")

    @Volatile
    private var constructorRef: Constructor<CategoryInput>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CategoryInput").append(')')
    }

    override fun fromJson(reader: JsonReader): CategoryInput {
        return reader.run {
            beginObject()
            var comboId: Int? = null
            var shopId: Int? = null
            var preorderShopId: Int? = null
            var categoryId: Int? = null
            // Starts with every bit set, and the low four bits are cleared as keys are read; a
            // repeated key overwrites the earlier value without changing the mask again.
            var mask0 = -1
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        comboId = intAdapter.fromJson(this)
                        mask0 = mask0 and 0x0000_0001.inv()
                    }
                    1 -> {
                        shopId = intAdapter.fromJson(this)
                        mask0 = mask0 and 0x0000_0002.inv()
                    }
                    2 -> {
                        preorderShopId = intAdapter.fromJson(this)
                        mask0 = mask0 and 0x0000_0004.inv()
                    }
                    3 -> {
                        categoryId = intAdapter.fromJson(this)
                        mask0 = mask0 and 0x0000_0008.inv()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // 0xfffffff0 means all four low bits were cleared. For example, a body with only
            // shop_id and category_id leaves bits 0 and 2 set, giving mask 0xfffffff5, so the else
            // branch supplies defaults for comboId and preorderShopId.
            if (mask0 == 0xfffffff0.toInt()) {
                return@run CategoryInput(
                    comboId = comboId,
                    shopId = shopId,
                    preorderShopId = preorderShopId,
                    categoryId = categoryId
                )
            } else {
                // The constructor is looked up only while the field is still null and is then
                // stored for later calls; its signature is four boxed Integers, a primitive int
                // mask and the marker type.
                val constructorRef = this@CategoryInputJsonAdapter.constructorRef ?:
                        CategoryInput::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        Int::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this@CategoryInputJsonAdapter.constructorRef = it }
                // null goes into the marker slot, and the mask tells the constructor which of the
                // four passed values to replace with defaults.
                return@run constructorRef.newInstance(comboId, shopId, preorderShopId, categoryId,
                        mask0, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: CategoryInput?) {
        // Writing a null CategoryInput is refused, so the adapter must be wrapped with nullSafe()
        // to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("combo_id")
            intAdapter.toJson(this, value_.comboId)
            name("shop_id")
            intAdapter.toJson(this, value_.shopId)
            name("preorder_shop_id")
            intAdapter.toJson(this, value_.preorderShopId)
            name("category_id")
            intAdapter.toJson(this, value_.categoryId)
            endObject()
        }
    }
}
