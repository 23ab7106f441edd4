/*
 * Converts JSON objects with the keys "status", "count", "message" and "GTS" to and from
 * GetNearByDetails1 for Moshi, with "GTS" holding getNearByArrayList. fromJson reads the keys in
 * any order and records in a bit mask which ones appeared. If every key appeared, it calls the
 * plain constructor. Otherwise it calls the Kotlin defaults constructor, found by reflection and
 * cached in constructorRef. toJson names the four keys in a fixed order.
 */
package com.melviren.android.model.all_products.nearby_api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetNearByDetails1JsonAdapter(moshi: Moshi) : JsonAdapter<GetNearByDetails1>() {

    /**
     * The index of each name here is the number selectName returns, so reordering these strings
     * means reordering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "count", "message", "GTS")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableListOfGetNearBy1Adapter: JsonAdapter<List<GetNearBy1>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GetNearBy1::class.java), emptySet(), "getNearByArrayList")

    @Volatile
    private var constructorRef: Constructor<GetNearByDetails1>? = null

    /**
     * A capacity of 39 is the exact length: 21 characters of prefix, 17 of class name and 1
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("GetNearByDetails1").append(')')
    }

    override fun fromJson(reader: JsonReader): GetNearByDetails1 {
        var status: Boolean? = null
        var count: Boolean? = null
        var message: String? = null
        var getNearByArrayList: List<GetNearBy1>? = null
        // Every bit starts set, and each key found clears its own bit, from bit 0 for status to
        // bit 3 for GTS. A key that holds a JSON null still clears its bit, so the null is kept
        // rather than replaced by a default.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    count = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    getNearByArrayList = nullableListOfGetNearBy1Adapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // This is equal only when bits 0 to 3 are all cleared, meaning every key appeared.
        // Example: with just "status" and "GTS" the mask is 0xfffffff6, bits 1 and 2 stay set, and
        // the else branch runs.
        if (mask == 0xfffffff0.toInt()) {
            return GetNearByDetails1(
                status = status,
                count = count,
                message = message,
                getNearByArrayList = getNearByArrayList
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameters are the four properties, then the int mask whose set bits tell
                // Kotlin's defaults constructor which parameters get their declared defaults, then
                // the marker type, for which null is passed.
                localConstructor = GetNearByDetails1::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(
            status,
            count,
            message,
            getNearByArrayList,
                mask,
                null
        )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetNearByDetails1?) {
        if (value ==  null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        nullableBooleanAdapter.toJson(writer, value.status)

        writer.name("count")
        nullableBooleanAdapter.toJson(writer, value.count)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)

        writer.name("GTS")
        nullableListOfGetNearBy1Adapter.toJson(writer, value.getNearByArrayList)

        writer.endObject()
    }
}
