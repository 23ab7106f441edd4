/*
 * Converts PopularBrands objects to and from JSON objects with snake_case keys through Moshi.
 * Construction looks up one delegate adapter per value type once: Int, String, Long, Float,
 * Double, Area, City and the coupon list. Both directions then route each property through the
 * delegate for its type. fromJson collects up to 23 values plus a bitmask of which keys were seen,
 * then calls the plain constructor if every key was seen, or a reflectively found defaults
 * constructor otherwise. toJson writes every key in the same order as the options table.
 */
package com.melviren.android.model.all_products.spotlightres

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only to look up the delegate adapters below and is not stored.
 */
internal class PopularBrandsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PopularBrands>() {
    /**
     * A key's position in this list is the index selectName returns, and fromJson maps index n to
     * bit n of mask0, so the keys must keep this order. Inserting a key in the middle would shift
     * every later branch and bit.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("shop_id", "shop_name", "shop_image", "shop_address",
            "shop_description", "shop_exclusive", "shop_brand", "shop_license",
            "shop_for_two", "shop_preparation_time", "shop_rating",
            "shop_location", "shop_distance", "area", "city", "shop_message",
            "shop_combo", "shop_recommended", "shop_status", "available_message",
            "available_status", "is_veg", "shop_coupon")

    /**
     * Shared by every Int? property, such as shop_id, shop_brand, shop_status and is_veg; the name
     * argument is just the first property that uses it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "shopId")

    /**
     * Reused for every String? property, from shop_name through available_message.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "shopName")

    /**
     * javaObjectType asks for the boxed type, so this adapter can read and write null as well as
     * numbers.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "shopLicense")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
        emptySet(), "shopForTwo")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
        emptySet(), "shopRating")

    private val nullableAreaAdapter: JsonAdapter<Area?> = moshi.adapter<Area?>(Area::class.java,
        emptySet(), "area")

    private val nullableCityAdapter: JsonAdapter<City?> = moshi.adapter<City?>(City::class.java,
        emptySet(), "city")

    /**
     * The whole shop_coupon list may be null.
     */
    private val nullableListOfCouponAdapter: JsonAdapter<List<Coupon>?> = moshi.adapter<List<Coupon>?>(Types.newParameterizedType(List::class.java, Coupon::class.java),
        emptySet(), "shopCoupon")

    /**
     * Defaults constructor, found lazily the first time an object with missing keys is read and
     * cached afterwards. It is volatile so that one thread's write is seen by the others; a race
     * on first use only means the lookup runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<PopularBrands>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PopularBrands)"

    /**
     * mask0 starts as all ones and each recognized key clears its bit, so any bit still set at the
     * end marks a key that never appeared. A key present with an explicit null also clears its
     * bit, so null is passed through rather than a default. A repeated key overwrites the earlier
     * value.
     */
    override fun fromJson(reader: JsonReader): PopularBrands {
        var mask0 = -1
        var shopId: Int? = null
        var shopName: String? = null
        var shopImage: String? = null
        var shopAddress: String? = null
        var shopDescription: String? = null
        var shopExclusive: Int? = null
        var shopBrand: Int? = null
        var shopLicense: Long? = null
        var shopForTwo: Float? = null
        var shopPreparationTime: Int? = null
        var shopRating: Double? = null
        var shopLocation: String? = null
        var shopDistance: String? = null
        var area: Area? = null
        var city: City? = null
        var shopMessage: String? = null
        var shopCombo: Int? = null
        var shopRecommended: Int? = null
        var shopStatus: Int? = null
        var available_message: String? = null
        var available_status: Int? = null
        var is_veg: Int? = null
        var shopCoupon: List<Coupon>? = null
        // beginObject fails if the next token is not an object, for example a JSON array or a bare
        // null; callers that must accept null use nullSafe().
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the name in options and consumes it, or returns -1 without
            // consuming any other name, hence the skipName below.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the whole value, including nested objects or arrays, so unknown
                    // keys of any shape are passed over unless the reader is set to fail on
                    // unknown names.
                    reader.skipValue()
                }
                0 -> {
                    shopId = nullableIntAdapter.fromJson(reader)
                    // Clears bit 0; each later branch clears bit n for options index n, for
                    // example shop_coupon at index 22 clears 0x00400000.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    shopName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    shopImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    shopAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    shopDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    shopExclusive = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    shopBrand = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    shopLicense = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    shopForTwo = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    shopPreparationTime = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    shopRating = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    shopLocation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    shopDistance = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    area = nullableAreaAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    city = nullableCityAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    shopMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    shopCombo = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    shopRecommended = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    shopStatus = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    available_message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    available_status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    is_veg = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv()
                }
                22 -> {
                    shopCoupon = nullableListOfCouponAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv()
                }
            }
        }
        reader.endObject()
        // When all 23 keys were seen, mask0 is -1 with bits 0 to 22 cleared, which is 0xFF800000
        // or -0x800000, and the ordinary constructor gets every value directly. If only
        // shop_coupon is missing, bit 0x00400000 stays set, mask0 is -0x400000, and the else
        // branch runs.
        return if (mask0 == -0x800000) {
            PopularBrands(shopId, shopName, shopImage, shopAddress,
                    shopDescription, shopExclusive, shopBrand, shopLicense,
                    shopForTwo, shopPreparationTime, shopRating,
                    shopLocation, shopDistance, area, city, shopMessage,
                    shopCombo, shopRecommended, shopStatus,
                    available_message, available_status, is_veg, shopCoupon)
        } else {
            // Looks up Kotlin's defaults constructor, which takes the 23 values followed by an int
            // bitmask and a DefaultConstructorMarker. The listed types must match PopularBrands'
            // parameters exactly, or getDeclaredConstructor throws NoSuchMethodException, which
            // propagates out of fromJson.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PopularBrands> = this.constructorRef ?:
                    PopularBrands::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                        Long::class.javaObjectType, Float::class.javaObjectType,
                        Int::class.javaObjectType, Double::class.javaObjectType,
                        String::class.java, String::class.java, Area::class.java, City::class.java,
                        String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                        Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // mask0 is passed unchanged: each bit still set makes the constructor use the declared
            // default for that parameter instead of the null sitting in its slot. The trailing
            // marker argument is always null.
            localConstructor.newInstance(shopId,
                shopName,
                shopImage,
                shopAddress,
                shopDescription,
                shopExclusive,
                shopBrand,
                shopLicense,
                shopForTwo,
                shopPreparationTime,
                shopRating,
                shopLocation,
                shopDistance,
                area,
                city,
                shopMessage,
                shopCombo,
                shopRecommended,
                shopStatus,
                available_message,
                available_status,
                is_veg,
                shopCoupon,
                mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Writes all 23 keys in options order. A null property goes to its delegate, which writes a
     * JSON null, and JsonWriter drops that name unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value_: PopularBrands?) {
        // Null input is rejected rather than written as JSON null; callers that need that wrap
        // this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("shop_id")
        nullableIntAdapter.toJson(writer, value_.shopId)
        writer.name("shop_name")
        nullableStringAdapter.toJson(writer, value_.shopName)
        writer.name("shop_image")
        nullableStringAdapter.toJson(writer, value_.shopImage)
        writer.name("shop_address")
        nullableStringAdapter.toJson(writer, value_.shopAddress)
        writer.name("shop_description")
        nullableStringAdapter.toJson(writer, value_.shopDescription)
        writer.name("shop_exclusive")
        nullableIntAdapter.toJson(writer, value_.shopExclusive)
        writer.name("shop_brand")
        nullableIntAdapter.toJson(writer, value_.shopBrand)
        writer.name("shop_license")
        nullableLongAdapter.toJson(writer, value_.shopLicense)
        writer.name("shop_for_two")
        nullableFloatAdapter.toJson(writer, value_.shopForTwo)
        writer.name("shop_preparation_time")
        nullableIntAdapter.toJson(writer, value_.shopPreparationTime)
        writer.name("shop_rating")
        nullableDoubleAdapter.toJson(writer, value_.shopRating)
        writer.name("shop_location")
        nullableStringAdapter.toJson(writer, value_.shopLocation)
        writer.name("shop_distance")
        nullableStringAdapter.toJson(writer, value_.shopDistance)
        writer.name("area")
        nullableAreaAdapter.toJson(writer, value_.area)
        writer.name("city")
        nullableCityAdapter.toJson(writer, value_.city)
        writer.name("shop_message")
        nullableStringAdapter.toJson(writer, value_.shopMessage)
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
        writer.name("is_veg")
        nullableIntAdapter.toJson(writer, value_.is_veg)
        writer.name("shop_coupon")
        nullableListOfCouponAdapter.toJson(writer, value_.shopCoupon)
        writer.endObject()
    }
}
