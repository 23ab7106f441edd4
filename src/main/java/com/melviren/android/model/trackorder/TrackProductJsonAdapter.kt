/*
 * Converts TrackProduct to and from JSON objects with Moshi, handing each value to a nullable
 * adapter for its type. Reading fills local variables and clears one mask bit for each key it
 * sees. The mask then picks either the plain constructor or one found by reflection, which applies
 * defaults for absent keys. Writing emits all eight keys in a fixed order.
 */
package com.melviren.android.model.trackorder

import com.melviren.android.model.checkout.SelectedBeverges
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrackProductJsonAdapter(moshi: Moshi) : JsonAdapter<TrackProduct>() {
    /**
     * selectName returns a key's index in this list, and fromJson clears bit 1 shl index for that
     * key, so the order here must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product_id", "product_name",
            "product_price", "product_price_without_vat", "product_variation_name", "quantity",
            "addon", "beverages")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "product_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "product_name")

    /**
     * Shared by product_price and product_price_without_vat.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "product_price")

    private val nullableListOfTrackAddonAdapter: JsonAdapter<List<TrackAddon>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TrackAddon::class.java),
                    emptySet(), "addon")

    private val nullableListOfSelectedBevergesAdapter: JsonAdapter<List<SelectedBeverges>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SelectedBeverges::class.java),
                    emptySet(), "beverages")

    @Volatile
    private var constructorRef: Constructor<TrackProduct>? = null

    override fun toString(): String {
        // 34 is 21 characters of prefix, plus 12 for the type name, plus 1 for the closing
        // parenthesis.
        return StringBuilder(34)
                .append("GeneratedJsonAdapter(").append("TrackProduct").append(')')
                .toString()
    }

    override fun fromJson(reader: JsonReader): TrackProduct {
        var product_id: Int? = null
        var product_name: String? = null
        var product_price: Float? = null
        var product_price_without_vat: Float? = null
        var product_variation_name: String? = null
        var quantity: Int? = null
        var addon: List<TrackAddon>? = null
        var beverages: List<SelectedBeverges>? = null
        // All bits start set, and each recognised key clears its own bit; a repeated key keeps the
        // later value. An explicit JSON null still clears the bit, so that property gets null
        // rather than its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed together with their whole values, so the loop
                    // resumes at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    product_id = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    product_name = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }
                2 -> {
                    product_price = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0004.inv()
                }
                3 -> {
                    product_price_without_vat = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0008.inv()
                }
                4 -> {
                    product_variation_name = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0010.inv()
                }
                5 -> {
                    quantity = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0020.inv()
                }
                6 -> {
                    addon = this.nullableListOfTrackAddonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0040.inv()
                }
                7 -> {
                    beverages = this.nullableListOfSelectedBevergesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0080.inv()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with the low eight bits cleared, which holds only when every key appeared.
        // Example: a body with only product_id and quantity gives -1 and ~1 = -2, then -2 and
        // ~0x20 = -34, so the reflective branch runs.
        return if (mask0 == -256) {
            TrackProduct(product_id, product_name, product_price, product_price_without_vat,
                    product_variation_name, quantity, addon, beverages)
        } else {
            // Kotlin's default-arguments constructor takes the eight values, the mask and a
            // marker, and uses the declared default for each parameter whose bit is still set; the
            // trailing null fills the marker slot.
            val localConstructor: Constructor<TrackProduct>? = this.constructorRef
                    ?: TrackProduct::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, Float::class.javaObjectType, Float::class.javaObjectType,
                    String::class.java, Int::class.javaObjectType, List::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            localConstructor!!.newInstance(product_id, product_name, product_price,
                    product_price_without_vat, product_variation_name, quantity, addon, beverages,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TrackProduct?) {
        // A null TrackProduct is rejected, but null properties are still written by name through
        // the nullable adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_id")
        this.nullableIntAdapter.toJson(writer, value_.product_id)
        writer.name("product_name")
        this.nullableStringAdapter.toJson(writer, value_.product_name)
        writer.name("product_price")
        this.nullableFloatAdapter.toJson(writer, value_.product_price)
        writer.name("product_price_without_vat")
        this.nullableFloatAdapter.toJson(writer, value_.product_price_without_vat)
        writer.name("product_variation_name")
        this.nullableStringAdapter.toJson(writer, value_.product_variation_name)
        writer.name("quantity")
        this.nullableIntAdapter.toJson(writer, value_.quantity)
        writer.name("addon")
        this.nullableListOfTrackAddonAdapter.toJson(writer, value_.addon)
        writer.name("beverages")
        this.nullableListOfSelectedBevergesAdapter.toJson(writer, value_.beverages)
        writer.endObject()
    }
}
