/*
 * Converts CartProducts to and from a JSON object with the keys "product_id" and "quantity", both
 * read and written through one nullable String adapter obtained from Moshi. fromJson walks the
 * object's keys, keeps each matched value and clears one bit of a mask for each key seen. When
 * both keys appeared it calls the normal constructor. Otherwise it calls Kotlin's
 * default-arguments constructor through reflection, passing the mask so that parameters whose bit
 * is still set take their declared defaults; that constructor is looked up on first need and
 * cached in a volatile field.
 */
package com.melviren.android.model.all_products.deliverycharges

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartProductsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartProducts>() {
    /**
     * The order of keys sets what selectName returns: 0 is product_id, 1 is quantity, and -1 is
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product_id", "quantity")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "productId")

    @Volatile
    private var constructorRef: Constructor<CartProducts>? = null

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("CartProducts").append(')')
        }

    override fun fromJson(reader: JsonReader): CartProducts {
        var productId: String? = null
        var quantity: String? = null
        // Starts with all bits set. Bit 0 tracks product_id and bit 1 tracks quantity, and each is
        // cleared once its key is read, even when the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    productId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    quantity = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both low bits are cleared only when both keys were present. For example, JSON with only
        // product_id leaves 0xfffffffe, which differs from 0xfffffffc, so the reflective path is
        // taken.
        if (mask0 == 0xfffffffc.toInt()) {
            return CartProducts(
                    productId = productId,
                    quantity = quantity
                )
        } else {
            val localConstructorRef = constructorRef
            val constructor: Constructor<CartProducts> = if (localConstructorRef != null) {
                localConstructorRef
            } else {
                val newConstructor = CartProducts::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = newConstructor
                newConstructor
            }
            // Passes the mask, then null for the marker parameter.
            return constructor.newInstance(productId, quantity, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CartProducts?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_id")
        nullableStringAdapter.toJson(writer, value_.productId)
        writer.name("quantity")
        nullableStringAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }
}
