/*
 * Reads and writes AllProductsDetails as a JSON object with the keys GTS and status, handing each
 * value to a delegate adapter taken from Moshi. fromJson records in a bit mask which keys
 * appeared. If a key is missing, it builds the object through the class's defaults constructor,
 * found by reflection. toJson always names both keys.
 */
package com.melviren.android.model.all_products.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kotlin.collections.emptySet

class AllProductsDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AllProductsDetails>() {
    /**
     * The when branches in fromJson depend on this order: selectName returns 0 for GTS and 1 for
     * status.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("GTS", "status")

    private val nullableListOfAllProductsAdapter: JsonAdapter<List<AllProducts>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AllProducts::class.java),
            emptySet(), "allProductsArrayList")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<AllProductsDetails>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AllProductsDetails)"

    override fun fromJson(reader: JsonReader): AllProductsDetails {
        var allProductsArrayList: List<AllProducts>? = null
        var status: Boolean? = null
        // All bits start set. Reading GTS clears bit 0 and reading status clears bit 1, so reading
        // both leaves 0xfffffffc.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    allProductsArrayList = nullableListOfAllProductsAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    status = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields were read; otherwise the defaults constructor fills in the missing ones
        if (mask0 == 0xfffffffc.toInt()) {
            return AllProductsDetails(allProductsArrayList,
                    status)
        }
        // A bit that is still set tells this constructor to use that parameter's default. For
        // example, if only status appears, the mask is -3, so allProductsArrayList takes its
        // default null.
        val localConstructor: Constructor<AllProductsDetails> = this.constructorRef
                ?: AllProductsDetails::class.java.getDeclaredConstructor(
                    List::class.java,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        return localConstructor.newInstance(allProductsArrayList,
                status,
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value_: AllProductsDetails?) {
        if (value_ == null) {
            // A null value throws rather than being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GTS")
        nullableListOfAllProductsAdapter.toJson(writer, value_.allProductsArrayList)
        writer.name("status")
        nullableBooleanAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
