/*
 * Shows a paged, vertically scrolling list of nearby shops, with a veg-only toggle and a cart
 * summary bar filled from the local cart database. The first page comes from the ON view model
 * through getPopularBrandsDetails, and later pages come from the scroll listener calling
 * service.getServiceShopON directly. Whenever the ON source returns nothing after filtering,
 * fails, or the scroll path does not send a request, getCatalogOFFDetails pulls pages from the OFF
 * view model and appends them to the same adapter. pageNum, pageNumOFF and isLoading are shared by
 * all three paths, and isLoading decides whether a downward scroll may request the next ON page.
 * getOrderStatus recomputes the cart bar on create, on resume and on every filter toggle.
 */
package com.melviren.android.activity.home.shop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.animation.OvershootInterpolator
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AppEventsLogger
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.adapter.services.HomeNearByAdapter
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivityTopbrandResLayoutBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.all_products.nearby_api.GetNearBy1
import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import com.melviren.android.model.all_products.nearby_api.GetNearByInput
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.home.GetHomeNearByShopOFFViewModel
import com.melviren.android.viewmodel.home.GetHomeNearByShopViewModel
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NearAllActivity : AppCompatActivity() {
    lateinit var activityTopbrandResLayoutBinding: ActivityTopbrandResLayoutBinding
    /**
     * getPopularBrandsDetails replaces this instance on each first-page load, and the scroll and
     * OFF paths then append to whichever instance is current through updateList.
     */
    var adapter: HomeNearByAdapter? = null
    private lateinit var orderProductDatabase: OrderProductAddonsDatabase
    private var orderProducts: ArrayList<OrderProducts> = ArrayList()
    private var mLayoutManager: LinearLayoutManager? = null
    /**
     * These three scroll metrics are recomputed on each downward scroll and used only for the
     * end-of-list test.
     */
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var firstVisibleItem = 0
    private var appPreferences: AppPreferences? = null
    /**
     * Page index sent to the ON source. It grows by one on each non-null ON response, even when
     * the filter leaves that page empty, and the filter toggle resets it to 0.
     */
    var pageNum = 0
    /**
     * Page index for the OFF source, kept apart from pageNum. It advances only when a filtered OFF
     * page is non-empty, so an empty page is asked for again on the next call.
     */
    private var pageNumOFF = 0
    /**
     * While true, a downward scroll sends no ON request. It starts true so nothing is fetched
     * before the first page arrives. Each response sets it to the negation of the response's count
     * flag, so a true count re-enables paging.
     */
    var isLoading = true

    /**
     * Finishes without calling super, then plays the slide transition.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left) 
    }

    /**
     * Reloads the cart bar from the database each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        getOrderStatus()
    }

    /**
     * Time of the last cart tap that isOpenRecently accepted, in elapsedRealtime milliseconds.
     */
    private var mLastClickTime: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, otherwise the framework throws.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        activityTopbrandResLayoutBinding = ActivityTopbrandResLayoutBinding.inflate(layoutInflater)
        setContentView(activityTopbrandResLayoutBinding.root)


        mLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Turning off change animations stops the default cross-fade on rows rebound by
        // notifyDataSetChanged.
        activityTopbrandResLayoutBinding.brandsRecyclerview.apply {
            setLayoutManager(mLayoutManager)
            val animator = getItemAnimator()
            animator!!.endAnimations()
            if (animator is DefaultItemAnimator) {
                (animator as DefaultItemAnimator).supportsChangeAnimations = false
            }
        }

        appPreferences = AppPreferences(this)

        // This second preferences handle is the one the click and scroll listeners use for ids,
        // location and the token.
        val sharedPrefFile = AppPreferences(this)
        // Logs a screen-open analytics event carrying the current date, time and the stored user
        // name and mobile.
        val logger = AppEventsLogger.newLogger(this)
        val bundle1 = Bundle()
        bundle1.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        bundle1.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        bundle1.putString("fb_mobile_user_name", sharedPrefFile.getStr("USERNAME"))
        bundle1.putString("fb_mobile_user_mobile", sharedPrefFile.getStr("USERMOBILE"))
        logger.logEvent("fb_mobile_top_brand_layout", bundle1)

        activityTopbrandResLayoutBinding.title.setText("Nearby Shops")
        orderProductDatabase = OrderProductAddonsDatabase(this)
        activityTopbrandResLayoutBinding.backButton?.setOnClickListener {
            onBackPressed()
        }

        // A separate database handle captured by the cart listener below.
        val orderProductAddonsDatabase = OrderProductAddonsDatabase(this)

        // Both branches reset both page counters and reload page one from the ON source, so
        // toggling throws away paging progress. The checked state is read again inside every
        // response handler, so the veg filter applies to every page loaded after the toggle.
        activityTopbrandResLayoutBinding.filter?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (activityTopbrandResLayoutBinding.filter!!.isChecked) {
                activityTopbrandResLayoutBinding.statusTxt.text= "Veg"
                pageNum = 0
                pageNumOFF = 0
                getPopularBrandsDetails()
                getOrderStatus()
            } else {
                pageNum = 0
                pageNumOFF = 0
                getPopularBrandsDetails()
                getOrderStatus()
                activityTopbrandResLayoutBinding.statusTxt.text= "Non-Veg/Veg"
            }
        }

        // locallist is read on each tap, so cart changes made after onCreate are seen here.
        activityTopbrandResLayoutBinding.viewCartIcon.setOnClickListener {
            // Accepts at most one tap per second; see isOpenRecently.
            if (isOpenRecently()) {
                return@setOnClickListener
            }
            val locallist = orderProductAddonsDatabase.allCartList()
            // The first cart row's store and service ids are saved for the cart screen. An empty
            // cart leaves the previously stored ids in place.
            if (locallist.isNotEmpty()) {
                sharedPrefFile.setInt("STORE_ID", locallist[0].restaurantId!!.toInt())
                sharedPrefFile.setInt("SERVICE_ID", locallist[0].serviceId!!.toInt())
            }
            startActivity(
                Intent(this, CartListActivity::class.java).putExtra(
                    "activity", "SearchActivity"
                )
            )
            // Finishing here means that going back from the cart does not return to this list.
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        activityTopbrandResLayoutBinding.idPBLoading.visibility = View.GONE
        // A pull only cancels the spinner and disables the layout; it triggers no reload. The next
        // downward scroll turns it back on, and the paging code then uses the spinner as a loading
        // indicator.
        activityTopbrandResLayoutBinding.refreshPage.setOnRefreshListener {
            activityTopbrandResLayoutBinding.refreshPage.isRefreshing = false
            activityTopbrandResLayoutBinding.refreshPage.isEnabled = false
        }
        // An empty adapter is attached at once so the list has one before the first page arrives.
        adapter = HomeNearByAdapter(this, arrayListOf())
        activityTopbrandResLayoutBinding.brandsRecyclerview.adapter = adapter
        activityTopbrandResLayoutBinding.brandsRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Log.d("ScrollTest", "dy: $dy")
                // Only downward scrolling can page the ON source; any other scroll event goes to
                // the OFF source at the bottom of this method.
                if (dy > 0) {
                    activityTopbrandResLayoutBinding.refreshPage.isEnabled = true
                    visibleItemCount = recyclerView.childCount
                    mLayoutManager!!.itemCount
                    totalItemCount = mLayoutManager!!.itemCount
                    firstVisibleItem = mLayoutManager!!.findFirstVisibleItemPosition()

                    if (!isLoading) {
                        // End-of-list test. For example, 5 children with the first visible at
                        // position 15 and 20 items in total gives 5 + 15 >= 20, so a request is
                        // sent. childCount also counts rows that are only partly visible.
                        if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                            activityTopbrandResLayoutBinding.refreshPage.isRefreshing = true
                            activityTopbrandResLayoutBinding.idPBLoading.visibility = View.VISIBLE
                            // Set before the request so later scroll events send no duplicate
                            // request until a response clears it.
                            isLoading = true

                            // Shows the page number about to be requested.
                            Toast.makeText(this@NearAllActivity, "$pageNum", Toast.LENGTH_SHORT).show()

                            val getNearByInput = GetNearByInput()
                            getNearByInput.latitude = sharedPrefFile.getStr("HOME_USER_LAT")!!
                            getNearByInput.longitude = sharedPrefFile.getStr("HOME_USER_LONG")!!
                            sharedPrefFile.getInt("SERVICE_ID")!!

                            // A stored SERVICE_ID of 0 is sent as service 1.
                            if (sharedPrefFile.getInt("SERVICE_ID")!! == 0) {
                                getNearByInput.serviceId = 1
                            } else {
                                getNearByInput.serviceId = sharedPrefFile.getInt("SERVICE_ID")!!
                            }

                            getNearByInput.page = pageNum
                            val service = ApiUtils.apiService(this@NearAllActivity)
                            service.getServiceShopON(
                                sharedPrefFile.getStr("USERTOKEN").toString(),
                                getNearByInput
                            ).enqueue(object : Callback<GetNearByDetails1> {
                                override fun onResponse(
                                    call: Call<GetNearByDetails1>, response: Response<GetNearByDetails1>
                                ) {
                                    // A non-empty authorization header replaces the stored
                                    // USERTOKEN, so later calls send the new token.
                                    val authToken = response.headers()["authorization"]
                                    if (authToken != null && authToken != "") {
                                        sharedPrefFile.setStr("USERTOKEN", authToken.toString())
                                    }
                                    val responseCode = response.isSuccessful
                                    if (responseCode) {
                                        if (response.body() != null) {
                                            val responseDetails = response.body()!!

                                            val getNearByArrayList = responseDetails.getNearByArrayList

                                            val getNearByArrayList1 = ArrayList<GetNearBy1>()
                                            // Advances before filtering, so a page that the veg
                                            // filter empties is still counted as consumed.
                                            pageNum += 1


                                                // With the filter checked, only shops whose is_veg
                                                // is 1 are kept; a null is_veg counts as not veg.
                                                for (h in getNearByArrayList!!) {
                                                    if (activityTopbrandResLayoutBinding.filter!!.isChecked) {
                                                        if (h.is_veg != null) {
                                                            if (h.is_veg == 1) {
                                                                getNearByArrayList1.add(h)
                                                            }
                                                        }
                                                    } else {
                                                        getNearByArrayList1.add(h)
                                                    }
                                                }

                                            // A non-empty filtered page is appended and paging
                                            // resumes if count is true. An empty filtered page
                                            // sets isLoading to true, which stops ON paging, and
                                            // falls back to the OFF source. A successful response
                                            // with a null body changes nothing, so isLoading stays
                                            // true.
                                            if (getNearByArrayList1.isNotEmpty()) {
                                                activityTopbrandResLayoutBinding.refreshPage.isRefreshing = false
                                                try {
                                                    // The !! throws if count is missing; the catch-all
                                                    // below logs it, and the page is then not appended.
                                                    isLoading = !responseDetails.count!!

                                                    adapter!!.updateList(getNearByArrayList1)
                                                    adapter!!.notifyDataSetChanged()
                                                } catch (e: ArrayIndexOutOfBoundsException) {
                                                    e.printStackTrace()
                                                } catch (e: NegativeArraySizeException) {
                                                    e.printStackTrace()
                                                } catch (e: ArrayStoreException) {
                                                    e.printStackTrace()
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                            } else {
                                                isLoading = true
                                                getCatalogOFFDetails()
                                            }

                                        }
                                    } else {
                                        // A non-2xx status takes the same fallback as an empty
                                        // page.
                                        isLoading = true
                                        getCatalogOFFDetails()
                                    }
                                }

                                // A network or conversion failure also stops ON paging and falls
                                // back to the OFF source.
                                override fun onFailure(call: Call<GetNearByDetails1>, t: Throwable) {
                                    isLoading = true
                                    getCatalogOFFDetails()
                                }
                            })
                        } else {
                            // Not at the end of the list yet: the OFF source is still asked for
                            // its next page, and the indicators are cleared.
                            getCatalogOFFDetails()
                            activityTopbrandResLayoutBinding.refreshPage.isRefreshing = false
                            activityTopbrandResLayoutBinding.idPBLoading.visibility = View.GONE
                        }
                    } else {
                        // A request is already pending or paging has stopped: the OFF source is
                        // asked instead.
                        isLoading = true
                        getCatalogOFFDetails()
                        activityTopbrandResLayoutBinding.refreshPage.isRefreshing = false
                        activityTopbrandResLayoutBinding.idPBLoading.visibility = View.GONE
                    }
                } else {
                    getCatalogOFFDetails()
                }
            }
        })
        getPopularBrandsDetails()
        getOrderStatus()
    }

    private fun Toast.showCustomToast(message: String, activity: Activity) {
        val layout = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById(R.id.custom_toast_layout_id)
        )
        layout.findViewById<AppCompatTextView>(R.id.text).text = message
        this.setGravity(Gravity.BOTTOM, 0, 250)
        this.duration = Toast.LENGTH_SHORT
        this.view = layout
        this.show()
    }



    /**
     * Shows the cart bar only when the cart is non-empty and fills it with the total quantity and
     * subtotal. Each row's unit price is recipePrice plus the sums of its comma-separated addon
     * and beverage amounts, multiplied by its quantity. For example, recipePrice 100, addonAmount
     * "10,5", beveragesAmount "20" and noQuantity "2" give a unit price of 135, a quantity of 2
     * and a line total of 270.
     */
    fun getOrderStatus() {
        val orderProducts = OrderProductAddonsDatabase(this)
        val list = orderProducts.allCartList()
        if (list.isNotEmpty()) {
            activityTopbrandResLayoutBinding.viewCartDialog.visibility = View.VISIBLE

            var subtotal = 0.0f
            var quantity = 0

            if (list.isNotEmpty()) {
                for (i in list.indices) {
                    var price = 0.0f
                    var orginalvalue = 0.0f
                    // Rows with an empty quantity or a zero recipe price count toward neither the
                    // quantity nor the subtotal.
                    if (list[i].noQuantity != "" && list[i].recipePrice != 0.0f) {

                        if (list[i].addonAmount != "") {

                            val productAddonsPrice = list[i].addonAmount.toString()
                            val addonstaxAmount = list[i].addonAmountWithoutVAT.toString()

                            var price_word_no_array: Array<String>
                            var productAddonsPriceAmount = 0.0f
                            var taxaddonsPriceAmount = 0.0f
                            // Any entry that cannot be parsed, in either the priced string or its
                            // WithoutVAT partner, skips the whole row through continue, before its
                            // quantity is added.
                            try {
                                price_word_no_array = productAddonsPrice.split(",").toTypedArray()
                                for (k in price_word_no_array.indices) {
                                    productAddonsPriceAmount += price_word_no_array[k].toFloat()
                                }
                                price_word_no_array = addonstaxAmount.split(",").toTypedArray()
                                for (k in price_word_no_array.indices) {
                                    taxaddonsPriceAmount += price_word_no_array[k].toFloat()
                                }

                                if (list[i].beveragesAmount != "") {
                                    val productBeveragesPrice = list[i].beveragesAmount.toString()
                                    val beveragestaxAmount =
                                        list[i].beveragesAmountWithoutVAT.toString()

                                    var productBeveragesPriceAmount = 0.0f
                                    var taxbeveragesPriceAmount = 0.0f
                                    try {
                                        price_word_no_array = productBeveragesPrice.split(",").toTypedArray()
                                        for (k in price_word_no_array.indices) {
                                            productBeveragesPriceAmount += price_word_no_array[k].toFloat()
                                        }
                                        price_word_no_array = beveragestaxAmount.split(",").toTypedArray()
                                        for (k in price_word_no_array.indices) {
                                            taxbeveragesPriceAmount += price_word_no_array[k].toFloat()
                                        }
                                        // The quantity is added only after every parse has
                                        // succeeded, so a skipped row leaves both totals
                                        // unchanged.
                                        quantity += list[i].noQuantity!!.toInt()
                                        price = list[i].recipePrice!! + productAddonsPriceAmount + productBeveragesPriceAmount
                                        orginalvalue = list[i].noQuantity!!.toInt().toFloat()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        continue
                                    }
                                } else {
                                    quantity += list[i].noQuantity!!.toInt()
                                    price = list[i].recipePrice!! + productAddonsPriceAmount
                                    orginalvalue = list[i].noQuantity!!.toInt().toFloat()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                continue
                            }
                        } else if (list[i].beveragesAmount != "") {
                            val productBeveragesPrice = list[i].beveragesAmount.toString()
                            val beveragestaxAmount = list[i].beveragesAmountWithoutVAT.toString()
                            var productBeveragesPriceAmount = 0.0f
                            var taxbeveragesPriceAmount = 0.0f
                            var price_word_no_array: Array<String>

                            try {
                                price_word_no_array = productBeveragesPrice.split(",").toTypedArray()
                                for (k in price_word_no_array.indices) {
                                    productBeveragesPriceAmount += price_word_no_array[k].toFloat()
                                }
                                price_word_no_array = beveragestaxAmount.split(",").toTypedArray()
                                for (k in price_word_no_array.indices) {
                                    taxbeveragesPriceAmount += price_word_no_array[k].toFloat()
                                }
                                quantity += list[i].noQuantity!!.toInt()
                                price = list[i].recipePrice!! + productBeveragesPriceAmount
                                orginalvalue = list[i].noQuantity!!.toInt().toFloat()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                continue
                            }
                        } else {
                            // A row with neither addons nor beverages is priced at its recipe
                            // price alone.
                            quantity += list[i].noQuantity!!.toInt()
                            price = list[i].recipePrice!!
                            orginalvalue = list[i].noQuantity!!.toInt().toFloat()
                        }
                        // Quantity acts as the multiplier; the noQuantity string is parsed as an
                        // Int and then converted to Float.
                        subtotal += price * orginalvalue
                    }
                }
            }

            // Exactly one unit uses the singular word; 0 or 2 and above use the plural.
            if (quantity == 1) {
                activityTopbrandResLayoutBinding.noOfItems.text = quantity.toString() + " " + getString(R.string.item_word)
            } else {
                activityTopbrandResLayoutBinding.noOfItems.text = quantity.toString() + " " + getString(R.string.items_word)
            }
            // Rounds to two decimals. For example, 270.456 becomes 27045.6 after the ×100,
            // Math.round gives 27046, and dividing by 100.0 gives 270.46. Float.toString then
            // shows a whole amount as "270.0".
            val subtotal1 = ((Math.round(subtotal * 100) / 100.0).toFloat())
            val priceWithDecimal = java.lang.Float.toString(subtotal1)
            activityTopbrandResLayoutBinding.recipePrice.text = "$priceWithDecimal"

        } else {
            activityTopbrandResLayoutBinding.viewCartDialog.visibility = View.GONE
        }

    }

    /**
     * Requests page pageNum from the ON view model and observes the result with this activity as
     * lifecycle owner. ViewModelProviders returns the same view model for this activity each time,
     * and every call runs init and adds an observer. A non-empty filtered result replaces the
     * adapter; an empty or null result shows the empty state and falls back to the OFF source.
     */
    private fun getPopularBrandsDetails() {
        activityTopbrandResLayoutBinding.refreshPage.isRefreshing = true
        findViewById<View>(R.id.loading_screen).visibility = View.GONE
        val getHomeNearByShopViewModel = ViewModelProviders.of(this).get(GetHomeNearByShopViewModel::class.java)
        getHomeNearByShopViewModel.init()
        getHomeNearByShopViewModel.getHomeNearByShop(
            this,
            appPreferences!!.getStr("HOME_USER_LAT")!!,
            appPreferences!!.getStr("HOME_USER_LONG")!!,
            appPreferences!!.getStr("USERTOKEN").toString(),
            appPreferences!!,
            pageNum
        )
        getHomeNearByShopViewModel.getHomeNearByShopLiveData()!!.observe(this) {
            if (it != null) {
                val getNearByArrayList = it.getNearByArrayList
                // Incremented on each non-null emission, before filtering.
                pageNum += 1
                // A missing count throws here; this line is outside the try block below.
                isLoading = !it.count!!

                val getNearByArrayList1 = ArrayList<GetNearBy1>()
                for (h in getNearByArrayList!!) {
                    if (activityTopbrandResLayoutBinding.filter!!.isChecked) {
                        if (h.is_veg != null) {
                            if (h.is_veg == 1) {
                                getNearByArrayList1.add(h)
                            }
                        }
                    } else {
                        getNearByArrayList1.add(h)
                    }
                }
                if (getNearByArrayList1.isNotEmpty()) {
                    activityTopbrandResLayoutBinding.refreshPage.isRefreshing = false
                    findViewById<View>(R.id.loading_screen).visibility = View.GONE
                    activityTopbrandResLayoutBinding.noItemStatus.visibility = View.GONE
                    activityTopbrandResLayoutBinding.brandsRecyclerview.visibility = View.VISIBLE
                    try {
                        // Builds a fresh adapter for the first page and replaces the empty one
                        // from onCreate. Stable ids must be set before the adapter is attached,
                        // because RecyclerView rejects the change once observers are registered.
                        adapter = HomeNearByAdapter(this, getNearByArrayList1)
                        adapter!!.setHasStableIds(true)
                        // Wraps the adapter so rows fade in over 1000 ms with an overshoot curve;
                        // setFirstOnly(false) animates every bind, not just the first appearance.
                        val alphaAdapter = AlphaInAnimationAdapter(adapter!!)
                        alphaAdapter.setDuration(1000)
                        alphaAdapter.setInterpolator(OvershootInterpolator())
                        alphaAdapter.setFirstOnly(false)
                        activityTopbrandResLayoutBinding.brandsRecyclerview.adapter = alphaAdapter
                        activityTopbrandResLayoutBinding.brandsRecyclerview.isNestedScrollingEnabled = false
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        e.printStackTrace()
                    } catch (e: NegativeArraySizeException) {
                        e.printStackTrace()
                    } catch (e: ArrayStoreException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // The filter left nothing: the empty-state view is shown and the OFF source is
                    // tried. Its results go to the current adapter even while the list itself is
                    // hidden.
                    isLoading = true
                    getCatalogOFFDetails()
                    activityTopbrandResLayoutBinding.refreshPage.isRefreshing = false
                    activityTopbrandResLayoutBinding.idPBLoading.visibility = View.GONE
                    findViewById<View>(R.id.loading_screen).visibility = View.GONE
                    activityTopbrandResLayoutBinding.brandsRecyclerview.visibility = View.GONE
                    activityTopbrandResLayoutBinding.noItemStatus.visibility = View.VISIBLE
                }

            } else {
                // A null emission is handled like an empty page.
                isLoading = true
                getCatalogOFFDetails()
                activityTopbrandResLayoutBinding.refreshPage.isRefreshing = false
                activityTopbrandResLayoutBinding.idPBLoading.visibility = View.GONE
                findViewById<View>(R.id.loading_screen).visibility = View.GONE
                activityTopbrandResLayoutBinding.brandsRecyclerview.visibility = View.GONE
                activityTopbrandResLayoutBinding.noItemStatus.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Returns true if less than 1000 ms have passed since the last accepted call. Only accepted
     * calls move the timestamp, so repeated taps do not extend the window. For example, accepted
     * at 5000, a tap at 5600 returns true, and a tap at 6100 returns false and stores 6100.
     */
    fun isOpenRecently(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    /**
     * Requests page pageNumOFF from the OFF view model, which has its own counter, and appends the
     * veg-filtered result to the current adapter. Like the ON path, each call runs init on the
     * same activity-scoped view model and adds a further observer. Because isLoading is set from
     * this response's count, an OFF page can re-enable ON paging on the next downward scroll.
     */
    fun getCatalogOFFDetails() {
        activityTopbrandResLayoutBinding.refreshPage.isRefreshing = true
        val getHomeNearByShopOFFViewModel = ViewModelProviders.of(this).get(GetHomeNearByShopOFFViewModel::class.java)
        getHomeNearByShopOFFViewModel.init()
        getHomeNearByShopOFFViewModel.getHomeNearByShop(
            this,
            appPreferences!!.getStr("HOME_USER_LAT")!!,
            appPreferences!!.getStr("HOME_USER_LONG")!!,
            appPreferences!!.getStr("USERTOKEN").toString(),
            appPreferences!!,
            pageNumOFF
        )
        getHomeNearByShopOFFViewModel.getHomeNearByShopLiveData()!!.observe(this) {

            if (it != null) {
                val getNearByArrayList = it.getNearByArrayList
                val getNearByArrayList1 = ArrayList<GetNearBy1>()
                for (h in getNearByArrayList!!) {
                    if (activityTopbrandResLayoutBinding.filter!!.isChecked) {
                        if (h.is_veg != null) {
                            if (h.is_veg == 1) {
                                getNearByArrayList1.add(h)
                            }
                        }
                    } else {
                        getNearByArrayList1.add(h)
                    }
                }
                if (getNearByArrayList1.isNotEmpty()) {
                    activityTopbrandResLayoutBinding.refreshPage.isRefreshing = false
                    try {
                        // Advancing only on a non-empty filtered page means a page whose shops the
                        // filter removes is requested again next time.
                        pageNumOFF += 1
                        isLoading = !it.count!!
                        adapter!!.updateList(getNearByArrayList1)
                        adapter!!.notifyDataSetChanged()
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        e.printStackTrace()
                    } catch (e: NegativeArraySizeException) {
                        e.printStackTrace()
                    } catch (e: ArrayStoreException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Empty or null results only clear the indicators; the list and both counters
                    // stay as they are.
                    activityTopbrandResLayoutBinding.refreshPage.isRefreshing = false
                    activityTopbrandResLayoutBinding.idPBLoading.visibility = View.GONE

                }
            } else {
                activityTopbrandResLayoutBinding.refreshPage.isRefreshing = false
                activityTopbrandResLayoutBinding.idPBLoading.visibility = View.GONE
            }
        }

    }



}
