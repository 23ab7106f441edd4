/*
 * Shows the signed-in user's scratch-card rewards in a two-column grid and lets the user scratch
 * an available card in a dialog. On creation it checks connectivity. With a network and the
 * New_AppLogin flag set, it fetches the profile and the card list; offline, a no-internet dialog
 * starts the same pair once a connection returns. The card list is filtered against the user's
 * order history: the number of finished orders decides how many leading cards are shown, with
 * available cards placed first. Every API callback copies a non-empty authorization header back
 * into USERTOKEN so later calls use the newest token, and scratching a card reports it to the
 * server and reloads the whole screen.
 */
package com.melviren.android.activity.user.giftScratch

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.melviren.android.R
import com.melviren.android.activity.intro.LoginIntroScreen
import com.melviren.android.activity.user.UserLogin
import com.melviren.android.databinding.ActivityUserGiftscratchListBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.GetStratchCard
import com.melviren.android.model.GetStratchCardDetails
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.StratchCardInput
import com.melviren.android.model.all_products.getorderstails.GetOrder
import com.melviren.android.model.all_products.getorderstails.GetOrderDetails
import com.melviren.android.model.all_products.getorderstails.GetOrderDetailsInput
import com.melviren.android.model.user.getDetails.UserDetails
import com.melviren.android.model.user.getDetails.UserDetailsInput
import com.melviren.android.utils.AppPreferences
import com.onesignal.OneSignal
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

import `in`.myinnos.androidscratchcard.ScratchCard

import java.io.IOException
import java.util.Locale

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Activity holding the view binding and preferences that all network callbacks share. Both are
 * lateinit and are set in onCreate before loadDetails runs, so no request may start before
 * onCreate has bound them.
 */
class GiftScratchActivity : AppCompatActivity() {

    lateinit var activityUserGiftscratchListBinding : ActivityUserGiftscratchListBinding
    lateinit var appPreferences: AppPreferences
    private var mHandler = Handler()
    /**
     * Number dialed after the call permission is granted; the empty default makes
     * onRequestPermissionsResult dial nothing.
     */
    private var branchMobile:String= ""
    /**
     * Request code that onRequestPermissionsResult compares against to pick out the
     * call-permission result from any other request.
     */
    val MY_PERMISSIONS_REQUEST_CALL = 101

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The activity finishes first and the slide pair is set right after, so the animation
        // applies to the exit that finish just started.
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Creates the preferences wrapper. It must run before loadDetails, which reads the
     * New_AppLogin flag through it at once.
     */
    private fun InitializationID_Variable() {
        appPreferences = AppPreferences(this@GiftScratchActivity)
    }

    /**
     * Hides the loading_screen layout. Each branch of the card-list response that settles on
     * either the grid or the empty state calls it.
     */
    fun hideShimmer(){
        val shimmerFrameLayout = findViewById<LinearLayout>(R.id.loading_screen)
        shimmerFrameLayout.visibility = View.GONE
    }

    /**
     * Shows the loading layout; getWalletDetails calls it just before enqueuing the card request.
     */
    private fun showShimmer(){
        val shimmerFrameLayout = findViewById<LinearLayout>(R.id.loading_screen)
        shimmerFrameLayout.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features have to be requested before content is set, so this call comes ahead of
        // setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityUserGiftscratchListBinding=
            ActivityUserGiftscratchListBinding.inflate(layoutInflater)
        setContentView(activityUserGiftscratchListBinding.root)
        // Preferences are created here because loadDetails, called next, reads the login flag and
        // token from them.
        InitializationID_Variable()
        loadDetails()                     // Show details

        activityUserGiftscratchListBinding.appVersion.text   = "Version - 1.1.1"
        activityUserGiftscratchListBinding.primaryText.text = "Your Rewards"

        // The back and view-products buttons both close the screen through onBackPressed, so they
        // share its finish and slide animation.
        activityUserGiftscratchListBinding.backButton.setOnClickListener {
            onBackPressed()
        }
        activityUserGiftscratchListBinding.viewProductsButton.setOnClickListener {
            onBackPressed()
        }
   }

    /**
     * Starts the profile and card requests when online and logged in. Offline, it builds the
     * no-internet dialog, whose callback repeats the same login check once a connection is active.
     * It is also the reload path after a card is scratched, so each call refetches both the
     * profile and the card list.
     */
    fun loadDetails() {
        if(ApiUtils.hasNetwork(this@GiftScratchActivity)) {
            if(appPreferences.getBool("New_AppLogin") == true) {
                getUserDetails()
                getWalletDetails()
            }
        } else {
            // The builder takes this activity's lifecycle so the library can tie the dialog to it;
            // build() at the end applies the properties set in between.
            val builder: NoInternetDialogSignal.Builder = NoInternetDialogSignal.Builder(
                this@GiftScratchActivity,
                lifecycle
            )
            val dialogPropertiesSignal = builder.dialogProperties
            dialogPropertiesSignal.connectionCallback =
                object : ConnectionCallback {
                    override fun hasActiveConnection(hasActiveConnection: Boolean) {
                        // The connection callback is not assumed to run on the main thread, and
                        // the calls it starts update views, so it is posted to the UI thread. A
                        // lost connection starts nothing.
                        if (!hasActiveConnection) return
                        runOnUiThread {
                            if(appPreferences.getBool("New_AppLogin") == true) {
                                getUserDetails()
                                getWalletDetails()
                            }
                        }
                    }
                }
            // Not cancelable, so the user cannot dismiss the dialog and stay on an empty screen
            // while offline.
            dialogPropertiesSignal.cancelable = false // Optional
            dialogPropertiesSignal.noInternetConnectionTitle = "No Internet"
            dialogPropertiesSignal.noInternetConnectionMessage =
                "Check your Internet connection and try again"
            dialogPropertiesSignal.showInternetOnButtons = true
            dialogPropertiesSignal.pleaseTurnOnText = "Please turn on"
            dialogPropertiesSignal.wifiOnButtonText = "Wifi"
            dialogPropertiesSignal.mobileDataOnButtonText = "Mobile data"
            dialogPropertiesSignal.onAirplaneModeTitle = "No Internet"
            dialogPropertiesSignal.onAirplaneModeMessage = "You have turned on the airplane mode."
            dialogPropertiesSignal.pleaseTurnOffText = "Please turn off"
            dialogPropertiesSignal.airplaneModeOffButtonText = "Airplane mode"
            dialogPropertiesSignal.showAirplaneModeOffButtons = true
            builder.build()
        }
    }


    /**
     * Fetches the user's scratch cards, then fetches the order history from inside that callback
     * and uses both lists to decide which cards to show. The requests are chained rather than run
     * in parallel because the card filter needs both results at once. Without the login flag, it
     * opens UserLogin instead.
     */
    private fun getWalletDetails() {
        if(appPreferences.getBool("New_AppLogin")==true) {
            showShimmer()
            val apiService = ApiUtils.apiService(this@GiftScratchActivity)
            val call =
                apiService.getScratchCard(appPreferences.getStr("USERTOKEN").toString()
                )
            // Retrofit on Android delivers these callbacks on the main thread, so the handlers
            // below touch views directly.
            call!!.enqueue(object : Callback<GetStratchCardDetails> {
                override fun onResponse(
                    call: Call<GetStratchCardDetails>,
                    response: Response<GetStratchCardDetails>
                ) {
                    // authorization
                    if (response.headers().get("authorization") != null && response.headers()
                            .get("authorization") != ""
                    ) {
                        appPreferences.setStr(
                            "USERTOKEN",
                            response.headers().get("authorization")!!
                        )
                    }
                    if (response.isSuccessful) {
                        // Cards in server order. The non-null assertion on the body means a
                        // successful response without a body throws here.
                        val GetStratchCard_List: List<GetStratchCard>? =
                            response.body()!!.getPickCategory

                        // Cards are sorted into these two lists so that available cards (status 1)
                        // come before all others in the final grid.
                        val AvailableStratchCard_List: ArrayList<GetStratchCard> = ArrayList()
                        val ExpireStratchCard_List: ArrayList<GetStratchCard> = ArrayList()


                        val loadMemberData = GetOrderDetailsInput()
                        // The order request is keyed by the stored USERID; the assertion throws if
                        // the preference returns null.
                        loadMemberData.userId = appPreferences.getInt("USERID")!!
                        try {
                            val apiService =
                                ApiUtils.apiService(this@GiftScratchActivity)
                            val call = apiService.getOrderDetails(
                                appPreferences.getStr("USERTOKEN").toString(), loadMemberData
                            )
                            call.enqueue(object : Callback<GetOrderDetails> {
                                override fun onResponse(
                                    call: Call<GetOrderDetails>,
                                    response: Response<GetOrderDetails>
                                ) {
                                    // authorization
                                    if (response.headers()
                                            .get("authorization") != null && response.headers()
                                            .get("authorization") != ""
                                    ) {
                                        appPreferences.setStr(
                                            "USERTOKEN",
                                            response.headers().get("authorization")!!
                                        )
                                    }
                                    if (response.isSuccessful) {
                                        val doGetItemList: List<GetOrder> =
                                            response.body()!!.getOrders!!
                                        // orderCount counts finished orders only. A type 0 order
                                        // with delivery type 1 counts at status 5, and a type 0
                                        // order with delivery type 0 or 2 counts at status 9; any
                                        // other type, delivery or status adds nothing. Example:
                                        // orders (type 0, delivery 1, status 5), (0, 2, 9) and (0,
                                        // 1, 3) give orderCount 2.
                                        if (doGetItemList.isNotEmpty()) {
                                            var orderCount = 0
                                            for (order in doGetItemList) {
                                                if (order.orderType != null && order.orderType == 0 && order.deliveryType != null && order.deliveryType == 1) {
                                                    if (order.orderStatus != null && order.orderStatus == 5) {
                                                        orderCount++
                                                    }
                                                } else if (order.orderType != null && order.orderType == 0 && order.deliveryType != null && (order.deliveryType == 0 || order.deliveryType == 2)) {
                                                    if (order.orderStatus != null && order.orderStatus == 9) {
                                                        orderCount++
                                                    }
                                                }
                                            }
                                            if (orderCount > 0) {
                                                // Each finished order unlocks one card, taken from
                                                // the front of the list in server order. Example:
                                                // with 3 cards and orderCount 2, cards 0 and 1 are
                                                // sorted and card 2 is left out. If orderCount is
                                                // larger than the list, this block is skipped and
                                                // both lists stay empty.
                                                if (orderCount <= GetStratchCard_List!!.size) {
                                                    for (i in 0 until orderCount) {
                                                        // Status 1 goes to the available list, any other
                                                        // non-null status goes to the expired list, and a
                                                        // null status is dropped. The contains checks use
                                                        // GetStratchCard equality to keep a card from being
                                                        // added twice.
                                                        if (GetStratchCard_List[i].available_status != null && GetStratchCard_List[i].available_status == 1) {
                                                            if (!AvailableStratchCard_List.contains(
                                                                    GetStratchCard_List[i]
                                                                )
                                                            ) {
                                                                AvailableStratchCard_List.add(
                                                                    GetStratchCard_List[i]
                                                                )
                                                            }
                                                        } else if (GetStratchCard_List[i].available_status != null) {
                                                            if (!ExpireStratchCard_List.contains(
                                                                    GetStratchCard_List[i]
                                                                )
                                                            ) {
                                                                ExpireStratchCard_List.add(
                                                                    GetStratchCard_List[i]
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                                // Appending the expired list after the available one
                                                // gives the display order: available cards first,
                                                // then the rest, each group in server order.
                                                AvailableStratchCard_List.addAll(
                                                    ExpireStratchCard_List
                                                )
                                                if (AvailableStratchCard_List.isNotEmpty()) {
                                                    hideShimmer()
                                                    activityUserGiftscratchListBinding.transactionLayout.visibility =
                                                        View.VISIBLE
                                                    activityUserGiftscratchListBinding.noTransactionLayout.visibility =
                                                        View.GONE
                                                    // Two columns, scrolling vertically, not reversed.
                                                    activityUserGiftscratchListBinding.transactionList.layoutManager =
                                                        GridLayoutManager(this@GiftScratchActivity,2, GridLayoutManager.VERTICAL, false)
                                                    // The adapter keeps this list itself as its data, so
                                                    // the grid shows exactly the sorted cards.
                                                    val adapter = GetScratchAdapter(
                                                        this@GiftScratchActivity,
                                                        AvailableStratchCard_List
                                                    )
                                                    activityUserGiftscratchListBinding.transactionList.adapter =
                                                        adapter
                                                    activityUserGiftscratchListBinding.transactionList.isNestedScrollingEnabled =
                                                        false
                                                    ApiUtils.loadAnimation(
                                                        activityUserGiftscratchListBinding.transactionList
                                                    )
                                                } else {
                                                    // Reached when no card was sorted, for example when
                                                    // orderCount exceeds the card count or every
                                                    // unlocked card has a null status. In that case the
                                                    // grid shows the full server list without filtering.
                                                    hideShimmer()
                                                    activityUserGiftscratchListBinding.transactionLayout.visibility =
                                                        View.VISIBLE
                                                    activityUserGiftscratchListBinding.noTransactionLayout.visibility =
                                                        View.GONE
                                                    activityUserGiftscratchListBinding.transactionList.layoutManager =
                                                        GridLayoutManager(this@GiftScratchActivity,2, GridLayoutManager.VERTICAL, false)
                                                    val adapter = GetScratchAdapter(
                                                        this@GiftScratchActivity,
                                                        GetStratchCard_List
                                                    )
                                                    activityUserGiftscratchListBinding.transactionList.adapter =
                                                        adapter
                                                    activityUserGiftscratchListBinding.transactionList.isNestedScrollingEnabled =
                                                        false

                                                    ApiUtils.loadAnimation(
                                                        activityUserGiftscratchListBinding.transactionList
                                                    )
                                                }
                                            } else {
                                                // Orders exist but none is finished, so no card is
                                                // unlocked and the empty-state layout replaces the
                                                // grid.
                                                hideShimmer()
                                                activityUserGiftscratchListBinding.transactionLayout.visibility =
                                                    View.GONE
                                                activityUserGiftscratchListBinding.noTransactionLayout.visibility =
                                                    View.VISIBLE
                                            }
                                        } else {
                                            // The user has no orders at all, which gives the same
                                            // empty state.
                                            hideShimmer()
                                            activityUserGiftscratchListBinding.transactionLayout.visibility =
                                                View.GONE
                                            activityUserGiftscratchListBinding.noTransactionLayout.visibility =
                                                View.VISIBLE
                                        }
                                    }
                                }

                                override fun onFailure(call: Call<GetOrderDetails>, t: Throwable) {

                                }
                            })
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // A 401 hands off to the session dialog and leaves the loader as it is;
                        // any other error code hides the loader and shows the empty state.
                        if (response.code() == 401) {
                            ApiUtils.sessionDialog(this@GiftScratchActivity)
                        }else {
                            hideShimmer()
                            activityUserGiftscratchListBinding.transactionLayout.visibility =
                                View.GONE
                            activityUserGiftscratchListBinding.noTransactionLayout.visibility =
                                View.VISIBLE
                        }
                    }
                }

                override fun onFailure(call: Call<GetStratchCardDetails>, t: Throwable) {

                }
            })
        }  else {
            // Without the login flag the user is sent to the login screen. This activity is not
            // finished, so it stays on the back stack beneath it.
            val intent = Intent(this,UserLogin::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    /**
     * Grid adapter for scratch cards. Each cell reflects available_status, and taps are routed by
     * that same status. It is an inner class so it can reach the activity's loadDialogScratch and
     * resources.
     */
    inner class GetScratchAdapter(context: Context, data: List<GetStratchCard>?) :
        RecyclerView.Adapter<GetScratchAdapter.ViewHolder>() {
        /**
         * init replaces this with the list passed in, cast to ArrayList, so the adapter holds that
         * same list rather than a copy.
         */
        var mData: ArrayList<GetStratchCard> = ArrayList()
        val cont = context
        private val appPreferences: AppPreferences
        // inflates the item_get_gift_scratch from xml
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_get_gift_scratch, parent, false)
            return ViewHolder(view)
        }
        // binds the data
        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {


            // Status picks the cell's look: 0 hides both the scratch cover and the status band, 1
            // shows the scratch cover, 2 shows a green Claimed band, and 3 shows a red Expired
            // band. A null or other value leaves the holder's views as they were.
            if (mData[position].available_status != null && mData[position].available_status == 0) {
                holder.scratchCard.visibility = View.GONE
                holder.status_layout.visibility = View.GONE
            } else if (mData[position].available_status != null && mData[position].available_status == 1) {
                holder.scratchCard.visibility = View.VISIBLE
                holder.status_layout.visibility = View.GONE
            } else if (mData[position].available_status != null && mData[position].available_status == 2) {
                holder.scratchCard.visibility = View.GONE
                holder.status_layout.visibility = View.VISIBLE
                holder.status_layout.setBackgroundColor(this@GiftScratchActivity.resources.getColor(R.color.green))
                holder.status.text = "Claimed"
            } else if (mData[position].available_status != null && mData[position].available_status == 3) {
                holder.scratchCard.visibility = View.GONE
                holder.status_layout.visibility = View.VISIBLE
                holder.status_layout.setBackgroundColor(this@GiftScratchActivity.resources.getColor(R.color.red))
                holder.status.text = "Expired"
            }

            if (mData[position].img != null && mData[position].img != "" && (mData[position].img!!.contains("http://") || mData[position].img!!.contains(
                    "https://"
                ))) {
                holder.outputImage.visibility = View.VISIBLE
                try {
                    // Requests are tagged with the adapter's context, and the image is resized to
                    // 540 by 540 pixels with the loading banner used both as placeholder and on
                    // error.
                    val creator: RequestCreator =
                        Picasso.get().load(mData[position].img.toString())
                            .placeholder(R.drawable.banner_loading)
                            .tag(cont)
                            .resize(540, 540)
                            .error(R.drawable.banner_loading)

                    creator.into(holder.outputImage, object : com.squareup.picasso.Callback {
                        override fun onSuccess() {
                        }

                        // On failure, the same request is issued once more without a callback, so
                        // a second failure leaves the error drawable in place.
                        override fun onError(e: Exception?) {
                            // Try again if loading failed
                            val creator: RequestCreator =
                                Picasso.get().load(
                                    mData[position].img.toString()
                                )
                                    .placeholder(R.drawable.banner_loading)
                                    .tag(cont)
                                    .error(R.drawable.banner_loading)
                                    .resize(540, 540)
                            creator.into(holder.outputImage)
                        }
                    })
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                holder.outputImage.visibility = View.GONE
            }

            // Status 1 opens the scratch dialog. Statuses 2 and 3 only show a toast, the latter
            // including exp_date. Any other non-null status reports the card as already scratched,
            // and a null status does nothing.
            holder.content_layout.setOnClickListener(View.OnClickListener {
                if (mData[position].available_status != null && mData[position].available_status == 1) {
                    this@GiftScratchActivity.loadDialogScratch(mData[position])
                } else if (mData[position].available_status != null && mData[position].available_status == 2) {
                    Toast(this@GiftScratchActivity).showCustomToast("Gift card claimed in your account", this@GiftScratchActivity)
                } else if (mData[position].available_status != null && mData[position].available_status == 3) {
                    Toast(this@GiftScratchActivity).showCustomToast("Gift card expired on ${mData[position].exp_date}", this@GiftScratchActivity)
                } else if (mData[position].available_status != null) {
                    Toast(this@GiftScratchActivity).showCustomToast("Gift card already scratched", this@GiftScratchActivity)
                }
            })
        }
        @SuppressLint("InflateParams")
        private fun Toast.showCustomToast(message: String, activity: Activity) {
            val layout: View =
                activity.layoutInflater.inflate(
                    R.layout.custom_toast,
                    activity.findViewById(R.id.custom_toast_layout_id)
                )
            layout.findViewById<AppCompatTextView>(R.id.text).text = message
            setGravity(Gravity.BOTTOM, 0, 250)
            duration = Toast.LENGTH_SHORT
            view = layout
            show()
        }
        // total number of rows
        override fun getItemCount(): Int {
            // One cell per card in mData.
            return mData.size
        }
        // stores and recycles views as they are scrolled off screen
        inner class ViewHolder internal constructor(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var scratchCard: ImageView = itemView.findViewById(R.id.scratchCard)
            var outputImage: ImageView = itemView.findViewById(R.id.outputImage)
            var status_layout : LinearLayout = itemView.findViewById(R.id.status_layout)
            var status : AppCompatTextView = itemView.findViewById(R.id.status)
            var content_layout : MaterialCardView = itemView.findViewById(R.id.content_layout)
        }


        init {
            appPreferences = AppPreferences(cont)
            // The cast needs the passed list to be an ArrayList; the sorted list from
            // getWalletDetails is one.
            mData = data as ArrayList<GetStratchCard>
        }
    }

    /**
     * Dials branchMobile only when three conditions hold: the result matches the call request
     * code, the first result is granted, and a number is stored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if(branchMobile != ""){
                    callPhoneNumber(branchMobile)
                }
            }
        }
    }

    @SuppressLint("IntentReset")
    private fun callPhoneNumber(delivery_mobile : String) {
        try {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data =
                    Uri.parse("tel:$delivery_mobile")
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }

    /**
     * Posts the user id and stored home coordinates. On success it fills the profile header,
     * caches mobile, email, name and wallet in preferences, and registers the user with OneSignal.
     * Error codes are handled as the comment in the else branch describes.
     */
    private fun getUserDetails() {
        val userDetailsInput = UserDetailsInput()
        userDetailsInput.userId  = appPreferences.getInt("USERID").toString()
        userDetailsInput.user_latitude  = appPreferences.getStr("HOME_USER_LAT").toString()
        userDetailsInput.user_longitude  = appPreferences.getStr("HOME_USER_LONG").toString()
        val apiService = ApiUtils.apiService(this@GiftScratchActivity)
        val call = apiService.userDetailsAPI(
            appPreferences.getStr("USERTOKEN").toString(), userDetailsInput
        )
        call!!.enqueue(object : Callback<UserDetails> {
            @SuppressLint("SetTextI18n")
            override fun onResponse(call: Call<UserDetails>, response: Response<UserDetails>) {
                if (response.headers().get("authorization") != null && response.headers()
                        .get("authorization") != ""
                ) {
                    appPreferences.setStr(
                        "USERTOKEN",
                        response.headers().get("authorization")!!
                    )
                }
                if (response.isSuccessful) {
                    activityUserGiftscratchListBinding.profileLayout.visibility = View.VISIBLE

                    // Mobile and email are stored before the name check, so they are cached even
                    // when the name is empty.
                    appPreferences.setStr("USERMOBILE", response.body()!!.user!!.mobileNumber)
                    appPreferences.setStr("USEREMAIL", response.body()!!.user!!.email)
                    // The name is stored and shown only when non-empty. With a non-empty last
                    // name, the header joins the first and last names with one space; otherwise it
                    // shows the first name alone.
                    if (response.body()!!.user!!.name != null && response.body()!!.user!!.name != "") {
                        appPreferences.setStr("USERNAME", response.body()!!.user!!.name)
                        if (response.body()!!.user!!.last_name != null && response.body()!!.user!!.last_name != "") {
                            activityUserGiftscratchListBinding.name.text =
                                "${response.body()!!.user!!.name} ${response.body()!!.user!!.last_name}"
                        } else {
                            activityUserGiftscratchListBinding.name.text = "${response.body()!!.user!!.name}"
                        }
                    }
                    activityUserGiftscratchListBinding.mobileNumber.text = response.body()!!.user!!.mobileNumber
                    activityUserGiftscratchListBinding.email.text = response.body()!!.user!!.email

                    // Wallet is cached as text, with "0.0" used when the field is absent, so
                    // readers of USERWALLET find a numeric string either way.
                    if (response.body()!!.user!!.wallet != null) {
                        appPreferences.setStr(
                            "USERWALLET",
                            "${response.body()!!.user!!.wallet}"
                        )
                    } else {
                        appPreferences.setStr(
                            "USERWALLET",
                            "0.0"
                        )
                    }

                    // The verify button is relabeled "verified" and made visible on every
                    // successful profile response.
                    activityUserGiftscratchListBinding.verifyNowButton.text = "verified"
                    activityUserGiftscratchListBinding.verifyNowButton.visibility = View.VISIBLE

                    // OneSignal tagging needs a non-empty name and mobile number; the external
                    // user id is set only when the user id is present as well.
                    if (response.body()!!.user!!.name != null && response.body()!!.user!!.name != "" && response.body()!!.user!!.mobileNumber != null && response.body()!!.user!!.mobileNumber != "") {
                        if (response.body()!!.user!!.id != null && response.body()!!.user!!.id != "") {
                            OneSignal.setExternalUserId(response.body()!!.user!!.id.toString())
                        }
                        OneSignal.sendTag("user_name", response.body()!!.user!!.name.toString())
                        OneSignal.sendTag("user_email", response.body()!!.user!!.email.toString())

                        /**************** Check User Location **********************/
                        Thread {
                        // This runs on the new thread because Geocoder lookups block. It touches
                        // no views, only stored preferences and OneSignal tags.
                        try {
                            if (appPreferences.getStr("HOME_USER_LAT") != null
                                && appPreferences.getStr("HOME_USER_LAT") != ""
                                && appPreferences.getStr("HOME_USER_LONG") != null
                                && appPreferences.getStr("HOME_USER_LONG") != ""
                            ) {
                                // isPresent skips devices without a geocoding backend. The stored
                                // coordinates are parsed as doubles, and a malformed value throws
                                // NumberFormatException, which the RuntimeException catch below
                                // logs.
                                if (Geocoder.isPresent()) {
                                    val userLocation = Geocoder(this@GiftScratchActivity, Locale.getDefault())
                                    val userlatLong = userLocation.getFromLocation(
                                        appPreferences.getStr("HOME_USER_LAT")!!.toDouble(),
                                        appPreferences.getStr("HOME_USER_LONG")!!.toDouble(),
                                        1
                                    )
                                    // At most one result was requested, and only that first
                                    // address is used.
                                    if (userlatLong != null && userlatLong.isNotEmpty()) {
                                        val address: Address = userlatLong[0]
                                        if (address.locality != null && address.locality.isNotBlank() && address.locality.isNotEmpty()) {
                                            if (address.subLocality != null && address.subLocality.isNotBlank() && address.subLocality.isNotEmpty()) {
                                                // With both a locality and a sublocality present,
                                                // the tag reads "sublocality locality", separated by
                                                // a space.
                                                OneSignal.sendTag("location", "${address.subLocality} ${address.locality}")
                                            }
                                        } else {
                                            OneSignal.sendTag(
                                                "location",
                                                address.locality.toString()
                                            )
                                        }
                                    }
                                }
                            }
                        } catch (e: IOException) {
                            // IOException covers geocoder network or backend failures; every error
                            // in the lookup is only logged, and the profile update already done
                            // stays in place.
                            e.printStackTrace()
                        } catch (e: RuntimeException) {
                            e.printStackTrace()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        }.start()
                        /**************** Check User Location **********************/
                    }

                } else {
                    // A 401 leaves stored data alone and defers to the session dialog, and a
                    // server error only shows a message. Any other failure clears the login,
                    // coupon and address state, removes the OneSignal external id, and opens the
                    // intro screen.
                    if (response.code() == 401) {
                        ApiUtils.sessionDialog(this@GiftScratchActivity)
                    }else if (response.code() >= 500) {
                        Toast(this@GiftScratchActivity).showCustomToast("Server error, Please check again later", this@GiftScratchActivity)
                    }else {
                        // Setting New_AppLogin to false makes later loadDetails and
                        // getWalletDetails calls skip their requests until the user logs in again.
                        appPreferences.setBool("New_AppLogin",false)
                        appPreferences.setBool("HOME_USER_LOCATION_SELECT",false)
                        appPreferences.setInt("USERID",0)
                        appPreferences.setFloat("Coupon_Applied",0f)
                        appPreferences.setInt("SELECT_COUPON_ID",0)
                        appPreferences.setInt("SELECT_COUPON_TYPE",0)

                        appPreferences.setStr("USERTOKEN","")
                        OneSignal.removeExternalUserId()
                        appPreferences.setInt("SELECT_ADDRESS_ID",0)
                        appPreferences.setStr("SELECT_COUPON","")
                        appPreferences.setStr("SELECT_OFFERS","")
                        appPreferences.setStr("DEFAULT_ADDRESS_ID","")
                        val intent = Intent(
                            this@GiftScratchActivity,
                            LoginIntroScreen::class.java
                        )
                        startActivity(intent)
                        // finish removes this screen, so back from the intro screen does not
                        // return to the logged-out rewards list.
                        finish()
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                }
            }

            override fun onFailure(call: Call<UserDetails>, t: Throwable) {

            }
        })
    }

    @SuppressLint("InflateParams")
    fun Toast.showCustomToast(message: String, activity: Activity) {
        val layout: View = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById(R.id.custom_toast_layout_id)
        )
        layout.findViewById<AppCompatTextView>(R.id.text).text = message
        setGravity(Gravity.BOTTOM, 0, 250)
        duration = Toast.LENGTH_SHORT
        view = layout
        show()
    }

    /**
     * Shows one available card in a dialog, with a ScratchCard overlay covering its image.
     * Scratching past the threshold reports the card and reloads the screen. It is called only
     * from adapter taps on status 1 cards.
     */
    private fun loadDialogScratch(data: GetStratchCard) {
        val dialog = Dialog(this)
        // Title removal is a window feature, so it has to be requested before the dialog's
        // setContentView.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )

        dialog.setContentView(R.layout.dialog_scratch_gift)

        // setLayout after setContentView stretches the dialog to the screen width, with its height
        // wrapping the content.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog.setCancelable(true)

        val scratchCard : ScratchCard = dialog.findViewById(R.id.scratchCard)
        val outputImage : ImageView = dialog.findViewById(R.id.outputImage)


        // Same URL rule as the grid cells. Without a usable URL, the image view keeps whatever its
        // layout defines.
        if (data.img != null && data.img != "" && (data.img!!.contains("http://") || data.img!!.contains(
                "https://"
            ))) {
            try {
                val creator: RequestCreator =
                    Picasso.get().load(data.img.toString())
                        .placeholder(R.drawable.banner_loading)
                        .resize(540, 540)
                        .error(R.drawable.banner_loading)

                creator.into(outputImage, object : com.squareup.picasso.Callback {
                    override fun onSuccess() {
                    }

                    // One retry without a callback; if it fails again, the error drawable stays
                    // under the scratch cover.
                    override fun onError(e: Exception?) {
                        // Try again if loading failed
                        val creator: RequestCreator =
                            Picasso.get().load(
                                data.img.toString()
                            )
                                .placeholder(R.drawable.banner_loading)
                                .error(R.drawable.banner_loading)
                                .resize(540, 540)
                        creator.into(outputImage)
                    }
                })
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The listener receives the revealed fraction. Once it reaches 0.4, the cover is hidden
        // and the scratch is reported. Example: at 0.35 nothing happens, while at 0.42 the cover
        // disappears and the request is sent.
        scratchCard.setOnScratchListener { scratchCard, visiblePercent ->
            if (visiblePercent>=0.4f){
                scratchCard.visibility = View.GONE

                val stratchCardInput = StratchCardInput()

                stratchCardInput.scratch_cards_id =  data.scratch_cards_id
                // The request identifies the card by scratch_cards_id, with order_id sent as 0.
                stratchCardInput.order_id = 0

                val apiService =
                    ApiUtils.apiService(this@GiftScratchActivity)
                val call =
                    apiService.addUserScratch(appPreferences.getStr("USERTOKEN").toString(),stratchCardInput
                    )
                call.enqueue(object : Callback<StatusMessage> {
                    override fun onResponse(
                        call: Call<StatusMessage>,
                        response: Response<StatusMessage>
                    ) {
                        // authorization
                        if (response.headers()
                                .get("authorization") != null && response.headers()
                                .get("authorization") != ""
                        ) {
                            appPreferences.setStr(
                                "USERTOKEN",
                                response.headers().get("authorization")!!
                            )
                        }
                        // Both outcomes reload through loadDetails, which refetches the profile
                        // and the cards so the grid shows the card's new status; only success
                        // shows the thank-you toast. The isShowing check skips dismissing a dialog
                        // the user already closed.
                        if (response.isSuccessful) {
                            loadDetails()
                            Toast(this@GiftScratchActivity).showCustomToast("Thank you for scratch the card", this@GiftScratchActivity)
                            if (dialog.isShowing) dialog.dismiss()
                        } else {
                            loadDetails()
                            if (dialog.isShowing) dialog.dismiss()
                        }
                    }
                    // A network failure also reloads the screen and closes the dialog, so the grid
                    // reflects whatever the server recorded.
                    override fun onFailure(call: Call<StatusMessage>, t: Throwable) {
                        loadDetails()
                        if (dialog.isShowing) dialog.dismiss()
                    }
                })


            }

        }


        // show throws BadTokenException if the activity's window is no longer valid; any error
        // here is logged, and the dialog is simply not shown.
        try {
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        } catch (e: java.lang.IllegalStateException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

}
