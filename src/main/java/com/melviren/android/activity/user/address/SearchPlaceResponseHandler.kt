/*
 * Turns a fetched place into the chosen address on the map. A place with a zero latitude or
 * longitude is rejected with a toast, and nothing else changes. Otherwise the shared paramsfb
 * bundle in AddUserAddress is filled with the search text, date, time and user details, and logged
 * to both analytics loggers. Then the dialog is dismissed, the place is saved as a recent search,
 * the address is looked up, and the marker and camera are set. The handler reads the prediction at
 * index position, so searchLocationArrayList must still hold that entry when the fetch returns.
 */
package com.melviren.android.activity.user.address

import android.app.Activity
import android.widget.Toast
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.notification.SearchPlaceLocation

internal class SearchPlaceResponseHandler(
    private val addUserAddress: AddUserAddress,
    private val searchAdapter: AddUserAddress.SearchLocationAdapter,
    val position: Int
) :
    Function1<FetchPlaceResponse, Unit> {
    override fun invoke(it: FetchPlaceResponse) {
        // A response without a place is ignored, with no toast and no change to state.
        if (it.place != null) {
            val place = it.place
            // A coordinate of exactly 0.0 counts as missing, so a real place on the equator or the
            // prime meridian is also rejected. Returning here leaves the dialog open and the map
            // unchanged.
            if (place.latLng!!.latitude == 0.0 || place.latLng!!.longitude == 0.0) {
                searchAdapter.showCustomToast(
                    Toast(searchAdapter.mContext),
                    "No Co-ordinate found for this address",
                    searchAdapter.mContext as Activity
                )
                return
            }
            // paramsfb is shared and is not cleared, so each key put here replaces the value left
            // by an earlier search.
            addUserAddress.paramsfb!!.putString(
                "fb_search_string",
                searchAdapter.searchLocationArrayList.get(position).primaryText
            )
            addUserAddress.paramsfb!!.putString("fb_search_type", "Search Location")
            addUserAddress.paramsfb!!.putString(
                "fb_search_address",
                searchAdapter.searchLocationArrayList.get(position).secondaryText
            )
            addUserAddress.paramsfb!!.putString("fb_search_type", "Search Location")
            addUserAddress.paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
            val time = ApiUtils.getCurrentTimeStamp()
            addUserAddress.paramsfb!!.putString("fb_mobile_time", time)
            addUserAddress.paramsfb!!.putString(
                "fb_mobile_user",
                searchAdapter.appPreferences!!.getStr("USERNAME")
            )
            addUserAddress.paramsfb!!.putString(
                "fb_mobile_user_mobile",
                searchAdapter.appPreferences!!.getStr("USERMOBILE")
            )
            // The same filled bundle goes to both loggers under one event name.
            addUserAddress.logger!!.logEvent(
                "fb_mobile_search_location",
                addUserAddress.paramsfb
            )
            addUserAddress.mFirebaseAnalytics!!.logEvent(
                "fb_mobile_search_location",
                addUserAddress.paramsfb
            )
            addUserAddress.dialog!!.dismiss()
            // The recent-search record keeps the prediction's place id and texts, but stores the
            // fetched coordinates as strings.
            addUserAddress.databaseRecentSearchHandler!!.addContact(
                SearchPlaceLocation(
                    searchAdapter.searchLocationArrayList[position].placeId,
                    searchAdapter.searchLocationArrayList[position].primaryText,
                    searchAdapter.searchLocationArrayList[position].secondaryText,
                    place.latLng!!.latitude.toString(),
                    place.latLng!!.longitude.toString()
                )
            )
            // The address is looked up from the fetched coordinates, not from the prediction text.
            addUserAddress.getAddressFromLocation(place.latLng!!.latitude, place.latLng!!.longitude)
            val cameraPosition: CameraPosition = CameraPosition.Builder()
                .target(LatLng(place.latLng!!.latitude, place.latLng!!.longitude))
                .zoom(18.0f).build() // Creates a CameraPosition from the
            // builder


            addUserAddress.userMarker = MarkerOptions()
            // This only builds MarkerOptions and stores them on AddUserAddress; nothing in this
            // handler adds the marker to mMap.
            addUserAddress.userMarker!!.position(
                LatLng(
                    place.latLng!!.latitude,
                    place.latLng!!.longitude
                )
            )
            addUserAddress.userMarker!!.title(
                "My Current Location " + searchAdapter.searchLocationArrayList[position].primaryText
            )

            // moveCamera jumps straight to zoom 18 with no animation, before initCameraIdle is
            // called.
            addUserAddress.mMap!!.moveCamera(
                CameraUpdateFactory
                    .newCameraPosition(cameraPosition)
            )
            addUserAddress.initCameraIdle()

        }
    }
}
