/*
 * Converts PaymentMode to and from JSON, mapping the keys payment_mode_id, payment_mode_name,
 * payment_description and payment_mode_status onto id, paymentType, payment_description and
 * paymentStatus. fromJson records which keys it has seen in a bit mask. It then calls the primary
 * constructor if all four keys were present, or otherwise a reflectively found default-argument
 * constructor cached in constructorRef. toJson writes all four keys in a fixed order, reusing the
 * same Int and String adapters.
 */
package com.melviren.android.model.payment_mode

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentModeJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMode>() {

    /**
     * Position in this list is the index selectName returns, so the order must match the when
     * branches in fromJson.
     */
    private val options = JsonReader.Options.of("payment_mode_id",
        "payment_mode_name",
        "payment_description",
        "payment_mode_status")

    /**
     * Boxed Integer type so a JSON null is accepted; the same adapter serves both id and
     * paymentStatus.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "paymentType")

    /**
     * Default-argument constructor, looked up once and then reused; concurrent first calls may
     * each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentMode>? = null

    /**
     * 33 is the exact length: 21 prefix characters, 11 for the class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PaymentMode").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentMode {
        reader.beginObject()
        var id: Int? = null
        var paymentType: String? = null
        var payment_description: String? = null
        var paymentStatus: Int? = null
        // Every bit starts set, and each key found clears its own bit, so a bit still set marks a
        // parameter that was missing from the JSON. An explicit JSON null still clears the bit,
        // and a repeated key only overwrites the earlier value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    paymentType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    payment_description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    paymentStatus = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with its low four bits cleared is -16, meaning every key was present.
        if (mask0 == -16) {
            return PaymentMode(
                id = id,
                paymentType = paymentType,
                payment_description = payment_description,
                paymentStatus = paymentStatus
            )
        } else {
            // For example, JSON with only the first two keys leaves mask0 at -4, with bits 2 and 3
            // still set, so the constructor uses the declared defaults for payment_description and
            // paymentStatus; the trailing null fills the marker parameter.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<PaymentMode> =
                this.constructorRef ?: PaymentMode::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, String::class.java,
                    String::class.java, Int::class.javaObjectType, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(id,
                paymentType,
                payment_description,
                paymentStatus,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentMode?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_mode_id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("payment_mode_name")
        nullableStringAdapter.toJson(writer, value.paymentType)
        writer.name("payment_description")
        nullableStringAdapter.toJson(writer, value.payment_description)
        writer.name("payment_mode_status")
        nullableIntAdapter.toJson(writer, value.paymentStatus)
        writer.endObject()
    }
}
