/*
 * Describes one product as read from JSON. Moshi maps each snake_case key to a nullable property
 * through its @Json name, and every constructor parameter defaults to null, so any key may be
 * missing. Category, service and the price, addon and beverage lists use their own model types.
 * The class declares Serializable, so an instance can go through Java serialization.
 */
package com.melviren.android.model.all_products.products

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

/**
 * generateAdapter = true makes Moshi use a generated adapter class rather than reflection; note
 * that the key pre_order_id lands in preorderShopId.
 */
@JsonClass(generateAdapter = true)
data class AllProducts(
    @Json(name = "product_id")
    var productId: Int? = null,
    @Json(name = "product_name")
    var productName: String? = null,
    @Json(name = "product_image")
    var productImage: String? = null,
    @Json(name = "combo_status")
    var comboStatus: Int? = null,
    @Json(name = "product_type")
    var productType: Int? = null,
    @Json(name = "product_description")
    var productDescription: String? = null,
    @Json(name = "product_recommended")
    var productRecommended: Int? = null,
    @Json(name = "pre_order_id")
    var preorderShopId: Int? = null,
    @Json(name = "shop_id")
    var shopId: Int? = null,
    @Json(name = "shop_name")
    var shopName: String? = null,
    @Json(name = "category")
    var category: Category? = null,
    @Json(name = "service")
    var service: Service? = null,
    @Json(name = "product_price")
    var priceVariation: List<ProductPriceVariation>? = null,
    @Json(name = "product_status")
    var productStatus: Int? = null,
    @Json(name = "product_disable")
    var productDisable: Int? = null,
    @Json(name = "product_message")
    var productMessage: String? = null,
    @Json(name = "product_addon")
    var addonContent: List<AddonsPriceVariation>? = null,
    @Json(name = "product_beverage")
    var beverageContent: List<BeveragePriceVariation>? = null
) : Serializable {
    // Read by the search list's rows; AllProductsJsonAdapter fills none of them, so they stay null.
    var quantity: Int? = null
    /**
     * Like quantity, these are declared in the body rather than the constructor, so the data class
     * equals, hashCode, toString and copy ignore them.
     */
    var recipePriceVariation: List<RecipePriceVariation>? = null
    var productOpeningHour: List<ProductOpeningHour>? = null
    var productClosingHour: List<ProductClosingHour>? = null
}
