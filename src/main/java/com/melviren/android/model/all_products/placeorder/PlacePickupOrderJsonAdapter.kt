/*
 * Converts PlacePickupOrder objects to and from JSON objects with Moshi, mapping snake_case keys
 * such as "delivery_type" and "pickup_location" to the model's properties. The init block resolves
 * one delegate adapter per value type (nullable Int, String, Float and Location), and both
 * directions send every field through those delegates. fromJson accepts keys in any order and
 * records which ones appeared in a bit mask. It then calls the primary constructor directly, or a
 * reflective default-argument constructor that it caches in constructorRef. toJson writes all
 * seventeen keys in one fixed order.
 */
package com.melviren.android.model.all_products.placeorder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlacePickupOrderJsonAdapter(moshi: Moshi) : JsonAdapter<PlacePickupOrder>() {
    /**
     * Key order here fixes the index that selectName returns, so both the when branches in
     * fromJson and the bit assigned to each key depend on it; inserting a key in the middle shifts
     * every later index and bit.
     */
    private val options: JsonReader.Options
    /**
     * Each delegate serves every property of its type, e.g. nullableIntAdapter reads deliveryType,
     * userId, categoryId and others; the property name passed when resolving it is only one label
     * for Moshi's diagnostics.
     */
    private val nullableIntAdapter: JsonAdapter<Int?>
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableFloatAdapter: JsonAdapter<Float?>
    private val nullableLocationAdapter: JsonAdapter<Location?>
    @Volatile
    private var constructorRef: Constructor<PlacePickupOrder>? = null

    init {
        options = JsonReader.Options.of("delivery_type", "user_id", "category_id", "instructions",
                "items", "images", "no_contact_delivery", "payment_method", "from", "delivery_tip", "peak_charges",
                "delivery_charge", "total_amount", "wallet_status", "wallet_amount", "pickup_location",
                "delivery_location")
        // javaObjectType requests java.lang.Integer rather than primitive int, so a JSON null is
        // read as null instead of failing; the Float adapter below is resolved the same way.
        nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, setOf(), "deliveryType")
        nullableStringAdapter = moshi.adapter(String::class.java, setOf(), "instructions")
        nullableFloatAdapter = moshi.adapter(Float::class.javaObjectType, setOf(), "deliveryTip")
        nullableLocationAdapter = moshi.adapter(Location::class.java, setOf(), "pickupLocation")
    }

    /**
     * Returns a fixed label naming the model type; 38 is only the builder's starting capacity.
     */
    override fun toString(): String {
        return StringBuilder(38).append("GeneratedJsonAdapter(").append("PlacePickupOrder").append(')')
                .toString()
    }

    /**
     * An absent key leaves its local null and its mask bit set, while a key present with JSON null
     * stores null and clears the bit, so the two cases reach the constructor differently.
     */
    override fun fromJson(reader: JsonReader): PlacePickupOrder? {
        var constructor: Constructor<PlacePickupOrder>?
        reader.beginObject()
        var deliveryType: Int? = null
        // One bit per property; a bit is cleared once that property has been read
        var mask0 = -1
        var userId: Int? = null
        var categoryId: Int? = null
        var instructions: String? = null
        var items: String? = null
        var images: String? = null
        var noContactDelivery: Int? = null
        var paymentMethod: Int? = null
        var from: Int? = null
        var deliveryTip: Float? = null
        var peakCharges: Float? = null
        var deliveryCharge: Float? = null
        var totalAmount: Float? = null
        var walletStatus: Int? = null
        var walletAmount: Float? = null
        var pickupLocation: Location? = null
        var deliveryLocation: Location? = null
        // A repeated key overwrites the earlier value and clears an already-cleared bit, so the
        // last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the key is not in options: the name and its entire value, nested
                    // objects included, are skipped, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // Branch n clears bit 1 shl n, e.g. index 9 (delivery_tip) clears 0x200 and index
                // 16 (delivery_location) clears 0x10000.
                0 -> {
                    deliveryType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    userId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    categoryId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    instructions = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    items = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    images = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    noContactDelivery = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    paymentMethod = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    from = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    deliveryTip = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    peakCharges = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    deliveryCharge = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    totalAmount = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    walletStatus = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    walletAmount = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    pickupLocation = nullableLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    deliveryLocation = nullableLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
            }
        }
        // Consumes the closing brace so the reader is positioned after this object before any
        // result is built.
        reader.endObject()
        // All properties present: the primary constructor can be used directly
        if (mask0 == -131072) {
            return PlacePickupOrder(
                    deliveryType = deliveryType,
                    userId = userId,
                    categoryId = categoryId,
                    instructions = instructions,
                    items = items,
                    images = images,
                    noContactDelivery = noContactDelivery,
                    paymentMethod = paymentMethod,
                    from = from,
                    deliveryTip = deliveryTip,
                    peakCharges = peakCharges,
                    deliveryCharge = deliveryCharge,
                    totalAmount = totalAmount,
                    wallet_status = walletStatus,
                    wallet_amount = walletAmount,
                    pickupLocation = pickupLocation,
                    deliveryLocation = deliveryLocation)
        }
        // Some key was absent: the default-argument constructor is used so that the model's
        // declared default applies to it instead of null.
        constructor = constructorRef
        if (constructor == null) {
            // Parameters mirror the seventeen properties in order, then an int mask and the marker
            // type; Kotlin's default-argument constructor takes a property's default wherever its
            // mask bit is still set. Any change to the model's constructor must be matched here,
            // or getDeclaredConstructor throws NoSuchMethodException.
            constructor = PlacePickupOrder::class.java.getDeclaredConstructor(java.lang.Integer::class.java,
                    java.lang.Integer::class.java, java.lang.Integer::class.java,
                    String::class.java, String::class.java, String::class.java,
                    java.lang.Integer::class.java, java.lang.Integer::class.java,
                    java.lang.Integer::class.java, java.lang.Float::class.java,
                    java.lang.Float::class.java, java.lang.Float::class.java,
                    java.lang.Float::class.java, java.lang.Integer::class.java,
                    java.lang.Float::class.java, Location::class.java, Location::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
        }
        // mask0 is passed unchanged; e.g. if only images was missing, bit 0x20 stays set and
        // images takes its default. The trailing null fills the marker parameter, and exceptions
        // thrown inside the constructor arrive wrapped in InvocationTargetException.
        return constructor!!.newInstance(deliveryType, userId, categoryId, instructions, items,
                images, noContactDelivery, paymentMethod, from, deliveryTip, peakCharges,
                deliveryCharge, totalAmount, walletStatus, walletAmount, pickupLocation,
                deliveryLocation, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: PlacePickupOrder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Every key is written even when its value is null; the delegates emit null, and
            // whether the writer keeps or drops such pairs depends on its serializeNulls setting.
            writer.beginObject()
            writer.name("delivery_type")
            nullableIntAdapter.toJson(writer, value_.deliveryType)
            writer.name("user_id")
            nullableIntAdapter.toJson(writer, value_.userId)
            writer.name("category_id")
            nullableIntAdapter.toJson(writer, value_.categoryId)
            writer.name("instructions")
            nullableStringAdapter.toJson(writer, value_.instructions)
            writer.name("items")
            nullableStringAdapter.toJson(writer, value_.items)
            writer.name("images")
            nullableStringAdapter.toJson(writer, value_.images)
            writer.name("no_contact_delivery")
            nullableIntAdapter.toJson(writer, value_.noContactDelivery)
            writer.name("payment_method")
            nullableIntAdapter.toJson(writer, value_.paymentMethod)
            writer.name("from")
            nullableIntAdapter.toJson(writer, value_.from)
            writer.name("delivery_tip")
            nullableFloatAdapter.toJson(writer, value_.deliveryTip)
            writer.name("peak_charges")
            nullableFloatAdapter.toJson(writer, value_.peakCharges)
            writer.name("delivery_charge")
            nullableFloatAdapter.toJson(writer, value_.deliveryCharge)
            writer.name("total_amount")
            nullableFloatAdapter.toJson(writer, value_.totalAmount)
            writer.name("wallet_status")
            // The wallet properties carry snake_case names on the model, unlike the rest, yet the
            // written keys still match options, so output can be read back by fromJson.
            nullableIntAdapter.toJson(writer, value_.wallet_status)
            writer.name("wallet_amount")
            nullableFloatAdapter.toJson(writer, value_.wallet_amount)
            writer.name("pickup_location")
            nullableLocationAdapter.toJson(writer, value_.pickupLocation)
            writer.name("delivery_location")
            nullableLocationAdapter.toJson(writer, value_.deliveryLocation)
            writer.endObject()
            return
        }
    }
}
