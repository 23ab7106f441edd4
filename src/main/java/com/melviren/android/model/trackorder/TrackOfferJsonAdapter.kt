/*
 * Converts TrackOffer objects to and from JSON objects with the keys offer_id, offer_coupon_code
 * and offer_amount, passing each value to a nullable adapter taken from the Moshi instance at
 * construction. fromJson reads each known key into a local and records in a bit mask which keys
 * appeared. If all three keys appeared it calls the three-argument constructor; otherwise it uses
 * a reflective constructor that fills in parameter defaults, and that constructor is cached across
 * calls. toJson writes all three keys in a fixed order.
 */
package com.melviren.android.model.trackorder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrackOfferJsonAdapter(moshi: Moshi) : JsonAdapter<TrackOffer>() {
    /**
     * The order here sets the index that selectName returns, so indexes 0, 1 and 2 must stay
     * matched with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offer_id",
            "offer_coupon_code", "offer_amount")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "offer_id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "offer_coupon_code")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "offer_amount")

    @Volatile
    private var constructorRef: Constructor<TrackOffer>? = null

    override fun toString(): String {
        return buildString(32) { append("GeneratedJsonAdapter(TrackOffer)") }
    }

    override fun fromJson(reader: JsonReader): TrackOffer {
        var offer_id: Int? = null
        var offer_coupon_code: String? = null
        var offer_amount: Float? = null
        // All bits start set and each key that is read clears its own bit, so reading all three
        // leaves -1 with bits 0 to 2 cleared, which is -8. A JSON null still clears the bit, so it
        // replaces the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    offer_id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    offer_coupon_code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    offer_amount = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // A key outside options is dropped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: if only offer_id is present the mask is -2, so bits 1 and 2 stay set and tell
        // the defaults constructor to use the defaults for coupon code and amount.
        return if (mask0 == -8) {
            TrackOffer(offer_id, offer_coupon_code, offer_amount)
        } else {
            // Cached lookup of the synthetic defaults constructor
            val localConstructor: Constructor<TrackOffer> = constructorRef ?: run {
                val constructorLocal = TrackOffer::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, Float::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                // Concurrent first calls may each look up and store the constructor, and every
                // call finds the same one.
                constructorRef = constructorLocal
                constructorLocal
            }
            localConstructor.newInstance(offer_id, offer_coupon_code, offer_amount, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TrackOffer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offer_id")
        nullableIntAdapter.toJson(writer, value_.offer_id)
        writer.name("offer_coupon_code")
        nullableStringAdapter.toJson(writer, value_.offer_coupon_code)
        writer.name("offer_amount")
        nullableFloatAdapter.toJson(writer, value_.offer_amount)
        writer.endObject()
    }
}
