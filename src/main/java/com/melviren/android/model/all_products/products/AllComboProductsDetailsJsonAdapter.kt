/*
 * Converts between JSON objects and AllComboProductsDetails for Moshi. fromJson reads status
 * through a Boolean adapter and the GTS array through a List<ComboProducts> adapter. It tracks the
 * keys it has seen in a bit mask and skips unknown keys. With both keys present it calls the
 * normal constructor; otherwise it passes the mask to a cached default-argument constructor.
 * toJson writes status, then GTS.
 */
package com.melviren.android.model.all_products.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("RedundantVisibilityModifier")
class AllComboProductsDetailsJsonAdapter(moshi: Moshi) :
     JsonAdapter<AllComboProductsDetails>() {
    /**
     * Index 0 is status and index 1 is GTS, matching the when branches below; GTS fills
     * comboProducts.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "GTS")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, setOf(),
         "status")

    /**
     * Built for List<ComboProducts>, so Moshi resolves the ComboProducts element adapter when this
     * field is initialised.
     */
    private val nullableListOfComboProductsAdapter: JsonAdapter<List<ComboProducts>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ComboProducts::class.java), setOf(),
                 "comboProducts")

    @Volatile
    private var constructorRef: Constructor<AllComboProductsDetails>? = null

     override fun fromJson(reader: JsonReader): AllComboProductsDetails {
         var status: Boolean? = null
         var comboProducts: List<ComboProducts>? = null
        // A cleared bit 0 means status was read and a cleared bit 1 means GTS was read; any bit
        // left set selects that property's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> {
                     status = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                 1 -> {
                     comboProducts = nullableListOfComboProductsAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys appeared; {"status":true} alone leaves
        // mask0 = -2, so the else branch runs and comboProducts gets its null default.
        if (mask0 == -4) {
            return AllComboProductsDetails(
                     status,
                     comboProducts
            )
        } else {
            // The reflective lookup happens once and is stored in constructorRef for later reads.
            val localConstructor: Constructor<AllComboProductsDetails> = this.constructorRef ?:
                    AllComboProductsDetails::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                     this.constructorRef = it }
            return localConstructor.newInstance( status, comboProducts, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AllComboProductsDetails?) {
        if (value_ == null) {
            // A null value is rejected here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableBooleanAdapter.toJson(writer, value_.status)
        writer.name("GTS")
        nullableListOfComboProductsAdapter.toJson(writer, value_.comboProducts)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "AllComboProductsDetails" + ")"
    }
}
