/*
 * Converts ProductPriceVariation to and from a JSON object with Moshi. Reading dispatches each
 * known key to a nullable delegate and builds the class with all seven values at once. No mask is
 * kept because a missing key leaves null, the same as each parameter's default. Writing emits the
 * same seven keys in a fixed order. incrementalUnit is neither read nor written, so it is null
 * after fromJson.
 */
package com.melviren.android.model.all_products.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductPriceVariationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductPriceVariation>() {
    /**
     * The position of each name is the index that the when branches in fromJson match on, so
     * reordering one requires reordering the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "product_variation_id",
        "product_variation_name",
        "product_variation_unit_name",
        "product_price",
        "product_price_without_vat",
        "purchasing_amount",
        "demo_product_price"
    )

    /**
     * Only product_variation_id uses the Int adapter; the string adapter serves the two name keys,
     * and the Float adapter serves all four price keys.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "productVariationId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "productVariationName")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "productPrice")

    /**
     * 43 is exactly the length of "GeneratedJsonAdapter(ProductPriceVariation)": 21 + 21 + 1.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ProductPriceVariation").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductPriceVariation {
        // Each local starts at null, which matches the constructor defaults, so an absent key and
        // an explicit JSON null give the same result.
        var productVariationId: Int? = null
        var productVariationName: String? = null
        var productVariationUnitName: String? = null
        var productPrice: Float? = null
        var productPriceWithoutVat: Float? = null
        var purchasingAmount: Float? = null
        var demoProductPrice: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown key and its value are skipped so the next hasNext and selectName
                    // start at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> productVariationId = nullableIntAdapter.fromJson(reader)
                1 -> productVariationName = nullableStringAdapter.fromJson(reader)
                2 -> productVariationUnitName = nullableStringAdapter.fromJson(reader)
                3 -> productPrice = nullableFloatAdapter.fromJson(reader)
                4 -> productPriceWithoutVat = nullableFloatAdapter.fromJson(reader)
                5 -> purchasingAmount = nullableFloatAdapter.fromJson(reader)
                6 -> demoProductPrice = nullableFloatAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The constructor is always called directly with all seven arguments, so no reflection or
        // defaults path is needed.
        return ProductPriceVariation(
            productVariationId = productVariationId,
            productVariationName = productVariationName,
            productVariationUnitName = productVariationUnitName,
            productPrice = productPrice,
            product_price_without_vat = productPriceWithoutVat,
            purchasingAmount = purchasingAmount,
            demoProductPrice = demoProductPrice
        )
    }

    /**
     * A null root value throws; callers that need to write null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ProductPriceVariation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // incrementalUnit is not written, so a write-then-read round trip drops it.
        writer.name("product_variation_id")
        nullableIntAdapter.toJson(writer, value_.productVariationId)
        writer.name("product_variation_name")
        nullableStringAdapter.toJson(writer, value_.productVariationName)
        writer.name("product_variation_unit_name")
        nullableStringAdapter.toJson(writer, value_.productVariationUnitName)
        writer.name("product_price")
        nullableFloatAdapter.toJson(writer, value_.productPrice)
        writer.name("product_price_without_vat")
        nullableFloatAdapter.toJson(writer, value_.product_price_without_vat)
        writer.name("purchasing_amount")
        nullableFloatAdapter.toJson(writer, value_.purchasingAmount)
        writer.name("demo_product_price")
        nullableFloatAdapter.toJson(writer, value_.demoProductPrice)
        writer.endObject()
    }
}
