package com.melviren.android.model.all_products.products

import java.io.Serializable

/**
 * A price variation of a search result row, named by its id.
 */
data class RecipePriceVariation(var id: Int? = null) : Serializable
