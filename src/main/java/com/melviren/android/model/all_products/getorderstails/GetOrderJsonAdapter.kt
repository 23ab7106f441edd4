/*
 * Converts GetOrder to and from a JSON object with ten snake_case keys. fromJson matches each key
 * against a prebuilt options table, hands the value to one of four shared nullable adapters, and
 * records in a bit mask which keys appeared. When every key was seen it calls the ten-argument
 * constructor. Otherwise it reflectively calls the Kotlin default-arguments constructor, cached in
 * constructorRef, and passes the mask so that absent properties take GetOrder's defaults. toJson
 * writes all ten keys in a fixed order, whether or not their values are null.
 */
package com.melviren.android.model.all_products.getorderstails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class GetOrderJsonAdapter(moshi: Moshi) : JsonAdapter<GetOrder>() {
    /**
     * The position of each name here is the branch number in fromJson and also the bit (1 shl
     * position) that fromJson clears in mask, so reordering the names means changing both of
     * those.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order_id", "order_string",
            "order_date", "order_time", "order_type", "order_status", "delivery_type",
            "delivery_partner_id", "payment_mode", "rating_value")

    /**
     * One Int adapter is shared by all six Int properties, and one String adapter by both String
     * properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "orderId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "orderString")

    private val nullablePaymentAdapter: JsonAdapter<Payment?> =
            moshi.adapter(Payment::class.java, emptySet(), "paymentMode")

    private val nullableRatingAdapter: JsonAdapter<Rating?> =
            moshi.adapter(Rating::class.java, emptySet(), "ratingValue")

    @Volatile
    private var constructorRef: Constructor<GetOrder>? = null
    override fun toString(): String = StringBuilder(30)
            .append("GeneratedJsonAdapter(").append("GetOrder").append(')')
            .toString()

    /**
     * A key that appears twice overwrites the earlier value and clears the same bit again, so only
     * the last value is kept.
     */
    override fun fromJson(reader: JsonReader): GetOrder {
        var orderId: Int? = null
        var orderString: String? = null
        var orderDate: String? = null
        var orderTime: Int? = null
        var orderType: Int? = null
        var orderStatus: Int? = null
        var deliveryType: Int? = null
        var deliveryBoyId: Int? = null
        var paymentMode: Payment? = null
        var ratingValue: Rating? = null
        // Starts with all bits set, and each key seen clears its own bit; for example, seeing only
        // order_id and rating_value leaves -1 and ~1 and ~512 = -514, so bits 1 to 8 still mark
        // those eight properties as defaulted.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped with their values, so extra fields from the server
                    // never cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key sent as explicit JSON null still clears its bit, so the property gets
                    // null rather than its default.
                    orderId = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    orderString = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    orderDate = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    orderTime = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    orderType = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and (16.inv())
                }
                5 -> {
                    orderStatus = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and (32.inv())
                }
                6 -> {
                    deliveryType = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and (64.inv())
                }
                7 -> {
                    deliveryBoyId = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and (128.inv())
                }
                8 -> {
                    paymentMode = this.nullablePaymentAdapter.fromJson(reader)
                    mask = mask and (256.inv())
                }
                9 -> {
                    ratingValue = this.nullableRatingAdapter.fromJson(reader)
                    mask = mask and (512.inv())
                }
            }
        }
        reader.endObject()
        // All ten fields present: use the primary constructor; otherwise let the synthetic one apply defaults
        return if (mask == -1024) {
            GetOrder(orderId, orderString, orderDate, orderTime, orderType, orderStatus,
                    deliveryType, deliveryBoyId, paymentMode, ratingValue)
        } else {
            var localConstructor: Constructor<GetOrder>? = this.constructorRef
            if (localConstructor == null) {
                // The types must match the synthetic constructor exactly: the ten property types,
                // a primitive int mask, and the marker class; otherwise getDeclaredConstructor
                // throws NoSuchMethodException.
                val constructorParameterTypes: Array<Class<*>?> = arrayOf(Int::class.javaObjectType,
                        String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                        Payment::class.java, Rating::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                localConstructor = GetOrder::class.java.getDeclaredConstructor(*constructorParameterTypes)
                this.constructorRef = localConstructor
            }
            val constructorParameters: Array<Any?> = arrayOfNulls(12)
            constructorParameters[0] = orderId
            constructorParameters[1] = orderString
            constructorParameters[2] = orderDate
            constructorParameters[3] = orderTime
            constructorParameters[4] = orderType
            constructorParameters[5] = orderStatus
            constructorParameters[6] = deliveryType
            constructorParameters[7] = deliveryBoyId
            constructorParameters[8] = paymentMode
            constructorParameters[9] = ratingValue
            // The synthetic constructor uses the default for each parameter whose bit is still
            // set, and the values in slots 0 to 9 for those parameters are ignored.
            constructorParameters[10] = mask
            // The marker parameter only tells this constructor apart from the primary one, so null
            // is passed for it.
            constructorParameters[11] = null
            localConstructor!!.newInstance(*constructorParameters)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetOrder?) {
        // This adapter never writes a top-level null itself; callers needing that must wrap it
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_id")
        this.nullableIntAdapter.toJson(writer, value_.orderId)
        writer.name("order_string")
        this.nullableStringAdapter.toJson(writer, value_.orderString)
        writer.name("order_date")
        this.nullableStringAdapter.toJson(writer, value_.orderDate)
        writer.name("order_time")
        this.nullableIntAdapter.toJson(writer, value_.orderTime)
        writer.name("order_type")
        this.nullableIntAdapter.toJson(writer, value_.orderType)
        writer.name("order_status")
        this.nullableIntAdapter.toJson(writer, value_.orderStatus)
        writer.name("delivery_type")
        this.nullableIntAdapter.toJson(writer, value_.deliveryType)
        writer.name("delivery_partner_id")
        this.nullableIntAdapter.toJson(writer, value_.deliveryBoyId)
        writer.name("payment_mode")
        this.nullablePaymentAdapter.toJson(writer, value_.paymentMode)
        writer.name("rating_value")
        this.nullableRatingAdapter.toJson(writer, value_.ratingValue)
        writer.endObject()
    }
}
