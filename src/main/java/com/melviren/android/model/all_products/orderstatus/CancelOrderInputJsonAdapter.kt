/*
 * Reads and writes CancelOrderInput as JSON with Moshi, mapping order_id, user_id, order_status
 * and comment onto its four string properties through one shared String adapter. fromJson clears a
 * mask bit for each key it reads. It then calls the plain constructor if all four keys appeared,
 * or the reflective default-arguments constructor, cached in constructorRef, if any was missing.
 * Unknown keys are skipped, and toJson always emits the four keys in the same order.
 */
package com.melviren.android.model.all_products.orderstatus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CancelOrderInputJsonAdapter(moshi: Moshi) : JsonAdapter<CancelOrderInput>() {
    /**
     * Each key's index equals its when branch, mask bit and constructor parameter position, so
     * changes here must keep them matched.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order_id", "user_id",
            "order_status", "comment")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "orderid")

    @Volatile
    private var constructorRef: Constructor<CancelOrderInput>? = null

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("CancelOrderInput").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CancelOrderInput {
        // Every bit starts set, meaning use the default until the matching key is read.
        var mask0 = -1
        reader.beginObject()
        var orderid: String? = null
        var userId: String? = null
        var orderStatus: String? = null
        var comment: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    orderid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    orderStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    comment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all four keys are present, mask0 is 0xfffffff0. A body with only order_id and
        // comment gives 0xfffffff6, so user_id and order_status take their defaults through the
        // reflective constructor.
        return if (mask0 == 0xfffffff0.toInt()) {
            CancelOrderInput(
                    orderid = orderid,
                    userId = userId,
                    orderStatus = orderStatus,
                    comment = comment
                )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CancelOrderInput> = this.constructorRef ?:
                    CancelOrderInput::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, String::class.java, Int::class.java,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the parameter order given to getDeclaredConstructor: the four
            // values, then the mask, then null for the marker.
            localConstructor.newInstance(
                    orderid,
                    userId,
                    orderStatus,
                    comment,
                    mask0,
                    null
                )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CancelOrderInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value_.orderid)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("order_status")
        nullableStringAdapter.toJson(writer, value_.orderStatus)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.endObject()
    }
}
