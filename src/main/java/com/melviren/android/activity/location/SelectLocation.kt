/*
 * Lets the user choose a delivery location in four ways: a submitted query sent to Places
 * autocomplete when a map key is stored, the recent searches read from
 * DatabaseRecentSearchHandler, the saved addresses of a logged-in user loaded through
 * GetUserAddressViewModel, or the device location through LoadingLocationScreen. Search results
 * and recent searches share GetLocationAddressAdapter. A tap on one of its rows fetches the place
 * with the same placesClient and passes the answer to PlaceDetailsCallback. onCreate sets up
 * placesClient and the recent-search handler before anything can read them. The permission check
 * runs at start only when the network is reachable; otherwise a no-internet dialog is built with
 * ConnectionStatusCallback.
 */
package com.melviren.android.activity.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.adapter.location.SavedAddressAdapter
import com.melviren.android.database.DatabaseRecentSearchHandler
import com.melviren.android.databinding.ActivitySearchLocationLayoutBinding
import com.melviren.android.databinding.ItemSearchLocationBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.location.SearchLocation
import com.melviren.android.model.user.address.SevaganGetUserAddress
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.user.GetUserAddressViewModel
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

/**
 * Choosing the delivery location: a place search (Places autocomplete, then LocationConfirmScreen
 * through PlaceDetailsCallback), the recent searches, the saved addresses of a logged-in user
 * (SavedAddressAdapter) or the current location (LoadingLocationScreen with "gps").
 */
class SelectLocation : AppCompatActivity() {
    lateinit var activitySearchLocationLayoutBinding: ActivitySearchLocationLayoutBinding
    lateinit var appPreferences: AppPreferences
    var paramsfb: Bundle? = null
    var logger: AppEventsLogger? = null
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Assigned in onCreate before loadRecentSearches runs; loadRecentSearches dereferences it with
     * !!.
     */
    var databaseRecentSearchHandler: DatabaseRecentSearchHandler? = null
    /**
     * Stays null when no map key is stored, and then both the search and a row tap do nothing,
     * since each one checks it first.
     */
    var placesClient: PlacesClient? = null
    /**
     * Time of the last accepted tap, in SystemClock.elapsedRealtime milliseconds; it starts at 0.
     */
    private var mLastClickTime: Long = 0

    /**
     * Debounce shared by the my-location button and every row of GetLocationAddressAdapter. With
     * an accepted tap at 5000 ms, a tap at 5400 returns true and leaves mLastClickTime at 5000. A
     * tap at 6000 is accepted, because 1000 is not below 1000, and it restarts the window.
     */
    fun isOpenRecently(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return true
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A window feature has to be requested before setContentView adds content; requesting it
        // afterwards throws.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activitySearchLocationLayoutBinding = ActivitySearchLocationLayoutBinding.inflate(layoutInflater)
        setContentView(activitySearchLocationLayoutBinding.root)
        appPreferences = AppPreferences(this)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@SelectLocation)
        logger = AppEventsLogger.newLogger(this@SelectLocation)
        paramsfb = Bundle()
        databaseRecentSearchHandler = DatabaseRecentSearchHandler(this@SelectLocation)

        activitySearchLocationLayoutBinding.backButton.setOnClickListener { onBackPressed() }

        // Place search needs the map key from the app control answer; without it only the saved
        // addresses and the current location are offered.
        if (appPreferences.getStr("GoogleMapKey") != null && appPreferences.getStr("GoogleMapKey") != "") {
            activitySearchLocationLayoutBinding.searchKeyword.visibility = View.VISIBLE
            // Places is initialized once per process, so when this screen reopens the key is not
            // applied again.
            if (!Places.isInitialized()) {
                // The check above makes the stored key non-null at this point.
                Places.initialize(this, appPreferences.getStr("GoogleMapKey")!!)
            }
            placesClient = Places.createClient(this)
        } else {
            activitySearchLocationLayoutBinding.searchKeyword.visibility = View.GONE
        }
        // Only a submit starts a search. Typing returns false and queries nothing, so predictions
        // come once per submitted query.
        activitySearchLocationLayoutBinding.searchKeyword.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // The trim removes leading and trailing characters up to the space character. A
                // query of only spaces becomes "", which getSearchListDetails ignores.
                getSearchListDetails(query.trim { it <= ' ' })
                // Returning false leaves the SearchView's default submit handling in place.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }
        })

        activitySearchLocationLayoutBinding.myLocationButton.setOnClickListener {
            // A second tap within a second would start LoadingLocationScreen twice.
            if (isOpenRecently()) return@setOnClickListener
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // LoadingLocationScreen waits for a fix only when "gps" is true; otherwise it
                // comes back here.
                startActivity(Intent(this, LoadingLocationScreen::class.java).putExtra("gps", isLocationEnabled()))
                finish()
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            } else {
                // Without the permission, the tap only asks for it. onRequestPermissionsResult
                // just updates the strip, so the user has to tap again after granting.
                checkLocationPermission()
            }
        }

        loadRecentSearches()
        // Saved addresses need a logged-in user.
        activitySearchLocationLayoutBinding.savedAddressLayout.visibility = View.GONE
        // "New_AppLogin" is the stored login flag. Without it the saved-address section stays
        // hidden, as set above.
        if (appPreferences.getBool("New_AppLogin")) {
            getUserAddressDetails()
        }

        // The permission is requested at start only when online. When offline, the dialog takes
        // over, and cancelable = false keeps it from being dismissed by back or by a tap outside
        // it.
        if (ApiUtils.hasNetwork(this)) {
            checkLocationPermission()
        } else {
            NoInternetDialogSignal.Builder(this, lifecycle).apply {
                dialogProperties.apply {
                    connectionCallback = ConnectionStatusCallback(this@SelectLocation)
                    cancelable = false
                    noInternetConnectionTitle = "No Internet"
                    noInternetConnectionMessage = "Check your Internet connection and try again"
                    showInternetOnButtons = true
                    pleaseTurnOnText = "Please turn on"
                    wifiOnButtonText = "Wifi"
                    mobileDataOnButtonText = "Mobile data"

                    onAirplaneModeTitle = "No Internet"
                    onAirplaneModeMessage = "You have turned on the airplane mode."
                    pleaseTurnOffText = "Please turn off"
                    airplaneModeOffButtonText = "Airplane mode"
                    showAirplaneModeOffButtons = true
                }
            }.build()
        }
    }

    // Either the GPS or the network provider being on counts as enabled, as on PermissionScreen.
    private fun isLocationEnabled(): Boolean {
        val lm = getSystemService(LOCATION_SERVICE) as LocationManager
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Shows the "Device location not enabled" strip while the permission is missing or the
     * device location is off, and asks for the permission (request code 99) when it is missing.
     */
    fun checkLocationPermission() {
        // Only ACCESS_FINE_LOCATION is checked, although both permissions are requested, so
        // holding coarse location alone still takes this branch.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            activitySearchLocationLayoutBinding.enableLocation.visibility = View.VISIBLE
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                ApiUtils.MY_PERMISSIONS_REQUEST_LOCATION
            )
        } else if (!isLocationEnabled()) {
            activitySearchLocationLayoutBinding.enableLocation.visibility = View.VISIBLE
        } else {
            activitySearchLocationLayoutBinding.enableLocation.visibility = View.GONE
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == ApiUtils.MY_PERMISSIONS_REQUEST_LOCATION) {
            // grantResults[0] belongs to ACCESS_FINE_LOCATION, the first permission requested. An
            // empty array from a cancelled request, or a denial, leaves the strip as
            // checkLocationPermission set it.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                activitySearchLocationLayoutBinding.enableLocation.visibility =
                    if (isLocationEnabled()) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Sends one autocomplete request for a non-empty query when placesClient exists, and hands the
     * predictions, with this activity, to AutocompleteResponseCallback. Failures other than
     * ApiException show nothing.
     */
    private fun getSearchListDetails(address_text: String) {
        if (placesClient != null && address_text != "") {
            // A new session token is made for each submit, so every query starts its own
            // autocomplete session.
            val token = AutocompleteSessionToken.newInstance()
            val request = FindAutocompletePredictionsRequest.builder()
                .setSessionToken(token)
                .setQuery(address_text)
                .build()
            // A fresh list each time, because AutocompleteResponseCallback appends to it.
            val searchLocationArrayList = ArrayList<SearchLocation>()
            // The Task listeners are added without an executor, so they run on the main thread and
            // can touch views.
            placesClient!!.findAutocompletePredictions(request)
                .addOnSuccessListener { response ->
                    AutocompleteResponseCallback(searchLocationArrayList, this).invoke(response)
                }
                .addOnFailureListener { exception: Exception? ->
                    if (exception is ApiException) {
                        Log.e("Demo Eats User", "Place not found: " + exception.statusCode)
                        showCustomToast(Toast(this), "Place not found", this)
                    }
                }
        }
    }

    // The places picked before (newest first), tapped like a search result.
    private fun loadRecentSearches() {
        val recentArrayList = ArrayList<SearchLocation>()
        // The rows keep the order in which getAllContacts returns them. Each row becomes a
        // SearchLocation with the same placeId a search result carries, so the row tap works the
        // same way for both.
        for (place in databaseRecentSearchHandler!!.getAllContacts()) {
            recentArrayList.add(SearchLocation(placeId = place.placeId, primaryText = place.placeName, secondaryText = place.placeAddress))
        }
        // With no stored rows the whole recent section is hidden.
        if (recentArrayList.isNotEmpty()) {
            activitySearchLocationLayoutBinding.recentSearchAddressList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            activitySearchLocationLayoutBinding.recentSearchAddressList.adapter = GetLocationAddressAdapter(this, recentArrayList)
            activitySearchLocationLayoutBinding.recentSearchAddressLayout.visibility = View.VISIBLE
        } else {
            activitySearchLocationLayoutBinding.recentSearchAddressLayout.visibility = View.GONE
        }
    }

    /**
     * Gets the view model scoped to this activity, starts the request with the stored USERTOKEN,
     * and observes the answer. Each emission rebuilds the saved-address list from scratch.
     */
    private fun getUserAddressDetails() {
        try {
            val getUserAddressViewModel = ViewModelProviders.of(this).get(GetUserAddressViewModel::class.java)
            getUserAddressViewModel.init()
            getUserAddressViewModel.getUserAddress(this, appPreferences.getStr("USERTOKEN").toString(), appPreferences)
            getUserAddressViewModel.getUserAddressLiveData()!!.observe(this) { userAddressModel ->
                val deliveryAddressList = ArrayList<SevaganGetUserAddress>()
                if (userAddressModel?.userAddressArrayList != null) {
                    // Only addresses with coordinates can be a delivery location; "0.0" is
                    // dropped as on UserAddress.
                    for (address in userAddressModel.userAddressArrayList!!) {
                        // Example: latitude "4.6" with longitude "0.0" is dropped. A string such
                        // as "0" is not equal to "0.0" and passes.
                        if (address.latitude != null && address.longitude != null &&
                            !(address.latitude == "0.0" || address.longitude == "0.0")) {
                            deliveryAddressList.add(address)
                        }
                    }
                }
                if (deliveryAddressList.isNotEmpty()) {
                    activitySearchLocationLayoutBinding.addressList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                    activitySearchLocationLayoutBinding.addressList.adapter = SavedAddressAdapter(this, deliveryAddressList)
                    activitySearchLocationLayoutBinding.savedAddressLayout.visibility = View.VISIBLE
                } else {
                    activitySearchLocationLayoutBinding.savedAddressLayout.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            activitySearchLocationLayoutBinding.savedAddressLayout.visibility = View.GONE
        }
    }

    /**
     * The root passed to inflate is looked up in the given activity's layout. The message goes
     * into the R.id.text view, and the toast is shown at the bottom, 250 pixels up, for the short
     * duration.
     */
    fun showCustomToast(toast: Toast, message: String, activity: Activity) {
        val layout = activity.layoutInflater
            .inflate(R.layout.custom_toast, activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id))
        (layout.findViewById<View>(R.id.text) as AppCompatTextView).text = message
        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }

    /**
     * Rows of place predictions; a tap fetches the place's coordinates and PlaceDetailsCallback
     * opens LocationConfirmScreen with them.
     */
    inner class GetLocationAddressAdapter(private val mContext: Context, data: ArrayList<SearchLocation>) :
        RecyclerView.Adapter<GetLocationAddressAdapter.ViewHolder>() {
        /**
         * Rows read this list by position, and the tap looks up its placeId from the same list.
         */
        var mData = data
        var appPreferences: AppPreferences? = AppPreferences(mContext)

        inner class ViewHolder(val itemSearchLocationBinding: ItemSearchLocationBinding) :
            RecyclerView.ViewHolder(itemSearchLocationBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ItemSearchLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        /**
         * The click listener captures the position at bind time.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.itemSearchLocationBinding.primaryText.text = "" + mData[position].primaryText
            holder.itemSearchLocationBinding.secondaryText.text = "" + mData[position].secondaryText
            holder.itemSearchLocationBinding.addressLayout.setOnClickListener {
                if (isOpenRecently()) return@setOnClickListener
                try {
                    // The place is fetched with only these four fields: id, name, coordinates and
                    // address.
                    val placeFields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS)
                    // A null placeId throws here, and the generic catch below logs it, so the tap
                    // does nothing more.
                    val request = FetchPlaceRequest.builder(mData[position].placeId!!, placeFields).build()
                    if (placesClient != null) {
                        placesClient!!.fetchPlace(request)
                            .addOnSuccessListener { response ->
                                PlaceDetailsCallback(this@SelectLocation, this, position).invoke(response)
                            }
                            .addOnFailureListener { exception: Exception? ->
                                if (exception is ApiException) {
                                    // mContext is cast to Activity for the toast; both lists
                                    // construct the adapter with this SelectLocation.
                                    showCustomToast(Toast(mContext), "" + exception.message, mContext as Activity)
                                }
                            }
                    }
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun getItemCount() = mData.size

        /**
         * Forwards to the activity's toast, so the adapter and the activity show the same custom
         * layout.
         */
        fun showCustomToast(toast: Toast, message: String, activity: Activity) {
            this@SelectLocation.showCustomToast(toast, message, activity)
        }
    }
}
