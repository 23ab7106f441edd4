package com.melviren.android.activity.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.activity.intro.LoginIntroScreen
import com.melviren.android.activity.user.profile.UserProfileActivity
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivityServiceSearchLayoutBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.utils.AppPreferences

class SearchRestaurantsProductsActivity : AppCompatActivity() {

    private lateinit var activityServiceSearchLayoutBinding: ActivityServiceSearchLayoutBinding
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var logger: AppEventsLogger
    private lateinit var paramsfb: android.os.Bundle


    private var activity = ""
    private var searchType = "0"




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, or the platform throws when the
        // content is set.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityServiceSearchLayoutBinding =
            ActivityServiceSearchLayoutBinding.inflate(layoutInflater)
        setContentView(activityServiceSearchLayoutBinding.root)

        //----- Loading Intent Values
        val intentResult = intent
        // A string template turns a missing extra into the text "null" rather than a Kotlin null,
        // so activity is never null.
        activity = "${intentResult.getStringExtra("activity")}"
        val con = this

        //------- Building Database constructor and Context
        orderProductDatabase = OrderProductAddonsDatabase(con)

        //------- Firebase Analytics init
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(con)

        //------ facebook init
        logger = AppEventsLogger.newLogger(con)
        // This one bundle is reused for every menu event, and each click overwrites its date and
        // time keys.
        paramsfb = android.os.Bundle()
        paramsfb.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        paramsfb.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())


        activityServiceSearchLayoutBinding.backButton.setOnClickListener {
            onBackPressed()
        }



        //-------- Inite AppPreferences
        appPreferences = AppPreferences(con)


        // The screen starts in the empty state with the "no restaurants" message, and the list and
        // loader are hidden until a search runs.
        activityServiceSearchLayoutBinding.listRadio.visibility = View.GONE
        findViewById<LinearLayout>(R.id.loading_screen).visibility = View.GONE
        activityServiceSearchLayoutBinding.noItemStatus.visibility = View.VISIBLE
        activityServiceSearchLayoutBinding.no.setText(R.string.no_resturants)

        getOrderStatus()
        countlist()

        //------ Home ----
        activityServiceSearchLayoutBinding.homeButton.setOnClickListener {
            logger.logEvent("click_homemenu", paramsfb)
            mFirebaseAnalytics.logEvent("click_homemenu", paramsfb)
            // Navigation runs only with a network connection. Otherwise a toast is shown and the
            // user stays on this screen.
            if (ApiUtils.hasNetwork(this)) {
                startActivity(
                    Intent(this, HomeMainScreen::class.java).putExtra("activity", "Home")
                        .putExtra("search_type", "0").putExtra("search_content", "")
                )
                finish()
                // The transition is set right after startActivity and finish so the slide applies
                // to this switch.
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
            if (ApiUtils.hasNetwork(this)) {
                // The shared paramsfb bundle is restamped so the event carries the time of this
                // click, not the screen's start time.
                paramsfb.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                paramsfb.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                logger.logEvent("click_cartmenu", paramsfb)
                mFirebaseAnalytics.logEvent("click_cartmenu", paramsfb)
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
                // Only a stored login flag opens the profile. Without it the user is sent to the
                // login intro instead.
                if (appPreferences.getBool("New_AppLogin")) {
                    paramsfb.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                    paramsfb.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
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
                // This screen finishes in both branches, including after the redirect to login.
                finish()
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            } else {
                Toast(this).showCustomToast(
                    "Please check your Internet Connection",
                    this
                )
            }
        }




        // The search box is set up only when a network connection exists at creation. Without one
        // the query listener is never attached.
        if (ApiUtils.hasNetwork(this)) {
            val intentResult = intent

            if (intentResult.extras != null) {
                // These are read only when the intent carries extras. Otherwise searchType stays
                // "0" (shop search) and searchContent stays empty. A missing key inside existing
                // extras becomes the text "null".
                searchType = "${intentResult.getStringExtra("search_type")}"
                searchContent = "${intentResult.getStringExtra("search_content")}"
            }

            if (activityServiceSearchLayoutBinding.searchKeyword != null) {

                activityServiceSearchLayoutBinding.searchKeyword.queryHint =
                    "Search Restaurants / Dishes"
                activityServiceSearchLayoutBinding.searchKeyword.isSubmitButtonEnabled = true
                // Turning off focus keeps the keyboard from opening as soon as the screen is
                // shown.
                activityServiceSearchLayoutBinding.searchKeyword.isFocusable = false

                activityServiceSearchLayoutBinding.searchKeyword.setOnQueryTextListener(object :
                    SearchView.OnQueryTextListener {

                    override fun onQueryTextSubmit(query: String): Boolean {
                        // The trim drops every character up to and including space, so control
                        // characters go as well as blanks.
                        val searchKeyword = query.trim { it <= ' ' }
                        val searchPlace = findViewById<ImageView>(R.id.search_place)
                        searchPlace.visibility = View.VISIBLE



                        // Only "0" (shops) and "1" (products) start a load. Any other searchType
                        // value does nothing here.
                        if (searchType == "0") {
                            loadShopList(searchKeyword, searchType)
                        } else if (searchType == "1") {
                            loadProductList(searchKeyword)
                        }
                        // The arrow is rebound on each submit, so tapping it repeats the search
                        // with the keyword captured at this submit.
                        val searchArrow = findViewById<ImageView>(R.id.search_place)
                        searchArrow.setOnClickListener {
                            if (searchType == "0") {
                                loadShopList(searchKeyword, searchType)
                            } else if (searchType == "1") {
                                loadProductList(searchKeyword)
                            }
                        }
                        val firebaseAnalytics = FirebaseAnalytics.getInstance(this@SearchRestaurantsProductsActivity)
                        val bundle = Bundle()
                        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, query)
                        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle)

                        hideKeyboard()
                        // Returning false leaves the SearchView's default submit handling in place
                        // after our own work.
                        return false
                    }

                    override fun onQueryTextChange(newText: String): Boolean {
                        val searchKeyword = newText.trim { it <= ' ' }
                        // The arrow listener is replaced on every keystroke, so a tap searches the
                        // text as typed so far, not only the last submitted query.
                        val searchArrow = findViewById<ImageView>(R.id.search_place)
                        searchArrow.setOnClickListener {
                            if (searchType == "0") {
                                loadShopList(searchKeyword, searchType)

                            } else if (searchType == "1") {
                                loadProductList(searchKeyword)
                            }
                        }
                        // Returning false lets the SearchView apply its own handling of text
                        // changes.
                        return false
                    }
                })
            }
        } else {
            Toast(this).showCustomToast(
                "Please check your Internet Connection",
                this
            )
        }




        //--------- Filter -------------
        //--------- Filter -------------
        //--------- Filter -------------
        activityServiceSearchLayoutBinding.filter.setOnCheckedChangeListener { compoundButton, b ->
            if (activityServiceSearchLayoutBinding.filter.isChecked) {
                // Both branches reload with the stored searchContent and searchType. Only the
                // status label tells the checked and unchecked states apart.
                loadShopList(searchContent, searchType)
                getOrderStatus()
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
            // Returns early while isOpenRecently() is true, so rapid repeat taps do not start a
            // second load.
            if (isOpenRecently()) return@setOnClickListener

            // searchType is set before the load so later submits and arrow taps also run the shop
            // search.
            searchType = "0"
            // The veg filter is shown only for shop search and hidden again for products.
            activityServiceSearchLayoutBinding.filter.visibility = View.VISIBLE
            activityServiceSearchLayoutBinding.statusTxt.visibility = View.VISIBLE

            loadShopList(searchContent, searchType)
            hideKeyboard()

        }


        //-------- Product Clicked ------------
        //-------- Product Clicked ------------
        //-------- Product Clicked ------------
        activityServiceSearchLayoutBinding.productView.setOnClickListener {
            if (isOpenRecently()) return@setOnClickListener

            // From here on, submits and arrow taps run the product search.
            searchType = "1"
            activityServiceSearchLayoutBinding.filter.visibility = View.GONE
            activityServiceSearchLayoutBinding.statusTxt.visibility = View.GONE

            loadProductList(searchContent)
            hideKeyboard()
        }



        //-------- Store the cart's restaurant and service before opening the cart.
        activityServiceSearchLayoutBinding.viewCartIcon.setOnClickListener {

            // The same repeat-tap guard as the store and product buttons.
            if (isOpenRecently()) return@setOnClickListener


            // The ids are saved only when the cart has items, and they are taken from the first
            // item. A null restaurantId or serviceId throws here, and a value that is not a number
            // fails in toInt().
            if (orderProducts.isNotEmpty()) {
                appPreferences.setInt("STORE_ID", orderProducts[0].restaurantId!!.toInt())
                appPreferences.setInt("SERVICE_ID", orderProducts[0].serviceId!!.toInt())
            }

            startActivity(
                Intent(
                    this,
                    CartListActivity::class.java
                ).putExtra("activity", "SearchActivity")
            )

            // The search screen is finished after the cart opens, so Back from the cart does not
            // return here.
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }


    //----------------------------------------
    //----------------------------------------
    //----------------------------------------

    private lateinit var appPreferences: AppPreferences
    private lateinit var orderProductDatabase: OrderProductAddonsDatabase
    /**
     * The list starts empty, so a cart tap saves no ids until orderProducts holds items.
     */
    private var orderProducts = ArrayList<OrderProducts>()
    private var searchContent = ""



}
