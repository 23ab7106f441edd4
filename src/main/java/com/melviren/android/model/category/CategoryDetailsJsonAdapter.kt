/*
 * Converts between a JSON object and CategoryDetails using Moshi's streaming reader and writer.
 * Reading matches the GTS and status keys against an options table, decodes each value with a
 * nested adapter taken from the Moshi instance, and records in a bitmask which keys appeared. If
 * both keys appeared, the primary constructor is called directly. Otherwise the Kotlin defaults
 * constructor is found by reflection, cached, and given the mask so that missing properties take
 * their declared defaults. Writing always emits both keys in a fixed order.
 */
package com.melviren.android.model.category

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryDetails>() {
    /**
     * Index order here must match the when branches in fromJson, where 0 is GTS and 1 is status.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("GTS", "status")

    private val categoryArrayListAdapter: JsonAdapter<List<HomeCategory>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, HomeCategory::class.java),
            emptySet(), "categoryArrayList")

    private val statusAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<CategoryDetails>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CategoryDetails").append(')')
    }

    override fun fromJson(reader: JsonReader): CategoryDetails {
        return reader.run {
            beginObject()
            var categoryArrayList: List<HomeCategory>? = null
            var status: Boolean? = null
            // All bits start set and each key read clears its bit, so a bit still set afterwards
            // marks a property absent from the JSON; a key whose value is JSON null still clears
            // its bit and passes null explicitly.
            var mask0 = -1
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        categoryArrayList = categoryArrayListAdapter.fromJson(this)
                        mask0 = mask0 and 0x0000_0001.inv()
                    }
                    1 -> {
                        status = statusAdapter.fromJson(this)
                        mask0 = mask0 and 0x0000_0002.inv()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // Both low bits cleared means both keys were present: -1 and ~1 and ~2 gives
            // 0xfffffffc, so no defaults are needed. With only status present the mask is
            // 0xfffffffd, and the else branch runs with bit 0 still set.
            if (mask0 == 0xfffffffc.toInt()) {
                return@run CategoryDetails(
                    categoryArrayList = categoryArrayList,
                    status = status
                )
            } else {
                // The handle is stored in the volatile field so later calls skip the reflective
                // lookup; its parameter list is the two properties, the int mask and the marker
                // type that the Kotlin defaults constructor takes.
                val constructorRef = this@CategoryDetailsJsonAdapter.constructorRef ?:
                        CategoryDetails::class.java.getDeclaredConstructor(List::class.java,
                        Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this@CategoryDetailsJsonAdapter.constructorRef = it }
                // The trailing null fills the marker parameter, and each set mask bit makes the
                // constructor substitute the declared default, null, for that property.
                return@run constructorRef.newInstance(categoryArrayList, status, mask0, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: CategoryDetails?) {
        // Null input is rejected here, so callers that need nullable values must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("GTS")
            categoryArrayListAdapter.toJson(this, value_.categoryArrayList)
            name("status")
            statusAdapter.toJson(this, value_.status)
            endObject()
        }
    }
}
