package com.melviren.android.model.all_products.products

import java.io.Serializable

/**
 * One opening time of a product, as "time::day".
 */
data class ProductOpeningHour(var openingTime: String? = null) : Serializable
