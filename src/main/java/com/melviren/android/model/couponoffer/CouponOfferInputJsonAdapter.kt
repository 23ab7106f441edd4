/*
 * Converts between JSON objects and CouponOfferInput with Moshi for its five keys, using one
 * nullable String adapter for latitude, longitude and count and one nullable Int adapter for
 * coupon_id and user_id. fromJson clears one bit in a mask for each key it sees. It then builds
 * the object through the primary constructor when all five keys appeared, or otherwise through a
 * cached reflective constructor that applies defaults. toJson writes the five keys in the order of
 * options.
 */
package com.melviren.android.model.couponoffer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
internal class CouponOfferInputJsonAdapter(moshi: Moshi) : JsonAdapter<CouponOfferInput>() {
    /**
     * selectName's index for each key comes from this order, and fromJson's cases and mask bits 0
     * to 4 depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude",
            "longitude", "coupon_id", "count", "user_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "latitude")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "couponId")

    @Volatile
    private var constructorRef: Constructor<CouponOfferInput>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CouponOfferInput)"

    override fun fromJson(reader: JsonReader): CouponOfferInput {
        var localMask = -1
        reader.beginObject()
        var latitude: String? = null
        var longitude: String? = null
        var couponId: Int? = null
        var count: String? = null
        var userId: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
                2 -> {
                    couponId = nullableIntAdapter.fromJson(reader)
                    localMask = localMask and 4.inv()
                }
                3 -> {
                    count = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 8.inv()
                }
                4 -> {
                    userId = nullableIntAdapter.fromJson(reader)
                    localMask = localMask and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so they neither fail
                    // the parse nor touch the mask.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with bits 0 to 4 cleared, so it is reached only when all five keys were
        // read; a JSON null counts as read, so it is passed on as given.
        return if (localMask == 0xffffffe0.toInt()) {
            CouponOfferInput(latitude, longitude, couponId, count, userId)
        } else {
            // The extra Int and marker parameters select the synthetic constructor that uses the
            // mask to choose defaults, and the lookup is stored in constructorRef after the first
            // partial object.
            val localConstructor = constructorRef ?: CouponOfferInput::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
                constructorRef = it
            }

            // Example: {"coupon_id":5} yields mask 0xfffffffb, so latitude, longitude, count and
            // userId take their null defaults instead of the nulls passed here; the trailing null
            // fills the marker slot.
            localConstructor.newInstance(latitude, longitude, couponId, count, userId, localMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CouponOfferInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value_.longitude)
        writer.name("coupon_id")
        nullableIntAdapter.toJson(writer, value_.couponId)
        writer.name("count")
        nullableStringAdapter.toJson(writer, value_.count)
        writer.name("user_id")
        nullableIntAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }
}
