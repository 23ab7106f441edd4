/*
 * Lets the user search nearby shops or dishes and put dishes into a locally stored cart straight
 * from the results. onCreate wires the search box, the restaurant and product tabs, the veg filter
 * and the bottom navigation. A submitted query, or one kept in searchContent, goes through
 * loadShopList or loadProductList, which search at once when online or wait for the no-internet
 * dialog to report a connection. Their view-model observers then fill the listRadio RecyclerView.
 * Product rows come from ServiceProductsAdapter, whose add button and quantity picker write to
 * OrderProductAddonsDatabase through addProductWithoutAddons, addProductWithAddons and
 * updateProductWithoutAddons. The chosen variation travels through the Product_variation_*
 * preference keys, add-on and beverage choices through the activity's eight selection lists, and
 * getOrderStatus redraws the cart bar after each change.
 */
package com.melviren.android.activity.search

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.makeramen.roundedimageview.RoundedImageView
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.activity.home.productDetails.AllServiceProductsDetails
import com.melviren.android.activity.intro.LoginIntroScreen
import com.melviren.android.activity.user.profile.UserProfileActivity
import com.melviren.android.adapter.services.HomeNearByAdapter
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivityServiceSearchLayoutBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.all_products.nearby_api.GetNearBy1
import com.melviren.android.model.all_products.products.AddonsPriceVariation
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.model.all_products.products.BeveragePriceVariation
import com.melviren.android.model.all_products.products.ProductPriceVariation
import com.melviren.android.utils.AllUtils
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.search.GetSearchProductsViewModel
import com.melviren.android.viewmodel.search.GetSearchShopViewModel
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.travijuu.numberpicker.library.Enums.ActionEnum
import com.travijuu.numberpicker.library.NumberPicker
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator
import kotlin.jvm.internal.Ref
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

/**
 * Search screen for restaurants and products.
 */
@Suppress("NAME_SHADOWING")
class SearchRestaurantsProductsActivity: AppCompatActivity() {

    /**
     * View binding for the search layout, assigned in onCreate before setContentView. The click
     * handlers, both search methods, getOrderStatus and countlist all read it through lateinit, so
     * none of them may run before onCreate has assigned it. The adapters reach it indirectly,
     * because their cart changes end with a call to getOrderStatus.
     */
    private lateinit var activityServiceSearchLayoutBinding: ActivityServiceSearchLayoutBinding
    /**
     * Cart store created in onCreate and used by RepeatCartDialog, LoadAddonsProducts,
     * onAddToBagClicked, updateProductWithoutAddons and addProductWithoutAddons. getOrderStatus,
     * countlist and addProductWithAddons open their own OrderProductAddonsDatabase on this
     * activity instead, and ServiceProductsAdapter keeps a separate instance that it recreates on
     * every bind.
     */
    private lateinit var orderProductDatabase: OrderProductAddonsDatabase

    /**
     * Read only by the cart icon handler, which copies the first entry's restaurantId and
     * serviceId into the STORE_ID and SERVICE_ID preferences when the list is not empty. Both ids
     * pass through !! and toInt there, so any entry placed here needs both set to numeric text.
     */
    private var orderProducts = ArrayList<OrderProducts>()

    /**
     * Preference store assigned in onCreate. Besides the coordinates and token used by the product
     * search, it carries the variation keys written by LoadAddonsProducts and
     * VariationSlotAdapter, the Cart_Limit read by the quantity picker, the tip and coupon values
     * reset when the cart is replaced, and the delivery date, time and address checked when a
     * product row is bound.
     */
    private lateinit var appPreferences: AppPreferences

    /**
     * The four add-on lists are kept in step. AddonsAdapter adds or removes an add-on's id, name,
     * price and price without VAT together, so index n in each list belongs to the same add-on.
     * LoadAddonsProducts clears them whenever its sheet opens, and that sheet's add button joins
     * each list into one comma-separated string that is stored with the cart entry.
     */
    private var addonsArray = ArrayList<String>()
    private var addonsNameArray = ArrayList<String>()
    private var addonsAmountArray = ArrayList<String>()
    private var addonsAmountArrayWithoutVAT = ArrayList<String>()
    /**
     * Beverage counterparts of the add-on lists. BeverageAdapter fills them, LoadAddonsProducts
     * clears them, and the same add button joins them into the beverage id, name, amount and
     * amount-without-VAT strings passed to addProductWithAddons.
     */
    private var beverageArray = ArrayList<String>()
    private var beverageNameArray = ArrayList<String>()
    private var beverageAmountArray = ArrayList<String>()
    private var beverageAmountArrayWithoutVAT = ArrayList<String>()

    /**
     * Layout manager for the product results. getSearchProductsList replaces it with a new
     * vertical manager each time a product search returns at least one enabled product.
     */
    private lateinit var mLayoutManager: LinearLayoutManager

    /**
     * Search kind: "0" runs the restaurant search through loadShopList and "1" the product search
     * through loadProductList. The two tab buttons set it, and the submit handler and the search
     * arrow read it at the moment they fire. Any other value taken from the intent makes them
     * start no search until a tab is tapped.
     */
    private var searchType = "0"
    /**
     * Trimmed text of the latest query change. The tab buttons and the veg filter search with it.
     * For example, after typing "pizza" and tapping the product tab, the product search runs for
     * "pizza" even if the query was never submitted.
     */
    private var searchContent = ""
    /**
     * Holds the "activity" extra read in onCreate. Because it is built with a string template, a
     * missing extra becomes the text "null" rather than a null reference.
     */
    private var activity=""

    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var logger: AppEventsLogger
    /**
     * Bundle shared by most analytics calls in this class. Keys put for one event, such as the
     * search string or restaurant_name, stay in it and go out again with later events. Most
     * handlers refresh fb_mobile_date and fb_mobile_time just before they log.
     */
    private var paramsfb: Bundle? = null
    /**
     * Elapsed-realtime millisecond of the last click that isOpenRecently let through. Starting at
     * 0 lets the first click through, because elapsedRealtime counts from boot.
     */
    private var mLastClickTime: Long = 0

    private var firstVisibleItem = 0
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var page = 0
    private var loading = true

    /**
     * Sets up the screen in a fixed order. The window feature and content view come first, then
     * the intent extra, cart store, analytics, preferences, the empty-result state and the cart
     * bar. The click, search and filter listeners come last, since they rely on the fields
     * assigned above them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds any content, and Android
        // throws when content transitions are requested afterwards, so this call has to stay ahead
        // of the inflate and setContentView below.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityServiceSearchLayoutBinding =
            ActivityServiceSearchLayoutBinding.inflate(layoutInflater)
        // Once the binding's root is the content view, plain findViewById lookups such as the
        // loading_screen calls below can find views of this layout.
        setContentView(activityServiceSearchLayoutBinding.root)

        //----- Loading Intent Values
        val intentResult = intent
        // Read once here and only stored; getActivity and setActivity are the only members that
        // use it afterwards.
        activity = "${intentResult.getStringExtra("activity")}"
        // con is this activity, used as the Context for the cart store, the analytics instances
        // and the preferences created below.
        val con = this

        //------- Building Database constructor and Context
        orderProductDatabase = OrderProductAddonsDatabase(con)

        //------- Firebase Analytics init
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(con)

        //------ facebook init
        logger = AppEventsLogger.newLogger(con)
        // The bundle must exist before any listener fires, because every use of it further down
        // unwraps it with !!.
        paramsfb = android.os.Bundle()
        // These stamps are taken once, at creation. The home button logs with whatever stamps the
        // bundle holds at that moment, while the cart, profile, search and add paths overwrite
        // them just before they log.
        paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())


        // The header back arrow goes through onBackPressed, so it opens the home screen and
        // finishes this one exactly like the system back key does.
        activityServiceSearchLayoutBinding.backButton.setOnClickListener {
            onBackPressed()
        }



        //-------- Inite AppPreferences
        appPreferences = AppPreferences(con)


        // Initial state before any search: the result list is hidden, the loading view is hidden
        // and the no-restaurants message is shown. Each search method makes the list visible again
        // as soon as it starts.
        activityServiceSearchLayoutBinding.listRadio.visibility = View.GONE
        findViewById<LinearLayout>(R.id.loading_screen).visibility = View.GONE
        activityServiceSearchLayoutBinding.noItemStatus.visibility = View.VISIBLE
        activityServiceSearchLayoutBinding.no.setText(R.string.no_resturants)

        // getOrderStatus shows the cart bar, with item count and total, only when stored entries
        // exist. countlist then sets the numeric cart badge, which counts entries rather than
        // quantities.
        getOrderStatus()
        countlist()

        //------ Home ----
        activityServiceSearchLayoutBinding.homeButton.setOnClickListener {
            // Logged with the date and time already in paramsfb, which may come from creation or
            // from a later handler that refreshed them.
            logger.logEvent("click_homemenu", paramsfb)
            mFirebaseAnalytics.logEvent("click_homemenu", paramsfb)
            // Navigation happens only when ApiUtils.hasNetwork reports a connection; otherwise the
            // screen stays as it is and a toast explains why.
            if (ApiUtils.hasNetwork(this)) {
                // Home receives search_type "0" and an empty search_content along with the
                // activity extra, the same extras this screen reads in onCreate.
                startActivity(
                    Intent(this, HomeMainScreen::class.java).putExtra("activity", "Home")
                        .putExtra("search_type", "0").putExtra("search_content", "")
                )
                // finish drops this screen from the back stack, so back from home does not return
                // here. overridePendingTransition, called right after startActivity and finish,
                // replaces the default window transition with the slide animations.
                finish()
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            } else {
                Toast(this).showCustomToast(
                    "Please check your Internet Connection",
                    this
                )
            }
        }

        //------ Category ----
        activityServiceSearchLayoutBinding.categoryButton.setOnClickListener {
            // Same network guard as the home button, but here the stamps are refreshed before
            // click_cartmenu is logged.
            if (ApiUtils.hasNetwork(this)) {
                paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                logger.logEvent("click_cartmenu", paramsfb)
                mFirebaseAnalytics.logEvent("click_cartmenu", paramsfb)
                // This button opens CartListActivity, with the same three extras the home button
                // passes, and finishes this screen.
                startActivity(
                    Intent(this, CartListActivity::class.java).putExtra("activity", "Home")
                        .putExtra("search_type", "0").putExtra("search_content", "")
                )
                finish()
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            } else {
                Toast(this).showCustomToast(
                    "Please check your Internet Connection",
                    this
                )
            }
        }

        //------ profile ----
        activityServiceSearchLayoutBinding.profileButton.setOnClickListener {
            if (ApiUtils.hasNetwork(this)) {
                // New_AppLogin decides the target: true opens the profile and logs
                // click_accountmenu, false opens the login intro with a toast and logs nothing.
                if (appPreferences.getBool("New_AppLogin")) {
                    paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                    paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                    logger.logEvent("click_accountmenu", paramsfb)
                    mFirebaseAnalytics.logEvent("click_accountmenu", paramsfb)
                    startActivity(
                        Intent(
                            this,
                            UserProfileActivity::class.java
                        ).putExtra("activity", "Home")
                    )
                } else {
                    startActivity(Intent(this, LoginIntroScreen::class.java))
                    Toast(this).showCustomToast(
                        "Please Login the account",
                        this
                    )
                }
                // Both outcomes finish this screen, so coming back from the profile or the login
                // screen does not land here again.
                finish()
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            } else {
                Toast(this).showCustomToast(
                    "Please check your Internet Connection",
                    this
                )
            }
        }




        // The search box is set up even without a network connection at creation; the searches
        // themselves wait for a connection.
        if (!ApiUtils.hasNetwork(this)) {
            // Only a toast is shown. There is no early return, so the search box, the tabs and the
            // other listeners are still set up while offline.
            Toast(this).showCustomToast(
                "Please check your Internet Connection",
                this
            )
        }
        // run keeps this second intentResult and the search-box setup in their own scope.
        run {
            val intentResult = intent

            // The extras override the defaults only when the intent carries extras at all. With
            // extras present but a key missing, the string template stores the text "null", which
            // for search_type matches neither "0" nor "1".
            if (intentResult.extras != null) {
                searchType = "${intentResult.getStringExtra("search_type")}"
                searchContent = "${intentResult.getStringExtra("search_content")}"
            }

            if (activityServiceSearchLayoutBinding.searchKeyword != null) {

                // The hint names both kinds of search. With the submit button enabled, tapping it
                // inside the SearchView sends the query to onQueryTextSubmit just as the keyboard
                // action does.
                activityServiceSearchLayoutBinding.searchKeyword.queryHint =
                    "Search Restaurants / Dishes"
                activityServiceSearchLayoutBinding.searchKeyword.isSubmitButtonEnabled = true
                activityServiceSearchLayoutBinding.searchKeyword.isFocusable = false

                // The listener keeps searchContent in step with the typed text and starts a search
                // only on submit or when the search arrow is tapped.
                activityServiceSearchLayoutBinding.searchKeyword.setOnQueryTextListener(object :
                    SearchView.OnQueryTextListener {

                    // Runs the search chosen by searchType with the trimmed query, binds the arrow
                    // to repeat it, logs a standard search event and hides the keyboard.
                    override fun onQueryTextSubmit(query: String): Boolean {
                        // trim with it <= ' ' removes spaces and control characters at both ends,
                        // so "  pizza\n" becomes "pizza"; spaces between words stay.
                        val searchKeyword = query.trim { it <= ' ' }
                        val searchPlace = findViewById<ImageView>(R.id.search_place)
                        // The arrow becomes visible from the first submit on; nothing in this
                        // class hides it again.
                        searchPlace.visibility = View.VISIBLE



                        // Only "0" and "1" start a search. searchType is read at submit time, so a
                        // tab tapped before submitting decides which kind runs.
                        if (searchType == "0") {
                            loadShopList(searchKeyword, searchType)
                        } else if (searchType == "1") {
                            loadProductList(searchKeyword)
                        }
                        val searchArrow = findViewById<ImageView>(R.id.search_place)
                        // The arrow repeats this exact keyword but reads searchType when tapped,
                        // so after switching tabs it searches the same word in the other kind.
                        searchArrow.setOnClickListener {
                            if (searchType == "0") {
                                loadShopList(searchKeyword, searchType)
                            } else if (searchType == "1") {
                                loadProductList(searchKeyword)
                            }
                        }
                        // A standard search event with the untrimmed query in its own bundle; the
                        // search methods log further events of their own.
                        val firebaseAnalytics = FirebaseAnalytics.getInstance(this@SearchRestaurantsProductsActivity)
                        val bundle = Bundle()
                        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, query)
                        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle)

                        // Hides the keyboard through the focused view's window token.
                        hideKeyboard()
                        // Returning false tells the SearchView the submit was not fully handled
                        // here, so its default submit action still runs after this one.
                        return false
                    }

                    // Called on every keystroke. It only records the text and rebinds the arrow,
                    // so typing alone never starts a network request.
                    override fun onQueryTextChange(newText: String): Boolean {
                        val searchKeyword = newText.trim { it <= ' ' }
                        // The tabs and the veg filter search the word typed here.
                        searchContent = searchKeyword
                        val searchArrow = findViewById<ImageView>(R.id.search_place)
                        // Each change replaces the arrow's listener, so the arrow searches the
                        // latest typed text until a submit rebinds it to the submitted word.
                        searchArrow.setOnClickListener {
                            if (searchType == "0") {
                                loadShopList(searchKeyword, searchType)

                            } else if (searchType == "1") {
                                loadProductList(searchKeyword)
                            }
                        }
                        // false leaves the text change to the SearchView's default handling.
                        return false
                    }
                })
            }
        }




        //--------- Filter -------------
        //--------- Filter -------------
        //--------- Filter -------------
        activityServiceSearchLayoutBinding.filter.setOnCheckedChangeListener { compoundButton, b ->
            if (activityServiceSearchLayoutBinding.filter.isChecked) {
                // Both states run the restaurant search with the current word, whatever searchType
                // holds. The veg selection itself is applied in the result observer, which reads
                // filter.isChecked only when the response arrives.
                loadShopList(searchContent, searchType)
                // The cart bar is redrawn along with the list, from the stored cart.
                getOrderStatus()
                // The label names the active filter: "Veg" when checked, "Non-Veg/Veg" when all
                // shops are shown.
                activityServiceSearchLayoutBinding.statusTxt.text = "Veg"

            } else {
                loadShopList(searchContent, searchType)
                getOrderStatus()
                activityServiceSearchLayoutBinding.statusTxt.text = "Non-Veg/Veg"
            }
        }



        //-------- Store Clicked ------------
        //-------- Store Clicked ------------
        //-------- Store Clicked ------------
        activityServiceSearchLayoutBinding.restaurantView.setOnClickListener {
            // isOpenRecently ignores a second tap within one second, so a double tap starts one
            // search instead of two.
            if (isOpenRecently()) return@setOnClickListener

            // Switching to restaurants shows the veg filter and its label again, because only the
            // restaurant results are filtered by it.
            searchType = "0"
            activityServiceSearchLayoutBinding.filter.visibility = View.VISIBLE
            activityServiceSearchLayoutBinding.statusTxt.visibility = View.VISIBLE

            // Searches with the word typed so far. With nothing typed yet that is the
            // search_content extra, the text "null" when that key was missing, or the empty string
            // when the intent had no extras.
            loadShopList(searchContent, searchType)
            hideKeyboard()

        }


        //-------- Product Clicked ------------
        //-------- Product Clicked ------------
        //-------- Product Clicked ------------
        activityServiceSearchLayoutBinding.productView.setOnClickListener {
            // Same one-second guard as the restaurant tab.
            if (isOpenRecently()) return@setOnClickListener

            searchType = "1"
            // The veg filter and its label are hidden, because the product observer never reads
            // the filter.
            activityServiceSearchLayoutBinding.filter.visibility = View.GONE
            activityServiceSearchLayoutBinding.statusTxt.visibility = View.GONE

            // Runs the product search with the current word; the product tab is highlighted inside
            // getSearchProductsList rather than here.
            loadProductList(searchContent)
            hideKeyboard()
        }



        //-------- Store the cart's restaurant and service before opening the cart.
        activityServiceSearchLayoutBinding.viewCartIcon.setOnClickListener {

            // One-second guard so a double tap does not start the cart twice.
            if (isOpenRecently()) return@setOnClickListener


            // STORE_ID and SERVICE_ID are taken from the first entry of orderProducts before
            // CartListActivity starts. With an empty list the stored preference values stay as
            // they were.
            if (orderProducts.isNotEmpty()) {
                appPreferences.setInt("STORE_ID", orderProducts[0].restaurantId!!.toInt())
                appPreferences.setInt("SERVICE_ID", orderProducts[0].serviceId!!.toInt())
            }

            // Opens the cart with activity extra "SearchActivity", then finishes this screen with
            // the slide animations.
            startActivity(
                Intent(
                    this,
                    CartListActivity::class.java
                ).putExtra("activity", "SearchActivity")
            )

            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }


    //----------------------------------------
    //----------------------------------------
    //----------------------------------------


    fun getParamsfb(): Bundle? {
        // Returns the shared analytics bundle, the same object the listeners and add methods write
        // their keys into.
        return paramsfb
    }

    /**
     * Replaces the shared bundle. Later logging calls unwrap it with !!, so it must not be set to
     * null while any listener can still fire.
     */
    fun setParamsfb(paramsfb: Bundle?) {
        this.paramsfb = paramsfb
    }

    /**
     * Back always opens HomeMainScreen and finishes this screen, whichever screen opened it; the
     * header back arrow calls this as well.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        startActivity(
            Intent(this,
                HomeMainScreen::class.java)
        )
        finish()
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    }


    /**
     * Hides the soft keyboard using the window token of the view that currently has focus. With no
     * focused view it does nothing.
     */
    private fun hideKeyboard() {
        val view = currentFocus
        if (view != null) {
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun showInputMethod(view: View) {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(view, 0)
    }

    // Returns true if called again within one second of the last accepted call.
    fun isOpenRecently(): Boolean {
        // Worked example: a click accepted at 5000 ms stores 5000. A call at 5600 gives 600, which
        // is below 1000, so it returns true without moving the stamp. A call at 6100 gives 1100,
        // stores 6100 and returns false. Rejected calls never extend the window.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    /**
     * Returns the stored activity extra text.
     */
    fun getActivity(): String {
        return activity
    }

    /**
     * Overwrites the stored extra text; only getActivity reads it back.
     */
    fun setActivity(activity: String) {
        this.activity = activity
    }

    /**
     * Sets the cart badge from the number of stored cart entries, not their quantities: two
     * entries with quantity 2 each show "2". The badge is touched only when online; offline it
     * keeps whatever state it had.
     */
    fun countlist() {
        val cartProducts = OrderProductAddonsDatabase(this)
        val cartList = cartProducts.allCartList()
        if (ApiUtils.hasNetwork(this)) {
            if (cartList.isNotEmpty()) {
                activityServiceSearchLayoutBinding.cartCount.visibility = View.VISIBLE
                activityServiceSearchLayoutBinding.cartCount.text =
                    "" + cartList.size
            } else {
                activityServiceSearchLayoutBinding.cartCount.visibility = View.GONE
            }
        }

    }

    /**
     * Recomputes the cart bar from every stored entry. The total quantity goes into noOfItems, and
     * the price total, rounded to two decimals, into recipePrice. Each entry contributes (recipe
     * price + summed add-on amounts + summed beverage amounts) × quantity. The cart methods and
     * the picker handlers call it after every change, so the bar matches the stored cart.
     */
    fun getOrderStatus() {
        val cartProducts = OrderProductAddonsDatabase(this)
        val cartRecord: ArrayList<OrderProducts> = cartProducts.allCartList()
        // With an empty cart the bar is hidden and its texts keep their old values.
        if (cartRecord.isNotEmpty()) {
            activityServiceSearchLayoutBinding.viewCartDialog.visibility = View.VISIBLE
            var ingsPrice = 0.0f
            var order_price = 0.0f
            var totalBevPrice: Float
            var order_quantity = 0
            if (cartRecord.isNotEmpty()) {
                // Each item costs its recipe price plus the summed addon and beverage amounts, times its quantity
                for (i in cartRecord.indices) {
                    // Entries with empty quantity text or a recipe price of exactly 0 are skipped
                    // and add nothing to the count or the total.
                    if (cartRecord[i].noQuantity != "" && cartRecord[i].recipePrice != 0.0f) {
                        var totalAddonPrice: Float = 0.0F
                        // Four cases follow: add-ons with beverages, add-ons only, beverages only,
                        // and neither. Only the amount lists are summed into the unit price.
                        if (cartRecord[i].addonAmount != "") {
                            val addonAmount: String? =
                                cartRecord[i].addonAmount.toString()
                            val addonAmountWithoutVAT: String? =
                                cartRecord[i].addonAmountWithoutVAT.toString()
                            try {
                                // Splits the comma list and sums its pieces as floats: "10,5.5"
                                // gives 10 + 5.5 = 15.5.
                                val addonsListAmount =
                                    addonAmount!!.split(",").toTypedArray()
                                val addonAmountSum = 0.0f
                                var addonAmountSum1 = 0.0f
                                // totalAddonPrice becomes the add-on sum and is added to the unit
                                // price in both the beverage and the no-beverage path below.
                                totalAddonPrice = if (addonsListAmount.isNotEmpty()) {
                                    for (j in addonsListAmount.indices) {
                                        addonAmountSum1 += addonsListAmount[j].toFloat()
                                    }
                                    addonAmountSum1
                                } else
                                    addonAmountSum
                                val addonAmountWithoutVATSum =
                                    addonAmountWithoutVAT?.split(",")!!.toTypedArray()
                                val addonAmountWithoutVAT_sum1 = 0.0f
                                var addonAmountWithoutVAT_sum2 = 0.0f
                                if (addonAmountWithoutVATSum.isNotEmpty()) {
                                    for (j in addonAmountWithoutVATSum.indices) {
                                        addonAmountWithoutVAT_sum2 += addonAmountWithoutVATSum[j].toFloat()
                                    }
                                    addonAmountWithoutVAT_sum2
                                } else
                                    addonAmountWithoutVAT_sum1
                                // When beverages are stored as well, their amounts are summed the
                                // same way into the inner block's addonAmountSum1.
                                if (cartRecord[i].beveragesAmount != "") {
                                    val beveragesAmount: String? =
                                        cartRecord[i].beveragesAmount.toString()
                                    val beveragesAmountWithoutVAT: String? =
                                        cartRecord[i].beveragesAmountWithoutVAT.toString()
                                    try {

                                        val addonsListAmount =
                                            beveragesAmount!!.split(",").toTypedArray()
                                        val addonAmountSum = 0.0f
                                        var addonAmountSum1 = 0.0f
                                        if (addonsListAmount.isNotEmpty()) {
                                            for (j in addonsListAmount.indices) {
                                                addonAmountSum1 += addonsListAmount[j].toFloat()
                                            }
                                            addonAmountSum1
                                        } else
                                            addonAmountSum
                                        val addonAmountWithoutVATSum =
                                            beveragesAmountWithoutVAT?.split(",")!!.toTypedArray()
                                        val addonAmountWithoutVAT_sum1 = 0.0f
                                        var addonAmountWithoutVAT_sum2 = 0.0f
                                        if (addonAmountWithoutVATSum.isNotEmpty()) {
                                            for (j in addonAmountWithoutVATSum.indices) {
                                                addonAmountWithoutVAT_sum2 += addonAmountWithoutVATSum[j].toFloat()
                                            }
                                            addonAmountWithoutVAT_sum2
                                        } else
                                            addonAmountWithoutVAT_sum1
                                        // Count and price are added only after every amount in
                                        // both lists has parsed. A piece toFloat cannot read, such
                                        // as the empty piece after the trailing comma in "10,",
                                        // throws; the catch prints it and the entry is left out of
                                        // both count and total.
                                        order_quantity += cartRecord[i].noQuantity!!.toInt()
                                        // Worked example: recipe price 120, add-ons "10,5",
                                        // beverages "30" and quantity 2 give (120 + 15 + 30) × 2 =
                                        // 330 added to order_price.
                                        totalBevPrice =
                                            cartRecord[i].recipePrice!! + totalAddonPrice + addonAmountSum1
                                        order_price = order_price + totalBevPrice * cartRecord[i].noQuantity!!.toInt()
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                } else {

                                    // Add-ons without beverages: recipe price 120, add-ons "10,5"
                                    // and quantity 3 give (120 + 15) × 3 = 405.
                                    order_quantity += cartRecord[i].noQuantity!!.toInt()
                                    totalBevPrice =
                                        cartRecord[i].recipePrice!! + totalAddonPrice
                                    order_price = order_price + totalBevPrice * cartRecord[i].noQuantity!!.toInt()
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        } else if (cartRecord[i].beveragesAmount != "") {
                            // Beverages only: the beverage sum is added to the recipe price, so
                            // price 80 with beverages "20,10" and quantity 1 adds 110.
                            val beveragesAmount: String? =
                                cartRecord[i].beveragesAmount.toString()
                            val beveragesAmountWithoutVAT: String? =
                                cartRecord[i].beveragesAmountWithoutVAT.toString()
                            try {
                                val addonsListAmount =
                                    beveragesAmount!!.split(",").toTypedArray()
                                val addonAmountSum = 0.0f
                                var addonAmountSum1 = 0.0f
                                if (addonsListAmount.isNotEmpty()) {
                                    for (j in addonsListAmount.indices) {
                                        addonAmountSum1 += addonsListAmount[j].toFloat()
                                    }
                                    addonAmountSum1
                                } else
                                    addonAmountSum
                                val addonAmountWithoutVATSum =
                                    beveragesAmountWithoutVAT?.split(",")!!.toTypedArray()
                                val addonAmountWithoutVAT_sum1 = 0.0f
                                var addonAmountWithoutVAT_sum2 = 0.0f
                                if (addonAmountWithoutVATSum.isNotEmpty()) {
                                    for (j in addonAmountWithoutVATSum.indices) {
                                        addonAmountWithoutVAT_sum2 += addonAmountWithoutVATSum[j].toFloat()
                                    }
                                    addonAmountWithoutVAT_sum2
                                } else
                                    addonAmountWithoutVAT_sum1
                                order_quantity += cartRecord[i].noQuantity!!.toInt()
                                totalBevPrice =
                                    cartRecord[i].recipePrice!! + addonAmountSum1
                                order_price = order_price + totalBevPrice * cartRecord[i].noQuantity!!.toInt()
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        } else {
                            // Neither list: plain recipe price times quantity, computed outside
                            // any try block.
                            order_quantity += cartRecord[i].noQuantity!!.toInt()
                            totalBevPrice = cartRecord[i].recipePrice!!
                            order_price = order_price + totalBevPrice * cartRecord[i].noQuantity!!.toInt()
                        }
                    }
                }
            }
            // Exactly one unit uses the singular word; zero and anything above one use the plural
            // word.
            if (order_quantity == 1) {
                activityServiceSearchLayoutBinding.noOfItems.text =
                    "" + order_quantity + " " + getString(R.string.item_word)
            } else {
                activityServiceSearchLayoutBinding.noOfItems.text =
                    "" + order_quantity + " " + getString(R.string.items_word)
            }
            // Rounds to two decimals, half up: 330.456 × 100 = 33045.6, Math.round gives 33046,
            // and dividing by 100.0 gives 330.46. The text is built by concatenating a Float, so a
            // whole total shows as "330.0".
            ingsPrice =
                (Math.round(order_price * 100) / 100.0).toFloat()
            activityServiceSearchLayoutBinding.recipePrice.text = "" + ingsPrice

        } else {
            activityServiceSearchLayoutBinding.viewCartDialog.visibility = View.GONE

        }
    }

    /**
     * Runs the restaurant search at once when ApiUtils.hasNetwork is true. Offline it only builds
     * the no-internet dialog, whose callback runs the same search with the same keyword and type
     * once a connection is reported; nothing is searched before that.
     */
    fun loadShopList(search_keyword: String, search_type: String) {
        if (ApiUtils.hasNetwork(this)) {
            getSearchRestaurantListDetails(search_keyword, search_type)
        } else {
            // The dialog builder receives this activity together with its lifecycle.
            val builder = NoInternetDialogSignal.Builder(
                this,
                lifecycle
            )

            builder.apply {
                dialogProperties.apply {
                    connectionCallback =
                        object : ConnectionCallback {
                            // The search runs only when a connection is reported.
                            override fun hasActiveConnection(hasActiveConnection: Boolean) {
                                if (!hasActiveConnection) return
                                // runOnUiThread moves the search to the main thread, because
                                // getSearchRestaurantListDetails changes views and registers a
                                // LiveData observer, and both of those must happen on the main
                                // thread.
                                runOnUiThread {
                                    getSearchRestaurantListDetails(search_keyword, search_type)
                                }

                            }
                        }

                    cancelable = false
                    noInternetConnectionTitle = "No Internet"
                    noInternetConnectionMessage =
                        "Check your Internet connection and try again"
                    // With showInternetOnButtons the dialog offers Wi-Fi and mobile-data buttons
                    // labelled with the texts below; the airplane-mode title, message and button
                    // apply while airplane mode is on.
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

    /**
     * Marks the restaurant tab as active, logs the search to both analytics services and asks
     * GetSearchShopViewModel for shops near the stored home coordinates. When the LiveData
     * delivers, it fills listRadio with open shops first and closed shops after them, or shows the
     * no-restaurants message.
     */
    private fun getSearchRestaurantListDetails(search_keyword: String, search_type: String) {
        // The tab styling is set here rather than in the click handlers, so the restaurant tab
        // also appears selected when the search comes from the submit action, the arrow or the veg
        // filter.
        activityServiceSearchLayoutBinding.restaurantView.setBackgroundResource(R.drawable.btn_background)
        activityServiceSearchLayoutBinding.restaurantView.setTextColor(getColor(R.color.white))
        activityServiceSearchLayoutBinding.productView.setBackgroundResource(R.drawable.add_picker_bg)
        activityServiceSearchLayoutBinding.productView.setTextColor(getColor(R.color.black))
        findViewById<LinearLayout>(R.id.loading_screen).setVisibility(View.GONE)
        // The list is made visible at the start of every search; the empty branches below hide it,
        // and this line shows it again the next time.
        activityServiceSearchLayoutBinding.listRadio.setVisibility(View.VISIBLE)
        val context: Context = this
        // A local AppPreferences is built for the coordinates, token and view-model call; it
        // shadows the field of the same name.
        val appPreferences = AppPreferences(context)
        // The keyword and the type go into the shared bundle and stay in it for every later event.
        paramsfb!!.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, search_keyword)
        paramsfb!!.putString("fb_search_type", search_type)
        paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        // searchType "0" logs Click_search_restrauant with a restrauant marker key; any other
        // value logs click_search_dishes with a Dishes marker key. Marker keys are never removed,
        // so after both kinds have run the bundle carries both.
        if (search_type == "0") {
            paramsfb!!.putString("restrauant", "restrauant")
            logger!!.logEvent("Click_search_restrauant", paramsfb)
            mFirebaseAnalytics!!.logEvent("Click_search_restrauant", paramsfb)
        } else {
            paramsfb!!.putString("Dishes", "Dishes")
            logger!!.logEvent("click_search_dishes", paramsfb)
            mFirebaseAnalytics!!.logEvent("click_search_dishes", paramsfb)
        }
        // Also logs the standard search event with only the keyword, in a bundle of its own.
        val mFirebaseAnalytics2: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val params: Bundle = Bundle()
        params.putString(FirebaseAnalytics.Param.SEARCH_TERM, search_keyword)
        mFirebaseAnalytics2.logEvent(FirebaseAnalytics.Event.SEARCH, params)
        // ViewModelProviders.of(this) returns the same view-model instance for this activity on
        // later calls; init and getSearchShop still run on every search.
        val model = ViewModelProviders.of(this).get(GetSearchShopViewModel::class.java)
        model.init()
        // HOME_USER_LAT and HOME_USER_LONG must already be stored: a null from getStr throws at !!
        // before any request is made.
        val str: String = appPreferences.getStr("HOME_USER_LAT")!!
        val str2: String = appPreferences.getStr("HOME_USER_LONG")!!
        // The request gets the context, both coordinates, the keyword, the USERTOKEN value as text
        // and the preference store.
        model.getSearchShop(context, str, str2, search_keyword, appPreferences.getStr("USERTOKEN").toString(), appPreferences)
        // The observer is tied to this activity's lifecycle. A null response shows the
        // no-restaurants state; otherwise the shop list is split by status and shown.
        model.getSearchShopLiveData()!!.observe(this, Observer { getNearByDetails ->
            if (getNearByDetails != null) {
                // getNearByArrayList must not be null, because the !! would throw inside the
                // observer.
                val getNearByList: List<GetNearBy1> = getNearByDetails.getNearByArrayList!!
                // Open shops go first, closed ones are appended after them
                val greenlist: ArrayList<GetNearBy1> = ArrayList()
                val redlist: ArrayList<GetNearBy1> = ArrayList()
                for (getNearBy in getNearByList) {
                    // The checkbox is read when results arrive, not when the search started. When
                    // it is checked only is_veg == 1 shops pass. In both modes a shop with a null
                    // shopStatus is dropped, shopStatus 1 goes to greenlist and any other value to
                    // redlist, each group keeping server order.
                    if (activityServiceSearchLayoutBinding.filter.isChecked()) {
                        if (getNearBy.is_veg != null && getNearBy.is_veg == 1) {
                            if (getNearBy.shopStatus != null) {
                                if (getNearBy.shopStatus == 1) {
                                    greenlist.add(getNearBy)
                                } else {
                                    redlist.add(getNearBy)
                                }
                            }
                        }
                    } else if (getNearBy.shopStatus != null) {
                        if (getNearBy.shopStatus == 1) {
                            greenlist.add(getNearBy)
                        } else {
                            redlist.add(getNearBy)
                        }
                    }
                }
                // Worked example: A (veg, status 0), B (veg, status 1), C (is_veg 0, status 1).
                // Unchecked gives [B, C, A]; checked gives [B, A].
                greenlist.addAll(redlist)
                try {
                    if (!greenlist.isEmpty()) {
                        // The second argument 1 is LinearLayoutManager.VERTICAL. A new manager and
                        // adapter are created for every response, replacing the previous results
                        // entirely.
                        activityServiceSearchLayoutBinding.listRadio.setLayoutManager(LinearLayoutManager(this@SearchRestaurantsProductsActivity, 1, false))
                        val itemRecyclerviewAdapter = HomeNearByAdapter(this@SearchRestaurantsProductsActivity, greenlist)
                        // Rows fade in over 1000 ms with an overshoot interpolator, and
                        // setFirstOnly(false) animates a row each time it is bound, not only when
                        // it first appears.
                        val animAdapter = AlphaInAnimationAdapter(itemRecyclerviewAdapter)
                        animAdapter.setDuration(1000)
                        animAdapter.setInterpolator(OvershootInterpolator())
                        animAdapter.setFirstOnly(false)
                        activityServiceSearchLayoutBinding.listRadio.setAdapter(animAdapter)
                        activityServiceSearchLayoutBinding.listRadio.setNestedScrollingEnabled(false)
                        findViewById<LinearLayout>(R.id.loading_screen).setVisibility(View.GONE)
                        activityServiceSearchLayoutBinding.noItemStatus.setVisibility(View.GONE)
                        ApiUtils.loadAnimation(activityServiceSearchLayoutBinding.listRadio)
                    } else {
                        activityServiceSearchLayoutBinding.listRadio.setVisibility(View.GONE)
                        findViewById<LinearLayout>(R.id.loading_screen).setVisibility(View.GONE)
                        activityServiceSearchLayoutBinding.noItemStatus.setVisibility(View.VISIBLE)
                        activityServiceSearchLayoutBinding.no.setText(R.string.no_resturants)
                    }
                } catch (e: ArrayIndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e2: NegativeArraySizeException) {
                    e2.printStackTrace()
                } catch (e3: ArrayStoreException) {
                    e3.printStackTrace()
                } catch (e4: Exception) {
                    e4.printStackTrace()
                }
            } else {
                activityServiceSearchLayoutBinding.listRadio.setVisibility(View.GONE)
                findViewById<LinearLayout>(R.id.loading_screen).setVisibility(View.GONE)
                activityServiceSearchLayoutBinding.noItemStatus.setVisibility(View.VISIBLE)
                activityServiceSearchLayoutBinding.no.setText(R.string.no_resturants)
            }
        } )
    }

    /**
     * Shows message in the custom_toast layout near the bottom of the screen, 250 pixels up, for
     * the short duration. The inflate root is looked up by custom_toast_layout_id in the given
     * activity's own view tree.
     */
    private fun Toast.showCustomToast(message: String, activity: Activity) {
        val layout: View = activity.getLayoutInflater().inflate(R.layout.custom_toast, activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id))
        layout.findViewById<AppCompatTextView>(R.id.text).setText(message)
        setGravity(Gravity.BOTTOM, 0, 250)
        setDuration(Toast.LENGTH_SHORT)
        setView(layout)
        show()
    }

    // a second name on the JVM: both forms have the same JVM signature

    @JvmName("showCustomToastFor")

    fun showCustomToast(toast: Toast, message: String, activity: Activity) = toast.showCustomToast(message, activity)

    // A cart quantity as text: whole numbers without ".0" (2.0 gives "2", 1.5 gives "1.5").
    fun formatQuantityForCart(quantity: Float): String =
        if (quantity % 1 == 0f) quantity.toInt().toString() else quantity.toString()

    /**
     * Product counterpart of loadShopList. It searches at once when online; offline it builds the
     * no-internet dialog, whose callback starts getSearchProductsList with the same keyword once a
     * connection is reported.
     */
    fun loadProductList(search_keyword: String) {
        if (ApiUtils.hasNetwork(this)) {
            getSearchProductsList(search_keyword)
        } else {
            NoInternetDialogSignal.Builder(
                this,
                lifecycle
            ).apply {
                dialogProperties.apply {
                    connectionCallback = object : ConnectionCallback {
                        // The search runs when the callback reports a connection.
                        override fun hasActiveConnection(hasActiveConnection: Boolean) {
                            if (!hasActiveConnection) return
                            runOnUiThread {
                                // Posted to the main thread because the product search changes
                                // views and registers a LiveData observer.
                                getSearchProductsList(search_keyword)
                            }


                        }
                    }

                    cancelable = false
                    noInternetConnectionTitle = "No Internet"
                    noInternetConnectionMessage =
                        "Check your Internet connection and try again"
                    showInternetOnButtons = true
                    pleaseTurnOnText = "Please turn on"
                    wifiOnButtonText = "Wifi"
                    mobileDataOnButtonText =
                        "Mobile data"

                    onAirplaneModeTitle = "No Internet"
                    onAirplaneModeMessage =
                        "You have turned on the airplane mode."
                    pleaseTurnOffText =
                        "Please turn off"
                    airplaneModeOffButtonText =
                        "Airplane mode"
                    showAirplaneModeOffButtons =
                        true
                }
            }.build()
        }

    }

    /**
     * Marks the product tab as active and requests products for the stored coordinates and the
     * keyword from GetSearchProductsViewModel. When the LiveData delivers, it fills listRadio with
     * the enabled products in a ServiceProductsAdapter, or shows the no-products message. Unlike
     * the restaurant search it logs no analytics event.
     */
    private fun getSearchProductsList(search_keyword : String){
        // The product tab is highlighted and the restaurant tab reset, mirroring the styling in
        // getSearchRestaurantListDetails.
        activityServiceSearchLayoutBinding.productView.setBackgroundResource(R.drawable.btn_background)
        activityServiceSearchLayoutBinding.productView.setTextColor(
            getColor(
                R.color.white
            )
        )

        activityServiceSearchLayoutBinding.restaurantView.setBackgroundResource(R.drawable.add_picker_bg)
        activityServiceSearchLayoutBinding.restaurantView.setTextColor(
            getColor(
                R.color.black
            )
        )
        (findViewById(R.id.loading_screen) as LinearLayout).visibility = View.GONE
        // Made visible at the start so results show again after an earlier empty search hid the
        // list.
        activityServiceSearchLayoutBinding.listRadio.visibility = View.VISIBLE

        // Same view-model instance on every call for this activity; init runs before each request.
        val model = ViewModelProviders.of(this).get(GetSearchProductsViewModel::class.java)
        model.init()
        // Uses the activity's appPreferences field, so HOME_USER_LAT and HOME_USER_LONG must be
        // stored or the !! throws.
        model.getSearchProducts(
            this,
            appPreferences!!.getStr("HOME_USER_LAT")!!, appPreferences!!.getStr("HOME_USER_LONG")!!, search_keyword, appPreferences!!.getStr(
                "USERTOKEN").toString(), appPreferences!!
        )


        // The observer is tied to this activity's lifecycle; a null response shows the no-products
        // message.
        model.getSearchProductsLiveData()!!
            .observe(this@SearchRestaurantsProductsActivity) { productsResObj ->
                if (productsResObj != null) {
                    val allProducts =
                        productsResObj.allProductsArrayList
                    val resultArrays = ArrayList<AllProducts>()
                    val secondResultArray = ArrayList<Any>()
                    // keep only the products that are not disabled
                    for (i in allProducts!!.indices) {
                        // Only productDisable == 0 passes. A null value is dropped as well as any
                        // non-zero value, so values [0, 1, null] keep just the first product.
                        if (allProducts[i].productDisable != null) {
                            if (allProducts[i].productDisable == 0) {
                                resultArrays.add(allProducts[i])
                            }
                        }
                    }
                    try {
                        if (resultArrays.isNotEmpty()) {
                            (findViewById(R.id.loading_screen) as LinearLayout).visibility =
                                View.GONE
                            activityServiceSearchLayoutBinding.listRadio.visibility = View.VISIBLE
                            activityServiceSearchLayoutBinding.noItemStatus.visibility = View.GONE
                            // A fresh vertical manager is stored in mLayoutManager and set on the
                            // list for every non-empty result.
                            mLayoutManager =
                                LinearLayoutManager(
                                    this@SearchRestaurantsProductsActivity,
                                    LinearLayoutManager.VERTICAL,
                                    false
                                )
                            activityServiceSearchLayoutBinding.listRadio.layoutManager =
                                mLayoutManager
                            // ServiceProductsAdapter is an inner class, so its rows call this
                            // activity's cart methods directly. It is wrapped in the fade-in
                            // adapter with a 1000 ms duration, an overshoot interpolator and every
                            // bind animated.
                            activityServiceSearchLayoutBinding.listRadio.adapter =
                                AlphaInAnimationAdapter(
                                    ServiceProductsAdapter(this, resultArrays)
                                ).apply {
                                    setDuration(1000)
                                    setInterpolator(OvershootInterpolator())
                                    setFirstOnly(false)
                                }
                            activityServiceSearchLayoutBinding.listRadio.isNestedScrollingEnabled =
                                false
                            ApiUtils.loadAnimation(activityServiceSearchLayoutBinding.listRadio)
                        } else {
                            // No enabled products: the list is hidden and a fixed no-products text
                            // replaces the message view's content.
                            activityServiceSearchLayoutBinding.listRadio.visibility = View.GONE
                            (findViewById(R.id.loading_screen) as LinearLayout).visibility =
                                View.GONE
                            activityServiceSearchLayoutBinding.noItemStatus.visibility = View.VISIBLE
                            activityServiceSearchLayoutBinding.no.text =
                                "No Search Products Available"
                        }
                    }catch (e: ArrayIndexOutOfBoundsException) {
                        e.printStackTrace()
                    } catch (e: NegativeArraySizeException) {
                        e.printStackTrace()
                    } catch (e: ArrayStoreException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                } else {
                    activityServiceSearchLayoutBinding.listRadio.visibility = View.GONE
                    (findViewById(R.id.loading_screen) as LinearLayout).visibility = View.GONE
                    activityServiceSearchLayoutBinding.noItemStatus.visibility = View.VISIBLE
                    activityServiceSearchLayoutBinding.no.text =
                        "No Search Products Available"
                }
            }
    }

    // Bottom sheet asking whether a product already in the cart should be repeated or chosen again.
    private fun RepeatCartDialog(
        allProducts: AllProducts,
        numberPicker: NumberPicker,
        addToBag: LinearLayout,
        value: Int
    ) {
        // value is the picker value the user moved to; Repeat writes it as the quantity of the
        // product's only cart entry, while several entries lead to the cart instead. The layout is
        // inflated without a parent and handed to a cancelable BottomSheetDialog.
        val inflater1 = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater1.inflate(R.layout.dialog_repeat_screen, null)
        val mBottomSheetDialog = BottomSheetDialog(this)
        mBottomSheetDialog.setContentView(view)
        mBottomSheetDialog.setCancelable(true)
        try {
            // show can throw when the activity window is no longer usable. Each exception is
            // printed and the method goes on filling the views.
            mBottomSheetDialog.show()
        } catch (x: android.view.WindowManager.BadTokenException) {
            x.printStackTrace()
        } catch (x: IllegalStateException) {
            x.printStackTrace()
        } catch (x: RuntimeException) {
            x.printStackTrace()
        } catch (x: Exception) {
            x.printStackTrace()
        }

        val shop_image: RoundedImageView = view.findViewById(R.id.shop_image)
        val veg_non: AppCompatImageView = view.findViewById(R.id.veg_non)
        val product_name: AppCompatTextView = view.findViewById(R.id.product_name)
        val view_more: AppCompatTextView = view.findViewById(R.id.view_more)
        val product_description: AppCompatTextView = view.findViewById(R.id.product_description)

        // productType 0 sets the non-veg icon and 1 the veg icon; null or any other value leaves
        // the layout's default image.
        if (allProducts.productType != null) {
            if (allProducts.productType == 0) {
                veg_non.setImageResource(R.drawable.nonveg)
            } else if (allProducts.productType == 1) {
                veg_non.setImageResource(R.drawable.veg)
            }
        }

        if (allProducts.productName != null && allProducts.productName != "") {
            // capitalize upper-cases only the first character. isSelected is set because a
            // marquee-ellipsized TextView scrolls only while selected.
            product_name.text = allProducts.productName!!.capitalize()
            product_name.isSelected = true
        }

        // A null or empty description hides the text view instead of leaving a blank line.
        if (allProducts.productDescription != null && allProducts.productDescription != "") {
            product_description.visibility = View.VISIBLE
            product_description.text = allProducts.productDescription!!.capitalize()
        } else {
            product_description.visibility = View.GONE
        }

        // view_more starts hidden. Its toggle switches the description between 2 lines labelled
        // "Read More" and unlimited lines labelled "Hide"; the underline flag is added in both
        // states, so the link stays underlined.
        view_more.visibility = View.GONE
        view_more.setOnClickListener {
            if (product_description.maxLines == 2) {
                product_description.maxLines = Integer.MAX_VALUE
                view_more.text = "Hide"
                view_more.paintFlags = view_more.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG
            } else {
                product_description.maxLines = 2
                view_more.text = "Read More"
                view_more.paintFlags = view_more.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG
            }
        }

        // The image view is shown only for a non-empty image URL and hidden otherwise.
        if (allProducts.productImage != null && allProducts.productImage != "") {
            shop_image.visibility = View.VISIBLE
            try
            {
                // Picasso scales the image to 540 × 540 pixels and shows banner_loading while
                // loading and on error; the callback's onError sets it once more.
                Picasso.get().load(allProducts.productImage).placeholder(R.drawable.banner_loading)
                    .error(R.drawable.banner_loading).resize(540,540)
                    .into(shop_image, object : Callback {
                        override fun onSuccess() {
                        }

                        override fun onError(e: Exception) {
                            shop_image.setImageResource(R.drawable.banner_loading)
                        }
                    })
            } catch (x: java.lang.IllegalStateException) {
                x.printStackTrace()
            } catch (x: IllegalArgumentException) {
                x.printStackTrace()
            } catch (x: IOException) {
                x.printStackTrace()
            } catch (x: IndexOutOfBoundsException) {
                x.printStackTrace()
            } catch (x: Exception) {
                x.printStackTrace()
            }
        } else {
            shop_image.visibility = View.GONE
        }

        val no_btn = view.findViewById(R.id.no_btn) as AppCompatTextView
        val yes_btn = view.findViewById(R.id.yes_btn) as AppCompatTextView
        val question1 = view.findViewById(R.id.question1) as AppCompatTextView
        val question2 = view.findViewById(R.id.question2) as AppCompatTextView
        // Fixed first line; question2 is made visible for the cart summary below.
        question1.text = "You already added this product in cart."
        question2.visibility = View.VISIBLE

        // The add-on entry stored for this product and shop. Its addonName is appended to the
        // summary, so a null result throws at the !! further down.
        var orderProductAddons: OrderProducts? = orderProductDatabase!!.getRecipeAddonsPresent(allProducts.productId!!.toString(),allProducts.shopId!!.toString(),"0")
        // All cart entries of this product, whose price names are joined for the summary.
        val cartOrder: List<OrderProducts> = orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(),"0")!!
        var name = ""
        // Joins the price names with commas and ends with a period: entries "Half" and "Full" give
        // "Half,Full.", and question2 then reads "Half,Full. Addons - " followed by the add-on
        // name.
        for (i in 0 until cartOrder.size) {
            if (i == cartOrder.size - 1) {
                name += cartOrder[i].priceName + "."
            } else {
                name += cartOrder[i]!!.priceName + ","
            }

        }
        question2.text = name + " Addons - " + orderProductAddons!!.addonName

        yes_btn.text = "Repeat"
        no_btn.text = "I'll Choose"

        no_btn.setOnClickListener{
            mBottomSheetDialog.setDismissWithAnimation(true)
            mBottomSheetDialog.dismiss()
            LoadAddonsProducts(allProducts, numberPicker, addToBag)
        }

        // Repeat closes the sheet and reads the product's cart entries again, since they may have
        // changed while the sheet was open.
        yes_btn.setOnClickListener{
            mBottomSheetDialog.setDismissWithAnimation(true)
            mBottomSheetDialog.dismiss()
            val cart: List<OrderProducts> = orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(),"0")!!
            if (!cart.isNullOrEmpty()){
                // With exactly one entry, its quantity is set to value and the picker shows the
                // summed quantity read back from the store, for example 3 after moving to 3.
                // getOrderStatus then redraws the cart bar.
                if (cart.size == 1){
                    orderProductDatabase!!.updateCart(value.toString(),cart[0].cartId!!,"0")

                    val cart: List<OrderProducts> = orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(),"0")!!
                    var noOfQuantity = 0
                    for (i in 0 until cart.size) {
                        noOfQuantity += cart[i].noQuantity!!.toInt()
                    }
                    numberPicker.value = noOfQuantity
                    numberPicker.visibility = View.VISIBLE
                    addToBag.visibility = View.GONE
                    getOrderStatus()
                }
                else{
                    val dialog = Dialog(this)
                    // requestFeature has to come before setContentView on the dialog, just as for
                    // the activity window.
                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                    dialog.setContentView(R.layout.dialog_ques_screen)
                    // Not cancelable, so only the two buttons close this dialog.
                    dialog.setCancelable(false)
                    // Full width with wrap-content height; the transparent window background lets
                    // the layout's own background show.
                    dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

                    val no_btn: View = dialog.findViewById(R.id.no_btn)
                    val no_button: AppCompatTextView = no_btn as AppCompatTextView
                    val yes_btn: View = dialog.findViewById(R.id.yes_btn)
                    val yes_button: AppCompatTextView = yes_btn as AppCompatTextView

                    val question1: View = dialog.findViewById(R.id.question1)
                    val ques1: AppCompatTextView = question1 as AppCompatTextView
                    val question2: View = dialog.findViewById(R.id.question2)
                    val qus2: AppCompatTextView = question2 as AppCompatTextView
                    qus2.visibility = View.VISIBLE
                    qus2.text = "Multiple customized products added to your cart"
                    ques1.text = "Do you want edit this product in cart?"
                    yes_button.text = "Proceed"
                    no_button.text = "Cancel"

                    no_button.setOnClickListener{
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    }

                    yes_button.setOnClickListener{
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        startActivity(Intent(this, CartListActivity::class.java).putExtra("activity", "AllProductActivity"))
                        finish()
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                    try {
                        dialog.show()
                    } catch (x: android.view.WindowManager.BadTokenException) {
                        x.printStackTrace()
                    } catch (x: IllegalStateException) {
                        x.printStackTrace()
                    } catch (x: RuntimeException) {
                        x.printStackTrace()
                    } catch (x: Exception) {
                        x.printStackTrace()
                    }
                }
            }
        }
        try {
            mBottomSheetDialog.show()
        } catch (x: android.view.WindowManager.BadTokenException) {
            x.printStackTrace()
        } catch (x: IllegalStateException) {
            x.printStackTrace()
        } catch (x: RuntimeException) {
            x.printStackTrace()
        } catch (x: Exception) {
            x.printStackTrace()
        }
    }

    // Builds and shows the add-on bottom sheet for a product: it fills the variation, add-on and
    // beverage lists, wires the buttons, and handles adding the product to the bag.
    private fun LoadAddonsProducts(allProducts: AllProducts, quantity: NumberPicker, addToBag: LinearLayout) {

        // Resets the four variation keys so a previous product's choice is never carried over; the
        // add button below refuses to add while Product_variation_id is 0.
        appPreferences!!.setInt("Product_variation_id", 0)
        appPreferences!!.setStr("Product_variation_name", "")
        appPreferences!!.setFloat("Product_variation_amount", 0F)
        appPreferences!!.setFloat("Product_var_amount_without_tax", 0F)

        // The selection lists are emptied before the adapters are built, so the new sheet starts
        // with nothing checked; AddonsAdapter decides each checkbox state from addonsArray.
        addonsArray.clear()
        addonsNameArray.clear()
        addonsAmountArray.clear()
        addonsAmountArrayWithoutVAT.clear()
        beverageArray.clear()
        beverageNameArray.clear()
        beverageAmountArray.clear()
        beverageAmountArrayWithoutVAT.clear()

        // The sheet is inflated without a parent, wrapped in a cancelable BottomSheetDialog and
        // shown before its views are filled.
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val bottomSheetView: View = inflater.inflate(R.layout.dialog_addon_layout, null)
        val dialogBuilder = BottomSheetDialog(this)
        dialogBuilder.setContentView(bottomSheetView)
        dialogBuilder.setCancelable(true)
        dialogBuilder.show()

        val veg_non: AppCompatImageView = bottomSheetView.findViewById(R.id.veg_non)
        val product_name: AppCompatTextView = bottomSheetView.findViewById(R.id.product_name)
        val view_more: AppCompatTextView = bottomSheetView.findViewById(R.id.view_more)
        val product_description: AppCompatTextView = bottomSheetView.findViewById(R.id.product_description)

        val close: RoundedImageView = bottomSheetView.findViewById(R.id.close)
        // Closing the sheet adds nothing; the selection lists keep their contents until the next
        // sheet clears them.
        close.setOnClickListener {
            dialogBuilder.setDismissWithAnimation(true)
            dialogBuilder.dismiss()
        }
        val variation_layout: LinearLayout = bottomSheetView.findViewById(R.id.variation_layout)
        val variation_recyclerview: RecyclerView = bottomSheetView.findViewById(R.id.variation_recyclerview)
        val addons_layout: LinearLayout = bottomSheetView.findViewById(R.id.addons_layout)
        val beverage_layout: LinearLayout = bottomSheetView.findViewById(R.id.beverage_layout)
        val addons_recyclerview: RecyclerView = bottomSheetView.findViewById(R.id.addons_recyclerview)
        val beverage_recyclerview: RecyclerView = bottomSheetView.findViewById(R.id.beverage_recyclerview)
        val selectedItems = bottomSheetView.findViewById<View>(R.id.selected_items)
        val yes_btn: AppCompatTextView = bottomSheetView.findViewById(R.id.yes_btn)
        val shop_image: RoundedImageView = bottomSheetView.findViewById(R.id.shop_image)


        // Type icon: 0 non-veg, 1 veg, anything else leaves the default image.
        if (allProducts!!.productType != null) {
            if (allProducts.productType != null && allProducts.productType == 0) {
                veg_non.setImageResource(R.drawable.nonveg)
            } else if (allProducts.productType != null && allProducts.productType == 1) {
                veg_non.setImageResource(R.drawable.veg)
            }
        }

        if (allProducts!!.productName != null && allProducts.productName != "") {
            product_name.text = allProducts.productName!!.capitalize()
            product_name.isSelected = true
        }

        if (allProducts.productDescription != null && allProducts.productDescription != "") {
            product_description.visibility = View.VISIBLE
            product_description.text = allProducts.productDescription!!.capitalize()
        } else {
            product_description.visibility = View.GONE
        }

        view_more.visibility = View.GONE
        view_more.setOnClickListener {
            if (product_description.getMaxLines() == 2) {
                product_description.setMaxLines(Integer.MAX_VALUE)
                view_more.text = "Hide"
                view_more.setPaintFlags(view_more.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
            } else {
                product_description.setMaxLines(2)
                view_more.text = "Read More"
                view_more.setPaintFlags(view_more.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
            }
        }

        if (allProducts.productImage != null && allProducts.productImage != "") {
            shop_image.visibility = View.VISIBLE

            try {
                Picasso.get().load(allProducts.productImage)
                    .placeholder(R.drawable.banner_loading)
                    .error(R.drawable.banner_loading)
                    .resize(540, 540)
                    .into(shop_image, object : Callback {
                        override fun onSuccess() {
                        }

                        override fun onError(e: Exception) {
                            shop_image.setImageResource(R.drawable.banner_loading)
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
            shop_image.visibility = View.GONE
        }

        try {
            // Exactly one variation: the list stays hidden and its values go straight into the
            // variation keys, each only when non-null and non-zero or non-empty. The stored name
            // joins name and unit, so "500" and "ml" give "500 ml".
            if (allProducts!!.priceVariation!!.isNotEmpty() && allProducts!!.priceVariation!!.size == 1) {
                variation_layout!!.visibility = View.GONE
                if (allProducts!!.priceVariation!![0].productVariationId != null && allProducts!!.priceVariation!![0].productVariationId != 0)
                    appPreferences!!.setInt("Product_variation_id", allProducts!!.priceVariation!![0].productVariationId!!)
                if (allProducts!!.priceVariation!![0].productVariationName != null && allProducts!!.priceVariation!![0].productVariationName != "")
                    appPreferences!!.setStr("Product_variation_name", allProducts!!.priceVariation!![0].productVariationName + " " + allProducts!!.priceVariation!![0].productVariationUnitName)
                if (allProducts!!.priceVariation!![0].productPrice != null && allProducts!!.priceVariation!![0].productPrice != 0F)
                    appPreferences!!.setFloat("Product_variation_amount", allProducts!!.priceVariation!![0].productPrice!!)
                if (allProducts!!.priceVariation!![0].product_price_without_vat != null && allProducts!!.priceVariation!![0].product_price_without_vat != 0F)
                    appPreferences!!.setFloat("Product_var_amount_without_tax", allProducts!!.priceVariation!![0].product_price_without_vat!!)
            } else if (allProducts!!.priceVariation!!.isNotEmpty() && allProducts!!.priceVariation!!.size > 1) {
                variation_layout!!.visibility = View.VISIBLE
                variation_recyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                variation_recyclerview.adapter = VariationSlotAdapter(this, allProducts!!.priceVariation!!)
                variation_recyclerview.isNestedScrollingEnabled = false
                ApiUtils.loadAnimation(variation_recyclerview)
            } else {
                // No variation at all: the list is hidden and Product_variation_id stays 0, so the
                // add button only shows "Please select variation".
                variation_layout!!.visibility = View.GONE
            }
            // addonContent and beverageContent are unwrapped with !!. A null list throws, the
            // catch below prints it, and the setup after that point is skipped.
            if (allProducts.addonContent!!.isNotEmpty()) {
                addons_layout.visibility = View.VISIBLE
                addons_recyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                addons_recyclerview.adapter = AddonsAdapter(this, allProducts.addonContent!!)
                addons_recyclerview.isNestedScrollingEnabled = false
                // Add-on rows slide in from the left with an overshoot tension of 1.
                val interpolator: Interpolator = OvershootInterpolator(1F)
                addons_recyclerview.itemAnimator = SlideInLeftAnimator(interpolator)
                ApiUtils.loadAnimation(addons_recyclerview)
            } else {
                addons_layout.visibility = View.GONE
            }
            if (allProducts.beverageContent!!.isNotEmpty()) {
                beverage_layout.visibility = View.VISIBLE
                beverage_recyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                beverage_recyclerview.adapter = BeverageAdapter(this, allProducts.beverageContent!!)
                beverage_recyclerview.isNestedScrollingEnabled = false
                val interpolator: Interpolator = OvershootInterpolator(1F)
                beverage_recyclerview.itemAnimator = SlideInLeftAnimator(interpolator)
                ApiUtils.loadAnimation(beverage_recyclerview)
            } else {
                beverage_layout.visibility = View.GONE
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

        // Builds the comma strings from the selection lists and adds the product, asking first
        // when the cart holds another shop's products.
        yes_btn.setOnClickListener {

            // A variation must be chosen or preset; otherwise a toast appears and the sheet stays
            // open.
            if (appPreferences!!.getInt("Product_variation_id") != 0) {
                var mAddon = ""
                var mAddonName = ""
                var mAddonAmount = ""
                var mAddonAmountWithoutVAT = ""
                var mBeverages = ""
                var mBeveragesName = ""
                var mBeveragesAmount = ""
                var mBeveragesAmountWithoutVAT = ""

                // Joins each list with commas and no trailing comma: ids ["3", "7"] give "3,7",
                // and names and prices follow the same order. With nothing selected every string
                // stays empty.
                if (addonsArray.isNotEmpty()) {
                    for (i in 0 until addonsArray.size) {
                        if (i == addonsArray.size - 1) {
                            mAddonName = mAddonName + addonsNameArray[i]
                            mAddon = mAddon + addonsArray[i]
                            mAddonAmount = mAddonAmount + addonsAmountArray[i]
                            mAddonAmountWithoutVAT = mAddonAmountWithoutVAT + addonsAmountArrayWithoutVAT[i]
                        } else {
                            mAddonName = mAddonName + addonsNameArray[i] + ","
                            mAddon = mAddon + addonsArray[i] + ","
                            mAddonAmount = mAddonAmount + addonsAmountArray[i] + ","
                            mAddonAmountWithoutVAT = mAddonAmountWithoutVAT + addonsAmountArrayWithoutVAT[i] + ","
                        }
                    }
                }

                if (beverageArray.isNotEmpty()) {
                    for (i in 0 until beverageArray.size) {
                        if (i == beverageArray.size - 1) {
                            mBeveragesName = mBeveragesName + beverageNameArray[i]
                            mBeverages = mBeverages + beverageArray[i]
                            mBeveragesAmount = mBeveragesAmount + beverageAmountArray[i]
                            mBeveragesAmountWithoutVAT = mBeveragesAmountWithoutVAT + beverageAmountArrayWithoutVAT[i]
                        } else {
                            mBeveragesName = mBeveragesName + beverageNameArray[i] + ","
                            mBeverages = mBeverages + beverageArray[i] + ","
                            mBeveragesAmount = mBeveragesAmount + beverageAmountArray[i] + ","
                            mBeveragesAmountWithoutVAT = mBeveragesAmountWithoutVAT + beverageAmountArrayWithoutVAT[i] + ","
                        }
                    }
                }

                // Empty cart: add directly. Cart with entries: add directly when shopPresent
                // returns non-zero for this shop, otherwise ask whether to replace the cart.
                if (orderProductDatabase!!.allCartList().isNotEmpty()) {
                    if (orderProductDatabase!!.shopPresent(allProducts.shopId!!.toString(), "0") != 0) {
                        // The sheet is dismissed only after the product has been stored.
                        addProductWithAddons(allProducts, quantity, addToBag, mAddon, mAddonName, mAddonAmount, mAddonAmountWithoutVAT, mBeverages, mBeveragesName, mBeveragesAmount, mBeveragesAmountWithoutVAT)
                        dialogBuilder.setDismissWithAnimation(true)
                        dialogBuilder.dismiss()
                    } else {
                        // Confirmation dialog, not cancelable and full width; only Proceed or
                        // Cancel closes it.
                        val dialog = Dialog(this)
                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog!!.window!!.attributes.windowAnimations = R.style.DialogAnimation
                        dialog.setContentView(R.layout.dialog_ques_screen)
                        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        dialog.setCancelable(false)

                        val no_btn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                        val yes_btn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                        val question: AppCompatTextView = dialog.findViewById(R.id.question1)
                        question.text = "Do you want to add the other shop products in your cart?"
                        yes_btn.text = "Proceed"
                        no_btn.text = "Cancel"

                        // Cancel closes both the dialog and the sheet and restores the add button,
                        // leaving the cart untouched.
                        no_btn.setOnClickListener {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                            quantity.visibility = View.GONE
                            addToBag.visibility = View.VISIBLE
                            dialogBuilder.setDismissWithAnimation(true)
                            dialogBuilder.dismiss()
                        }

                        // Confirming empties the cart, then adds the product with the strings
                        // captured when the sheet's button was pressed (addonsDialogClick).
                        fun ref(value: String) = Ref.ObjectRef<String>().apply { element = value }
                        yes_btn.setOnClickListener(AddToBagConfirmedClickListener(this, dialog, allProducts, quantity, addToBag,
                            ref(mAddon), ref(mAddonName), ref(mAddonAmount), ref(mAddonAmountWithoutVAT),
                            ref(mBeverages), ref(mBeveragesName), ref(mBeveragesAmount), ref(mBeveragesAmountWithoutVAT), dialogBuilder))
                        // Exceptions from show are printed, and the add-on sheet stays open.
                        try {
                            dialog.show()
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
                } else {
                    addProductWithAddons(allProducts, quantity, addToBag, mAddon, mAddonName, mAddonAmount, mAddonAmountWithoutVAT, mBeverages, mBeveragesName, mBeveragesAmount, mBeveragesAmountWithoutVAT)
                    dialogBuilder.setDismissWithAnimation(true)
                    dialogBuilder.dismiss()
                }
            } else {
                // Uses the member form of the custom toast, which takes the Toast as its first
                // argument.
                showCustomToast(Toast(this), "Please select variation", this)
            }
        }
        dialogBuilder.show()
    }

    // Confirms the add-to-bag choice: clears the stored order, tip and coupon state,
    // adds the product with its chosen add-ons, then closes the sheet.
    private fun onAddToBagClicked(
        dialog: Dialog,
        allProducts: AllProducts,
        numberPicker: NumberPicker,
        addToBag: LinearLayout,
        addonId: String,
        addonName: String,
        addonAmount: String,
        addonAmountWithoutVat: String,
        beverageId: String,
        beverageName: String,
        beverageAmount: String,
        beverageAmountWithoutVat: String,
        bottomSheetDialog: BottomSheetDialog
    ) {
        // The stored cart is emptied first, so the product added below becomes its only entry; the
        // tip is reset at the same time.
        orderProductDatabase!!.deleteAll()
        appPreferences!!.setFloat(
            "TIP_CHARGES",
            0f
        )
        if (dialog.isShowing) dialog.dismiss()

        // Adds with the strings passed in; addProductWithAddons reads the variation from the
        // preference keys the sheet set earlier.
        addProductWithAddons(
            allProducts,
            numberPicker,
            addToBag,
            addonId,
            addonName,
            addonAmount,
            addonAmountWithoutVat,
            beverageId,
            beverageName,
            beverageAmount,
            beverageAmountWithoutVat
        )
        // Coupon amount, coupon id and coupon text are cleared after the add, so nothing of the
        // replaced cart's coupon remains.
        appPreferences!!.setFloat(
            "Coupon_Applied",
            0f
        )
        appPreferences!!.setInt(
            "SELECT_COUPON_ID",
            0
        )
        appPreferences!!.setStr(
            "SELECT_COUPON",
            ""
        )
        // The add-on sheet closes last, with its dismiss animation.
        bottomSheetDialog.setDismissWithAnimation(true)
        bottomSheetDialog.dismiss()
    }

    // Updates the cart and the quantity controls of a product without add-ons,
    // depending on the cart contents and the chosen quantity.
    private fun updateProductWithoutAddons(
        allProducts: AllProducts,
        numberPicker: NumberPicker,
        addToBag: LinearLayout,
        value: Int,
        action: ActionEnum
    ) {
        // The cart changes only when recipePresent returns non-zero for the product and its shop;
        // otherwise the add button is shown and the picker hidden.
        if (orderProductDatabase!!.recipePresent(
                allProducts.productId!!.toString(),
                allProducts.shopId!!.toString(), "0"
            ) != 0
        ) {
            // value 0 means the picker went down to zero, so the product is removed instead of
            // updated.
            if (value == 0) {
                if (allProducts.priceVariation != null && allProducts.priceVariation!!.isNotEmpty()) {
                    // Single variation: the entry keyed by product and variation id is deleted if
                    // present, followed by the cart bar refresh and the swap back to the add
                    // button.
                    if (allProducts.priceVariation!!.size == 1) {

                        if (orderProductDatabase!!.recipePricePresent(
                                allProducts.productId!!.toString(),
                                allProducts.shopId!!.toString(),
                                allProducts.priceVariation!![0].productVariationId!!.toString(),
                                "0"
                            ) != 0
                        ) {

                            orderProductDatabase!!.deleteRecipePriceSelected(
                                allProducts.productId!!.toString(),
                                allProducts.priceVariation!![0].productVariationId!!.toString()
                            )
                            getOrderStatus()
                            numberPicker.visibility = View.GONE
                            addToBag.visibility = View.VISIBLE
                        }
                    } else {
                        // Several variations: a lone entry is deleted outright; with more entries
                        // the user is sent to the cart, since this row cannot tell which one to
                        // remove.
                        val mArrayList = orderProductDatabase!!.cartProduct(
                            allProducts.productId!!.toString(),
                            "0"
                        )

                        if (mArrayList.isNotEmpty()) {
                            if (mArrayList.size == 1) {

                                orderProductDatabase!!.deleteCart(mArrayList[0].cartId!!)
                                getOrderStatus()
                                numberPicker.visibility = View.GONE
                                addToBag.visibility = View.VISIBLE
                            } else {
                                // Same not-cancelable cart dialog as elsewhere: Proceed opens
                                // CartListActivity and finishes, Cancel just closes.
                                val dialog = Dialog(this)
                                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                dialog.window!!.attributes.windowAnimations =
                                    R.style.DialogAnimation
                                dialog.setContentView(R.layout.dialog_ques_screen)
                                dialog.setCancelable(false)
                                dialog.window!!
                                    .setLayout(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                val no_btn = dialog.findViewById(R.id.no_btn) as AppCompatTextView
                                val yes_btn = dialog.findViewById(R.id.yes_btn) as AppCompatTextView
                                val question_1 =
                                    dialog.findViewById(R.id.question1) as AppCompatTextView
                                val question_2 =
                                    dialog.findViewById(R.id.question2) as AppCompatTextView
                                question_2.visibility = View.VISIBLE
                                question_2.text = "Multiple customized products added to your cart"
                                question_1.text = "Do you want edit this product in cart?"
                                yes_btn.text = "Proceed"
                                no_btn.text = "Cancel"
                                no_btn.setOnClickListener {
                                    if (dialog.isShowing) dialog.dismiss()
                                }
                                yes_btn.setOnClickListener {
                                    if (dialog.isShowing) dialog.dismiss()
                                    startActivity(
                                        Intent(
                                            this,
                                            CartListActivity::class.java
                                        ).putExtra("activity", "AllProductActivity")
                                    )
                                    finish()
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                                }
                                try {
                                    dialog.show()
                                } catch (e: WindowManager.BadTokenException) {
                                    e.printStackTrace()
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                } catch (e: RuntimeException) {
                                    e.printStackTrace()
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
            else {
                // The new picker value becomes the stored quantity text.
                val cart_qty = value.toString()
                if (allProducts.priceVariation != null && allProducts.priceVariation!!.isNotEmpty()) {
                    if (allProducts.priceVariation!!.size == 1) {

                        // The unit text joins variation name and unit, such as "500 ml", and is
                        // empty when either part or the product name is null.
                        val variation_unit =
                            if (allProducts.priceVariation!![0].productVariationName != null && allProducts.priceVariation!![0].productVariationUnitName != null && allProducts.productName != null)
                                allProducts.priceVariation!![0].productVariationName + " " + allProducts.priceVariation!![0].productVariationUnitName
                            else ""

                        // Rewrites the entry keyed by product and variation id with quantity
                        // cart_qty. The remaining fields hold blank or "0" values in the positions
                        // addProductWithAddons fills with add-on and beverage data, and the
                        // twelfth argument is "0" where that method passes "1".
                        orderProductDatabase!!.updateToCartPriceFile(
                            OrderProducts(
                                allProducts.productId!!.toString(),
                                allProducts.category!!.categoryId.toString(),
                                allProducts.shopId!!.toString(),
                                allProducts.productName!!.toString(),
                                allProducts.priceVariation!![0].productPrice!!,
                                allProducts.priceVariation!![0].product_price_without_vat!!,
                                cart_qty,
                                allProducts.priceVariation!![0].productVariationId!!.toString(),
                                variation_unit,
                                allProducts.service!!.serviceId.toString(),
                                "0",
                                "0",
                                "",
                                "",
                                "",
                                "",
                                "0",
                                "",
                                "",
                                "",
                                "",
                                "0"
                            ),
                            allProducts.productId!!.toString(),
                            allProducts.priceVariation!![0].productVariationId!!.toString()
                        )

                        // The picker shows the sum over all entries for that variation, read back
                        // after the write: entries of 2 and 1 give 3.
                        var mQuantity = 0
                        val selectedPriceData =
                            orderProductDatabase!!.cartPriceProduct(
                                allProducts.productId!!.toString(),
                                allProducts.priceVariation!![0].productVariationId!!.toString(),
                                "0"
                            )
                        for (a1 in selectedPriceData.indices)
                            mQuantity += selectedPriceData[a1].noQuantity!!.toInt()
                        numberPicker.value = mQuantity
                        getOrderStatus()
                        numberPicker.visibility = View.VISIBLE
                        addToBag.visibility = View.GONE
                    } else {
                        // Several variations: a repeat sheet like RepeatCartDialog's lists the
                        // product's entries by price name and lets the user repeat or choose
                        // again.
                        val inflater =
                            this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val dialogLayout: View =
                            inflater.inflate(R.layout.dialog_repeat_screen, null)

                        val dialog =
                            BottomSheetDialog(this)
                        dialog.setContentView(dialogLayout)
                        dialog.setCancelable(true)
                        // show is wrapped because it can fail when the window is no longer usable;
                        // the exception is printed and the views are still filled.
                        try {
                            dialog.show()

                        } catch (e: WindowManager.BadTokenException) {
                            e.printStackTrace()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        } catch (e: RuntimeException) {
                            e.printStackTrace()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }

                        val shop_image =
                            dialogLayout.findViewById(R.id.shop_image) as RoundedImageView
                        val veg_non =
                            dialogLayout.findViewById(R.id.veg_non) as AppCompatImageView
                        val product_name =
                            dialogLayout.findViewById(R.id.product_name) as AppCompatTextView
                        val view_more =
                            dialogLayout.findViewById(R.id.view_more) as AppCompatTextView
                        val product_description =
                            dialogLayout.findViewById(R.id.product_description) as AppCompatTextView

                        if (allProducts.productType != null && allProducts.productType == 0) {
                            veg_non.setImageResource(R.drawable.nonveg)
                        } else if (allProducts.productType != null && allProducts.productType == 1) {
                            veg_non.setImageResource(R.drawable.veg)
                        }

                        if (allProducts.productName != null && allProducts.productName != "") {
                            product_name.text = allProducts.productName!!.capitalize()
                            product_name.isSelected = true
                        }

                        if (allProducts.productDescription != null && allProducts.productDescription != "") {
                            product_description.visibility = View.VISIBLE
                            product_description.text = allProducts
                                .productDescription!!.capitalize()
                        } else product_description.visibility = View.GONE
                        view_more.visibility = View.GONE

                        view_more.setOnClickListener {
                            if (product_description.maxLines == 2) {
                                product_description.maxLines = Integer.MAX_VALUE
                                view_more.text = "Hide"
                                view_more.paintFlags = view_more.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                            } else {
                                product_description.maxLines = 2
                                view_more.text = "Read More"
                                view_more.paintFlags =  view_more.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                            }
                        }

                        if (allProducts.productImage != null && allProducts.productImage != "") {
                            shop_image.visibility = View.VISIBLE

                            try {
                                Picasso
                                    .get()
                                    .load(allProducts.productImage)
                                    .placeholder(R.drawable.banner_loading)
                                    .error(R.drawable.banner_loading)
                                    .resize(540, 540)
                                    .into(
                                        shop_image,
                                        object : Callback {
                                            override fun onSuccess() {
                                            }

                                            override fun onError(e: Exception) {
                                                // On a failed image load this sheet only prints the
                                                // exception, leaving Picasso's error drawable in
                                                // place.
                                                e.printStackTrace()
                                            }
                                        }
                                    )
                            } catch (e: IllegalStateException) {
                                e.printStackTrace()
                            } catch (e: IllegalArgumentException) {
                                e.printStackTrace()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            } catch (e: IndexOutOfBoundsException) {
                                e.printStackTrace()
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        } else shop_image.visibility = View.GONE

                        val no_btn =
                            dialogLayout.findViewById(R.id.no_btn) as AppCompatTextView
                        val yes_btn =
                            dialogLayout.findViewById(R.id.yes_btn) as AppCompatTextView
                        val question_1 =
                            dialogLayout.findViewById(R.id.question1) as AppCompatTextView
                        val question_2 =
                            dialogLayout.findViewById(R.id.question2) as AppCompatTextView
                        question_1.text = "You already added this product in cart."
                        question_2.visibility = View.VISIBLE
                        var addons_name = ""
                        val mArrayList = orderProductDatabase!!.cartProduct(
                            allProducts.productId!!.toString(),
                            "0"
                        )
                        // Price names joined with commas and a final period: "Half" and "Full"
                        // give "Half,Full.".
                        for (adn in mArrayList.indices) {
                            addons_name ="$addons_name${if (adn == mArrayList.size - 1) mArrayList[adn].priceName + "." else mArrayList[adn].priceName + ","}"
                        }
                        question_2.text = addons_name
                        if (action == ActionEnum.DECREMENT) {
                            yes_btn.text = "Continue"
                            no_btn.text = "I'll Choose"
                        } else if (action == ActionEnum.INCREMENT) {
                            yes_btn.text = "Repeat"
                            no_btn.text = "I'll Choose"
                        }
                        no_btn.setOnClickListener {
                            dialog.setDismissWithAnimation(true)
                            dialog.dismiss()
                            addProductWithoutAddons(allProducts, numberPicker, addToBag)
                        }

                        // Repeat or Continue re-reads the entries. Exactly one gets cart_qty as
                        // its quantity and the picker shows the new sum; more than one leads to
                        // the cart dialog; none does nothing.
                        yes_btn.setOnClickListener {
                            dialog.setDismissWithAnimation(true)
                            dialog.dismiss()

                            val mArrayList = orderProductDatabase!!.cartProduct(
                                allProducts.productId!!.toString(),
                                "0"
                            )
                            if (mArrayList.isNotEmpty()) {
                                if (mArrayList.size == 1) {

                                    orderProductDatabase!!.updateCart(
                                        cart_qty,
                                        mArrayList[0].cartId!!,
                                        "0"
                                    )

                                    var mQuantity = 0
                                    val selectedPriceData = orderProductDatabase!!.cartProduct(
                                        allProducts.productId!!.toString(),
                                        "0"
                                    )

                                    for (a1 in selectedPriceData.indices)
                                        mQuantity += selectedPriceData[a1].noQuantity!!.toInt()

                                    numberPicker.value = mQuantity
                                    numberPicker.visibility = View.VISIBLE
                                    addToBag.visibility = View.GONE
                                    getOrderStatus()
                                } else {
                                    val dialog = Dialog(this)
                                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    dialog.window!!.attributes.windowAnimations =
                                        R.style.DialogAnimation
                                    dialog.setContentView(R.layout.dialog_ques_screen)
                                    dialog.setCancelable(false)
                                    dialog.window!!
                                        .setLayout(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                    val no_btn =
                                        dialog.findViewById(R.id.no_btn) as AppCompatTextView
                                    val yes_btn =
                                        dialog.findViewById(R.id.yes_btn) as AppCompatTextView
                                    val question_1 =
                                        dialog.findViewById(R.id.question1) as AppCompatTextView
                                    val question_2 =
                                        dialog.findViewById(R.id.question2) as AppCompatTextView
                                    question_2.visibility = View.VISIBLE
                                    question_2.text =
                                        "Multiple customized products added to your cart"
                                    question_1.text = "Do you want edit this product in cart?"
                                    yes_btn.text = "Proceed"
                                    no_btn.text = "Cancel"
                                    no_btn.setOnClickListener {
                                        if (dialog.isShowing) dialog.dismiss()
                                    }

                                    yes_btn.setOnClickListener {
                                        if (dialog.isShowing) dialog.dismiss()
                                        startActivity(
                                            Intent(
                                                this,
                                                CartListActivity::class.java
                                            ).putExtra("activity", "AllProductActivity")
                                        )
                                        finish()
                                        overridePendingTransition(
                                            R.anim.slide_in_right,
                                            R.anim.slide_out_left
                                        )
                                    }
                                    try {
                                        dialog.show()
                                    } catch (e: WindowManager.BadTokenException) {
                                        e.printStackTrace()
                                    } catch (e: IllegalStateException) {
                                        e.printStackTrace()
                                    } catch (e: RuntimeException) {
                                        e.printStackTrace()
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                        try {
                            dialog.show()
                        } catch (e: WindowManager.BadTokenException) {
                            e.printStackTrace()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        } catch (e: RuntimeException) {
                            e.printStackTrace()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // After any non-zero value the picker is shown and the add button hidden, even
                // while the repeat sheet is still waiting for an answer.
                addToBag.visibility = View.GONE
                numberPicker.visibility = View.VISIBLE
            }
        }
        else {
            // Not in the cart: the add button returns and the picker hides.
            addToBag.visibility = View.VISIBLE
            numberPicker.visibility = View.GONE
        }
    }

    // Adds a product with its addons and beverage to the cart, either
    // updating an existing cart entry or creating a new one, then refreshes the
    // quantity shown on the number picker.
    private fun addProductWithAddons(
            allProducts: AllProducts?,
            numberPicker: NumberPicker,
            addToBag: LinearLayout,
            addon_id: String, addon_name: String,
            addon_amount: String, addon_amount_without_vat: String,
            beverage_id: String, beverage_name: String,
            beverage_amount: String, beverage_amount_without_vat: String
    ) {


        // A fresh store instance is used here instead of the orderProductDatabase field.
        val database = OrderProductAddonsDatabase(this)
        val products: OrderProducts

        // Starts from the add-button state; both branches end by showing the picker with the
        // stored total.
        numberPicker.visibility = View.GONE
        addToBag.visibility = View.VISIBLE

        // restaurant_name and food_items_addons join the shared bundle and stay in it for later
        // events.
        paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        paramsfb!!.putString("restaurant_name", allProducts!!.shopName!!.toString())
        paramsfb!!.putString("food_items_addons", addon_name.toString())

        logger!!.logEvent("click_add_item", paramsfb)
        mFirebaseAnalytics!!.logEvent("click_add_item", paramsfb)


        // An existing entry matches on product, shop, the variation id from preferences and the
        // exact add-on and beverage id strings, so "3,7" and "7,3" count as different
        // combinations.
        if (database.recipePriceAddonsPresent(allProducts.productId!!.toString(), allProducts.shopId!!.toString(), appPreferences!!.getInt("Product_variation_id").toString(), addon_id, beverage_id, "0") != 0) {// 0 if not present on database


            run {
                val productVariationName: String = if (appPreferences!!.getStr("Product_variation_name").toString() != null) appPreferences!!.getStr("Product_variation_name").toString() else ""
                val productId: String = allProducts.productId!!.toString()
                val categoryId: String = allProducts.category!!.categoryId.toString()
                val shopId: String = allProducts.shopId!!.toString()
                val productName: String = allProducts.productName!!.toString()
                val productVariationAmount: Float = appPreferences!!.getFloat("Product_variation_amount")!!
                val productVarAmountWithoutTax: Float = appPreferences!!.getFloat("Product_var_amount_without_tax")!!
                // Quantity of the matching entry plus one: an existing 2 becomes 3, and a null
                // quantity becomes 1.
                val noQuantity = (if (database.getRecipeQuantity(allProducts.productId!!.toString(), allProducts.shopId!!.toString(), addon_id, "0", beverage_id).noQuantity!=null) database.getRecipeQuantity(allProducts.productId!!.toString(), allProducts.shopId!!.toString(),addon_id,"0",beverage_id).noQuantity!!.toInt() else 0) + 1
                val productVariationId: String = appPreferences!!.getInt("Product_variation_id").toString()
                val serviceId: String = allProducts.service!!.serviceId!!.toString()
                val addonsId: String = addon_id.toString()
                val addonsQuantity = "1"
                val beverageAmount: String = beverage_amount.toString()
                val beverageAmountWithoutVat: String = beverage_amount_without_vat.toString()
                products = OrderProducts(productId, categoryId, shopId, productName, productVariationAmount, productVarAmountWithoutTax, noQuantity.toString(), productVariationId, productVariationName, serviceId, "0", "1", addonsId, addon_name, addon_amount, addon_amount_without_vat, addonsQuantity, beverage_id, beverage_name, beverageAmount, beverageAmountWithoutVat, "0")
            }
            // Rewrites the entry keyed by product, variation, add-on ids and beverage ids with the
            // incremented quantity.
            database.updateToCartPriceFile(products, allProducts.productId!!.toString(), appPreferences!!.getInt("Product_variation_id").toString(),addon_id,beverage_id)
            // total quantity of this product variation across all cart entries
            val list: ArrayList<OrderProducts> = database.cartPriceProduct(allProducts.productId!!.toString(), appPreferences!!.getInt("Product_variation_id").toString(),"0")!!
            // Summed over every entry of this variation, whatever their add-ons: entries of 3 and
            // 1 put 4 on the picker.
            var total = 0
            for (i in 0 until list.size) {
                total += list[i].noQuantity!!.toInt()
            }
            numberPicker.value = total

            getOrderStatus()
            numberPicker.visibility = View.VISIBLE
            addToBag.visibility = View.GONE

        } else {// if not  on database
            // No matching entry: a new one is stored with quantity "1".
            val productVariationName: String = if (appPreferences!!.getStr("Product_variation_name").toString() != null) appPreferences!!.getStr("Product_variation_name").toString() else ""
            val productId: String = allProducts.productId!!.toString()
            val categoryId: String = allProducts.category!!.categoryId.toString()
            val shopId: String = allProducts.shopId!!.toString()
            val productName: String = allProducts.productName!!.toString()
            val productVariationAmount: Float = appPreferences!!.getFloat("Product_variation_amount")!!
            val productVarAmountWithoutTax: Float = appPreferences!!.getFloat("Product_var_amount_without_tax")!!
            val noQuantity: String? = "1"
            val productVariationId: String = appPreferences!!.getInt("Product_variation_id").toString()
            val serviceId: String = allProducts.service!!.serviceId!!.toString()
            val addonsId: String = addon_id.toString()
            val addonsQuantity: String = "1"
            val beverageAmount: String = beverage_amount.toString()
            val beverageAmountWithoutVat:String =beverage_amount_without_vat.toString()
            database.addToCartFile(OrderProducts(productId, categoryId, shopId, productName, productVariationAmount, productVarAmountWithoutTax, noQuantity!!.toString(), productVariationId, productVariationName, serviceId, "0", "1", addonsId, addon_name, addon_amount, addon_amount_without_vat, addonsQuantity, beverage_id, beverage_name, beverageAmount, beverageAmountWithoutVat, "0"))
            // total quantity of this product variation across all cart entries
            val list: ArrayList<OrderProducts> = database.cartPriceProduct(allProducts.productId!!.toString(), appPreferences!!.getInt("Product_variation_id").toString(),"0")!!
            var total = 0
            for (i in 0 until list.size) {
                total += list[i].noQuantity!!.toInt()
            }
            numberPicker.value = total

            getOrderStatus()
            numberPicker.visibility = View.VISIBLE
            addToBag.visibility = View.GONE
        }
    }

    // Adds the product to the bag directly when it has a single variation,
    // otherwise opens the variation bottom sheet.
    private fun addProductWithoutAddons(
        allProducts: AllProducts,
        numberPicker: NumberPicker,
        addToBag: LinearLayout
    ) {
        // Starts from the add-button state; it changes to the picker only after a successful add.
        numberPicker.visibility = View.GONE
        addToBag.visibility = View.VISIBLE
        // Facebook analytics to track the add to cart
        paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        // food_items carries the product name through a template, so a null name becomes "null".
        paramsfb!!.putString("restaurant_name", allProducts.shopName!!.toString())
        paramsfb!!.putString("food_items", "${allProducts.productName}")
        logger!!.logEvent("click_add_item", paramsfb)
        mFirebaseAnalytics!!.logEvent("click_add_item", paramsfb)

        // A null or empty variation list adds nothing; only the analytics event above is sent.
        if (allProducts.priceVariation != null && allProducts.priceVariation!!.isNotEmpty()) {
            if (allProducts.priceVariation!!.size == 1) {
                // Single variation already in the cart: its quantity becomes the stored quantity
                // from getRecipeQuantity plus one, so 2 becomes 3.
                if (orderProductDatabase!!.recipePricePresent(
                        "${allProducts.productId!!}",
                        "${allProducts.shopId!!}",
                        "${allProducts.priceVariation!![0].productVariationId!!}",
                        "0"
                    ) != 0
                ) {
                    orderProductDatabase!!.updateToCartPriceFile(
                        OrderProducts(
                            "${allProducts.productId!!}",
                            "${allProducts.category!!.categoryId}",
                            "${allProducts.shopId!!}",
                            allProducts.productName!!.toString(),
                            allProducts.priceVariation!![0].productPrice!!.toFloat(),
                            allProducts.priceVariation!![0].product_price_without_vat!!.toFloat(),
                            ((if (orderProductDatabase!!.getRecipeQuantity(
                                    "${allProducts.productId!!}",
                                    "${allProducts.shopId!!}",
                                    "0"
                                ).noQuantity != null
                            ) orderProductDatabase!!.getRecipeQuantity(
                                "${allProducts.productId!!}",
                                "${allProducts.shopId!!}",
                                "0"
                            ).noQuantity!!.toInt()
                            else 0) + 1).toString(),
                            "${allProducts.priceVariation!![0].productVariationId!!}",
                            if (allProducts.priceVariation!![0].productVariationName != null
                                && allProducts.priceVariation!![0].productVariationUnitName != null
                                && allProducts.productName != null
                            )
                                "${allProducts.priceVariation!![0].productVariationName} " +
                                        allProducts.priceVariation!![0].productVariationUnitName else "",
                            "${allProducts.service!!.serviceId}",
                            "0",
                            "0",
                            "",
                            "",
                            "",
                            "",
                            "0",
                            "",
                            "",
                            "",
                            "", "0"
                        ), "${allProducts.productId!!}", "${allProducts.priceVariation!![0].productVariationId!!}"
                    )
                } else {
                    // Not in the cart yet: stored with quantity "1" and the variation's price and
                    // VAT-free price.
                    orderProductDatabase!!.addToCartFile(
                        OrderProducts(
                            "${allProducts.productId!!}",
                            "${allProducts.category!!.categoryId}",
                            "${allProducts.shopId!!}",
                            allProducts.productName!!.toString(),
                            allProducts.priceVariation!![0].productPrice!!.toFloat(),
                            allProducts.priceVariation!![0].product_price_without_vat!!.toFloat(),
                            "1",
                            "${allProducts.priceVariation!![0].productVariationId!!}",
                            if (allProducts.priceVariation!![0].productVariationName != null
                                && allProducts.priceVariation!![0].productVariationUnitName != null
                                && allProducts.productName != null
                            )
                                "${allProducts.priceVariation!![0].productVariationName} " +
                                        allProducts.priceVariation!![0].productVariationUnitName else "",
                            "${allProducts.service!!.serviceId}",
                            "0",
                            "0",
                            "",
                            "",
                            "",
                            "",
                            "0",
                            "",
                            "",
                            "",
                            "", "0"
                        )
                    )
                }
                // The picker shows the summed quantity of all entries for this variation.
                val itemAddedCount = orderProductDatabase!!.cartPriceProduct(
                    "${allProducts.productId!!}",
                    "${allProducts.priceVariation!![0].productVariationId!!}", "0"
                )!!
                var detailcartlength = 0
                for (element in itemAddedCount) {
                    detailcartlength += element.noQuantity!!.toInt()
                }
                numberPicker.value = detailcartlength
                getOrderStatus()
                numberPicker.visibility = View.VISIBLE
                addToBag.visibility = View.GONE
            } else {
                // Several variations: the four keys are cleared so the sheet's Proceed button
                // waits for a fresh choice.
                appPreferences!!.setInt("Product_variation_id",0)
                appPreferences!!.setStr("Product_variation_name", "")
                appPreferences!!.setFloat("Product_variation_amount",0.0f)
                appPreferences!!.setFloat("Product_var_amount_without_tax",0.0f)
                val factory = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view: View = factory.inflate(R.layout.dialog_addon_layout, null)
                val dialog = BottomSheetDialog(this@SearchRestaurantsProductsActivity)
                dialog.setContentView(view)
                dialog.setCancelable(true)
                // The sheet is shown before its views are filled.
                dialog.show()

                val vegNon = view.findViewById<AppCompatImageView>(R.id.veg_non)
                val productName = view.findViewById<AppCompatTextView>(R.id.product_name)
                val viewMore = view.findViewById<AppCompatTextView>(R.id.view_more)
                val closeBtn = view.findViewById<RoundedImageView>(R.id.close)
                closeBtn.setOnClickListener {
                    dialog.setDismissWithAnimation(true)
                    dialog.dismiss()
                }
                val productDescription = view.findViewById<AppCompatTextView>(R.id.product_description)
                val variationLayout = view.findViewById<LinearLayout>(R.id.variation_layout)
                val variationRecyclerview = view.findViewById<RecyclerView>(R.id.variation_recyclerview)
                val addonsLayout = view.findViewById<LinearLayout>(R.id.addons_layout)
                val beverageLayout = view.findViewById<LinearLayout>(R.id.beverage_layout)
                val addonsRecyclerview = view.findViewById<RecyclerView>(R.id.addons_recyclerview)
                val beverageRecyclerview = view.findViewById<RecyclerView>(R.id.beverage_recyclerview)
                view.findViewById<View>(R.id.selected_items)
                val proceedBtn = view.findViewById<AppCompatTextView>(R.id.yes_btn)

                // This sheet only offers variations; the add-on and beverage sections and their
                // lists stay hidden.
                addonsLayout.visibility = View.GONE
                beverageLayout.visibility = View.GONE
                addonsRecyclerview.visibility = View.GONE
                beverageRecyclerview.visibility = View.GONE

                val shopImage = view.findViewById<RoundedImageView>(R.id.shop_image)

                //Product Category
                if (allProducts.productType != null) {
                    if (allProducts.productType == null || allProducts.productType!! == 0)
                    {
                        vegNon.setImageResource(R.drawable.nonveg)
                    } else if (allProducts.productType != null && allProducts.productType!! == 1) {
                        vegNon.setImageResource(R.drawable.veg)
                    }
                }
                //Product Name
                if (allProducts.productName != null && allProducts.productName != "") {
                    productName.text =  allProducts.productName!!.capitalize()
                    productName.isSelected = true
                }

                //To handle the product description with the view more option
                if (allProducts.productDescription != null && allProducts.productDescription != "") {
                    productDescription.visibility = View.VISIBLE
                    productDescription.text =allProducts
                        .productDescription!!.capitalize()

                } else {
                    productDescription.visibility = View.GONE
                }

                //Hide the view more text
                viewMore.visibility = View.GONE

                viewMore.setOnClickListener {
                    //here we are increase max lines of textview .
                    if (productDescription.maxLines == 2) {
                        productDescription.maxLines = Integer.MAX_VALUE
                        viewMore.text = "Hide"
                        viewMore.paintFlags = viewMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    } else {
                        //here we are decreasing max lines of textview .
                        productDescription.maxLines = 2
                        viewMore.text = "Read More"
                        viewMore.paintFlags = viewMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    }
                }

                //Product Image
                if (allProducts.productImage != null && allProducts.productImage != "") {
                    shopImage.visibility = View.VISIBLE
                    try {
                        // Glide loads the image here, with banner_loading as placeholder and error
                        // image and no fixed resize.
                        Glide.with(this)
                            .load("${allProducts.productImage}")
                            .placeholder(R.drawable.banner_loading)
                            .error(R.drawable.banner_loading)
                            .into(shopImage)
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
                    shopImage.visibility = View.GONE
                }

                //Product Variation Values
                if (allProducts.priceVariation!!.isNotEmpty()) {
                    // Every variation is listed with none selected; a tap writes it into the
                    // preference keys.
                    variationLayout!!.visibility = View.VISIBLE
                    variationRecyclerview.layoutManager = LinearLayoutManager(
                        this@SearchRestaurantsProductsActivity,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    variationRecyclerview.adapter =
                        VariationSlotAdapter(
                            this@SearchRestaurantsProductsActivity,
                            allProducts.priceVariation!!
                        )
                    variationRecyclerview.isNestedScrollingEnabled = false
                    ApiUtils.loadAnimation(variationRecyclerview)
                } else {
                    variationLayout!!.visibility = View.GONE
                }
                //Add to Bag
                proceedBtn.setOnClickListener {
                    // Proceed needs a chosen variation; otherwise a toast appears and the sheet
                    // stays open.
                    if (appPreferences!!.getInt("Product_variation_id") != 0) {
                        if (orderProductDatabase!!.recipePricePresent(
                                "${allProducts.productId!!}",
                                "${allProducts.shopId!!}",
                                "${appPreferences!!.getInt("Product_variation_id")}",
                                "0"
                            ) != 0
                        ) {
                            // Quantity is the sum of all stored entries for the chosen variation
                            // plus one, with null quantities counted as 0: entries of 2 and 1 give
                            // 4. Price and name come from the preference keys set by
                            // VariationSlotAdapter.
                            orderProductDatabase!!.updateToCartPriceFile(
                                OrderProducts(
                                    "${allProducts.productId!!}",
                                    "${allProducts.category!!.categoryId}",
                                    "${allProducts.shopId!!}",
                                    allProducts.productName!!.toString(),
                                    appPreferences!!.getFloat("Product_variation_amount")!!,
                                    appPreferences!!.getFloat("Product_var_amount_without_tax")!!,
                                    (orderProductDatabase!!.cartPriceProduct(
                                        "${allProducts.productId!!}",
                                        "${appPreferences!!.getInt("Product_variation_id")}", "0"
                                    )!!.sumOf { it.noQuantity?.toInt() ?: 0 } + 1).toString(),
                                    "${appPreferences!!.getInt("Product_variation_id")}",
                                    if ("${appPreferences!!.getStr("Product_variation_name")}" != null)
                                        "${appPreferences!!.getStr("Product_variation_name")}" else "",
                                    "${allProducts.service!!.serviceId!!}",
                                    "0",
                                    "0",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "0",
                                    "",
                                    "",
                                    "",
                                    "", "0"
                                ),
                                "${allProducts.productId!!}",
                                "${appPreferences!!.getInt("Product_variation_id")}"
                            )

                        } else {
                            // New entry for the chosen variation with quantity "1".
                            orderProductDatabase!!.addToCartFile(
                                OrderProducts(
                                    "${allProducts.productId!!}",
                                    "${allProducts.category!!.categoryId}",
                                    "${allProducts.shopId!!}",
                                    allProducts.productName!!.toString(),
                                    appPreferences!!.getFloat("Product_variation_amount")!!,
                                    appPreferences!!.getFloat("Product_var_amount_without_tax")!!,
                                    "1",
                                    "${appPreferences!!.getInt("Product_variation_id")}",
                                    if ("${appPreferences!!.getStr("Product_variation_name")}" != null)
                                        "${appPreferences!!.getStr("Product_variation_name")}" else "",
                                    "${allProducts.service!!.serviceId!!}",
                                    "0",
                                    "0",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "0",
                                    "",
                                    "",
                                    "",
                                    "", "0"
                                )
                            )
                        }
                        // After the write the picker shows the summed quantity for the variation,
                        // then the sheet closes.
                        val addnItemAddedCount = orderProductDatabase!!.cartPriceProduct(
                            "${allProducts.productId!!}",
                            "${appPreferences!!.getInt("Product_variation_id")}", "0"
                        )!!
                        var addndetailcartlength = 0
                        for (element in addnItemAddedCount) {
                            addndetailcartlength += element.noQuantity!!.toInt()
                        }
                        numberPicker.value = addndetailcartlength
                        getOrderStatus()
                        numberPicker.visibility = View.VISIBLE
                        addToBag.visibility = View.GONE
                        dialog.setDismissWithAnimation(true)
                        dialog.dismiss()
                    } else {
                        showCustomToast(
                            Toast(this@SearchRestaurantsProductsActivity),
                            "Please select variation",
                            this@SearchRestaurantsProductsActivity
                        )
                    }
                }
            }
        }
    }

    // This excerpt is one part of the activity class. It holds the static helper that forwards the
    // addon dialog click, and the inner adapter that binds each product card in the search list.
    // Other parts of the class declare the members listed below and the rest of the class.
    // Used here, declared in other parts:
    //   private fun onAddToBagClick(activity: SearchRestaurantsProductsActivity, adapter: ServiceProductsAdapter, position: Int, holder: ServiceProductsAdapter.ViewHolder, view: View)
    //   private fun onQuantityChanged(adapter: ServiceProductsAdapter, position: Int, activity: SearchRestaurantsProductsActivity, holder: ServiceProductsAdapter.ViewHolder, value: Int, action: ActionEnum)
    //   inner class ViewHolder : RecyclerView.ViewHolder
    companion object {

        /**
         * Forwards a confirmed add to onAddToBagClicked on the given activity. The eight Ref
         * arguments are unwrapped in order and passed as add-on id, name, amount and amount
         * without VAT, then beverage id, name, amount and amount without VAT. A null or non-String
         * element makes its as String cast throw.
         */
        @JvmStatic
        fun addonsDialogClick(activity: SearchRestaurantsProductsActivity, dialog: Dialog, allProducts: AllProducts, picker: NumberPicker, layAddons: LinearLayout, addOnSubTotalAmount: Ref.ObjectRef<*>, priceInt: Ref.ObjectRef<*>, qty: Ref.ObjectRef<*>, unitPrice: Ref.ObjectRef<*>, totalOrderAmount: Ref.ObjectRef<*>, totalProductTaxPrice: Ref.ObjectRef<*>, discountAmount: Ref.ObjectRef<*>, grandTotalString: Ref.ObjectRef<*>, mBottomSheetDialog: BottomSheetDialog, view: View) {

            activity.onAddToBagClicked(dialog, allProducts,  picker,  layAddons,  addOnSubTotalAmount.element as String,  priceInt.element as String,  qty.element as String,  unitPrice.element as String,  totalOrderAmount.element as String,
                    totalProductTaxPrice.element as String, discountAmount.element as String, grandTotalString.element as String, mBottomSheetDialog)
        }

    }

    // adapter for all products
    inner class ServiceProductsAdapter(private val cont: Context, val allProductsArrayList: List<AllProducts>) : RecyclerView.Adapter<ServiceProductsAdapter.ViewHolder>() {

        /**
         * Both fields are null until onBindViewHolder recreates them on every bind, right before
         * calling bind; bind unwraps orderProductDatabase with !!.
         */
        var appPreferences: AppPreferences? = null
        var orderProductDatabase: OrderProductAddonsDatabase? = null

        /**
         * Holds the row views; bind decides between the add state and the picker state from the
         * product and the stored cart.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /*
            * @param imageProduct : To show the product image
            * @param textProductName : To show the product name
            * @param addToBag : To check add to bag if product complete quantity*/

            val imageProduct: ImageView = itemView.findViewById(R.id.image_product)
            val textProductName: AppCompatTextView = itemView.findViewById(R.id.text_product_name)
            private val addProductLayout: LinearLayout = itemView.findViewById(R.id.add_product_layout)
            val addToBagTextLayout: LinearLayout = itemView.findViewById(R.id.addToBagTextLayout)
            val addToBag: LinearLayout = itemView.findViewById(R.id.add_to_bag)
            val addLayout: LinearLayout = itemView.findViewById(R.id.add_product)
            val addricon = itemView.findViewById<ImageView>(R.id.add_operation)
            val addProductText: AppCompatTextView = itemView.findViewById(R.id.add_product_text)
            val minusIcon: ImageView = itemView.findViewById(R.id.minus_operation)
            val numberPicker: NumberPicker = itemView.findViewById(R.id.number_picker)
            var bestSellerLayout: LinearLayout = itemView.findViewById(R.id.best_seller_layout)
            var productImg: RoundedImageView = itemView.findViewById(R.id.product_img)
            var vegNonVeg: ImageView = itemView.findViewById(R.id.veg_non_veg)
            var productName: AppCompatTextView = itemView.findViewById(R.id.product_name)
            var productHotel: AppCompatTextView = itemView.findViewById(R.id.product_description)
            var search_title: AppCompatTextView = itemView.findViewById(R.id.search_title)
            var productAmount: AppCompatTextView = itemView.findViewById(R.id.product_amount)
            var demoProductAmount: AppCompatTextView = itemView.findViewById(R.id.demo_product_amount)
            var amountSymbol: AppCompatTextView = itemView.findViewById(R.id.amount_symbol)
            var demoAmountSymbol: AppCompatTextView = itemView.findViewById(R.id.demo_amount_symbol)
            var actionContainer: LinearLayout = itemView.findViewById(R.id.action_container)
            var product_message: AppCompatTextView = itemView.findViewById(R.id.product_message)
            var customizable: AppCompatTextView = itemView.findViewById(R.id.customizable)
            val foodProductsLL: LinearLayout = itemView.findViewById(R.id.food_products_ll)
            val timingsLL: LinearLayout = itemView.findViewById(R.id.timings_ll)
            val openingHoursLL: LinearLayout = itemView.findViewById(R.id.opening_hours_ll)
            val timingsIndicator: ImageView = itemView.findViewById(R.id.timings_indicator)
            /**
             * Set by bind to 1 when the row ends up showing cart quantities for the product and to
             * 0 when it offers the add button.
             */
            var is_bag: Int = 0
            /**
             * Branches on product status, stock quantity, price variations and add-on content. For
             * each case it reads the stored cart to choose between the add state and the picker
             * state, setting the picker's max and value, the plus icon and the entries text.
             */
            fun bind(allProductsArrayList: List<AllProducts>, position: Int) {
                itemView.visibility = View.VISIBLE
                // The dummy layout is hidden and the row made visible on every bind, so a recycled
                // row never keeps a hidden state.
                itemView.findViewById<RelativeLayout>(R.id.dummy_layout).visibility = View.GONE

                textProductName.text = allProductsArrayList[position].productName

                // The current drawable serves as Glide's placeholder, so a recycled row shows the
                // previous image until the new one loads.
                val drawable: Drawable = imageProduct.drawable
                Glide.with(cont)
                    .load(allProductsArrayList[position].productImage)
                    .placeholder(drawable)
                    .into(imageProduct)
                //For Product Active Status
                if (allProductsArrayList[position].productStatus == 1) {
                    if (allProductsArrayList.isNotEmpty()) {
                        textProductName.setTextColor(resources.getColor(R.color.black))
                        //TO CHECK QUANTITY
                        if (allProductsArrayList[position].quantity == null
                            || allProductsArrayList[position].quantity == 0
                        ) {
                            is_bag = 0
                            minusIcon.setImageResource(R.drawable.ic_minus_color_unfocus)
                            addToBagTextLayout.isEnabled = false
                            numberPicker.visibility = View.GONE
                            addProductLayout.visibility = View.INVISIBLE
                            addricon.setImageResource(R.drawable.ic_plus_eight)
                            addLayout.isEnabled = false
                            addProductText.text = ""
                        } else {
                            //For To check price variation
                            if (allProductsArrayList[position].priceVariation != null) {
                                // With price variations the row starts in the add state and then
                                // checks the cart.
                                if (allProductsArrayList[position].priceVariation!!.isNotEmpty()) {
                                    addProductLayout.visibility = View.INVISIBLE
                                    numberPicker.visibility = View.GONE
                                    addricon.setImageResource(R.drawable.ic_plus_eight)
                                    addLayout.isEnabled = true
                                    // One variation: the row shows the picker when an entry for
                                    // that variation id exists.
                                    if (allProductsArrayList[position].priceVariation!!.size == 1) {
                                        val priceVariationId =
                                            allProductsArrayList[position].priceVariation!![0].productVariationId
                                        //to Check Price variation Id
                                        if (orderProductDatabase!!.recipePricePresent(
                                                allProductsArrayList[position].productId.toString(),
                                                allProductsArrayList[position].shopId.toString(),
                                                priceVariationId.toString(), "0"
                                            ) != 0
                                        ) {
                                            numberPicker.visibility = View.VISIBLE
                                            addProductLayout.visibility = View.VISIBLE
                                            addricon.setImageResource(R.drawable.ic_plus_eight_focus)
                                            addLayout.isEnabled = true
                                            val recipePriceStatus =
                                                orderProductDatabase!!.getRecipePriceStatus(
                                                    allProductsArrayList[position].productId.toString(),
                                                    priceVariationId.toString(), "0"
                                                )
                                            // With an incrementalUnit other than "0", the entries
                                            // text shows total quantity divided by the unit: total
                                            // 3 with unit "0.5" shows "6", and with unit "2" it
                                            // shows "1.5".
                                            if (allProductsArrayList[position].priceVariation!![0].incrementalUnit != null
                                                && allProductsArrayList[position].priceVariation!![0].incrementalUnit != "0"
                                            ) {
                                                val valueOfNumberPicker =
                                                    recipePriceStatus.totalQuantity!!.toFloat() / allProductsArrayList[position].priceVariation!![0].incrementalUnit!!.toFloat()
                                                addProductText.text = "" +
                                                        formatQuantityForCart(
                                                            valueOfNumberPicker
                                                        )
                                            } else {
                                                // Without a unit, the picker's max is the stock
                                                // quantity and its value the stored total.
                                                numberPicker.max =
                                                    allProductsArrayList[position].quantity!!
                                                numberPicker.value = recipePriceStatus.totalQuantity!!
                                                addProductText.text = ""
                                            }
                                            addToBagTextLayout.isEnabled = true
                                        } else {
                                            is_bag = 0
                                            minusIcon.setImageResource(R.drawable.ic_minus_color_unfocus)
                                            addToBagTextLayout.isEnabled = true
                                            numberPicker.visibility = View.GONE
                                            addProductLayout.visibility = View.INVISIBLE
                                            addricon.setImageResource(R.drawable.ic_plus_eight)
                                            addLayout.isEnabled = true
                                            addProductText.text = ""
                                        }
                                    }else {
                                        // Several variations: the state comes from the first cart
                                        // entry's isRecipe and isAddons values.
                                        val cartProducts: ArrayList<OrderProducts> =
                                            orderProductDatabase!!.cartProduct(allProductsArrayList[position].productId.toString(),
                                            "0")!!
                                        if (!cartProducts.isNullOrEmpty()) {
                                            // isRecipe "0" with isAddons "1": the picker shows the
                                            // summed quantity and the text counts entries, so
                                            // quantities 1 and 3 show 4 with "2 Products", while a
                                            // single entry shows "1 Product".
                                            if (cartProducts[0].isRecipe.toString() == "0" && cartProducts[0].isAddons.toString() == "1") {
                                                var valueofnumberpicker = 0
                                                is_bag = 1
                                                addToBagTextLayout.isEnabled = true
                                                numberPicker.visibility = View.VISIBLE
                                                addricon.setImageResource(R.drawable.ic_plus_eight_focus)
                                                addProductLayout.visibility = View.VISIBLE
                                                cartProducts.forEach {
                                                    valueofnumberpicker += it.noQuantity!!.toInt()
                                                }
                                                numberPicker.max =
                                                    allProductsArrayList[position].quantity!!
                                                numberPicker.value = valueofnumberpicker
                                                if (cartProducts.size > 1) {
                                                    addProductText.text =
                                                        "" + cartProducts.size + " Products"
                                                } else {
                                                    addProductText.text =
                                                        "" + cartProducts.size + " Product"
                                                }
                                            } else if (cartProducts[0].isRecipe.toString() == "0" && cartProducts[0].isAddons.toString() == "0") {
                                                is_bag = 0
                                                minusIcon.setImageResource(R.drawable.ic_minus_color_unfocus)
                                                addToBagTextLayout.isEnabled = true
                                                numberPicker.visibility = View.GONE
                                                addProductLayout.visibility = View.INVISIBLE
                                                addricon.setImageResource(R.drawable.ic_plus_eight)
                                                addLayout.isEnabled = true
                                                addProductText.text = ""
                                            }
                                        } else {
                                            is_bag = 0
                                            minusIcon.setImageResource(R.drawable.ic_minus_color_unfocus)
                                            addToBagTextLayout.isEnabled = true
                                            numberPicker.visibility = View.GONE
                                            addProductLayout.visibility = View.INVISIBLE
                                            addricon.setImageResource(R.drawable.ic_plus_eight)
                                            addLayout.isEnabled = true
                                            addProductText.text = ""
                                        }
                                    }
                                } else if (allProductsArrayList[position].addonContent != null) {
                                    if (!allProductsArrayList[position].addonContent!!.isNullOrEmpty()) {
                                        // A single add-on: an empty cart gives the add state with
                                        // the bag background and the add button hidden; otherwise
                                        // the picker shows the summed quantity.
                                        if (allProductsArrayList[position].addonContent!!.size == 1) {
                                            //to check single addons
                                            val cartProducts: ArrayList<OrderProducts> =
                                                orderProductDatabase!!.cartProduct(allProductsArrayList[position].productId.toString(),
                                                    "0")!!
                                            if (cartProducts.isNullOrEmpty()) {
                                                is_bag = 0
                                                minusIcon.setImageResource(R.drawable.ic_minus_color_unfocus)
                                               addToBag.background = resources.getDrawable(R.drawable.bag_drawable_one)
                                               addToBagTextLayout.isEnabled = true
                                                numberPicker.visibility = View.GONE
                                                addProductLayout.visibility = View.INVISIBLE
                                              addToBag.visibility = View.GONE
                                                addricon.setImageResource(R.drawable.ic_plus_eight)
                                                addLayout.isEnabled = true
                                                addProductText.text = ""
                                            } else {
                                                is_bag = 1
                                                var valueOfPicker: Int = 0
                                                addProductLayout.visibility = View.VISIBLE
                                                addToBagTextLayout.isEnabled = true
                                                numberPicker.visibility = View.VISIBLE
                                                addricon.setImageResource(R.drawable.ic_plus_eight_focus)
                                                addLayout.isEnabled = true
                                                numberPicker.max =
                                                    allProductsArrayList[position].quantity!!
                                                cartProducts.forEach {
                                                    valueOfPicker += it.noQuantity!!.toInt()
                                                }
                                                numberPicker.value = valueOfPicker
                                                if (cartProducts.size > 1) {
                                                    addProductText.text =
                                                        "" + cartProducts.size + " Products"
                                                } else {
                                                    addProductText.text =
                                                        "" + cartProducts.size + " Product"
                                                }
                                            }
                                        } else {
                                            // Several add-ons: an empty cart shows the add button;
                                            // otherwise the first entry's cartCheck decides, with
                                            // "0" giving the add state and anything else the
                                            // picker with the summed quantity.
                                            val cartProducts: ArrayList<OrderProducts> =
                                                orderProductDatabase!!.cartProduct(allProductsArrayList[position].productId.toString(),
                                                    "0")!!
                                            if (cartProducts.isNullOrEmpty()) {
                                                is_bag = 0
                                                minusIcon.setImageResource(R.drawable.ic_minus_color_unfocus)
                                                addToBag.background = resources.getDrawable(R.drawable.bag_drawable_one)
                                                addToBagTextLayout.isEnabled = true
                                                addProductLayout.visibility = View.INVISIBLE
                                              addToBag.visibility = View.VISIBLE
                                                addricon.setImageResource(R.drawable.ic_plus_eight)
                                                addLayout.isEnabled = true
                                                addProductText.text = ""
                                            } else {
                                                if (cartProducts[0].cartCheck.toString() == "0") {
                                                    is_bag = 0
                                                    minusIcon.setImageResource(R.drawable.ic_minus_color_unfocus)
                                                    addToBagTextLayout.isEnabled = true
                                                    numberPicker.visibility = View.GONE
                                                    addProductLayout.visibility = View.INVISIBLE
                                                  addToBag.visibility = View.VISIBLE
                                                    addLayout.background = resources.getDrawable(R.drawable.bag_drawable_one)
                                                    addricon.setImageResource(R.drawable.ic_plus_eight)
                                                    addLayout.isEnabled = true
                                                    addProductText.text = ""
                                                } else {
                                                    is_bag = 1
                                                    addToBagTextLayout.isEnabled = true
                                                    addProductLayout.visibility = View.VISIBLE
                                                    addLayout.setBackgroundColor(resources.getColor(R.color.transparent))
                                                    addricon.setImageResource(R.drawable.ic_plus_eight_focus)
                                                    addLayout.isEnabled = true
                                                    numberPicker.visibility = View.VISIBLE
                                                    var valueOfQuantity = 0
                                                    cartProducts.forEach {
                                                        valueOfQuantity += it.noQuantity!!.toInt()
                                                    }
                                                    numberPicker.max =
                                                        allProductsArrayList[position].quantity!!
                                                    numberPicker.value = valueOfQuantity
                                                    if (cartProducts.size > 1) {
                                                        addProductText.text =
                                                            "" + cartProducts.size + " Products"
                                                    } else {
                                                        addProductText.text =
                                                            "" + cartProducts.size + " Product"
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Empty add-on list: addToBagTextLayout is disabled; the
                                        // null add-on case just below does the same.
                                        is_bag = 0
                                        addToBagTextLayout.isEnabled = false
                                    }
                                } else {
                                    is_bag = 0
                                    addToBagTextLayout.isEnabled = false
                                }
                            } else if (!allProductsArrayList[position].recipePriceVariation.isNullOrEmpty()) {
                                is_bag = 0
                                if (orderProductDatabase!!.recipePricePresent(
                                        AllUtils.emptyIfNull(allProductsArrayList[position].productId),
                                        AllUtils.emptyIfNull(allProductsArrayList[position].shopId),
                                        AllUtils.emptyIfNull(allProductsArrayList[position].recipePriceVariation!![0].id),
                                        "0"
                                    ) != 0
                                ) {
                                    is_bag = 1
                                    addToBagTextLayout.isEnabled = true
                                } else {
                                    is_bag = 0
                                    addToBagTextLayout.isEnabled = false
                                }
                            } else if (allProductsArrayList[position].priceVariation.isNullOrEmpty() &&
                                    allProductsArrayList[position].priceVariation.isNullOrEmpty()
                            ) {
                                // Remaining products: any cart entry for the product marks the row
                                // as in the bag.
                                val cartProducts: ArrayList<OrderProducts> =
                                    orderProductDatabase!!.cartProduct(allProductsArrayList[position].productId.toString(),
                                        "0")!!
                                if (!cartProducts.isNullOrEmpty()) {
                                    is_bag = 1
                                    addToBagTextLayout.isEnabled = true
                                } else {
                                    is_bag = 0
                                    addToBagTextLayout.isEnabled = false
                                }
                            } else {
                                val cartProducts: ArrayList<OrderProducts> =
                                    orderProductDatabase!!.cartProduct(allProductsArrayList[position].productId.toString(),
                                        "0")!!
                                if (!cartProducts.isNullOrEmpty()) {
                                    if (cartProducts[0].isRecipe.toString() == "0" && cartProducts[0].isAddons.toString() == "1") {
                                        is_bag = 1
                                        addToBagTextLayout.isEnabled = true
                                    } else {
                                        val cartProducts: ArrayList<OrderProducts> =
                                            orderProductDatabase!!.cartProduct(allProductsArrayList[position].productId.toString(),
                                                "0")!!
                                        if (!cartProducts.isNullOrEmpty()) {
                                            is_bag = 1
                                        }
                                    }
                                } else {
                                    is_bag = 0
                                    addToBagTextLayout.isEnabled = false
                                }
                            }
                        }
                    } else {
                        //TO CHECK QUANTITY
                        if (allProductsArrayList[position].quantity == null
                            || allProductsArrayList[position].quantity == 0
                        ) {
                            // Second branch, for products whose status is not 1: the checks mirror
                            // the ones above but differ in which buttons are shown and enabled.
                            is_bag = 0
                            addToBagTextLayout.isEnabled = false
                            numberPicker.visibility = View.GONE
                           addProductLayout.visibility = View.INVISIBLE
                            addricon.setImageResource(R.drawable.ic_plus_eight)
                            addLayout.isEnabled = false
                            addProductText.text = ""
                        } else {
                            //For To check price variation
                            if (allProductsArrayList[position].priceVariation != null) {
                                if (allProductsArrayList[position].priceVariation!!.isNotEmpty()) {
                                    addProductLayout.visibility = View.INVISIBLE
                                    numberPicker.visibility = View.GONE
                                   addToBag.visibility = View.VISIBLE
                                    addricon.setImageResource(R.drawable.ic_plus_eight)
                                    addLayout.isEnabled = true
                                    if (allProductsArrayList[position].priceVariation!!.size == 1) {
                                        val priceVariationId =
                                            allProductsArrayList[position].priceVariation!![0].productVariationId
                                        //to Check Price variation Id
                                        if (orderProductDatabase!!.recipePricePresent(
                                                allProductsArrayList[position].productId.toString(),
                                                allProductsArrayList[position].shopId.toString(),
                                                priceVariationId.toString(), "0"
                                            ) != 0
                                        ) {
                                            is_bag = 1 //For Show Number picker
                                            numberPicker.visibility = View.VISIBLE
                                            addProductLayout.visibility = View.VISIBLE
                                            addricon.setImageResource(R.drawable.ic_plus_eight_focus)
                                            addLayout.isEnabled = true
                                        } else {
                                            is_bag = 0
                                            addToBagTextLayout.isEnabled = true
                                            numberPicker.visibility = View.GONE
                                            addProductLayout.visibility = View.INVISIBLE
                                            addricon.setImageResource(R.drawable.ic_plus_eight)
                                            addLayout.isEnabled = true
                                            addProductText.text = ""
                                        }
                                    } else {
                                        val cartProducts: ArrayList<OrderProducts> =
                                            orderProductDatabase!!.cartProduct(allProductsArrayList[position].productId.toString(),
                                                "0")!!
                                        if (!cartProducts.isNullOrEmpty()) {
                                            if (cartProducts[0].isRecipe.toString() == "0" && cartProducts[0].isAddons.toString() == "1") {
                                                is_bag = 1
                                                addToBagTextLayout.isEnabled = true
                                                numberPicker.visibility = View.VISIBLE
                                                addricon.setImageResource(R.drawable.ic_plus_eight_focus)
                                                addProductLayout.visibility = View.VISIBLE
                                                var valueofnumberpicker = 0
                                                cartProducts.forEach {
                                                    valueofnumberpicker += it.noQuantity!!.toInt()
                                                }
                                                numberPicker.max = allProductsArrayList[position].quantity!!
                                                numberPicker.value = valueofnumberpicker
                                                if (cartProducts.size > 1) {
                                                    addProductText.text =
                                                        "" + cartProducts.size + " Products"
                                                } else {
                                                    addProductText.text =
                                                        "" + cartProducts.size + " Product"
                                                }
                                            } else if (cartProducts[0].isRecipe.toString() == "0" && cartProducts[0].isAddons.toString() == "0") {
                                                is_bag = 0
                                                addToBagTextLayout.isEnabled = true
                                                numberPicker.visibility = View.GONE
                                                addProductLayout.visibility = View.INVISIBLE
                                                addricon.setImageResource(R.drawable.ic_plus_eight)
                                                addLayout.isEnabled = true
                                                addProductText.text = ""
                                            }
                                        } else {
                                            is_bag = 0
                                            addToBagTextLayout.isEnabled = true
                                            numberPicker.visibility = View.GONE
                                            addProductLayout.visibility = View.INVISIBLE
                                            addricon.setImageResource(R.drawable.ic_plus_eight)
                                            addLayout.isEnabled = true
                                            addProductText.text = ""
                                        }
                                    }
                                } else if (allProductsArrayList[position].addonContent != null) {
                                    if (!allProductsArrayList[position].addonContent!!.isNullOrEmpty()) {
                                        if (allProductsArrayList[position].addonContent!!.size == 1) {
                                            //to check single addons
                                            val cartProducts: ArrayList<OrderProducts> =
                                                orderProductDatabase!!.cartProduct(allProductsArrayList[position].productId.toString(),
                                                    "0")!!
                                            if (cartProducts.isNullOrEmpty()) {
                                                is_bag = 0
                                                addToBagTextLayout.isEnabled = true
                                                numberPicker.visibility = View.GONE
                                                addProductLayout.visibility = View.INVISIBLE
                                                addricon.setImageResource(R.drawable.ic_plus_eight)
                                                addLayout.isEnabled = true
                                                addProductText.text = ""
                                            } else {
                                                is_bag = 1
                                                addToBagTextLayout.isEnabled = true
                                                numberPicker.visibility = View.VISIBLE
                                                addricon.setImageResource(R.drawable.ic_plus_eight_focus)
                                                addProductLayout.visibility = View.VISIBLE
                                                var valueOfPicker: Int = 0
                                                numberPicker.max = allProductsArrayList[position].quantity!!
                                                cartProducts.forEach {
                                                    valueOfPicker += it.noQuantity!!.toInt()
                                                }
                                                numberPicker.value = valueOfPicker
                                                if (cartProducts.size > 1) {
                                                    addProductText.text =
                                                        "" + cartProducts.size + " Products"
                                                } else {
                                                    addProductText.text =
                                                        "" + cartProducts.size + " Product"
                                                }
                                            }
                                        } else {
                                            val cartProducts: ArrayList<OrderProducts> =
                                                orderProductDatabase!!.cartProduct(allProductsArrayList[position].productId.toString(),
                                                    "0")!!
                                            if (cartProducts.isNullOrEmpty()) {
                                                is_bag = 0
                                                addToBagTextLayout.isEnabled = true
                                                numberPicker.visibility = View.GONE
                                               addToBag.visibility = View.VISIBLE
                                                addProductLayout.visibility = View.INVISIBLE
                                                addricon.setImageResource(R.drawable.ic_plus_eight)
                                                addLayout.isEnabled = true
                                                addProductText.text = ""
                                            } else {
                                                if (cartProducts[0].cartCheck.toString() == "0") {
                                                    is_bag = 0
                                                    addToBagTextLayout.isEnabled = true
                                                    addProductLayout.visibility = View.INVISIBLE
                                                    addricon.setImageResource(R.drawable.ic_plus_eight)
                                                    addLayout.isEnabled = true
                                                    numberPicker.visibility = View.GONE
                                                    addToBag.visibility = View.VISIBLE
                                                    addLayout.background = resources.getDrawable(R.drawable.bag_drawable_one)
                                                    addProductText.text = ""
                                                } else {
                                                    is_bag = 1
                                                    addToBagTextLayout.isEnabled = true
                                                    addProductLayout.visibility = View.VISIBLE
                                                    addricon.setImageResource(R.drawable.ic_plus_eight_focus)
                                                    addLayout.isEnabled = true
                                                    numberPicker.visibility = View.VISIBLE
                                                    addToBag.visibility = View.GONE
                                                    addLayout.setBackgroundColor(resources.getColor(R.color.transparent))
                                                    var valueOfQuantity = 0
                                                    cartProducts.forEach {
                                                        valueOfQuantity += it.noQuantity!!.toInt()
                                                    }
                                                    numberPicker.max = allProductsArrayList[position].quantity!!
                                                    numberPicker.value = valueOfQuantity
                                                    if (cartProducts.size > 1) {
                                                        addProductText.text =
                                                            "" + cartProducts.size + " Products"
                                                    } else {
                                                        addProductText.text =
                                                            "" + cartProducts.size + " Product"
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        is_bag = 0
                                        addToBagTextLayout.isEnabled = false
                                    }
                                } else {
                                    is_bag = 0
                                    addToBagTextLayout.isEnabled = false
                                }
                            } else if (!allProductsArrayList[position].recipePriceVariation.isNullOrEmpty()) {
                                is_bag = 0
                                if (orderProductDatabase!!.recipePricePresent(
                                        AllUtils.emptyIfNull(allProductsArrayList[position].productId),
                                        AllUtils.emptyIfNull(allProductsArrayList[position].shopId),
                                        AllUtils.emptyIfNull(allProductsArrayList[position].recipePriceVariation!![0].id),
                                        "0"
                                    ) != 0
                                ) {
                                    is_bag = 1
                                    addToBagTextLayout.isEnabled = true
                                } else {
                                    is_bag = 0
                                    addToBagTextLayout.isEnabled = false
                                }
                            } else if (allProductsArrayList[position].priceVariation.isNullOrEmpty() &&
                                allProductsArrayList[position].priceVariation.isNullOrEmpty()
                            ) {
                                // Unlike the status-1 branch, here addToBagTextLayout is enabled
                                // whether or not the product is in the cart.
                                val cartProducts: ArrayList<OrderProducts> =
                                    orderProductDatabase!!.cartProduct(allProductsArrayList[position].productId.toString(), "0")!!
                                if (!cartProducts.isNullOrEmpty()) {
                                    is_bag = 1
                                    addToBagTextLayout.isEnabled = true
                                } else {
                                    is_bag = 0
                                    addToBagTextLayout.isEnabled = true
                                }
                            } else {
                                val cartProducts: ArrayList<OrderProducts> =
                                    orderProductDatabase!!.cartProduct(allProductsArrayList[position].productId.toString(),
                                        "0")!!
                                if (!cartProducts.isNullOrEmpty()) {
                                    if (cartProducts[0].isRecipe.toString() == "0" && cartProducts[0].isAddons.toString() == "1") {
                                        is_bag = 1
                                        addToBagTextLayout.isEnabled = true
                                    } else {
                                        val cartProducts: ArrayList<OrderProducts> =
                                            orderProductDatabase!!.cartProduct(allProductsArrayList[position].productId.toString(),
                                                "0")!!
                                        if (!cartProducts.isNullOrEmpty()) {
                                            is_bag = 1
                                        }
                                    }
                                } else {
                                    is_bag = 0
                                    addToBagTextLayout.isEnabled = false
                                }
                            }
                        }
                    }
                }
            }

        }
        /*
        * @param parent : adapter view
        * @param viewType : to make layout inflate
        *  @return : Inflate service products view*/
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceProductsAdapter.ViewHolder {
            // Inflates item_search_product against the parent without attaching it; RecyclerView
            // attaches the row itself.
            return ViewHolder(
                LayoutInflater.from(parent!!.context)
                    .inflate(R.layout.item_search_product, parent, false)
            )
        }

        /*
         * @param holder : recycler view holder
         * @param position : current adapter position
         * Binds the product and sets the click and quantity listeners*/
        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int
        ) {
            // Store and preferences are recreated on every bind, so bind and the listeners below
            // always get a new instance.
            orderProductDatabase = OrderProductAddonsDatabase(this@SearchRestaurantsProductsActivity)
            appPreferences = AppPreferences(this@SearchRestaurantsProductsActivity)
            holder.bind(allProductsArrayList, position)
            // Opens the cart for this row.
            holder.addToBag.setOnClickListener{
                openCart(holder.itemView, position)
            }
            // Each bind sets the header cart button's listener on the activity layout: it opens
            // the cart and finishes this screen.
            findViewById<View>(R.id.head_btn_cart).setOnClickListener {
                startActivity(Intent(this@SearchRestaurantsProductsActivity, CartListActivity::class.java).putExtra("activity", "AllProductActivity"))
                finish()
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }

            // Keeps the cart in step with the quantity picker, within the cart limit
            holder.numberPicker.setValueChangedListener { value, action ->
                if (value <= appPreferences!!.getStr("Cart_Limit")!!.toInt()) {
                    // Values up to Cart_Limit pass. Only products with status 1 change the cart;
                    // others get a toast with productMessage.
                    if (allProductsArrayList[position].productStatus!! == 1) {
                        if (allProductsArrayList[position].addonContent != null) {
                            // No add-ons: with an empty cart, or one already holding this shop,
                            // updateProductWithoutAddons applies the value; with another shop's
                            // products the user is asked first.
                            if (allProductsArrayList[position].addonContent!!.size == 0) {
                                val allProducts = allProductsArrayList[position]
                                if (orderProductDatabase!!.allCartList().isNotEmpty()) {
                                    if (orderProductDatabase!!.shopPresent(allProducts.shopId!!.toString(), "0") != 0) {
                                        updateProductWithoutAddons(allProducts, holder.numberPicker, holder.addToBag, value, action)
                                    } else {
                                        // The cart holds another shop's products: ask before replacing them
                                        val dialog = Dialog(cont)
                                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                        dialog.setContentView(R.layout.dialog_ques_screen)
                                        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                                        dialog.setCancelable(false)
                                        val noBtn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                                        val yesBtn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                                        val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                                        question1.text = "Do you want to add the other shop products in your cart?"
                                        yesBtn.text = "Proceed"
                                        noBtn.text = "Cancel"
                                        noBtn.setOnClickListener {
                                            if (dialog.isShowing) {
                                                dialog.dismiss()
                                            }
                                            // Cancel leaves the cart untouched and restores the
                                            // add button.
                                            holder.numberPicker.visibility = View.GONE
                                            holder.addToBag.visibility = View.VISIBLE
                                        }
                                        yesBtn.setOnClickListener {
                                            // Proceed empties the cart and the tip before adding,
                                            // so the product becomes the only entry; coupon and
                                            // offers are cleared afterwards.
                                            orderProductDatabase!!.deleteAll()
                                            appPreferences!!.setFloat("TIP_CHARGES", 0.0F)
                                            if (dialog.isShowing) {
                                                dialog.dismiss()
                                            }
                                            addProductWithoutAddons(allProducts, holder.numberPicker, holder.addToBag)
                                            appPreferences!!.setFloat("Coupon_Applied", 0.0F)
                                            appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                                            appPreferences!!.setStr("SELECT_COUPON", "")
                                            appPreferences!!.setStr("SELECT_OFFERS", "")
                                        }
                                        try {
                                            dialog.show()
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
                                } else {
                                    updateProductWithoutAddons(allProducts, holder.numberPicker, holder.addToBag, value, action)
                                }
                            } else {
                                // Products with add-ons go through RepeatCartDialog or direct
                                // entry updates rather than updateProductWithoutAddons.
                                val product = allProductsArrayList[position]
                                if (product.addonContent != null) {
                                    if (product.addonContent!!.isNotEmpty()) {
                                        if (product.addonContent!!.size == 1) {
                                            if (action == ActionEnum.INCREMENT) {
                                                // Increment: the picker is set back to the stored
                                                // quantity, value - 1, and RepeatCartDialog asks
                                                // whether to repeat; Repeat then stores value as the
                                                // quantity.
                                                holder.numberPicker.value = value - 1
                                                RepeatCartDialog(product, holder.numberPicker, holder.addToBag, value)
                                            } else if (action == ActionEnum.DECREMENT) {
                                                // Decrement: the picker goes back up to value + 1
                                                // until the change is applied. Zero removes the
                                                // product; a larger value updates its single entry
                                                // or sends the user to the cart.
                                                holder.numberPicker.value = value + 1
                                                if (value == 0) {
                                                    // Removal at zero follows the same variation rules
                                                    // as updateProductWithoutAddons: one variation
                                                    // deletes its entry, several delete a lone entry or
                                                    // lead to the cart dialog.
                                                    if (product.priceVariation != null) {
                                                        if (product.priceVariation!!.isNotEmpty()) {
                                                            if (product.priceVariation!!.size == 1) {
                                                                if (orderProductDatabase!!.recipePricePresent(
                                                                        product.productId!!.toString(),
                                                                        product.shopId!!.toString(),
                                                                        product.priceVariation!![0].productVariationId!!.toString(),
                                                                        "0"
                                                                    ) != 0
                                                                ) {
                                                                    orderProductDatabase!!.deleteRecipePriceSelected(
                                                                        product.productId!!.toString(),
                                                                        product.priceVariation!![0].productVariationId!!.toString()
                                                                    )
                                                                    getOrderStatus()
                                                                    holder.numberPicker.visibility = View.GONE
                                                                    holder.addToBag.visibility = View.VISIBLE
                                                                }
                                                            } else {
                                                                val cartProducts: ArrayList<OrderProducts> =
                                                                    orderProductDatabase!!.cartProduct(product.productId!!.toString(), "0")!!
                                                                if (cartProducts.isNotEmpty()) {
                                                                    if (cartProducts.size == 1) {
                                                                        orderProductDatabase!!.deleteCart(cartProducts[0].cartId!!)
                                                                        getOrderStatus()
                                                                        holder.numberPicker.visibility = View.GONE
                                                                        holder.addToBag.visibility = View.VISIBLE
                                                                    } else {
                                                                        // Several customized entries: send the user to the cart to edit them
                                                                        val dialog = Dialog(this@SearchRestaurantsProductsActivity)
                                                                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                                        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                                        dialog.setContentView(R.layout.dialog_ques_screen)
                                                                        dialog.setCancelable(false)
                                                                        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                                                                        val noBtn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                                                                        val yesBtn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                                                                        val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                                                                        val question2: AppCompatTextView = dialog.findViewById(R.id.question2)
                                                                        question2.visibility = View.VISIBLE
                                                                        question2.text = "Multiple customized products added to your cart"
                                                                        question1.text = "Do you want edit this product in cart?"
                                                                        yesBtn.text = "Proceed"
                                                                        noBtn.text = "Cancel"
                                                                        noBtn.setOnClickListener {
                                                                            if (dialog.isShowing) {
                                                                                dialog.dismiss()
                                                                            }
                                                                        }
                                                                        yesBtn.setOnClickListener {
                                                                            if (dialog.isShowing) {
                                                                                dialog.dismiss()
                                                                            }
                                                                            startActivity(
                                                                                Intent(this@SearchRestaurantsProductsActivity, CartListActivity::class.java)
                                                                                    .putExtra("activity", "AllProductActivity")
                                                                            )
                                                                            finish()
                                                                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                                                                        }
                                                                        try {
                                                                            dialog.show()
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
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // A value above zero sets the quantity of the single
                                                    // entry, for example 2 after going down from 3, and
                                                    // the picker shows the re-read total.
                                                    val cartProducts: ArrayList<OrderProducts> =
                                                        orderProductDatabase!!.cartProduct(product.productId!!.toString(), "0")!!
                                                    if (cartProducts.isNotEmpty()) {
                                                        if (cartProducts.size == 1) {
                                                            orderProductDatabase!!.updateCart(value.toString(), cartProducts[0].cartId!!, "0")
                                                            val updatedProducts: ArrayList<OrderProducts> =
                                                                orderProductDatabase!!.cartProduct(product.productId!!.toString(), "0")!!
                                                            var totalQuantity = 0
                                                            for (index in 0 until updatedProducts.size) {
                                                                totalQuantity += updatedProducts[index].noQuantity!!.toInt()
                                                            }
                                                            holder.numberPicker.value = totalQuantity
                                                            holder.numberPicker.visibility = View.VISIBLE
                                                            holder.addToBag.visibility = View.GONE
                                                            getOrderStatus()
                                                        } else {
                                                            // Several customized entries: send the user to the cart to edit them
                                                            val dialog = Dialog(this@SearchRestaurantsProductsActivity)
                                                            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                            dialog.setContentView(R.layout.dialog_ques_screen)
                                                            dialog.setCancelable(false)
                                                            dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                                                            val noBtn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                                                            val yesBtn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                                                            val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                                                            val question2: AppCompatTextView = dialog.findViewById(R.id.question2)
                                                            question2.visibility = View.VISIBLE
                                                            question2.text = "Multiple customized products added to your cart"
                                                            question1.text = "Do you want edit this product in cart?"
                                                            yesBtn.text = "Proceed"
                                                            noBtn.text = "Cancel"
                                                            noBtn.setOnClickListener {
                                                                if (dialog.isShowing) {
                                                                    dialog.dismiss()
                                                                }
                                                            }
                                                            yesBtn.setOnClickListener {
                                                                if (dialog.isShowing) {
                                                                    dialog.dismiss()
                                                                }
                                                                startActivity(
                                                                    Intent(this@SearchRestaurantsProductsActivity, CartListActivity::class.java)
                                                                        .putExtra("activity", "AllProductActivity")
                                                                )
                                                                finish()
                                                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                                                            }
                                                            try {
                                                                dialog.show()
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
                                                    }
                                                }
                                            }
                                        } else {
                                            // Several add-ons: the stored add-on entry decides.
                                            // isAddons "1" with a non-empty add-on id uses the
                                            // repeat or update logic below; isAddons "0" is
                                            // handled like a product without add-ons.
                                            val recipeAddonsPresent = orderProductDatabase!!.getRecipeAddonsPresent(
                                                product.productId!!.toString(),
                                                product.shopId!!.toString(),
                                                "0"
                                            )
                                            if (recipeAddonsPresent.isAddons.toString() == "1") {
                                                if (recipeAddonsPresent.addonId.toString() != "") {
                                                    if (action == ActionEnum.INCREMENT) {
                                                        // Increment: the picker goes back to value - 1; a
                                                        // lone entry with one add-on is set to value
                                                        // directly, and other cases go through
                                                        // RepeatCartDialog.
                                                        holder.numberPicker.value = value - 1
                                                        if (product.priceVariation != null) {
                                                            if (product.priceVariation!!.isNotEmpty()) {
                                                                if (product.priceVariation!!.size == 1) {
                                                                    if (product.addonContent != null) {
                                                                        if (product.addonContent!!.isNotEmpty()) {
                                                                            if (product.addonContent!!.size == 1) {
                                                                                val cartProducts: ArrayList<OrderProducts> =
                                                                                    orderProductDatabase!!.cartProduct(product.productId!!.toString(), "0")!!
                                                                                if (cartProducts.isNotEmpty() && cartProducts.size == 1) {
                                                                                    orderProductDatabase!!.updateCart(value.toString(), cartProducts[0].cartId!!, "0")
                                                                                    val updatedProducts: ArrayList<OrderProducts> =
                                                                                        orderProductDatabase!!.cartProduct(product.productId!!.toString(), "0")!!
                                                                                    var totalQuantity = 0
                                                                                    for (index in 0 until updatedProducts.size) {
                                                                                        totalQuantity += updatedProducts[index].noQuantity!!.toInt()
                                                                                    }
                                                                                    holder.numberPicker.value = totalQuantity
                                                                                    holder.numberPicker.visibility = View.VISIBLE
                                                                                    holder.addToBag.visibility = View.GONE
                                                                                    getOrderStatus()
                                                                                }
                                                                            } else {
                                                                                RepeatCartDialog(product, holder.numberPicker, holder.addToBag, value)
                                                                            }
                                                                        }
                                                                    }
                                                                } else if (product.addonContent != null) {
                                                                    if (product.addonContent!!.isNotEmpty()) {
                                                                        if (product.addonContent!!.size == 1) {
                                                                            val cartProducts: ArrayList<OrderProducts> =
                                                                                orderProductDatabase!!.cartProduct(product.productId!!.toString(), "0")!!
                                                                            if (cartProducts.isNotEmpty() && cartProducts.size == 1) {
                                                                                orderProductDatabase!!.updateCart(value.toString(), cartProducts[0].cartId!!, "0")
                                                                                val updatedProducts: ArrayList<OrderProducts> =
                                                                                    orderProductDatabase!!.cartProduct(product.productId!!.toString(), "0")!!
                                                                                var totalQuantity = 0
                                                                                for (index in 0 until updatedProducts.size) {
                                                                                    totalQuantity += updatedProducts[index].noQuantity!!.toInt()
                                                                                }
                                                                                holder.numberPicker.value = totalQuantity
                                                                                holder.numberPicker.visibility = View.VISIBLE
                                                                                holder.addToBag.visibility = View.GONE
                                                                                getOrderStatus()
                                                                            }
                                                                        } else {
                                                                            RepeatCartDialog(product, holder.numberPicker, holder.addToBag, value)
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } else if (action == ActionEnum.DECREMENT) {
                                                        // Decrement: the same removal and update rules as
                                                        // the single-add-on case above.
                                                        holder.numberPicker.value = value + 1
                                                        if (value == 0) {
                                                            if (product.priceVariation != null) {
                                                                if (product.priceVariation!!.isNotEmpty()) {
                                                                    if (product.priceVariation!!.size == 1) {
                                                                        if (orderProductDatabase!!.recipePricePresent(
                                                                                product.productId!!.toString(),
                                                                                product.shopId!!.toString(),
                                                                                product.priceVariation!![0].productVariationId!!.toString(),
                                                                                "0"
                                                                            ) != 0
                                                                        ) {
                                                                            orderProductDatabase!!.deleteRecipePriceSelected(
                                                                                product.productId!!.toString(),
                                                                                product.priceVariation!![0].productVariationId!!.toString()
                                                                            )
                                                                            getOrderStatus()
                                                                            holder.numberPicker.visibility = View.GONE
                                                                            holder.addToBag.visibility = View.VISIBLE
                                                                        }
                                                                    } else {
                                                                        val cartProducts: ArrayList<OrderProducts> =
                                                                            orderProductDatabase!!.cartProduct(product.productId!!.toString(), "0")!!
                                                                        if (cartProducts.isNotEmpty()) {
                                                                            if (cartProducts.size == 1) {
                                                                                orderProductDatabase!!.deleteCart(cartProducts[0].cartId!!)
                                                                                getOrderStatus()
                                                                                holder.numberPicker.visibility = View.GONE
                                                                                holder.addToBag.visibility = View.VISIBLE
                                                                            } else {
                                                                                // Several customized entries: send the user to the cart to edit them
                                                                                val dialog = Dialog(this@SearchRestaurantsProductsActivity)
                                                                                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                                                dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                                                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                                                dialog.setContentView(R.layout.dialog_ques_screen)
                                                                                dialog.setCancelable(false)
                                                                                dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                                                                                val noBtn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                                                                                val yesBtn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                                                                                val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                                                                                val question2: AppCompatTextView = dialog.findViewById(R.id.question2)
                                                                                question2.visibility = View.VISIBLE
                                                                                question2.text = "Multiple customized products added to your cart"
                                                                                question1.text = "Do you want edit this product in cart?"
                                                                                yesBtn.text = "Proceed"
                                                                                noBtn.text = "Cancel"
                                                                                noBtn.setOnClickListener {
                                                                                    if (dialog.isShowing) {
                                                                                        dialog.dismiss()
                                                                                    }
                                                                                }
                                                                                yesBtn.setOnClickListener {
                                                                                    if (dialog.isShowing) {
                                                                                        dialog.dismiss()
                                                                                    }
                                                                                    startActivity(
                                                                                        Intent(this@SearchRestaurantsProductsActivity, CartListActivity::class.java)
                                                                                            .putExtra("activity", "AllProductActivity")
                                                                                    )
                                                                                    finish()
                                                                                    // This dialog starts the cart with no transition
                                                                                    // animation, unlike the slide animation used by the
                                                                                    // other cart dialogs.
                                                                                    overridePendingTransition(0, 0)
                                                                                }
                                                                                try {
                                                                                    dialog.show()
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
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        } else {
                                                            val cartProducts: ArrayList<OrderProducts> =
                                                                orderProductDatabase!!.cartProduct(product.productId!!.toString(), "0")!!
                                                            if (cartProducts.isNotEmpty()) {
                                                                if (cartProducts.size == 1) {
                                                                    orderProductDatabase!!.updateCart(value.toString(), cartProducts[0].cartId!!, "0")
                                                                    val updatedProducts: ArrayList<OrderProducts> =
                                                                        orderProductDatabase!!.cartProduct(product.productId!!.toString(), "0")!!
                                                                    var totalQuantity = 0
                                                                    for (index in 0 until updatedProducts.size) {
                                                                        totalQuantity += updatedProducts[index].noQuantity!!.toInt()
                                                                    }
                                                                    holder.numberPicker.value = totalQuantity
                                                                    holder.numberPicker.visibility = View.VISIBLE
                                                                    holder.addToBag.visibility = View.GONE
                                                                    getOrderStatus()
                                                                } else {
                                                                    // Several customized entries: send the user to the cart to edit them
                                                                    val dialog = Dialog(this@SearchRestaurantsProductsActivity)
                                                                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                                    dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                                    dialog.setContentView(R.layout.dialog_ques_screen)
                                                                    dialog.setCancelable(false)
                                                                    dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                                                                    val noBtn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                                                                    val yesBtn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                                                                    val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                                                                    val question2: AppCompatTextView = dialog.findViewById(R.id.question2)
                                                                    question2.visibility = View.VISIBLE
                                                                    question2.text = "Multiple customized products added to your cart"
                                                                    question1.text = "Do you want edit this product in cart?"
                                                                    yesBtn.text = "Proceed"
                                                                    noBtn.text = "Cancel"
                                                                    noBtn.setOnClickListener {
                                                                        if (dialog.isShowing) {
                                                                            dialog.dismiss()
                                                                        }
                                                                    }
                                                                    yesBtn.setOnClickListener {
                                                                        if (dialog.isShowing) {
                                                                            dialog.dismiss()
                                                                        }
                                                                        startActivity(
                                                                            Intent(this@SearchRestaurantsProductsActivity, CartListActivity::class.java)
                                                                                .putExtra("activity", "AllProductActivity")
                                                                        )
                                                                        finish()
                                                                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                                                                    }
                                                                    try {
                                                                        dialog.show()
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
                                                            }
                                                        }
                                                    }
                                                }
                                            } else if (recipeAddonsPresent.isAddons.toString() == "0") {
                                                // isAddons "0": the same shop check and replace
                                                // dialog as the no-add-on path above.
                                                val allProducts = allProductsArrayList[position]
                                                if (orderProductDatabase!!.allCartList().isNotEmpty()) {
                                                    if (orderProductDatabase!!.shopPresent(allProducts.shopId!!.toString(), "0") != 0) {
                                                        updateProductWithoutAddons(allProducts, holder.numberPicker, holder.addToBag, value, action)
                                                    } else {
                                                        // The cart holds another shop's products: ask before replacing them
                                                        val dialog = Dialog(cont)
                                                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                        dialog.setContentView(R.layout.dialog_ques_screen)
                                                        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                                                        dialog.setCancelable(false)
                                                        val noBtn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                                                        val yesBtn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                                                        val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                                                        question1.text = "Do you want to add the other shop products in your cart?"
                                                        yesBtn.text = "Proceed"
                                                        noBtn.text = "Cancel"
                                                        noBtn.setOnClickListener {
                                                            if (dialog.isShowing) {
                                                                dialog.dismiss()
                                                            }
                                                            holder.numberPicker.visibility = View.GONE
                                                            holder.addToBag.visibility = View.VISIBLE
                                                        }
                                                        yesBtn.setOnClickListener {
                                                            orderProductDatabase!!.deleteAll()
                                                            appPreferences!!.setFloat("TIP_CHARGES", 0.0F)
                                                            if (dialog.isShowing) {
                                                                dialog.dismiss()
                                                            }
                                                            addProductWithoutAddons(allProducts, holder.numberPicker, holder.addToBag)
                                                            appPreferences!!.setFloat("Coupon_Applied", 0.0F)
                                                            appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                                                            appPreferences!!.setStr("SELECT_COUPON", "")
                                                            appPreferences!!.setStr("SELECT_OFFERS", "")
                                                        }
                                                        try {
                                                            dialog.show()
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
                                                } else {
                                                    updateProductWithoutAddons(allProducts, holder.numberPicker, holder.addToBag, value, action)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Products with any other status cannot change the cart; their
                        // productMessage is shown instead.
                        Toast(this@SearchRestaurantsProductsActivity).showCustomToast(
                            "" + allProductsArrayList[position].productMessage,
                            this@SearchRestaurantsProductsActivity
                        )
                    }
                } else if (value > appPreferences!!.getStr("Cart_Limit")!!.toInt()) {
                    // Above the limit the picker is clamped: with Cart_Limit "10", moving to 11
                    // sets it back to 10 and shows the limit toast. Cart_Limit must hold numeric
                    // text, since it is parsed with toInt on each change.
                    holder.numberPicker.value = appPreferences!!.getStr("Cart_Limit")!!.toInt()
                    Toast(this@SearchRestaurantsProductsActivity).showCustomToast(
                        "Maximum limit exceed",
                        this@SearchRestaurantsProductsActivity
                    )
                }
            }


            // Delivery date, time and address are read for the plus-icon check below.
            val deliveryDate = appPreferences!!.getStr("delivery_date")

            val deliveryTime = appPreferences!!.getStr("delivery_time")

            val actualAddress = appPreferences!!.getStr("ACTUAL_ADDRESS")

            // If any of them is blank, the plus icon only shows a reminder toast; with all three
            // filled, no listener is set on it here.
            if (deliveryDate!!.isBlank() || deliveryTime!!.isBlank() || actualAddress!!.isBlank()) {
                holder.addricon.setOnClickListener {
                    Toast.makeText(this@SearchRestaurantsProductsActivity, "Please select date and time and address!", Toast.LENGTH_SHORT).show()
                }
            }

            // The name is shown capitalised and selected for marquee scrolling; a null or empty
            // name leaves the view as bind or the layout left it.
            if (allProductsArrayList!![position]!!.productName != null && allProductsArrayList!![position]!!.productName != "" && allProductsArrayList!![position]!!.productName!!.isNotEmpty()
            ) {
                holder.productName.text = allProductsArrayList!![position]!!.productName!!.capitalize()
                holder.productName.isSelected = true
            }
            // The shop name also works as a link: a non-null, non-zero shopId is saved as STORE_ID
            // and AllServiceProductsDetails starts with a slide animation. This screen stays in
            // the back stack.
            if (allProductsArrayList!![position]!!.shopName != null && allProductsArrayList!![position]!!.shopName != "" && allProductsArrayList!![position]!!.shopName!!.isNotEmpty()) {
                holder.search_title!!.text = allProductsArrayList!![position]!!.shopName!!.capitalize()
                holder.search_title!!.setOnClickListener(View.OnClickListener {
                    if (allProductsArrayList!![position]!!.shopId != null) {
                        if (allProductsArrayList!![position]!!.shopId != 0) {
                            appPreferences!!.setInt("STORE_ID", allProductsArrayList!![position]!!.shopId!!)
                            val intent = Intent(cont, AllServiceProductsDetails::class.java)
                            cont.startActivity(intent)
                            (cont as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        }
                    }
                })
            }
            // The description is shown only when non-empty; otherwise the view is removed from the
            // layout.
            if (allProductsArrayList!![position]!!.productDescription != null && allProductsArrayList!![position]!!.productDescription != "" && allProductsArrayList!![position]!!.productDescription!!.length > 0) {
                holder.productHotel.visibility = View.VISIBLE
                holder.productHotel.text = allProductsArrayList!![position]!!.productDescription!!.capitalize()
            } else {
                holder.productHotel.visibility = View.GONE
            }
            // The best-seller badge is hidden for every search result.
            holder.bestSellerLayout.visibility = View.GONE
            if (allProductsArrayList!![position]!!.productType != null && allProductsArrayList!![position]!!.productType == 0) {
                holder.vegNonVeg.setImageResource(R.drawable.nonveg)
            } else if (allProductsArrayList!![position]!!.productType != null && allProductsArrayList!![position]!!.productType == 1) {
                holder.vegNonVeg.setImageResource(R.drawable.veg)
            }
            // With a non-empty cart and price variations this overrides what bind chose: if the
            // product is stored for its shop, the picker shows the sum of its entries' quantities
            // and the add button hides.
            if (!orderProductDatabase!!.allCartList().isEmpty() && allProductsArrayList!![position]!!.priceVariation != null && allProductsArrayList!![position]!!.priceVariation!!.isNotEmpty()) {
                if (orderProductDatabase!!.recipePresent(allProductsArrayList!![position]!!.productId!!.toString(), allProductsArrayList!![position]!!.shopId!!.toString(), "0") != 0) {
                    holder.addToBag!!.visibility = View.GONE
                    var cartData = orderProductDatabase!!.cartProduct(allProductsArrayList!![position]!!.productId!!.toString(), "0")
                    var itemCnt = 0
                    for (m in cartData?.indices!!) {
                        itemCnt += cartData.get(m).noQuantity!!.toInt()
                    }
                    holder.numberPicker.value = itemCnt
                    holder.numberPicker.visibility = View.VISIBLE
                } else {
                    holder.numberPicker.visibility = View.GONE
                    holder.addToBag!!.visibility = View.VISIBLE
                }
            }
            // The price comes from the first variation; priceVariation must be non-null here
            // because of the !!.
            if (allProductsArrayList!![position]!!.priceVariation!!.isNotEmpty()) {
                if (allProductsArrayList!![position]!!.priceVariation!![0]!!.productPrice != null) {
                    holder.productAmount.text = "" + allProductsArrayList!![position]!!.priceVariation!![0]!!.productPrice
                }
                if (allProductsArrayList!![position]!!.priceVariation!![0]!!.demoProductPrice != null) {
                    // A demo price above 0 is shown struck through next to the price; exactly 0
                    // hides it, as does a null demo price.
                    if (allProductsArrayList!![position]!!.priceVariation!![0]!!.demoProductPrice!! > 0.0f) {
                        holder.demoAmountSymbol!!.visibility = View.VISIBLE
                        holder.demoProductAmount!!.visibility = View.VISIBLE
                        holder.demoProductAmount!!.text = "" + allProductsArrayList!![position]!!.priceVariation!![0]!!.demoProductPrice
                        holder.demoProductAmount!!.paintFlags = holder.demoProductAmount!!.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        holder.demoAmountSymbol!!.paintFlags = holder.demoAmountSymbol!!.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    } else if (allProductsArrayList!![position]!!.priceVariation!![0]!!.demoProductPrice == 0.0f) {
                        holder.demoAmountSymbol!!.visibility = View.GONE
                        holder.demoProductAmount!!.visibility = View.GONE
                    }
                } else {
                    holder.demoAmountSymbol!!.visibility = View.GONE
                    holder.demoProductAmount!!.visibility = View.GONE
                }
            }


            // productStatus 1 shows the action controls; 0 hides them while keeping their space
            // and shows productMessage. Other values change neither.
            when (allProductsArrayList!![position]!!.productStatus) {
                1 -> {
                    holder.actionContainer.visibility = View.VISIBLE
                    // Several price variations always mark the item customizable. With exactly
                    // one, it depends on whether addonContent is non-empty; a null addonContent
                    // counts as empty.
                    if (allProductsArrayList!![position]!!.priceVariation!!.isNotEmpty() && allProductsArrayList!![position]!!.priceVariation!!.size > 1) {
                        holder.customizable.visibility = View.VISIBLE
                    } else if (allProductsArrayList!![position]!!.priceVariation!!.isNotEmpty() && allProductsArrayList!![position]!!.priceVariation!!.size == 1) {
                        if (!allProductsArrayList!![position]!!.addonContent.isNullOrEmpty()) {
                            holder.customizable.visibility = View.VISIBLE
                        } else {
                            holder.customizable.visibility = View.INVISIBLE
                        }
                    }
                    // Same Picasso load as the sheets, with empty callbacks; without an image URL
                    // the placeholder drawable is set directly.
                    if (allProductsArrayList!![position]!!.productImage != null && allProductsArrayList!![position]!!.productImage != "") {
                        holder.productImg.visibility = View.VISIBLE
                        try {
                            Picasso.get().load(allProductsArrayList!![position]!!.productImage)
                                    .placeholder(R.drawable.banner_loading)
                                    .error(R.drawable.banner_loading)
                                    .resize(540, 540)
                                    .into(holder.productImg!!, object : Callback {
                                        override fun onSuccess() {}
                                        override fun onError(e: Exception) {}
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
                            e.printStackTrace();
                        }
                    } else {
                        holder.productImg.setImageResource(R.drawable.banner_loading)
                    }
                    holder.product_message!!.visibility = View.GONE
                }
                0 -> {
                    holder.actionContainer.visibility = View.INVISIBLE
                    if (allProductsArrayList!![position]!!.productImage != null && allProductsArrayList!![position]!!.productImage != "") {
                        holder.productImg.visibility = View.VISIBLE
                        try {
                            Picasso.get().load(allProductsArrayList!![position]!!.productImage)
                                    .placeholder(R.drawable.banner_loading)
                                    .error(R.drawable.banner_loading)
                                    .resize(540, 540)
                                    .into(holder.productImg!!, object : Callback {
                                        override fun onSuccess() { }
                                        override fun onError(e: Exception) {}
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
                            e.printStackTrace();
                        }
                    } else {
                        holder.productImg.setImageResource(R.drawable.banner_loading)
                    }
                    // The product's message text is shown in place of the action controls.
                    holder.product_message!!.text = allProductsArrayList!![position]!!.productMessage
                    holder.product_message!!.visibility = View.VISIBLE
                }
            }

            // The part below was written with the position parameter named i.
            val i = position
            // The size check guards the hours list and the add-button setup below.
            if (allProductsArrayList.size != 0) {
                // Cleared first, so a recycled row never keeps the previous product's hours.
                holder.foodProductsLL.removeAllViews()
                //set dynamic hours
                if (allProductsArrayList[i].productOpeningHour != null && allProductsArrayList[i].productClosingHour != null) {
                    if (allProductsArrayList[i].productOpeningHour!!.size > 0 && allProductsArrayList[i].productClosingHour!!.size > 0
                            && allProductsArrayList[i].productOpeningHour!!.size == allProductsArrayList[i].productClosingHour!!.size) {
                        // Today's English weekday name: the current time is formatted as a UTC
                        // date, parsed back and formatted with "EEEE".
                        val cal = Calendar.getInstance(TimeZone.getDefault())
                        /*-----------------current date-----------------*/
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                        sdf.timeZone = TimeZone.getTimeZone("UTC")
                        sdf.isLenient = false
                        val date = sdf.parse(sdf.format(System.currentTimeMillis()))
                        val formatter = SimpleDateFormat("EEEE", Locale.ENGLISH)
                        val dayOfTheWeek = formatter.format(date!!)
                        val openTime = StringBuilder()
                        val closeTime = StringBuilder()
                        val inflaterTime = this@SearchRestaurantsProductsActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        for (n in 0 until allProductsArrayList[i].productOpeningHour!!.size) {
                            val inflatedTime = inflaterTime.inflate(R.layout.product_open_close_time, null)
                            val openingTimeTV = inflatedTime.findViewById<TextView>(R.id.openingTimeTV)
                            val closingTimeTV = inflatedTime.findViewById<TextView>(R.id.closingTimeTV)
                            val separator = inflatedTime.findViewById<TextView>(R.id.separator)
                            val dayTV = inflatedTime.findViewById<TextView>(R.id.dayTV)
                            // Each time string holds the time, then "::", then the day name: "9:30
                            // AM::Monday" splits into "9:30 AM" and "Monday".
                            val openingWithTimeMeridiemWithDay = allProductsArrayList[i].productOpeningHour!![n].openingTime!!.split("::").toTypedArray()
                            val closingWithTimeMeridiemWithDay = allProductsArrayList[i].productClosingHour!![n].closingTime!!.split("::").toTypedArray()
                            val openingDay = openingWithTimeMeridiemWithDay[1]
                            // Parsed strictly with "H:mm a" in UTC and printed as "h:mm a", so
                            // "09:30 AM" becomes "9:30 AM".
                            val sourceFormat = SimpleDateFormat("H:mm a", Locale.ENGLISH)
                            sourceFormat.timeZone = TimeZone.getTimeZone("UTC")
                            sourceFormat.isLenient = false
                            var d = sourceFormat.parse(openingWithTimeMeridiemWithDay[0])
                            var targetFormat = SimpleDateFormat("h:mm a")
                            targetFormat.timeZone = TimeZone.getTimeZone("UTC")
                            targetFormat.isLenient = false
                            // Dots are removed because the target format uses the device locale,
                            // whose AM/PM markers may be written like "a.m.".
                            val newOpeningTime = targetFormat.format(d!!).replace(".", "")
                            val closingTime = closingWithTimeMeridiemWithDay[0]
                            d = sourceFormat.parse(closingTime)
                            targetFormat = SimpleDateFormat("h:mm a")
                            targetFormat.timeZone = TimeZone.getTimeZone("UTC")
                            targetFormat.isLenient = false
                            val newClosingTime = targetFormat.format(d!!).replace(".", "")
                            openTime.append(newOpeningTime)
                            closeTime.append(newClosingTime)
                            // Today's row is coloured with opening_time_color and other days with
                            // day_text_color.
                            if (openingDay.equals(dayOfTheWeek, ignoreCase = true)) {
                                openingTimeTV.setTextColor(resources.getColor(R.color.opening_time_color))
                                closingTimeTV.setTextColor(resources.getColor(R.color.opening_time_color))
                                separator.setTextColor(resources.getColor(R.color.opening_time_color))
                            } else {
                                openingTimeTV.setTextColor(resources.getColor(R.color.day_text_color))
                                closingTimeTV.setTextColor(resources.getColor(R.color.day_text_color))
                                separator.setTextColor(resources.getColor(R.color.day_text_color))
                            }
                            dayTV.text = openingDay
                            openingTimeTV.text = "$newOpeningTime to"
                            closingTimeTV.text = newClosingTime
                            openTime.setLength(0)
                            closeTime.setLength(0)
                            // One inflated row per day is added to foodProductsLL.
                            holder.foodProductsLL.addView(inflatedTime)
                        }
                        // Tapping either the timings row or the opening-hours row toggles the list
                        // and its indicator together.
                        holder.timingsLL.setOnClickListener {
                            if (holder.foodProductsLL.visibility == View.VISIBLE) {
                                holder.foodProductsLL.visibility = View.GONE
                                holder.timingsIndicator.visibility = View.GONE
                            } else {
                                holder.foodProductsLL.visibility = View.VISIBLE
                                holder.timingsIndicator.visibility = View.VISIBLE
                            }
                        }
                        holder.openingHoursLL.setOnClickListener {
                            if (holder.foodProductsLL.visibility == View.VISIBLE) {
                                holder.foodProductsLL.visibility = View.GONE
                                holder.timingsIndicator.visibility = View.GONE
                            } else {
                                holder.foodProductsLL.visibility = View.VISIBLE
                                holder.timingsIndicator.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                holder.addToBag.setOnClickListener {
                    // One-second guard against a double tap adding the product twice.
                    if (isOpenRecently()) {
                        return@setOnClickListener
                    }
                    if (allProductsArrayList[i].productStatus!! == 1) {
                        if (allProductsArrayList[i].addonContent != null) {
                            // Without add-ons the product is added directly, unless the cart holds
                            // another shop's products, in which case the replace dialog appears.
                            // With add-ons the add-on sheet opens, and a null addonContent does
                            // nothing.
                            if (allProductsArrayList[i].addonContent!!.size == 0) {
                                val products = allProductsArrayList[i]
                                if (!orderProductDatabase!!.allCartList().isEmpty()) {
                                    if (orderProductDatabase!!.shopPresent(products.shopId!!.toString(), "0") != 0) { // this shop is already in the cart
                                        addProductWithoutAddons(products, holder.numberPicker, holder.addToBag)
                                    } else {
                                        // cart holds another shop's products: ask before clearing it
                                        val dialog = Dialog(cont)
                                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                        dialog.setContentView(R.layout.dialog_ques_screen)
                                        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                                        dialog.setCancelable(false)
                                        val no_btn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                                        val yes_btn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                                        val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                                        question1.text = "Do you want to add the other shop products in your cart?"
                                        yes_btn.text = "Proceed"
                                        no_btn.text = "Cancel"
                                        no_btn.setOnClickListener {
                                            if (dialog.isShowing) dialog.dismiss()
                                            holder.numberPicker.visibility = View.GONE
                                            holder.addToBag.visibility = View.VISIBLE
                                        }
                                        yes_btn.setOnClickListener {
                                            // Proceed clears the cart and tip before the add and
                                            // the coupon and offers after it, so the new shop
                                            // starts fresh.
                                            orderProductDatabase!!.deleteAll()
                                            appPreferences!!.setFloat("TIP_CHARGES", 0f)
                                            if (dialog.isShowing) dialog.dismiss()
                                            addProductWithoutAddons(products, holder.numberPicker, holder.addToBag)
                                            appPreferences!!.setFloat("Coupon_Applied", 0f)
                                            appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                                            appPreferences!!.setStr("SELECT_COUPON", "")
                                            appPreferences!!.setStr("SELECT_OFFERS", "")
                                        }
                                        try {
                                            dialog.show()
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
                                } else {
                                    addProductWithoutAddons(products, holder.numberPicker, holder.addToBag)
                                }
                            } else {
                                LoadAddonsProducts(allProductsArrayList[i], holder.numberPicker, holder.addToBag)
                            }
                        }
                    } else {
                        showCustomToast(
                                Toast(this@SearchRestaurantsProductsActivity),
                                allProductsArrayList[i].productMessage.toString() + "",
                                this@SearchRestaurantsProductsActivity
                        )
                    }
                }
            }
        }

        /*
        * Getting the list size of the products to be displayed in service
        * @return : returns the list size of the service products
        * */
        override fun getItemCount(): Int {
            // One row per product in the list passed in.
            return allProductsArrayList.size
        }

        /*
        * @param itemView : To get the views
        * @param adapterPosition : To get the module adapter position
        * Opens the cart*/
        private fun openCart(itemView: View?, adapterPosition: Int) {
            // Opens CartListActivity with the edit slide animations and, unlike the header button,
            // does not finish this screen.
            val intent = Intent(itemView!!.context, CartListActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_edit, R.anim.slide_out_edit)
        }
    }

    /**
     * Lists a product's price variations as radio rows and writes the tapped one into the
     * Product_variation_* preference keys, which the add buttons read.
     */
    inner class VariationSlotAdapter(private val mContext: Context, val societyDetails: List<ProductPriceVariation>) : RecyclerView.Adapter<VariationSlotAdapter.MyViewHolder>() {

        var appPreferences:AppPreferences ?= null

        var context: Context = mContext

        /**
         * -1 means no row is checked when the list first appears.
         */
        private var selectedPosition = -1 // no selection by default

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view: View = LayoutInflater.from(context).inflate(R.layout.item_date_list, parent, false)
            return MyViewHolder(view)
        }

        @SuppressLint("NotifyDataSetChanged", "UseCompatLoadingForDrawables")
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // A preference store is built on each bind and used by the row's tap listener.
            appPreferences = AppPreferences(mContext)

            // The row text joins variation name and unit name, and the amount gets the currency
            // symbol string in front.
            if (societyDetails[position].productVariationName != null) {
                holder.variation_name.text = (societyDetails[position].productVariationName + " "
                        + societyDetails[position].productVariationUnitName)
            }
            if (societyDetails[position].productPrice != null) {
                holder.variation_amount.text = (context.resources.getString(R.string.amount_symbol) + " "
                        + societyDetails[position].productPrice)
            }

            // Only the selected row is checked, so rebinding unchecks all the others.
            holder.button.isChecked = position == selectedPosition

            // A tap records the position and checks this row, then writes each value only when it
            // is non-null and non-zero or non-empty. A zero id or price keeps the stored value,
            // which LoadAddonsProducts reset when the sheet opened.
            holder.layout.setOnClickListener {
                selectedPosition = position
                holder.button.isChecked = true
                if (societyDetails[selectedPosition].productVariationId != null) {
                    if (societyDetails[selectedPosition].productVariationId != 0) {
                        appPreferences!!.setInt("Product_variation_id", societyDetails[selectedPosition].productVariationId!!)
                    }
                }
                if (societyDetails[selectedPosition].productVariationName != null) {
                    if (societyDetails[selectedPosition].productVariationName != "") {
                        appPreferences!!.setStr("Product_variation_name", societyDetails[selectedPosition].productVariationName + " "
                                + societyDetails[selectedPosition].productVariationUnitName)
                    }
                }
                if (societyDetails[selectedPosition].productPrice != null) {
                    if (societyDetails[selectedPosition].productPrice != 0.0f) {
                        appPreferences!!.setFloat("Product_variation_amount", societyDetails[selectedPosition].productPrice!!)
                    }
                }
                if (societyDetails[selectedPosition].product_price_without_vat != null) {
                    if (societyDetails[selectedPosition].product_price_without_vat != 0.0f) {
                        appPreferences!!.setFloat("Product_var_amount_without_tax", societyDetails[selectedPosition].product_price_without_vat!!)
                    }
                }


                // notifyDataSetChanged rebinds every row so the previously checked one is cleared:
                // tapping row 2 after row 0 leaves only row 2 checked.
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return societyDetails.size
        }

        /**
         * Finds the radio button, the name and amount texts and the clickable row layout once per
         * view.
         */
        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val button: RadioButton
            val variation_name: AppCompatTextView
            val variation_amount: AppCompatTextView
            val layout: RelativeLayout

            init {
                button = itemView.findViewById<View>(R.id.button) as RadioButton
                variation_name = itemView.findViewById<View>(R.id.variation_name) as AppCompatTextView
                variation_amount = itemView.findViewById<View>(R.id.variation_amount) as AppCompatTextView
                layout = itemView.findViewById(R.id.layout)
            }
        }
    }

    // Lists add-ons; checking one records its id, name and prices in the activity's selection lists.
    inner class AddonsAdapter(
        context: Context,
        val mData: List<AddonsPriceVariation>
    ) : RecyclerView.Adapter<AddonsAdapter.ViewHolder>() {
        private val mContext: Context = context
        private var appPreferences: AppPreferences = AppPreferences(context)

        inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var primaryText: AppCompatTextView = itemView.findViewById(R.id.primaryText)
            var productAmount: AppCompatTextView = itemView.findViewById(R.id.product_amount)
            var addonCheck: AppCompatCheckBox = itemView.findViewById(R.id.addon_check)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SearchRestaurantsProductsActivity.AddonsAdapter.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_addons, parent, false)
            return ViewHolder(view)
        }


        /**
         * Shows the add-on name and its price converted to Float, so a price of 15 reads "15.0".
         */
        override fun onBindViewHolder(holder: AddonsAdapter.ViewHolder, position: Int) {
            holder.addonCheck.text = "" + this.mData[position].addonName
            holder.productAmount.text = "" + this.mData[position].addonPrice!!.toFloat()

            // The listener is cleared before the checked state is set, so binding a recycled row
            // does not fire the previous row's listener and change the lists.
            holder.addonCheck.setOnCheckedChangeListener(null)
            // The checked state comes from the id in addonsArray, so scrolling away and back keeps
            // a selection visible.
            holder.addonCheck.isChecked = addonsArray.contains(mData[position].addonId.toString())
            holder.addonCheck.setOnCheckedChangeListener { buttonView, isChecked ->
                holder.addonCheck.isChecked = isChecked
                // Unchecking removes the first equal id, name, price and VAT-free price strings;
                // checking appends all four, keeping the lists in step.
                if (!isChecked) {
                    addonsArray.remove(mData[position].addonId!!.toString())
                    addonsNameArray.remove(mData[position].addonName!!.toString())
                    addonsAmountArray.remove(mData[position].addonPrice!!.toString())
                    addonsAmountArrayWithoutVAT.remove(mData[position].addon_price_without_vat!!.toString())
                } else {
                    addonsArray.add(mData[position].addonId!!.toString())
                    addonsNameArray.add(mData[position].addonName!!.toString())
                    addonsAmountArray.add(mData[position].addonPrice!!.toString())
                    addonsAmountArrayWithoutVAT.add(mData[position].addon_price_without_vat!!.toString())
                }
            }
        }

        override fun getItemCount(): Int {
            return this.mData.size
        }
    }

    // Lists beverages; checking one records its id, name and prices in the activity's selection lists.
    inner class BeverageAdapter(
        context: Context,
        val mData: List<BeveragePriceVariation>
    ) : RecyclerView.Adapter<BeverageAdapter.ViewHolder>() {
        private val mContext: Context = context
        private var appPreferences: AppPreferences = AppPreferences(context)

        inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var primaryText: AppCompatTextView = itemView.findViewById(R.id.primaryText)
            var productAmount: AppCompatTextView = itemView.findViewById(R.id.product_amount)
            var addonCheck: AppCompatCheckBox = itemView.findViewById(R.id.addon_check)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SearchRestaurantsProductsActivity.BeverageAdapter.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_addons, parent, false)
            return ViewHolder(view)
        }


        /**
         * Shows the beverage name and its price converted to Float; the checked state is not
         * restored from beverageArray on bind.
         */
        override fun onBindViewHolder(holder: BeverageAdapter.ViewHolder, position: Int) {
            holder.addonCheck.text = "" + this.mData[position].beverageName
            holder.productAmount.text = "" + this.mData[position].beveragePrice!!.toFloat()

            // Checking appends the beverage's id, name, price and VAT-free price; unchecking
            // removes the first equal string from each list.
            holder.addonCheck.setOnCheckedChangeListener { buttonView, isChecked ->
                holder.addonCheck.isChecked = isChecked

                if (!isChecked) {
                    beverageArray.remove(mData[position].beverageId!!.toString())
                    beverageNameArray.remove(mData[position].beverageName!!.toString())
                    beverageAmountArray.remove(mData[position].beveragePrice!!.toString())
                    beverageAmountArrayWithoutVAT.remove(mData[position].beverage_price_without_vat!!.toString())
                } else {
                    beverageArray.add(mData[position].beverageId!!.toString())
                    beverageNameArray.add(mData[position].beverageName!!.toString())
                    beverageAmountArray.add(mData[position].beveragePrice!!.toString())
                    beverageAmountArrayWithoutVAT.add(mData[position].beverage_price_without_vat!!.toString())
                }
            }
        }

        override fun getItemCount(): Int {
            return this.mData.size
        }
    }

}
