/*
 * Reads and writes ShopList as a JSON object with the single key shop_id using Moshi. fromJson
 * tracks in a one-bit mask whether the key appeared. It then picks either the plain constructor or
 * Kotlin's default-arguments constructor, which is looked up by reflection once and cached.
 * Unknown keys are skipped.
 */
package com.melviren.android.model.all_products.nearby_api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShopListJsonAdapter(moshi: Moshi) : JsonAdapter<ShopList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("shop_id")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "shopId")

    @Volatile
    private var constructorRef: Constructor<ShopList>? = null

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("ShopList").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ShopList {
        // Bit 0 stays set unless shop_id is read, which tells the constructor to apply the
        // default.
        var mask0 = -1
        reader.beginObject()
        var shopId: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    shopId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with shop_id, even when its value is null, yields 0xfffffffe and the plain
        // constructor. For {}, mask0 stays at -1, so the reflective path supplies the default.
        return if (mask0 == 0xfffffffe.toInt()) {
            ShopList(
                    shopId = shopId
                )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ShopList> = this.constructorRef ?:
                    ShopList::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    shopId,
                    mask0,
                    null
                )
        }
    }

    /**
     * Throws for a null ShopList rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ShopList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shop_id")
        nullableIntAdapter.toJson(writer, value_.shopId)
        writer.endObject()
    }
}
