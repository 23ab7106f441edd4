/*
 * Reads and writes PaymentModeDetails as JSON for Moshi. fromJson walks the object once, matches
 * each key to an index in options, and passes its value to the adapter for that property's type.
 * For every key seen it clears one bit of a mask, and the mask then picks a direct constructor
 * call or a cached reflective one that fills in defaults. toJson writes the three keys back.
 */
package com.melviren.android.model.payment_mode

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentModeDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentModeDetails>() {
    /**
     * The index order here (message 0, GTS 1, status 2) is what the when branches in fromJson
     * match on, so reordering the names means reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "GTS", "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableListOfPaymentModeAdapter: JsonAdapter<List<PaymentMode>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMode::class.java), emptySet(), "paymentModeArrayList")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "status")

    /**
     * Holds the default-arguments constructor once a partial object first needs it, so the
     * reflective lookup normally runs once; volatile makes a stored value visible to other
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentModeDetails>? = null

    override fun toString(): String {
        return StringBuilder(40).append("GeneratedJsonAdapter(").append("PaymentModeDetails").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): PaymentModeDetails {
        var message: String? = null
        var paymentModeArrayList: List<PaymentMode>? = null
        var status: Boolean? = null
        // Starts with all bits set; bits 0, 1 and 2 stand for message, GTS and status, so a bit
        // still set at the end means that argument takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still counts as present: the bit is cleared and the
                    // property stays null.
                    message = this.nullableStringAdapter.fromJson(reader)
                    // Will cause this object to be missed in the constructor call
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    paymentModeArrayList = this.nullableListOfPaymentModeAdapter.fromJson(reader)
                    // Will cause this object to be missed in the constructor call
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    status = this.nullableBooleanAdapter.fromJson(reader)
                    // Will cause this object to be missed in the constructor call
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared, so every key appeared. Example: with only
        // message present the mask is -2, and the reflective call passes it so GTS and status get
        // their null defaults.
        return if (mask == -8) {
            // All parameters present, call the constructor directly
            PaymentModeDetails(
                    message = message,
                    paymentModeArrayList = paymentModeArrayList,
                    status = status
            )
        } else {
            // Some generated classes may have many parameters, let's use reflection to be generic
            val localConstructor: Constructor<PaymentModeDetails> = this.constructorRef
                    ?: PaymentModeDetails::class.java.getDeclaredConstructor(String::class.java, List::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // Call the constructor using reflection
            localConstructor.newInstance(
                    message,
                    paymentModeArrayList,
                    status,
                    mask,
                    null
            )
        }
    }

    /**
     * Writes message, GTS and status in that order, each through the same adapter that reads it; a
     * null property is handed to that adapter as null.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentModeDetails?) {
        writer.apply {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            beginObject()
            name("message")
            this@PaymentModeDetailsJsonAdapter.nullableStringAdapter.toJson(writer, value_.message)
            name("GTS")
            this@PaymentModeDetailsJsonAdapter.nullableListOfPaymentModeAdapter.toJson(writer, value_.paymentModeArrayList)
            name("status")
            this@PaymentModeDetailsJsonAdapter.nullableBooleanAdapter.toJson(writer, value_.status)
            endObject()
        }
    }
}
