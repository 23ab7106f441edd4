/*
 * Converts between JSON objects and GetNearBy1 with Moshi, reading and writing 26 snake_case keys
 * through one shared nullable adapter per value type. fromJson walks the object once. It matches
 * each key by its index in options, stores the value in a local and clears that index's bit in a
 * mask. When every key was seen it calls the full constructor directly. Otherwise it calls the
 * Kotlin default-arguments constructor, found by reflection once and cached, and passes the mask
 * so absent keys take their declared defaults. toJson writes the same keys in the same fixed
 * order.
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
 * Built from a Moshi instance that supplies the value adapters below; each is looked up once here
 * and reused on every call.
 */
class GetNearBy1JsonAdapter(moshi: Moshi) : JsonAdapter<GetNearBy1>() {

    /**
     * Key positions here are the selectName results handled in fromJson: index N is branch N and
     * mask bit 1 shl N. Adding, removing or reordering a key means changing all three together,
     * plus the constructor parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("preorder_shop_id",
        "shop_id", "is_veg", "shop_location", "shop_name", "shop_image", "shop_address",
        "shop_description", "shop_brand", "shop_exclusive", "shop_license", "shop_for_two",
        "shop_preparation_time", "shop_rating", "shop_distance", "area", "city", "shop_message",
        "shop_open_time", "shop_close_time", "shop_combo", "shop_recommended", "shop_status",
        "available_status", "available_message", "shop_coupon")

    /**
     * One adapter serves every Int? property, not just preorderShopId, and the last argument only
     * names a property for Moshi's error messages. javaObjectType selects the boxed Integer
     * adapter, which accepts JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "preorderShopId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "shopLocation")

    /**
     * Long, Float and Double keep shop_license, shop_for_two and shop_rating in their own numeric
     * types instead of passing them through the Int adapter.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "shopLicense")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "shopForTwo")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "shopRating")

    /**
     * Area and City values are decoded by whichever adapters moshi supplies for those types.
     */
    private val nullableAreaAdapter: JsonAdapter<Area?> = moshi.adapter(Area::class.java,
        emptySet(), "area")

    private val nullableCityAdapter: JsonAdapter<City?> = moshi.adapter(City::class.java,
        emptySet(), "city")

    /**
     * The list adapter is built for List<Coupon>; each element is decoded by the adapter moshi
     * provides for Coupon.
     */
    private val nullableListOfCouponAdapter: JsonAdapter<List<Coupon>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Coupon::class.java),
        emptySet(), "shopCoupon")

    @Volatile
    private var constructorRef: Constructor<GetNearBy1>? = null

    /**
     * A fixed label with no field values, so logging the adapter never prints data.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("GetNearBy1").append(')')
    }

    /**
     * Reads one JSON object. Unknown keys are skipped, a repeated key keeps its last value, and a
     * key sent as JSON null still counts as present.
     */
    override fun fromJson(reader: JsonReader): GetNearBy1 {
        var preorderShopId: Int? = null
        var shopId: Int? = null
        var is_veg: Int? = null
        var shopLocation: String? = null
        var shopName: String? = null
        var shopImage: String? = null
        var shopAddress: String? = null
        var shopDescription: String? = null
        var shopBrand: Int? = null
        var shopExclusive: Int? = null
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
        var available_status: Int? = null
        var available_message: String? = null
        var shopCoupon: List<Coupon>? = null
        // Starts with all 32 bits set, and each of bits 0 to 25 is cleared when its key is read. A
        // bit still set means that constructor parameter should fall back to its default. Bits 26
        // to 31 are never touched.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a nested object or array whole, so the loop resumes at
                    // the next key of this object.
                    reader.skipValue()
                }
                0 -> {
                    preorderShopId = nullableIntAdapter.fromJson(reader)
                    // Clears bit 0 even when the value read is null, so an explicit null replaces
                    // the property's default rather than letting it apply.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    shopId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    is_veg = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    shopLocation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    shopName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    shopImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    shopAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    shopDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    shopBrand = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    shopExclusive = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    shopLicense = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    shopForTwo = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    shopPreparationTime = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    shopRating = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    shopDistance = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    area = nullableAreaAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    city = nullableCityAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    shopMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    shop_open_time = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    shop_close_time = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    shopCombo = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    shopRecommended = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    shopStatus = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    available_status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    available_message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    shopCoupon = nullableListOfCouponAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
            }
        }
        reader.endObject()
        // This is equal only when bits 0 to 25 are all cleared, meaning all 26 keys arrived. For
        // example, an object with just shop_id leaves mask0 as 0xFFFFFFFD, so the reflective path
        // runs and the other 25 parameters take their defaults.
        if (mask0 == 0xfc000000.toInt()) {
            // With every key read no defaults apply, so the primary constructor is called directly
            // without reflection.
            return GetNearBy1(
                preorderShopId,
                shopId,
                is_veg,
                shopLocation,
                shopName,
                shopImage,
                shopAddress,
                shopDescription,
                shopBrand,
                shopExclusive,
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
                available_status,
                available_message,
                shopCoupon
            )
        } else {
            // Copied to a local so the volatile field is read once and the null check and the call
            // below see the same value.
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<GetNearBy1>? = constructorRef
            if (localConstructor == null) {
                // The signature is the 26 property types in declaration order, boxed for numbers,
                // followed by the primitive int mask and the marker type Kotlin adds to its
                // default-arguments constructor. It must track GetNearBy1's parameter list
                // exactly, or getDeclaredConstructor throws NoSuchMethodException.
                localConstructor = GetNearBy1::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                        Long::class.javaObjectType, Float::class.javaObjectType,
                        Int::class.javaObjectType, Double::class.javaObjectType, String::class.java,
                        Area::class.java, City::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaObjectType,
                        Int::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaObjectType, String::class.java, List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Passes the mask so the constructor substitutes defaults for parameters whose bit is
            // still set, ignoring the values given in those slots. The trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                preorderShopId,
                shopId,
                is_veg,
                shopLocation,
                shopName,
                shopImage,
                shopAddress,
                shopDescription,
                shopBrand,
                shopExclusive,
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
                available_status,
                available_message,
                shopCoupon,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property under its key, in the same order as options, whatever its value.
     */
    override fun toJson(writer: JsonWriter, value: GetNearBy1?) {
        // A null GetNearBy1 is rejected here; wrapping the adapter with nullSafe() handles null
        // before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preorder_shop_id")
        // A null property goes through its nullable adapter as JSON null, and whether the key then
        // appears in the output follows the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value.preorderShopId)
        writer.name("shop_id")
        nullableIntAdapter.toJson(writer, value.shopId)
        writer.name("is_veg")
        nullableIntAdapter.toJson(writer, value.is_veg)
        writer.name("shop_location")
        nullableStringAdapter.toJson(writer, value.shopLocation)
        writer.name("shop_name")
        nullableStringAdapter.toJson(writer, value.shopName)
        writer.name("shop_image")
        nullableStringAdapter.toJson(writer, value.shopImage)
        writer.name("shop_address")
        nullableStringAdapter.toJson(writer, value.shopAddress)
        writer.name("shop_description")
        nullableStringAdapter.toJson(writer, value.shopDescription)
        writer.name("shop_brand")
        nullableIntAdapter.toJson(writer, value.shopBrand)
        writer.name("shop_exclusive")
        nullableIntAdapter.toJson(writer, value.shopExclusive)
        writer.name("shop_license")
        nullableLongAdapter.toJson(writer, value.shopLicense)
        writer.name("shop_for_two")
        nullableFloatAdapter.toJson(writer, value.shopForTwo)
        writer.name("shop_preparation_time")
        nullableIntAdapter.toJson(writer, value.shopPreparationTime)
        writer.name("shop_rating")
        nullableDoubleAdapter.toJson(writer, value.shopRating)
        writer.name("shop_distance")
        nullableStringAdapter.toJson(writer, value.shopDistance)
        writer.name("area")
        nullableAreaAdapter.toJson(writer, value.area)
        writer.name("city")
        nullableCityAdapter.toJson(writer, value.city)
        writer.name("shop_message")
        nullableStringAdapter.toJson(writer, value.shopMessage)
        writer.name("shop_open_time")
        nullableStringAdapter.toJson(writer, value.shop_open_time)
        writer.name("shop_close_time")
        nullableStringAdapter.toJson(writer, value.shop_close_time)
        writer.name("shop_combo")
        nullableIntAdapter.toJson(writer, value.shopCombo)
        writer.name("shop_recommended")
        nullableIntAdapter.toJson(writer, value.shopRecommended)
        writer.name("shop_status")
        nullableIntAdapter.toJson(writer, value.shopStatus)
        writer.name("available_status")
        nullableIntAdapter.toJson(writer, value.available_status)
        writer.name("available_message")
        nullableStringAdapter.toJson(writer, value.available_message)
        writer.name("shop_coupon")
        nullableListOfCouponAdapter.toJson(writer, value.shopCoupon)
        writer.endObject()
    }
}
