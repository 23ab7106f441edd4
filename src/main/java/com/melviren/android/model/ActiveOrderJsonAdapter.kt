/*
 * Converts between JSON objects and ActiveOrder using Moshi's streaming API. It reads the keys
 * order_string and order_id and skips any others. fromJson clears one bit per key seen. If both
 * keys appeared it calls the constructor directly; otherwise it uses a cached reflective defaults
 * constructor so that missing keys take ActiveOrder's defaults. toJson writes both keys in table
 * order.
 */
package com.melviren.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActiveOrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActiveOrder>() {
    /**
     * Index 0 is order_string and index 1 is order_id; the when branches and mask bits follow this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order_string",
        "order_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "order_string")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "order_id")

    @Volatile
    private var constructorRef: Constructor<ActiveOrder>? = null

    /**
     * The capacity of 33 is the exact length: 21 characters for "GeneratedJsonAdapter(", 11 for
     * "ActiveOrder" and 1 for ")".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ActiveOrder").append(')')
    }

    override fun fromJson(reader: JsonReader): ActiveOrder? {
        var order_string: String? = null
        var order_id: Int? = null
        // A cleared bit marks a field that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    order_string = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    order_id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // With bits 0 and 1 both cleared, -1 becomes binary ...11100, which is -4. If only
        // order_id arrived, mask0 is -3 and the defaults path runs.
        if (mask0 == -4) {
            return ActiveOrder(
                order_string,
                order_id)
        }
        // Some fields were missing: use the synthetic defaults constructor
        val localConstructor: Constructor<ActiveOrder> = this.constructorRef
            ?: ActiveOrder::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // A bit that is still set makes the synthetic constructor use that property's default,
        // which ActiveOrder declares as null, so a missing key ends up the same as a JSON null.
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            order_string,
            order_id,
            mask0,
            null)
    }

    override fun toJson(writer: JsonWriter, value_: ActiveOrder?) {
        // Accepts non-null values only; writing null goes through the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_string")
        nullableStringAdapter.toJson(writer, value_.order_string)

        writer.name("order_id")
        nullableIntAdapter.toJson(writer, value_.order_id)

        writer.endObject()
    }
}
