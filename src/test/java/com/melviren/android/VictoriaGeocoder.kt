package com.melviren.android

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/**
 * The platform Geocoder the Places and location stand-ins and the screens ask, knowing one place
 * (Robolectric's own finds nothing): Victoria Market, by name or by its position.
 */
@Implements(Geocoder::class)
class VictoriaGeocoder {
    /**
     * These are the same coordinates logIn stores and addAddress uses by default.
     */
    private val market = Address(Locale.UK).apply {
        featureName = "Victoria Market"
        setAddressLine(0, "Victoria Market, Market Street, Victoria, Seychelles")
        latitude = -4.6191
        longitude = 55.4513
        locality = "Victoria"
        countryName = "Seychelles"
    }

    /**
     * The name is matched on "market" regardless of case. Any other name gives an empty list,
     * never an error; max is not used.
     */
    @Implementation
    fun getFromLocationName(name: String, max: Int, listener: Geocoder.GeocodeListener) =
        listener.onGeocode(if (name.contains("market", ignoreCase = true)) listOf(market) else emptyList())

    /**
     * Any position resolves to the market.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, max: Int, listener: Geocoder.GeocodeListener) =
        listener.onGeocode(listOf(market))

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, max: Int): List<Address> = listOf(market)

    /**
     * Static, like Geocoder.isPresent. Returning true lets callers that check for a geocoder go on
     * and use this one.
     */
    companion object {
        @JvmStatic
        @Implementation
        fun isPresent() = true
    }
}
