/*
 * Converts between JSON objects and GetNearBy values with Moshi, one property at a time. fromJson
 * looks up each key's index in the options table and reads the value with the adapter for that
 * property's type. It also clears one bit of an int mask for each key it sees. If every key was
 * seen, it calls the constructor directly. Otherwise it calls GetNearBy's default-argument
 * constructor by reflection, cached in constructorRef, and passes the mask so that unseen
 * properties get their defaults. toJson writes all 27 properties back under the same keys, in the
 * same order.
 */
package com.melviren.android.model.all_products.nearby_api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The nested adapters are obtained from the given Moshi once, when this adapter is built, and
 * every fromJson and toJson call reuses them.
 */
class GetNearByJsonAdapter(moshi: Moshi) : JsonAdapter<GetNearBy>() {
    /**
     * A key's position in this list is the index that selectName returns in fromJson, and bit i of
     * the mask belongs to the key at index i. Inserting or reordering a name here therefore shifts
     * every branch of the when and every mask bit. The strings are the JSON spellings, not the
     * Kotlin property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shop_id", "shop_name",
            "shop_exclusive", "shop_image", "shop_address", "shop_latitude", "shop_longitude",
            "shop_location", "shop_description", "shop_brand", "self_pickup_status", "shop_license",
            "shop_for_two", "shop_preparation_time", "shop_rating", "shop_distance", "area", "city",
            "shop_message", "shop_open_time", "shop_close_time", "shop_combo", "shop_recommended",
            "shop_status", "available_message", "available_status", "shop_coupon")

    /**
     * Each value type has one adapter, shared by every property of that type. For example,
     * shop_id, shop_exclusive, shop_brand and the other Int properties all go through this one.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "shopId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "shopName")

    /**
     * Float is used for shop_latitude, shop_longitude and shop_for_two.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
            moshi.adapter(Float::class.javaObjectType, emptySet(), "shopLatitude")

    /**
     * Long is used only for shop_license, and Double below only for shop_rating.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "shopLicense")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "shopRating")

    /**
     * Area and City are read and written as whole nested objects by the adapters Moshi supplies
     * for those types.
     */
    private val nullableAreaAdapter: JsonAdapter<Area?> =
            moshi.adapter(Area::class.java, emptySet(), "area")

    private val nullableCityAdapter: JsonAdapter<City?> =
            moshi.adapter(City::class.java, emptySet(), "city")

    /**
     * Types.newParameterizedType builds the full List<Coupon> type, because List::class.java alone
     * carries no element type.
     */
    private val nullableListOfCouponAdapter: JsonAdapter<List<Coupon>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Coupon::class.java),
                    emptySet(), "shopCoupon")

    @Volatile
    private var constructorRef: Constructor<GetNearBy>? = null

    /**
     * Returns a fixed label naming the target type instead of the default object identity string.
     */
    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(").append("GetNearBy").append(')')
        }
    }

    /**
     * Expects the reader to be positioned at a JSON object and consumes it through its closing
     * brace. Keys may arrive in any order, and a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): GetNearBy {
        // Each property starts as null. A key that never appears leaves null here, but its mask
        // bit stays set, so the object receives the constructor default rather than this null.
        var shopId: Int? = null
        var shopName: String? = null
        var shopExclusive: Int? = null
        var shopImage: String? = null
        var shopAddress: String? = null
        var shopLatitude: Float? = null
        var shopLongitude: Float? = null
        var shopLocation: String? = null
        var shopDescription: String? = null
        var shopBrand: Int? = null
        var selfPickupStatus: Int? = null
        var shopLicense: Long? = null
        var shopForTwo: Float? = null
        var shopPreparationTime: Int? = null
        var shopRating: Double? = null
        var shopDistance: String? = null
        var area: Area? = null
        var city: City? = null
        var shopMessage: String? = null
        var shop_open_time: String? = null
        var shop_close_time: String? = null
        var shopCombo: Int? = null
        var shopRecommended: Int? = null
        var shopStatus: Int? = null
        var available_message: String? = null
        var available_status: Int? = null
        var shopCoupon: List<Coupon>? = null
        // -1 has all 32 bits set. Bit i (value 2^i) stays set until the key at options index i is
        // read, so afterwards a set bit among the low 27 means the key was absent from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the next name in options and consumes that name, or returns -1
            // when the name is not in the list.
            when (reader.selectName(options)) {
                0 -> {
                    shopId = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is JSON null, so an explicit
                    // null reaches the object as null while a missing key gets the default. For
                    // example, -1 and 1.inv() gives -2.
                    mask = mask and 1.inv()
                }
                1 -> {
                    shopName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    shopExclusive = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    shopImage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    shopAddress = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    shopLatitude = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    shopLongitude = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    shopLocation = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    shopDescription = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    shopBrand = nullableIntAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    selfPickupStatus = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    shopLicense = nullableLongAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    shopForTwo = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    shopPreparationTime = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    shopRating = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }
                15 -> {
                    shopDistance = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32768.inv()
                }
                16 -> {
                    area = nullableAreaAdapter.fromJson(reader)
                    mask = mask and 65536.inv()
                }
                17 -> {
                    city = nullableCityAdapter.fromJson(reader)
                    mask = mask and 131072.inv()
                }
                18 -> {
                    shopMessage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 262144.inv()
                }
                19 -> {
                    shop_open_time = nullableStringAdapter.fromJson(reader)
                    mask = mask and 524288.inv()
                }
                20 -> {
                    shop_close_time = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1048576.inv()
                }
                21 -> {
                    shopCombo = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2097152.inv()
                }
                22 -> {
                    shopRecommended = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4194304.inv()
                }
                23 -> {
                    shopStatus = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8388608.inv()
                }
                24 -> {
                    available_message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16777216.inv()
                }
                25 -> {
                    available_status = nullableIntAdapter.fromJson(reader)
                    mask = mask and 33554432.inv()
                }
                26 -> {
                    shopCoupon = nullableListOfCouponAdapter.fromJson(reader)
                    // Bit 26 (67108864 = 2^26) is the highest mask bit in use. Adding a property
                    // would use bit 27 and change the all-present constant below.
                    mask = mask and 67108864.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader on the next key, so
                    // unrecognized keys are ignored without error.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the caller's reader continues after this object.
        reader.endObject()
        // All 27 fields were present: the primary constructor can be used directly.
        if (mask == -134217728) {
            // -1 with bits 0 through 26 cleared is -1 - (2^27 - 1) = -134217728. If only
            // shop_coupon were missing, mask would be -134217728 + 67108864 = -67108864, and the
            // else branch would run instead.
            return GetNearBy(
                    shopId = shopId,
                    shopName = shopName,
                    shopExclusive = shopExclusive,
                    shopImage = shopImage,
                    shopAddress = shopAddress,
                    shopLatitude = shopLatitude,
                    shopLongitude = shopLongitude,
                    shopLocation = shopLocation,
                    shopDescription = shopDescription,
                    shopBrand = shopBrand,
                    selfPickupStatus = selfPickupStatus,
                    shopLicense = shopLicense,
                    shopForTwo = shopForTwo,
                    shopPreparationTime = shopPreparationTime,
                    shopRating = shopRating,
                    shopDistance = shopDistance,
                    area = area,
                    city = city,
                    shopMessage = shopMessage,
                    shop_open_time = shop_open_time,
                    shop_close_time = shop_close_time,
                    shopCombo = shopCombo,
                    shopRecommended = shopRecommended,
                    shopStatus = shopStatus,
                    available_message = available_message,
                    available_status = available_status,
                    shopCoupon = shopCoupon
            )
        } else {
            // The parameter types must list GetNearBy's primary constructor parameters in order,
            // followed by an Int bit mask and the default-constructor marker. That is the shape
            // Kotlin gives the constructor that fills in default arguments, and any type or order
            // mismatch makes getDeclaredConstructor throw NoSuchMethodException.
            // MutableList::class.java resolves to java.util.List, the erased type of the
            // List<Coupon> parameter.
            val localConstructor: Constructor<GetNearBy> = this.constructorRef ?:
            GetNearBy::class.java.getDeclaredConstructor(
                    java.lang.Integer::class.javaObjectType,
                    String::class.java,
                    java.lang.Integer::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    java.lang.Float::class.javaObjectType,
                    java.lang.Float::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    java.lang.Integer::class.javaObjectType,
                    java.lang.Integer::class.javaObjectType,
                    java.lang.Long::class.javaObjectType,
                    java.lang.Float::class.javaObjectType,
                    java.lang.Integer::class.javaObjectType,
                    java.lang.Double::class.javaObjectType,
                    String::class.java,
                    Area::class.java,
                    City::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    java.lang.Integer::class.javaObjectType,
                    java.lang.Integer::class.javaObjectType,
                    java.lang.Integer::class.javaObjectType,
                    String::class.java,
                    java.lang.Integer::class.javaObjectType,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Passes the collected values followed by the mask. For each parameter whose bit is
            // still set, the constructor ignores the null passed in and uses that parameter's
            // default. The trailing null fills the marker slot.
            return localConstructor.newInstance(
                    shopId,
                    shopName,
                    shopExclusive,
                    shopImage,
                    shopAddress,
                    shopLatitude,
                    shopLongitude,
                    shopLocation,
                    shopDescription,
                    shopBrand,
                    selfPickupStatus,
                    shopLicense,
                    shopForTwo,
                    shopPreparationTime,
                    shopRating,
                    shopDistance,
                    area,
                    city,
                    shopMessage,
                    shop_open_time,
                    shop_close_time,
                    shopCombo,
                    shopRecommended,
                    shopStatus,
                    available_message,
                    available_status,
                    shopCoupon,
                    mask,
                    null
            )
        }
    }

    /**
     * Writes one JSON object containing every property, under the keys fromJson reads, in options
     * order.
     */
    override fun toJson(writer: JsonWriter, value_: GetNearBy?) {
        // A null GetNearBy is rejected here. Writing null requires the nullSafe wrapper named in
        // the message.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("shop_id")
        // A null property is handed to the nested adapter unchanged. Whether its key then appears
        // with null or is dropped depends on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.shopId)
        writer.name("shop_name")
        nullableStringAdapter.toJson(writer, value_.shopName)
        writer.name("shop_exclusive")
        nullableIntAdapter.toJson(writer, value_.shopExclusive)
        writer.name("shop_image")
        nullableStringAdapter.toJson(writer, value_.shopImage)
        writer.name("shop_address")
        nullableStringAdapter.toJson(writer, value_.shopAddress)
        writer.name("shop_latitude")
        nullableFloatAdapter.toJson(writer, value_.shopLatitude)
        writer.name("shop_longitude")
        nullableFloatAdapter.toJson(writer, value_.shopLongitude)
        writer.name("shop_location")
        nullableStringAdapter.toJson(writer, value_.shopLocation)
        writer.name("shop_description")
        nullableStringAdapter.toJson(writer, value_.shopDescription)
        writer.name("shop_brand")
        nullableIntAdapter.toJson(writer, value_.shopBrand)
        writer.name("self_pickup_status")
        nullableIntAdapter.toJson(writer, value_.selfPickupStatus)
        writer.name("shop_license")
        nullableLongAdapter.toJson(writer, value_.shopLicense)
        writer.name("shop_for_two")
        nullableFloatAdapter.toJson(writer, value_.shopForTwo)
        writer.name("shop_preparation_time")
        nullableIntAdapter.toJson(writer, value_.shopPreparationTime)
        writer.name("shop_rating")
        nullableDoubleAdapter.toJson(writer, value_.shopRating)
        writer.name("shop_distance")
        nullableStringAdapter.toJson(writer, value_.shopDistance)
        writer.name("area")
        // Area and City are written by their own adapters, so their inner key names come from
        // those adapters, not from this class.
        nullableAreaAdapter.toJson(writer, value_.area)
        writer.name("city")
        nullableCityAdapter.toJson(writer, value_.city)
        writer.name("shop_message")
        nullableStringAdapter.toJson(writer, value_.shopMessage)
        writer.name("shop_open_time")
        nullableStringAdapter.toJson(writer, value_.shop_open_time)
        writer.name("shop_close_time")
        nullableStringAdapter.toJson(writer, value_.shop_close_time)
        writer.name("shop_combo")
        nullableIntAdapter.toJson(writer, value_.shopCombo)
        writer.name("shop_recommended")
        nullableIntAdapter.toJson(writer, value_.shopRecommended)
        writer.name("shop_status")
        nullableIntAdapter.toJson(writer, value_.shopStatus)
        writer.name("available_message")
        nullableStringAdapter.toJson(writer, value_.available_message)
        writer.name("available_status")
        nullableIntAdapter.toJson(writer, value_.available_status)
        writer.name("shop_coupon")
        nullableListOfCouponAdapter.toJson(writer, value_.shopCoupon)
        writer.endObject()
    }
}
