/*
 * Lets the user place a pin on a map, complete an address form around it and save the address to
 * the server. With edit_mode "no" it sends a new address; with edit_mode "yes" it sends a change
 * to the address named by address_id. When the camera settles, the map centre goes into latitude
 * and longtitude and is reverse-geocoded on a worker thread into the address text. GPS fixes, the
 * loaded address in edit mode and a place picked from the Places search dialog all move the camera
 * and set the MAP_GPS2 preference. The continue button validates the form, sends it through one
 * API call, stores the result in AppPreferences and opens the screen named by the "activity"
 * extra. Several callbacks read mMap with !!, so they depend on onMapReady having run first.
 */
package com.melviren.android.activity.user.address

import android.Manifest
import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.example.easywaylocation.EasyWayLocation
import com.example.easywaylocation.Listener
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.activity.location.ReverseGeocoding
import com.melviren.android.activity.user.UserLogin
import com.melviren.android.activity.user.profile.UserProfileActivity
import com.melviren.android.database.DatabaseRecentSearchHandler
import com.melviren.android.databinding.ActivityAddAddressBinding
import com.melviren.android.json.ApiUtils.apiService
import com.melviren.android.json.ApiUtils.getCurrentDateStamp
import com.melviren.android.json.ApiUtils.getCurrentTimeStamp
import com.melviren.android.json.ApiUtils.sessionDialog
import com.melviren.android.json.ApiUtils.setMapStyle
import com.melviren.android.model.location.SearchLocation
import com.melviren.android.model.user.address.AddUserAddressInput
import com.melviren.android.model.user.address.AddUserAddressStatus
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.user.GetUserAddressViewModel

import java.io.IOException
import java.util.Arrays

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the map-ready callback and EasyWayLocation's Listener, so this one object receives
 * the map from SupportMapFragment and the location fixes from the helper.
 */
class AddUserAddress : AppCompatActivity(), OnMapReadyCallback, Listener {
    /**
     * One Bundle is reused for every analytics event, and keys are only ever added or overwritten.
     * The save event therefore also carries the date and time put in by the continue click.
     */
    lateinit var paramsfb: Bundle
    lateinit var logger: AppEventsLogger
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Holds the stored token, user id, map key and the MAP_GPS2 flag that this screen reads and
     * writes.
     */
    lateinit var appPreferences: AppPreferences
    /**
     * The dialog from the latest search. Each new search replaces it, and the adapter dismisses it
     * after a place is picked.
     */
    var dialog: Dialog? = null
    /**
     * Text copies of the form, taken from the views when continue is tapped. A search pick also
     * writes the country, state, pincode, street and area copies before pushing them back into the
     * views.
     */
    private var flatText: String? = null
    private var landmarkText: String? = null
    private var addressText: String? = null
    private var altmobileText: String? = null
    private var addressTitleText: String? = null
    private var activityTitle: String? = null
    private var countryText: String? = null
    private var stateText: String? = null
    private var cityText: String? = null
    private var pincodeText: String? = null
    private var streetNo: String? = null
    private var streetName: String? = null
    private var area: String? = null
    /**
     * The coordinates that get saved. Camera idle, LoadCurrentLocation, getUserDetails and a
     * search pick set them, and getAddressFromLocation compares its results against them to drop
     * stale lookups.
     */
    var latitude = 0.0
    var longtitude = 0.0
    /**
     * Both are set by reverse geocoding. A search pick also sets city1 and shows it in the city
     * field.
     */
    var city1: String? = null
    var pincode: String? = null
    var mMap: GoogleMap? = null
    var placesClient: PlacesClient? = null
    /**
     * Both come from intent extras through toString, so a missing extra becomes the text "null".
     * That text equals neither "no" nor "yes", so no GPS branch and no save branch runs.
     */
    var edit_mode: String = ""
    var address_id: String = ""
    /**
     * Created in onCreate and replaced in buildGoogleApiClient. onResume and onPause act on
     * whichever instance is current.
     */
    private var easyWayLocation: EasyWayLocation? = null
    var databaseRecentSearchHandler: DatabaseRecentSearchHandler? = null
    lateinit var userMarker: MarkerOptions
    lateinit var activityAddAddressBinding: ActivityAddAddressBinding
    /**
     * Time of the last accepted click, in elapsedRealtime milliseconds. Only isOpenRecently reads
     * and writes it.
     */
    private var mLastClickTime: Long = 0
    /**
     * Kept so that the next circleAnimation can cancel the previous pulse before it starts a new
     * one.
     */
    private var pulseAnimator: ValueAnimator? = null
    /**
     * Hides the soft keyboard using the window token of the focused view. When no view has focus
     * it does nothing.
     */
    private fun hideKeyboard() {
        val view = currentFocus
        if (view != null) {
            val inputManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * GPS fixes only act once the map is there and while MAP_GPS2 is false. LoadCurrentLocation,
     * the edit mode's address load and a picked search result all set it to true, so only the
     * first fix moves the map. After that, the pin stays where the user or the search put it. A
     * fix before the map is skipped; onMapReady starts the updates again, which report it anew.
     */
    override fun currentLocation(location: Location) {
        if (edit_mode != "" && mMap != null) {
            if (edit_mode.equals("no")) {
                if (!appPreferences.getBool("MAP_GPS2")) {
                    LoadCurrentLocation(location)
                }
            } else if (edit_mode.equals("yes")) {
                // In edit mode with an empty address id nothing happens. Until getUserDetails
                // finds the matching address and sets the flag, each new fix asks the server for
                // the list again.
                if (address_id != "") {
                    if (!appPreferences.getBool("MAP_GPS2")) {
                        getUserDetails(address_id)
                    }
                }
            }
        }
    }


    /**
     * Required by Listener. Neither a cancelled location request nor location being turned on
     * needs any action here.
     */
    override fun locationCancelled() {
    }

    override fun locationOn() {
    }

    /**
     * Only request code 5 is passed on to the location helper, together with the result code. Any
     * other code reaches only super.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            5 ->
                easyWayLocation!!.onActivityResult(resultCode)
        }
    }

    /**
     * Location updates run only while the activity is in the foreground: they start here and end
     * in onPause. The !! holds because onCreate creates the helper before the first onResume.
     */
    override fun onResume() {
        super.onResume()
        easyWayLocation!!.startLocation()
    }

    override fun onPause() {
        super.onPause()
        easyWayLocation!!.endUpdates()
    }

    /**
     * Runs on every start, so the permission is asked for again each time the screen returns while
     * it is still not granted.
     */
    override fun onStart() {
        super.onStart()
        checkLocationPermission()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (activityTitle == "CartActivity") {
            startActivity(Intent(this@AddUserAddress, CartListActivity::class.java).putExtra("activity", "AddAddressActivity"))
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } else if (activityTitle == "UserProfileActivity") {
            startActivity(Intent(this@AddUserAddress, UserAddress::class.java))
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } else {
            startActivity(Intent(this@AddUserAddress, UserProfileActivity::class.java))
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    /**
     * Asks the view model for the user's whole address list, using the stored token. When the
     * LiveData delivers the list, it looks for the entry whose id, as text, equals addressId. A
     * match moves the camera there at zoom 20, fills every form field and sets MAP_GPS2. With no
     * match or an empty list nothing changes and the flag stays false.
     */
    private fun getUserDetails(addressId: String) {
        val getUserViewModel=ViewModelProviders.of(this).get(GetUserAddressViewModel::class.java)
        getUserViewModel.init()
        getUserViewModel.getUserAddress(this,appPreferences.getStr("USERTOKEN").toString(),appPreferences)
        getUserViewModel.getUserAddressLiveData()!!.observe(this, Observer { userAdd ->
            val addressList = userAdd.userAddressArrayList
            if (!addressList.isNullOrEmpty()) {
                for (i in addressList.indices) {
                    if (addressList[i].addressId.toString() == addressId) {
                        latitude = addressList[i].latitude?.toDouble() ?: 0.0
                        longtitude = addressList[i].longitude?.toDouble() ?: 0.0
                        val cameraPosition = CameraPosition.Builder().target(
                                LatLng(latitude, longtitude)).zoom(20f).build()
                        // moveCamera jumps without animation. The idle handler then stores this
                        // centre as the pin and starts a lookup for its address.
                        mMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                        activityAddAddressBinding.secondaryText.setText(addressList[i].address)
                        activityAddAddressBinding.addressTitle.setText(addressList[i].addressName)
                        activityAddAddressBinding.streetNumber.setText(addressList[i].user_street_number)
                        activityAddAddressBinding.streetName.setText(addressList[i].user_street_name)
                        activityAddAddressBinding.area.setText(addressList[i].user_area_name)
                        activityAddAddressBinding.city.setText(addressList[i].city)
                        activityAddAddressBinding.state.setText(addressList[i].state)
                        activityAddAddressBinding.country.setText(addressList[i].country)
                        activityAddAddressBinding.pincode.setText(addressList[i].pincode)
                        activityAddAddressBinding.alternateMobile.setText(addressList[i].user_alternate_number)
                        activityAddAddressBinding.landmark.setText(addressList[i].landmark)
                        appPreferences.setBool("MAP_GPS2", true)
                        // Stops at the first entry that has this id.
                        break
                    }
                }
            }
        })
    }

    /**
     * Debounce for the buttons. It returns true when less than 1000 ms have passed since the last
     * accepted click; otherwise it records the current time and returns false, so reading it
     * counts as a click. Example: clicks at 5000, 5600 and 6100 ms give false, true and false. At
     * 5600, 600 < 1000 leaves the stored time at 5000; at 6100, 1100 ≥ 1000 accepts the click. The
     * stored time is shared by home, other and continue, so a tap on one blocks the others for a
     * second.
     */
    val isOpenRecently: Boolean
        get() {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return true
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            return false
        }

    /**
     * Sets up the binding, preferences, analytics, flag reset and location helper before any
     * listener or map callback can use them. The map is requested before the button listeners are
     * wired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A window feature must be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityAddAddressBinding = ActivityAddAddressBinding.inflate(layoutInflater)
        setContentView(activityAddAddressBinding.root)
        appPreferences = AppPreferences(this@AddUserAddress)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@AddUserAddress)
        logger = AppEventsLogger.newLogger(this@AddUserAddress)
        paramsfb = Bundle()
        // Reset on every creation, because the stored flag may still be true from an earlier
        // visit. Without the reset, neither the first fix nor the edit-mode load could place the
        // camera.
        appPreferences.setBool("MAP_GPS2", false)
        edit_mode = intent.getStringExtra("edit_mode").toString()
        address_id = intent.getStringExtra("address_id").toString()
        databaseRecentSearchHandler = DatabaseRecentSearchHandler(this@AddUserAddress)
        // The first location helper asks for a fix every 60000 ms (one minute) at balanced power.
        // It delivers nothing until onResume starts it.
        easyWayLocation = EasyWayLocation(this@AddUserAddress, LocationRequest().setInterval(60000)
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY), false, false, this)

        activityAddAddressBinding.backButton.setOnClickListener { onBackPressed() }

        // Search needs a stored Places key. With a key, Places is initialised once and a client is
        // made. Without one, the search box is hidden and placesClient stays null, so
        // getSearchListDetails does nothing.
        if (appPreferences.getStr("GoogleMapKey") != null && appPreferences.getStr("GoogleMapKey") != "") {
            activityAddAddressBinding.searchKeyword.visibility = View.VISIBLE
            if (!Places.isInitialized()) {
                Places.initialize(this, appPreferences.getStr("GoogleMapKey")!!)
            }
            placesClient = Places.createClient(this)
        } else {
            activityAddAddressBinding.searchKeyword.visibility = View.GONE
        }
        activityAddAddressBinding.addressTitleLayout.visibility = View.GONE
        // Without extras activityTitle stays null, which sends both back navigation and post-save
        // navigation to their default branches.
        if (intent.extras != null) {
            activityTitle = intent.getStringExtra("activity")
        }
        // findFragmentById returns null when the layout has no fragment with this id, and the !!
        // then throws. The map itself arrives later in onMapReady.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
        // Choosing a type writes its name into addressTitle, which continue requires to be
        // non-empty. It also hides the free-text title row and fills the chosen button while
        // outlining the other two.
        activityAddAddressBinding.home.setOnClickListener {
            if (isOpenRecently) {
                return@setOnClickListener
            }
            activityAddAddressBinding.addressTitle.setText("Home")
            activityAddAddressBinding.addressTitleLayout.visibility = View.GONE
            activityAddAddressBinding.home.background = resources.getDrawable(R.drawable.btn_background)
            activityAddAddressBinding.home.setTextColor(resources.getColor(R.color.white))
            activityAddAddressBinding.work.background = resources.getDrawable(R.drawable.red_border_btn)
            activityAddAddressBinding.work.setTextColor(resources.getColor(R.color.colorPrimary))
            activityAddAddressBinding.other.background = resources.getDrawable(R.drawable.red_border_btn)
            activityAddAddressBinding.other.setTextColor(resources.getColor(R.color.colorPrimary))
        }
        // Works like home, but with the title "Work".
        activityAddAddressBinding.work.setOnClickListener {
            activityAddAddressBinding.addressTitle.setText("Work")
            activityAddAddressBinding.addressTitleLayout.visibility = View.GONE
            activityAddAddressBinding.home.background = resources.getDrawable(R.drawable.red_border_btn)
            activityAddAddressBinding.home.setTextColor(resources.getColor(R.color.colorPrimary))
            activityAddAddressBinding.work.background = resources.getDrawable(R.drawable.btn_background)
            activityAddAddressBinding.work.setTextColor(resources.getColor(R.color.white))
            activityAddAddressBinding.other.background = resources.getDrawable(R.drawable.red_border_btn)
            activityAddAddressBinding.other.setTextColor(resources.getColor(R.color.colorPrimary))
        }
        // Other clears the title and shows the title row, so the user must type a name before
        // continue accepts the form.
        activityAddAddressBinding.other.setOnClickListener {
            if (isOpenRecently) {
                return@setOnClickListener
            }
            activityAddAddressBinding.addressTitle.setText("")
            activityAddAddressBinding.addressTitleLayout.visibility = View.VISIBLE
            activityAddAddressBinding.home.background = resources.getDrawable(R.drawable.red_border_btn)
            activityAddAddressBinding.home.setTextColor(resources.getColor(R.color.colorPrimary))
            activityAddAddressBinding.work.background = resources.getDrawable(R.drawable.red_border_btn)
            activityAddAddressBinding.work.setTextColor(resources.getColor(R.color.colorPrimary))
            activityAddAddressBinding.other.background = resources.getDrawable(R.drawable.btn_background)
            activityAddAddressBinding.other.setTextColor(resources.getColor(R.color.white))
        }

        if (activityAddAddressBinding.searchKeyword != null) {
            activityAddAddressBinding.searchKeyword.queryHint = "Search Street/Locality/SubLocality/Pincode"
            activityAddAddressBinding.searchKeyword.isSubmitButtonEnabled = true
            activityAddAddressBinding.searchKeyword.isFocusable = false
            hideKeyboard()

            // On submit, the query has every char up to ' ' (spaces and control characters)
            // trimmed from both ends and then starts a Places search. Returning false leaves
            // SearchView's own submit handling in place. Text changes start no search.
            activityAddAddressBinding.searchKeyword.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    getSearchListDetails(query.trim { it <= ' ' })
                    hideKeyboard()
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    return false
                }
            })
        }

        // Copies every field into the text properties, then checks in order for a title, an
        // address and an alternate number of exactly 7 characters. The first failed check shows
        // its toast and stops the save. Example: "12345678" has 8 characters, so it fails the
        // third check.
        activityAddAddressBinding.buttonContinue.setOnClickListener(View.OnClickListener { v: View? ->
            if (isOpenRecently) {
                return@OnClickListener
            }
            landmarkText = if (activityAddAddressBinding.landmark.text.toString().length > 0) {
                activityAddAddressBinding.landmark.text.toString()
            } else {
                ""
            }
            // The address is whatever the field holds at this moment, whether typed, geocoded, or
            // filled from a search or from the loaded address.
            addressText = activityAddAddressBinding.secondaryText.text.toString()
            altmobileText = activityAddAddressBinding.alternateMobile.text.toString()
            addressTitleText = activityAddAddressBinding.addressTitle.text.toString()
            streetNo = activityAddAddressBinding.streetNumber.text.toString()
            streetName = activityAddAddressBinding.streetName.text.toString()
            area = activityAddAddressBinding.area.text.toString()
            stateText = activityAddAddressBinding.state.text.toString()
            countryText = activityAddAddressBinding.country.text.toString()
            pincodeText = activityAddAddressBinding.pincode.text.toString()
            cityText = activityAddAddressBinding.city.text.toString()

            if (activityAddAddressBinding.addressTitle.text.toString().length > 0) {
                if (activityAddAddressBinding.secondaryText.text.toString().length > 0) {
                    if (activityAddAddressBinding.alternateMobile.text.toString().length > 0 && activityAddAddressBinding.alternateMobile.text!!.length == 7) {
                        // When no mobile number is stored, the form is not sent and UserLogin
                        // opens instead, told that it came from HomeActivity.
                        if (appPreferences.getStr("USERMOBILE")!!.isNotEmpty()) {
                            if (edit_mode != "") {
                                // The click is logged to both analytics services before the
                                // request goes out, so it is counted even when the save fails.
                                paramsfb.putString("fb_mobile_date",
                                        getCurrentDateStamp())
                                paramsfb.putString("fb_mobile_time",
                                        getCurrentTimeStamp())
                                logger.logEvent("click_save&update", paramsfb)
                                mFirebaseAnalytics
                                        .logEvent("click_save_update", paramsfb)
                                if (edit_mode.equals("no")) {
                                    // Coordinates are sent as Double.toString text; for example,
                                    // 12.9716 becomes "12.9716". In edit mode, an empty address_id
                                    // means nothing is sent.
                                    AddAddressDetails(addressTitleText!!, addressText!!, landmarkText!!, altmobileText!!, latitude.toString(), longtitude.toString(), stateText!!, cityText!!, countryText!!, pincodeText!!, streetNo!!, streetName!!, area!!)
                                    hideKeyboard()
                                } else if (edit_mode.equals("yes")) {
                                    if (address_id != "") {
                                        EditAddressDetails(address_id, addressTitleText!!, addressText!!, landmarkText!!, altmobileText!!, latitude.toString(), longtitude.toString(), stateText!!, cityText!!, countryText!!.toString(), pincodeText!!, streetNo!!, streetName!!, area!!)
                                        hideKeyboard()
                                    }
                                }
                            }
                        } else {
                            startActivity(Intent(this@AddUserAddress, UserLogin::class.java).putExtra("activity", "HomeActivity"))
                            finish()
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        }
                    } else {
                        showCustomToast(Toast(this@AddUserAddress), "Please enter valid alternate mobile number", this@AddUserAddress)
                    }
                } else {
                    showCustomToast(Toast(this@AddUserAddress), "Please enter the Address", this@AddUserAddress)
                }
            } else {
                showCustomToast(Toast(this@AddUserAddress), "Please enter the Resident Type", this@AddUserAddress)
            }
        })

    }

    /**
     * Builds the same request body as AddAddressDetails plus address_id, and sends it through the
     * same addUserAddress call. parseInt throws NumberFormatException when addressId is not a
     * whole number.
     */
    private fun EditAddressDetails(addressId: String, addressName: String, fullAddress: String, landmark: String, alt_mobile: String, latitudeText: String, longitudeText: String, state: String, city: String, country: String, pincode: String, stNum: String, stName: String, area: String) {
        val addUserAddressInput = AddUserAddressInput()
        addUserAddressInput.address_id = Integer.parseInt(addressId)
        addUserAddressInput.addressName = addressName
        addUserAddressInput.userId = appPreferences.getInt("USERID")!!
        addUserAddressInput.address = fullAddress
        addUserAddressInput.city = city
        addUserAddressInput.state = state
        addUserAddressInput.country = country
        addUserAddressInput.pincode = pincode
        addUserAddressInput.landmark = landmark
        addUserAddressInput.user_alternate_number = alt_mobile
        addUserAddressInput.latitude = latitudeText
        addUserAddressInput.longitude = longitudeText
        addUserAddressInput.user_street_name = stName
        addUserAddressInput.user_street_number = stNum
        addUserAddressInput.user_area_name = area
        val apiService = apiService(this@AddUserAddress)
        // The stored token, turned into text, goes along as the authorization value of the
        // request.
        val call = apiService.addUserAddress(appPreferences.getStr("USERTOKEN").toString(), addUserAddressInput)
        call!!.enqueue(object : Callback<AddUserAddressStatus> {
            override fun onResponse(call: Call<AddUserAddressStatus>, response: Response<AddUserAddressStatus>) {
                // Whatever the status, a non-empty authorization header in the response replaces
                // the stored token, so the next request uses the refreshed one.
                if (response.headers()["authorization"] != null && response.headers()["authorization"] != "") {
                    appPreferences.setStr("USERTOKEN", response.headers()["authorization"])
                }
                if (response.isSuccessful) {
                    // The returned id becomes both the selected and the default address. parseInt
                    // throws NumberFormatException if the id is not a whole number, and a missing
                    // body or id throws at !!.
                    appPreferences.setInt("SELECT_ADDRESS_ID", Integer.parseInt(response.body()!!.addressId!!))
                    appPreferences.setStr("DEFAULT_ADDRESS_ID", response.body()!!.addressId!!)
                    paramsfb.putString("fb_mobile_address", addressName)
                    paramsfb.putString("fb_mobile_full_address", fullAddress)
                    paramsfb.putString("fb_mobile_user", appPreferences.getStr("USERNAME"))
                    paramsfb.putString("fb_mobile_user_mobile", appPreferences.getStr("USERMOBILE"))
                    paramsfb.putString("fb_mobile_date", getCurrentDateStamp())
                    paramsfb.putString("fb_mobile_time", getCurrentTimeStamp())
                    logger.logEvent("fb_mobile_add_address", paramsfb)
                    mFirebaseAnalytics.logEvent("fb_mobile_add_address", paramsfb)
                    // When the user came from the cart, the address name, full text and
                    // coordinates are also stored under the USER_* keys and "last", and
                    // HOME_USER_LOCATION_SELECT is set. The server's message is then shown and the
                    // cart opens. From anywhere else, the address list opens.
                    if (activityTitle == "CartActivity") {
                        appPreferences.setBool("HOME_USER_LOCATION_SELECT", true)
                        appPreferences.setInt("SELECT_ADDRESS_ID", Integer.parseInt(response.body()!!.addressId!!))
                        appPreferences.setStr("DEFAULT_ADDRESS_ID", response.body()!!.addressId!!)
                        appPreferences.setStr("USER_ADDRESS1", addressName)
                        appPreferences.setStr("USER_ADDRESS2", fullAddress)
                        appPreferences.setStr("USER_LAT", latitudeText)
                        appPreferences.setStr("USER_LONG", longitudeText)
                        appPreferences.setStr("last", addressName)
                        val toast = Toast(this@AddUserAddress)
                        showCustomToast(toast, response.body()!!.message + "", this@AddUserAddress)
                        startActivity(Intent(this@AddUserAddress, CartListActivity::class.java).putExtra("activity", "AddAddressActivity"))
                        finish()
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    } else {
                        startActivity(Intent(this@AddUserAddress, UserAddress::class.java))
                        finish()
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                } else if (response.code() == 401) {
                    sessionDialog(this@AddUserAddress)
                } else if (response.code() == 901) {
                    sessionDialog(this@AddUserAddress)
                } else {
                    // Other errors show the "message" field of the JSON error body. A missing
                    // body, unparsable JSON or a missing key throws, and the catch turns that into
                    // the generic toast. An empty message shows nothing.
                    try {
                        val jObjError = JSONObject(response.errorBody()!!.string())
                        if (jObjError.getString("message").toString() != "") {
                            showCustomToast(Toast(this@AddUserAddress), jObjError.getString("message").toString(),
                                    this@AddUserAddress)
                        }
                    } catch (e: java.lang.Exception) {
                        showCustomToast(Toast(this@AddUserAddress), "Server error, Please check again later",
                                this@AddUserAddress)
                    }
                }
            }

            // A failed connection gets no message, and the screen stays as it is.
            override fun onFailure(call: Call<AddUserAddressStatus>, t: Throwable) {
            }
        })
    }

    /**
     * Shows the message in the custom_toast layout at the bottom of the screen, 250 px up, for the
     * short duration.
     */
    private fun showCustomToast(toast: Toast, message: String, activity: Activity) {
        val layout = activity.layoutInflater
                .inflate(R.layout.custom_toast, activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id))
        (layout.findViewById<View>(R.id.text) as AppCompatTextView).text = message
        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }

    /**
     * Each search gets a new session token. It asks Places for predictions biased to the fixed
     * rectangle below and measured from the fixed origin. Each prediction becomes a SearchLocation
     * holding its place id and its primary and secondary text; null means no highlight style. The
     * dialog opens even when there are no results. Only an ApiException is logged and toasted; any
     * other failure is silent.
     */
    private fun getSearchListDetails(address_text: String) {
        if (placesClient != null) {
            val token = AutocompleteSessionToken.newInstance()
            val bounds = RectangularBounds.newInstance(
                    LatLng(-33.880490, 151.184363),
                    LatLng(-33.858754, 151.229596))
            val request = FindAutocompletePredictionsRequest.builder()
                    .setLocationBias(bounds)
                    .setOrigin(LatLng(-33.8749937, 151.2041382))
                    .setSessionToken(token)
                    .setQuery(address_text)
                    .build()
            val searchLocationArrayList = ArrayList<SearchLocation>()
            placesClient!!.findAutocompletePredictions(request)
                    .addOnSuccessListener { response: FindAutocompletePredictionsResponse ->
                        for (prediction in response.autocompletePredictions) {
                            searchLocationArrayList.add(
                                    SearchLocation(
                                            prediction.placeId,
                                            primaryText = prediction.getPrimaryText(null).toString(),
                                            secondaryText = prediction.getSecondaryText(null).toString()
                                    )
                            )
                        }
                        // The Places task delivers its success listener on the main thread, so the
                        // dialog can be built here directly.
                        placedialogbox(searchLocationArrayList)
                    }
                    .addOnFailureListener { exception: Exception? ->
                        if (exception is ApiException) {
                            Log.e("Demo Eats User", "Place not found: " + exception.statusCode)
                            showCustomToast(Toast(this@AddUserAddress), "Place not found", this@AddUserAddress)
                        }
                    }
        }
    }

    /**
     * Builds a fresh untitled, transparent, full-width dialog on each call and keeps it in dialog.
     * A non-empty list gets a SearchLocationAdapter and shows the list area; an empty list hides
     * it.
     */
    fun placedialogbox(searchLocationArrayList: ArrayList<SearchLocation>) {
        dialog = Dialog(this@AddUserAddress)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog!!.setContentView(R.layout.dialog_place_selection)
        dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Back presses and outside touches do not close the dialog. Only the close icon or a
        // picked place dismisses it.
        dialog!!.setCancelable(false)
        val listView = dialog!!.findViewById<ListView>(R.id.list_places)
        val linearLayout = dialog!!.findViewById<LinearLayout>(R.id.search_laocation)
        val close = dialog!!.findViewById<ImageView>(R.id.close)
        close.setOnClickListener {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
        try {
            if (!searchLocationArrayList.isEmpty()) {
                val adapter = SearchLocationAdapter(this@AddUserAddress, searchLocationArrayList)
                listView.adapter = adapter
                linearLayout.visibility = View.VISIBLE
            } else {
                linearLayout.visibility = View.GONE
            }
            // Each row handles its own clicks inside SearchLocationAdapter, so the list's item
            // listener does nothing.
            listView.onItemClickListener =
                    AdapterView.OnItemClickListener { parent, view, position, id -> }
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: NegativeArraySizeException) {
            e.printStackTrace()
        } catch (e: ArrayStoreException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // show can throw, for example BadTokenException when the activity's window is already
        // gone. Such errors are only printed.
        try {
            dialog!!.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Pulsing circle drawn as a ground overlay at the map centre
    private fun circleAnimation() {
        val marker = GradientDrawable()
        marker.shape = GradientDrawable.OVAL
        // A 500 x 500 px oval with a translucent grey fill and a 5 px ring in the primary colour,
        // drawn into a bitmap of the same size.
        marker.setSize(500, 500)
        marker.setColor(0x55DDDDDD)
        marker.setStroke(5, resources.getColor(R.color.colorPrimary))
        val bitmap = Bitmap.createBitmap(marker.intrinsicWidth, marker.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The bounds cover the whole canvas, so the oval fills the bitmap edge to edge.
        marker.setBounds(0, 0, canvas.width, canvas.height)
        marker.draw(canvas)
        val groundOverlayOptions = GroundOverlayOptions()
        // The overlay sits at the current camera target and starts 40 m wide. Its height follows
        // the image's proportions.
        val groundOverlay = mMap!!.addGroundOverlay(groundOverlayOptions.position(mMap!!.cameraPosition.target, 40f).image(BitmapDescriptorFactory.fromBitmap(bitmap)))
        // The map clear before this call removed the last pulse's overlay, so its animator stops.
        pulseAnimator?.cancel()
        val valueAnimator = ValueAnimator()
        pulseAnimator = valueAnimator
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        valueAnimator.repeatMode = ValueAnimator.RESTART
        // Counts from 0 to 20 over 2000 ms and restarts without end. Only animatedFraction is
        // used, so the int values matter only for timing.
        valueAnimator.setIntValues(0, 20)
        valueAnimator.duration = 2000
        valueAnimator.setEvaluator(IntEvaluator())
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.addUpdateListener { valueAnimator ->
            val animatedFraction = valueAnimator.animatedFraction
            // The width in metres is fraction * 40. At fraction 0.5 the circle is 20 m wide; it
            // grows to 40 m and then starts again from 0. The accelerate-decelerate interpolator
            // makes the fraction change slowly near both ends.
            groundOverlay!!.setDimensions(animatedFraction * 20 * 2)
        }
        valueAnimator.start()
    }

    /**
     * Turns on gestures, controls, traffic and buildings, and applies the shared style. If fine
     * location is granted, it shows the my-location layer and calls buildGoogleApiClient;
     * otherwise it asks for the permission.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        mMap!!.uiSettings.isScrollGesturesEnabled = true
        mMap!!.uiSettings.isZoomControlsEnabled = true
        mMap!!.uiSettings.isZoomGesturesEnabled = true
        mMap!!.uiSettings.isMyLocationButtonEnabled = true
        mMap!!.uiSettings.isMapToolbarEnabled = true
        mMap!!.uiSettings.isCompassEnabled = true
        mMap!!.isTrafficEnabled = true
        mMap!!.isBuildingsEnabled = true
        mMap!!.uiSettings.setAllGesturesEnabled(true)
        mMap!!.uiSettings.isMapToolbarEnabled = true
        setMapStyle(mMap!!, this)
        if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // The my-location layer needs the location permission, so it is enabled only after the
            // check above passes.
            mMap!!.isMyLocationEnabled = true
            buildGoogleApiClient()
        } else {
            checkLocationPermission()
        }
        // Any camera move wipes every marker and overlay, so the pulse disappears while the user
        // drags. The idle handler draws a new pulse at the new centre.
        mMap!!.setOnCameraMoveListener { mMap!!.clear() }
        initCameraIdle()
    }

    // Reverse-geocodes the map centre whenever the camera settles
    fun initCameraIdle() {
        // Setting the listener replaces any earlier one. LoadCurrentLocation sets it again with
        // the same code, so only one idle handler is ever active.
        mMap!!.setOnCameraIdleListener {
            val centerLatLng = mMap!!.cameraPosition.target
            // A coordinate of exactly 0.0 counts as no position, such as an initial camera at (0,
            // 0). In that case the stored pin and the address text stay as they were.
            if (centerLatLng.latitude != 0.0 && centerLatLng.longitude != 0.0) {
                latitude = centerLatLng.latitude
                longtitude = centerLatLng.longitude
                getAddressFromLocation(latitude, longtitude)
            }
            // Clearing first removes the previous pulse's overlay, so only one circle shows at the
            // new centre.
            mMap!!.clear()
            circleAnimation()
        }
    }

    /**
     * Builds and sends the same body as EditAddressDetails, only without address_id.
     */
    private fun AddAddressDetails(addressName: String, fullAddress: String, landmark: String, alt_mobile: String, latitudeText: String, longitudeText: String, state: String, city: String, country: String, pincode: String, stNum: String, stName: String, area: String) {
        val addUserAddressInput = AddUserAddressInput()
        addUserAddressInput.addressName = addressName
        addUserAddressInput.userId = appPreferences.getInt("USERID")!!
        addUserAddressInput.address = fullAddress
        addUserAddressInput.city = city
        addUserAddressInput.state = state
        addUserAddressInput.country = country
        addUserAddressInput.pincode = pincode
        addUserAddressInput.landmark = landmark
        addUserAddressInput.user_alternate_number = alt_mobile
        addUserAddressInput.latitude = latitudeText
        addUserAddressInput.longitude = longitudeText
        addUserAddressInput.user_street_name = stName
        addUserAddressInput.user_street_number = stNum
        addUserAddressInput.user_area_name = area
        val apiService = apiService(this@AddUserAddress)
        val call = apiService.addUserAddress(appPreferences.getStr("USERTOKEN").toString(), addUserAddressInput)
        call!!.enqueue(object : Callback<AddUserAddressStatus> {
            override fun onResponse(call: Call<AddUserAddressStatus>, response: Response<AddUserAddressStatus>) {
                // A refreshed token in the header replaces the stored one even when the save
                // itself fails.
                if (response.headers()["authorization"] != null && response.headers()["authorization"] != "") {
                    appPreferences.setStr("USERTOKEN", response.headers()["authorization"])
                }
                if (response.isSuccessful) {
                    // The id of the new address is stored both as a number and as text; a
                    // non-numeric or missing id throws here.
                    appPreferences.setInt("SELECT_ADDRESS_ID", Integer.parseInt(response.body()!!.addressId!!))
                    appPreferences.setStr("DEFAULT_ADDRESS_ID", response.body()!!.addressId!!)
                    paramsfb.putString("fb_mobile_address", addressName)
                    paramsfb.putString("fb_mobile_full_address", fullAddress)
                    paramsfb.putString("fb_mobile_user", appPreferences.getStr("USERNAME"))
                    paramsfb.putString("fb_mobile_user_mobile", appPreferences.getStr("USERMOBILE"))
                    paramsfb.putString("fb_mobile_date", getCurrentDateStamp())
                    paramsfb.putString("fb_mobile_time", getCurrentTimeStamp())
                    logger.logEvent("fb_mobile_add_address", paramsfb)
                    mFirebaseAnalytics.logEvent("fb_mobile_add_address", paramsfb)
                    // From the cart, the new address also becomes the stored location with its
                    // coordinates, and the cart opens; otherwise the address list opens.
                    if (activityTitle == "CartActivity") {
                        appPreferences.setBool("HOME_USER_LOCATION_SELECT", true)
                        appPreferences.setInt("SELECT_ADDRESS_ID", Integer.parseInt(response.body()!!.addressId!!))
                        appPreferences.setStr("DEFAULT_ADDRESS_ID", response.body()!!.addressId!!)
                        appPreferences.setStr("USER_ADDRESS1", addressName)
                        appPreferences.setStr("USER_ADDRESS2", fullAddress)
                        appPreferences.setStr("USER_LAT", latitudeText)
                        appPreferences.setStr("USER_LONG", longitudeText)
                        appPreferences.setStr("last", addressName)
                        val toast = Toast(this@AddUserAddress)
                        showCustomToast(toast, response.body()!!.message + "", this@AddUserAddress)
                        startActivity(Intent(this@AddUserAddress, CartListActivity::class.java).putExtra("activity", "AddAddressActivity"))
                        finish()
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    } else {
                        startActivity(Intent(this@AddUserAddress, UserAddress::class.java))
                        finish()
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                } else if (response.code() == 401) {
                    sessionDialog(this@AddUserAddress)
                } else if (response.code() == 901) {
                    sessionDialog(this@AddUserAddress)
                } else {
                    try {
                        val jObjError = JSONObject(response.errorBody()!!.string())
                        if (jObjError.getString("message").toString() != "") {
                            showCustomToast(Toast(this@AddUserAddress), jObjError.getString("message").toString(),
                                    this@AddUserAddress)
                        }
                    } catch (e: java.lang.Exception) {
                        showCustomToast(Toast(this@AddUserAddress), "Server error, Please check again later",
                                this@AddUserAddress)
                    }
                }
            }

            // A network failure shows nothing, and the user stays on the form.
            override fun onFailure(call: Call<AddUserAddressStatus>, t: Throwable) {
            }
        })
    }

    /**
     * Ends the updates of the EasyWayLocation made in onCreate and replaces it with a new one using
     * the same settings: a 60000 ms (one minute) interval at balanced power. onResume and onPause
     * then act on this new instance.
     */
    private fun buildGoogleApiClient() {
        easyWayLocation?.endUpdates()
        easyWayLocation = EasyWayLocation(this@AddUserAddress, LocationRequest().setInterval(60000)
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY), false, false, this)
        easyWayLocation!!.startLocation()
    }

    fun getAddressFromLocation(latitude: Double, longitude: Double) {
        // Geocoder.isPresent tells whether the platform has a geocoding backend. Without one, the
        // stored Places key feeds ReverseGeocoding instead; with neither, the address text is left
        // unchanged.
        if (Geocoder.isPresent()) {
            val geocoder = Geocoder(this@AddUserAddress)
            Thread {
            try {
                // The platform Geocoder call blocks, so it runs on a worker thread and its result
                // is applied on the main thread, unless the pin has moved on since. IOException
                // and any other exception are only logged, leaving the fields unchanged.
                val addresses = geocoder.getFromLocation(latitude, longitude, 1)
                runOnUiThread {
                // The latitude parameter shadows the field, hence this@; longitude does not.
                // Example: a lookup for (10.0, 20.0) starts, then the user drags until the field
                // holds 10.1. The late result is dropped, and only the newer lookup fills the
                // form.
                if (latitude != this@AddUserAddress.latitude || longitude != longtitude) return@runOnUiThread
                if (addresses != null && !addresses.isEmpty()) {
                    val addressGeocoder = addresses[0]
                    val state = java.lang.StringBuilder()
                    for (j in 0..addressGeocoder.maxAddressLineIndex) {
                        state.append(addressGeocoder.getAddressLine(j)).append(" ")
                    }
                    // Also kept in addressText, but continue reads the field again, so anything
                    // typed over it afterwards wins.
                    addressText = state.toString()
                    activityAddAddressBinding.secondaryText.setText(addressText)
                    pincode = addressGeocoder.postalCode
                    // Takes the first non-blank value of subLocality, subAdminArea,
                    // subThoroughfare, locality, adminArea, thoroughfare and featureName. For
                    // example, a null subLocality with a subAdminArea of "North" gives "North".
                    // When none has a value, city1 keeps its old value.
                    if (addressGeocoder.subLocality != null && !addressGeocoder.subLocality.isBlank() && addressGeocoder.subLocality
                                    .length > 0) {
                        city1 = addressGeocoder.subLocality
                    } else if (addressGeocoder.subAdminArea != null && !addressGeocoder.subAdminArea.isBlank() && addressGeocoder.subAdminArea.length > 0) {
                        city1 = addressGeocoder.subAdminArea
                    } else if (addressGeocoder.subThoroughfare != null && !addressGeocoder.subThoroughfare.isBlank() && addressGeocoder.subThoroughfare.length > 0) {
                        city1 = addressGeocoder.subThoroughfare
                    } else if (addressGeocoder.locality != null && !addressGeocoder.locality.isBlank() && addressGeocoder.locality
                                    .length > 0) {
                        city1 = addressGeocoder.locality
                    } else if (addressGeocoder.adminArea != null && !addressGeocoder.adminArea.isBlank() && addressGeocoder.adminArea
                                    .length > 0) {
                        city1 = addressGeocoder.adminArea
                    } else if (addressGeocoder.thoroughfare != null && !addressGeocoder.thoroughfare.isBlank() && addressGeocoder.thoroughfare
                                    .length > 0) {
                        city1 = addressGeocoder.thoroughfare
                    } else if (addressGeocoder.featureName != null && !addressGeocoder.featureName.isBlank() && addressGeocoder.featureName
                                    .length > 0) {
                        city1 = addressGeocoder.featureName
                    }
                }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            }.start()
        } else if (appPreferences.getStr("GoogleMapKey") != null && appPreferences.getStr("GoogleMapKey") != "") {
            Thread {
            try {
                // The helper is given the stored Places key and asked for a single result, like
                // the platform path above.
                val geocoder = ReverseGeocoding(this@AddUserAddress)
                // It blocks too, so it also runs on a worker thread and its result on the main one.
                val addresses = geocoder.getFromLocation(latitude, longitude, 1, appPreferences.getStr("GoogleMapKey") + "")
                runOnUiThread {
                if (latitude != this@AddUserAddress.latitude || longitude != longtitude) return@runOnUiThread
                if (addresses != null && !addresses.isEmpty()) {
                    val addressReverseGeocode = addresses[0]
                    val address = java.lang.StringBuilder()
                    for (j in 0..addressReverseGeocode.maxAddressLineIndex) {
                        address.append(addressReverseGeocode.getAddressLine(j)).append(" ")
                    }
                    addressText = address.toString()
                    activityAddAddressBinding.secondaryText.setText(addressText)
                    pincode = addressReverseGeocode.postalCode
                    // Uses the same order as the platform branch. The final else keeps city1's old
                    // value.
                    city1 = if (addressReverseGeocode.subLocality != null && !addressReverseGeocode.subLocality.isBlank() && addressReverseGeocode.subLocality
                                    .length > 0) {
                        addressReverseGeocode.subLocality
                    } else if (addressReverseGeocode.subAdminArea != null && !addressReverseGeocode.subAdminArea.isBlank() && addressReverseGeocode.subAdminArea
                                    .length > 0) {
                        addressReverseGeocode.subAdminArea
                    } else if (addressReverseGeocode.subThoroughfare != null && !addressReverseGeocode.subThoroughfare.isBlank() && addressReverseGeocode.subThoroughfare
                                    .length > 0) {
                        addressReverseGeocode.subThoroughfare
                    } else if (addressReverseGeocode.locality != null && !addressReverseGeocode.locality.isBlank() && addressReverseGeocode.locality
                                    .length > 0) {
                        addressReverseGeocode.locality
                    } else if (addressReverseGeocode.adminArea != null && !addressReverseGeocode.adminArea.isBlank() && addressReverseGeocode.adminArea
                                    .length > 0) {
                        addressReverseGeocode.adminArea
                    } else if (addressReverseGeocode.thoroughfare != null && !addressReverseGeocode.thoroughfare.isBlank() && addressReverseGeocode.thoroughfare
                                    .length > 0) {
                        addressReverseGeocode.thoroughfare
                    } else if (addressReverseGeocode.featureName != null && !addressReverseGeocode.featureName.isBlank() && addressReverseGeocode.featureName
                                    .length > 0) {
                        addressReverseGeocode.featureName
                    } else {
                        city1
                    }
                }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            }.start()
        }
    }

    /**
     * Points the pin and the camera at the fix at zoom 20 and starts a lookup of its address. The
     * camera idle that follows looks up the settled centre again, and the stale check drops any
     * result whose coordinates no longer match the pin.
     */
    fun LoadCurrentLocation(location: Location) {
        latitude = location.latitude
        longtitude = location.longitude
        getAddressFromLocation(location.latitude, location.longitude)
        val cameraPosition = CameraPosition.Builder().target(
                LatLng(latitude, longtitude)).zoom(20f).build()
        mMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        userMarker = MarkerOptions()
        userMarker.position(LatLng(location.latitude, location.longitude))
        userMarker.title("My Current Location " + appPreferences.getStr("USERNAME"))
        mMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        initCameraIdle()
        appPreferences.setBool("MAP_GPS2", true)
    }

    /**
     * Asks only for fine location, using request code 99. The answer arrives in
     * onRequestPermissionsResult.
     */
    fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION)
        }
    }

    /**
     * Only code 99 is handled. After a grant, both fine and coarse location must be held before
     * the my-location layer is turned on and updates restart. This branch needs mMap to be set
     * already.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty()
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.checkSelfPermission(this@AddUserAddress,
                                    Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this@AddUserAddress,
                                    Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        mMap!!.isMyLocationEnabled = true
                        buildGoogleApiClient()
                    }
                } else {
                    // When no rationale should be shown, as after "don't ask again", a snackbar
                    // stays until dismissed and offers a button to the app's system settings page.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        val snackbar = Snackbar.make(findViewById(android.R.id.content),
                                "You have previously declined this permission.\n" +
                                        "You must approve this permission in \"Permissions\" in the app settings on your device", Snackbar.LENGTH_INDEFINITE)
                                .setAction("Settings") {
                                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.melviren.android")))
                                }
                        snackbar.show()
                    }
                }
            }
        }
    }

    /**
     * An inner class, so its rows can reach the activity's form, map, placesClient, flags and
     * dialog. The list it is given is kept as searchLocationArrayList and supplies the rows.
     */
    inner class SearchLocationAdapter(val mContext: Context, data: ArrayList<SearchLocation>) : ArrayAdapter<SearchLocation>(mContext, R.layout.item_search_location, data) {
        var searchLocationArrayList = ArrayList<SearchLocation>()
        var appPreferences: AppPreferences? = null
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView
            val viewHolder: ViewHolder
            // A new row is inflated and its views are cached in its tag; a recycled row reuses the
            // cached views.
            if (view == null) {
                viewHolder = ViewHolder()
                val inflater = LayoutInflater.from(context)
                view = inflater.inflate(R.layout.item_search_location, parent, false)
                viewHolder.primaryText = view.findViewById<View>(R.id.primaryText) as AppCompatTextView
                viewHolder.secondaryText = view.findViewById<View>(R.id.secondaryText) as AppCompatTextView
                viewHolder.address_icon = view.findViewById<View>(R.id.address_icon) as ImageView
                viewHolder.address_layout = view.findViewById<View>(R.id.address_layout) as RelativeLayout
                view.tag = viewHolder
            } else {
                viewHolder = view.tag as ViewHolder
            }
            // Each getView call builds a new AppPreferences and, when a key is stored, replaces
            // the activity's placesClient with a new client.
            appPreferences = AppPreferences(mContext)
            if (appPreferences!!.getStr("GoogleMapKey") != null && appPreferences!!.getStr("GoogleMapKey") != "") {
                if (!Places.isInitialized()) {
                    Places.initialize(mContext, appPreferences!!.getStr("GoogleMapKey")!!)
                }
                placesClient = Places.createClient(mContext)
            }
            viewHolder.primaryText!!.text = "" + searchLocationArrayList[position].primaryText
            viewHolder.secondaryText!!.text = "" + searchLocationArrayList[position].secondaryText
            // Tapping a row fetches the place's id, name, coordinates, address and components,
            // fills the form from them and moves the pin there.
            viewHolder.address_layout!!.setOnClickListener {
                try {
                    // ADDRESS_COMPONENTS is asked for too: the form's parts are parsed from it.
                    val placeFields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS)
                    if (!placeFields.isEmpty()) {
                        val placeId = searchLocationArrayList[position].placeId
                        // placeId!! throws for a row without an id. The catch below only prints
                        // the error.
                        val request = FetchPlaceRequest.builder(placeId!!, placeFields)
                                .build()
                        if (placesClient != null) {
                            placesClient!!.fetchPlace(request)
                                    .addOnSuccessListener(OnSuccessListener { response: FetchPlaceResponse ->
                                        if (edit_mode != "") {
                                            if (edit_mode.equals("no")) {
                                                countryText = ""
                                                stateText = ""
                                                pincodeText = ""
                                                city1 = ""
                                                streetNo = ""
                                                streetName = ""
                                                area = ""
                                                hideKeyboard()
                                            }
                                        }
                                        val place = response.place
                                        activityAddAddressBinding.secondaryText.setText("" + searchLocationArrayList[position].secondaryText)
                                        val country = place.addressComponents!!.asList()
                                        try {

                                            // add country list for pin code process
                                            val countryList: MutableList<String?> = ArrayList(Arrays.asList(*resources.getStringArray(R.array.country_list)))
                                            // Each component is checked against each of its types
                                            // by substring, so later components overwrite earlier
                                            // ones, and "sublocality_level_1" also counts as
                                            // locality. Example: components [locality "A",
                                            // sublocality "B"] leave city1 as "B".
                                            for (i in country.indices) {
                                                for (j in country[i].types.indices) {
                                                    if (country[i].types[j].contains("country")) {
                                                        if (i < country.size) {
                                                            if (i + j < country.size) {
                                                                if (countryList.contains(country[i].name)) {
                                                                    countryText = country[i].name
                                                                }
                                                            }
                                                        }
                                                    }
                                                    if (country[i].types[j].contains("administrative_area_level_1")) {
                                                        if (i < country.size) {
                                                            if (i + j < country.size) {
                                                                stateText = country[i].name
                                                            }
                                                        }
                                                    }
                                                    if (country[i].types[j].contains("postal_code")) {
                                                        if (i < country.size) {
                                                            if (i + j < country.size) {
                                                                pincodeText = country[i].name
                                                            }
                                                        }
                                                    }
                                                    if (country[i].types[j].contains("locality")) {
                                                        if (i < country.size) {
                                                            if (i + j < country.size) {
                                                                city1 = country[i].name
                                                            }
                                                        }
                                                    }
                                                    if (country[i].types[j].contains("street_number")) {
                                                        if (i < country.size) {
                                                            if (i + j < country.size) {
                                                                streetNo = country[i].name
                                                            }
                                                        }
                                                    }
                                                    if (country[i].types[j].contains("route")) {
                                                        if (i < country.size) {
                                                            if (i + j < country.size) {
                                                                streetName = country[i].name
                                                            }
                                                        }
                                                    }
                                                    if (country[i].types[j].contains("neighborhood")) {
                                                        if (i < country.size) {
                                                            if (i + j < country.size) {
                                                                area = country[i].name
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                        } catch (e: IndexOutOfBoundsException) {
                                            e.printStackTrace()
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                        // The parsed parts go into the form, which is what the
                                        // continue button saves.
                                        activityAddAddressBinding.country.setText(countryText)
                                        activityAddAddressBinding.state.setText(stateText)
                                        activityAddAddressBinding.pincode.setText(pincodeText)
                                        activityAddAddressBinding.city.setText(city1)
                                        activityAddAddressBinding.streetNumber.setText(streetNo)
                                        activityAddAddressBinding.streetName.setText(streetName)
                                        activityAddAddressBinding.area.setText(area)
                                        // These coordinates come from the place rather than from
                                        // the map centre. The camera idle after this move stores
                                        // the settled centre.
                                        latitude = place.latLng!!.latitude
                                        longtitude = place.latLng!!.longitude
                                        val moveCamera = place.latLng
                                        val cameraPosition = CameraPosition.Builder().target(
                                                LatLng(moveCamera!!.latitude, moveCamera.longitude)).zoom(20f).build()
                                        mMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                                        // Uses the AppPreferences the adapter built in getView,
                                        // which reads and writes the same flag as the activity.
                                        appPreferences!!.setBool("MAP_GPS2", true)
                                        // dialog is the one that showed this row, since
                                        // placedialogbox stored it there.
                                        dialog!!.dismiss()
                                    }).addOnFailureListener { exception: Exception? ->
                                        if (exception is ApiException) {
                                            showCustomToast(Toast(mContext), "" + (exception as ApiException).message, mContext as Activity)
                                        }
                                    }
                        }
                    }
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return view
        }

        /**
         * Works the same way as the activity's showCustomToast, and is called with whatever
         * Activity the caller passes in.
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
         * Caches one row's views, so a recycled row skips the findViewById lookups.
         */
        inner class ViewHolder {
            var primaryText: AppCompatTextView? = null
            var secondaryText: AppCompatTextView? = null
            var address_icon: ImageView? = null
            var address_layout: RelativeLayout? = null
        }

        /**
         * The list is kept by reference, so the rows show the same list the dialog was opened
         * with.
         */
        init {
            searchLocationArrayList = data
        }
    }

    companion object {
        /**
         * Links the fine-location request in checkLocationPermission to its result in
         * onRequestPermissionsResult.
         */
        private const val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 99
    }
}
