/*
 * Converts TrackSingleGetOrder to and from JSON with Moshi. It maps 43 snake_case keys to the
 * order's properties, and it hands nested objects and lists to adapters for their own types. The
 * field adapters are fetched once from the Moshi instance and shared by every key of the same
 * type. fromJson records which keys appeared in two Int bitmasks. If every key was present, it
 * calls the primary constructor; otherwise it calls the Kotlin default-arguments constructor
 * through reflection and passes the masks. toJson writes all 43 keys back in the same order that
 * the options table uses.
 */
package com.melviren.android.model.trackorder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds no per-call state apart from the cached reflective constructor, so one adapter instance
 * can serve repeated reads and writes.
 */
@Suppress("unused", "DEPRECATION")
class TrackSingleGetOrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrackSingleGetOrder>() {
    /**
     * The position of each name is the index that selectName returns in fromJson. Index 0 is
     * order_cancel_time and index 42 is combo. A name inserted in the middle shifts every later
     * index, so the when branches and the mask bits have to be renumbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order_cancel_time",
        "order_id", "order_string", "order_date", "order_time", "order_status", "payment_status",
        "payment_mode", "delivery_type", "cod_status", "total_amount", "product_total",
        "addon_total", "beverage_total", "delivery_charge", "peak_charge", "surge_charge",
        "packing_charge", "wallet_amount", "tax_amount", "tip_amount", "no_contact_delivery",
        "elapsed_time", "instructions", "cooking_instructions", "change_amount", "items",
        "image", "pickndrop_images", "documents", "category_name", "pickup_location",
        "delivery_location", "user", "offer", "delivery_partner", "order_type", "delivery_date",
        "delivery_time", "shop", "accepted_time", "product", "combo")

    /**
     * This one Int adapter serves order_cancel_time, order_id, order_status, payment_status,
     * delivery_type, no_contact_delivery and elapsed_time. The trailing string only labels the
     * lookup for Moshi's error messages and does not tie the adapter to that key.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "order_cancel_time")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "order_string")

    /**
     * Uses the boxed Long class so that a JSON null can come back as null. order_time and
     * accepted_time are both read with it.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "order_time")

    /**
     * Decoding of the nested payment_mode object is delegated to whatever adapter Moshi resolves
     * for TrackPayment.
     */
    private val nullableTrackPaymentAdapter: JsonAdapter<TrackPayment?> = moshi.adapter(TrackPayment::class.java,
        emptySet(), "payment_mode")

    /**
     * Every money-like key goes through this one boxed Float adapter, from total_amount through
     * tip_amount, plus change_amount. Values are therefore parsed as Float, not Double.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "total_amount")

    /**
     * The type is built as List<String> through Types.newParameterizedType. The result is declared
     * as MutableList so that it can be passed straight into pickndropImages and documents.
     */
    private val nullableListOfStringAdapter: JsonAdapter<MutableList<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "images")

    /**
     * Used for both pickup_location and delivery_location, so both keys decode with the same
     * TrackLocation rules.
     */
    private val nullableTrackLocationAdapter: JsonAdapter<TrackLocation?> =
        moshi.adapter(TrackLocation::class.java, emptySet(), "pickup_location")

    private val nullableTrackUserAdapter: JsonAdapter<TrackUser?> =
        moshi.adapter(TrackUser::class.java, emptySet(), "user")

    private val nullableTrackOfferAdapter: JsonAdapter<TrackOffer?> =
        moshi.adapter(TrackOffer::class.java, emptySet(), "offer")

    private val nullableTrackDeliveryPartnerAdapter: JsonAdapter<TrackDeliveryPartner?> =
        moshi.adapter(TrackDeliveryPartner::class.java, emptySet(), "delivery_partner")

    private val nullableTrackShopAdapter: JsonAdapter<TrackShop?> =
        moshi.adapter(TrackShop::class.java, emptySet(), "shop")

    /**
     * Moshi needs the element type TrackProduct to decode each array entry. A raw List class would
     * not carry it.
     */
    private val nullableListOfTrackProductAdapter: JsonAdapter<List<TrackProduct>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TrackProduct::class.java),
            emptySet(), "product")

    /**
     * Same pattern as the product list, with TrackCombo as the element type for the combo key.
     */
    private val nullableListOfTrackComboAdapter: JsonAdapter<List<TrackCombo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TrackCombo::class.java),
            emptySet(), "combo")

    /**
     * Holds the reflective constructor, which is looked up on the first partial read and reused
     * afterwards. Volatile makes a stored value visible to other threads. Two threads may both do
     * the lookup before either stores, and each then stores an equivalent Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TrackSingleGetOrder>? = null

    override fun toString(): String {
        // The capacity of 41 is the exact length of the result: 21 characters for the prefix and
        // opening parenthesis, 19 for TrackSingleGetOrder and 1 for the closing parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("TrackSingleGetOrder").append(')')
        }
    }

    /**
     * Reads one JSON object and returns a TrackSingleGetOrder. Unknown keys are skipped. A key
     * that appears twice keeps its last value, and its mask bit is simply cleared again. A key
     * that is present with a JSON null still counts as present, so null is passed to the
     * constructor in place of the property's default.
     */
    override fun fromJson(reader: JsonReader): TrackSingleGetOrder {
        // Each local starts as null. Null alone cannot tell a missing key from an explicit JSON
        // null, so the masks carry that difference.
        var orderCancelTime: Int? = null
        var orderId: Int? = null
        var orderString: String? = null
        var orderDate: String? = null
        var orderTime: Long? = null
        var orderStatus: Int? = null
        var paymentStatus: Int? = null
        var paymentMode: TrackPayment? = null
        var deliveryType: Int? = null
        var codOnlineStatus: String? = null
        var totalAmount: Float? = null
        var product_total: Float? = null
        var addon_total: Float? = null
        var beverage_total: Float? = null
        var delivery_charge: Float? = null
        var peak_charge: Float? = null
        var surge_charge: Float? = null
        var packingCharge: Float? = null
        var walletAmount: Float? = null
        var taxAmount: Float? = null
        var tipAmount: Float? = null
        var noContactDelivery: Int? = null
        var elapsedTime: Int? = null
        var instructions: String? = null
        var cookingInstructions: String? = null
        var changeAmount: Float? = null
        var items: String? = null
        var image: String? = null
        var pickndropImages: MutableList<String>? = null
        var documents: MutableList<String>? = null
        var categoryName: String? = null
        var pickupLocation: TrackLocation? = null
        var deliveryLocation: TrackLocation? = null
        var user: TrackUser? = null
        var offer: TrackOffer? = null
        var deliveryPartner: TrackDeliveryPartner? = null
        var orderType: String? = null
        var deliveryDate: String? = null
        var deliveryTime: String? = null
        var shop: TrackShop? = null
        var acceptedTime: Long? = null
        var products: List<TrackProduct>? = null
        var combos: List<TrackCombo>? = null
        // Each cleared bit marks a field that was present in the JSON
        var mask0 = -1
        // mask0 has one bit for each of indices 0 to 31. mask1 uses its low 11 bits for indices 32
        // to 42, and its higher bits are never cleared.
        var mask1 = -1
        // Expects the reader to be positioned at an object. Moshi's reader throws if it finds
        // another token there.
        reader.beginObject()
        while (reader.hasNext()) {
            // Matches the next key against the prepared options table and returns its index, or -1
            // when the key is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so the name and then its
                    // value are skipped. This keeps the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // For an index n from 0 to 30, the branch clears bit 1 shl n of mask0. Index 0
                    // clears 1, index 10 clears 1024 and index 30 clears 1073741824.
                    orderCancelTime = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    orderId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    orderString = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    orderDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    orderTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    orderStatus = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    paymentStatus = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    // The nested object is consumed completely by the TrackPayment adapter before
                    // the loop asks for the next key.
                    paymentMode = nullableTrackPaymentAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    deliveryType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    codOnlineStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    totalAmount = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    product_total = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    addon_total = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    beverage_total = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    delivery_charge = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }

                15 -> {
                    peak_charge = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }

                16 -> {
                    surge_charge = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }

                17 -> {
                    packingCharge = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }

                18 -> {
                    walletAmount = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }

                19 -> {
                    taxAmount = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }

                20 -> {
                    tipAmount = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }

                21 -> {
                    noContactDelivery = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }

                22 -> {
                    elapsedTime = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }

                23 -> {
                    instructions = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8388608.inv()
                }

                24 -> {
                    cookingInstructions = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16777216.inv()
                }

                25 -> {
                    changeAmount = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 33554432.inv()
                }

                26 -> {
                    items = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 67108864.inv()
                }

                27 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 134217728.inv()
                }

                28 -> {
                    // The JSON key pickndrop_images is stored in the local pickndropImages.
                    pickndropImages = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 268435456.inv()
                }

                29 -> {
                    documents = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 536870912.inv()
                }

                30 -> {
                    categoryName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1073741824.inv()
                }

                31 -> {
                    pickupLocation = nullableTrackLocationAdapter.fromJson(reader)
                    // Index 31 is the sign bit, so its mask value is written as the negative
                    // Int.MIN_VALUE. Clearing it turns mask0 into 0 once every one of the first 32
                    // keys has appeared.
                    mask0 = mask0 and (-2147483648).inv()
                }

                32 -> {
                    deliveryLocation = nullableTrackLocationAdapter.fromJson(reader)
                    // Numbering starts again at bit 0 in the second mask. Index 32 clears 1, index
                    // 33 clears 2, and so on up to index 42.
                    mask1 = mask1 and 1.inv()
                }

                33 -> {
                    user = nullableTrackUserAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }

                34 -> {
                    offer = nullableTrackOfferAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }

                35 -> {
                    deliveryPartner = nullableTrackDeliveryPartnerAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv()
                }

                36 -> {
                    orderType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 16.inv()
                }

                37 -> {
                    deliveryDate = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 32.inv()
                }

                38 -> {
                    deliveryTime = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 64.inv()
                }

                39 -> {
                    shop = nullableTrackShopAdapter.fromJson(reader)
                    mask1 = mask1 and 128.inv()
                }

                40 -> {
                    acceptedTime = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 256.inv()
                }

                41 -> {
                    products = nullableListOfTrackProductAdapter.fromJson(reader)
                    mask1 = mask1 and 512.inv()
                }

                42 -> {
                    // combo is index 42, which maps to bit 10 of mask1, or 1024. Once bits 0 to 10
                    // are all cleared, mask1 equals -2048, the value checked below.
                    combos = nullableListOfTrackComboAdapter.fromJson(reader)
                    mask1 = mask1 and 1024.inv()
                }
            }
        }
        // Consumes the closing brace. Without it, a caller reading an enclosing array or object
        // would be left in the wrong position.
        reader.endObject()
        // All fields present: call the primary constructor; otherwise use the default-arguments one
        if (mask0 == 0 && mask1 == -2048) {
            // Reached only when all 43 keys appeared. Every argument is passed as read, and that
            // includes nulls.
            return TrackSingleGetOrder(
                orderCancelTime,
                orderId,
                orderString,
                orderDate,
                orderTime,
                orderStatus,
                paymentStatus,
                paymentMode,
                deliveryType,
                codOnlineStatus,
                totalAmount,
                product_total,
                addon_total,
                beverage_total,
                delivery_charge,
                peak_charge,
                surge_charge,
                packingCharge,
                walletAmount,
                taxAmount,
                tipAmount,
                noContactDelivery,
                elapsedTime,
                instructions,
                cookingInstructions,
                changeAmount,
                items,
                image,
                pickndropImages,
                documents,
                categoryName,
                pickupLocation,
                deliveryLocation,
                user,
                offer,
                deliveryPartner,
                orderType,
                deliveryDate,
                deliveryTime,
                shop,
                acceptedTime,
                products,
                combos,
            )
        } else {
            // Looks up the Kotlin default-arguments constructor. It takes the 43 property types in
            // declaration order, then two primitive Int masks, then the marker type. A set bit in
            // a mask makes the constructor use that parameter's default value. List::class.java
            // stands in for both List<String> and MutableList<String>, because generics are
            // erased.
            @Suppress("UNCHECKED_CAST")
            val constructor: Constructor<TrackSingleGetOrder> = this.constructorRef ?:
                TrackSingleGetOrder::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, String::class.java,
                    Long::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    TrackPayment::class.java, Int::class.javaObjectType, String::class.java,
                    Float::class.javaObjectType, Float::class.javaObjectType,
                    Float::class.javaObjectType, Float::class.javaObjectType,
                    Float::class.javaObjectType, Float::class.javaObjectType,
                    Float::class.javaObjectType, Float::class.javaObjectType,
                    Float::class.javaObjectType, Float::class.javaObjectType,
                    Float::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, String::class.java,
                    Float::class.javaObjectType, String::class.java, String::class.java,
                    List::class.java, List::class.java, String::class.java, TrackLocation::class.java,
                    TrackLocation::class.java, TrackUser::class.java, TrackOffer::class.java,
                    TrackDeliveryPartner::class.java, String::class.java, String::class.java,
                    String::class.java, TrackShop::class.java, Long::class.javaObjectType,
                    List::class.java, List::class.java, Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Stores the constructor after the first lookup, so later partial reads skip
                    // the reflective search.
                    this.constructorRef = it
                }
            // The masks are passed unchanged, and the trailing null fills the marker slot. For
            // example, JSON that lacks only combo leaves mask0 at 0 and mask1 at -1024, because
            // bit 10 is still set. Only combo then takes its declared default, and every other
            // argument keeps the value that was read.
            return constructor.newInstance(
                orderCancelTime,
                orderId,
                orderString,
                orderDate,
                orderTime,
                orderStatus,
                paymentStatus,
                paymentMode,
                deliveryType,
                codOnlineStatus,
                totalAmount,
                product_total,
                addon_total,
                beverage_total,
                delivery_charge,
                peak_charge,
                surge_charge,
                packingCharge,
                walletAmount,
                taxAmount,
                tipAmount,
                noContactDelivery,
                elapsedTime,
                instructions,
                cookingInstructions,
                changeAmount,
                items,
                image,
                pickndropImages,
                documents,
                categoryName,
                pickupLocation,
                deliveryLocation,
                user,
                offer,
                deliveryPartner,
                orderType,
                deliveryDate,
                deliveryTime,
                shop,
                acceptedTime,
                products,
                combos,
                mask0,
                mask1,
                null,
            )
        }
    }

    /**
     * Writes the order as a single JSON object under the same 43 keys that fromJson reads. Null
     * properties go through the nullable adapters, and whether they appear as null or are left out
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: TrackSingleGetOrder?) {
        if (value_ == null) {
            // Writing a null root value is rejected here. Moshi's nullSafe() wrapper handles the
            // null before this method is ever reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, so a round trip keeps the key
        // order stable.
        writer.beginObject()
        writer.name("order_cancel_time")
        nullableIntAdapter.toJson(writer, value_.order_cancel_time)
        writer.name("order_id")
        nullableIntAdapter.toJson(writer, value_.order_id)
        writer.name("order_string")
        nullableStringAdapter.toJson(writer, value_.order_string)
        writer.name("order_date")
        nullableStringAdapter.toJson(writer, value_.order_date)
        writer.name("order_time")
        nullableLongAdapter.toJson(writer, value_.order_time)
        writer.name("order_status")
        nullableIntAdapter.toJson(writer, value_.order_status)
        writer.name("payment_status")
        nullableIntAdapter.toJson(writer, value_.payment_status)
        writer.name("payment_mode")
        nullableTrackPaymentAdapter.toJson(writer, value_.payment_mode)
        writer.name("delivery_type")
        nullableIntAdapter.toJson(writer, value_.delivery_type)
        writer.name("cod_status")
        // The property cod_online_status is written under the JSON key cod_status, which is the
        // key that fromJson reads back into it.
        nullableStringAdapter.toJson(writer, value_.cod_online_status)
        writer.name("total_amount")
        nullableFloatAdapter.toJson(writer, value_.total_amount)
        writer.name("product_total")
        nullableFloatAdapter.toJson(writer, value_.product_total)
        writer.name("addon_total")
        nullableFloatAdapter.toJson(writer, value_.addon_total)
        writer.name("beverage_total")
        nullableFloatAdapter.toJson(writer, value_.beverage_total)
        writer.name("delivery_charge")
        nullableFloatAdapter.toJson(writer, value_.delivery_charge)
        writer.name("peak_charge")
        nullableFloatAdapter.toJson(writer, value_.peak_charge)
        writer.name("surge_charge")
        nullableFloatAdapter.toJson(writer, value_.surge_charge)
        writer.name("packing_charge")
        nullableFloatAdapter.toJson(writer, value_.packing_charge)
        writer.name("wallet_amount")
        nullableFloatAdapter.toJson(writer, value_.wallet_amount)
        writer.name("tax_amount")
        nullableFloatAdapter.toJson(writer, value_.tax_amount)
        writer.name("tip_amount")
        nullableFloatAdapter.toJson(writer, value_.tip_amount)
        writer.name("no_contact_delivery")
        // The value of the no_contact_deliery property is written under the key
        // no_contact_delivery.
        nullableIntAdapter.toJson(writer, value_.no_contact_deliery)
        writer.name("elapsed_time")
        nullableIntAdapter.toJson(writer, value_.elapsed_time)
        writer.name("instructions")
        nullableStringAdapter.toJson(writer, value_.instructions)
        writer.name("cooking_instructions")
        nullableStringAdapter.toJson(writer, value_.cooking_instructions)
        writer.name("change_amount")
        nullableFloatAdapter.toJson(writer, value_.change_amount)
        writer.name("items")
        nullableStringAdapter.toJson(writer, value_.items)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("pickndrop_images")
        // The images property is written under pickndrop_images, which matches index 28 on the
        // read side.
        nullableListOfStringAdapter.toJson(writer, value_.images)
        writer.name("documents")
        nullableListOfStringAdapter.toJson(writer, value_.documents)
        writer.name("category_name")
        nullableStringAdapter.toJson(writer, value_.category_name)
        writer.name("pickup_location")
        nullableTrackLocationAdapter.toJson(writer, value_.pickup_location)
        writer.name("delivery_location")
        nullableTrackLocationAdapter.toJson(writer, value_.delivery_location)
        writer.name("user")
        nullableTrackUserAdapter.toJson(writer, value_.user)
        writer.name("offer")
        nullableTrackOfferAdapter.toJson(writer, value_.offer)
        writer.name("delivery_partner")
        nullableTrackDeliveryPartnerAdapter.toJson(writer, value_.delivery_partner)
        writer.name("order_type")
        nullableStringAdapter.toJson(writer, value_.order_type)
        writer.name("delivery_date")
        nullableStringAdapter.toJson(writer, value_.delivery_date)
        writer.name("delivery_time")
        nullableStringAdapter.toJson(writer, value_.delivery_time)
        writer.name("shop")
        nullableTrackShopAdapter.toJson(writer, value_.shop)
        writer.name("accepted_time")
        nullableLongAdapter.toJson(writer, value_.accepted_time)
        writer.name("product")
        // The product property holds a list and is emitted as a JSON array through the
        // TrackProduct list adapter.
        nullableListOfTrackProductAdapter.toJson(writer, value_.product)
        writer.name("combo")
        nullableListOfTrackComboAdapter.toJson(writer, value_.combo)
        // Closes the object opened at the start of this method. The writer requires each
        // beginObject to be matched by an endObject.
        writer.endObject()
    }
}
