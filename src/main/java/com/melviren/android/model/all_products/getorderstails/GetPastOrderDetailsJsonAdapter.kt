/*
 * Converts between JSON objects and GetPastOrderDetails, reading the order list from the key GTS
 * along with status and message, each through a nullable adapter obtained from Moshi. fromJson
 * records in a bitmask which keys it saw. It builds the object with the plain constructor when all
 * three keys appeared, and otherwise with a cached reflective defaults constructor that fills in
 * the missing ones. toJson writes all three keys in a fixed order.
 */
package com.melviren.android.model.all_products.getorderstails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class GetPastOrderDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<GetPastOrderDetails>() {
    /**
     * selectName returns each name's index here, so the key order must stay in step with the when
     * branches and the mask bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("GTS", "status", "message")

    private val nullableListOfGetPastOrderAdapter: JsonAdapter<List<GetPastOrder>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, GetPastOrder::class.java),
            emptySet(), "getOrders"
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Looked up on the first object with a missing key and then reused. Two threads racing on the
     * first call may each look it up, and the later store is kept.
     */
    @Volatile
    private var constructorRef: Constructor<GetPastOrderDetails>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GetPastOrderDetails").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): GetPastOrderDetails {
        var getOrders: List<GetPastOrder>? = null
        var status: Boolean? = null
        var message: String? = null
        reader.beginObject()
        // Starts with every bit set. A branch clears bit 0, 1 or 2 when its key is read, even if
        // the value is JSON null, so an explicit null counts as present and overrides the default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    getOrders = nullableListOfGetPastOrderAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    status = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Seeing all three keys leaves the mask at ~7. For {"status":true} the mask is -1 and ~2,
        // so bits 0 and 2 stay set, and the defaults path fills getOrders and message.
        return if (mask == 0xfffffff8.toInt()) {
            GetPastOrderDetails(
                getOrders = getOrders,
                status = status,
                message = message
            )
        } else {
            val localConstructor: Constructor<GetPastOrderDetails> = this.constructorRef ?:
            GetPastOrderDetails::class.java.getDeclaredConstructor(List::class.java,
                java.lang.Boolean::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                getOrders,
                status,
                message,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetPastOrderDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GTS")
        this.nullableListOfGetPastOrderAdapter.toJson(writer, value.getOrders)
        writer.name("status")
        this.nullableBooleanAdapter.toJson(writer, value.status)
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
