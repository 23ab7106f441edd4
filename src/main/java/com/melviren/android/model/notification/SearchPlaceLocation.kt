/*
 * Holds a selected place's identifiers, name, address and coordinates as optional strings; the
 * no-argument constructor leaves all of them null, and the other sets everything but id.
 */
package com.melviren.android.model.notification

import java.io.Serializable

class SearchPlaceLocation : Serializable {
  var id: String? = null
  var placeId: String? = null
  var placeName: String? = null
  var placeAddress: String? = null
  var placeLat: String? = null
  var placeLong: String? = null

  constructor()

  constructor(place_id: String?, place_name: String?, place_address: String?, place_lat: String?,
    place_long: String?) {
    placeId = place_id
    placeName = place_name
    placeAddress = place_address
    placeLat = place_lat
    placeLong = place_long
  }

}
