/*
 * Converts between a JSON object and Payment, reading and writing the single key payment_mode_name
 * through a nullable string adapter from Moshi. fromJson tracks that key in a one-bit mask. It
 * uses the plain constructor when the key was present, or a cached reflective defaults constructor
 * when it was absent.
 */
package com.melviren.android.model.all_products.getorderstails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class PaymentJsonAdapter(moshi: Moshi) : JsonAdapter<Payment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payment_mode_name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "paymentModeName")

    @Volatile
    private var constructorRef: Constructor<Payment>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Payment").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Payment {
        var paymentModeName: String? = null
        reader.beginObject()
        // -1 has every bit set. Reading the key clears bit 0 and leaves -2, even when the value is
        // JSON null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    paymentModeName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} the mask stays -1, so the defaults constructor runs and paymentModeName gets its
        // declared default of null. Unknown keys are skipped and leave the mask untouched.
        return if (mask == -2) {
            Payment(paymentModeName = paymentModeName)
        } else {
            val localConstructor: Constructor<Payment> = this.constructorRef ?:
            Payment::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
               Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            localConstructor.newInstance(
                paymentModeName,
                mask,
                null
            )
        }
    }

    /**
     * A null Payment throws instead of writing JSON null, so callers that need nulls must wrap the
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: Payment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_mode_name")
        this.nullableStringAdapter.toJson(writer, value.paymentModeName)
        writer.endObject()
    }
}
