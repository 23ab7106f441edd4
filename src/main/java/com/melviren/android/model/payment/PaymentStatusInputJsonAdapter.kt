/*
 * Converts PaymentStatusInput to and from a JSON object. fromJson matches keys against a fixed
 * options table, reads each value through one of two shared nullable adapters, and records in a
 * bit mask which keys appeared. When all eight keys appeared, it calls the constructor directly.
 * Otherwise it calls Kotlin's defaults constructor, found by reflection and cached, passing the
 * mask. toJson writes the same eight keys in the same order.
 */
package com.melviren.android.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [PaymentStatusInput].
 */
class PaymentStatusInputJsonAdapter(moshi: Moshi) :
	JsonAdapter<PaymentStatusInput>() {

    /**
     * Each key's position in this list is the index selectName returns, so the when branches in
     * fromJson must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
		"order_id",
		"user_id",
		"status",
		"payment_status",
		"message",
		"payment_method",
		"razorpay_order_id",
		"razorPayId"
    )

    /**
     * One adapter serves all four Int fields, and the last argument is only a label for Moshi's
     * messages.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "orderid"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "failedMsg"
        )

    /**
     * Cached so the reflective lookup runs once. Two threads racing here may both look it up, and
     * either result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentStatusInput>? = null

    /**
     * The capacity of 40 equals the length of the text built here.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PaymentStatusInput").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentStatusInput {
        var orderid: Int? = null
        var userId: Int? = null
        var status: Int? = null
        var paymentStatus: Int? = null
        var failedMsg: String? = null
        var paymentMethod: String? = null
        var razorpayOrderId: String? = null
        var razorPayId: String? = null

        // Bit set for each property that was not present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    orderid = nullableIntAdapter.fromJson(reader)
                    // -2 is ~1, so this clears bit 0, and the later branches clear bits 1 to 7
                    // with ~2 through ~128. A repeated key only overwrites the value.
                    mask = mask and -2
                }
                1 -> {
                    userId = nullableIntAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask = mask and -5
                }
                3 -> {
                    paymentStatus = nullableIntAdapter.fromJson(reader)
                    mask = mask and -9
                }
                4 -> {
                    failedMsg = nullableStringAdapter.fromJson(reader)
                    mask = mask and -17
                }
                5 -> {
                    paymentMethod = nullableStringAdapter.fromJson(reader)
                    mask = mask and -33
                }
                6 -> {
                    razorpayOrderId = nullableStringAdapter.fromJson(reader)
                    mask = mask and -65
                }
                7 -> {
                    razorPayId = nullableStringAdapter.fromJson(reader)
                    mask = mask and -129
                }
                -1 -> {
                    // Keys that are not in options are skipped along with their values, and the
                    // mask is left unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFF00 means bits 0 to 7 are all clear, so every key appeared. For example, JSON
        // with only order_id and status gives -1 and -2 and -5 = -6, which fails this test.
        if (mask == 0xFFFFFF00.toInt()) {
            return PaymentStatusInput(
                orderid = orderid,
                userId = userId,
                status = status,
                payment_status = paymentStatus,
                failedMsg = failedMsg,
                paymentMethod = paymentMethod,
                razorpayOrderId = razorpayOrderId,
                razorPayId = razorPayId
            )
        }

        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The trailing Int and marker parameters select Kotlin's defaults constructor, which
            // uses a parameter's default wherever its mask bit is set.
            localConstructor = PaymentStatusInput::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        }

        // In the -6 example, bits 1 and 3 to 7 are still set, so those six fields take their
        // defaults while orderid and status keep the values read. The final null fills the marker
        // slot.
        return localConstructor.newInstance(
            orderid,
            userId,
            status,
            paymentStatus,
            failedMsg,
            paymentMethod,
            razorpayOrderId,
            razorPayId,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentStatusInput?) {
        // A null value is rejected here, so callers must wrap this adapter with nullSafe() to
        // write nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Every key is written even when its value is null, and Moshi's writer drops null-valued
        // names unless serializeNulls is on.
        writer.name("order_id")
        nullableIntAdapter.toJson(writer, value.orderid)

        writer.name("user_id")
        nullableIntAdapter.toJson(writer, value.userId)

        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)

        writer.name("payment_status")
        nullableIntAdapter.toJson(writer, value.payment_status)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value.failedMsg)

        writer.name("payment_method")
        nullableStringAdapter.toJson(writer, value.paymentMethod)

        writer.name("razorpay_order_id")
        nullableStringAdapter.toJson(writer, value.razorpayOrderId)

        writer.name("razorPayId")
        nullableStringAdapter.toJson(writer, value.razorPayId)

        writer.endObject()
    }
}
