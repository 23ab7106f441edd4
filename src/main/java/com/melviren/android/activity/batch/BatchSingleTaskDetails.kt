/*
 * Displays one order from a batch: pickup and delivery names and addresses, the item text, a
 * step-by-step status display, and map markers for the pickup and delivery points. onCreate reads
 * both orders from Serializable intent extras, starts the map loading in the background and runs a
 * runnable that reposts itself every 60 seconds. The first map callback and every run of that
 * runnable call getOrderTracking. It draws the details through GetOrderDetails when
 * ApiUtils.hasNetwork reports a connection, and otherwise shows a no-internet dialog whose
 * callback draws them later. Markers and camera moves need mMap, so runs before the map is ready
 * fill in the text only. The repeating runnable stops only when onDestroy removes it from the
 * handler.
 */
package com.melviren.android.activity.batch

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.view.Window

import androidx.appcompat.app.AppCompatActivity

import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.activity.ui.AppMapView
import com.melviren.android.databinding.ActivitySingleBatchTaskDetailsBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.batch.BatchGetOrder
import com.melviren.android.model.all_products.batch.Orders
import com.melviren.android.utils.AppPreferences

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

/**
 * Holds the current marker handles between refreshes so that each redraw replaces markers instead
 * of adding more.
 */
class BatchSingleTaskDetails : AppCompatActivity() {
    /**
     * Holds the elapsedRealtime value of the last call that was let through; at 0 the first call
     * normally passes.
     */
    private var mLastClickTime: Long = 0
    /**
     * Returns true when called less than 1000 ms after the last accepted call, and only accepted
     * calls reset the timestamp; e.g. accepted at 5000, a call at 5400 returns true, and a call at
     * 6100 returns false and stores 6100.
     */
    fun isOpenRecently(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    /**
     * Marker now drawn for the delivery point, removed and replaced on each refresh; BranchMarker
     * does the same for the pickup point.
     */
    private var DriverMaker: Marker? = null
    private var BranchMarker: Marker? = null
    /**
     * Option objects rebuilt on every refresh and then passed to addMarker.
     */
    private var branchMarker: MarkerOptions? = null
    private var driverMarker: MarkerOptions? = null
    private var appPreferences: AppPreferences? = null
    /**
     * Stays null until onMapReady runs, and every marker and camera step checks it first.
     */
    var mMap: GoogleMap? = null
    var mMapView: AppMapView? = null
    private lateinit var activitySingleBatchTaskDetailsBinding: ActivitySingleBatchTaskDetailsBinding
    var batchTaskOrders: Orders? = null
    var batchOrders: BatchGetOrder? = null
    /**
     * Created while the activity is being constructed, so it posts to the main thread's looper,
     * where the view updates in GetOrderDetails must run.
     */
    private var mHandler: Handler? = Handler()

    // Refreshes the order tracking every minute
    private val mRunnable: Runnable = Runnable {
        // The intent cast in onCreate leaves this non-null, so in practice every run refreshes.
        if (batchTaskOrders != null) {
            getOrderTracking()
        }
        // The runnable reposts itself whatever the check above finds, so the loop runs every 60000
        // ms until onDestroy removes it.
        mHandler!!.postDelayed(
            mRunnable,
            60000
        )
    }
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The transition override comes after super so that it applies to the closing animation of
        // this activity.
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    public override fun onResume() {
        super.onResume()
        // The map view needs these lifecycle forwards to start and stop its rendering alongside
        // the activity.
        mMapView?.onResume()
    }

    public override fun onPause() {
        mMapView?.onPause()
        super.onPause()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Removing the callbacks ends the refresh loop; without it the handler would keep calling
        // into a destroyed activity every minute.
        mMapView?.onDestroy()
        mHandler?.removeCallbacks(
            mRunnable
        )
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView below, or Android throws.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        activitySingleBatchTaskDetailsBinding =
            ActivitySingleBatchTaskDetailsBinding.inflate(layoutInflater)

        setContentView(activitySingleBatchTaskDetailsBinding.root)

        mMapView = activitySingleBatchTaskDetailsBinding.mapView
        // The MapView must get onCreate with the saved state before getMapAsync is called on it.
        activitySingleBatchTaskDetailsBinding.mapView.onCreate(savedInstanceState)
        activitySingleBatchTaskDetailsBinding.mapView.onResume()


        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics.getInstance(this@BatchSingleTaskDetails).logEvent("ORDER_STATUS_LIVE", null)


        activitySingleBatchTaskDetailsBinding.toolbarTitle.text = "Batch Order Details"

        activitySingleBatchTaskDetailsBinding.backButton.setOnClickListener {
            onBackPressed()
        }

        appPreferences = AppPreferences(this@BatchSingleTaskDetails)



        // The non-null casts throw if either extra is missing or of another type, so both fields
        // are non-null after this point.
        batchTaskOrders = intent.getSerializableExtra("batch_task_order") as Orders

        batchOrders = intent.getSerializableExtra("batch_order") as BatchGetOrder


        val logger : AppEventsLogger = AppEventsLogger.newLogger(this)
        logger.logEvent("fb_mobile_order_status")


            // The callback runs on the main thread once the map exists. It configures the map and
            // then refreshes at once, because the earlier refresh from mRunnable happened while
            // mMap was null and drew no markers.
            activitySingleBatchTaskDetailsBinding.mapView.getMapAsync(object : OnMapReadyCallback {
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
                    ApiUtils.setMapStyle(mMap!!, this@BatchSingleTaskDetails)
                    getOrderTracking()
                }
            })



        // Running the runnable directly fills the text views straight away and also schedules the
        // next refresh a minute later.
        mRunnable.run()
    }

    /**
     * Picks between drawing now and showing the blocking no-internet dialog; when offline, each
     * call builds a new dialog.
     */
    private fun getOrderTracking() {

        if (ApiUtils.hasNetwork(this@BatchSingleTaskDetails)) {
            GetOrderDetails(batchTaskOrders, batchOrders)
        } else {
            NoInternetDialogSignal.Builder(
                this@BatchSingleTaskDetails,
                lifecycle
            ).apply {
                dialogProperties.apply {
                    connectionCallback = object : ConnectionCallback {
                        override fun hasActiveConnection(hasActiveConnection: Boolean) {
                            // The connection callback redraws whatever boolean it gets, and the
                            // posting to the UI thread is needed because GetOrderDetails touches
                            // views.
                            this@BatchSingleTaskDetails.runOnUiThread(java.lang.Runnable {
                                GetOrderDetails(batchTaskOrders, batchOrders)
                            })
                        }
                    }

                    // The dialog cannot be dismissed by the user, so the screen stays covered
                    // until the dialog library closes it.
                    cancelable = false
                    noInternetConnectionTitle = "No Internet"
                    noInternetConnectionMessage =
                        "Check your Internet connection and try again"
                    showInternetOnButtons = true
                    pleaseTurnOnText = "Please turn on"
                    wifiOnButtonText = "Wifi"
                    mobileDataOnButtonText = "Mobile data"
                    onAirplaneModeTitle = "No Internet"
                    onAirplaneModeMessage = "You have turned on the airplane mode."
                    pleaseTurnOffText = "Please turn off"
                    airplaneModeOffButtonText = "Airplane mode"
                    showAirplaneModeOffButtons =
                        true

                }
            }.build()
        }
    }

    /**
     * Redraws the whole screen from the two orders; the parameters shadow the fields of the same
     * names. Any null name, address or item makes a !! throw, and capitalize upper-cases only the
     * first character.
     */
    private fun GetOrderDetails(batchTaskOrders: Orders?,
                                batchOrders: BatchGetOrder?) {
        activitySingleBatchTaskDetailsBinding.shopName.text =
            "" + batchOrders!!.pickupLocationName!!.capitalize()

        activitySingleBatchTaskDetailsBinding.shopAddress.text =
            "" + batchOrders.pickupLocationAddress!!.capitalize()

        activitySingleBatchTaskDetailsBinding.deliveryName.text =
            "" + batchTaskOrders!!.deliveryLocationName!!.capitalize()

        activitySingleBatchTaskDetailsBinding.deliveryAddress.text =
            "" + batchTaskOrders.deliveryLocationAddress!!.capitalize()

        activitySingleBatchTaskDetailsBinding.items.text = "" + batchTaskOrders.item!!.capitalize()

        // Status "0" shows the cancelled layout and hides the map, "1" and "2" light one or two
        // steps and show the map, and "3" lights all three steps and hides the map. Any other
        // string matches no branch, so visibility and icons keep their previous state.
        when (batchTaskOrders.status) {

            "0" -> {
                activitySingleBatchTaskDetailsBinding.cancelledLayout.visibility = View.VISIBLE
                activitySingleBatchTaskDetailsBinding.mapLayout.visibility = View.GONE

                //Cancelled
                activitySingleBatchTaskDetailsBinding.orderCancelled.setImageResource(R.drawable.ic_success_1)
                activitySingleBatchTaskDetailsBinding.cancelledText.setTextColor(resources.getColor(R.color.colorPrimary))

                activitySingleBatchTaskDetailsBinding.orderAccepted.setImageResource(R.drawable.ic_status_restaurant)
                activitySingleBatchTaskDetailsBinding.acceptedText.setTextColor(resources.getColor(R.color.grey_color))

                activitySingleBatchTaskDetailsBinding.orderDispatcher.setImageResource(R.drawable.ic_status_out_for_delivery)
                activitySingleBatchTaskDetailsBinding.dispatcherText.setTextColor(resources.getColor(R.color.grey_color))

                activitySingleBatchTaskDetailsBinding.shopReachedImg.setImageResource(R.drawable.ic_status_out_for_delivery)
                activitySingleBatchTaskDetailsBinding.shopReachedTxt.setTextColor(resources.getColor(R.color.grey_color))


            }

            "1" -> {

                activitySingleBatchTaskDetailsBinding.cancelledLayout.visibility = View.GONE
                activitySingleBatchTaskDetailsBinding.mapLayout.visibility = View.VISIBLE

                activitySingleBatchTaskDetailsBinding.orderAccepted.setImageResource(R.drawable.ic_placed)
                activitySingleBatchTaskDetailsBinding.acceptedText.setTextColor(resources.getColor(R.color.colorPrimary))

                activitySingleBatchTaskDetailsBinding.orderDispatcher.setImageResource(R.drawable.ic_status_out_for_delivery)
                activitySingleBatchTaskDetailsBinding.dispatcherText.setTextColor(resources.getColor(R.color.grey_color))

                activitySingleBatchTaskDetailsBinding.shopReachedImg.setImageResource(R.drawable.ic_status_out_for_delivery)
                activitySingleBatchTaskDetailsBinding.shopReachedTxt.setTextColor(resources.getColor(R.color.grey_color))
            }

            "2" -> {
                activitySingleBatchTaskDetailsBinding.cancelledLayout.visibility = View.GONE
                activitySingleBatchTaskDetailsBinding.mapLayout.visibility = View.VISIBLE


                activitySingleBatchTaskDetailsBinding.orderAccepted.setImageResource(R.drawable.ic_placed)
                activitySingleBatchTaskDetailsBinding.acceptedText.setTextColor(resources.getColor(R.color.colorPrimary))

                activitySingleBatchTaskDetailsBinding.orderDispatcher.setImageResource(R.drawable.ic_placed)
                activitySingleBatchTaskDetailsBinding.dispatcherText.setTextColor(resources.getColor(R.color.colorPrimary))

                activitySingleBatchTaskDetailsBinding.shopReachedImg.setImageResource(R.drawable.ic_status_out_for_delivery)
                activitySingleBatchTaskDetailsBinding.shopReachedTxt.setTextColor(resources.getColor(R.color.grey_color))
            }

            "3" -> {
                activitySingleBatchTaskDetailsBinding.cancelledLayout.visibility = View.GONE
                activitySingleBatchTaskDetailsBinding.mapLayout.visibility = View.GONE

                activitySingleBatchTaskDetailsBinding.orderAccepted.setImageResource(R.drawable.ic_placed)
                activitySingleBatchTaskDetailsBinding.acceptedText.setTextColor(resources.getColor(R.color.colorPrimary))

                activitySingleBatchTaskDetailsBinding.orderDispatcher.setImageResource(R.drawable.ic_placed)
                activitySingleBatchTaskDetailsBinding.dispatcherText.setTextColor(resources.getColor(R.color.colorPrimary))

                activitySingleBatchTaskDetailsBinding.shopReachedImg.setImageResource(R.drawable.ic_placed)
                activitySingleBatchTaskDetailsBinding.shopReachedTxt.setTextColor(resources.getColor(R.color.colorPrimary))
            }
        }

        var curruntLongDouble: Double? = null
        var curruntLatDouble: Double? = null
        var driverLongDouble: Double? = null
        var driverLatDouble: Double? = null

        var curruntLang: String? = null
        var curruntLat: String? = null
        var latitude: String? = null
        var longitude: String? = null


        // Despite their names, curruntLang holds the latitude and curruntLat the longitude, so
        // LatLng still gets latitude first. Values pass through toString, so text that is not a
        // number throws NumberFormatException.
        if (batchOrders!!.pickupLocationLatitude != null && batchOrders!!.pickupLocationLongitude != null) {
            curruntLang = batchOrders!!.pickupLocationLatitude.toString()
            curruntLat = batchOrders!!.pickupLocationLongitude.toString()
            curruntLongDouble = curruntLang.toDouble()
            curruntLatDouble = curruntLat.toDouble()
            val sydney = LatLng(curruntLongDouble, curruntLatDouble)
            branchMarker = MarkerOptions()
            branchMarker!!.position(sydney)
            // The store pin is scaled to 90 by 120 pixels through resizeMapIcons.
            branchMarker!!.icon(
                BitmapDescriptorFactory
                    .fromBitmap(resizeMapIcons("pin_store", 90, 120))
            )
            branchMarker!!.title("Pick up Location")
            // Without a map the options are built but nothing is drawn. Removing the old marker
            // first keeps repeated refreshes from stacking duplicate pins.
            if (mMap != null) {
                if (BranchMarker != null) {
                    BranchMarker!!.remove()
                }
                BranchMarker = mMap!!.addMarker(branchMarker!!)
            }
        }

        // Same flow as the pickup block, but for the delivery point; driverLongDouble holds the
        // latitude and driverLatDouble the longitude.
        if (batchTaskOrders.deliveryLocationLatitude != null &&
            batchTaskOrders.deliveryLocationLongitude != null
        ) {
            latitude = batchTaskOrders.deliveryLocationLatitude.toString()
            longitude = batchTaskOrders.deliveryLocationLongitude.toString()
            driverLongDouble = latitude.toDouble()
            driverLatDouble = longitude.toDouble()

            val sydney = LatLng(driverLongDouble, driverLatDouble)
            driverMarker = MarkerOptions()
            driverMarker!!.position(sydney)

            driverMarker!!.icon(
                BitmapDescriptorFactory
                    .fromBitmap(resizeMapIcons("pin_target", 90, 120))
            )
            driverMarker!!.title("Delivery Location")
            if (mMap != null) {
                if (DriverMaker != null) {
                    DriverMaker!!.remove()
                }
                DriverMaker = mMap!!.addMarker(driverMarker!!)
            }
        }

        // Collects up to two points, one per block above, by reparsing the same strings; it is
        // used only to fit the camera.
        val locationList = ArrayList<LatLng>()

        if (curruntLang != null
            && curruntLat != null
        ) locationList.add(
            LatLng(
                curruntLang.toDouble(), curruntLat.toDouble()
            )
        )

        if (latitude != null
            && longitude != null
        ) locationList.add(
            LatLng(
                latitude.toDouble(), longitude.toDouble()
            )
        )

        // Used to focus more than one marker
        val builder = LatLngBounds.Builder()

        // LatLngBounds.Builder.build throws when nothing was included, so an order with neither
        // coordinate pair skips the camera step.
        if (locationList.isNotEmpty()) {
            for (latLng in locationList) {
                builder.include(latLng)
            }
            val bounds = builder.build()
            // With a padding of 20 pixels, both pins sit at least 20 pixels inside each edge of
            // the map view.
            val padding = 20 // offset from edges of the map in pixels
            // This kind of bounds update needs a map view that has been laid out, or moveCamera
            // throws, which is why the size check below guards it.
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding)
            // This is skipped silently while the map is still null, since the call goes through
            // the safe-call operator, and while the map view has no size.
            if (activitySingleBatchTaskDetailsBinding.mapView.width > 0 &&
                activitySingleBatchTaskDetailsBinding.mapView.height > 0
            ) {
                mMap?.moveCamera(cameraUpdate);
            }
        }



    }
    /**
     * Looks up a drawable by name; getIdentifier gives 0 for an unknown name, decodeResource then
     * yields null and the !! throws. Scaling ignores the source aspect ratio and uses no
     * filtering, so e.g. any source becomes exactly 90 by 120 for the pins above.
     */
    fun resizeMapIcons(iconName: String, width: Int, height: Int): Bitmap {
        val imageBitmap: Bitmap? =
            BitmapFactory.decodeResource(resources, resources.getIdentifier(iconName, "drawable", packageName))
        val resizedBitmap =
            imageBitmap?.let { Bitmap.createScaledBitmap(it, width, height, false) }
        return resizedBitmap!!
    }
}
