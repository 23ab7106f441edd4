/*
 * Maps JSON objects with the keys "status", "message" and "GTS" to and from GetNearByDetails; here
 * "GTS" holds a single GetNearBy object read through its own adapter. Reading uses the same mask
 * scheme as the other details adapter, with three bits instead of four. Writing names the three
 * keys in a fixed order.
 */
package com.melviren.android.model.all_products.nearby_api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetNearByDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<GetNearByDetails>() {

    /**
     * Positions 0 to 2 in this list match the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "GTS")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableGetNearByAdapter: JsonAdapter<GetNearBy?> = moshi.adapter(GetNearBy::class.java, emptySet(), "getNearByArrayList")

    @Volatile
    private var constructorRef: Constructor<GetNearByDetails>? = null

    /**
     * 38 = 21 prefix characters + 16 for the class name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("GetNearByDetails").append(')')
    }

    override fun fromJson(reader: JsonReader): GetNearByDetails {
        var status: Boolean? = null
        var message: String? = null
        var getNearByArrayList: GetNearBy? = null
        // Bits 0, 1 and 2 are cleared for status, message and GTS in that order.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole values, so extra fields
                    // in the input do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    getNearByArrayList = nullableGetNearByAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is all ones with the low three bits cleared, so every key was present. If
        // only "message" is missing, the mask is 0xfffffffa and the reflective path runs.
        if (mask == 0xfffffff8.toInt()) {
            return GetNearByDetails(
                status = status,
                message = message,
                getNearByArrayList = getNearByArrayList
            )
        } else {
            var localConstructor = constructorRef
            // The lookup runs only while nothing is cached; two threads arriving together may both
            // look it up and store equivalent constructors.
            if (localConstructor == null) {
                localConstructor = GetNearByDetails::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, String::class.java, GetNearBy::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                status,
                message,
                getNearByArrayList,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetNearByDetails?) {
        // Null input is rejected here; an adapter wrapped with nullSafe() handles null before this
        // method is reached.
        if (value ==  null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names are written even for null properties; the writer's serializeNulls setting decides
        // whether those pairs reach the output.
        writer.beginObject()
        writer.name("status")
        nullableBooleanAdapter.toJson(writer, value.status)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)

        writer.name("GTS")
        nullableGetNearByAdapter.toJson(writer, value.getNearByArrayList)

        writer.endObject()
    }
}
