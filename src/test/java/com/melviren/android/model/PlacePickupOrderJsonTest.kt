package com.melviren.android.model

import com.melviren.android.model.all_products.placeorder.Location
import com.melviren.android.model.all_products.placeorder.PlacePickupOrder
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Test

class PlacePickupOrderJsonTest {

    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    @Test
    fun pickupAndDropPointsGoOutAsLocationObjects() {
        val order = PlacePickupOrder(
            userId = 5,
            pickupLocation = Location(12, "Shop", "1 Main St", "9876543210", "11.1", "77.2"),
            deliveryLocation = Location(3, "Home", "2 Side St", "9123456780", "11.3", "77.4"))

        val json = moshi.adapter(PlacePickupOrder::class.java).toJson(order)

        assertEquals(true, json.contains(""""pickup_location":{"id":12,"name":"Shop","address":"1 Main St","mobile_number":"9876543210","latitude":"11.1","longitude":"77.2"}"""))
        assertEquals(order, moshi.adapter(PlacePickupOrder::class.java).fromJson(json))
    }
}
