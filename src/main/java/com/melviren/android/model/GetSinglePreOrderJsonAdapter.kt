/*
 * Converts JSON objects with the keys message, status and GTS to and from GetSinglePreOrder, where
 * GTS holds a single PreOrderList object rather than a list. fromJson reads the keys in any order
 * and skips unknown ones, marking each key it finds in a bitmask. It then chooses the plain
 * constructor or a cached reflective constructor that receives the mask. toJson emits all three
 * keys in a fixed order using the same field adapters.
 */
package com.melviren.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetSinglePreOrderJsonAdapter(moshi: Moshi) : JsonAdapter<GetSinglePreOrder>() {
    /**
     * selectName returns the position of a matched name in this list, so the indices 0, 1 and 2 in
     * fromJson must stay aligned with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "status", "GTS")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "message")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "status")

    private val nullablePreOrderListAdapter: JsonAdapter<PreOrderList?> =
        moshi.adapter<PreOrderList?>(PreOrderList::class.java, emptySet(), "getPickCategory")

    /**
     * Looked up at most once per adapter in the common case: fromJson copies it into a local,
     * resolves it only when it is null, and stores the result here.
     */
    @Volatile
    private var constructorRef: Constructor<GetSinglePreOrder>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetSinglePreOrder)"
    }
    override fun fromJson(reader: JsonReader): GetSinglePreOrder {
        var localConstructorRef = constructorRef
        var message: String? = null
        var status: Boolean? = null
        var getPickCategory: PreOrderList? = null
        // A bit still set when parsing ends means that key never appeared; reading a key clears
        // its bit even if the value was null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    status = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    getPickCategory = nullablePreOrderListAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // selectName returned -1 for a name not in options, so both the name and its
                    // whole value must be consumed to keep the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, meaning all three keys were read.
        // Because every GetSinglePreOrder parameter defaults to null, a missing key ends up null
        // on either path.
        return if (mask0 == 0xfffffff8.toInt()) {
            GetSinglePreOrder(message, status, getPickCategory)
        } else {
            val localConstructorRef =
                localConstructorRef ?: GetSinglePreOrder::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaObjectType, PreOrderList::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructorRef.newInstance(message, status, getPickCategory, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetSinglePreOrder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All three names are written even when their values are null; whether a null pair appears
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)

        writer.name("status")
        nullableBooleanAdapter.toJson(writer, value_.status)

        writer.name("GTS")
        nullablePreOrderListAdapter.toJson(writer, value_.getPickCategory)

        writer.endObject()
    }
}
