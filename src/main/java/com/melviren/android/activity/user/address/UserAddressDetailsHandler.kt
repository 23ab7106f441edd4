/*
 * Fills the add-address screen from a fetched address response, acting as a one-argument function
 * applied to that response. It scans the address list for entries whose id matches the given
 * addressId. For each match it copies every non-empty text field into the host's view binding and
 * highlights one of the three title buttons. It then settles the host's shared latitude and
 * longitude, asks the host to resolve an address for them, rebuilds the user marker, moves the map
 * camera, sets a preference flag and starts camera-idle handling. Nothing happens for a null
 * response, an empty list or an id with no match.
 */
package com.melviren.android.activity.user.address

import android.view.View

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.melviren.android.R
import com.melviren.android.model.user.address.GetUserAddressDetails

/**
 * Holds the id to look for and the activity whose binding, map, coordinates and preferences this
 * handler changes; it keeps no state of its own between calls.
 */
internal class UserAddressDetailsHandler(
    private val addressId: String, private val host: AddUserAddress
) : Function1<GetUserAddressDetails?, Unit> {
    override fun invoke(details: GetUserAddressDetails?) {
        if (details != null) {
            // A null response is ignored, but a non-null one must carry a list, because the !!
            // throws NullPointerException when userAddressArrayList is null.
            val userAddressArrayList = details.userAddressArrayList!!
            if (userAddressArrayList.isNotEmpty()) {
                // The loop does not stop at the first match. If two entries share the id, each one
                // reapplies all the updates below, so the last match's values win, and the marker
                // and camera are rebuilt once per match.
                for (i in 0..userAddressArrayList.size - 1) {
                    // The id is converted to text and compared exactly and case-sensitively, so a
                    // numeric id of 42 matches an addressId of "42".
                    if (userAddressArrayList[i].addressId.toString().equals(addressId)) {
                        // Each field below is written only when it is present and not empty. A
                        // blank server value leaves whatever the view already showed rather than
                        // clearing it.
                        if (userAddressArrayList[i].address != null && !userAddressArrayList[i].address.equals(
                                ""
                            )
                        ) {
                            host.activityAddAddressBinding.secondaryText.setText(
                                userAddressArrayList[i].address
                            )
                        }
                        if (userAddressArrayList[i].user_alternate_number != null && !userAddressArrayList[i].user_alternate_number.equals(
                                ""
                            )
                        ) {
                            // replace removes every occurrence of "+248", not only a leading one,
                            // so "+2482511234" is shown as "2511234".
                            host.activityAddAddressBinding.alternateMobile.setText(
                                userAddressArrayList[i].user_alternate_number!!.replace(
                                    "+248", ""
                                )
                            )
                        }
                        if (userAddressArrayList[i].pincode != null && !userAddressArrayList[i].pincode.equals(
                                ""
                            )
                        ) {
                            host.activityAddAddressBinding.pincode.setText(
                                userAddressArrayList[i].pincode
                            )
                        }
                        if (userAddressArrayList[i].country != null && !userAddressArrayList[i].country.equals(
                                ""
                            )
                        ) {
                            host.activityAddAddressBinding.country.setText(
                                userAddressArrayList[i].country
                            )
                        }
                        if (userAddressArrayList[i].state != null && !userAddressArrayList[i].state.equals(
                                ""
                            )
                        ) {
                            host.activityAddAddressBinding.state.setText(
                                userAddressArrayList[i].state
                            )
                        }
                        if (userAddressArrayList[i].city != null && !userAddressArrayList[i].city.equals(
                                ""
                            )
                        ) {
                            host.activityAddAddressBinding.city.setText(
                                userAddressArrayList[i].city
                            )
                        }
                        if (userAddressArrayList[i].landmark != null && !userAddressArrayList[i].landmark.equals(
                                ""
                            )
                        ) {
                            host.activityAddAddressBinding.landmark.setText(
                                userAddressArrayList[i].landmark
                            )
                        }
                        if (userAddressArrayList[i].addressName != null && !userAddressArrayList[i].addressName.equals(
                                ""
                            )
                        ) {
                            // The name decides which of the three buttons gets btn_background with
                            // white text; the other two get red_border_btn with colorPrimary text.
                            // Matching is exact, so "home" in lower case falls through to the
                            // custom branch.
                            if (userAddressArrayList[i].addressName.equals("Home")) {
                                host.activityAddAddressBinding.addressTitle.setText("Home")
                                // The free-text title layout is hidden for the two fixed names and
                                // shown only in the custom branch, where addressTitle holds the
                                // name the user typed.
                                host.activityAddAddressBinding.addressTitleLayout.setVisibility(View.GONE)
                                host.activityAddAddressBinding.home.setBackground(
                                    host.getResources().getDrawable(
                                        R.drawable.btn_background
                                    )
                                )
                                host.activityAddAddressBinding.home.setTextColor(
                                    host.getResources().getColor(R.color.white)
                                )
                                host.activityAddAddressBinding.work.setBackground(
                                    host.getResources().getDrawable(
                                        R.drawable.red_border_btn
                                    )
                                )
                                host.activityAddAddressBinding.work.setTextColor(
                                    host.getResources().getColor(R.color.colorPrimary)
                                )
                                host.activityAddAddressBinding.other.setBackground(
                                    host.getResources().getDrawable(
                                        R.drawable.red_border_btn
                                    )
                                )
                                host.activityAddAddressBinding.other.setTextColor(
                                    host.getResources().getColor(R.color.colorPrimary)
                                )
                            } else if (userAddressArrayList[i].addressName.equals("Work")) {
                                host.activityAddAddressBinding.addressTitle.setText("Work")
                                host.activityAddAddressBinding.addressTitleLayout.setVisibility(View.GONE)
                                host.activityAddAddressBinding.home.setBackground(
                                    host.getResources().getDrawable(
                                        R.drawable.red_border_btn
                                    )
                                )
                                host.activityAddAddressBinding.home.setTextColor(
                                    host.getResources().getColor(R.color.colorPrimary)
                                )
                                host.activityAddAddressBinding.work.setBackground(
                                    host.getResources().getDrawable(
                                        R.drawable.btn_background
                                    )
                                )
                                host.activityAddAddressBinding.work.setTextColor(
                                    host.getResources().getColor(R.color.white)
                                )
                                host.activityAddAddressBinding.other.setBackground(
                                    host.getResources().getDrawable(
                                        R.drawable.red_border_btn
                                    )
                                )
                                host.activityAddAddressBinding.other.setTextColor(
                                    host.getResources().getColor(R.color.colorPrimary)
                                )
                            } else {
                                // Any other name, for example "Gym", is treated as custom: the
                                // title field shows it and the Other button is the highlighted
                                // one.
                                host.activityAddAddressBinding.addressTitle.setText(
                                    userAddressArrayList[i].addressName
                                )
                                host.activityAddAddressBinding.addressTitleLayout.setVisibility(View.VISIBLE)
                                host.activityAddAddressBinding.home.setBackground(
                                    host.getResources().getDrawable(
                                        R.drawable.red_border_btn
                                    )
                                )
                                host.activityAddAddressBinding.home.setTextColor(
                                    host.getResources().getColor(R.color.colorPrimary)
                                )
                                host.activityAddAddressBinding.work.setBackground(
                                    host.getResources().getDrawable(
                                        R.drawable.red_border_btn
                                    )
                                )
                                host.activityAddAddressBinding.work.setTextColor(
                                    host.getResources().getColor(R.color.colorPrimary)
                                )
                                host.activityAddAddressBinding.other.setBackground(
                                    host.getResources().getDrawable(
                                        R.drawable.btn_background
                                    )
                                )
                                host.activityAddAddressBinding.other.setTextColor(
                                    host.getResources().getColor(R.color.white)
                                )
                            }
                        }
                        if (userAddressArrayList[i].latitude != null && !userAddressArrayList[i].latitude
                                .equals("")
                        ) {
                            host.latitude = userAddressArrayList[i].latitude!!.toDouble()
                        }
                        if (userAddressArrayList[i].longitude != null && !userAddressArrayList[i].longitude
                                .equals("")
                        ) {
                            host.longtitude = userAddressArrayList[i].longitude!!.toDouble()
                        }

                        // This runs only after both coordinates are settled, so the address
                        // lookup, marker and camera all use the same pair.
                        host.getAddressFromLocation(
                            host.latitude, host.longtitude
                        )

                        // A fresh MarkerOptions replaces any earlier one held by host. Its title
                        // adds the stored USERNAME preference after a space, and appPreferences
                        // must be non-null or the !! throws.
                        host.userMarker = MarkerOptions()
                        host.userMarker!!.position(LatLng(host.latitude, host.longtitude))
                        host.userMarker!!.title("My Current Location" + " " + host.appPreferences!!.getStr("USERNAME"))

                        // The camera centres on the same coordinates as the marker, at a close
                        // zoom of 20.
                        val currentPlace = CameraPosition.Builder()
                            .target(LatLng(host.latitude, host.longtitude)).zoom(20f)
                            .bearing(90.0f) // Sets the orientation of the camera to east
                            .tilt(30f) // Sets the tilt of the camera to 30 degrees
                            .build()
                        // moveCamera jumps with no animation, and it needs host.mMap to be set
                        // already; if the map is not ready when the response arrives, the !!
                        // throws.
                        host.mMap!!.moveCamera(
                            CameraUpdateFactory.newCameraPosition(
                                currentPlace
                            )
                        )
                        // MAP_GPS2 is stored as true on every match before initCameraIdle runs,
                        // which is the last step after the camera has moved.
                        host.appPreferences!!.setBool("MAP_GPS2", true)
                        host.initCameraIdle()
                    }
                }
            }
        }
    }
}
