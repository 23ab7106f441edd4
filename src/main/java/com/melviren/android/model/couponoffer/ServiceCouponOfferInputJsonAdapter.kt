/*
 * Reads and writes a ServiceCouponOfferInput as a JSON object with five nullable keys. fromJson
 * records which keys appeared by clearing bits in a mask. If all five keys appeared, it calls the
 * primary constructor. Otherwise it uses a reflective constructor that takes the mask, so Kotlin
 * can apply defaults for the missing keys; that constructor is cached in constructorRef. toJson
 * writes the five keys back in a fixed order.
 */
package com.melviren.android.model.couponoffer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * ServiceCouponOfferInputJsonAdapter: converts ServiceCouponOfferInput to and from json.
 */
class ServiceCouponOfferInputJsonAdapter(moshi: Moshi): JsonAdapter<ServiceCouponOfferInput>() {
    /**
     * The index of each name here is the branch number in fromJson and the bit it clears, so
     * reordering this list changes which field each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude", "shop_id",
            "user_id", "coupon_code")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "latitude")
    /**
     * This one adapter serves both shop_id and user_id, with the boxed Int type so that JSON null
     * maps to null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "shopId")

    /**
     * The constructor is looked up once and shared across threads; if two threads race, both just
     * repeat the lookup and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ServiceCouponOfferInput>? = null

    /**
     * ServiceCouponOfferInputJsonAdapter class toString().
     */
    override fun toString(): String {
        return StringBuilder("GeneratedJsonAdapter(ServiceCouponOfferInput)".length).append(
            "GeneratedJsonAdapter(ServiceCouponOfferInput)").toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ServiceCouponOfferInput? {
        var string0: String? = null
        var string1: String? = null
        var number0: Int? = null
        var number1: Int? = null
        var string2: String? = null
        // Starts with every bit set; a bit that is still set marks a parameter whose default
        // should be used.
        var flag = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for keys not in options, and those are skipped along with
            // their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // Nullable type Adapter, set accordongly
                    string0 = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the field stays null instead
                    // of taking its default.
                    flag = flag and 1.inv()
                }
                1 -> {
                    // Nullable type Adapter, set accordongly
                    string1 = nullableStringAdapter.fromJson(reader)
                    flag = flag and 2.inv()
                }
                2 -> {
                    // Nullable type Adapter, set accordongly
                    number0 = nullableIntAdapter.fromJson(reader)
                    flag = flag and 4.inv()
                }
                3 -> {
                    // Nullable type Adapter, set accordongly
                    number1 = nullableIntAdapter.fromJson(reader)
                    flag = flag and 8.inv()
                }
                4 -> {
                    // Nullable type Adapter, set accordingly
                    string2 = nullableStringAdapter.fromJson(reader)
                    flag = flag and 16.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, meaning all keys were seen. If coupon_code is
        // missing, flag is -16 and the reflective path runs.
        if (flag == -32) {
            // Every field was present, so the primary constructor can be used directly
            return ServiceCouponOfferInput(string0, string1, number0, number1, string2)
        }
        val localConstructor = constructorRef
        // Matches the signature of Kotlin's defaults constructor: the five fields, an int mask,
        // and a marker parameter.
        val constructor = localConstructor ?: ServiceCouponOfferInput::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
        }
        return constructor.newInstance(string0, string1, number0, number1, string2, flag, null)
    }

    /**
     * toJson() to write the object as a json string.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ServiceCouponOfferInput?) {
        if (value_ == null) {
            // Null is rejected rather than written, so nullable values need the adapter's nullSafe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value_.longitude)
        writer.name("shop_id")
        nullableIntAdapter.toJson(writer, value_.shopId)
        writer.name("user_id")
        nullableIntAdapter.toJson(writer, value_.userId)
        writer.name("coupon_code")
        nullableStringAdapter.toJson(writer, value_.couponCode)
        writer.endObject()

    }
}
