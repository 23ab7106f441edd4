package com.melviren.android.model.all_products.products

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Response for the combo products details
 */
@JsonClass(generateAdapter = true)
data class AllSingleComboProductsDetails(

        @Json(name ="GTS")
        var comboProducts: ComboProducts? = null,

        @Json(name = "status")
        var status: Boolean? = null

) : Serializable
