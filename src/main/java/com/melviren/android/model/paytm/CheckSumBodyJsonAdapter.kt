/*
 * Converts CheckSumBody to and from JSON, using one shared nullable String adapter for the keys
 * txnToken, isPromoCodeValid and authenticated. fromJson skips unknown keys and records the keys
 * it reads in a bit mask. It then builds the object either directly or through a reflectively
 * found default-argument constructor cached in constructorRef. toJson writes all three keys in a
 * fixed order and rejects a null value.
 */
package com.melviren.android.model.paytm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckSumBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CheckSumBody>() {

    /**
     * Positions 0 to 2 are the indexes that the when branches in fromJson handle.
     */
    private val options = JsonReader.Options.of("txnToken", "isPromoCodeValid", "authenticated")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "txnToken")

    @Volatile
    private var constructorRef: Constructor<CheckSumBody>? = null

    /**
     * 34 is 21 for the prefix, 12 for CheckSumBody and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CheckSumBody").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckSumBody {
        reader.beginObject()
        var txnToken: String? = null
        var isPromoCodeValid: String? = null
        var authenticated: String? = null
        // Every bit starts set, and bits 0, 1 and 2 are cleared as their keys are read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    txnToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    isPromoCodeValid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    authenticated = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with its low three bits cleared, so all three keys were present.
        if (mask0 == -8) {
            return CheckSumBody(
                txnToken = txnToken,
                isPromoCodeValid = isPromoCodeValid,
                authenticated = authenticated
            )
        } else {
            // For example, if only txnToken was read, mask0 stays at -2, so the constructor treats
            // isPromoCodeValid and authenticated as absent and applies their null defaults.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<CheckSumBody> =
                this.constructorRef ?: CheckSumBody::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(txnToken,
                isPromoCodeValid,
                authenticated,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CheckSumBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("txnToken")
        nullableStringAdapter.toJson(writer, value.txnToken)
        writer.name("isPromoCodeValid")
        nullableStringAdapter.toJson(writer, value.isPromoCodeValid)
        writer.name("authenticated")
        nullableStringAdapter.toJson(writer, value.authenticated)
        writer.endObject()
    }
}
