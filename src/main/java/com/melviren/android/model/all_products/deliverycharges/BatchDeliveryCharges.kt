/*
 * Holds the totals of a batch delivery-charge response: a status flag, total distance, delivery
 * charge and task charge, all nullable and defaulting to null.
 */
package com.melviren.android.model.all_products.deliverycharges

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BatchDeliveryCharges(
    @Json(name = "status")
    var status: Boolean? = null,
    @Json(name = "total_distance")
    var total_distance: Float? = null,
    @Json(name = "total_delivery_charge")
    var totalDeliveryCharge: Float? = null,
    @Json(name = "total_task_charge")
    var totalTaskCharge: Float? = null
): Serializable
