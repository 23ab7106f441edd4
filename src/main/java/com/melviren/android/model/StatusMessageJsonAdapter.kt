/*
 * Maps StatusMessage to and from a JSON object with eleven keys. These are a Boolean status,
 * strings such as message, url and token, Int ids and counts, a Float total_amount, and an
 * ActiveOrder list that is read from "GTS" into ordersArrayList. fromJson matches names against
 * options, hands each value to the adapter for its type, and clears one mask bit per key it sees.
 * The mask then decides whether the direct constructor or the reflective defaults constructor
 * builds the result. toJson writes all eleven keys in the same order as options.
 */
package com.melviren.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StatusMessageJsonAdapter(
        moshi: Moshi
) : JsonAdapter<StatusMessage>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches and mask
     * bits below depend on this order. Adding a key means a new index, a new bit and a new
     * constructor argument.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message",
            "mobile_number", "whatsapp_number", "user_id", "order_count", "url", "hash_id",
            "total_amount", "token", "GTS")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "userId")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "total_amount")

    /**
     * Moshi builds this adapter for List<ActiveOrder> and delegates each element to the adapter it
     * resolves for ActiveOrder.
     */
    private val nullableListOfActiveOrderAdapter: JsonAdapter<List<ActiveOrder>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ActiveOrder::class.java),
            emptySet(), "ordersArrayList")

    @Volatile
    private var constructorRef: Constructor<StatusMessage>? = null

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("StatusMessage").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): StatusMessage {
        reader.beginObject()
        var status: Boolean? = null
        var message: String? = null
        var mobile_number: String? = null
        var whatsapp_number: String? = null
        var user_id: Int? = null
        var order_count: Int? = null
        var url: String? = null
        var hash_id: Int? = null
        var total_amount: Float? = null
        var token: String? = null
        var ordersArrayList: List<ActiveOrder>? = null
        // All 32 bits are set at the start. Bit n is cleared when the key at options index n is
        // read, and a JSON null counts as read.
        var mask0 = -1
        while (reader.hasNext()) {
            // A repeated key is read again and its last value wins; its bit is simply cleared a
            // second time.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    mobile_number = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    whatsapp_number = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    user_id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    order_count = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    hash_id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    total_amount = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    ordersArrayList = nullableListOfActiveOrderAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
            }
        }
        reader.endObject()
        // -2048 is the inverse of 2047, so bits 0 to 10 are all clear and all eleven keys
        // appeared. If only "token" is missing, bit 512 stays set, mask0 is -1536, and the else
        // branch runs.
        return if (mask0 == -2048) {
            StatusMessage(status, message, mobile_number, whatsapp_number, user_id, order_count,
                    url, hash_id, total_amount, token, ordersArrayList)
        } else {
            // The argument types must follow the primary constructor's parameter order, then the
            // primitive int mask and the marker. The boxed javaObjectType forms match the nullable
            // parameters.
            val localConstructor: Constructor<StatusMessage> = this.constructorRef ?:
                    StatusMessage::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                            Int::class.javaObjectType, Float::class.javaObjectType, String::class.java,
                            List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter. Each parameter whose mask bit is still
            // set takes its default value instead of the one passed.
            localConstructor.newInstance(status, message, mobile_number, whatsapp_number, user_id,
                    order_count, url, hash_id, total_amount, token, ordersArrayList, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: StatusMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableBooleanAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("mobile_number")
        nullableStringAdapter.toJson(writer, value_.mobile_number)
        writer.name("whatsapp_number")
        nullableStringAdapter.toJson(writer, value_.whatsapp_number)
        writer.name("user_id")
        nullableIntAdapter.toJson(writer, value_.userId)
        writer.name("order_count")
        nullableIntAdapter.toJson(writer, value_.orderCount)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("hash_id")
        nullableIntAdapter.toJson(writer, value_.hash_id)
        writer.name("total_amount")
        nullableFloatAdapter.toJson(writer, value_.total_amount)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        // The list goes back out under "GTS", so reading the written JSON fills ordersArrayList
        // again.
        writer.name("GTS")
        nullableListOfActiveOrderAdapter.toJson(writer, value_.ordersArrayList)
        writer.endObject()
    }
}
