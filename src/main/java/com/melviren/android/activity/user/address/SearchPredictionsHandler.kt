/*
 * Fills the caller's list with SearchLocation entries built from autocomplete predictions and then
 * opens the place dialog with that list. A response with no predictions does nothing, and no
 * dialog is shown.
 */
package com.melviren.android.activity.user.address

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.melviren.android.model.location.SearchLocation

internal class SearchPredictionsHandler(
    private val searchLocationArrayList: java.util.ArrayList<SearchLocation>,
    private val addUserAddress: AddUserAddress
) : Function1<FindAutocompletePredictionsResponse, Unit> {
    override fun invoke(response: FindAutocompletePredictionsResponse) {
        val builder = StringBuilder()
        if (response.autocompletePredictions.isNotEmpty()) {
            // Each prediction gives its place id, primary text and secondary text to one
            // SearchLocation.
            for (prediction in response.autocompletePredictions) {
                builder.append(" ").append(prediction.getFullText(null)).append("\n")
                val searchLocation = SearchLocation()
                searchLocation.placeId = prediction.placeId
                searchLocation.primaryText = prediction.getPrimaryText(null).toString()
                searchLocation.secondaryText = prediction.getSecondaryText(null).toString()
                // The list is never cleared here, so new entries are added after any left from
                // earlier responses.
                searchLocationArrayList.add(searchLocation)
            }
            // The dialog is opened once, after all predictions have been added.
            addUserAddress.placedialogbox(searchLocationArrayList)
        }
    }
}
