/*
 * Holds one product entry of a PlacePreOrder: nullable id, variation_id and quantity, each
 * defaulting to null, mapped by Moshi and Java-serializable.
 */
package com.melviren.android.model.all_products.placeorder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Products(

    @Json(name = "id")
    var id: Int? = null,
    @Json(name = "variation_id")
    var variationId: Int? = null,
    @Json(name = "quantity")
    var quantity: Int? = null

): Serializable {

}
