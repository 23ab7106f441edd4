/*
 * Converts JSON objects with the keys message, status and GTS to and from GetPreOrder, reading GTS
 * as a list of PreOrderList. fromJson accepts the keys in any order and records which ones
 * appeared in a bitmask. It then builds the object through the plain constructor when all three
 * keys were read, or otherwise through a reflectively found constructor that takes the mask.
 * toJson writes the same three keys back, and the three field adapters are fetched once from Moshi
 * and reused on every call.
 */
package com.melviren.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetPreOrderJsonAdapter(moshi: Moshi) : JsonAdapter<GetPreOrder>() {
    /**
     * The index order here is what selectName returns, and the when branches in fromJson depend on
     * it: 0 is message, 1 is status and 2 is GTS.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "status", "GTS")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "message")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "status")

    private val nullableListOfPreOrderListAdapter: JsonAdapter<List<PreOrderList>?> =
        moshi.adapter<List<PreOrderList>?>(Types.newParameterizedType(List::class.java,
            PreOrderList::class.java), emptySet(), "getPickCategory")

    /**
     * Filled on the first parse that misses a key, then reused; threads racing here may each
     * resolve the constructor, and the last write stays.
     */
    @Volatile
    private var constructorRef: Constructor<GetPreOrder>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetPreOrder)"
    }
    override fun fromJson(reader: JsonReader): GetPreOrder {
        var localConstructorRef = constructorRef
        var message: String? = null
        var status: Boolean? = null
        var getPickCategory: List<PreOrderList>? = null
        // Every bit starts set and each key read clears its own bit, so a bit still set marks a
        // parameter left to its default; an explicit JSON null still clears the bit, and a
        // repeated key just overwrites the earlier value.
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
                    getPickCategory = nullableListOfPreOrderListAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, with only message and GTS read, -1 and ~1 and ~4 gives 0xFFFFFFFA, not
        // 0xFFFFFFF8, so the status bit stays set and the mask constructor fills in its default.
        return if (mask0 == 0xfffffff8.toInt()) {
            GetPreOrder(message, status, getPickCategory)
        } else {
            val localConstructorRef =
                localConstructorRef ?: GetPreOrder::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructorRef.newInstance(message, status, getPickCategory, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetPreOrder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)

        writer.name("status")
        nullableBooleanAdapter.toJson(writer, value_.status)

        writer.name("GTS")
        nullableListOfPreOrderListAdapter.toJson(writer, value_.getPickCategory)

        writer.endObject()
    }
}
