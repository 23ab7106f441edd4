/*
 * Converts PaytmCheckSumDetails to and from JSON under the keys status and body. The body is
 * handled by whatever adapter Moshi supplies for CheckSumBody, so nested reading and writing
 * follow that adapter's rules. fromJson tracks the keys it reads in a two-bit mask and chooses
 * between the primary constructor and a cached reflective default-argument constructor. toJson
 * writes both keys and throws on a null value.
 */
package com.melviren.android.model.paytm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaytmCheckSumDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<PaytmCheckSumDetails>() {

    private val options = JsonReader.Options.of("status", "body")

    /**
     * Boxed Boolean type so a JSON null status is accepted.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "status")

    private val nullableCheckSumBodyAdapter: JsonAdapter<CheckSumBody?> = moshi.adapter(CheckSumBody::class.java,
        emptySet(), "body")

    @Volatile
    private var constructorRef: Constructor<PaytmCheckSumDetails>? = null

    /**
     * 42 is 21 for the prefix, 20 for the class name and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PaytmCheckSumDetails").append(')')
    }

    override fun fromJson(reader: JsonReader): PaytmCheckSumDetails {
        reader.beginObject()
        var status: Boolean? = null
        var body: CheckSumBody? = null
        // Bit 0 tracks status and bit 1 tracks body; a bit that is still set means that key was
        // not seen.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    body = nullableCheckSumBodyAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with both low bits cleared, so both keys were present.
        if (mask0 == -4) {
            return PaytmCheckSumDetails(
                status = status,
                body = body
            )
        } else {
            // For example, JSON holding only status leaves mask0 at -2, so body takes its null
            // default through this constructor.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<PaytmCheckSumDetails> =
                this.constructorRef ?: PaytmCheckSumDetails::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType, CheckSumBody::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(status,
                body,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PaytmCheckSumDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableBooleanAdapter.toJson(writer, value.status)
        writer.name("body")
        nullableCheckSumBodyAdapter.toJson(writer, value.body)
        writer.endObject()
    }
}
