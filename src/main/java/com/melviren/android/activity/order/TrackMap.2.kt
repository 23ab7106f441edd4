package com.melviren.android.activity.order

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.maps.GoogleMap
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.activity.home.AppDetails
import com.melviren.android.database.DatabaseHandler
import com.melviren.android.databinding.ActivitySingleOrderDetailsBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.utils.AppPreferences
import com.razorpay.Checkout
import com.razorpay.PaymentResultWithDataListener
import java.io.IOException
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

class TrackMap : AppCompatActivity(), PaymentResultWithDataListener {
   internal lateinit var activitySingleOrderDetailsBinding: ActivitySingleOrderDetailsBinding
    private var appPreferences: AppPreferences? = null
    private var databaseHandler: DatabaseHandler? = null
    private var mMap: GoogleMap? = null
    private var orderIdText:Int? = null
    private var orderStringText: String? = ""
    private val mRunnable = Runnable {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView. Android throws if a feature is
        // requested after the content view exists.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activitySingleOrderDetailsBinding = ActivitySingleOrderDetailsBinding.inflate(layoutInflater)
        setContentView(activitySingleOrderDetailsBinding.root)
        // MapView does not follow the activity lifecycle by itself, so the saved state is passed
        // in here. It has to be forwarded before the map is used.
        activitySingleOrderDetailsBinding.mapView.onCreate(savedInstanceState)
        // The view is resumed right away so that it renders and getMapAsync below can deliver a
        // map during this creation pass.
        activitySingleOrderDetailsBinding.mapView.onResume()

        // Preloading Razorpay Checkout here makes a later payment screen open faster. This
        // activity is also the PaymentResultWithDataListener that receives its result.
        Checkout.preload(this@TrackMap)
        appPreferences = AppPreferences(this@TrackMap)
        databaseHandler = DatabaseHandler(this@TrackMap)

        // The order is fetched only when the intent carries extras. Without extras, orderIdText
        // stays null and every later use of orderIdText!! requires it to be set.
        if (intent.extras != null){
             // If the key is missing from extras that do exist, the id falls back to 0 and 0 is
             // requested as the order.
             orderIdText = intent.getIntExtra("order_id",0)

            // With a connection, all three loads start immediately. Otherwise they wait for the
            // dialog's connection callback.
            if (ApiUtils.hasNetwork(this@TrackMap)!!) {
                getPaymentModeDetails()
                getOrderTracking(orderIdText)
                getInstructionsDetails()


            } else {
                // The builder is tied to this lifecycle so the dialog follows the activity. Its
                // callback reruns the same three loads as the online branch.
                NoInternetDialogSignal.Builder(
                    this@TrackMap,
                    lifecycle
                ).apply {
                    dialogProperties.apply {
                        connectionCallback = object : ConnectionCallback {
                            // The loads run whatever the flag holds, so they also run when the
                            // callback reports no active connection.
                            override fun hasActiveConnection(hasActiveConnection: Boolean) {
                                // This posts the loads to the main thread, since they update views
                                // of this activity.
                                runOnUiThread(object: Runnable{
                                    override fun run() {
                                        getPaymentModeDetails()
                                        getOrderTracking(orderIdText)
                                        getInstructionsDetails()

                                    }

                                })
                            }
                        }

                        // The dialog cannot be dismissed by the user. It stays up until the
                        // connection state changes.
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
                        showAirplaneModeOffButtons = true

                    }
                }.build()

            }
        }

        activitySingleOrderDetailsBinding.backButton.setOnClickListener {
            onBackPressed()
        }

        activitySingleOrderDetailsBinding.whatsapp1.setOnClickListener {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this@TrackMap)
            val logger = AppEventsLogger.newLogger(this@TrackMap)
            val firebasebundle = Bundle()
            firebasebundle.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
            firebasebundle.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
            /****Logs an app event*********/
            logger.logEvent("click_whatsapp", firebasebundle)
            firebaseAnalytics.logEvent("click_whatsapp", firebasebundle)
            val smsNumber = "https://api.whatsapp.com/send?phone="+appPreferences!!.getStr("WHATSAPP")

            try {
                // Throws NameNotFoundException when WhatsApp is not installed
                packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(smsNumber)
                startActivity(i)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }
        activitySingleOrderDetailsBinding.trackButton.setOnClickListener {
            activitySingleOrderDetailsBinding.appBar.setExpanded(true,true)
        }


        activitySingleOrderDetailsBinding.call1.setOnClickListener {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this@TrackMap)
            val logger = AppEventsLogger.newLogger(this@TrackMap)
            val firebasebundle = Bundle()
            firebasebundle.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
            firebasebundle.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
            /****Logs an app event*********/
            logger.logEvent("click_call", firebasebundle)
            firebaseAnalytics.logEvent("click_call", firebasebundle)
            val phonenum=appPreferences!!.getStr("mobile_number")
            try {
                val i = Intent(Intent.ACTION_DIAL)
                i.setData(Uri.parse("tel:" +phonenum))
                startActivity(i)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }
        activitySingleOrderDetailsBinding.cancelOrderLayout.setOnClickListener {
            val freebasic= FirebaseAnalytics.getInstance(this@TrackMap)
            val NewRegister= AppEventsLogger.newLogger(this@TrackMap)
            val nrparams= Bundle()
            nrparams.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
            nrparams.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
            NewRegister.logEvent("Click_cancel",nrparams)
            freebasic.logEvent("Click_cancel",nrparams)
            // A true result from isOpenRecently drops the tap, so a quick second tap opens no
            // second confirmation dialog. Analytics are still logged above, before this check.
            if (isOpenRecently()!!) {
                return@setOnClickListener
            } else {
                val dialog = Dialog(this@TrackMap)
                // The no-title feature must be requested before setContentView, as on the activity
                // window.
                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                // Both dialog layouts are expected to contain no_btn, yes_btn and question1. The
                // casts throw if a view is missing or has another type.
                dialog.setContentView(R.layout.dialog_ques_screen)
                dialog.setCancelable(false)
                dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val no_btn = dialog.findViewById<View>(R.id.no_btn) as AppCompatTextView
                val yes_btn = dialog.findViewById<View>(R.id.yes_btn) as AppCompatTextView
                val q = dialog.findViewById<View>(R.id.question1) as AppCompatTextView
                q.text = "Are you sure want to cancel this order?"
                yes_btn.text = "Proceed"
                no_btn.text = "Cancel"
                no_btn.setOnClickListener {
                    if (dialog.isShowing == true) {
                        dialog.dismiss()
                    }
                }
                yes_btn.setOnClickListener {
                    // The confirmation dialog is closed before the reason dialog is built, so only
                    // one of the two is on screen at a time.
                    if (dialog.isShowing == true) {
                        dialog.dismiss()
                    }
                    val dialogs = Dialog(this@TrackMap)
                    dialogs.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                    dialogs.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialogs.setContentView(R.layout.dialog_add_cancel_screen)
                    dialogs.window!!.attributes.windowAnimations = R.style.DialogAnimation
                    dialogs.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    dialogs.setCancelable(false)
                    val no_btn1 = dialogs.findViewById<View>(R.id.no_btn) as AppCompatTextView
                    val yes_btn1 = dialogs.findViewById<View>(R.id.yes_btn) as AppCompatTextView
                    val q1 = dialogs.findViewById<View>(R.id.question1) as AppCompatTextView
                    val q2 = dialogs.findViewById<View>(R.id.question2) as AppCompatTextView
                    // The field named add_money is reused as the cancellation reason input.
                    val mobileNo1 = dialogs.findViewById<View>(R.id.add_money) as AppCompatEditText
                    q2.visibility = View.VISIBLE
                    q1.text = "Enter your reason for cancellation"
                    // orderStringText starts as an empty string, so the header reads just "Cancel
                    // Order ID #" until it is filled in.
                    q2.text = "Cancel Order ID #"+orderStringText!!
                    mobileNo1.hint = "Enter your reason"
                    yes_btn1.text = "Cancel Order"
                    no_btn1.text = "Dismiss"
                    no_btn1.setOnClickListener {
                        if (dialogs.isShowing == true) {
                            dialogs.dismiss()
                        }

                        val freebasic= FirebaseAnalytics.getInstance(this@TrackMap)
                        val NewRegister= AppEventsLogger.newLogger(this@TrackMap)
                        val nrparams= Bundle()
                        nrparams.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                        nrparams.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                        NewRegister.logEvent("click_no",nrparams)
                        freebasic.logEvent("click_no",nrparams)

                    }
                    yes_btn1.setOnClickListener {
                        if (dialogs.isShowing == true) {
                            dialogs.dismiss()
                        }
                        val freebasic= FirebaseAnalytics.getInstance(this@TrackMap)
                        val NewRegister= AppEventsLogger.newLogger(this@TrackMap)
                        val nrparams= Bundle()
                        nrparams.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                        nrparams.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                        NewRegister.logEvent("Click_yes",nrparams)
                        freebasic.logEvent("Click_yes",nrparams)

                        // The reason is sent as a String. An empty field sends an empty reason,
                        // and the status is always the literal "Cancelled".
                        cancelOrderStatusUpdate(
                          orderIdText!!.toString(),
                            "Cancelled",
                            "" + mobileNo1.text
                        )
                    }
                    // Showing the second dialog can fail if the activity is finishing. Failures
                    // are only printed, and no order update is sent in that case.
                    try {
                        dialogs.show()
                    } catch (e: IllegalThreadStateException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // show() throws WindowManager.BadTokenException when the activity window token is
                // gone, for example after finish. Catching it keeps the screen from crashing, and
                // the tap simply does nothing.
                try {
                    dialog.show()
                }
                catch (e : WindowManager.BadTokenException){
                    e.printStackTrace()
                }
                catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        activitySingleOrderDetailsBinding.receivedButton.setOnClickListener {
            // This uses the same repeat-tap guard as cancel, but no analytics are logged for this
            // button.
            if (isOpenRecently()!!) {
                return@setOnClickListener
            } else {
                val dialog = Dialog(this@TrackMap)
                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                dialog.setContentView(R.layout.dialog_ques_screen)
                dialog.setCancelable(false)
                dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val no_btn = dialog.findViewById<View>(R.id.no_btn) as AppCompatTextView
                val yes_btn = dialog.findViewById<View>(R.id.yes_btn) as AppCompatTextView
                val q = dialog.findViewById<View>(R.id.question1) as AppCompatTextView
                q.text = "Have you received this order?"
                yes_btn.text = "Yes"
                no_btn.text = "No"

                no_btn.setOnClickListener {
                    if (dialog.isShowing == true) {
                        dialog.dismiss()
                    }
                }
                yes_btn.setOnClickListener {
                    if (dialog.isShowing == true) {
                        dialog.dismiss()
                    }
                    // The received flag is sent as the string "1" together with the order id. That
                    // id must be set, as with cancel.
                    RecievedOrderStatusUpdate(
                        orderIdText!!.toString(),
                        "1"
                    )
                }


                try {
                    dialog.show()
                }
                catch (e : WindowManager.BadTokenException){
                    e.printStackTrace()
                }
                catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The map arrives asynchronously, possibly after the loads started in the branches above,
        // so tracking is requested again once it exists.
        activitySingleOrderDetailsBinding.mapView.getMapAsync { googleMap ->
            mMap = googleMap
            mMap!!.setMapType(GoogleMap.MAP_TYPE_NORMAL)
            mMap!!.getUiSettings().setScrollGesturesEnabled(true)
            mMap!!.getUiSettings().setZoomControlsEnabled(true)
            mMap!!.getUiSettings().setZoomGesturesEnabled(true)
            mMap!!.getUiSettings().setMyLocationButtonEnabled(true)
            mMap!!.getUiSettings().setMapToolbarEnabled(true)
            mMap!!.getUiSettings().setCompassEnabled(true)
            mMap!!.setTrafficEnabled(true)
            mMap!!.setBuildingsEnabled(true)
            mMap!!.getUiSettings().setAllGesturesEnabled(true)
            mMap!!.getUiSettings().setMapToolbarEnabled(true)
            ApiUtils.setMapStyle(mMap!!,this@TrackMap)
            // setMyLocationEnabled throws a SecurityException without the fine location
            // permission. Without that permission the map keeps its styling, but this second
            // tracking request is skipped.
            if (ContextCompat.checkSelfPermission(this@TrackMap, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mMap!!.setMyLocationEnabled(true)
                // This runs getOrderTracking a second time when online, so the map can be drawn
                // with the now-available GoogleMap.
                getOrderTracking(orderIdText)
            }
        }
        mRunnable.run()

        val refundPolicyText = activitySingleOrderDetailsBinding.refundPolicy
        refundPolicyText.paintFlags
        activitySingleOrderDetailsBinding.refundPolicy.setOnClickListener {
            if (isOpenRecently()!!) {
                return@setOnClickListener
            } else {
                // The "refund" value of App_Content chooses which content AppDetails shows.
                startActivity(Intent(this@TrackMap, AppDetails::class.java).putExtra("App_Content", "refund"))
                // The slide animations must be set right after startActivity to apply to this
                // transition.
                this@TrackMap.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }
    }

}
