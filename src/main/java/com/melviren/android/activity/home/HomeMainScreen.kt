/*
 * Builds the home page from many independent back-end requests. Each request carries the stored
 * location and user token and shows or hides its own section when its answer arrives.
 * loadHomeDetails fires them together on start, on pull-to-refresh and when a lost connection
 * returns; most answers come through view models observed with HomeMainScreenObserver, and the
 * rest through Retrofit callbacks. The nearby shops are paged: first the ON list's first page,
 * then further ON pages asked for by scrolling, then the OFF list. pageNum, pageNumOFF and
 * isLoading are shared between the scroll listener and those answers. Two timers turn the news and
 * active-order pagers and a handler runs the launch countdown, and onDestroy stops all three.
 */
package com.melviren.android.activity.home

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.activity.dealOfDay.DealDayShopActivity
import com.melviren.android.activity.home.shop.ExclusiveShopActivity
import com.melviren.android.activity.home.shop.NearAllActivity
import com.melviren.android.activity.home.shop.OfferRestaurantActivity
import com.melviren.android.activity.home.shop.PopularBrandActivity
import com.melviren.android.activity.home.shop.TopPicksActivity
import com.melviren.android.activity.intro.LoginIntroScreen
import com.melviren.android.activity.location.SelectLocation
import com.melviren.android.activity.notification.NotificationActivity
import com.melviren.android.activity.pickupDrop.PickupDropScreen
import com.melviren.android.activity.search.SearchRestaurantsProductsActivity
import com.melviren.android.activity.user.giftScratch.GiftScratchActivity
import com.melviren.android.activity.user.profile.UserProfileActivity
import com.melviren.android.adapter.banner.DealSliderAdapter
import com.melviren.android.adapter.banner.MiddleSliderAdapter
import com.melviren.android.adapter.banner.PreOrderSliderAdapter
import com.melviren.android.adapter.banner.SliderAdapter
import com.melviren.android.adapter.services.HomeActiveOrdersAdapter
import com.melviren.android.adapter.services.HomeComboAdapter
import com.melviren.android.adapter.services.HomeCouponOfferAdapter
import com.melviren.android.adapter.services.HomeCuisineAdapter
import com.melviren.android.adapter.services.HomeExclusiveShopAdapter
import com.melviren.android.adapter.services.HomeNearByAdapter
import com.melviren.android.adapter.services.HomeNewsAdapter
import com.melviren.android.adapter.services.HomePopularBrandAdapter
import com.melviren.android.adapter.services.HomeServicesAdapter
import com.melviren.android.adapter.services.HomeTopBrandAdapter
import com.melviren.android.adapter.services.HomeTopBrandsAdapter
import com.melviren.android.adapter.services.ReceivedOrderAdapter
import com.melviren.android.database.DatabaseHandler
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivityHomeScreenBinding
import com.melviren.android.databinding.DialogApprovedStatusBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.GetDealBannerDetails
import com.melviren.android.model.GetPreOrder
import com.melviren.android.model.GetStratchCardDetails
import com.melviren.android.model.ActiveOrder
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.TimersDetails
import com.melviren.android.model.all_products.cusine.NewsDetails
import com.melviren.android.model.all_products.getorderstails.GetOrderDetailsInput
import com.melviren.android.model.all_products.nearby_api.GetNearBy1
import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import com.melviren.android.model.all_products.nearby_api.GetNearByInput
import com.melviren.android.model.all_products.spotlightres.GetSpotlightDetails
import com.melviren.android.model.services.splash.ServicesDetails
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.home.GetDealBannerViewModel
import com.melviren.android.viewmodel.home.GetHomeNearByShopOFFViewModel
import com.melviren.android.viewmodel.home.GetHomeNearByShopViewModel
import com.melviren.android.viewmodel.home.GetPreOrderViewModel
import com.melviren.android.viewmodel.home.allDetails.GetHomeBannerListViewModel
import com.melviren.android.viewmodel.home.allDetails.GetHomeTopPicksListViewModel
import com.melviren.android.viewmodel.home.allDetails.GetPopularBrandsListViewModel
import com.melviren.android.viewmodel.home.allDetails.GetPopularCombosListViewModel
import com.melviren.android.viewmodel.home.allDetails.GetPopularCouponsListViewModel
import com.melviren.android.viewmodel.home.allDetails.GetPopularCuisinesListViewModel
import com.melviren.android.viewmodel.home.allDetails.GetPopularTopBrandsListViewModel
import com.melviren.android.viewmodel.home.allDetails.GetServicesListViewModel
import com.melviren.android.viewmodel.shop.GetExclusiveShopViewModel
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Timer

/**
 * The app's main screen: the delivery address, the services, the banners, the nearby shops (paged
 * as the page is scrolled), top picks, brands, cuisines, combos, coupons, deal and pre-order
 * banners, news, active orders and the gift scratch card, with the bottom bar to search, cart and
 * profile. Every list comes from the back end for the stored HOME_USER_LAT / HOME_USER_LONG.
 */
class HomeMainScreen : AppCompatActivity() {
    /**
     * Inflated in onCreate; every view the lists and callbacks touch is reached through it.
     */
    lateinit var activityHomeScreenBinding: ActivityHomeScreenBinding
    /**
     * Created in onCreate before any request is made; from then on members read it with !!.
     */
    var appPreferences: AppPreferences? = null

    // The launch countdown (CountDownRunnable) reschedules itself on this handler.
    var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * The countdown currently posted on handler, kept so a newer countdown or onDestroy can remove
     * it.
     */
    var runnable: Runnable? = null

    // Nearby paging: pageNum counts the ON pages received, isLoading true means no further page is
    // requested (set by NearByDetailsCallback from the response's count flag).
    var pageNum = 0
    /**
     * Counts the OFF pages received, so it names the next OFF page; reset to 0 together with
     * pageNum on every full reload.
     */
    private var pageNumOFF = 0
    var isLoading = false
    /**
     * The single nearby adapter that both the ON and the OFF pages go into.
     */
    var adapter: HomeNearByAdapter? = null

    /**
     * Elapsed realtime of the last tap isOpenRecently accepted; the starting 0 lets the first tap
     * through.
     */
    private var mLastClickTime: Long = 0
    /**
     * Whenever a list arrives again its old timer is cancelled and a new one started; onDestroy
     * cancels both.
     */
    private var activeOrdersTimer: Timer? = null
    private var newsTimer: Timer? = null
    /**
     * Index of the next page to show in each pager; it wraps to 0 at the list's size.
     */
    private var activeOrdersPage = 0
    private var newsPage = 0
    private lateinit var logger: AppEventsLogger
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * One bundle is reused for every analytics event, and its date and time are rewritten just
     * before each event is logged.
     */
    private val params = Bundle()

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Home is the root screen the others return to, so back leaves the app.
        finishAffinity()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content transitions must be requested before setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityHomeScreenBinding = ActivityHomeScreenBinding.inflate(layoutInflater)
        setContentView(activityHomeScreenBinding.root)
        // Preferences are read right away for the address lines and by every request below.
        appPreferences = AppPreferences(this)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        logger = AppEventsLogger.newLogger(this)
        // The date and time are taken once here and refreshed before each logged event.
        params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())

        // The two stored address lines head the page.
        activityHomeScreenBinding.title1.text = appPreferences!!.getStr("HOME_USER_ADDRESS1")
        activityHomeScreenBinding.address.text = appPreferences!!.getStr("HOME_USER_ADDRESS2")
        // These sections start hidden, and the answers decide later whether they appear.
        activityHomeScreenBinding.noServiceLayout.visibility = View.GONE
        activityHomeScreenBinding.launchLayout.visibility = View.GONE
        activityHomeScreenBinding.giftScratchCard.visibility = View.GONE

        // Both badges come from local databases, so they are filled at once, even without a
        // network.
        countlist()
        notificationCount()
        // The taps are wired before any data arrives; none of them depends on the lists.
        setClickListeners()

        // The nearby list has an adapter before the first page arrives, so a page of the OFF list
        // can be appended to it.
        activityHomeScreenBinding.nearbyRecyclerview.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = HomeNearByAdapter(this, arrayListOf())
        activityHomeScreenBinding.nearbyRecyclerview.adapter = adapter
        // The list does not scroll on its own, so the outer scroll view moves it, and that view's
        // scroll events drive the paging.
        activityHomeScreenBinding.nearbyRecyclerview.isNestedScrollingEnabled = false

        // The nearby list scrolls inside the page, so the next page is asked for when the page is
        // scrolled to its bottom.
        activityHomeScreenBinding.nestedscroll.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY && v.getChildAt(0) != null &&
                    scrollY >= v.getChildAt(0).measuredHeight - v.measuredHeight
                ) {
                    // Example: content 3000 px high in a 1000 px view reaches the bottom at
                    // scrollY 2000 while scrolling down. isLoading is set before the request, so
                    // further scroll events do not ask for the same page again; the answer sets it
                    // again from the count flag.
                    if (!isLoading) {
                        isLoading = true
                        loadNearByPage()
                    }
                }
            })

        activityHomeScreenBinding.refreshPage.setOnRefreshListener {
            // A pull-to-refresh reloads every section and starts the nearby paging over.
            loadHomeDetails()
        }

        // Without a network nothing is requested until the dialog, which cannot be dismissed,
        // reports a connection.
        if (ApiUtils.hasNetwork(this)) {
            loadHomeDetails()
        } else {
            val builder = NoInternetDialogSignal.Builder(this, lifecycle)
            val dialogPropertiesSignal = builder.dialogProperties
            dialogPropertiesSignal.connectionCallback = object : ConnectionCallback {
                override fun hasActiveConnection(hasActiveConnection: Boolean) {
                    // Only a live connection starts the load, and the load runs on the main thread
                    // because it touches views and view models.
                    if (!hasActiveConnection) return
                    runOnUiThread {
                        loadHomeDetails()
                    }
                }
            }
            dialogPropertiesSignal.cancelable = false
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

    override fun onResume() {
        super.onResume()
        // The cart and the notifications may change in other screens, so both badges are recounted
        // every time this screen comes back.
        countlist()
        notificationCount()
    }

    override fun onDestroy() {
        // java.util.Timer threads keep running until cancelled, so both timers are stopped here.
        // The pending countdown is also removed from the main-looper handler, so none of them
        // touches this screen's views after it is gone.
        activeOrdersTimer?.cancel()
        newsTimer?.cancel()
        if (runnable != null) {
            handler.removeCallbacks(runnable!!)
        }
        super.onDestroy()
    }

    /**
     * Asks the back end for every list of the screen.
     */
    private fun loadHomeDetails() {
        // The spinner shows now; the services answer or the OFF list's answer hides it again.
        activityHomeScreenBinding.refreshPage.isRefreshing = true
        // Paging restarts from page 0 for both lists, and this must happen before
        // getCatalogDetails below reads pageNum.
        pageNum = 0
        pageNumOFF = 0
        isLoading = false
        // The requests run in parallel, and their answers arrive in any order; each answer touches
        // only its own section.
        getServicesList()
        getBannerList()
        getCatalogDetails()
        getTopPicksList()
        getPopularBrandsList()
        getPopularTopBrandsList()
        getPopularCuisinesList()
        getPopularCombosList()
        getPopularCouponsList()
        getExclusiveShopList()
        getDealBanner()
        getPreOrder()
        getNewsList()
        getLaunchTimer()
        giftScratchCard()
        // Orders are only asked for when the login flag is stored; without it, the active-orders
        // section keeps its earlier state and no dialog opens.
        if (appPreferences!!.getBool("New_AppLogin")) {
            getActiveOrders()
            getReceivedOrders()
        }
        // The app-control images are already stored, so they are shown at once without a request.
        loadAppControlImages()
    }

    /**
     * Wires every tap on the page. Navigation taps pass through isOpenRecently, so a quick double
     * tap opens a screen only once. The bottom-bar taps instead need a network and log an
     * analytics event before opening their screen.
     */
    private fun setClickListeners() {
        activityHomeScreenBinding.addressLayout.setOnClickListener {
            if (isOpenRecently()) return@setOnClickListener
            startActivity(Intent(this, SelectLocation::class.java))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        activityHomeScreenBinding.notification.setOnClickListener {
            if (isOpenRecently()) return@setOnClickListener
            startActivity(Intent(this, NotificationActivity::class.java))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        activityHomeScreenBinding.offersButton.setOnClickListener {
            if (isOpenRecently()) return@setOnClickListener
            startActivity(Intent(this, OfferRestaurantActivity::class.java))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        activityHomeScreenBinding.couponViewall.setOnClickListener {
            if (isOpenRecently()) return@setOnClickListener
            startActivity(Intent(this, OfferRestaurantActivity::class.java))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        activityHomeScreenBinding.nearbyViewAll.setOnClickListener {
            if (isOpenRecently()) return@setOnClickListener
            startActivity(Intent(this, NearAllActivity::class.java))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        activityHomeScreenBinding.brandsViewAll.setOnClickListener {
            if (isOpenRecently()) return@setOnClickListener
            startActivity(Intent(this, TopPicksActivity::class.java))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        activityHomeScreenBinding.popularBrandViewAll.setOnClickListener {
            if (isOpenRecently()) return@setOnClickListener
            startActivity(Intent(this, PopularBrandActivity::class.java))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        activityHomeScreenBinding.exclusiveViewAll.setOnClickListener {
            if (isOpenRecently()) return@setOnClickListener
            startActivity(Intent(this, ExclusiveShopActivity::class.java))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        activityHomeScreenBinding.bannerBody.setOnClickListener {
            if (isOpenRecently()) return@setOnClickListener
            startActivity(Intent(this, DealDayShopActivity::class.java))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        activityHomeScreenBinding.pickDeliver.setOnClickListener {
            if (isOpenRecently()) return@setOnClickListener
            startActivity(Intent(this, PickupDropScreen::class.java))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        activityHomeScreenBinding.giftScratchCard.setOnClickListener {
            // Rewards need a login; without the stored flag only a message is shown.
            if (appPreferences!!.getBool("New_AppLogin")) {
                startActivity(Intent(this, GiftScratchActivity::class.java))
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            } else {
                Toast(this).showCustomToast("Please login to view rewards", this)
            }
        }
        activityHomeScreenBinding.call1.setOnClickListener {
            try {
                // ACTION_DIAL only opens the dialer with the stored number filled in, and any
                // failure to start it is just logged.
                val number = appPreferences!!.getStr("mobile_number")
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$number")
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        activityHomeScreenBinding.whatsapp1.setOnClickListener {
            val toNumber = appPreferences!!.getStr("WHATSAPP")
            val url = "https://api.whatsapp.com/send?phone=$toNumber"
            try {
                // getPackageInfo throws NameNotFoundException when WhatsApp is not installed, and
                // that shows the message below instead of opening the link.
                packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                Toast(this).showCustomToast("WhatsApp not installed in your device", this)
            }
        }

        //------ Search ----
        activityHomeScreenBinding.searchButton.setOnClickListener {
            if (ApiUtils.hasNetwork(this)) {
                // The event time is refreshed, so the shared bundle carries the time of this tap.
                params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                logger.logEvent("click_searchmenu", params)
                mFirebaseAnalytics.logEvent("click_searchmenu", params)
                // The extras name Home as the caller and pass an empty search text.
                startActivity(
                    Intent(this, SearchRestaurantsProductsActivity::class.java)
                        .putExtra("activity", "Home").putExtra("search_type", "0")
                        .putExtra("search_content", "")
                )
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            } else {
                Toast(this).showCustomToast("Please check your Internet Connection", this)
            }
        }

        //------ Home ----
        activityHomeScreenBinding.homeButton.setOnClickListener {
            // Scrolls the page back to its top; no screen is opened.
            activityHomeScreenBinding.nestedscroll.smoothScrollTo(0, 0)
        }

        //------ Cart ----
        activityHomeScreenBinding.categoryButton.setOnClickListener {
            if (ApiUtils.hasNetwork(this)) {
                params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                logger.logEvent("click_cartmenu", params)
                mFirebaseAnalytics.logEvent("click_cartmenu", params)
                startActivity(Intent(this, CartListActivity::class.java).putExtra("activity", "Home"))
                // This screen closes once the cart has been started, so it is not kept under the
                // cart.
                finish()
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            } else {
                Toast(this).showCustomToast("Please check your Internet Connection", this)
            }
        }

        //------ Profile ----
        activityHomeScreenBinding.profileButton.setOnClickListener {
            if (ApiUtils.hasNetwork(this)) {
                // Only a stored login flag opens the profile; otherwise the login intro opens.
                if (appPreferences!!.getBool("New_AppLogin")) {
                    params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                    params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                    logger.logEvent("click_accountmenu", params)
                    mFirebaseAnalytics.logEvent("click_accountmenu", params)
                    startActivity(
                        Intent(this, UserProfileActivity::class.java).putExtra("activity", "Home")
                    )
                    // This screen closes behind the profile, but the login path below leaves it
                    // open under the login intro.
                    finish()
                } else {
                    startActivity(Intent(this, LoginIntroScreen::class.java))
                    Toast(this).showCustomToast("Please Login the account", this)
                }
                // One slide animation covers both the profile path and the login path.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            } else {
                Toast(this).showCustomToast("Please check your Internet Connection", this)
            }
        }
    }

    /**
     * Shows the number of rows in the local cart on the cart button.
     */
    fun countlist() {
        // The whole cart is read from the local database on every call. The badge shows the row
        // count (for example 3 rows show "3"), and an empty cart hides the badge.
        val allCartList = OrderProductAddonsDatabase(this).allCartList()
        if (allCartList.isNotEmpty()) {
            activityHomeScreenBinding.cartCount.visibility = View.VISIBLE
            activityHomeScreenBinding.cartCount.text = "" + allCartList.size
        } else {
            activityHomeScreenBinding.cartCount.visibility = View.GONE
        }
    }

    /**
     * Shows the number of stored notifications (the rows NotificationActivity lists).
     */
    private fun notificationCount() {
        // The Notification table is read in full, and the badge is hidden when the table is empty.
        val notifications = DatabaseHandler(this).getAllContacts("Notification")
        if (notifications.isNotEmpty()) {
            activityHomeScreenBinding.notificationCount.visibility = View.VISIBLE
            activityHomeScreenBinding.notificationCount.text = "" + notifications.size
        } else {
            activityHomeScreenBinding.notificationCount.visibility = View.GONE
        }
    }

    /**
     * The pick-up-and-drop, deal-of-the-day and pre-order images the app control stored.
     */
    private fun loadAppControlImages() {
        // A stored value is shown only when it is an http or https link (see loadImage).
        loadImage(appPreferences!!.getStr("PICKUPDROPIMAGE"), activityHomeScreenBinding.pickupDropImg)
        loadImage(appPreferences!!.getStr("DEAL_DAY"), activityHomeScreenBinding.bannerBody)
        loadImage(appPreferences!!.getStr("PreOrderImage"), activityHomeScreenBinding.preOrderIcon1)
    }

    private fun loadImage(url: String?, imageView: android.widget.ImageView) {
        // A null or non-web value, for example a relative path, is skipped, and the view keeps
        // whatever it already shows.
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            try {
                // The banner_loading drawable shows while the image loads and stays if the load
                // fails; centerCrop fills the view and cuts off the side that overflows.
                Glide.with(this).load(url).placeholder(R.drawable.banner_loading)
                    .error(R.drawable.banner_loading).centerCrop().into(imageView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getServicesList() {
        // The installed version goes with the request; if the package lookup fails, both values
        // are sent empty.
        var versionCode = ""
        var versionName = ""
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            versionCode = "" + packageInfo.longVersionCode
            versionName = "" + packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // ViewModelProviders returns the same view model for this activity on every call, so each
        // reload reuses it and runs init again.
        val model = ViewModelProviders.of(this).get(GetServicesListViewModel::class.java)
        model.init()
        // The stored latitude and longitude must be present; a missing one throws here, before any
        // request is sent.
        model.getServicesList(
            this, appPreferences!!.getStr("HOME_USER_LAT")!!,
            appPreferences!!.getStr("HOME_USER_LONG")!!,
            appPreferences!!.getStr("USERTOKEN").toString(),
            versionCode, versionName, "android", appPreferences!!
        )
        // The services answer also ends the pull-to-refresh spinner, whatever it holds.
        model.servicesListLiveData!!.observe(this, HomeMainScreenObserver<ServicesDetails?> { servicesDetails ->
            activityHomeScreenBinding.refreshPage.isRefreshing = false
            // A null answer or missing top content counts as no services.
            val services = servicesDetails?.topContent?.service
            if (services != null && services.isNotEmpty()) {
                activityHomeScreenBinding.noServiceLayout.visibility = View.GONE
                activityHomeScreenBinding.serviceLayout.visibility = View.VISIBLE
                activityHomeScreenBinding.servicesRecyclerview.layoutManager =
                    LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                activityHomeScreenBinding.servicesRecyclerview.adapter =
                    HomeServicesAdapter(this, services)
                activityHomeScreenBinding.servicesRecyclerview.isNestedScrollingEnabled = false
            } else {
                // No service for this location: the screen says the app is not serviceable here.
                activityHomeScreenBinding.serviceLayout.visibility = View.GONE
                activityHomeScreenBinding.noServiceLayout.visibility = View.VISIBLE
            }
            // The same answer carries a second set of banners for imageSlider1, shown or hidden
            // regardless of the services.
            val banners = servicesDetails?.topContent?.banner
            if (banners != null && banners.isNotEmpty()) {
                activityHomeScreenBinding.bannerLayout1.visibility = View.VISIBLE
                activityHomeScreenBinding.imageSlider1.setSliderAdapter(
                    MiddleSliderAdapter(this, ArrayList(banners))
                )
            } else {
                activityHomeScreenBinding.bannerLayout1.visibility = View.GONE
            }
        })
    }

    private fun getBannerList() {
        val model = ViewModelProviders.of(this).get(GetHomeBannerListViewModel::class.java)
        model.init()
        model.getBannerList(
            this, appPreferences!!.getStr("HOME_USER_LAT")!!,
            appPreferences!!.getStr("HOME_USER_LONG")!!,
            appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!
        )
        // The top slider and its dot indicator are shown and hidden together; the dots follow the
        // slider's pages once bound to it.
        model.bannerListLiveData!!.observe(this, HomeMainScreenObserver<ServicesDetails?> { servicesDetails ->
            val banners = servicesDetails?.topContent?.banner
            if (banners != null && banners.isNotEmpty()) {
                activityHomeScreenBinding.imageSlider.visibility = View.VISIBLE
                activityHomeScreenBinding.dot3.visibility = View.VISIBLE
                activityHomeScreenBinding.imageSlider.setSliderAdapter(
                    SliderAdapter(this, ArrayList(banners))
                )
                activityHomeScreenBinding.dot3.setViewPager(activityHomeScreenBinding.imageSlider)
            } else {
                activityHomeScreenBinding.imageSlider.visibility = View.GONE
                activityHomeScreenBinding.dot3.visibility = View.GONE
            }
        })
    }

    /**
     * First page of the nearby shops that are open (the ON list); NearByDetailsLoadedHandler shows
     * it.
     */
    private fun getCatalogDetails() {
        val model = ViewModelProviders.of(this).get(GetHomeNearByShopViewModel::class.java)
        model.init()
        model.getHomeNearByShop(
            this, appPreferences!!.getStr("HOME_USER_LAT")!!,
            appPreferences!!.getStr("HOME_USER_LONG")!!,
            appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!, pageNum
        )
        // A fresh list is created and handed to the handler for every first-page request.
        val getNearBy1ArrayList = ArrayList<GetNearBy1>()
        val nearByDetailsLoadedHandler = NearByDetailsLoadedHandler(getNearBy1ArrayList, this)
        model.getHomeNearByShopLiveData()!!.observe(this, HomeMainScreenObserver<GetNearByDetails1?> {
            // A page with shops moves the page on and, as the response's count says, lets the
            // next page be asked for; an empty or failed first page goes on to the OFF list.
            if (it != null && !it.getNearByArrayList.isNullOrEmpty()) {
                // Example: with count true, the first page moves pageNum from 0 to 1 and makes
                // isLoading false, so the next scroll to the bottom asks for page 1. With count
                // false or null, isLoading becomes true and scrolling asks for nothing more.
                pageNum += 1
                isLoading = it.count != true
                nearByDetailsLoadedHandler.invoke(it)
            } else {
                // No open shop came back: what is listed stays, and the closed shops are asked for.
                nearByDetailsLoadedHandler.invoke(null)
                // isLoading stays true while the OFF list is asked for; the OFF answer then sets
                // it from its own count.
                isLoading = true
                getCatalogOFFDetails()
            }
        })
    }

    /**
     * The next page of the ON list, asked for when the page is scrolled to its bottom;
     * NearByDetailsCallback appends it or goes on to the OFF list.
     */
    private fun loadNearByPage() {
        // The request goes straight to the API service rather than a view model. pageNum is the
        // number of ON pages already received, so it names the next page; for example, after two
        // pages it sends 2.
        val getNearByInput = GetNearByInput()
        getNearByInput.latitude = appPreferences!!.getStr("HOME_USER_LAT")!!
        getNearByInput.longitude = appPreferences!!.getStr("HOME_USER_LONG")!!
        getNearByInput.page = pageNum
        ApiUtils.apiService(this).getHomeNearByONList(
            appPreferences!!.getStr("USERTOKEN").toString(), getNearByInput
        ).enqueue(NearByDetailsCallback(this))
    }

    /**
     * A page of the nearby shops that are closed now (the OFF list), appended after the open ones.
     */
    fun getCatalogOFFDetails() {
        val model = ViewModelProviders.of(this).get(GetHomeNearByShopOFFViewModel::class.java)
        model.init()
        model.getHomeNearByShop(
            this, appPreferences!!.getStr("HOME_USER_LAT")!!,
            appPreferences!!.getStr("HOME_USER_LONG")!!,
            appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!, pageNumOFF
        )
        model.getHomeNearByShopLiveData()!!.observe(this, HomeMainScreenObserver<GetNearByDetails1?> {
            // The OFF answer also ends the refresh spinner, even when it is empty.
            activityHomeScreenBinding.refreshPage.isRefreshing = false
            // An empty or failed OFF page changes nothing and leaves isLoading as it was.
            if (it != null && !it.getNearByArrayList.isNullOrEmpty()) {
                try {
                    // pageNumOFF moves on before the list is added, and, as with the ON list, the
                    // count flag decides whether scrolling may ask again. Any exception in this
                    // block is only logged, and the steps that ran before it stay applied.
                    pageNumOFF += 1
                    isLoading = !it.count!!
                    activityHomeScreenBinding.layoutTitle6.visibility = View.VISIBLE
                    adapter!!.updateList(ArrayList(it.getNearByArrayList!!))
                    // notifyDataSetChanged redraws every row once the list has changed.
                    adapter!!.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /** Shows a home row with its horizontal list of [adapter], or hides the row when there is none. */
    private fun showRow(row: View, list: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
        // Example: getPopularBrandsList passes null for an empty or missing list, and that hides
        // the whole row, title included.
        if (adapter != null) {
            row.visibility = View.VISIBLE
            // Each call sets a new layout manager and adapter, so a refresh rebuilds the row from
            // scratch.
            list.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            list.adapter = adapter
            list.isNestedScrollingEnabled = false
        } else {
            row.visibility = View.GONE
        }
    }

    private fun getTopPicksList() {
        val model = ViewModelProviders.of(this).get(GetHomeTopPicksListViewModel::class.java)
        model.init()
        model.getTopPicksList(
            this, appPreferences!!.getStr("HOME_USER_LAT")!!,
            appPreferences!!.getStr("HOME_USER_LONG")!!,
            appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!
        )
        model.topPicksListLiveData!!.observe(this, HomeMainScreenObserver<ServicesDetails?> { servicesDetails ->
            val topPicks = servicesDetails?.topContent?.topPicks
            // The title and the list are shown and hidden together, so an empty answer leaves no
            // bare heading.
            if (topPicks != null && topPicks.isNotEmpty()) {
                activityHomeScreenBinding.layoutTitle4.visibility = View.VISIBLE
                activityHomeScreenBinding.brandsRecyclerview.visibility = View.VISIBLE
                activityHomeScreenBinding.brandsRecyclerview.layoutManager =
                    LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                activityHomeScreenBinding.brandsRecyclerview.adapter =
                    HomeTopBrandsAdapter(this, ArrayList(topPicks))
                activityHomeScreenBinding.brandsRecyclerview.isNestedScrollingEnabled = false
            } else {
                activityHomeScreenBinding.layoutTitle4.visibility = View.GONE
                activityHomeScreenBinding.brandsRecyclerview.visibility = View.GONE
            }
        })
    }

    private fun getPopularBrandsList() {
        val model = ViewModelProviders.of(this).get(GetPopularBrandsListViewModel::class.java)
        model.init()
        model.getPopularBrandsList(
            this, appPreferences!!.getStr("HOME_USER_LAT")!!,
            appPreferences!!.getStr("HOME_USER_LONG")!!,
            appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!
        )
        model.popularBrandsListLiveData!!.observe(this, HomeMainScreenObserver<GetSpotlightDetails?> { spotlightDetails ->
            val popularBrands = spotlightDetails?.spotlight?.popularBrands
            // The adapter is built only for a non-empty list; otherwise null tells showRow to hide
            // the row.
            showRow(activityHomeScreenBinding.popularBrannd, activityHomeScreenBinding.popularBrandRecyclerview,
                if (popularBrands != null && popularBrands.isNotEmpty()) HomePopularBrandAdapter(this, ArrayList(popularBrands)) else null)
        })
    }

    private fun getPopularTopBrandsList() {
        val model = ViewModelProviders.of(this).get(GetPopularTopBrandsListViewModel::class.java)
        model.init()
        model.getPopularTopBrandsList(
            this, appPreferences!!.getStr("HOME_USER_LAT")!!,
            appPreferences!!.getStr("HOME_USER_LONG")!!,
            appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!
        )
        model.popularTopBrandsListLiveData!!.observe(this, HomeMainScreenObserver<GetSpotlightDetails?> { spotlightDetails ->
            val topBrands = spotlightDetails?.spotlight?.popular_top_brands
            // This adapter takes the answer's list itself, while the other rows get a copy in a
            // new ArrayList.
            showRow(activityHomeScreenBinding.popularTopbrand, activityHomeScreenBinding.topBrandRecyclerview,
                if (topBrands != null && topBrands.isNotEmpty()) HomeTopBrandAdapter(this, topBrands) else null)
        })
    }

    private fun getPopularCuisinesList() {
        val model = ViewModelProviders.of(this).get(GetPopularCuisinesListViewModel::class.java)
        model.init()
        model.getPopularCuisinesList(
            this, appPreferences!!.getStr("HOME_USER_LAT")!!,
            appPreferences!!.getStr("HOME_USER_LONG")!!,
            appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!
        )
        model.popularCuisinesListLiveData!!.observe(this, HomeMainScreenObserver<GetSpotlightDetails?> { spotlightDetails ->
            val cuisines = spotlightDetails?.spotlight?.popularCuisines
            // A missing spotlight or an empty cuisine list hides this row in the same way.
            showRow(activityHomeScreenBinding.popularCuision, activityHomeScreenBinding.popularCusineRecyclerview,
                if (cuisines != null && cuisines.isNotEmpty()) HomeCuisineAdapter(this, ArrayList(cuisines)) else null)
        })
    }

    private fun getPopularCombosList() {
        val model = ViewModelProviders.of(this).get(GetPopularCombosListViewModel::class.java)
        model.init()
        model.getPopularCombosList(
            this, appPreferences!!.getStr("HOME_USER_LAT")!!,
            appPreferences!!.getStr("HOME_USER_LONG")!!,
            appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!
        )
        model.popularCombosListLiveData!!.observe(this, HomeMainScreenObserver<GetSpotlightDetails?> { spotlightDetails ->
            val combos = spotlightDetails?.spotlight?.combos
            showRow(activityHomeScreenBinding.combotitlelayout, activityHomeScreenBinding.comboRecyclerview,
                if (combos != null && combos.isNotEmpty()) HomeComboAdapter(this, ArrayList(combos)) else null)
        })
    }

    private fun getPopularCouponsList() {
        val model = ViewModelProviders.of(this).get(GetPopularCouponsListViewModel::class.java)
        model.init()
        model.getPopularCouponsList(
            this, appPreferences!!.getStr("HOME_USER_LAT")!!,
            appPreferences!!.getStr("HOME_USER_LONG")!!,
            appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!
        )
        model.popularCouponsListLiveData!!.observe(this, HomeMainScreenObserver<GetSpotlightDetails?> { spotlightDetails ->
            val coupons = spotlightDetails?.spotlight?.coupons
            // The coupons row is filled like the others; its view-all tap opens
            // OfferRestaurantActivity, as the offers button does.
            showRow(activityHomeScreenBinding.offerLayout, activityHomeScreenBinding.offersRecyclerview,
                if (coupons != null && coupons.isNotEmpty()) HomeCouponOfferAdapter(this, ArrayList(coupons)) else null)
        })
    }

    private fun getExclusiveShopList() {
        val model = ViewModelProviders.of(this).get(GetExclusiveShopViewModel::class.java)
        model.init()
        model.getExclusiveShop(
            this, appPreferences!!.getStr("HOME_USER_LAT")!!,
            appPreferences!!.getStr("HOME_USER_LONG")!!,
            appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!
        )
        model.getExclusiveShopLiveData()!!.observe(this, HomeMainScreenObserver<GetNearByDetails1?> {
            // Exclusive shops arrive in the same shape as the nearby pages and are read from
            // getNearByArrayList.
            val shops = it?.getNearByArrayList
            showRow(activityHomeScreenBinding.spotlightLayout, activityHomeScreenBinding.spotlightRecyclerview,
                if (shops != null && shops.isNotEmpty()) HomeExclusiveShopAdapter(this, shops) else null)
        })
    }

    private fun getDealBanner() {
        val model = ViewModelProviders.of(this).get(GetDealBannerViewModel::class.java)
        model.init()
        model.getDealBanner(
            this, appPreferences!!.getStr("HOME_USER_LAT")!!,
            appPreferences!!.getStr("HOME_USER_LONG")!!,
            appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!
        )
        model.getDealBannerLiveData()!!.observe(this, HomeMainScreenObserver<GetDealBannerDetails?> { dealBannerDetails ->
            val dealBanners = dealBannerDetails?.getPickCategory
            // A null answer, a missing list or an empty list all hide the deal slider.
            if (dealBanners != null && dealBanners.isNotEmpty()) {
                activityHomeScreenBinding.dealLayout.visibility = View.VISIBLE
                activityHomeScreenBinding.dealImageSlider1.setSliderAdapter(
                    DealSliderAdapter(this, ArrayList(dealBanners))
                )
            } else {
                activityHomeScreenBinding.dealLayout.visibility = View.GONE
            }
        })
    }

    private fun getPreOrder() {
        val model = ViewModelProviders.of(this).get(GetPreOrderViewModel::class.java)
        model.init()
        model.getPreOrder(
            this, appPreferences!!.getStr("HOME_USER_LAT")!!,
            appPreferences!!.getStr("HOME_USER_LONG")!!,
            appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!
        )
        model.getPreOrderLiveData()!!.observe(this, HomeMainScreenObserver<GetPreOrder?> { preOrder ->
            val preOrders = preOrder?.getPickCategory
            // The pre-order slider follows the same rule: nothing to show hides bannerLayout2.
            if (preOrders != null && preOrders.isNotEmpty()) {
                activityHomeScreenBinding.bannerLayout2.visibility = View.VISIBLE
                activityHomeScreenBinding.preorderImageSlider.setSliderAdapter(
                    PreOrderSliderAdapter(this, ArrayList(preOrders))
                )
            } else {
                activityHomeScreenBinding.bannerLayout2.visibility = View.GONE
            }
        })
    }

    private fun getNewsList() {
        ApiUtils.apiService(this).getNewsDetails(appPreferences!!.getStr("USERTOKEN").toString())
            .enqueue(object : Callback<NewsDetails> {
                override fun onResponse(call: Call<NewsDetails>, response: Response<NewsDetails>) {
                    // A non-empty authorization header replaces the stored token, so every later
                    // request carries the new one.
                    val token = response.headers()["authorization"]
                    if (token != null && token != "") {
                        appPreferences!!.setStr("USERTOKEN", token.toString())
                    }
                    // A failed status or an empty body counts as no news and hides the section.
                    val newsList = if (response.isSuccessful) response.body()?.newslist else null
                    if (newsList != null && newsList.isNotEmpty()) {
                        activityHomeScreenBinding.newsLayout.visibility = View.VISIBLE
                        activityHomeScreenBinding.newsRecyclerview.adapter =
                            HomeNewsAdapter(this@HomeMainScreen, newsList)
                        // The news pages turn every few seconds on the main thread.
                        newsTimer?.cancel()
                        newsPage = 0
                        // Example with 3 items: the ticks show pages 0, 1 and 2, then newsPage
                        // reaches 3, is reset, and page 0 shows again. setCurrentItem reads
                        // newsPage before it is increased.
                        val update = Runnable {
                            if (newsPage == newsList.size) {
                                newsPage = 0
                            }
                            activityHomeScreenBinding.newsRecyclerview.setCurrentItem(newsPage++, true)
                        }
                        newsTimer = Timer()
                        // The first turn comes 3 seconds after the answer and then one every 3
                        // seconds; the task receives the handler and update.
                        newsTimer!!.schedule(NewsListUpdateTimerTask(handler, update), 3000, 3000)
                    } else {
                        activityHomeScreenBinding.newsLayout.visibility = View.GONE
                    }
                }

                override fun onFailure(call: Call<NewsDetails>, t: Throwable) {
                    // A failed request hides the news section.
                    activityHomeScreenBinding.newsLayout.visibility = View.GONE
                }
            })
    }

    /**
     * The launch countdown: while the timer's end date and time are ahead, the launch layout shows
     * the days, hours and minutes left (CountDownRunnable).
     */
    private fun getLaunchTimer() {
        ApiUtils.apiService(this).getTimer().enqueue(object : Callback<TimersDetails> {
            override fun onResponse(call: Call<TimersDetails>, response: Response<TimersDetails>) {
                // Only a successful answer whose status is true is read; anything else hides the
                // launch layout.
                val timer = if (response.isSuccessful && response.body()?.status == true)
                    response.body()!!.tipsArrayList else null
                if (timer?.end_date != null && timer.end_time != null) {
                    try {
                        // end_date must be day-month-year and end_time must be 24-hour
                        // hours:minutes:seconds, joined by one space. Text of any other shape
                        // makes parse throw, which hides the launch layout. The same pattern is
                        // handed to the countdown.
                        val dateFormat = "dd-MM-yyyy HH:mm:ss"
                        val dateTime = SimpleDateFormat(dateFormat).parse(timer.end_date + " " + timer.end_time)
                        if (timer.description != null) {
                            activityHomeScreenBinding.launchDescription.text = timer.description
                        }
                        loadImage(timer.image, activityHomeScreenBinding.header)
                        // A countdown from an earlier answer is removed first, so a refresh never
                        // runs two at once.
                        if (runnable != null) {
                            handler.removeCallbacks(runnable!!)
                        }
                        // The countdown receives this screen, the pattern and the parsed end
                        // moment; posting it runs its first step right away on the main thread.
                        runnable = CountDownRunnable(this@HomeMainScreen, dateFormat, dateTime)
                        handler.post(runnable!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        activityHomeScreenBinding.launchLayout.visibility = View.GONE
                    }
                } else {
                    activityHomeScreenBinding.launchLayout.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<TimersDetails>, t: Throwable) {
                activityHomeScreenBinding.launchLayout.visibility = View.GONE
            }
        })
    }

    /**
     * Reads the scratch cards; with any, the user's orders decide how many are shown on the gift
     * card (GiftScratchCardCallback).
     */
    private fun giftScratchCard() {
        // The try covers building and sending the request; the answers are handled in the
        // callbacks.
        try {
            val apiService = ApiUtils.apiService(this)
            apiService.getScratchCard(appPreferences!!.getStr("USERTOKEN").toString())
                .enqueue(object : Callback<GetStratchCardDetails> {
                    override fun onResponse(
                        call: Call<GetStratchCardDetails>,
                        response: Response<GetStratchCardDetails>
                    ) {
                        // A non-empty authorization header replaces the stored token before
                        // anything else in this answer is read.
                        val newToken = response.headers()["authorization"]
                        if (newToken != null && newToken != "") {
                            appPreferences!!.setStr("USERTOKEN", newToken.toString())
                        }
                        // Only a successful answer with status true and a non-empty card list goes
                        // on to the orders request.
                        val content = if (response.isSuccessful && response.body()?.status == true)
                            response.body()!!.getPickCategory else null
                        if (content != null && content.isNotEmpty()) {
                            val orderDetailsInput = GetOrderDetailsInput()
                            // The orders request is built after the token above is stored, so it
                            // carries the newest token.
                            orderDetailsInput.userId = appPreferences!!.getInt("USERID")
                            apiService.getOrderDetails(
                                appPreferences!!.getStr("USERTOKEN").toString(), orderDetailsInput
                            ).enqueue(GiftScratchCardCallback(this@HomeMainScreen, content))
                        } else {
                            // No cards, or a failed answer, keeps the gift card hidden.
                            activityHomeScreenBinding.giftScratchCard.visibility = View.GONE
                        }
                    }

                    override fun onFailure(call: Call<GetStratchCardDetails>, t: Throwable) {
                        activityHomeScreenBinding.giftScratchCard.visibility = View.GONE
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The user's orders on their way, one page each, turning every few seconds.
     */
    private fun getActiveOrders() {
        val orderDetailsInput = GetOrderDetailsInput()
        // USERID from preferences names the user; this request is only sent when the login flag is
        // set (see loadHomeDetails).
        orderDetailsInput.userId = appPreferences!!.getInt("USERID")
        ApiUtils.apiService(this).getActiveOrderDetails(
            appPreferences!!.getStr("USERTOKEN").toString(), orderDetailsInput
        ).enqueue(object : Callback<StatusMessage> {
            override fun onResponse(call: Call<StatusMessage>, response: Response<StatusMessage>) {
                val token = response.headers()["authorization"]
                if (token != null && token != "") {
                    appPreferences!!.setStr("USERTOKEN", token.toString())
                }
                // A failed status or an empty body counts as no active orders and hides the
                // section.
                val orders = if (response.isSuccessful) response.body()?.ordersArrayList else null
                if (orders != null && orders.isNotEmpty()) {
                    activityHomeScreenBinding.orderProcessingLayout.visibility = View.VISIBLE
                    activityHomeScreenBinding.activeOrdersRecyclerview.adapter =
                        HomeActiveOrdersAdapter(this@HomeMainScreen, orders)
                    // As with the news, each new answer cancels the old timer and restarts the
                    // pager at page 0.
                    activeOrdersTimer?.cancel()
                    activeOrdersPage = 0
                    val update = Runnable {
                        // Example with 2 orders: the ticks show pages 0 and 1, then
                        // activeOrdersPage reaches 2, equals the size, and wraps to 0.
                        if (activeOrdersPage == orders.size) {
                            activeOrdersPage = 0
                        }
                        activityHomeScreenBinding.activeOrdersRecyclerview.setCurrentItem(activeOrdersPage++, true)
                    }
                    activeOrdersTimer = Timer()
                    // The first turn comes after 3 seconds and then one every 3 seconds, with the
                    // handler and update passed to the task.
                    activeOrdersTimer!!.schedule(UpdateTimerTask(handler, update), 3000, 3000)
                } else {
                    activityHomeScreenBinding.orderProcessingLayout.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<StatusMessage>, t: Throwable) {
                activityHomeScreenBinding.orderProcessingLayout.visibility = View.GONE
            }
        })
    }

    /**
     * Orders delivered but not yet confirmed as received: a dialog lists them, each with its
     * received button (ReceivedOrderAdapter).
     */
    private fun getReceivedOrders() {
        ApiUtils.apiService(this).getActiveReceviedDetails(appPreferences!!.getStr("USERTOKEN").toString())
            .enqueue(object : Callback<StatusMessage> {
                override fun onResponse(call: Call<StatusMessage>, response: Response<StatusMessage>) {
                    val token = response.headers()["authorization"]
                    if (token != null && token != "") {
                        appPreferences!!.setStr("USERTOKEN", token.toString())
                    }
                    // Only a non-empty list opens the dialog; a failed status or an empty list
                    // shows nothing.
                    val orders = if (response.isSuccessful) response.body()?.ordersArrayList else null
                    if (orders != null && orders.isNotEmpty()) {
                        receivedOrdersDialog(orders)
                    }
                }

                // A failed request is ignored: no dialog and no message.
                override fun onFailure(call: Call<StatusMessage>, t: Throwable) {
                }
            })
    }

    private fun receivedOrdersDialog(orders: List<ActiveOrder>) {
        val dialog = Dialog(this)
        // The no-title feature must be requested before setContentView, as for any window.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        val dialogBinding = DialogApprovedStatusBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        // Back and outside taps do not close it; only buttonRetry or the adapter, which is given
        // the dialog, can close it.
        dialog.setCancelable(false)
        // The size is set after the content, so the dialog spans the screen's width and wraps its
        // height.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialogBinding.orderRecyclerview.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        dialogBinding.orderRecyclerview.adapter = ReceivedOrderAdapter(this, orders, dialog)
        dialogBinding.buttonRetry.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        try {
            // show can throw if the answer arrives after this screen has started to finish; that
            // case is only logged.
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Debounce: a tap within a second of the last accepted one is ignored.
     */
    fun isOpenRecently(): Boolean {
        // Example: a tap at 5000 ms is accepted and stored; one at 5600 ms (600 < 1000) is ignored
        // and leaves the stored time; one at 6100 ms is accepted again.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    private fun Toast.showCustomToast(message: String, activity: Activity) {
        val layout = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id)
        )
        // The message goes into the text view of the custom_toast layout.
        layout.findViewById<AppCompatTextView>(R.id.text).text = message
        // The toast sits near the bottom, lifted 250 pixels from the edge, and shows for the short
        // duration.
        setGravity(Gravity.BOTTOM, 0, 250)
        duration = Toast.LENGTH_SHORT
        view = layout
        show()
    }
}
