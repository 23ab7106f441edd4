/*
 * Turns a Places autocomplete response into SearchLocation rows and shows them in the
 * SelectLocation search list. Each prediction's place id, primary text and secondary text are
 * appended to the list the caller passes in. That same list then backs a new
 * GetLocationAddressAdapter on the binding's listPlaces view. The list gets a vertical layout
 * manager, the address layout is made visible and ApiUtils animates the list. A response with no
 * predictions leaves the screen as it is.
 */
package com.melviren.android.activity.location

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.location.SearchLocation

internal class AutocompleteResponseCallback(private val searchLocationArrayList: ArrayList<SearchLocation>,
                                            private val selectLocation: SelectLocation) : Function1<FindAutocompletePredictionsResponse, Unit> {
    override fun invoke(response: FindAutocompletePredictionsResponse) {
        var searchLocation: SearchLocation
        val stringBuilder = StringBuilder()
        // Guarding on empty predictions means an empty response neither clears the list nor hides
        // the results layout.
        if (!response.autocompletePredictions.isEmpty()) {
            for (prediction in response.autocompletePredictions) {
                stringBuilder.append(" ").append(prediction.getFullText(null)).append("\n")
                searchLocation = SearchLocation()
                searchLocation.placeId = prediction.placeId
                // Passing null as the style gives the text without span styling, and toString
                // turns it into a plain string.
                searchLocation.primaryText = prediction.getPrimaryText(null).toString()
                searchLocation.secondaryText = prediction.getSecondaryText(null).toString()
                searchLocationArrayList.add(searchLocation)
            }
            try {
                if (!searchLocationArrayList.isEmpty()) {
                    // A fresh layout manager and adapter are set on every response, so the view
                    // shows the whole list held in searchLocationArrayList.
                    selectLocation.activitySearchLocationLayoutBinding.listPlaces.layoutManager = LinearLayoutManager(selectLocation, LinearLayoutManager.VERTICAL, false)
                    val mAdapter = selectLocation.GetLocationAddressAdapter(selectLocation, searchLocationArrayList)
                    selectLocation.activitySearchLocationLayoutBinding.listPlaces.adapter = mAdapter
                    selectLocation.activitySearchLocationLayoutBinding.searchAddressLayout.visibility = View.VISIBLE
                    ApiUtils.loadAnimation(selectLocation.activitySearchLocationLayoutBinding.listPlaces)
                } else {
                    selectLocation.activitySearchLocationLayoutBinding.searchAddressLayout.visibility = View.GONE
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
                e.printStackTrace()
            } catch (e: NegativeArraySizeException) {
                e.printStackTrace()
            } catch (e: ArrayStoreException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
