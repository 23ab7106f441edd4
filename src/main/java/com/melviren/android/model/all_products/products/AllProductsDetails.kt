/*
 * Holds a product list response: the GTS array goes into allProductsArrayList, next to a nullable
 * status flag.
 */
package com.melviren.android.model.all_products.products

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AllProductsDetails (
    @Json(name = "GTS")
    var allProductsArrayList:List<AllProducts>?=null,

    @Json(name = "status")
    var status:Boolean?=null

) : Serializable
