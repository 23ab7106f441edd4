/*
 * Reads a JSON object into PlaceOrderStatus by matching seven keys by position and recording in a
 * bitmask which of them were seen. It writes all seven keys back in a fixed order. When every key
 * is present the primary constructor is called directly. Otherwise a reflectively found defaults
 * constructor, cached in constructorRef, receives the mask so that absent keys take the class's
 * null defaults.
 */
package com.melviren.android.model.all_products.placeorder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlaceOrderStatusJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceOrderStatus?>() {
    /**
     * A name's position in this list is both the index selectName returns and the bit fromJson
     * clears, so reordering names needs matching changes in both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status", "batch_order_id", "batch_order_string",
        "order_id", "order_string", "prep_time", "message"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "status"
    )

    /**
     * Shared by all five String? properties: batch_order_id, batch_order_string, order_string,
     * prep_time and message.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "batch_order_id"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "orderId"
    )

    @Volatile
    private var constructorRef: Constructor<PlaceOrderStatus>? = null
    override fun toString(): String {
        return StringBuilder(38)
            .append("GeneratedJsonAdapter(").append("PlaceOrderStatus").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): PlaceOrderStatus? {
        reader.beginObject()

        var status: Boolean? = null
        var batch_order_id: String? = null
        var batch_order_string: String? = null
        var orderId: Int? = null
        var orderString: String? = null
        var prepTime: String? = null
        var message: String? = null
        // All bits start set, and reading key n clears bit n even when its value is JSON null.
        // Because every PlaceOrderStatus default is null, an explicit null and a missing key both
        // give a null property. The mask only decides which constructor runs.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    status = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    batch_order_id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    batch_order_string = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    orderId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    orderString = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    prepTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
            }
        }

        reader.endObject()
        // -128 is -1 with its seven low bits cleared, meaning all seven keys arrived. Example: a
        // reply holding only status and message leaves mask = -1 and not 1 and not 64 = -66, which
        // takes the reflective path.
        if (mask == -128) {
            return PlaceOrderStatus(
                status, batch_order_id, batch_order_string,
                orderId, orderString, prepTime, message
            )
        } else {
            var localConstructor: Constructor<PlaceOrderStatus>? = constructorRef
            if (localConstructor == null) {
                // The parameter list is the seven property types, then the int mask, then the
                // marker class, which is the shape of the Kotlin constructor that applies
                // defaults.
                localConstructor = PlaceOrderStatus::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )

                constructorRef = localConstructor
            }

            // The constructor substitutes defaults for parameters whose mask bit is set, and the
            // final null fills the marker slot.
            return localConstructor!!.newInstance(
                status, batch_order_id, batch_order_string,
                orderId, orderString, prepTime, message, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PlaceOrderStatus?) {
        if (value == null) {
            // A null PlaceOrderStatus is rejected here instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("status")
            nullableBooleanAdapter.toJson(writer, value.status)
            writer.name("batch_order_id")
            nullableStringAdapter.toJson(writer, value.batch_order_id)
            writer.name("batch_order_string")
            nullableStringAdapter.toJson(writer, value.batch_order_string)
            writer.name("order_id")
            nullableIntAdapter.toJson(writer, value.orderId)
            writer.name("order_string")
            nullableStringAdapter.toJson(writer, value.orderString)
            writer.name("prep_time")
            nullableStringAdapter.toJson(writer, value.prepTime)
            writer.name("message")
            nullableStringAdapter.toJson(writer, value.message)
            writer.endObject()
        }
    }
}
