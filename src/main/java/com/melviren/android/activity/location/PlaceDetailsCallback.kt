/*
 * Handles the fetched place for the search row at position in the adapter's mData. When both
 * coordinates are nonzero, it logs a search event with the row's text, user and time, and saves
 * the row to recent searches. It then opens LocationConfirmScreen with the text and coordinates
 * and finishes SelectLocation with a slide animation. A zero latitude or longitude only shows a
 * toast, and a null place does nothing.
 */
package com.melviren.android.activity.location

import android.content.Intent
import android.widget.Toast
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.melviren.android.R
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.location.SearchLocation
import com.melviren.android.model.notification.SearchPlaceLocation

internal class PlaceDetailsCallback(private val selectLocation: SelectLocation,
                                    private val adapter: SelectLocation.GetLocationAddressAdapter,
                                    private val position: Int) : Function1<FetchPlaceResponse, Unit> {
    override fun invoke(response: FetchPlaceResponse) {
        val place = response.place
        if (place != null) {
            // A coordinate of exactly 0.0 on either axis counts as missing, so latitude 0.0 with
            // longitude 12.5 still ends in the toast.
            if (place.latLng!!.latitude == 0.0 || place.latLng!!.longitude == 0.0) {
                val mToast = Toast(selectLocation)
                adapter.showCustomToast(mToast, "No Co-ordinate found for this address", selectLocation)
            } else {
                // paramsfb is a bundle held by SelectLocation, so each putString replaces any
                // value left under the same key by an earlier search.
                selectLocation.paramsfb!!.putString("fb_search_string", (adapter.mData[position] as SearchLocation).primaryText)
                selectLocation.paramsfb!!.putString("fb_search_type", "Search Location")
                selectLocation.paramsfb!!.putString("fb_search_address", (adapter.mData[position] as SearchLocation).secondaryText)
                selectLocation.paramsfb!!.putString("fb_search_type", "Search Location")
                selectLocation.paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                selectLocation.paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                selectLocation.paramsfb!!.putString("fb_mobile_user", adapter.appPreferences!!.getStr("USERNAME"))
                selectLocation.paramsfb!!.putString("fb_mobile_user_mobile", adapter.appPreferences!!.getStr("USERMOBILE"))
                // The same bundle is sent under the same event name to both the logger and
                // Firebase Analytics.
                selectLocation.logger!!.logEvent("fb_mobile_search_location", selectLocation.paramsfb)
                selectLocation.mFirebaseAnalytics!!.logEvent("fb_mobile_search_location", selectLocation.paramsfb)
                selectLocation.databaseRecentSearchHandler!!.addContact(SearchPlaceLocation(
                        (adapter.mData[position] as SearchLocation).placeId,
                        (adapter.mData[position] as SearchLocation).primaryText,
                        (adapter.mData[position] as SearchLocation).secondaryText,
                        place.latLng!!.latitude.toString(),
                        place.latLng!!.longitude.toString()))
                // Coordinates travel as strings made by Double.toString, the same form stored in
                // the recent-search record above.
                selectLocation.startActivity(Intent(selectLocation, LocationConfirmScreen::class.java)
                        .putExtra("primaryText", (adapter.mData[position] as SearchLocation).primaryText)
                        .putExtra("secondaryText", (adapter.mData[position] as SearchLocation).secondaryText)
                        .putExtra("latitude", place.latLng!!.latitude.toString())
                        .putExtra("longitude", place.latLng!!.longitude.toString()))
                // Finishing after starting the confirm screen removes the search screen from the
                // back stack, and the transition call right after sets the slide animation for
                // this switch.
                selectLocation.finish()
                selectLocation.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }
    }
}
