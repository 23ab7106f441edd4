/*
 * Converts between JSON objects and GetPastOrder, mapping thirteen snake_case keys onto its
 * properties. The nested payment_mode and rating_value objects are passed to Moshi adapters for
 * Payment and Rating. fromJson clears one mask bit for each key it reads. When all thirteen were
 * seen it calls the primary constructor; otherwise it passes the mask to a reflective defaults
 * constructor so absent keys take the class defaults. toJson writes all thirteen keys in the same
 * order as the options list.
 */
package com.melviren.android.model.all_products.getorderstails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class GetPastOrderJsonAdapter(moshi: Moshi) : JsonAdapter<GetPastOrder>() {
    /**
     * The index of each name is both its branch number in fromJson and its bit in the mask, so
     * rating_value at index 12 clears bit 4096. Adding or reordering a key means changing the
     * options, the branches, the mask constant, both constructor argument lists and toJson
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order_id", "order_string",
        "order_date", "order_time", "order_type", "order_image", "order_name", "order_quantity",
        "order_status", "delivery_type", "delivery_partner_id", "payment_mode", "rating_value")

    /**
     * One instance serves all seven integer keys. Requesting the boxed Integer type gets an
     * adapter that accepts JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "orderId")

    /**
     * Shared by the four string keys: order_string, order_date, order_image and order_name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "orderString")

    private val nullablePaymentAdapter: JsonAdapter<Payment?> = moshi.adapter(Payment::class.java,
        emptySet(), "paymentMode")

    private val nullableRatingAdapter: JsonAdapter<Rating?> = moshi.adapter(Rating::class.java,
        emptySet(), "ratingValue")

    /**
     * Filled on the first object with a missing key and then reused. A racing first call may look
     * it up twice, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<GetPastOrder>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("GetPastOrder").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): GetPastOrder {
        var orderId: Int? = null
        var orderString: String? = null
        var orderDate: String? = null
        var orderTime: Int? = null
        var orderType: Int? = null
        var order_image: String? = null
        var order_name: String? = null
        var order_quantity: Int? = null
        var orderStatus: Int? = null
        var deliveryType: Int? = null
        var deliveryBoyId: Int? = null
        var paymentMode: Payment? = null
        var ratingValue: Rating? = null
        reader.beginObject()
        // Thirteen bits, valued 1 through 4096, one per key. A key sent more than once is decoded
        // again and the last value wins, while its bit simply stays cleared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    orderId = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    orderString = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    orderDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    orderTime = nullableIntAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    orderType = nullableIntAdapter.fromJson(reader)
                    mask = mask and (16.inv())
                }
                5 -> {
                    order_image = nullableStringAdapter.fromJson(reader)
                    mask = mask and (32.inv())
                }
                6 -> {
                    order_name = nullableStringAdapter.fromJson(reader)
                    mask = mask and (64.inv())
                }
                7 -> {
                    order_quantity = nullableIntAdapter.fromJson(reader)
                    mask = mask and (128.inv())
                }
                8 -> {
                    orderStatus = nullableIntAdapter.fromJson(reader)
                    mask = mask and (256.inv())
                }
                9 -> {
                    deliveryType = nullableIntAdapter.fromJson(reader)
                    mask = mask and (512.inv())
                }
                10 -> {
                    deliveryBoyId = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1024.inv())
                }
                11 -> {
                    paymentMode = nullablePaymentAdapter.fromJson(reader)
                    mask = mask and (2048.inv())
                }
                12 -> {
                    ratingValue = nullableRatingAdapter.fromJson(reader)
                    mask = mask and (4096.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // ~0x1FFF equals 0xffffe000, meaning all thirteen keys were present. If only rating_value
        // is missing, bit 4096 stays set and the mask is 0xfffff000, so the reflective path lets
        // ratingValue take its default.
        return if (mask == 0xffffe000.toInt()) {
            GetPastOrder(
                orderId = orderId,
                orderString = orderString,
                orderDate = orderDate,
                orderTime = orderTime,
                orderType = orderType,
                order_image = order_image,
                order_name = order_name,
                order_quantity = order_quantity,
                orderStatus = orderStatus,
                deliveryType = deliveryType,
                deliveryBoyId = deliveryBoyId,
                paymentMode = paymentMode,
                ratingValue = ratingValue
            )
        } else {
            // The parameter types are the thirteen boxed property types, then the int mask and
            // Moshi's constructor marker. They must match a declared constructor of GetPastOrder,
            // or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<GetPastOrder> = this.constructorRef ?:
                    GetPastOrder::class.java.getDeclaredConstructor(Integer::class.java,
                        String::class.java, String::class.java, Integer::class.java,
                        Integer::class.java, String::class.java, String::class.java,
                        Integer::class.java, Integer::class.java, Integer::class.java,
                        Integer::class.java, Payment::class.java, Rating::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }

            // The trailing null fills the marker parameter. Set bits in the mask tell the
            // constructor which of the thirteen arguments to replace with defaults, so the nulls
            // held for absent keys are not used.
            localConstructor.newInstance(
                orderId,
                orderString,
                orderDate,
                orderTime,
                orderType,
                order_image,
                order_name,
                order_quantity,
                orderStatus,
                deliveryType,
                deliveryBoyId,
                paymentMode,
                ratingValue,
                mask,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: GetPastOrder?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written. Whether keys holding null appear in the output depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("order_id")
        this.nullableIntAdapter.toJson(writer, value.orderId)
        writer.name("order_string")
        this.nullableStringAdapter.toJson(writer, value.orderString)
        writer.name("order_date")
        this.nullableStringAdapter.toJson(writer, value.orderDate)
        writer.name("order_time")
        this.nullableIntAdapter.toJson(writer, value.orderTime)
        writer.name("order_type")
        this.nullableIntAdapter.toJson(writer, value.orderType)
        writer.name("order_image")
        this.nullableStringAdapter.toJson(writer, value.order_image)
        writer.name("order_name")
        this.nullableStringAdapter.toJson(writer, value.order_name)
        writer.name("order_quantity")
        this.nullableIntAdapter.toJson(writer, value.order_quantity)
        writer.name("order_status")
        this.nullableIntAdapter.toJson(writer, value.orderStatus)
        writer.name("delivery_type")
        this.nullableIntAdapter.toJson(writer, value.deliveryType)
        writer.name("delivery_partner_id")
        this.nullableIntAdapter.toJson(writer, value.deliveryBoyId)
        writer.name("payment_mode")
        this.nullablePaymentAdapter.toJson(writer, value.paymentMode)
        writer.name("rating_value")
        this.nullableRatingAdapter.toJson(writer, value.ratingValue)
        writer.endObject()
    }
}
