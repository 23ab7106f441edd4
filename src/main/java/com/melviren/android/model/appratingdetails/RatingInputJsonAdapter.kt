/*
 * Reads and writes RatingInput as a JSON object through Moshi. Three Int fields share one nullable
 * Int adapter, and two String fields share one nullable String adapter. fromJson records the keys
 * it sees in a bit mask and builds the object either directly or through a cached reflective
 * constructor. toJson always writes all five keys in options order.
 */
package com.melviren.android.model.appratingdetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RatingInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RatingInput>() {
    /**
     * The position of each key is both its branch number in fromJson and its mask bit: order_id is
     * 0 with bit 1, and delivery_partner_id is 4 with bit 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order_id", "user_id", "comment",
            "rating_value", "delivery_partner_id")

    /**
     * javaObjectType gives the boxed Integer type, so a JSON null reads as null instead of failing
     * as it would for a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "orderId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "comment")

    /**
     * Set the first time the else branch of fromJson runs. Volatile makes the stored constructor
     * visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<RatingInput>? = null


    override fun fromJson(reader: JsonReader): RatingInput {
        var orderId: Int? = null
        var userId: Int? = null
        var comment: String? = null
        var ratingValue: String? = null
        var deliveryPartnerId: Int? = null
        // All bits start set, and each key read clears one of the low five bits.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null also clears the bit; since every RatingInput default is
                    // null, an absent key and a null value give the same field.
                    orderId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    userId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    comment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    ratingValue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    deliveryPartnerId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // This equals -32 only when all five keys appeared. Example: JSON with just order_id and
        // rating_value leaves bits 2, 4 and 0x10 set, giving -10.
        if (mask0 == -32) {
            return RatingInput(
                    orderId,
                    userId,
                    comment,
                    ratingValue,
                    deliveryPartnerId
            )
        } else {
            // Some fields were absent: go through the synthetic defaults constructor with the mask
            val localConstructor: Constructor<RatingInput> = this.constructorRef ?: RatingInput::class.java.getDeclaredConstructor(
                    Integer::class.java,
                    Integer::class.java,
                    String::class.java,
                    String::class.java,
                    Integer::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

                // The boxed Integer parameters match the Int? fields, and Integer.TYPE matches the
                // primitive mask. The trailing null fills the marker, and each set bit gives its
                // parameter the null default.
                return localConstructor.newInstance(
                    orderId,
                    userId,
                    comment,
                    ratingValue,
                    deliveryPartnerId,
                    mask0,
                    null
                )
        }
    }

    override fun toJson(writer: JsonWriter, value: RatingInput?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_id")
        this.nullableIntAdapter.toJson(writer, value.orderId)

        writer.name("user_id")
        this.nullableIntAdapter.toJson(writer, value.userId)

        writer.name("comment")
        this.nullableStringAdapter.toJson(writer, value.comment)

        writer.name("rating_value")
        this.nullableStringAdapter.toJson(writer, value.ratingValue)

        writer.name("delivery_partner_id")
        this.nullableIntAdapter.toJson(writer, value.deliveryPartnerId)

        writer.endObject()
    }

    /**
     * 33 is the exact length of GeneratedJsonAdapter(RatingInput): 21 + 11 + 1 characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("RatingInput").append(')')
    }
}
