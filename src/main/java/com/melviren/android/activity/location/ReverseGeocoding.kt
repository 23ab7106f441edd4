/*
 * Looks up addresses through the Google Geocoding web service and returns them as Android Address
 * objects. Both public methods build a request URL, run it on a new GetAddress AsyncTask and wait
 * on get() for the list. GetAddress fetches the JSON with OkHttp, wrapped by Firebase Performance.
 * When the status is OK, it converts up to maxResult results, mapping each address component type
 * to an Address field. Network and JSON failures are logged and yield an empty or partly filled
 * list.
 */
package com.melviren.android.activity.location

import android.content.Context
import android.location.Address
import android.os.AsyncTask
import android.util.Log
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ReverseGeocoding(var context: Context) {
    val TAG = "ReverseGeocoding"
    fun getFromLocation(
        lat: Double,
        lng: Double,
        maxResult: Int,
        MAP_KEY: String
    ): ArrayList<Address> {
        // Results are limited to rooftop-precision street addresses; the coordinates are joined by
        // Double.toString, so 12.5 and 77.25 give latlng=12.5,77.25.
        val address =
            "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + lat + "," + lng + "&location_type=ROOFTOP&result_type=street_address&key=" + MAP_KEY
        // The API key is left out of the log
        Log.d(TAG, "address = " + address.substringBefore("&key="))
        Log.d(TAG, "Locale.getDefault().getCountry() = " + Locale.getDefault().country)
        // get() blocks the calling thread until doInBackground has returned its list.
        return GetAddress(address, maxResult).execute().get()
    }

    /**
     * Returns null only when UTF-8 encoding throws; otherwise it returns the list from GetAddress,
     * which may be empty.
     */
    fun getFromLocationName(locationName: String?, maxResults: Int): ArrayList<Address>? {
        try {
            // Encoding turns spaces and reserved characters into URL-safe form, so "New Delhi"
            // becomes New+Delhi.
            val uri = "https://maps.google.com/maps/api/geocode/json?" +
                    "address=" + URLEncoder.encode(locationName, "UTF-8") + "&ka&sensor=false"
            return GetAddress(uri, maxResults).execute().get()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * An AsyncTask instance runs only once, so each lookup creates its own GetAddress and
     * OkHttpClient.
     */
    class GetAddress(var url: String, var maxResult: Int) :
        AsyncTask<Void, Void?, ArrayList<Address>>() {
        var client = OkHttpClient()
        val TAG = "ReverseGeocoding"

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: Void): ArrayList<Address> {
            var jsonObject: JSONObject? = null
            var jsonArray: JSONArray? = null
            var FormatedResult = ArrayList<Address>()
            val request: Request = Request.Builder()
                .url(url)
                .header("User-Agent", "OkHttp Headers.java")
                .addHeader("Accept", "application/json")
                .build()
            var status: String
            try {
                val response: Response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                val stringResult = response.body!!.string()
                jsonObject = JSONObject(stringResult)
                // The list starts empty here, so it stays empty whenever the status check or
                // parsing fails before any result is added.
                FormatedResult = ArrayList()
                // A missing status key throws JSONException, which the catch below logs, returning
                // the empty list.
                status = jsonObject.getString("status")
                if ("OK".equals(status, ignoreCase = true)) {
                    jsonArray = jsonObject.getJSONArray("results")
                    var l: Int = 0
                    if (jsonArray.length() > 0) {
                        var index = 0
                        while (index < jsonArray.length()) {
                            // Every index is walked but only the first maxResult are converted, so
                            // five results with maxResult 2 yield entries for indexes 0 and 1.
                            if (index < maxResult) {
                                val result = jsonArray.getJSONObject(index)
                                val add = Address(Locale.getDefault())
                                val jsonlist = result.getJSONArray("address_components")
                                val Len2 = jsonlist.length()
                                var count = 0
                                while (count < Len2) {
                                    val getaddress = jsonlist.getJSONObject(count)
                                    val jsonarray = getaddress.getJSONArray("types")
                                    val len = jsonarray.length()
                                    var Tindex = 0
                                    // A component can list several types, such as locality and
                                    // political, and only the six matched ones set a field; a
                                    // later component of the same type overwrites an earlier one.
                                    while (Tindex < len) {
                                        val type = jsonarray.getString(Tindex)
                                        if (type != null) {
                                            when (type) {
                                                "postal_code" -> add.postalCode = getaddress.getString("long_name")
                                                "sublocality" -> add.subLocality = getaddress.getString("long_name")
                                                "country" -> add.countryName = getaddress.getString("long_name")
                                                "administrative_area_level_1" -> add.adminArea = getaddress.getString("long_name")
                                                "administrative_area_level_2" -> add.subAdminArea = getaddress.getString("long_name")
                                                "locality" -> add.locality = getaddress.getString("long_name")
                                            }
                                        }
                                        Tindex++
                                    }
                                    count++
                                }
                                add.setAddressLine(l, result.getString("formatted_address"))
                                add.latitude =
                                    result.getJSONObject("geometry").getJSONObject("location")
                                        .getDouble("lat")
                                add.longitude =
                                    result.getJSONObject("geometry").getJSONObject("location")
                                        .getDouble("lng")
                                FormatedResult.add(add)
                            }
                            index++
                        }
                    }
                } else {
                    Log.e(TAG, "Error calling Google geocode webservice.")
                }
            } catch (e: IOException) {
                Log.e(TAG, "Error calling Google geocode webservice.", e)
            } catch (e: JSONException) {
                Log.e(TAG, "Error parsing Google geocode webservice response.", e)
            }
            return FormatedResult
        }
    }
}
