/*
 * Converts DeliveryChargeInput to and from JSON, mapping eight snake_case keys to its properties
 * through String, Int, Float and List<CartProducts> adapters obtained from Moshi. fromJson reads
 * each known key into a local variable, skips unknown keys along with their values, and records in
 * mask0 which keys appeared. A complete set of keys calls the normal constructor. A partial set
 * goes through the cached reflective default-arguments constructor, so absent properties get their
 * declared defaults. toJson writes every property under its key in a fixed order.
 */
package com.melviren.android.model.all_products.deliverycharges

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeliveryChargeInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryChargeInput>() {
    /**
     * The position of each key in this list is what selectName returns, so the when branches 0 to
     * 7 depend on this exact order; unknown keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("delivery_type", "latitude",
            "longitude", "shop_id", "total", "pre_order", "products", "combo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "deliveryType")

    /**
     * javaObjectType requests the boxed Integer type, so a JSON null is returned as null instead
     * of failing as it would for a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "shopId")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
            emptySet(), "total")

    /**
     * One list adapter serves both products and combo, since both hold CartProducts. Each element
     * is read and written by the CartProducts adapter that Moshi resolves.
     */
    private val nullableListOfCartProductsAdapter: JsonAdapter<List<CartProducts>?> = moshi.adapter<List<CartProducts>?>(Types.newParameterizedType(List::class.java, CartProducts::class.java), emptySet(), "products")

    @Volatile
    private var constructorRef: Constructor<DeliveryChargeInput>? = null

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("DeliveryChargeInput").append(')')
        }

    override fun fromJson(reader: JsonReader): DeliveryChargeInput {
        var deliveryType: String? = null
        var userLatitude: String? = null
        var userLongitude: String? = null
        var shopId: Int? = null
        var total: Float? = null
        var preOrder: String? = null
        var products: List<CartProducts>? = null
        var combo: List<CartProducts>? = null
        // Starts with all bits set. Bit n is cleared when the key at index n is read, from 0x01
        // for delivery_type up to 0x80 for combo.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deliveryType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    userLatitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    userLongitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    shopId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    total = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    preOrder = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }

                6 -> {
                    products = nullableListOfCartProductsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }

                7 -> {
                    combo = nullableListOfCartProductsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means all eight low bits are cleared, that is, every key was present. A body
        // without combo leaves 0xffffff7f and falls through to the reflective constructor.
        if (mask0 == 0xffffff00.toInt()) {
            return DeliveryChargeInput(
                    deliveryType = deliveryType,
                    userLatitude = userLatitude,
                    userLongitude = userLongitude,
                    shopId = shopId,
                    total = total,
                    preOrder = preOrder,
                    products = products,
                    combo = combo
                )
        } else {
            // Reads the volatile field once, so the null check and the later use see the same
            // value.
            val localConstructorRef = constructorRef
            val constructor: Constructor<DeliveryChargeInput> = if (localConstructorRef != null) {
                localConstructorRef
            } else {
                // The parameter types must follow the synthetic constructor's order: the eight
                // property types, boxed where nullable, then the int mask and the marker. Any
                // mismatch throws NoSuchMethodException.
                val newConstructor = DeliveryChargeInput::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Int::class.javaObjectType, Float::class.javaObjectType,
                        String::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = newConstructor
                newConstructor
            }
            // The arguments mirror the lookup above, and null fills the marker slot.
            return constructor.newInstance(deliveryType, userLatitude, userLongitude, shopId, total, preOrder,
                products, combo, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryChargeInput?) {
        // This adapter rejects a null root value; callers must wrap it with nullSafe() to allow
        // one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named even when its value is null. Under Moshi's default writer setting, a
        // null value is left out together with its name.
        writer.beginObject()
        writer.name("delivery_type")
        nullableStringAdapter.toJson(writer, value_.deliveryType)
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value_.userLatitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value_.userLongitude)
        writer.name("shop_id")
        nullableIntAdapter.toJson(writer, value_.shopId)
        writer.name("total")
        nullableFloatAdapter.toJson(writer, value_.total)
        writer.name("pre_order")
        nullableStringAdapter.toJson(writer, value_.preOrder)
        writer.name("products")
        nullableListOfCartProductsAdapter.toJson(writer, value_.products)
        writer.name("combo")
        nullableListOfCartProductsAdapter.toJson(writer, value_.combo)
        writer.endObject()
    }
}
