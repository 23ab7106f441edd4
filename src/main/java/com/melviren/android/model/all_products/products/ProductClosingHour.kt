package com.melviren.android.model.all_products.products

import java.io.Serializable

/**
 * One closing time of a product, as "time::day".
 */
data class ProductClosingHour(var closingTime: String? = null) : Serializable
