/*
 * Converts TopPicks objects to and from JSON objects through Moshi, mapping 31 snake_case keys
 * onto the 31 constructor parameters in one fixed order. fromJson reads the incoming object once.
 * It sends each key through the options table to a delegate adapter for that value's type, and it
 * clears one bit of a presence mask for each known key. When every key was seen, the ordinary
 * constructor is called; otherwise a reflected defaults-aware constructor, looked up once and
 * cached, receives the mask so that absent parameters take their declared defaults. toJson writes
 * the same keys back in the same order.
 */
package com.melviren.android.model.services.splash

import com.melviren.android.model.SEO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Delegate adapters are fetched from the supplied Moshi once, when this adapter is built, so Moshi
 * must already be able to supply adapters for SEO, Area, City and Coupon at that point. Each
 * delegate is shared by every key of its type.
 */
class TopPicksJsonAdapter(moshi: Moshi) : JsonAdapter<TopPicks>() {
    /**
     * Cached reflective constructor used only when some keys are missing. It is volatile so a
     * value written by one thread is visible to others. If two threads race, both may look it up,
     * which only repeats identical work.
     */
    @Volatile
    private var constructorRef: Constructor<TopPicks>? = null

    /**
     * Key order matters. selectName returns a key's index, which picks the when branch in fromJson
     * and the bit cleared (1 shl index). Matching is exact, so the two keys ending in a space
     * match only JSON names that carry that trailing space. Adding or reordering a key means
     * changing branches, bit values and constructor arguments together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shop_id",
            "shop_name",
            "mobile_number",
            "shop_image",
            "shop_location",
            "shop_banner",
            "shop_address",
            "shop_description",
            "shop_brand",
            "shop_license",
            "shop_for_two",
            "shop_preparation_time",
            "self_pickup_status",
            "shop_distance",
            "shop_tax",
            "shop_exclusive",
            "shop_minimum_order",
            "shop_packing_charge",
            "maximum_preparation",
            "shop_rating",
            "seo",
            "area",
            "city",
            "shop_message",
            "shop_combo",
            "shop_recommended",
            "shop_status",
            "is_veg",
            "available_message ",
            "available_status ",
            "shop_coupon")

    /**
     * Uses the boxed Int type so that JSON null maps to Kotlin null. It is shared by the ten Int
     * keys, from shop_id through available_status.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "shop_id")

    /**
     * Shared by the eleven String keys, from shop_name through available_message.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "shop_name")

    /**
     * Used only for shop_license, so values outside the Int range still fit.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "shop_license")

    /**
     * Shared by the four Float keys: shop_for_two, shop_tax, shop_minimum_order and
     * shop_packing_charge. JSON numbers are narrowed to Float precision.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
            "shop_for_two")

    /**
     * Only shop_rating is read as a Double, keeping double precision.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
            "shop_rating")

    private val nullableSEOAdapter: JsonAdapter<SEO?> = moshi.adapter(SEO::class.java, emptySet(), "seo")

    private val nullableAreaAdapter: JsonAdapter<Area?> = moshi.adapter(Area::class.java, emptySet(), "area")

    private val nullableCityAdapter: JsonAdapter<City?> = moshi.adapter(City::class.java, emptySet(), "city")

    /**
     * The element type is built with Types.newParameterizedType because a plain class literal
     * cannot carry it. Moshi then decodes each array element with its Coupon adapter.
     */
    private val nullableListOfCouponAdapter: JsonAdapter<List<Coupon>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Coupon::class.java), emptySet(), "shopCoupon")

    /**
     * The capacity of 30 fits the result exactly: "GeneratedJsonAdapter(" is 21 characters,
     * "TopPicks" is 8 and ")" is 1.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("TopPicks").append(')') }

    /**
     * The reader must be at a JSON object, so beginObject throws on anything else, including JSON
     * null; nullable callers need nullSafe(). If a key repeats, the later value wins and its bit
     * simply stays cleared. A key sent as JSON null still clears its bit, so that parameter gets
     * null rather than its default.
     */
    override fun fromJson(reader: JsonReader): TopPicks? {
        reader.beginObject()
        // Locals start as null. That is what the plain constructor receives for keys sent as JSON
        // null. On the mask path, a null here is replaced by the default whenever the key's bit is
        // still set.
        var shop_id: Int? = null
        var shop_name: String? = null
        var mobile_number: String? = null
        var shop_image: String? = null
        var shop_location: String? = null
        var shop_banner: String? = null
        var shop_address: String? = null
        var shop_description: String? = null
        var shop_brand: Int? = null
        var shop_license: Long? = null
        var shop_for_two: Float? = null
        var shop_preparation_time: Int? = null
        var self_pickup_status: Int? = null
        var shop_distance: String? = null
        var shop_tax: Float? = null
        var shop_exclusive: Int? = null
        var shop_minimum_order: Float? = null
        var shop_packing_charge: Float? = null
        var maximum_preparation: String? = null
        var shop_rating: Double? = null
        var seo: SEO? = null
        var area: Area? = null
        var city: City? = null
        var shop_message: String? = null
        var shop_combo: Int? = null
        var shop_recommended: Int? = null
        var shopStatus: Int? = null
        var isVeg: Int? = null
        var available_message: String? = null
        var available_status: Int? = null
        var shopCoupon: List<Coupon>? = null
        // -1 has all 32 bits set, and bit i stands for options index i. Bit 31 belongs to no key
        // and is never cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    shop_id = nullableIntAdapter.fromJson(reader)
                    // 1.inv() is all ones except bit 0. Each branch below clears 1 shl its own
                    // index; for example, index 19 (shop_rating) clears 524288.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    shop_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    mobile_number = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    shop_image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    shop_location = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    shop_banner = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    shop_address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    shop_description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    shop_brand = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    shop_license = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    shop_for_two = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    shop_preparation_time = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    self_pickup_status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    shop_distance = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    shop_tax = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    shop_exclusive = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    shop_minimum_order = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    shop_packing_charge = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    maximum_preparation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    shop_rating = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    seo = nullableSEOAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    area = nullableAreaAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }
                22 -> {
                    city = nullableCityAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }
                23 -> {
                    shop_message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8388608.inv()
                }
                24 -> {
                    shop_combo = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 16777216.inv()
                }
                25 -> {
                    shop_recommended = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 33554432.inv()
                }
                26 -> {
                    shopStatus = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 67108864.inv()
                }
                27 -> {
                    isVeg = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 134217728.inv()
                }
                28 -> {
                    available_message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 268435456.inv()
                }
                29 -> {
                    available_status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 536870912.inv()
                }
                30 -> {
                    shopCoupon = nullableListOfCouponAdapter.fromJson(reader)
                    // Bit 30, worth 1073741824, is the highest bit any key clears.
                    mask0 = mask0 and 1073741824.inv()
                }
                -1 -> {
                    // selectName returns -1 for an unrecognised name without consuming it.
                    // skipName and then skipValue discard the name and its whole value, nested
                    // objects or arrays included, before the loop goes on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for the next read.
        reader.endObject()
        // -2147483648 is 0x80000000, with only bit 31 set, which happens only after all 31 keys
        // (indices 0 to 30) have been seen. For example, input lacking only shop_coupon also keeps
        // bit 30, so mask0 is -1073741824 and the else branch runs.
        if (mask0 == -2147483648) {
            // Every value is passed exactly as read, nulls included, so no defaults apply here.
            return TopPicks(shop_id, shop_name, mobile_number, shop_image, shop_location, shop_banner, shop_address,
                    shop_description, shop_brand, shop_license, shop_for_two, shop_preparation_time,
                    self_pickup_status, shop_distance, shop_tax, shop_exclusive, shop_minimum_order,
                    shop_packing_charge, maximum_preparation, shop_rating, seo, area, city, shop_message, shop_combo,
                    shop_recommended, shopStatus, isVeg, available_message, available_status, shopCoupon)
        } else {
            // Some fields were absent: use the synthetic defaults constructor with the presence mask
            @Suppress("UNCHECKED_CAST")
            val constructor: Constructor<TopPicks> = this.constructorRef
                    ?: TopPicks::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, Int::class.javaObjectType,
                            Long::class.javaObjectType, Float::class.javaObjectType, Int::class.javaObjectType,
                            Int::class.javaObjectType, String::class.java, Float::class.javaObjectType,
                            Int::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType,
                            String::class.java, Double::class.javaObjectType, SEO::class.java, Area::class.java,
                            City::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                            Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                            Int::class.javaObjectType, MutableList::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Caching the constructor means later partial inputs skip getDeclaredConstructor.
                // The lookup lists the 31 parameter types in constructor order, with the list
                // given as the java.util.List class, then a primitive int mask and the marker
                // type. It must mirror the TopPicks constructor exactly, or getDeclaredConstructor
                // throws NoSuchMethodException.
                this.constructorRef = it
            }
            // The arguments follow constructor order, then mask0 and then null for the marker
            // slot. Each set bit below 31 in mask0 makes that parameter take its default and
            // ignore the null passed for it. Exceptions thrown while TopPicks initialises arrive
            // wrapped in InvocationTargetException.
            return constructor.newInstance(shop_id, shop_name, mobile_number, shop_image, shop_location, shop_banner,
                    shop_address, shop_description, shop_brand, shop_license, shop_for_two, shop_preparation_time,
                    self_pickup_status, shop_distance, shop_tax, shop_exclusive, shop_minimum_order,
                    shop_packing_charge, maximum_preparation, shop_rating, seo, area, city, shop_message, shop_combo,
                    shop_recommended, shopStatus, isVeg, available_message, available_status, shopCoupon, mask0, null)
        }
    }

    /**
     * A null value throws instead of writing JSON null, so nullable callers must go through
     * nullSafe(). All 31 keys are written in options order, each through the same delegate
     * fromJson uses. Null properties are written as JSON null. If the writer drops nulls, those
     * keys are absent on reading back, and fromJson takes its mask path for them.
     */
    override fun toJson(writer: JsonWriter, value_: TopPicks?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key names are literal strings, independent of the TopPicks property names read below,
        // such as shopMessage for shop_message.
        writer.beginObject()
        writer.name("shop_id")
        nullableIntAdapter.toJson(writer, value_.shop_id)
        writer.name("shop_name")
        nullableStringAdapter.toJson(writer, value_.shop_name)
        writer.name("mobile_number")
        nullableStringAdapter.toJson(writer, value_.mobile_number)
        writer.name("shop_image")
        nullableStringAdapter.toJson(writer, value_.shop_image)
        writer.name("shop_location")
        nullableStringAdapter.toJson(writer, value_.shop_location)
        writer.name("shop_banner")
        nullableStringAdapter.toJson(writer, value_.shop_banner)
        writer.name("shop_address")
        nullableStringAdapter.toJson(writer, value_.shop_address)
        writer.name("shop_description")
        nullableStringAdapter.toJson(writer, value_.shop_description)
        writer.name("shop_brand")
        nullableIntAdapter.toJson(writer, value_.shop_brand)
        writer.name("shop_license")
        nullableLongAdapter.toJson(writer, value_.shop_license)
        writer.name("shop_for_two")
        nullableFloatAdapter.toJson(writer, value_.shop_for_two)
        writer.name("shop_preparation_time")
        nullableIntAdapter.toJson(writer, value_.shop_preparation_time)
        writer.name("self_pickup_status")
        nullableIntAdapter.toJson(writer, value_.self_pickup_status)
        writer.name("shop_distance")
        nullableStringAdapter.toJson(writer, value_.shop_distance)
        writer.name("shop_tax")
        nullableFloatAdapter.toJson(writer, value_.shop_tax)
        writer.name("shop_exclusive")
        nullableIntAdapter.toJson(writer, value_.shop_exclusive)
        writer.name("shop_minimum_order")
        nullableFloatAdapter.toJson(writer, value_.shop_minimum_order)
        writer.name("shop_packing_charge")
        nullableFloatAdapter.toJson(writer, value_.shop_packing_charge)
        writer.name("maximum_preparation")
        nullableStringAdapter.toJson(writer, value_.maximum_preparation)
        writer.name("shop_rating")
        nullableDoubleAdapter.toJson(writer, value_.shop_rating)
        writer.name("seo")
        nullableSEOAdapter.toJson(writer, value_.seo)
        writer.name("area")
        nullableAreaAdapter.toJson(writer, value_.area)
        writer.name("city")
        nullableCityAdapter.toJson(writer, value_.city)
        writer.name("shop_message")
        nullableStringAdapter.toJson(writer, value_.shopMessage)
        writer.name("shop_combo")
        nullableIntAdapter.toJson(writer, value_.shop_combo)
        writer.name("shop_recommended")
        nullableIntAdapter.toJson(writer, value_.shop_recommended)
        writer.name("shop_status")
        nullableIntAdapter.toJson(writer, value_.shopStatus)
        writer.name("is_veg")
        nullableIntAdapter.toJson(writer, value_.is_veg)
        // The written name keeps its trailing space, matching the options entry, so fromJson
        // recognises it when reading back.
        writer.name("available_message ")
        nullableStringAdapter.toJson(writer, value_.available_message)
        // Same trailing space as the options entry, for the same reason.
        writer.name("available_status ")
        nullableIntAdapter.toJson(writer, value_.available_status)
        writer.name("shop_coupon")
        nullableListOfCouponAdapter.toJson(writer, value_.shopCoupon)
        // Closes the object after the last key, shop_coupon, whose list is written element by
        // element through the Coupon adapter.
        writer.endObject()
    }
}
