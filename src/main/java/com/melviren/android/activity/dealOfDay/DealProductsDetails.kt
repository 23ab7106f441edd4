package com.melviren.android.activity.dealOfDay

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.WindowManager.BadTokenException
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.appevents.AppEventsLogger
import com.github.javiersantos.bottomdialogs.BottomDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.makeramen.roundedimageview.RoundedImageView
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.activity.home.AppDetails
import com.melviren.android.activity.home.productDetails.AllComboProductDetails
import com.melviren.android.adapter.product.ResCouponOfferAdapter
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivitySingleShopCustomizedProductBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.all_products.nearby_api.Coupon
import com.melviren.android.model.all_products.nearby_api.GetNearByDetails
import com.melviren.android.model.all_products.products.AddonsPriceVariation
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.model.all_products.products.BeveragePriceVariation
import com.melviren.android.model.all_products.products.ComboProducts
import com.melviren.android.model.all_products.products.ProductPriceVariation
import com.melviren.android.model.services.GetSingleShopCouponsList
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.singleshop.GetDealOfTheDayProductViewModel
import com.melviren.android.viewmodel.singleshop.GetSingleShopCouponsDetailsViewModel
import com.melviren.android.viewmodel.singleshop.GetSingleShopDetailsViewModel
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.travijuu.numberpicker.library.Enums.ActionEnum
import com.travijuu.numberpicker.library.NumberPicker
import java.io.IOException
import java.util.Locale
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator
import kotlin.jvm.internal.Ref
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

/**
 * Screen for a single deal product. Cart rows are read and written through orderProductDatabase,
 * and the quantity picker and the add-to-bag button swap visibility to match.
 */
/**
 * Lists the deal products. shopStatus starts at 0, which binds every row as closed until it is set
 * to 1.
 */
class DealProductsDetails : AppCompatActivity() {

    /**
     * Declared at class level, but updateProductWithoutAddons uses its own local BottomSheetDialog
     * with the same name.
     */
    private var dialog1: BottomDialog? = null
    private var mLastClickTime: Long = 0
    /**
     * Must be set before updateProductWithoutAddons runs. Every access uses !!, so a null here
     * throws.
     */
    /**
     * Cart store for the activity. The adapter declares its own field with the same name, and that
     * field is the one the click handling below uses.
     */
    private lateinit var orderProductDatabase: OrderProductAddonsDatabase
    private var logger: AppEventsLogger? = null
    private lateinit var paramsfb: Bundle

    /**
     * Only its serviceTiming text is read here. It is the message shown while the shop is not
     * accepting orders.
     */
    private lateinit var activitySingleShopPageBinding: ActivitySingleShopCustomizedProductBinding
    /**
     * Shared preference store for the activity. Cart_Limit, TIP_CHARGES and the coupon keys are
     * read or written through a store of this type.
     */
    private lateinit var appPreferences: AppPreferences

    /**
     * A value of 1 marks the shop as open. Both null and the default 0 block adding products.
     */
    /**
     * Compared with 1 before any cart change is allowed. A null or any other value blocks every
     * quantity change and shows the service timing text instead.
     */
    private var shopStatus: Int? = 0

    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    override fun onResume() {
        super.onResume()
        getOrderStatus()
    }

    override fun onPause() {
        super.onPause()
        getOrderStatus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activitySingleShopPageBinding = ActivitySingleShopCustomizedProductBinding.inflate(layoutInflater)
        setContentView(activitySingleShopPageBinding.root)

        activitySingleShopPageBinding.toolbarTitle.visibility = View.VISIBLE
        activitySingleShopPageBinding.toolbarTitle.text = "Deal Products"
        activitySingleShopPageBinding.title123.text = "Deal Product List"


        appPreferences = AppPreferences(this)
        // The coupon and offer selections are reset every time this screen is created, so a coupon
        // chosen earlier does not carry into this deal flow.
        appPreferences!!.setFloat("Coupon_Applied", 0F)
        appPreferences!!.setInt("SELECT_COUPON_ID", 0)
        appPreferences!!.setStr("SELECT_COUPON", "")
        appPreferences!!.setStr("SELECT_OFFERS", "")

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        logger = AppEventsLogger.newLogger(this)
        paramsfb = Bundle()

        initializeId()

        activitySingleShopPageBinding.backButton.setOnClickListener {
            onBackPressed()
        }

        orderProductDatabase = OrderProductAddonsDatabase(this@DealProductsDetails)
        activitySingleShopPageBinding.viewAll.visibility = View.GONE
        activitySingleShopPageBinding.mainLayout.visibility = View.VISIBLE
        FirebaseAnalytics.getInstance(this)
        if (intent.extras != null) {
            // Each path of this chain (link with an id, link without one, no pending link, lookup
            // failure) ends in exactly one loadShopList call, so the list is always loaded once
            // per launch with extras.
            Firebase.dynamicLinks.getDynamicLink(intent).addOnSuccessListener(this) { pendingDynamicLinkData ->
                System.out.print("Success")
                if (pendingDynamicLinkData != null) {
                    val data: Uri? = pendingDynamicLinkData.link
                    Log.d("TAG", "==> $data")
                    // getBooleanQueryParameter only treats "false" and "0" as false, so a numeric
                    // id other than 0 passes; this branch only logs and does not decide which
                    // store loads.
                    if (data != null && data.getBooleanQueryParameter("id", false)) {
                        Log.d("TAG", "==> ${data.getQueryParameter("id")}")
                    }

                    // The link id wins over the saved STORE_ID; toInt() throws
                    // NumberFormatException on a non-numeric id, and that throw happens inside the
                    // success listener, not the failure one.
                    if (data!!.getQueryParameter("id") != null && data.getQueryParameter("id").toString() != "") {
                        loadShopList(data.getQueryParameter("id").toString().toInt())
                    }
                    else {
                        loadShopList(appPreferences!!.getInt("STORE_ID")!!)
                    }
                }
                else {
                    loadShopList(appPreferences!!.getInt("STORE_ID")!!)
                }
            }.addOnFailureListener {
                loadShopList(appPreferences!!.getInt("STORE_ID")!!)
            }.addOnCompleteListener {
                System.out.print("Completed")
            }
        } else if(intent.extras == null) {
            loadShopList(appPreferences!!.getInt("STORE_ID")!!)
        }

        activitySingleShopPageBinding.filter.visibility = View.GONE
        // Both states reload the same saved store; only the status label differs. The filter is
        // hidden two lines above, so the user cannot toggle it unless it is made visible again.
        activitySingleShopPageBinding.filter.setOnCheckedChangeListener { _, _ ->
            if (activitySingleShopPageBinding.filter.isChecked) {
                loadShopList(appPreferences!!.getInt("STORE_ID")!!)
                activitySingleShopPageBinding.statusTxt.text = "Veg"
            } else {
                loadShopList(appPreferences!!.getInt("STORE_ID")!!)
                activitySingleShopPageBinding.statusTxt.text = "Non-Veg/Veg"
            }
        }

        activitySingleShopPageBinding.statusTxt.visibility = View.GONE
        activitySingleShopPageBinding.viewAll.visibility = View.GONE
        activitySingleShopPageBinding.restaurantFollows.setOnClickListener {
            startActivity(Intent(this, AppDetails::class.java).putExtra("App_Content", "policy"))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        activitySingleShopPageBinding.viewAll.setOnClickListener {
            startActivity(Intent(this, AllComboProductDetails::class.java))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        activitySingleShopPageBinding.changeHomeButton.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        activitySingleShopPageBinding.viewCartIcon.setOnClickListener {
            if(ApiUtils.hasNetwork(this)) {
                val cartProductList = orderProductDatabase!!.allCartList()
                // The cart's first row sets STORE_ID and SERVICE_ID before checkout opens, so the
                // cart screen follows the store of the saved items, not the store shown here. With
                // an empty cart or no network the tap does nothing.
                if (cartProductList.isNotEmpty() && cartProductList.size != 0) {
                    appPreferences!!.setInt("STORE_ID", cartProductList[0].restaurantId!!.toInt())
                    appPreferences!!.setInt("SERVICE_ID", cartProductList[0].serviceId!!.toInt())
                    startActivity(Intent(this, CartListActivity::class.java).putExtra("activity", "AllProductActivity"))
                    // finish() takes this screen off the back stack, so going back from the cart
                    // skips it.
                    finish()
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }
        }
    }

    /**
     * Debounce: returns true if under 1000 ms have passed since the last accepted call. A blocked
     * call does not reset the timestamp, so the window counts from the last accepted tap.
     * elapsedRealtime keeps counting through deep sleep and is not moved by clock changes.
     */
    fun isOpenRecently(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

  /*
    * Shows the cart bar with the item count and the total price of the cart
    */

  @SuppressLint("SetTextI18n")
  fun getOrderStatus() {
    val listItem = OrderProductAddonsDatabase(this).allCartList()
    if (listItem.isNotEmpty()) {
      activitySingleShopPageBinding.viewCartDialog.visibility = View.VISIBLE
      var noofItems = 0
      var recipe_price = 0.0f
      if (listItem.isNotEmpty()) {
        for (y in listItem.indices) {
          if (listItem[y].noQuantity != "" && listItem[y].recipePrice != 0.0f) {
            // Each cart line adds its own price times its quantity to the running total; a line
            // counts toward neither the item count nor the total when its quantity is blank or its
            // recipe price is zero.
            recipe_price += if (listItem[y].addonAmount != "") {
              val addonprice = listItem[y].addonAmount.toString()
              val addonpricewithoutVatString: String = listItem[y].addonAmountWithoutVAT.toString()
              try {
                // Add-on prices are stored as one comma-separated string; every piece must parse
                // as a float, or the whole line falls to the catch below and adds 0 to the total.
                val myList: List<String> = addonprice.split(",")

                var addonPrice_total = 0.0f
                if (myList.isNotEmpty()) {
                  for (i in myList.indices) {
                    addonPrice_total += myList[i].toFloat()
                  }
                }

                // The without-VAT sum is built and parsed here but never enters the displayed
                // total; a piece that fails to parse still zeroes the whole line.
                val addonpricewithoutVatList: List<String> =
                  addonpricewithoutVatString.split(",")
                var addonPricewithoutVat_total = 0.0f
                if (addonpricewithoutVatList.isNotEmpty()) {
                  for (i in addonpricewithoutVatList.indices) {
                    addonPricewithoutVat_total += addonpricewithoutVatList[i].toFloat()
                  }
                }
                if (listItem[y].beveragesAmount != "") {
                  val beveragesprice = listItem[y].beveragesAmount.toString()
                  val beveragespricewithoutVatString: String =
                    listItem[y].beveragesAmountWithoutVAT.toString()
                  try {

                    val beveragespriceList: List<String> =
                      beveragesprice.split(",")
                    var beveragespriceTotal = 0.0f
                    if (beveragespriceList.isNotEmpty()) {
                      for (i in beveragespriceList.indices) {
                        beveragespriceTotal += beveragespriceList[i].toFloat()
                      }
                    }

                    val beveragespricewithoutVatList: List<String> =
                      beveragespricewithoutVatString.split(",")
                    var beveragespricewithoutVatTotal = 0.0f
                    if (beveragespricewithoutVatList.isNotEmpty()) {
                      for (i in beveragespricewithoutVatList.indices) {
                        beveragespricewithoutVatTotal += beveragespricewithoutVatList[i].toFloat()
                      }
                    }

                    // The count is raised before the price expression is built, so if the
                    // multiplication's own quantity parse throws afterwards, the items stay
                    // counted while the line adds 0.
                    noofItems += listItem[y].noQuantity!!.toInt()
                    (listItem[y].recipePrice!! + addonPrice_total + beveragespriceTotal).toFloat() * listItem[y].noQuantity!!.toInt()
                  } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    0.0f
                  }
                } else {
                  noofItems += listItem[y].noQuantity!!.toInt()
                  (listItem[y].recipePrice!! + addonPrice_total).toFloat() * listItem[y].noQuantity!!.toInt()
                }
              } catch (e3: java.lang.Exception) {
                e3.printStackTrace()
                0.0f
              }
            } else if (listItem[y].beveragesAmount != "") {

              val beveragesprice = listItem[y].beveragesAmount.toString()
              val beveragespricewithoutVatString: String =
                listItem[y].beveragesAmountWithoutVAT.toString()
              try {

                val beveragespriceList: List<String> =
                  beveragesprice.split(",")
                var beveragespriceTotal = 0.0f
                if (beveragespriceList.isNotEmpty()) {
                  for (i in beveragespriceList.indices) {
                    beveragespriceTotal += beveragespriceList[i].toFloat()
                  }
                }

                val beveragespricewithoutVatList: List<String> =
                  beveragespricewithoutVatString.split(",")
                var beveragespricewithoutVatTotal = 0.0f
                if (beveragespricewithoutVatList.isNotEmpty()) {
                  for (i in beveragespricewithoutVatList.indices) {
                    beveragespricewithoutVatTotal += beveragespricewithoutVatList[i].toFloat()
                  }
                }

                // Same parse-then-count order as above, for lines with beverages but no add-ons.
                noofItems += listItem[y].noQuantity!!.toInt()
                (listItem[y].recipePrice!! + beveragespriceTotal).toFloat() * listItem[y].noQuantity!!.toInt()
              } catch (e: java.lang.Exception) {
                e.printStackTrace()
                0.0f
              }
            } else {
              // No try here, so a non-numeric quantity on a plain line throws out of the whole
              // method.
              noofItems += listItem[y].noQuantity!!.toInt()
              listItem[y].recipePrice!!.toFloat() * listItem[y].noQuantity!!.toInt()
            }
          }
        }
      }

      // Only exactly one item takes the singular word; zero takes the plural.
      if (noofItems == 1) {
        activitySingleShopPageBinding.noOfItems.text =
          "$noofItems ${getString(R.string.item_word)}"
      } else {
        activitySingleShopPageBinding.noOfItems.text =
          "$noofItems ${getString(R.string.items_word)}"
      }
      // Rounds to two decimals for display: 33.456 becomes 3345.6, rounds to 3346, then shows as
      // 33.46.
      activitySingleShopPageBinding.recipePrice.text =
        "${(Math.round(recipe_price * 100) / 100.0).toFloat()}"
    } else {
      // An empty cart hides the bar entirely rather than showing zero items.
      activitySingleShopPageBinding.viewCartDialog.visibility = View.GONE
    }
  }

  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {
    // The slide animation is set after finish() so it applies to this activity's exit.
    finish()
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
  }

  // Coupon Adapter
  private fun getCouponList(couponCode: List<Coupon>) {
    // Only a non-empty list gets a layout manager and an adapter; an empty list hides the whole
    // coupon section instead.
    if (couponCode.isNotEmpty()) {
      activitySingleShopPageBinding.couponRecyclerview.layoutManager = LinearLayoutManager(
        this,
        LinearLayoutManager.HORIZONTAL,
        false
      )
      val adapter = ResCouponOfferAdapter(this, couponCode)
      activitySingleShopPageBinding.couponRecyclerview.adapter = adapter
      // Nested scrolling is turned off so this horizontal list does not claim the scroll gestures
      // of the page around it.
      activitySingleShopPageBinding.couponRecyclerview.isNestedScrollingEnabled = false
      ApiUtils.loadAnimation(activitySingleShopPageBinding.couponRecyclerview)
    } else {
      activitySingleShopPageBinding.couponLayout.visibility = View.GONE
    }
  }

    private fun loadCombo(hotel_id: Int) {
        activitySingleShopPageBinding.comboLayout.visibility = View.VISIBLE
        val dealOfTheDayProductViewModel =
            ViewModelProviders.of(this)[GetDealOfTheDayProductViewModel::class.java]
        dealOfTheDayProductViewModel.init()
        // The token is read with toString, so a missing token is sent as "null".
        dealOfTheDayProductViewModel.getDealOfTheDayProduct(
            this,
            hotel_id,
            appPreferences!!.getStr("USERTOKEN").toString(),
            appPreferences!!
        )
        // Each call to loadCombo adds another observer on the same LiveData, so repeated loads
        // bind the list more than once.
        dealOfTheDayProductViewModel.getDealOfTheDayProductLiveData()!!.observe(this, Observer { dealOfTheDayAllProductsModel ->
            if (dealOfTheDayAllProductsModel != null) {
                hideShimmer()
                val products =
                    dealOfTheDayAllProductsModel.allProductsArrayList!!
                val tempArrayList = ArrayList<AllProducts>()
                // keep only enabled products that are active
                for (i in products.indices) {
                    // A product is kept only when productDisable reads as 0 and productStatus is
                    // exactly 1; a null in either drops it.
                    if (products[i].productDisable != null) {
                        // toInt throws if productDisable is not a number.
                        if (products[i].productDisable!!.toInt()== 0) {
                            if (products[i].productStatus != null && products[i].productStatus == 1) {
                                tempArrayList.add(products[i])
                            }
                        }
                    }
                }
                // An empty filtered list is treated like a failed load and shows the no-service
                // view.
                if (tempArrayList.isNotEmpty()) {
                    hideShimmer()
                    activitySingleShopPageBinding.noServiceLayout.visibility = View.GONE
                    activitySingleShopPageBinding.comboRecyclerview.layoutManager =
                        LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                    val comboAdapter =
                        ServiceProductsAdapter(this, tempArrayList)
                    activitySingleShopPageBinding.comboRecyclerview.adapter =
                        AlphaInAnimationAdapter(comboAdapter).apply {
                            setDuration(1000)
                            setInterpolator(OvershootInterpolator())
                            // Every bind animates, not only the first appearance of each row.
                            setFirstOnly(false)
                        }
                    // Nested scrolling is off so the list scrolls with its parent layout.
                    activitySingleShopPageBinding.comboRecyclerview.isNestedScrollingEnabled =
                        false
                    ApiUtils.loadAnimation(activitySingleShopPageBinding.comboRecyclerview)
                } else {
                    hideShimmer()
                    activitySingleShopPageBinding.noServiceLayout.visibility = View.VISIBLE
                    activitySingleShopPageBinding.comboLayout.visibility = View.GONE
                }
            } else {
                hideShimmer()
                activitySingleShopPageBinding.noServiceLayout.visibility = View.VISIBLE
                activitySingleShopPageBinding.comboLayout.visibility = View.GONE
            }
        })
    }

    fun showShimmer() {
        (findViewById<View>(R.id.loading_screen) as LinearLayout).visibility = View.VISIBLE
    }

    fun hideShimmer() {
        (findViewById<View>(R.id.loading_screen) as LinearLayout).visibility = View.GONE
    }

    /**
     * Returns "" for null or empty input; otherwise only the first character is upper-cased.
     */
    private fun capitalize(str: String?): String {
        // check if null or empty string
        if (str == null || str.isEmpty()) return ""

        // check if first character is uppercase
        val firstChar = str[0]

        // if its uppercase return string as it is
        return if (Character.isUpperCase(firstChar)) {
            str
        } else {
            // Convert first character to upper case
            firstChar.uppercaseChar() + str.substring(1)
        }
    }

    fun loadShopList(hotel_id: Int) {
        // Without a network the dialog waits and loads once its callback fires.
        if (ApiUtils.hasNetwork(this)) {
            loadServices(hotel_id)
        } else {
            NoInternetDialogSignal.Builder(this, lifecycle).apply {
                dialogProperties.apply {
                    connectionCallback = object : ConnectionCallback {
                        // The load runs on every callback whatever the flag says, so it also runs
                        // when the connection is still down.
                        override fun hasActiveConnection(hasActiveConnection: Boolean) {
                            // The callback may arrive off the main thread, and loadServices
                            // touches views.
                            runOnUiThread { loadServices(hotel_id) }
                        }
                    }
                    // The dialog cannot be dismissed, so the user waits for a connection.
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

    // Binds each deal product row: name, prices, cart state and image
    /**
     * Adapter for product rows; each bound item can open a dialog whose button calls
     * addToBagClicked to add that product to the cart.
     */
    /**
     * Adapter for the product list of this screen. Each row's number picker drives
     * onBindViewHolderAction, which adds, updates, repeats or removes the row's product in the
     * local cart.
     */
    inner class ServiceProductsAdapter(
        private val cont: Context, val allProductsArrayList: ArrayList<AllProducts>
    ) : RecyclerView.Adapter<ServiceProductsAdapter.ViewHolder>() {
        private var allProducts: AllProducts? = null
        /**
         * This is separate from the activity's field of the same name. The click flow
         * force-unwraps this copy, so it has to be assigned before any row is tapped.
         */
        /**
         * Separate from the activity's fields of the same name; every branch that touches the cart
         * or preferences dereferences these with !!, so they must be assigned before
         * addToBagClicked runs.
         */
        /**
         * Same name as the activity's field, so it hides it. Every unqualified appPreferences
         * inside this adapter resolves to this property, not the activity's.
         */
        var appPreferences: AppPreferences? = null
        /**
         * The adapter's cart database is the one used by the click flow. It is force-unwrapped
         * there, so it must be set before any click.
         */
        /**
         * Hides the activity's orderProductDatabase in the same way. All cart reads and writes in
         * this adapter go through this property.
         */
        var orderProductDatabase: OrderProductAddonsDatabase? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_product, parent, false)
            return ViewHolder(view)
        }

        /**
         * Runs for every bind. It opens a fresh preferences object and cart database each time, so
         * each row reads the current cart. Any cart change made elsewhere shows on the next bind.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            appPreferences = AppPreferences(cont)
            orderProductDatabase = OrderProductAddonsDatabase(cont)

            if (allProductsArrayList[position].productName != null && allProductsArrayList[position].productName != "") {
                holder.productName.text = "" + allProductsArrayList[position].productName!!
                    .capitalize()
                holder.productName.isSelected = true
            }
            if (allProductsArrayList[position].productDescription != null && allProductsArrayList[position].productDescription != "") {
                holder.productHotel.visibility = View.VISIBLE
                holder.productHotel.text = "" + allProductsArrayList[position].productDescription!!
                    .capitalize()
            } else {
                holder.productHotel.visibility = View.GONE
            }

            holder.bestSellerLayout.visibility = View.GONE

            if (allProductsArrayList[position].productType != null) {
                when (allProductsArrayList[position].productType) {
                    0 -> holder.vegNonVeg.setImageResource(R.drawable.nonveg)
                    1 -> holder.vegNonVeg.setImageResource(R.drawable.veg)
                }
            }
            // Quantities are only read from the cart when it has at least one item. With an empty
            // cart, the picker and bag keep whatever state this recycled holder already had.
            if (!orderProductDatabase!!.allCartList().isEmpty()) {
                if (allProductsArrayList[position].priceVariation != null && allProductsArrayList[position].priceVariation!!.isNotEmpty()) {
                    // recipePresent returns 0 when this product and shop have no cart line under
                    // billing id "0". Any other result means the product is in the bag, so the
                    // picker replaces the add button.
                    if (orderProductDatabase!!.recipePresent(
                            allProductsArrayList[position].productId!!.toString(),
                            allProductsArrayList[position].shopId!!.toString(),
                            "0"
                        ) != 0
                    ) {
                        holder.addToBag.visibility = View.GONE
                        val arrayList: ArrayList<OrderProducts> =
                            orderProductDatabase!!.cartProduct(
                                allProductsArrayList[position].productId!!.toString(), "0"
                            )!!
                        // total quantity of this product already in the cart
                        var total = 0
                        // The product can sit in the cart as several lines, for example one per
                        // addon mix, so their quantities are summed. Lines with 2 and 3 give a
                        // picker value of 5. Each noQuantity must be a numeric string, or parseInt
                        // throws.
                        for (i in 0 until arrayList.size) {
                            val addQty: Int = Integer.parseInt(arrayList[i].noQuantity!!)
                            total += addQty
                        }
                        holder.numberPicker.value = total
                        holder.numberPicker.visibility = View.VISIBLE
                    } else {
                        holder.numberPicker.visibility = View.GONE
                        holder.addToBag.visibility = View.VISIBLE
                    }
                }
            }
            // This dereferences priceVariation without the null check used above, so every product
            // must arrive with a list, even an empty one. Only the first variation drives the
            // prices shown.
            if (allProductsArrayList[position].priceVariation!!.isNotEmpty()) {
                if (allProductsArrayList[position].priceVariation!![0].productPrice != null) {
                    // A price of 0 leaves the previous text in place instead of clearing it.
                    if (allProductsArrayList[position].priceVariation!![0].productPrice != 0.0f) {
                        holder.productAmount.text =
                            "" + allProductsArrayList[position].priceVariation!![0].productPrice!!
                    }
                }
                if (allProductsArrayList[position].priceVariation!![0].demoProductPrice != null) {
                    if (allProductsArrayList[position].priceVariation!![0].demoProductPrice != 0.0f) {
                        // The demo price is the struck-through original price. It is shown only
                        // when positive. Zero or null hides both the amount and its symbol, so a
                        // recycled row never keeps an old strike price.
                        if (allProductsArrayList[position].priceVariation!![0].demoProductPrice!! > 0) {
                            holder.demoAmountSymbol.visibility = View.VISIBLE
                            holder.demoProductAmount.visibility = View.VISIBLE
                            holder.demoProductAmount.text =
                                "" + allProductsArrayList[position].priceVariation!![0].demoProductPrice!!

                            // The flags are OR-ed onto the existing ones, so the strike-through
                            // stays set on the view across rebinds.
                            holder.demoProductAmount.paintFlags =
                                holder.demoProductAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            holder.demoAmountSymbol.paintFlags =
                                holder.demoAmountSymbol.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        } else if (allProductsArrayList[position].priceVariation!![0].demoProductPrice == 0f) {
                            holder.demoAmountSymbol.visibility = View.GONE
                            holder.demoProductAmount.visibility = View.GONE
                        }
                    } else {
                        holder.demoAmountSymbol.visibility = View.GONE
                        holder.demoProductAmount.visibility = View.GONE
                    }
                } else {
                    holder.demoAmountSymbol.visibility = View.GONE
                    holder.demoProductAmount.visibility = View.GONE
                }
            }
            // The add button logic lives in onAddToBagClick, as the number picker's lives
            // in onBindViewHolderAction.
            holder.addToBag.setOnClickListener {
                onAddToBagClick(this@DealProductsDetails, this, position, holder, it)
            }

            // Fires after the picker has already changed. value is the new total. action says
            // whether the user stepped up or down.
            holder.numberPicker.setValueChangedListener { value, action ->
                onBindViewHolderAction(this@DealProductsDetails, this, position, holder, value, action)
            }

            // Status 1 is an available product and 0 an unavailable one. Any other value skips
            // this block, so visibility and image keep the recycled state.
            when (allProductsArrayList[position].productStatus) {
                1 -> {
                    // An open shop (1) shows the buy controls. A closed shop (0) keeps their space
                    // with INVISIBLE and shows the closed banner. Any other status changes
                    // neither.
                    when (shopStatus) {
                        1 -> {
                            holder.actionContainer.visibility = View.VISIBLE
                            holder.closed_layout1.visibility = View.GONE

                        }
                        0 -> {
                            holder.actionContainer.visibility = View.INVISIBLE
                            holder.closed_layout1.visibility = View.VISIBLE
                        }
                    }

                    // A product is marked customizable when it has more than one variation, or one
                    // variation plus any addons or beverages. A null list counts as none.
                    if (allProductsArrayList[position].priceVariation!!.size > 1) {
                        holder.customizable.visibility = View.VISIBLE
                    } else if (allProductsArrayList[position].priceVariation!!.size == 1) {
                        if (!allProductsArrayList[position].addonContent.isNullOrEmpty()) {
                            holder.customizable.visibility = View.VISIBLE
                        } else if (!allProductsArrayList[position].beverageContent.isNullOrEmpty()) {
                            holder.customizable.visibility = View.VISIBLE
                        } else {
                            holder.customizable.visibility = View.INVISIBLE
                        }
                    }

                    // An empty or null image URL falls back to the loading drawable, so there is
                    // no request for a blank path.
                    if (allProductsArrayList[position].productImage != null && allProductsArrayList[position].productImage != "") {
                        holder.productImg.visibility = View.VISIBLE
                        // A failed download is retried once by ServiceProductsAdapterImageCallback.
                        try {
                            Picasso.get().load(allProductsArrayList[position].productImage)
                                .placeholder(R.drawable.banner_loading)
                                .error(R.drawable.banner_loading)
                                .resize(540, 540)
                                .into(holder.productImg!!, ServiceProductsAdapterImageCallback(this, position, holder))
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
                        holder.productImg.setImageResource(R.drawable.banner_loading)
                    }
                    // Available products never show the unavailability message. The view is reset
                    // here because holders are reused.
                    holder.product_message!!.visibility = View.GONE
                }
                0 -> {
                    // Unavailable products always hide the buy controls, whatever the shop status,
                    // and show the message sent with the product.
                    holder.actionContainer.visibility = View.INVISIBLE
                    holder.closed_layout1.visibility = View.VISIBLE
                    if (allProductsArrayList[position].productImage != null && allProductsArrayList[position].productImage != "") {
                        holder.productImg.visibility = View.VISIBLE
                        try {
                            Picasso.get().load(allProductsArrayList[position].productImage)
                                .placeholder(R.drawable.banner_loading)
                                .error(R.drawable.banner_loading)
                                .resize(540, 540)
                                .into(holder.productImg!!, ServiceProductsAdapterFallbackImageCallback(this, position, holder))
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
                        holder.productImg.setImageResource(R.drawable.banner_loading)
                    }
                    holder.product_message!!.text = allProductsArrayList[position].productMessage
                    holder.product_message!!.visibility = View.VISIBLE
                }
            }

        }

        override fun getItemCount(): Int {
            return allProductsArrayList.size
        }

        private fun onAddToBagClick(
            activity: DealProductsDetails, adapter: ServiceProductsAdapter, position: Int, holder: ViewHolder, view: View
        ) {
            // A click shortly after the previous one is ignored, so a double tap cannot add the
            // same product twice or stack dialogs.
            if (activity.isOpenRecently()) {
                return
            }
            // Products can only be added while the shop is open (status 1)
            if (activity.shopStatus != null && activity.shopStatus == 1) {
                // A null comboStatus counts as a plain product. Only the value 1 routes to the
                // combo dialog in the outer else branch.
                if (adapter.allProductsArrayList[position].comboStatus == null || adapter.allProductsArrayList[position].comboStatus != 1) {
                    // productStatus is forced non-null and compared as a double, so a value such
                    // as 1 or 1.0 both pass. Any other value shows the product's own message
                    // instead of adding it.
                    if (adapter.allProductsArrayList[position].productStatus!!.toDouble() == 1.0) {

                        // A non-null, non-empty add-on list always goes to the add-on picker. A
                        // null list falls through to the beverage checks below. An empty list goes
                        // straight to the cart flow.
                        if (adapter.allProductsArrayList[position].addonContent != null && adapter.allProductsArrayList[position].addonContent!!.size != 0) {
                            activity.LoadAddonsProducts(adapter.allProductsArrayList[position],holder.numberPicker,holder.addToBag)
                        } else if (adapter.allProductsArrayList[position].addonContent != null && adapter.allProductsArrayList[position].addonContent!!.size == 0) {
                            val allProducts = adapter.allProductsArrayList[position]
                            // An empty cart skips the shop check entirely and adds the product
                            // directly; the other-shop prompt only appears when some item is
                            // already in the cart.
                            if (!adapter.orderProductDatabase!!.allCartList().isEmpty()) {
                                // shopPresent returning 0 means no cart row matches this product's
                                // shopId, so the cart holds another shop's items. Any non-zero
                                // count lets the product join the current cart. shopId is forced
                                // non-null here and a null id throws.
                                if (adapter.orderProductDatabase!!.shopPresent(allProducts.shopId!!.toString(), "0") != 0) {
                                    activity.addProductWithoutAddons(allProducts,holder.numberPicker,holder.addToBag)

                                } else {
                                    // The cart holds another shop's products: ask before clearing it
                                    val dialog = Dialog(adapter.cont)
                                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                    dialog.setContentView(R.layout.dialog_ques_screen)
                                    dialog.window!!.setLayout(
                                        WindowManager.LayoutParams.MATCH_PARENT,
                                        WindowManager.LayoutParams.WRAP_CONTENT
                                    )
                                    dialog.setCancelable(false)
                                    val no = dialog.findViewById<AppCompatTextView>(R.id.no_btn)
                                    val yes = dialog.findViewById<AppCompatTextView>(R.id.yes_btn)
                                    val question1 = dialog.findViewById<AppCompatTextView>(R.id.question1)
                                    question1.text =
                                        "Do you want to add the other shop products in your cart?"
                                    yes.text = "Proceed"
                                    no.text = "Cancel"
                                    // Cancel leaves the cart untouched and puts the row back to
                                    // its Add button, hiding the quantity picker.
                                    no.setOnClickListener { v: View? ->
                                        if (dialog.isShowing) {
                                            dialog.dismiss()
                                        }
                                        holder.numberPicker.visibility = View.GONE
                                        holder.addToBag.visibility = View.VISIBLE
                                    }
                                    // Order matters here: the cart is emptied before the product
                                    // is added, otherwise the new item would be wiped together
                                    // with the old shop's items.
                                    yes.setOnClickListener { view ->
                                        adapter.orderProductDatabase!!.deleteAll()
                                        // The tip and the coupon state below belong to the cart
                                        // being discarded, so they are reset to zero or empty. The
                                        // coupon keys are cleared only after the add call returns.
                                        adapter.appPreferences!!.setFloat("TIP_CHARGES", 0f)
                                        if (dialog.isShowing) {
                                            dialog.dismiss()
                                        }

                                        activity.addProductWithoutAddons(allProducts,holder.numberPicker,holder.addToBag)

                                        adapter.appPreferences!!.setFloat(
                                            "Coupon_Applied", 0f
                                        )
                                        adapter.appPreferences!!.setInt(
                                            "SELECT_COUPON_ID", 0
                                        )
                                        adapter.appPreferences!!.setStr("SELECT_OFFERS", "")
                                        adapter.appPreferences!!.setStr("SELECT_COUPON", "")


                                    }
                                    // Showing can fail if the activity's window token is already
                                    // gone. The failure is only logged, so the click silently does
                                    // nothing.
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
                                activity.addProductWithoutAddons(allProducts,holder.numberPicker,holder.addToBag)
                            }
                        } else if (adapter.allProductsArrayList[position].beverageContent != null && adapter.allProductsArrayList[position].beverageContent!!.size != 0) {

                            activity.LoadAddonsProducts(adapter.allProductsArrayList[position],holder.numberPicker,holder.addToBag)

                        } else if (adapter.allProductsArrayList[position].beverageContent != null && adapter.allProductsArrayList[position].beverageContent!!.size == 0) {
                            val allProducts = adapter.allProductsArrayList[position]
                            // Same one-shop cart rule as the add-on branch above: an empty cart
                            // adds directly and a foreign shop's cart needs confirmation.
                            if (!adapter.orderProductDatabase!!.allCartList().isEmpty()) {
                                if (adapter.orderProductDatabase!!.shopPresent(allProducts.shopId!!.toString(), "0") != 0) {
                                    activity.addProductWithoutAddons(allProducts,holder.numberPicker,holder.addToBag)
                                } else {
                                    val dialog = Dialog(adapter.cont)
                                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                    dialog.setContentView(R.layout.dialog_ques_screen)
                                    dialog.window!!.setLayout(
                                        WindowManager.LayoutParams.MATCH_PARENT,
                                        WindowManager.LayoutParams.WRAP_CONTENT
                                    )
                                    dialog.setCancelable(false)
                                    val no = dialog.findViewById<AppCompatTextView>(R.id.no_btn)
                                    val yes = dialog.findViewById<AppCompatTextView>(R.id.yes_btn)
                                    val question1 = dialog.findViewById<AppCompatTextView>(R.id.question1)
                                    question1.text =
                                        "Do you want to add the other shop products in your cart?"
                                    yes.text = "Proceed"
                                    no.text = "Cancel"
                                    no.setOnClickListener { v: View? ->
                                        if (dialog.isShowing) {
                                            dialog.dismiss()
                                        }
                                        holder.numberPicker.visibility = View.GONE
                                        holder.addToBag.visibility = View.VISIBLE
                                    }
                                    // Same clear-then-add order and coupon reset as the add-on
                                    // branch.
                                    yes.setOnClickListener { view ->
                                        adapter.orderProductDatabase!!.deleteAll()
                                        adapter.appPreferences!!.setFloat("TIP_CHARGES", 0f)
                                        if (dialog.isShowing) {
                                            dialog.dismiss()
                                        }

                                        activity.addProductWithoutAddons(allProducts,holder.numberPicker,holder.addToBag)

                                        adapter.appPreferences!!.setFloat(
                                            "Coupon_Applied", 0f
                                        )
                                        adapter.appPreferences!!.setInt(
                                            "SELECT_COUPON_ID", 0
                                        )
                                        adapter.appPreferences!!.setStr("SELECT_OFFERS", "")
                                        adapter.appPreferences!!.setStr("SELECT_COUPON", "")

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
                                activity.addProductWithoutAddons(allProducts,holder.numberPicker,holder.addToBag)
                            }
                        }
                    } else {

                        with(activity) {
                            // The string concatenation turns a null productMessage into the text
                            // "null" rather than failing.
                            Toast(activity).showCustomToast(
                                "" + adapter.allProductsArrayList[position].productMessage,
                                activity
                            )
                        }
                    }
                } else {
                    // Combo products first offer the combo list. Choosing "Add to cart" instead
                    // runs the same one-shop cart check as plain products.
                    val dialog = Dialog(activity)
                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                    // dialog_exit_screen is used here so the second question line can be shown for
                    // the longer combo message.
                    dialog.setContentView(R.layout.dialog_exit_screen)
                    dialog.setCancelable(false)
                    dialog.window!!.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT
                    )
                    val btnCancel = dialog.findViewById<AppCompatTextView>(R.id.no_btn)
                    val btnYes = dialog.findViewById<AppCompatTextView>(R.id.yes_btn)
                    val title = dialog.findViewById<AppCompatTextView>(R.id.question1)
                    val messages = dialog.findViewById<AppCompatTextView>(R.id.question2)
                    messages.visibility = View.VISIBLE
                    title.text = "Combo Products Available"
                    btnYes.text = "View List"
                    btnCancel.text = "Add to cart"
                    messages.text =
                        "This product has combo product,Do you want to view the list of combo products?"
                    btnYes.setOnClickListener { v: View? ->
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        // The combo list opens without any product extras, so it does not depend
                        // on which row was tapped.
                        val intent = Intent(activity, AllComboProductDetails::class.java)
                        activity.startActivity(intent)

                        activity.overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                    }
                    // The row position is captured when this handler is created, so the product is
                    // read again from the list at click time.
                    btnCancel.setOnClickListener { view ->
                        val allProducts = adapter.allProductsArrayList[position]
                        if (!adapter.orderProductDatabase!!.allCartList().isEmpty()) {
                            if (adapter.orderProductDatabase!!.shopPresent(allProducts.shopId!!.toString(), "0") != 0) {
                                activity.addProductWithoutAddons(allProducts,holder.numberPicker,holder.addToBag)
                            } else {
                                // A second dialog is opened for the shop conflict while the combo
                                // dialog stays open. This listener never dismisses the combo
                                // dialog.
                                val dialog1 = Dialog(adapter.cont)
                                dialog1.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                dialog1.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                dialog1.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                dialog1.setContentView(R.layout.dialog_ques_screen)
                                dialog1.window!!.setLayout(
                                    WindowManager.LayoutParams.MATCH_PARENT,
                                    WindowManager.LayoutParams.WRAP_CONTENT
                                )
                                dialog1.setCancelable(false)
                                val no = dialog1.findViewById<AppCompatTextView>(R.id.no_btn)
                                val yes = dialog1.findViewById<AppCompatTextView>(R.id.yes_btn)
                                val question1 =
                                    dialog1.findViewById<AppCompatTextView>(R.id.question1)
                                question1.text =
                                    "Do you want to add the other shop products in your cart?"
                                yes.text = "Proceed"
                                no.text = "Cancel"
                                no.setOnClickListener { v: View? ->
                                    if (dialog1.isShowing) {
                                        dialog1.dismiss()
                                    }
                                    holder.numberPicker.visibility = View.GONE
                                    holder.addToBag.visibility = View.VISIBLE
                                }
                                // Clearing the cart comes before adding, for the same reason as in
                                // the plain-product flow.
                                yes.setOnClickListener { view12 ->
                                    adapter.orderProductDatabase!!.deleteAll()
                                    adapter.appPreferences!!.setFloat("TIP_CHARGES", 0f)
                                    if (dialog1.isShowing) {
                                        dialog1.dismiss()
                                    }
                                    activity.addProductWithoutAddons(allProducts,holder.numberPicker,holder.addToBag)

                                    adapter.appPreferences!!.setFloat(
                                        "Coupon_Applied", 0f
                                    )
                                    adapter.appPreferences!!.setInt(
                                        "SELECT_COUPON_ID", 0
                                    )
                                    adapter.appPreferences!!.setStr("SELECT_OFFERS", "")
                                    adapter.appPreferences!!.setStr("SELECT_COUPON", "")
                                }
                                try {
                                    dialog1.show()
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
                            activity.addProductWithoutAddons(allProducts,holder.numberPicker,holder.addToBag)
                        }
                    }

                    // The combo dialog is shown last, after both of its button handlers are
                    // attached.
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
                // When the shop status is not 1 (or null), the shop's service timing text from the
                // page binding is shown instead of adding anything. serviceTiming is forced
                // non-null.
                val toast = Toast(activity)

                with(activity) {
                    toast.showCustomToast(
                        "" + activity.activitySingleShopPageBinding.serviceTiming!!.text,
                        activity
                    )
                }
            }
        }

        // Click handler from the bound item's dialog: closes it, then adds the product
        // (asking first when the cart holds another shop's products) or opens its addons.
        private fun addToBagClicked(dialog1: Dialog, holder: ViewHolder, position: Int) {
            if (dialog1.isShowing) {
                dialog1.dismiss()
            }

            // Only a productStatus of 1 can be added; any other value shows productMessage in a
            // toast instead. A null status throws here.
            if (allProductsArrayList[position].productStatus!! == 1) {
                // addonContent is checked first, so beverageContent is consulted only when
                // addonContent is null. If both are null, nothing happens.
                if (allProductsArrayList[position].addonContent != null) {
                    // An empty addon list means the product goes straight into the cart; a
                    // non-empty one opens the addon picker through LoadAddonsProducts.
                    if (allProductsArrayList[position].addonContent!!.size == 0) {

                        val addToCart: AllProducts = allProductsArrayList[position]

                        // An empty cart accepts any shop's product without asking.
                        if (orderProductDatabase!!.allCartList().isNotEmpty()) {

                            // A nonzero result means the cart already holds this shop's products,
                            // so the item is added directly; zero means the cart belongs to
                            // another shop and the user must agree to clear it first.
                            if (orderProductDatabase!!.shopPresent(
                                    addToCart.shopId!!.toString(),
                                    "0"
                                ) != 0
                            ) {

                                addProductWithoutAddons(addToCart, holder.numberPicker, holder.addToBag)

                            } else {
                                val dialog = Dialog(cont)
                                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                dialog.window!!.attributes.windowAnimations =
                                    R.style.DialogAnimation
                                dialog.setContentView(R.layout.dialog_ques_screen)

                                dialog.window!!.setLayout(
                                    WindowManager.LayoutParams.MATCH_PARENT,
                                    WindowManager.LayoutParams.WRAP_CONTENT
                                )
                                // Not cancelable, so the user has to choose Proceed or Cancel;
                                // back or an outside tap cannot leave the row half-updated.
                                dialog.setCancelable(false)

                                val no_btn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                                val yes_btn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                                val questionText: AppCompatTextView =
                                    dialog.findViewById(R.id.question1)
                                questionText.text =
                                    "Do you want to add the other shop products in your cart?"

                                yes_btn.text = "Proceed"
                                no_btn.text = "Cancel"

                                no_btn.setOnClickListener { v: View? ->
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                    // Puts the row back to its Add button state, since nothing was
                                    // added.
                                    holder.numberPicker.visibility = View.GONE
                                    holder.addToBag.visibility = View.VISIBLE
                                }

                                yes_btn.setOnClickListener { v: View? ->

                                    orderProductDatabase!!.deleteAll()

                                    // The tip belongs to the cleared cart, so it is reset to zero.
                                    appPreferences!!.setFloat("TIP_CHARGES", 0f)

                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }

                                    // The item is added before the coupon and offer keys are
                                    // reset; both must run together so no coupon chosen for the
                                    // old shop's cart stays applied.
                                    addProductWithoutAddons(addToCart, holder.numberPicker, holder.addToBag)
                                    appPreferences!!.setFloat("Coupon_Applied", 0f)
                                    appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                                    appPreferences!!.setStr("SELECT_COUPON", "")
                                    appPreferences!!.setStr("SELECT_OFFERS", "")
                                }


                                // show() is wrapped because the activity may already be finishing,
                                // in which case the window token is gone. Failures are only
                                // printed, so the user then sees no prompt and the cart is
                                // unchanged.
                                try {
                                    dialog.show()
                                } catch (ex: WindowManager.BadTokenException) {
                                    ex.printStackTrace()
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                } catch (ex: RuntimeException) {
                                    ex.printStackTrace()
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }

                            }

                        } else {
                            addProductWithoutAddons(addToCart, holder.numberPicker, holder.addToBag)
                        }

                    } else {
                        LoadAddonsProducts(allProductsArrayList[position], holder.numberPicker, holder.addToBag)
                    }
                } else if (allProductsArrayList[position].beverageContent != null) {
                    // Same flow as the addon branch above, but for products that carry beverage
                    // options instead of addons.
                    if (allProductsArrayList[position].beverageContent!!.size == 0) {

                        val addToCart: AllProducts = allProductsArrayList[position]

                        // Same one-shop rule: an empty cart takes the item directly.
                        if (orderProductDatabase!!.allCartList().isNotEmpty()) {

                            // Zero means the cart holds another shop's products, so the user is
                            // asked before the cart is cleared.
                            if (orderProductDatabase!!.shopPresent(
                                    addToCart.shopId!!.toString(),
                                    "0"
                                ) != 0
                            ) {

                                addProductWithoutAddons(addToCart, holder.numberPicker, holder.addToBag)

                            } else {
                                val dialog = Dialog(cont)
                                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                dialog.window!!.attributes.windowAnimations =
                                    R.style.DialogAnimation
                                dialog.setContentView(R.layout.dialog_ques_screen)

                                dialog.window!!.setLayout(
                                    WindowManager.LayoutParams.MATCH_PARENT,
                                    WindowManager.LayoutParams.WRAP_CONTENT
                                )
                                dialog.setCancelable(false)

                                val no_btn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                                val yes_btn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                                val questionText: AppCompatTextView =
                                    dialog.findViewById(R.id.question1)
                                questionText.text =
                                    "Do you want to add the other shop products in your cart?"

                                yes_btn.text = "Proceed"
                                no_btn.text = "Cancel"

                                no_btn.setOnClickListener { v: View? ->
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                    holder.numberPicker.visibility = View.GONE
                                    holder.addToBag.visibility = View.VISIBLE
                                }

                                yes_btn.setOnClickListener { v: View? ->

                                    orderProductDatabase!!.deleteAll()

                                    appPreferences!!.setFloat("TIP_CHARGES", 0f)

                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                    addProductWithoutAddons(addToCart, holder.numberPicker, holder.addToBag)
                                    appPreferences!!.setFloat("Coupon_Applied", 0f)
                                    appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                                    appPreferences!!.setStr("SELECT_COUPON", "")
                                    appPreferences!!.setStr("SELECT_OFFERS", "")
                                }


                                // Same guarded show() as above; a failure is only printed and the
                                // cart stays as it was.
                                try {
                                    dialog.show()
                                } catch (ex: WindowManager.BadTokenException) {
                                    ex.printStackTrace()
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                } catch (ex: RuntimeException) {
                                    ex.printStackTrace()
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }

                            }

                        } else {
                            addProductWithoutAddons(addToCart, holder.numberPicker, holder.addToBag)
                        }

                    } else {
                        LoadAddonsProducts(allProductsArrayList[position], holder.numberPicker, holder.addToBag)
                    }
                }
            } else {
                // The empty-string prefix turns a null productMessage into the text "null" rather
                // than a crash.
                Toast(this@DealProductsDetails).showCustomToast(
                    "" + allProductsArrayList[position].productMessage,
                    this@DealProductsDetails
                )
            }


        }

        // Reacts to a quantity change of the number picker for the product at the given position.
        private fun onBindViewHolderAction(
            dealDayProductsDetails: DealProductsDetails,
            serviceProductsAdapter: ServiceProductsAdapter,
            position: Int,
            holder: ViewHolder,
            value: Int, action: ActionEnum?,
        ) {
            // Only shopStatus == 1 lets a quantity change through. Every other value, null
            // included, falls to the final else and only shows a toast.
            if (shopStatus == 1) {
                // Cart_Limit is stored as a string and parsed on every change. A missing key fails
                // the !! and non-numeric text throws from toInt, so the preference must hold an
                // integer before any picker is used. Example: limit "5" with value 5 passes; value
                // 6 goes to the clamp branch further down.
                if (appPreferences!!.getStr("Cart_Limit")!!.toInt() >= value) {
                    // Only productStatus 1 may be added. Any other status shows the product's own
                    // message and leaves the cart as it is.
                    if (allProductsArrayList[position].productStatus!! == 1) {
                        // addonContent being non-null picks the add-on path. Only when it is null
                        // is beverageContent checked, so a product with both lists is always
                        // handled as an add-on product.
                        if (allProductsArrayList[position].addonContent != null) {
                            // An empty add-on list means the product has nothing to customize. It
                            // is handled like a plain product: same-shop update or the switch-shop
                            // prompt.
                            if (allProductsArrayList[position].addonContent!!.size == 0) {
                                val product = allProductsArrayList[position]
                                // An empty cart cannot clash with another shop, so the update
                                // happens directly in the else branch without asking.
                                if (orderProductDatabase!!.allCartList()!!.isNotEmpty()) {
                                    // The "0" second argument is passed to every cart lookup and
                                    // update in this method. It must stay the same across calls,
                                    // or the rows written and the rows read will not match.
                                    val shopExitingOrNot = orderProductDatabase!!.shopPresent(
                                        product.shopId!!.toString(),
                                        "0"
                                    )
                                    // A non-zero result means this shop already has rows in the
                                    // cart, so the quantity change applies in place.
                                    if (shopExitingOrNot != 0) {
                                        updateProductWithoutAddons(
                                            product,
                                            holder.numberPicker,
                                            holder.addToBag,
                                            value,
                                            action
                                        )
                                    } else {
                                        // The cart holds products of another shop. The user must
                                        // confirm clearing it before this product can be added.
                                        val dialog: Dialog =
                                            Dialog(serviceProductsAdapter.cont)
                                        // requestFeature must run before setContentView. Android
                                        // rejects feature requests once content has been added, so
                                        // this order must be kept.
                                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                        // A transparent window background lets the layout's own
                                        // shape show instead of the default dialog frame.
                                        dialog.window!!.setBackgroundDrawable(
                                            ColorDrawable(Color.TRANSPARENT)
                                        )
                                        dialog.window!!.attributes!!.windowAnimations =
                                            R.style.DialogAnimation
                                        dialog.setContentView(R.layout.dialog_ques_screen)
                                        // setLayout after setContentView makes the dialog span the
                                        // full screen width while its height follows the content.
                                        dialog.window!!
                                            .setLayout(
                                                WindowManager.LayoutParams.MATCH_PARENT,
                                                WindowManager.LayoutParams.WRAP_CONTENT
                                            )
                                        // With cancel disabled, back and outside taps are ignored.
                                        // The dialog can only close through the two buttons, so
                                        // one of their handlers always sets the row's state.
                                        dialog.setCancelable(false)
                                        // The !! assumes dialog_ques_screen contains these ids. A
                                        // layout without them fails here, before the dialog is
                                        // shown.
                                        val No_btn = dialog.findViewById<AppCompatTextView>(
                                            R.id.no_btn
                                        )!!
                                        val Yes_btn = dialog.findViewById<AppCompatTextView>(
                                            R.id.yes_btn
                                        )!!
                                        val Question1 = dialog.findViewById<AppCompatTextView>(
                                            R.id.question1
                                        )!!
                                        Question1.setText("Do you want to add the other shop products in your cart?")
                                        Yes_btn.setText("Proceed")
                                        No_btn.setText("Cancel")
                                        // Declining leaves the cart untouched and puts the row
                                        // back to its add-to-bag state, dropping the picker change
                                        // that raised the prompt.
                                        No_btn.setOnClickListener(View.OnClickListener {
                                            if (dialog.isShowing) dialog.dismiss()
                                            holder.numberPicker!!.visibility =
                                                View.GONE
                                            holder.addToBag.visibility =
                                                View.VISIBLE
                                        })
                                        // Confirming replaces the whole cart with this product.
                                        Yes_btn.setOnClickListener(View.OnClickListener {
                                            // The cart is wiped first so the row added below is
                                            // not removed with the old shop's items.
                                            orderProductDatabase!!.deleteAll()
                                            // Tip and coupon values belong to the old cart, so
                                            // they are reset to zero or empty along with it.
                                            appPreferences!!.setFloat("TIP_CHARGES", 0.0f)
                                            if (dialog.isShowing) dialog.dismiss()
                                            // Adds a fresh row for this product after the wipe and
                                            // updates the row's picker and add-to-bag views.
                                            addProductWithoutAddons(
                                                product,
                                                holder.numberPicker,
                                                holder.addToBag
                                            )

                                            // The coupon amount, selected coupon id, coupon text
                                            // and offers text are cleared, so no discount from the
                                            // previous shop carries over.
                                            appPreferences!!.setFloat(
                                                "Coupon_Applied", 0.0f
                                            )

                                            appPreferences!!.setInt(
                                                "SELECT_COUPON_ID", 0
                                            )
                                            appPreferences!!.setStr(
                                                "SELECT_COUPON", ""
                                            )
                                            appPreferences!!.setStr(
                                                "SELECT_OFFERS", ""
                                            )

                                        })
                                        // show() can throw if the activity's window is gone, for
                                        // example when the screen closes during the click. The
                                        // exception is only logged, so the prompt is skipped and
                                        // the cart stays unchanged.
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
                                    // Empty cart: no shop conflict is possible, so the product is
                                    // added or updated directly.
                                    updateProductWithoutAddons(
                                        product,
                                        holder.numberPicker,
                                        holder.addToBag,
                                        value,
                                        action
                                    )
                                }
                            } else {
                                // Non-empty add-on list: the product can be customized and may
                                // have several cart rows.
                                val allProducts = allProductsArrayList[position]
                                // This check repeats the one above. For a non-null add-on list it
                                // only fails when the list is empty, and that case was already
                                // taken by the size == 0 branch.
                                if (allProducts.addonContent != null && allProducts.addonContent!!.isNotEmpty()) {
                                    // Exactly one add-on: increments always go through the repeat
                                    // prompt, and decrements change the stored row.
                                    if (allProducts.addonContent!!.size == 1) {
                                        // The picker has already moved when this runs. value is
                                        // the new count, so value - 1 is the count before the tap.
                                        if (action == ActionEnum.INCREMENT) {
                                            // Rolls the picker back to the count before the tap.
                                            // RepeatCartDialog then decides whether the increase
                                            // is kept. Example: 2 shown, + tapped, value 3, picker
                                            // reset to 2, and 3 is handed to the dialog.
                                            holder.numberPicker!!.value = value - 1
                                            RepeatCartDialog(
                                                allProducts,
                                                holder.numberPicker,
                                                holder.addToBag,
                                                value
                                            )
                                        } else if (action == ActionEnum.DECREMENT) {
                                            // Restores the count before the decrement, value + 1,
                                            // so the picker does not show a removal that has not
                                            // been stored yet. Example: 1 shown, - tapped, value
                                            // 0, picker put back to 1 until the row is deleted.
                                            holder.numberPicker!!.value = value + 1
                                            // Reaching zero means the product is removed from the
                                            // cart instead of having its quantity updated.
                                            if (value == 0) {
                                                // With a null or empty priceVariation list nothing
                                                // is removed at zero, and the picker keeps the
                                                // restored count.
                                                if (allProducts.priceVariation != null && allProducts.priceVariation!!
                                                        .isNotEmpty()
                                                ) {
                                                    // A single price variation identifies the cart row
                                                    // by product, shop and that variation's id.
                                                    if (allProducts.priceVariation!!
                                                            .size == 1
                                                    ) {
                                                        // Non-zero means a row for this product and
                                                        // variation exists. Zero means there is nothing to
                                                        // delete, and the views stay as they are.
                                                        val pricePresents =
                                                            orderProductDatabase!!.recipePricePresent(
                                                                allProducts.productId!!.toString(),
                                                                allProducts.shopId!!.toString(),
                                                                allProducts.priceVariation!![0]
                                                                    .productVariationId!!.toString(),
                                                                "0"
                                                            )
                                                        if (pricePresents != 0) {
                                                            // Deletes by product id and variation id only. The
                                                            // shop id is not part of this delete.
                                                            orderProductDatabase!!.deleteRecipePriceSelected(
                                                                allProducts.productId!!
                                                                    .toString(),
                                                                allProducts.priceVariation!![0].productVariationId!!
                                                                    .toString()
                                                            )
                                                            // Refreshes the cart summary after the delete, then
                                                            // puts the row back to its add-to-bag state.
                                                            getOrderStatus()
                                                            holder.numberPicker.visibility =
                                                                View.GONE
                                                            holder.addToBag.visibility =
                                                                View.VISIBLE
                                                        }
                                                    } else {
                                                        // Several price variations: the rows of this product
                                                        // are fetched by product id alone, so they are
                                                        // counted rather than matched to one variation.
                                                        val mainCartList =
                                                            orderProductDatabase!!.cartProduct(
                                                                allProducts.productId!!.toString(),
                                                                "0"
                                                            )
                                                        // An empty result means the product is not in the
                                                        // cart, and nothing changes.
                                                        if (mainCartList!!.isNotEmpty()) {
                                                            // With exactly one row, that row is clearly the one
                                                            // to remove, so it is deleted without asking.
                                                            if (mainCartList.size == 1) {
                                                                orderProductDatabase!!.deleteCart(
                                                                    mainCartList[0].cartId!!
                                                                )
                                                                getOrderStatus()
                                                                holder.numberPicker.visibility =
                                                                    View.GONE
                                                                holder.addToBag.visibility =
                                                                    View.VISIBLE
                                                            } else {
                                                                // Several rows, each a different customization,
                                                                // cannot be told apart from this list row. The user
                                                                // is sent to the cart screen to choose which one to
                                                                // edit.
                                                                val dialog = Dialog(
                                                                    this@DealProductsDetails
                                                                )
                                                                dialog.window!!
                                                                    .requestFeature(Window.FEATURE_NO_TITLE)
                                                                dialog.window!!.attributes!!
                                                                    .windowAnimations =
                                                                    R.style.DialogAnimation
                                                                dialog.window!!
                                                                    .setBackgroundDrawable(
                                                                        ColorDrawable(
                                                                            Color.TRANSPARENT
                                                                        )
                                                                    )
                                                                dialog.setContentView(R.layout.dialog_ques_screen)
                                                                dialog.setCancelable(false)
                                                                dialog.window!!
                                                                    .setLayout(
                                                                        WindowManager.LayoutParams.MATCH_PARENT,
                                                                        WindowManager.LayoutParams.WRAP_CONTENT
                                                                    )
                                                                val No_btn =
                                                                    dialog.findViewById<AppCompatTextView>(
                                                                        R.id.no_btn
                                                                    )!!
                                                                val Yes_btn =
                                                                    dialog.findViewById<AppCompatTextView>(
                                                                        R.id.yes_btn
                                                                    )!!
                                                                val Question1 =
                                                                    dialog.findViewById<AppCompatTextView>(
                                                                        R.id.question1
                                                                    )!!
                                                                val Question2 =
                                                                    dialog.findViewById<AppCompatTextView>(
                                                                        R.id.question2
                                                                    )!!
                                                                // question2 is hidden in the layout unless shown
                                                                // here. This prompt uses both lines, while the
                                                                // switch-shop prompt uses only question1.
                                                                Question2.visibility =
                                                                    View.VISIBLE
                                                                Question2.setText("Multiple customized products added to your cart")
                                                                Question1.setText("Do you want edit this product in cart?")
                                                                Yes_btn.setText("Proceed")
                                                                No_btn.setText("Cancel")
                                                                // Cancel only closes the prompt. The picker keeps
                                                                // the restored count and the cart is not changed.
                                                                No_btn.setOnClickListener(View.OnClickListener {
                                                                    if (dialog.isShowing) dialog.dismiss()
                                                                })
                                                                // Proceed opens the cart list and closes this
                                                                // screen. The "activity" extra names the caller for
                                                                // CartListActivity.
                                                                Yes_btn.setOnClickListener(View.OnClickListener {
                                                                    if (dialog.isShowing) dialog.dismiss()
                                                                    startActivity(
                                                                        Intent(
                                                                            this@DealProductsDetails,
                                                                            CartListActivity::class.java
                                                                        ).putExtra(
                                                                            "activity",
                                                                            "AllProductActivity"
                                                                        )
                                                                    )
                                                                    // finish() takes this screen off the back stack, and
                                                                    // overridePendingTransition(0, 0) right after it
                                                                    // turns off the switch animation.
                                                                    finish()
                                                                    overridePendingTransition(
                                                                        0,
                                                                        0
                                                                    )
                                                                })
                                                                // Same guarded show as above. A failed show is only
                                                                // logged and leaves the cart unchanged.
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
                                                // A decrement that stays above zero updates the
                                                // stored quantity instead of deleting.
                                                val cartLists =
                                                    orderProductDatabase!!.cartProduct(
                                                        allProducts.productId!!.toString(),
                                                        "0"
                                                    )
                                                // Nothing in the cart for this product means there
                                                // is no row to update, and the picker keeps the
                                                // restored count.
                                                if (cartLists!!.isNotEmpty()) {
                                                    // Only one row can be updated from the list. With
                                                    // several customizations the cart screen prompt
                                                    // below is used instead.
                                                    if (cartLists.size == 1) {
                                                        // Writes the new count, value, to the single row for
                                                        // this product.
                                                        orderProductDatabase!!.updateCart(
                                                            value.toString(),
                                                            cartLists[0].cartId!!,
                                                            "0"
                                                        )
                                                        // The rows are read back after the write so the
                                                        // picker shows what is stored, not the tapped value.
                                                        val finalList =
                                                            orderProductDatabase!!.cartProduct(
                                                                allProducts.productId!!.toString(),
                                                                "0"
                                                            )
                                                        // Adds up the quantities of all rows for this
                                                        // product. noQuantity is a string, so a null or
                                                        // non-numeric value stops the loop with an
                                                        // exception. Example: stored rows "2" and "3" show
                                                        // 5.
                                                        var quantity = 0
                                                        for (i in finalList!!.indices) {
                                                            quantity += finalList[i].noQuantity!!.toInt()
                                                        }
                                                        // Replaces the restored count set above with the
                                                        // stored total.
                                                        holder.numberPicker!!.value = quantity
                                                        // Refreshes the cart summary, then keeps the picker
                                                        // visible, since the product is still in the cart.
                                                        getOrderStatus()
                                                        holder.numberPicker.visibility =
                                                            View.VISIBLE
                                                        holder.addToBag.visibility = View.GONE
                                                    } else {
                                                        // Several customized rows: the decrement is not
                                                        // applied here, and the user is offered the cart
                                                        // screen instead.
                                                        val dialog = Dialog(this@DealProductsDetails)
                                                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                        dialog.window!!.setBackgroundDrawable(
                                                            ColorDrawable(Color.TRANSPARENT)
                                                        )
                                                        dialog.window!!.attributes!!.windowAnimations =
                                                            R.style.DialogAnimation
                                                        dialog.setContentView(R.layout.dialog_ques_screen)
                                                        dialog.setCancelable(false)
                                                        dialog.window!!.setLayout(
                                                            WindowManager.LayoutParams.MATCH_PARENT,
                                                            WindowManager.LayoutParams.WRAP_CONTENT
                                                        )
                                                        val No_btn =
                                                            dialog.findViewById<AppCompatTextView>(
                                                                R.id.no_btn
                                                            )!!
                                                        val Yes_btn =
                                                            dialog.findViewById<AppCompatTextView>(
                                                                R.id.yes_btn
                                                            )!!
                                                        val Question1 =
                                                            dialog.findViewById<AppCompatTextView>(
                                                                R.id.question1
                                                            )!!
                                                        val Question2 =
                                                            dialog.findViewById<AppCompatTextView>(
                                                                R.id.question2
                                                            )!!
                                                        Question2.visibility = View.VISIBLE
                                                        Question2.setText("Multiple customized products added to your cart")
                                                        Question1.setText("Do you want edit this product in cart?")
                                                        Yes_btn.setText("Proceed")
                                                        No_btn.setText("Cancel")
                                                        No_btn.setOnClickListener(View.OnClickListener {
                                                            if (dialog.isShowing) dialog.dismiss()
                                                        })
                                                        Yes_btn.setOnClickListener(View.OnClickListener {
                                                            if (dialog.isShowing) dialog.dismiss()
                                                            startActivity(
                                                                Intent(
                                                                    this@DealProductsDetails,
                                                                    CartListActivity::class.java
                                                                ).putExtra(
                                                                    "activity",
                                                                    "AllProductActivity"
                                                                )
                                                            )
                                                            finish()
                                                            overridePendingTransition(0, 0)
                                                        })
                                                        // Guarded show as before. If it fails, nothing
                                                        // happens, so the picker keeps the restored count.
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
                                        // More than one add-on: the cart is checked for whether
                                        // this product was stored with add-ons ("1") or without
                                        // ("0"). Any other value changes nothing.
                                        val recipeAddonsStatus =
                                            orderProductDatabase!!.getRecipeAddonsPresent(
                                                allProducts.productId!!.toString(),
                                                allProducts.shopId!!.toString(),
                                                "0"
                                            )
                                        // Stored with add-ons: the add-on rows may differ from one
                                        // another, so increments and decrements go through the
                                        // stored row count.
                                        if (recipeAddonsStatus.isAddons.toString() == "1") {
                                            // An increment is rolled back first, as in the single
                                            // add-on branch, and kept only if a branch below
                                            // stores it.
                                            if (action == ActionEnum.INCREMENT) {
                                                // Puts the picker back to the count before the tap.
                                                // Example: value 4 resets it to 3 until an update or
                                                // the repeat prompt confirms the change.
                                                holder.numberPicker!!.value = value - 1
                                                // With a null or empty priceVariation list nothing
                                                // further runs, and the picker stays at the
                                                // rolled-back count.
                                                if (allProducts.priceVariation != null && allProducts.priceVariation!!
                                                        .isNotEmpty()
                                                ) {
                                                    // The single-variation and multi-variation branches
                                                    // below run the same steps. They differ only in
                                                    // which branch of the check reaches them.
                                                    if (allProducts.priceVariation!!
                                                            .size == 1
                                                    ) {
                                                        // Inside the outer else the add-on list has more
                                                        // than one entry, so the size == 1 test below does
                                                        // not hold, and RepeatCartDialog is the branch
                                                        // taken.
                                                        if (allProducts.addonContent != null && allProducts.addonContent!!
                                                                .isNotEmpty()
                                                        ) {
                                                            if (allProducts.addonContent!!
                                                                    .size == 1
                                                            ) {
                                                                // With exactly one cart row for this product, the
                                                                // increment is written straight to it.
                                                                val cartLists =
                                                                    orderProductDatabase!!.cartProduct(
                                                                        allProducts.productId!!.toString(),
                                                                        "0"
                                                                    )
                                                                // The isNotEmpty check adds nothing next to size ==
                                                                // 1. Two or more rows make no change here.
                                                                if (cartLists!!.isNotEmpty() && cartLists.size == 1) {
                                                                    orderProductDatabase!!.updateCart(
                                                                        value.toString(),
                                                                        cartLists[0].cartId!!,
                                                                        "0"
                                                                    )
                                                                    // The stored rows are read back so the picker shows
                                                                    // the stored total rather than the tapped value.
                                                                    val finalList =
                                                                        orderProductDatabase!!.cartProduct(
                                                                            allProducts.productId!!.toString(),
                                                                            "0"
                                                                        )
                                                                    // Sums the quantities of every row for this product.
                                                                    // Example: a single row with "4" shows 4.
                                                                    var quantity = 0
                                                                    for (i in finalList!!.indices) {
                                                                        quantity += finalList[i].noQuantity!!.toInt()
                                                                    }
                                                                    holder.numberPicker!!.value =
                                                                        quantity
                                                                    getOrderStatus()
                                                                    holder.numberPicker.visibility =
                                                                        View.VISIBLE
                                                                    holder.addToBag.visibility =
                                                                        View.GONE
                                                                }
                                                            } else {
                                                                // More than one add-on: the repeat prompt decides
                                                                // between repeating the last customization and
                                                                // choosing a new one, using value as the target
                                                                // count.
                                                                RepeatCartDialog(
                                                                    allProducts,
                                                                    holder.numberPicker,
                                                                    holder.addToBag,
                                                                    value
                                                                )
                                                            }
                                                        }
                                                    } else {
                                                        // Several price variations: the same steps as the
                                                        // single-variation branch above.
                                                        if (allProducts.addonContent != null && allProducts.addonContent!!
                                                                .isNotEmpty()
                                                        ) {
                                                            if (allProducts.addonContent!!
                                                                    .size == 1
                                                            ) {
                                                                // One stored row is updated directly. Otherwise
                                                                // nothing changes at this level.
                                                                val cartLists =
                                                                    orderProductDatabase!!.cartProduct(
                                                                        allProducts.productId!!.toString(),
                                                                        "0"
                                                                    )
                                                                // Two or more rows leave the picker at the
                                                                // rolled-back count.
                                                                if (cartLists!!.isNotEmpty() && cartLists.size == 1) {
                                                                    orderProductDatabase!!.updateCart(
                                                                        value.toString(),
                                                                        cartLists[0].cartId!!,
                                                                        "0"
                                                                    )
                                                                    val finalList =
                                                                        orderProductDatabase!!.cartProduct(
                                                                            allProducts.productId!!.toString(),
                                                                            "0"
                                                                        )
                                                                    // Total across all rows for the product, shown in
                                                                    // the picker.
                                                                    var quantity = 0
                                                                    for (i in finalList!!.indices) {
                                                                        quantity += finalList[i].noQuantity!!.toInt()
                                                                    }
                                                                    holder.numberPicker!!.value =
                                                                        quantity
                                                                    getOrderStatus()
                                                                    holder.numberPicker.visibility =
                                                                        View.VISIBLE
                                                                    holder.addToBag.visibility =
                                                                        View.GONE
                                                                }
                                                            } else {
                                                                // Hands the decision to the repeat prompt with the
                                                                // new target count.
                                                                RepeatCartDialog(
                                                                    allProducts,
                                                                    holder.numberPicker,
                                                                    holder.addToBag,
                                                                    value
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            } else if (action == ActionEnum.DECREMENT) {
                                                // Restores the count before the decrement until a
                                                // delete or update below confirms it.
                                                holder.numberPicker!!.value = value + 1
                                                // Zero removes the product. Above zero updates its
                                                // quantity in the else branch.
                                                if (value == 0) {
                                                    if (allProducts.priceVariation != null && allProducts.priceVariation!!
                                                            .isNotEmpty()
                                                    ) {
                                                        if (allProducts.priceVariation!!
                                                                .size == 1
                                                        ) {
                                                            // Non-zero means a row exists for this product, shop
                                                            // and variation, and it is deleted.
                                                            val pricePresents =
                                                                orderProductDatabase!!.recipePricePresent(
                                                                    allProducts.productId!!.toString(),
                                                                    allProducts.shopId!!.toString(),
                                                                    allProducts.priceVariation!![0]
                                                                        .productVariationId!!.toString(),
                                                                    "0"
                                                                )
                                                            if (pricePresents != 0) {
                                                                // Deletes by product id and variation id, then
                                                                // refreshes the summary and shows add-to-bag again.
                                                                orderProductDatabase!!.deleteRecipePriceSelected(
                                                                    allProducts.productId!!
                                                                        .toString(),
                                                                    allProducts.priceVariation!![0].productVariationId!!
                                                                        .toString()
                                                                )
                                                                getOrderStatus()
                                                                holder.numberPicker.visibility =
                                                                    View.GONE
                                                                holder.addToBag.visibility =
                                                                    View.VISIBLE
                                                            }
                                                        } else {
                                                            // Several price variations: the rows are fetched by
                                                            // product id, and the count decides between deleting
                                                            // directly and opening the cart screen.
                                                            val mainCartList =
                                                                orderProductDatabase!!.cartProduct(
                                                                    allProducts.productId!!.toString(),
                                                                    "0"
                                                                )
                                                            if (mainCartList!!.isNotEmpty()) {
                                                                // A single row is deleted without asking.
                                                                if (mainCartList.size == 1) {
                                                                    orderProductDatabase!!.deleteCart(
                                                                        mainCartList[0].cartId!!
                                                                    )
                                                                    getOrderStatus()
                                                                    holder.numberPicker.visibility =
                                                                        View.GONE
                                                                    holder.addToBag.visibility =
                                                                        View.VISIBLE
                                                                } else {
                                                                    // Several customized rows: the user chooses in the
                                                                    // cart screen which one to remove.
                                                                    val dialog = Dialog(
                                                                        this@DealProductsDetails
                                                                    )
                                                                    dialog.window!!
                                                                        .requestFeature(Window.FEATURE_NO_TITLE)
                                                                    dialog.window!!
                                                                        .attributes!!
                                                                        .windowAnimations =
                                                                        R.style.DialogAnimation
                                                                    dialog.window!!
                                                                        .setBackgroundDrawable(
                                                                            ColorDrawable(
                                                                                Color.TRANSPARENT
                                                                            )
                                                                        )
                                                                    dialog.setContentView(R.layout.dialog_ques_screen)
                                                                    dialog.setCancelable(false)
                                                                    dialog.window!!
                                                                        .setLayout(
                                                                            WindowManager.LayoutParams.MATCH_PARENT,
                                                                            WindowManager.LayoutParams.WRAP_CONTENT
                                                                        )
                                                                    val No_btn =
                                                                        dialog.findViewById<AppCompatTextView>(
                                                                            R.id.no_btn
                                                                        )!!
                                                                    val Yes_btn =
                                                                        dialog.findViewById<AppCompatTextView>(
                                                                            R.id.yes_btn
                                                                        )!!
                                                                    val Question1 =
                                                                        dialog.findViewById<AppCompatTextView>(
                                                                            R.id.question1
                                                                        )!!
                                                                    val Question2 =
                                                                        dialog.findViewById<AppCompatTextView>(
                                                                            R.id.question2
                                                                        )!!
                                                                    Question2.visibility =
                                                                        View.VISIBLE
                                                                    Question2.text =
                                                                        "Multiple customized products added to your cart"
                                                                    Question1.text =
                                                                        "Do you want edit this product in cart?"
                                                                    Yes_btn.text = "Proceed"
                                                                    No_btn.text = "Cancel"
                                                                    // Cancel leaves the cart and the picker at the
                                                                    // restored count.
                                                                    No_btn.setOnClickListener {
                                                                        if (dialog.isShowing) dialog.dismiss()
                                                                    }
                                                                    // Proceed leaves this screen for the cart list.
                                                                    // finish() removes it from the back stack, and the
                                                                    // transition animation is off.
                                                                    Yes_btn.setOnClickListener {
                                                                        if (dialog.isShowing) dialog.dismiss()
                                                                        startActivity(
                                                                            Intent(
                                                                                this@DealProductsDetails,
                                                                                CartListActivity::class.java
                                                                            ).putExtra(
                                                                                "activity",
                                                                                "AllProductActivity"
                                                                            )
                                                                        )
                                                                        finish()
                                                                        overridePendingTransition(
                                                                            0,
                                                                            0
                                                                        )
                                                                    }
                                                                    // Failures to show are logged only, and the cart
                                                                    // stays as it was.
                                                                    try {
                                                                        dialog.show()
                                                                    } catch (e: BadTokenException) {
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
                                                    // A decrement above zero on a product stored with
                                                    // add-ons goes through the same single-row update.
                                                    val cartLists =
                                                        orderProductDatabase!!.cartProduct(
                                                            allProducts.productId!!.toString(),
                                                            "0"
                                                        )
                                                    if (cartLists!!.isNotEmpty()) {
                                                        // Only a single row is updated. Several rows lead to
                                                        // the cart screen prompt.
                                                        if (cartLists.size == 1) {
                                                            orderProductDatabase!!.updateCart(
                                                                value.toString(),
                                                                cartLists[0].cartId!!,
                                                                "0"
                                                            )
                                                            // Read back after the write so the picker shows the
                                                            // stored total.
                                                            val finalList =
                                                                orderProductDatabase!!.cartProduct(
                                                                    allProducts.productId!!.toString(),
                                                                    "0"
                                                                )
                                                            // Sum of noQuantity over the product's rows.
                                                            // Example: "1" alone shows 1.
                                                            var quantity = 0
                                                            for (i in finalList!!.indices) {
                                                                quantity += finalList[i].noQuantity!!.toInt()
                                                            }
                                                            holder.numberPicker!!.value =
                                                                quantity
                                                            getOrderStatus()
                                                            holder.numberPicker.visibility =
                                                                View.VISIBLE
                                                            holder.addToBag.visibility = View.GONE
                                                        } else {
                                                            // Several rows: the decrement is not stored, and the
                                                            // user may open the cart screen.
                                                            val dialog =
                                                                Dialog(this@DealProductsDetails)
                                                            dialog.window!!
                                                                .requestFeature(Window.FEATURE_NO_TITLE)
                                                            dialog.window!!
                                                                .setBackgroundDrawable(
                                                                    ColorDrawable(
                                                                        Color.TRANSPARENT
                                                                    )
                                                                )
                                                            dialog.window!!.attributes!!
                                                                .windowAnimations =
                                                                R.style.DialogAnimation
                                                            dialog.setContentView(R.layout.dialog_ques_screen)
                                                            dialog.setCancelable(false)
                                                            dialog.window!!
                                                                .setLayout(
                                                                    WindowManager.LayoutParams.MATCH_PARENT,
                                                                    WindowManager.LayoutParams.WRAP_CONTENT
                                                                )
                                                            val No_btn =
                                                                dialog.findViewById<AppCompatTextView>(
                                                                    R.id.no_btn
                                                                )!!
                                                            val Yes_btn =
                                                                dialog.findViewById<AppCompatTextView>(
                                                                    R.id.yes_btn
                                                                )!!
                                                            val Question1 =
                                                                dialog.findViewById<AppCompatTextView>(
                                                                    R.id.question1
                                                                )!!
                                                            val Question2 =
                                                                dialog.findViewById<AppCompatTextView>(
                                                                    R.id.question2
                                                                )!!
                                                            Question2.visibility = View.VISIBLE
                                                            Question2.text =
                                                                "Multiple customized products added to your cart"
                                                            Question1.text =
                                                                "Do you want edit this product in cart?"
                                                            Yes_btn.text = "Proceed"
                                                            No_btn.text = "Cancel"
                                                            No_btn.setOnClickListener {
                                                                if (dialog.isShowing) dialog.dismiss()
                                                            }
                                                            Yes_btn.setOnClickListener {
                                                                if (dialog.isShowing) dialog.dismiss()
                                                                // Qualified with the activity so the call targets
                                                                // the screen, not the dialog or the listener.
                                                                this@DealProductsDetails.startActivity(
                                                                    Intent(
                                                                        this@DealProductsDetails,
                                                                        CartListActivity::class.java
                                                                    ).putExtra(
                                                                        "activity",
                                                                        "AllProductActivity"
                                                                    )
                                                                )
                                                                this@DealProductsDetails.finish()
                                                                this@DealProductsDetails.overridePendingTransition(
                                                                    0,
                                                                    0
                                                                )
                                                            }
                                                            // A failed show leaves the cart and the picker
                                                            // unchanged.
                                                            try {
                                                                dialog.show()
                                                            } catch (e: BadTokenException) {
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
                                        } else if (recipeAddonsStatus.isAddons
                                                .toString() == "0"
                                        ) {
                                            // Stored without add-ons: handled like a plain
                                            // product, with the same shop check and switch-shop
                                            // prompt as the empty add-on branch.
                                            val product = allProductsArrayList[position]
                                            // An empty cart skips the shop check.
                                            if (orderProductDatabase!!.allCartList()!!
                                                    .isNotEmpty()
                                            ) {
                                                val shopExitingOrNot =
                                                    orderProductDatabase!!.shopPresent(
                                                        product.shopId!!.toString(),
                                                        "0"
                                                    )
                                                // Same shop already in the cart: the quantity is
                                                // updated in place.
                                                if (shopExitingOrNot != 0) {
                                                    updateProductWithoutAddons(
                                                        product,
                                                        holder.numberPicker,
                                                        holder.addToBag,
                                                        value,
                                                        action
                                                    )
                                                } else {
                                                    // Another shop's cart: the user confirms the wipe
                                                    // before this product is added.
                                                    val dialog: Dialog =
                                                        Dialog(serviceProductsAdapter.cont)
                                                    // Feature request before content, as Android
                                                    // requires.
                                                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                    dialog.window!!.setBackgroundDrawable(
                                                        ColorDrawable(Color.TRANSPARENT)
                                                    )
                                                    dialog.window!!.attributes!!.windowAnimations =
                                                        R.style.DialogAnimation
                                                    dialog.setContentView(R.layout.dialog_ques_screen)
                                                    dialog.window!!
                                                        .setLayout(
                                                            WindowManager.LayoutParams.MATCH_PARENT,
                                                            WindowManager.LayoutParams.WRAP_CONTENT
                                                        )
                                                    // Not cancelable, so one of the two handlers always
                                                    // runs before the dialog closes.
                                                    dialog.setCancelable(false)
                                                    val No_btn =
                                                        dialog.findViewById<AppCompatTextView>(
                                                            R.id.no_btn
                                                        )!!
                                                    val Yes_btn =
                                                        dialog.findViewById<AppCompatTextView>(
                                                            R.id.yes_btn
                                                        )!!
                                                    val Question1 =
                                                        dialog.findViewById<AppCompatTextView>(
                                                            R.id.question1
                                                        )!!
                                                    Question1.text =
                                                        "Do you want to add the other shop products in your cart?"
                                                    Yes_btn.text = "Proceed"
                                                    No_btn.text = "Cancel"
                                                    // Declining returns the row to add-to-bag and leaves
                                                    // the other shop's cart alone.
                                                    No_btn.setOnClickListener(View.OnClickListener {
                                                        if (dialog.isShowing) dialog.dismiss()
                                                        holder.numberPicker!!.visibility =
                                                            View.GONE
                                                        holder.addToBag.visibility =
                                                            View.VISIBLE
                                                    })
                                                    // Wipe first, then add, so the new row survives. Tip
                                                    // and coupon state are cleared because they belonged
                                                    // to the removed cart.
                                                    Yes_btn.setOnClickListener(View.OnClickListener {
                                                        orderProductDatabase!!.deleteAll()
                                                        appPreferences!!.setFloat(
                                                            "TIP_CHARGES",
                                                            0.0f
                                                        )
                                                        if (dialog.isShowing) dialog.dismiss()
                                                        // Adds the product as the first item of the new
                                                        // cart.
                                                        addProductWithoutAddons(
                                                            product,
                                                            holder.numberPicker,
                                                            holder.addToBag
                                                        )

                                                        // The coupon amount, id, text and offers are reset,
                                                        // so no discount from the previous shop applies.
                                                        appPreferences!!.setFloat(
                                                            "Coupon_Applied", 0.0f
                                                        )

                                                        appPreferences!!.setInt(
                                                            "SELECT_COUPON_ID", 0
                                                        )
                                                        appPreferences!!.setStr(
                                                            "SELECT_COUPON", ""
                                                        )
                                                        appPreferences!!.setStr(
                                                            "SELECT_OFFERS", ""
                                                        )

                                                    })
                                                    // A failed show is logged, and no cart change
                                                    // happens.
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
                                                // Empty cart: add or update directly, since no shop
                                                // can conflict.
                                                updateProductWithoutAddons(
                                                    product,
                                                    holder.numberPicker,
                                                    holder.addToBag,
                                                    value,
                                                    action
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (allProductsArrayList[position].beverageContent != null) {
                            // No add-on list: an empty beverage list means a plain product,
                            // handled with the same-shop update or the switch-shop prompt.
                            if (allProductsArrayList[position].beverageContent!!.size == 0) {
                                // A null beverageContent as well skips every branch, so the tap
                                // only moves the picker without touching the cart.
                                val product = allProductsArrayList[position]
                                // An empty cart needs no shop check.
                                if (orderProductDatabase!!.allCartList()!!.isNotEmpty()) {
                                    val shopExitingOrNot = orderProductDatabase!!.shopPresent(
                                        product.shopId!!.toString(),
                                        "0"
                                    )
                                    // Same shop present: update in place.
                                    if (shopExitingOrNot != 0) {
                                        updateProductWithoutAddons(
                                            product,
                                            holder.numberPicker,
                                            holder.addToBag,
                                            value,
                                            action
                                        )
                                    } else {
                                        // Another shop's cart: confirm the wipe before adding.
                                        val dialog: Dialog =
                                            Dialog(serviceProductsAdapter.cont)
                                        // requestFeature must come before setContentView.
                                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                        dialog.window!!.setBackgroundDrawable(
                                            ColorDrawable(Color.TRANSPARENT)
                                        )
                                        dialog.window!!.attributes!!.windowAnimations =
                                            R.style.DialogAnimation
                                        dialog.setContentView(R.layout.dialog_ques_screen)
                                        dialog.window!!
                                            .setLayout(
                                                WindowManager.LayoutParams.MATCH_PARENT,
                                                WindowManager.LayoutParams.WRAP_CONTENT
                                            )
                                        // Only the buttons can close it.
                                        dialog.setCancelable(false)
                                        val No_btn = dialog.findViewById<AppCompatTextView>(
                                            R.id.no_btn
                                        )!!
                                        val Yes_btn = dialog.findViewById<AppCompatTextView>(
                                            R.id.yes_btn
                                        )!!
                                        val Question1 = dialog.findViewById<AppCompatTextView>(
                                            R.id.question1
                                        )!!
                                        Question1.setText("Do you want to add the other shop products in your cart?")
                                        Yes_btn.setText("Proceed")
                                        No_btn.setText("Cancel")
                                        // Decline: the row goes back to add-to-bag and the cart is
                                        // not changed.
                                        No_btn.setOnClickListener(View.OnClickListener {
                                            if (dialog.isShowing) dialog.dismiss()
                                            holder.numberPicker!!.visibility =
                                                View.GONE
                                            holder.addToBag.visibility =
                                                View.VISIBLE
                                        })
                                        // Confirm: clear the cart and tip, add this product, then
                                        // clear the coupon and offer state.
                                        Yes_btn.setOnClickListener(View.OnClickListener {
                                            orderProductDatabase!!.deleteAll()
                                            appPreferences!!.setFloat("TIP_CHARGES", 0.0f)
                                            if (dialog.isShowing) dialog.dismiss()
                                            addProductWithoutAddons(
                                                product,
                                                holder.numberPicker,
                                                holder.addToBag
                                            )

                                            appPreferences!!.setFloat(
                                                "Coupon_Applied", 0.0f
                                            )

                                            appPreferences!!.setInt(
                                                "SELECT_COUPON_ID", 0
                                            )
                                            appPreferences!!.setStr(
                                                "SELECT_COUPON", ""
                                            )
                                            appPreferences!!.setStr(
                                                "SELECT_OFFERS", ""
                                            )

                                        })
                                        // A failed show is only logged.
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
                                    // Empty cart: update directly.
                                    updateProductWithoutAddons(
                                        product,
                                        holder.numberPicker,
                                        holder.addToBag,
                                        value,
                                        action
                                    )
                                }
                            } else {
                                // A non-empty beverage list with no add-on list. The checks below
                                // read addonContent again, so whichever of its branches runs
                                // decides the result.
                                val allProducts = allProductsArrayList[position]
                                // addonContent is null on this path, so this check fails and the
                                // beverage branch further down is the one tested.
                                if (allProducts.addonContent != null && allProducts.addonContent!!.isNotEmpty()) {
                                    // Single add-on: increments go through the repeat prompt and
                                    // decrements change the stored row.
                                    if (allProducts.addonContent!!.size == 1) {
                                        // The picker already shows value, so it is rolled back to
                                        // value - 1 before the prompt.
                                        if (action == ActionEnum.INCREMENT) {
                                            // Example: 1 shown, + tapped, value 2, picker reset to
                                            // 1, and 2 is passed to the prompt.
                                            holder.numberPicker!!.value = value - 1
                                            RepeatCartDialog(
                                                allProducts,
                                                holder.numberPicker,
                                                holder.addToBag,
                                                value
                                            )
                                        } else if (action == ActionEnum.DECREMENT) {
                                            // Restore the count before the decrement until the
                                            // change is stored.
                                            holder.numberPicker!!.value = value + 1
                                            // Zero removes the product from the cart.
                                            if (value == 0) {
                                                if (allProducts.priceVariation != null && allProducts.priceVariation!!
                                                        .isNotEmpty()
                                                ) {
                                                    if (allProducts.priceVariation!!
                                                            .size == 1
                                                    ) {
                                                        // Non-zero: a row for this product, shop and
                                                        // variation exists and is deleted.
                                                        val pricePresents =
                                                            orderProductDatabase!!.recipePricePresent(
                                                                allProducts.productId!!.toString(),
                                                                allProducts.shopId!!.toString(),
                                                                allProducts.priceVariation!![0]
                                                                    .productVariationId!!.toString(),
                                                                "0"
                                                            )
                                                        if (pricePresents != 0) {
                                                            // Deletes by product and variation id, then
                                                            // refreshes the summary and restores add-to-bag.
                                                            orderProductDatabase!!.deleteRecipePriceSelected(
                                                                allProducts.productId!!
                                                                    .toString(),
                                                                allProducts.priceVariation!![0].productVariationId!!
                                                                    .toString()
                                                            )
                                                            getOrderStatus()
                                                            holder.numberPicker.visibility =
                                                                View.GONE
                                                            holder.addToBag.visibility =
                                                                View.VISIBLE
                                                        }
                                                    } else {
                                                        // Several variations: the rows are counted by
                                                        // product id.
                                                        val mainCartList =
                                                            orderProductDatabase!!.cartProduct(
                                                                allProducts.productId!!.toString(),
                                                                "0"
                                                            )
                                                        if (mainCartList!!.isNotEmpty()) {
                                                            // A single row is deleted directly.
                                                            if (mainCartList.size == 1) {
                                                                orderProductDatabase!!.deleteCart(
                                                                    mainCartList[0].cartId!!
                                                                )
                                                                getOrderStatus()
                                                                holder.numberPicker.visibility =
                                                                    View.GONE
                                                                holder.addToBag.visibility =
                                                                    View.VISIBLE
                                                            } else {
                                                                // Several rows: the cart screen decides which one
                                                                // changes.
                                                                val dialog = Dialog(
                                                                    this@DealProductsDetails
                                                                )
                                                                dialog.window!!
                                                                    .requestFeature(Window.FEATURE_NO_TITLE)
                                                                dialog.window!!.attributes!!
                                                                    .windowAnimations =
                                                                    R.style.DialogAnimation
                                                                dialog.window!!
                                                                    .setBackgroundDrawable(
                                                                        ColorDrawable(
                                                                            Color.TRANSPARENT
                                                                        )
                                                                    )
                                                                dialog.setContentView(R.layout.dialog_ques_screen)
                                                                dialog.setCancelable(false)
                                                                dialog.window!!
                                                                    .setLayout(
                                                                        WindowManager.LayoutParams.MATCH_PARENT,
                                                                        WindowManager.LayoutParams.WRAP_CONTENT
                                                                    )
                                                                val No_btn =
                                                                    dialog.findViewById<AppCompatTextView>(
                                                                        R.id.no_btn
                                                                    )!!
                                                                val Yes_btn =
                                                                    dialog.findViewById<AppCompatTextView>(
                                                                        R.id.yes_btn
                                                                    )!!
                                                                val Question1 =
                                                                    dialog.findViewById<AppCompatTextView>(
                                                                        R.id.question1
                                                                    )!!
                                                                val Question2 =
                                                                    dialog.findViewById<AppCompatTextView>(
                                                                        R.id.question2
                                                                    )!!
                                                                Question2.visibility =
                                                                    View.VISIBLE
                                                                Question2.setText("Multiple customized products added to your cart")
                                                                Question1.setText("Do you want edit this product in cart?")
                                                                Yes_btn.setText("Proceed")
                                                                No_btn.setText("Cancel")
                                                                // Cancel changes nothing.
                                                                No_btn.setOnClickListener(View.OnClickListener {
                                                                    if (dialog.isShowing) dialog.dismiss()
                                                                })
                                                                // Proceed opens the cart list, closes this screen
                                                                // and turns off the animation.
                                                                Yes_btn.setOnClickListener(View.OnClickListener {
                                                                    if (dialog.isShowing) dialog.dismiss()
                                                                    startActivity(
                                                                        Intent(
                                                                            this@DealProductsDetails,
                                                                            CartListActivity::class.java
                                                                        ).putExtra(
                                                                            "activity",
                                                                            "AllProductActivity"
                                                                        )
                                                                    )
                                                                    finish()
                                                                    overridePendingTransition(
                                                                        0,
                                                                        0
                                                                    )
                                                                })
                                                                // A failed show is logged, and nothing changes.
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
                                                // A decrement above zero updates the single stored
                                                // row.
                                                val cartLists =
                                                    orderProductDatabase!!.cartProduct(
                                                        allProducts.productId!!.toString(),
                                                        "0"
                                                    )
                                                if (cartLists!!.isNotEmpty()) {
                                                    // Only one row can be updated from here.
                                                    if (cartLists.size == 1) {
                                                        orderProductDatabase!!.updateCart(
                                                            value.toString(),
                                                            cartLists[0].cartId!!,
                                                            "0"
                                                        )
                                                        // Read back, then summed into the picker.
                                                        val finalList =
                                                            orderProductDatabase!!.cartProduct(
                                                                allProducts.productId!!.toString(),
                                                                "0"
                                                            )
                                                        // Example: rows "2" and "1" show 3.
                                                        var quantity = 0
                                                        for (i in finalList!!.indices) {
                                                            quantity += finalList[i].noQuantity!!.toInt()
                                                        }
                                                        holder.numberPicker!!.value = quantity
                                                        getOrderStatus()
                                                        holder.numberPicker.visibility =
                                                            View.VISIBLE
                                                        holder.addToBag.visibility = View.GONE
                                                    } else {
                                                        // Several rows: offer the cart screen instead of
                                                        // changing one.
                                                        val dialog = Dialog(this@DealProductsDetails)
                                                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                        dialog.window!!.setBackgroundDrawable(
                                                            ColorDrawable(Color.TRANSPARENT)
                                                        )
                                                        dialog.window!!.attributes!!.windowAnimations =
                                                            R.style.DialogAnimation
                                                        dialog.setContentView(R.layout.dialog_ques_screen)
                                                        dialog.setCancelable(false)
                                                        dialog.window!!.setLayout(
                                                            WindowManager.LayoutParams.MATCH_PARENT,
                                                            WindowManager.LayoutParams.WRAP_CONTENT
                                                        )
                                                        val No_btn =
                                                            dialog.findViewById<AppCompatTextView>(
                                                                R.id.no_btn
                                                            )!!
                                                        val Yes_btn =
                                                            dialog.findViewById<AppCompatTextView>(
                                                                R.id.yes_btn
                                                            )!!
                                                        val Question1 =
                                                            dialog.findViewById<AppCompatTextView>(
                                                                R.id.question1
                                                            )!!
                                                        val Question2 =
                                                            dialog.findViewById<AppCompatTextView>(
                                                                R.id.question2
                                                            )!!
                                                        Question2.visibility = View.VISIBLE
                                                        Question2.setText("Multiple customized products added to your cart")
                                                        Question1.setText("Do you want edit this product in cart?")
                                                        Yes_btn.setText("Proceed")
                                                        No_btn.setText("Cancel")
                                                        No_btn.setOnClickListener(View.OnClickListener {
                                                            if (dialog.isShowing) dialog.dismiss()
                                                        })
                                                        Yes_btn.setOnClickListener(View.OnClickListener {
                                                            if (dialog.isShowing) dialog.dismiss()
                                                            startActivity(
                                                                Intent(
                                                                    this@DealProductsDetails,
                                                                    CartListActivity::class.java
                                                                ).putExtra(
                                                                    "activity",
                                                                    "AllProductActivity"
                                                                )
                                                            )
                                                            finish()
                                                            overridePendingTransition(0, 0)
                                                        })
                                                        // A failed show leaves everything unchanged.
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
                                        // Several add-ons: the stored add-on flag picks the path.
                                        val recipeAddonsStatus =
                                            orderProductDatabase!!.getRecipeAddonsPresent(
                                                allProducts.productId!!.toString(),
                                                allProducts.shopId!!.toString(),
                                                "0"
                                            )
                                        // "1" means stored with add-ons, so changes go through the
                                        // row count or the repeat prompt.
                                        if (recipeAddonsStatus.isAddons.toString() == "1") {
                                            if (action == ActionEnum.INCREMENT) {
                                                // Roll back the incremented count until a branch
                                                // stores it.
                                                holder.numberPicker!!.value = value - 1
                                                if (allProducts.priceVariation != null && allProducts.priceVariation!!
                                                        .isNotEmpty()
                                                ) {
                                                    // Both variation branches run identical steps.
                                                    if (allProducts.priceVariation!!
                                                            .size == 1
                                                    ) {
                                                        // With more than one add-on, the repeat prompt
                                                        // branch is the one reached.
                                                        if (allProducts.addonContent != null && allProducts.addonContent!!
                                                                .isNotEmpty()
                                                        ) {
                                                            if (allProducts.addonContent!!
                                                                    .size == 1
                                                            ) {
                                                                // One stored row is updated directly.
                                                                val cartLists =
                                                                    orderProductDatabase!!.cartProduct(
                                                                        allProducts.productId!!.toString(),
                                                                        "0"
                                                                    )
                                                                // Two or more rows change nothing here.
                                                                if (cartLists!!.isNotEmpty() && cartLists.size == 1) {
                                                                    orderProductDatabase!!.updateCart(
                                                                        value.toString(),
                                                                        cartLists[0].cartId!!,
                                                                        "0"
                                                                    )
                                                                    // Read back and summed for display.
                                                                    val finalList =
                                                                        orderProductDatabase!!.cartProduct(
                                                                            allProducts.productId!!.toString(),
                                                                            "0"
                                                                        )
                                                                    // Example: a row with "3" shows 3.
                                                                    var quantity = 0
                                                                    for (i in finalList!!.indices) {
                                                                        quantity += finalList[i].noQuantity!!.toInt()
                                                                    }
                                                                    holder.numberPicker!!.value =
                                                                        quantity
                                                                    getOrderStatus()
                                                                    holder.numberPicker.visibility =
                                                                        View.VISIBLE
                                                                    holder.addToBag.visibility =
                                                                        View.GONE
                                                                }
                                                            } else {
                                                                // Repeat prompt with the target count value.
                                                                RepeatCartDialog(
                                                                    allProducts,
                                                                    holder.numberPicker,
                                                                    holder.addToBag,
                                                                    value
                                                                )
                                                            }
                                                        }
                                                    } else {
                                                        // Multiple variations: same steps as above.
                                                        if (allProducts.addonContent != null && allProducts.addonContent!!
                                                                .isNotEmpty()
                                                        ) {
                                                            if (allProducts.addonContent!!
                                                                    .size == 1
                                                            ) {
                                                                // A single row is updated directly.
                                                                val cartLists =
                                                                    orderProductDatabase!!.cartProduct(
                                                                        allProducts.productId!!.toString(),
                                                                        "0"
                                                                    )
                                                                // Only when there is exactly one row.
                                                                if (cartLists!!.isNotEmpty() && cartLists.size == 1) {
                                                                    orderProductDatabase!!.updateCart(
                                                                        value.toString(),
                                                                        cartLists[0].cartId!!,
                                                                        "0"
                                                                    )
                                                                    val finalList =
                                                                        orderProductDatabase!!.cartProduct(
                                                                            allProducts.productId!!.toString(),
                                                                            "0"
                                                                        )
                                                                    // Total stored quantity for the product.
                                                                    var quantity = 0
                                                                    for (i in finalList!!.indices) {
                                                                        quantity += finalList[i].noQuantity!!.toInt()
                                                                    }
                                                                    holder.numberPicker!!.value =
                                                                        quantity
                                                                    getOrderStatus()
                                                                    holder.numberPicker.visibility =
                                                                        View.VISIBLE
                                                                    holder.addToBag.visibility =
                                                                        View.GONE
                                                                }
                                                            } else {
                                                                // Repeat prompt handles the increment.
                                                                RepeatCartDialog(
                                                                    allProducts,
                                                                    holder.numberPicker,
                                                                    holder.addToBag,
                                                                    value
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            } else if (action == ActionEnum.DECREMENT) {
                                                // Restore the count before the decrement.
                                                holder.numberPicker!!.value = value + 1
                                                // Zero deletes, anything else updates.
                                                if (value == 0) {
                                                    if (allProducts.priceVariation != null && allProducts.priceVariation!!
                                                            .isNotEmpty()
                                                    ) {
                                                        if (allProducts.priceVariation!!
                                                                .size == 1
                                                        ) {
                                                            // Checks for the row of the single variation before
                                                            // deleting it.
                                                            val pricePresents =
                                                                orderProductDatabase!!.recipePricePresent(
                                                                    allProducts.productId!!.toString(),
                                                                    allProducts.shopId!!.toString(),
                                                                    allProducts.priceVariation!![0]
                                                                        .productVariationId!!.toString(),
                                                                    "0"
                                                                )
                                                            if (pricePresents != 0) {
                                                                // Delete, refresh, restore add-to-bag.
                                                                orderProductDatabase!!.deleteRecipePriceSelected(
                                                                    allProducts.productId!!
                                                                        .toString(),
                                                                    allProducts.priceVariation!![0].productVariationId!!
                                                                        .toString()
                                                                )
                                                                getOrderStatus()
                                                                holder.numberPicker.visibility =
                                                                    View.GONE
                                                                holder.addToBag.visibility =
                                                                    View.VISIBLE
                                                            }
                                                        } else {
                                                            // Several variations: count rows by product id.
                                                            val mainCartList =
                                                                orderProductDatabase!!.cartProduct(
                                                                    allProducts.productId!!.toString(),
                                                                    "0"
                                                                )
                                                            if (mainCartList!!.isNotEmpty()) {
                                                                // A single row is deleted directly.
                                                                if (mainCartList.size == 1) {
                                                                    orderProductDatabase!!.deleteCart(
                                                                        mainCartList[0].cartId!!
                                                                    )
                                                                    getOrderStatus()
                                                                    holder.numberPicker.visibility =
                                                                        View.GONE
                                                                    holder.addToBag.visibility =
                                                                        View.VISIBLE
                                                                } else {
                                                                    // Several rows: send the user to the cart screen.
                                                                    val dialog = Dialog(
                                                                        this@DealProductsDetails
                                                                    )
                                                                    dialog.window!!
                                                                        .requestFeature(Window.FEATURE_NO_TITLE)
                                                                    dialog.window!!
                                                                        .attributes!!
                                                                        .windowAnimations =
                                                                        R.style.DialogAnimation
                                                                    dialog.window!!
                                                                        .setBackgroundDrawable(
                                                                            ColorDrawable(
                                                                                Color.TRANSPARENT
                                                                            )
                                                                        )
                                                                    dialog.setContentView(R.layout.dialog_ques_screen)
                                                                    dialog.setCancelable(false)
                                                                    dialog.window!!
                                                                        .setLayout(
                                                                            WindowManager.LayoutParams.MATCH_PARENT,
                                                                            WindowManager.LayoutParams.WRAP_CONTENT
                                                                        )
                                                                    val No_btn =
                                                                        dialog.findViewById<AppCompatTextView>(
                                                                            R.id.no_btn
                                                                        )!!
                                                                    val Yes_btn =
                                                                        dialog.findViewById<AppCompatTextView>(
                                                                            R.id.yes_btn
                                                                        )!!
                                                                    val Question1 =
                                                                        dialog.findViewById<AppCompatTextView>(
                                                                            R.id.question1
                                                                        )!!
                                                                    val Question2 =
                                                                        dialog.findViewById<AppCompatTextView>(
                                                                            R.id.question2
                                                                        )!!
                                                                    Question2.visibility =
                                                                        View.VISIBLE
                                                                    Question2.text =
                                                                        "Multiple customized products added to your cart"
                                                                    Question1.text =
                                                                        "Do you want edit this product in cart?"
                                                                    Yes_btn.text = "Proceed"
                                                                    No_btn.text = "Cancel"
                                                                    // Cancel changes nothing.
                                                                    No_btn.setOnClickListener {
                                                                        if (dialog.isShowing) dialog.dismiss()
                                                                    }
                                                                    // Proceed opens the cart list and finishes this
                                                                    // screen without animation.
                                                                    Yes_btn.setOnClickListener {
                                                                        if (dialog.isShowing) dialog.dismiss()
                                                                        startActivity(
                                                                            Intent(
                                                                                this@DealProductsDetails,
                                                                                CartListActivity::class.java
                                                                            ).putExtra(
                                                                                "activity",
                                                                                "AllProductActivity"
                                                                            )
                                                                        )
                                                                        finish()
                                                                        overridePendingTransition(
                                                                            0,
                                                                            0
                                                                        )
                                                                    }
                                                                    // A failed show is logged only.
                                                                    try {
                                                                        dialog.show()
                                                                    } catch (e: BadTokenException) {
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
                                                    // A decrement above zero updates the single row.
                                                    val cartLists =
                                                        orderProductDatabase!!.cartProduct(
                                                            allProducts.productId!!.toString(),
                                                            "0"
                                                        )
                                                    if (cartLists!!.isNotEmpty()) {
                                                        // Only one row is updated. Several rows lead to the
                                                        // prompt.
                                                        if (cartLists.size == 1) {
                                                            orderProductDatabase!!.updateCart(
                                                                value.toString(),
                                                                cartLists[0].cartId!!,
                                                                "0"
                                                            )
                                                            // Read back after writing.
                                                            val finalList =
                                                                orderProductDatabase!!.cartProduct(
                                                                    allProducts.productId!!.toString(),
                                                                    "0"
                                                                )
                                                            // Example: "5" alone shows 5.
                                                            var quantity = 0
                                                            for (i in finalList!!.indices) {
                                                                quantity += finalList[i].noQuantity!!.toInt()
                                                            }
                                                            holder.numberPicker!!.value =
                                                                quantity
                                                            getOrderStatus()
                                                            holder.numberPicker.visibility =
                                                                View.VISIBLE
                                                            holder.addToBag.visibility = View.GONE
                                                        } else {
                                                            // Several rows: prompt for the cart screen.
                                                            val dialog =
                                                                Dialog(this@DealProductsDetails)
                                                            dialog.window!!
                                                                .requestFeature(Window.FEATURE_NO_TITLE)
                                                            dialog.window!!
                                                                .setBackgroundDrawable(
                                                                    ColorDrawable(
                                                                        Color.TRANSPARENT
                                                                    )
                                                                )
                                                            dialog.window!!.attributes!!
                                                                .windowAnimations =
                                                                R.style.DialogAnimation
                                                            dialog.setContentView(R.layout.dialog_ques_screen)
                                                            dialog.setCancelable(false)
                                                            dialog.window!!
                                                                .setLayout(
                                                                    WindowManager.LayoutParams.MATCH_PARENT,
                                                                    WindowManager.LayoutParams.WRAP_CONTENT
                                                                )
                                                            val No_btn =
                                                                dialog.findViewById<AppCompatTextView>(
                                                                    R.id.no_btn
                                                                )!!
                                                            val Yes_btn =
                                                                dialog.findViewById<AppCompatTextView>(
                                                                    R.id.yes_btn
                                                                )!!
                                                            val Question1 =
                                                                dialog.findViewById<AppCompatTextView>(
                                                                    R.id.question1
                                                                )!!
                                                            val Question2 =
                                                                dialog.findViewById<AppCompatTextView>(
                                                                    R.id.question2
                                                                )!!
                                                            Question2.visibility = View.VISIBLE
                                                            Question2.text =
                                                                "Multiple customized products added to your cart"
                                                            Question1.text =
                                                                "Do you want edit this product in cart?"
                                                            Yes_btn.text = "Proceed"
                                                            No_btn.text = "Cancel"
                                                            No_btn.setOnClickListener {
                                                                if (dialog.isShowing) dialog.dismiss()
                                                            }
                                                            Yes_btn.setOnClickListener {
                                                                if (dialog.isShowing) dialog.dismiss()
                                                                // Qualified with the activity so the screen is the
                                                                // one started from and closed.
                                                                this@DealProductsDetails.startActivity(
                                                                    Intent(
                                                                        this@DealProductsDetails,
                                                                        CartListActivity::class.java
                                                                    ).putExtra(
                                                                        "activity",
                                                                        "AllProductActivity"
                                                                    )
                                                                )
                                                                this@DealProductsDetails.finish()
                                                                this@DealProductsDetails.overridePendingTransition(
                                                                    0,
                                                                    0
                                                                )
                                                            }
                                                            // A failed show leaves the cart unchanged.
                                                            try {
                                                                dialog.show()
                                                            } catch (e: BadTokenException) {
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
                                        } else if (recipeAddonsStatus.isAddons
                                                .toString() == "0"
                                        ) {
                                            // "0": stored without add-ons, handled as a plain
                                            // product.
                                            val product = allProductsArrayList[position]
                                            // An empty cart skips the shop check.
                                            if (orderProductDatabase!!.allCartList()!!
                                                    .isNotEmpty()
                                            ) {
                                                val shopExitingOrNot =
                                                    orderProductDatabase!!.shopPresent(
                                                        product.shopId!!.toString(),
                                                        "0"
                                                    )
                                                // Same shop: update in place.
                                                if (shopExitingOrNot != 0) {
                                                    updateProductWithoutAddons(
                                                        product,
                                                        holder.numberPicker,
                                                        holder.addToBag,
                                                        value,
                                                        action
                                                    )
                                                } else {
                                                    // Another shop: confirm the wipe first.
                                                    val dialog: Dialog =
                                                        Dialog(serviceProductsAdapter.cont)
                                                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                    dialog.window!!.setBackgroundDrawable(
                                                        ColorDrawable(Color.TRANSPARENT)
                                                    )
                                                    dialog.window!!.attributes!!.windowAnimations =
                                                        R.style.DialogAnimation
                                                    dialog.setContentView(R.layout.dialog_ques_screen)
                                                    dialog.window!!
                                                        .setLayout(
                                                            WindowManager.LayoutParams.MATCH_PARENT,
                                                            WindowManager.LayoutParams.WRAP_CONTENT
                                                        )
                                                    // Not cancelable, only the buttons close it.
                                                    dialog.setCancelable(false)
                                                    val No_btn =
                                                        dialog.findViewById<AppCompatTextView>(
                                                            R.id.no_btn
                                                        )!!
                                                    val Yes_btn =
                                                        dialog.findViewById<AppCompatTextView>(
                                                            R.id.yes_btn
                                                        )!!
                                                    val Question1 =
                                                        dialog.findViewById<AppCompatTextView>(
                                                            R.id.question1
                                                        )!!
                                                    Question1.text =
                                                        "Do you want to add the other shop products in your cart?"
                                                    Yes_btn.text = "Proceed"
                                                    No_btn.text = "Cancel"
                                                    // Decline: back to add-to-bag, cart untouched.
                                                    No_btn.setOnClickListener(View.OnClickListener {
                                                        if (dialog.isShowing) dialog.dismiss()
                                                        holder.numberPicker!!.visibility =
                                                            View.GONE
                                                        holder.addToBag.visibility =
                                                            View.VISIBLE
                                                    })
                                                    // Wipe before adding, and reset tip and coupon
                                                    // state.
                                                    Yes_btn.setOnClickListener(View.OnClickListener {
                                                        orderProductDatabase!!.deleteAll()
                                                        appPreferences!!.setFloat(
                                                            "TIP_CHARGES",
                                                            0.0f
                                                        )
                                                        if (dialog.isShowing) dialog.dismiss()
                                                        // Adds this product to the new cart.
                                                        addProductWithoutAddons(
                                                            product,
                                                            holder.numberPicker,
                                                            holder.addToBag
                                                        )

                                                        // Coupon and offer state reset for the new cart.
                                                        appPreferences!!.setFloat(
                                                            "Coupon_Applied", 0.0f
                                                        )

                                                        appPreferences!!.setInt(
                                                            "SELECT_COUPON_ID", 0
                                                        )
                                                        appPreferences!!.setStr(
                                                            "SELECT_COUPON", ""
                                                        )
                                                        appPreferences!!.setStr(
                                                            "SELECT_OFFERS", ""
                                                        )

                                                    })
                                                    // A failed show is logged, and nothing changes.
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
                                                // Empty cart: update directly.
                                                updateProductWithoutAddons(
                                                    product,
                                                    holder.numberPicker,
                                                    holder.addToBag,
                                                    value,
                                                    action
                                                )
                                            }
                                        }
                                    }
                                } else if (allProducts.beverageContent != null && allProducts.beverageContent!!
                                        .isNotEmpty()
                                ) {
                                    // On this path addonContent was already found null or empty
                                    // above, so the beverage list decides.
                                    if (allProducts.beverageContent!!.size == 1) {
                                        // The increment is rolled back until the repeat prompt
                                        // confirms it.
                                        if (action == ActionEnum.INCREMENT) {
                                            // Example: value 2 resets the picker to 1.
                                            holder.numberPicker!!.value = value - 1
                                            RepeatCartDialog(
                                                allProducts,
                                                holder.numberPicker,
                                                holder.addToBag,
                                                value
                                            )
                                        } else if (action == ActionEnum.DECREMENT) {
                                            // Restore the count before the decrement.
                                            holder.numberPicker!!.value = value + 1
                                            // Zero removes the product.
                                            if (value == 0) {
                                                if (allProducts.priceVariation != null && allProducts.priceVariation!!
                                                        .isNotEmpty()
                                                ) {
                                                    if (allProducts.priceVariation!!
                                                            .size == 1
                                                    ) {
                                                        // Non-zero means a matching row exists.
                                                        val pricePresents =
                                                            orderProductDatabase!!.recipePricePresent(
                                                                allProducts.productId!!.toString(),
                                                                allProducts.shopId!!.toString(),
                                                                allProducts.priceVariation!![0]
                                                                    .productVariationId!!.toString(),
                                                                "0"
                                                            )
                                                        if (pricePresents != 0) {
                                                            // Delete, refresh, restore add-to-bag.
                                                            orderProductDatabase!!.deleteRecipePriceSelected(
                                                                allProducts.productId!!
                                                                    .toString(),
                                                                allProducts.priceVariation!![0].productVariationId!!
                                                                    .toString()
                                                            )
                                                            getOrderStatus()
                                                            holder.numberPicker.visibility =
                                                                View.GONE
                                                            holder.addToBag.visibility =
                                                                View.VISIBLE
                                                        }
                                                    } else {
                                                        // Several variations: count rows by product id.
                                                        val mainCartList =
                                                            orderProductDatabase!!.cartProduct(
                                                                allProducts.productId!!.toString(),
                                                                "0"
                                                            )
                                                        if (mainCartList!!.isNotEmpty()) {
                                                            // A single row is deleted directly.
                                                            if (mainCartList.size == 1) {
                                                                orderProductDatabase!!.deleteCart(
                                                                    mainCartList[0].cartId!!
                                                                )
                                                                getOrderStatus()
                                                                holder.numberPicker.visibility =
                                                                    View.GONE
                                                                holder.addToBag.visibility =
                                                                    View.VISIBLE
                                                            } else {
                                                                // Several rows: cart screen prompt.
                                                                val dialog = Dialog(
                                                                    this@DealProductsDetails
                                                                )
                                                                dialog.window!!
                                                                    .requestFeature(Window.FEATURE_NO_TITLE)
                                                                dialog.window!!.attributes!!
                                                                    .windowAnimations =
                                                                    R.style.DialogAnimation
                                                                dialog.window!!
                                                                    .setBackgroundDrawable(
                                                                        ColorDrawable(
                                                                            Color.TRANSPARENT
                                                                        )
                                                                    )
                                                                dialog.setContentView(R.layout.dialog_ques_screen)
                                                                dialog.setCancelable(false)
                                                                dialog.window!!
                                                                    .setLayout(
                                                                        WindowManager.LayoutParams.MATCH_PARENT,
                                                                        WindowManager.LayoutParams.WRAP_CONTENT
                                                                    )
                                                                val No_btn =
                                                                    dialog.findViewById<AppCompatTextView>(
                                                                        R.id.no_btn
                                                                    )!!
                                                                val Yes_btn =
                                                                    dialog.findViewById<AppCompatTextView>(
                                                                        R.id.yes_btn
                                                                    )!!
                                                                val Question1 =
                                                                    dialog.findViewById<AppCompatTextView>(
                                                                        R.id.question1
                                                                    )!!
                                                                val Question2 =
                                                                    dialog.findViewById<AppCompatTextView>(
                                                                        R.id.question2
                                                                    )!!
                                                                Question2.visibility =
                                                                    View.VISIBLE
                                                                Question2.setText("Multiple customized products added to your cart")
                                                                Question1.setText("Do you want edit this product in cart?")
                                                                Yes_btn.setText("Proceed")
                                                                No_btn.setText("Cancel")
                                                                // Cancel changes nothing.
                                                                No_btn.setOnClickListener(View.OnClickListener {
                                                                    if (dialog.isShowing) dialog.dismiss()
                                                                })
                                                                // Proceed opens the cart list and finishes this
                                                                // screen.
                                                                Yes_btn.setOnClickListener(View.OnClickListener {
                                                                    if (dialog.isShowing) dialog.dismiss()
                                                                    startActivity(
                                                                        Intent(
                                                                            this@DealProductsDetails,
                                                                            CartListActivity::class.java
                                                                        ).putExtra(
                                                                            "activity",
                                                                            "AllProductActivity"
                                                                        )
                                                                    )
                                                                    finish()
                                                                    overridePendingTransition(
                                                                        0,
                                                                        0
                                                                    )
                                                                })
                                                                // A failed show is logged only.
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
                                                // A decrement above zero updates the single row.
                                                val cartLists =
                                                    orderProductDatabase!!.cartProduct(
                                                        allProducts.productId!!.toString(),
                                                        "0"
                                                    )
                                                if (cartLists!!.isNotEmpty()) {
                                                    // Only one row is updated.
                                                    if (cartLists.size == 1) {
                                                        orderProductDatabase!!.updateCart(
                                                            value.toString(),
                                                            cartLists[0].cartId!!,
                                                            "0"
                                                        )
                                                        // Read back for display.
                                                        val finalList =
                                                            orderProductDatabase!!.cartProduct(
                                                                allProducts.productId!!.toString(),
                                                                "0"
                                                            )
                                                        // Example: "2" and "2" show 4.
                                                        var quantity = 0
                                                        for (i in finalList!!.indices) {
                                                            quantity += finalList[i].noQuantity!!.toInt()
                                                        }
                                                        holder.numberPicker!!.value = quantity
                                                        getOrderStatus()
                                                        holder.numberPicker.visibility =
                                                            View.VISIBLE
                                                        holder.addToBag.visibility = View.GONE
                                                    } else {
                                                        // Several rows: prompt instead of changing one.
                                                        val dialog = Dialog(this@DealProductsDetails)
                                                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                        dialog.window!!.setBackgroundDrawable(
                                                            ColorDrawable(Color.TRANSPARENT)
                                                        )
                                                        dialog.window!!.attributes!!.windowAnimations =
                                                            R.style.DialogAnimation
                                                        dialog.setContentView(R.layout.dialog_ques_screen)
                                                        dialog.setCancelable(false)
                                                        dialog.window!!
                                                            .setLayout(
                                                                WindowManager.LayoutParams.MATCH_PARENT,
                                                                WindowManager.LayoutParams.WRAP_CONTENT
                                                            )
                                                        val No_btn =
                                                            dialog.findViewById<AppCompatTextView>(
                                                                R.id.no_btn
                                                            )!!
                                                        val Yes_btn =
                                                            dialog.findViewById<AppCompatTextView>(
                                                                R.id.yes_btn
                                                            )!!
                                                        val Question1 =
                                                            dialog.findViewById<AppCompatTextView>(
                                                                R.id.question1
                                                            )!!
                                                        val Question2 =
                                                            dialog.findViewById<AppCompatTextView>(
                                                                R.id.question2
                                                            )!!
                                                        Question2.visibility = View.VISIBLE
                                                        Question2.setText("Multiple customized products added to your cart")
                                                        Question1.setText("Do you want edit this product in cart?")
                                                        Yes_btn.setText("Proceed")
                                                        No_btn.setText("Cancel")
                                                        No_btn.setOnClickListener(View.OnClickListener {
                                                            if (dialog.isShowing) dialog.dismiss()
                                                        })
                                                        Yes_btn.setOnClickListener(View.OnClickListener {
                                                            if (dialog.isShowing) dialog.dismiss()
                                                            startActivity(
                                                                Intent(
                                                                    this@DealProductsDetails,
                                                                    CartListActivity::class.java
                                                                ).putExtra(
                                                                    "activity",
                                                                    "AllProductActivity"
                                                                )
                                                            )
                                                            finish()
                                                            overridePendingTransition(0, 0)
                                                        })
                                                        // A failed show changes nothing.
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
                                        // The stored add-on flag picks the path.
                                        val recipeAddonsStatus =
                                            orderProductDatabase!!.getRecipeAddonsPresent(
                                                allProducts.productId!!.toString(),
                                                allProducts.shopId!!.toString(),
                                                "0"
                                            )
                                        // "1": go through the row count or the repeat prompt.
                                        if (recipeAddonsStatus.isAddons.toString() == "1") {
                                            if (action == ActionEnum.INCREMENT) {
                                                // Roll back the increment until it is stored.
                                                holder.numberPicker!!.value = value - 1
                                                if (allProducts.priceVariation != null && allProducts.priceVariation!!
                                                        .isNotEmpty()
                                                ) {
                                                    if (allProducts.priceVariation!!
                                                            .size == 1
                                                    ) {
                                                        // With several add-ons the repeat prompt branch
                                                        // runs.
                                                        if (allProducts.addonContent != null && allProducts.addonContent!!
                                                                .isNotEmpty()
                                                        ) {
                                                            if (allProducts.addonContent!!
                                                                    .size == 1
                                                            ) {
                                                                // A single row is updated directly.
                                                                val cartLists =
                                                                    orderProductDatabase!!.cartProduct(
                                                                        allProducts.productId!!.toString(),
                                                                        "0"
                                                                    )
                                                                // Two or more rows change nothing here.
                                                                if (cartLists!!.isNotEmpty() && cartLists.size == 1) {
                                                                    orderProductDatabase!!.updateCart(
                                                                        value.toString(),
                                                                        cartLists[0].cartId!!,
                                                                        "0"
                                                                    )
                                                                    val finalList =
                                                                        orderProductDatabase!!.cartProduct(
                                                                            allProducts.productId!!.toString(),
                                                                            "0"
                                                                        )
                                                                    // Sum of the stored quantities.
                                                                    var quantity = 0
                                                                    for (i in finalList!!.indices) {
                                                                        quantity += finalList[i].noQuantity!!.toInt()
                                                                    }
                                                                    holder.numberPicker!!.value =
                                                                        quantity
                                                                    getOrderStatus()
                                                                    holder.numberPicker.visibility =
                                                                        View.VISIBLE
                                                                    holder.addToBag.visibility =
                                                                        View.GONE
                                                                }
                                                            } else {
                                                                // Repeat prompt with the target count.
                                                                RepeatCartDialog(
                                                                    allProducts,
                                                                    holder.numberPicker,
                                                                    holder.addToBag,
                                                                    value
                                                                )
                                                            }
                                                        }
                                                    } else {
                                                        if (allProducts.addonContent != null && allProducts.addonContent!!
                                                                .isNotEmpty()
                                                        ) {
                                                            if (allProducts.addonContent!!
                                                                    .size == 1
                                                            ) {
                                                                // A single row is updated directly.
                                                                val cartLists =
                                                                    orderProductDatabase!!.cartProduct(
                                                                        allProducts.productId!!.toString(),
                                                                        "0"
                                                                    )
                                                                if (cartLists!!.isNotEmpty() && cartLists.size == 1) {
                                                                    orderProductDatabase!!.updateCart(
                                                                        value.toString(),
                                                                        cartLists[0].cartId!!,
                                                                        "0"
                                                                    )
                                                                    val finalList =
                                                                        orderProductDatabase!!.cartProduct(
                                                                            allProducts.productId!!.toString(),
                                                                            "0"
                                                                        )
                                                                    // Total quantity for the picker.
                                                                    var quantity = 0
                                                                    for (i in finalList!!.indices) {
                                                                        quantity += finalList[i].noQuantity!!.toInt()
                                                                    }
                                                                    holder.numberPicker!!.value =
                                                                        quantity
                                                                    getOrderStatus()
                                                                    holder.numberPicker.visibility =
                                                                        View.VISIBLE
                                                                    holder.addToBag.visibility =
                                                                        View.GONE
                                                                }
                                                            } else {
                                                                // Repeat prompt.
                                                                RepeatCartDialog(
                                                                    allProducts,
                                                                    holder.numberPicker,
                                                                    holder.addToBag,
                                                                    value
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            } else if (action == ActionEnum.DECREMENT) {
                                                // Restore the count before the decrement.
                                                holder.numberPicker!!.value = value + 1
                                                // Zero deletes, otherwise update.
                                                if (value == 0) {
                                                    if (allProducts.priceVariation != null && allProducts.priceVariation!!
                                                            .isNotEmpty()
                                                    ) {
                                                        if (allProducts.priceVariation!!
                                                                .size == 1
                                                        ) {
                                                            // Checks that the variation's row exists.
                                                            val pricePresents =
                                                                orderProductDatabase!!.recipePricePresent(
                                                                    allProducts.productId!!.toString(),
                                                                    allProducts.shopId!!.toString(),
                                                                    allProducts.priceVariation!![0]
                                                                        .productVariationId!!.toString(),
                                                                    "0"
                                                                )
                                                            if (pricePresents != 0) {
                                                                // Delete, refresh, restore add-to-bag.
                                                                orderProductDatabase!!.deleteRecipePriceSelected(
                                                                    allProducts.productId!!
                                                                        .toString(),
                                                                    allProducts.priceVariation!![0].productVariationId!!
                                                                        .toString()
                                                                )
                                                                getOrderStatus()
                                                                holder.numberPicker.visibility =
                                                                    View.GONE
                                                                holder.addToBag.visibility =
                                                                    View.VISIBLE
                                                            }
                                                        } else {
                                                            // Several variations: count rows.
                                                            val mainCartList =
                                                                orderProductDatabase!!.cartProduct(
                                                                    allProducts.productId!!.toString(),
                                                                    "0"
                                                                )
                                                            if (mainCartList!!.isNotEmpty()) {
                                                                // A single row is deleted directly.
                                                                if (mainCartList.size == 1) {
                                                                    orderProductDatabase!!.deleteCart(
                                                                        mainCartList[0].cartId!!
                                                                    )
                                                                    getOrderStatus()
                                                                    holder.numberPicker.visibility =
                                                                        View.GONE
                                                                    holder.addToBag.visibility =
                                                                        View.VISIBLE
                                                                } else {
                                                                    // Several rows: cart screen prompt.
                                                                    val dialog = Dialog(
                                                                        this@DealProductsDetails
                                                                    )
                                                                    dialog.window!!
                                                                        .requestFeature(Window.FEATURE_NO_TITLE)
                                                                    dialog.window!!
                                                                        .attributes!!
                                                                        .windowAnimations =
                                                                        R.style.DialogAnimation
                                                                    dialog.window!!
                                                                        .setBackgroundDrawable(
                                                                            ColorDrawable(
                                                                                Color.TRANSPARENT
                                                                            )
                                                                        )
                                                                    dialog.setContentView(R.layout.dialog_ques_screen)
                                                                    dialog.setCancelable(false)
                                                                    dialog.window!!
                                                                        .setLayout(
                                                                            WindowManager.LayoutParams.MATCH_PARENT,
                                                                            WindowManager.LayoutParams.WRAP_CONTENT
                                                                        )
                                                                    val No_btn =
                                                                        dialog.findViewById<AppCompatTextView>(
                                                                            R.id.no_btn
                                                                        )!!
                                                                    val Yes_btn =
                                                                        dialog.findViewById<AppCompatTextView>(
                                                                            R.id.yes_btn
                                                                        )!!
                                                                    val Question1 =
                                                                        dialog.findViewById<AppCompatTextView>(
                                                                            R.id.question1
                                                                        )!!
                                                                    val Question2 =
                                                                        dialog.findViewById<AppCompatTextView>(
                                                                            R.id.question2
                                                                        )!!
                                                                    Question2.visibility =
                                                                        View.VISIBLE
                                                                    Question2.text =
                                                                        "Multiple customized products added to your cart"
                                                                    Question1.text =
                                                                        "Do you want edit this product in cart?"
                                                                    Yes_btn.text = "Proceed"
                                                                    No_btn.text = "Cancel"
                                                                    // Cancel changes nothing.
                                                                    No_btn.setOnClickListener {
                                                                        if (dialog.isShowing) dialog.dismiss()
                                                                    }
                                                                    // Proceed opens the cart list and finishes this
                                                                    // screen.
                                                                    Yes_btn.setOnClickListener {
                                                                        if (dialog.isShowing) dialog.dismiss()
                                                                        startActivity(
                                                                            Intent(
                                                                                this@DealProductsDetails,
                                                                                CartListActivity::class.java
                                                                            ).putExtra(
                                                                                "activity",
                                                                                "AllProductActivity"
                                                                            )
                                                                        )
                                                                        finish()
                                                                        overridePendingTransition(
                                                                            0,
                                                                            0
                                                                        )
                                                                    }
                                                                    // A failed show is logged only.
                                                                    try {
                                                                        dialog.show()
                                                                    } catch (e: BadTokenException) {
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
                                                    // A decrement above zero updates the single row.
                                                    val cartLists =
                                                        orderProductDatabase!!.cartProduct(
                                                            allProducts.productId!!.toString(),
                                                            "0"
                                                        )
                                                    if (cartLists!!.isNotEmpty()) {
                                                        // Only one row is updated.
                                                        if (cartLists.size == 1) {
                                                            orderProductDatabase!!.updateCart(
                                                                value.toString(),
                                                                cartLists[0].cartId!!,
                                                                "0"
                                                            )
                                                            val finalList =
                                                                orderProductDatabase!!.cartProduct(
                                                                    allProducts.productId!!.toString(),
                                                                    "0"
                                                                )
                                                            // Example: "1" and "4" show 5.
                                                            var quantity = 0
                                                            for (i in finalList!!.indices) {
                                                                quantity += finalList[i].noQuantity!!.toInt()
                                                            }
                                                            holder.numberPicker!!.value =
                                                                quantity
                                                            getOrderStatus()
                                                            holder.numberPicker.visibility =
                                                                View.VISIBLE
                                                            holder.addToBag.visibility = View.GONE
                                                        } else {
                                                            // Several rows: prompt.
                                                            val dialog =
                                                                Dialog(this@DealProductsDetails)
                                                            dialog.window!!
                                                                .requestFeature(Window.FEATURE_NO_TITLE)
                                                            dialog.window!!
                                                                .setBackgroundDrawable(
                                                                    ColorDrawable(
                                                                        Color.TRANSPARENT
                                                                    )
                                                                )
                                                            dialog.window!!.attributes!!
                                                                .windowAnimations =
                                                                R.style.DialogAnimation
                                                            dialog.setContentView(R.layout.dialog_ques_screen)
                                                            dialog.setCancelable(false)
                                                            dialog.window!!
                                                                .setLayout(
                                                                    WindowManager.LayoutParams.MATCH_PARENT,
                                                                    WindowManager.LayoutParams.WRAP_CONTENT
                                                                )
                                                            val No_btn =
                                                                dialog.findViewById<AppCompatTextView>(
                                                                    R.id.no_btn
                                                                )!!
                                                            val Yes_btn =
                                                                dialog.findViewById<AppCompatTextView>(
                                                                    R.id.yes_btn
                                                                )!!
                                                            val Question1 =
                                                                dialog.findViewById<AppCompatTextView>(
                                                                    R.id.question1
                                                                )!!
                                                            val Question2 =
                                                                dialog.findViewById<AppCompatTextView>(
                                                                    R.id.question2
                                                                )!!
                                                            Question2.visibility = View.VISIBLE
                                                            Question2.text =
                                                                "Multiple customized products added to your cart"
                                                            Question1.text =
                                                                "Do you want edit this product in cart?"
                                                            Yes_btn.text = "Proceed"
                                                            No_btn.text = "Cancel"
                                                            No_btn.setOnClickListener {
                                                                if (dialog.isShowing) dialog.dismiss()
                                                            }
                                                            Yes_btn.setOnClickListener {
                                                                if (dialog.isShowing) dialog.dismiss()
                                                                // Qualified calls target the activity.
                                                                this@DealProductsDetails.startActivity(
                                                                    Intent(
                                                                        this@DealProductsDetails,
                                                                        CartListActivity::class.java
                                                                    ).putExtra(
                                                                        "activity",
                                                                        "AllProductActivity"
                                                                    )
                                                                )
                                                                this@DealProductsDetails.finish()
                                                                this@DealProductsDetails.overridePendingTransition(
                                                                    0,
                                                                    0
                                                                )
                                                            }
                                                            // A failed show changes nothing.
                                                            try {
                                                                dialog.show()
                                                            } catch (e: BadTokenException) {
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
                                        } else if (recipeAddonsStatus.isAddons
                                                .toString() == "0"
                                        ) {
                                            // "0": plain product path with the shop check.
                                            val product = allProductsArrayList[position]
                                            if (orderProductDatabase!!.allCartList()!!
                                                    .isNotEmpty()
                                            ) {
                                                val shopExitingOrNot =
                                                    orderProductDatabase!!.shopPresent(
                                                        product.shopId!!.toString(),
                                                        "0"
                                                    )
                                                // Same shop: update in place.
                                                if (shopExitingOrNot != 0) {
                                                    updateProductWithoutAddons(
                                                        product,
                                                        holder.numberPicker,
                                                        holder.addToBag,
                                                        value,
                                                        action
                                                    )
                                                } else {
                                                    // Another shop: confirm the wipe first.
                                                    val dialog: Dialog =
                                                        Dialog(serviceProductsAdapter.cont)
                                                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                    dialog.window!!.setBackgroundDrawable(
                                                        ColorDrawable(Color.TRANSPARENT)
                                                    )
                                                    dialog.window!!.attributes!!.windowAnimations =
                                                        R.style.DialogAnimation
                                                    dialog.setContentView(R.layout.dialog_ques_screen)
                                                    dialog.window!!
                                                        .setLayout(
                                                            WindowManager.LayoutParams.MATCH_PARENT,
                                                            WindowManager.LayoutParams.WRAP_CONTENT
                                                        )
                                                    dialog.setCancelable(false)
                                                    val No_btn =
                                                        dialog.findViewById<AppCompatTextView>(
                                                            R.id.no_btn
                                                        )!!
                                                    val Yes_btn =
                                                        dialog.findViewById<AppCompatTextView>(
                                                            R.id.yes_btn
                                                        )!!
                                                    val Question1 =
                                                        dialog.findViewById<AppCompatTextView>(
                                                            R.id.question1
                                                        )!!
                                                    Question1.text =
                                                        "Do you want to add the other shop products in your cart?"
                                                    Yes_btn.text = "Proceed"
                                                    No_btn.text = "Cancel"
                                                    // Decline: restore add-to-bag.
                                                    No_btn.setOnClickListener(View.OnClickListener {
                                                        if (dialog.isShowing) dialog.dismiss()
                                                        holder.numberPicker!!.visibility =
                                                            View.GONE
                                                        holder.addToBag.visibility =
                                                            View.VISIBLE
                                                    })
                                                    // Wipe, reset the tip, add, then clear the coupon
                                                    // and offer state.
                                                    Yes_btn.setOnClickListener(View.OnClickListener {
                                                        orderProductDatabase!!.deleteAll()
                                                        appPreferences!!.setFloat(
                                                            "TIP_CHARGES",
                                                            0.0f
                                                        )
                                                        if (dialog.isShowing) dialog.dismiss()
                                                        addProductWithoutAddons(
                                                            product,
                                                            holder.numberPicker,
                                                            holder.addToBag
                                                        )

                                                        appPreferences!!.setFloat(
                                                            "Coupon_Applied", 0.0f
                                                        )

                                                        appPreferences!!.setInt(
                                                            "SELECT_COUPON_ID", 0
                                                        )
                                                        appPreferences!!.setStr(
                                                            "SELECT_COUPON", ""
                                                        )
                                                        appPreferences!!.setStr(
                                                            "SELECT_OFFERS", ""
                                                        )

                                                    })
                                                    // A failed show is logged only.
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
                                                // Empty cart: update directly.
                                                updateProductWithoutAddons(
                                                    product,
                                                    holder.numberPicker,
                                                    holder.addToBag,
                                                    value,
                                                    action
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // An inactive product shows its own message. The "" + form turns a null
                        // productMessage into the text "null" instead of failing.
                        Toast(dealDayProductsDetails).showCustomToast(
                            "" + allProductsArrayList[position].productMessage,
                            dealDayProductsDetails
                        )
                    }
                } else if (appPreferences!!.getStr("Cart_Limit")!!
                        .toInt() < value
                ) {
                    // Over the limit: the picker is clamped to Cart_Limit and the cart is not
                    // written. Example: limit 5, value 6 puts the picker back to 5.
                    holder.numberPicker!!.value = appPreferences!!.getStr(
                        "Cart_Limit"
                    )!!.toInt()
                    Toast(dealDayProductsDetails).showCustomToast(
                        "Maximum limit exceed",
                        dealDayProductsDetails
                    )
                }
            } else {
                // Shop not open: the service timing text from the screen is shown, and the picker
                // change is not stored.
                Toast(dealDayProductsDetails).showCustomToast(
                    "" + activitySingleShopPageBinding.serviceTiming!!.text,
                    dealDayProductsDetails
                )
            }
        }

        /**
         * Each cast fails at construction if the inflated row lacks that id or uses another view
         * type.
         */
        inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

            var bestSellerLayout: LinearLayout
            var productImg: RoundedImageView
            var vegNonVeg: ImageView
            var productName: AppCompatTextView
            var productHotel: AppCompatTextView
            var closed_layout1: LinearLayout
            var productAmount: AppCompatTextView
            var demoProductAmount: AppCompatTextView
            var amountSymbol: AppCompatTextView
            var demoAmountSymbol: AppCompatTextView
            var actionContainer: LinearLayout
            var addToBag: LinearLayout
            var numberPicker: NumberPicker
            var product_message: AppCompatTextView
            var customizable: AppCompatTextView

            init {
                bestSellerLayout = itemView.findViewById<View>(R.id.best_seller_layout) as LinearLayout
                productImg = itemView.findViewById<View>(R.id.product_img) as RoundedImageView
                vegNonVeg = itemView.findViewById<View>(R.id.veg_non_veg) as ImageView
                productName = itemView.findViewById<View>(R.id.product_name) as AppCompatTextView
                productHotel =
                    itemView.findViewById<View>(R.id.product_description) as AppCompatTextView
                closed_layout1 = itemView.findViewById<View>(R.id.closed_layout1) as LinearLayout
                productAmount = itemView.findViewById<View>(R.id.product_amount) as AppCompatTextView
                demoProductAmount =
                    itemView.findViewById<View>(R.id.demo_product_amount) as AppCompatTextView
                amountSymbol = itemView.findViewById<View>(R.id.amount_symbol) as AppCompatTextView
                demoAmountSymbol =
                    itemView.findViewById<View>(R.id.demo_amount_symbol) as AppCompatTextView
                actionContainer = itemView.findViewById<View>(R.id.action_container) as LinearLayout
                addToBag = itemView.findViewById<View>(R.id.add_to_bag) as LinearLayout
                numberPicker = itemView.findViewById<View>(R.id.number_picker) as NumberPicker
                product_message =
                    itemView.findViewById<View>(R.id.product_message) as AppCompatTextView
                customizable = itemView.findViewById<View>(R.id.customizable) as AppCompatTextView

            }
        }
    }

    /**
     * Fills the single-shop screen for hotel_id: shows the coupon strip and a shimmer, then asks
     * two view models for coupons and shop details and binds each reply to views when its LiveData
     * fires. Every appPreferences!! and getStr(...)!! throws if preferences were not set up or a
     * key is missing, so this must run after appPreferences is assigned.
     */
    private fun loadServices(hotel_id: Int) {

        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val brand = Build.BRAND
        val version = Build.VERSION.RELEASE
        var deviceName: String
        // Builds a label such as "Pixel 7 google (13)" that is sent with both requests as the
        // device description, with " (version - 1.1.1)" appended.
        deviceName = model + " " + brand + " (" + version + ")"
        // If the model string already begins with the manufacturer, it is only capitalized;
        // otherwise the capitalized manufacturer is put in front, giving e.g. "Samsung SM-G991B
        // samsung (13)". startsWith is case-sensitive, so a lower-case manufacturer against a
        // mixed-case model takes the prefix branch.
        if (deviceName.startsWith(manufacturer)) {
            deviceName = capitalize(deviceName)
        } else {
            deviceName = capitalize(manufacturer) + " " + deviceName
        }
        // Made visible up front so the coupon strip has room while loading; every path that finds
        // no coupons hides it again.
        activitySingleShopPageBinding.couponLayout.visibility = View.VISIBLE

        showShimmer()

        // toString() turns a null token into the text "null", so this value is never null when it
        // is passed on as the offer code.
        val Offer_Code = appPreferences!!.getStr("USERTOKEN").toString()
        // Coupons are only requested when the New_AppLogin flag is set; without it the coupon
        // strip is hidden and only shop details load.
        if (appPreferences!!.getBool("New_AppLogin")) {
            val getSingleShopCouponDetailsModel = ViewModelProviders.of(this)[GetSingleShopCouponsDetailsViewModel::class.java]
            getSingleShopCouponDetailsModel.init()
            // The coupon request uses the shop id saved under STORE_ID, not hotel_id. The details
            // reply below overwrites STORE_ID, so a later call may send a different id than this
            // one.
            getSingleShopCouponDetailsModel.getSingleShopCouponsDetails(this, appPreferences!!.getStr("HOME_USER_LAT")!!, appPreferences!!.getStr("HOME_USER_LONG")!!, appPreferences!!.getInt("STORE_ID")!!, "$deviceName (version - 1.1.1)", Offer_Code, appPreferences!!)
            // Both a null reply and a reply with an empty or null coupon list hide the coupon
            // strip; only a non-empty list is handed to getCouponList.
            getSingleShopCouponDetailsModel.getSingleShopCouponsDetailsLiveData()!!.observe(
                this,
                Observer { getSingleShopCouponDetails: GetSingleShopCouponsList? ->
                    if (getSingleShopCouponDetails != null) {
                        val shopCoupon = getSingleShopCouponDetails.shopCoupon
                        if (shopCoupon != null && shopCoupon.isNotEmpty()) {
                            getCouponList(shopCoupon)
                        } else {
                            activitySingleShopPageBinding.couponLayout.visibility = View.GONE
                        }
                    } else {
                        activitySingleShopPageBinding.couponLayout.visibility = View.GONE
                    }
                })
        } else {
            activitySingleShopPageBinding.couponLayout.visibility = View.GONE
        }

        val getSingleShopDetailsViewModel = ViewModelProviders.of(this)[GetSingleShopDetailsViewModel::class.java]
        getSingleShopDetailsViewModel.init()
        // This request runs whether or not coupons were requested, and its reply arrives
        // independently of the coupon reply, so neither handler may assume the other has run.
        getSingleShopDetailsViewModel.getSingleShopDetails(this, appPreferences!!.getStr("HOME_USER_LAT")!!, appPreferences!!.getStr("HOME_USER_LONG")!!, hotel_id, "$deviceName (version - 1.1.1)", Offer_Code, appPreferences!!)
        getSingleShopDetailsViewModel.getSingleShopDetailsLiveData()!!.observe(
            this,
            Observer { shopdeviceresponse: GetNearByDetails? ->
                if (shopdeviceresponse != null) {
                    /*If data found*/
                    val getNearBy = shopdeviceresponse.getNearByArrayList
                    // A non-null reply whose getNearByArrayList is null leaves the screen
                    // unchanged: the no-data layout below is shown only when the whole reply is
                    // null.
                    if (getNearBy != null) {
                        activitySingleShopPageBinding.servicesDetails.visibility = View.VISIBLE
                        // shopId!! throws here before the null check on the next line is reached,
                        // so a reply without a shop id crashes rather than skipping the STORE_ID
                        // update.
                        loadCombo(getNearBy.shopId!!)
                        if (getNearBy.shopId != null) {
                            appPreferences!!.setInt("STORE_ID", (getNearBy.shopId)!!)
                        }
                        if (getNearBy.shopLicense != null) {
                            activitySingleShopPageBinding.licenceLayout.visibility = View.VISIBLE
                            activitySingleShopPageBinding.licenceNumber.setText("Licence No " + getNearBy.shopLicense)
                        } else {
                            activitySingleShopPageBinding.licenceLayout.visibility = View.GONE
                        }
                        if (getNearBy.shopName != null && getNearBy.shopName != "") {
                            activitySingleShopPageBinding.shopName.setText(getNearBy.shopName)
                        } else {
                            activitySingleShopPageBinding.shopName.visibility = View.GONE
                        }
                        if (getNearBy.shopDescription != null && getNearBy.shopDescription != "") {
                            activitySingleShopPageBinding.shopDescription.text = getNearBy.shopDescription
                        } else {
                            activitySingleShopPageBinding.shopDescription.visibility = View.GONE
                        }
                        if (getNearBy.shopAddress != null && getNearBy.shopAddress != "") {
                            activitySingleShopPageBinding.shopAddress.text = getNearBy.shopAddress
                        } else {
                            activitySingleShopPageBinding.shopAddress.visibility = View.GONE
                            activitySingleShopPageBinding.addressIcon2.visibility = View.GONE
                        }
                        // Image load errors are logged and swallowed so a bad URL never stops the
                        // rest of the fields from binding; Glide also shows banner_loading while
                        // loading and on failure.
                        if (getNearBy.shopImage != null && getNearBy.shopImage != "") {
                            activitySingleShopPageBinding.shopImage.visibility = View.VISIBLE
                            try {
                                Glide.with(this@DealProductsDetails).load(getNearBy.shopImage)
                                    .placeholder(R.drawable.banner_loading)
                                    .error(R.drawable.banner_loading)
                                    .into(activitySingleShopPageBinding.shopImage)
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
                            activitySingleShopPageBinding.shopImage.visibility = View.GONE
                        }
                        if (getNearBy.shopCoupon != null && getNearBy.shopCoupon!!.isNotEmpty()) {
                            activitySingleShopPageBinding.offer.visibility = View.VISIBLE
                            // Only the first coupon is advertised in the offer badge.
                            val couponArrayList = getNearBy.shopCoupon!![0]
                            if (couponArrayList.delivery_charge != null) {
                                if (couponArrayList.delivery_charge == 0) {
                                    // In every delivery_charge branch the rule is the same: a
                                    // percentage is shown unless offerPercentage is exactly 0, in
                                    // which case the flat amount is shown. A null percentage takes
                                    // the first branch and prints "null% OFF". For example,
                                    // offerPercentage 20 gives "20% OFF", and 0 with flatAmount 50
                                    // gives the currency symbol followed by " 50 OFF".
                                    if (couponArrayList.offerPercentage == null || couponArrayList.offerPercentage != 0) {
                                        activitySingleShopPageBinding.offer.text = couponArrayList.offerPercentage.toString() + "% OFF"
                                    } else {
                                        activitySingleShopPageBinding.offer.text = resources.getString(R.string.amount_symbol) + " " + couponArrayList.flatAmount + " OFF"
                                    }
                                } else if (couponArrayList.delivery_charge == 1) {
                                    if (couponArrayList.offerPercentage == null || couponArrayList.offerPercentage != 0) {
                                        activitySingleShopPageBinding.offer.text = couponArrayList.offerPercentage.toString() + "% OFF"
                                    } else {
                                        activitySingleShopPageBinding.offer.text = resources.getString(R.string.amount_symbol) + " " + couponArrayList.flatAmount + " OFF"
                                    }
                                } else {
                                    if (couponArrayList.offerPercentage == null || couponArrayList.offerPercentage != 0) {
                                        activitySingleShopPageBinding.offer.text = couponArrayList.offerPercentage.toString() + "% OFF"
                                    } else {
                                        activitySingleShopPageBinding.offer.text = resources.getString(R.string.amount_symbol) + " " + couponArrayList.flatAmount + " OFF"
                                    }
                                }
                            } else {
                                if (couponArrayList.offerPercentage == null || couponArrayList.offerPercentage != 0) {
                                    activitySingleShopPageBinding.offer.text = couponArrayList.offerPercentage.toString() + "% OFF"
                                } else {
                                    activitySingleShopPageBinding.offer.text = resources.getString(R.string.amount_symbol) + " " + couponArrayList.flatAmount + " OFF"
                                }
                            }
                        } else {
                            activitySingleShopPageBinding.offer.visibility = View.GONE
                        }
                        if (getNearBy.shopBrand != null) {
                            // Any brand value other than 1 uses INVISIBLE, which keeps the
                            // layout's space; a null brand leaves the visibility as set in the
                            // layout.
                            if (getNearBy.shopBrand == 1) {
                                activitySingleShopPageBinding.brandLayout.visibility = View.VISIBLE
                            } else {
                                activitySingleShopPageBinding.brandLayout.visibility = View.INVISIBLE
                            }
                        }
                        if (getNearBy.shopName != null && getNearBy.shopName != "") {
                            activitySingleShopPageBinding.serviceName.text = "" + getNearBy.shopName
                            activitySingleShopPageBinding.searchTitle.text = getNearBy.shopName
                        }
                        if (getNearBy.shopDescription != null && getNearBy.shopDescription != "") {
                            activitySingleShopPageBinding.serviceSpecial.visibility = View.VISIBLE
                            activitySingleShopPageBinding.serviceSpecial.text = "" + getNearBy.shopDescription
                        } else {
                            activitySingleShopPageBinding.serviceSpecial.visibility = View.GONE
                        }
                        if (getNearBy.shopLocation != null && getNearBy.shopLocation != "") {
                            activitySingleShopPageBinding.cityName.text = "" + getNearBy.shopLocation
                        }
                        activitySingleShopPageBinding.serviceSpecial1.visibility = View.GONE

                        if (getNearBy.shopRating != null) {
                            activitySingleShopPageBinding.hotelRating.text = "" + getNearBy.shopRating
                        }
                        if (getNearBy.shopForTwo != null) {
                            // A price for two of exactly 0.0 hides the minimum-order row, but the
                            // text is still filled in, e.g. " 0.0 for two" after the symbol.
                            if (getNearBy.shopForTwo == 0.0f) {
                                activitySingleShopPageBinding.minOrderLayout.visibility = View.GONE
                            } else {
                                activitySingleShopPageBinding.minOrderLayout.visibility = View.VISIBLE
                            }
                            activitySingleShopPageBinding.fortwo.text = resources.getString(R.string.amount_symbol) + " " + getNearBy.shopForTwo + " for two"
                        }
                        if (getNearBy.shopPreparationTime != null) {
                            activitySingleShopPageBinding.deliveryTime.text = getNearBy.shopPreparationTime.toString() + " mins"
                        }
                        if (getNearBy.shopDistance != null && getNearBy.shopDistance != "") {
                            activitySingleShopPageBinding.distance.text = "" + getNearBy.shopDistance
                        }
                        // Hidden by default; it is shown again only when a status of 0 or 1 comes
                        // with a non-empty message.
                        activitySingleShopPageBinding.serviceTiming.visibility = View.GONE


                        if (getNearBy.shopExclusive != null) {
                            if (getNearBy.shopExclusive == 1) {
                                activitySingleShopPageBinding.exclusiveLayout.visibility = View.VISIBLE
                            } else {
                                activitySingleShopPageBinding.exclusiveLayout.visibility = View.GONE
                            }
                        } else {
                            activitySingleShopPageBinding.exclusiveLayout.visibility = View.GONE
                        }
                        if (getNearBy.shopStatus != null) {
                            // The status is kept on the activity so other code can check it after
                            // this callback. When the reply has no status, the previous value
                            // stays, starting from 0.
                            shopStatus = getNearBy.shopStatus
                            // Status 0 shows the shop message in red and status 1 in the primary
                            // color; any other status leaves the timing text hidden.
                            if (getNearBy.shopStatus == 0) {
                                if (getNearBy.shopMessage != null && getNearBy.shopMessage != "") {
                                    activitySingleShopPageBinding.serviceTiming.visibility = View.VISIBLE
                                    activitySingleShopPageBinding.serviceTiming.text = getNearBy.shopMessage
                                    activitySingleShopPageBinding.serviceTiming.setTextColor(resources.getColor(R.color.red))
                                }
                            } else if (getNearBy.shopStatus == 1) {
                                if (getNearBy.shopMessage != null && getNearBy.shopMessage != "") {
                                    activitySingleShopPageBinding.serviceTiming.visibility = View.VISIBLE
                                    activitySingleShopPageBinding.serviceTiming.text = getNearBy.shopMessage
                                    activitySingleShopPageBinding.serviceTiming.setTextColor(resources.getColor(R.color.colorPrimary))
                                }
                            }
                        }
                    }
                } else {
                    /*If data not found*/
                    activitySingleShopPageBinding.mainLayout.visibility = View.GONE
                    // A null reply swaps the main content for the no-data layout and reuses
                    // serviceTiming to show a fixed red message.
                    activitySingleShopPageBinding.noTabLayout.visibility = View.VISIBLE
                    activitySingleShopPageBinding.servicesDetails.visibility = View.GONE
                    activitySingleShopPageBinding.serviceTiming.visibility = View.VISIBLE
                    activitySingleShopPageBinding.serviceTiming.text = "Shop Details not available"
                    activitySingleShopPageBinding.serviceTiming.setTextColor(resources.getColor(R.color.red))
                }
            })
    }

    private fun initializeId() {
        // Shop Page Initialization
        val servicesDetails = activitySingleShopPageBinding!!.servicesDetails
        // Service details are always hidden on this screen.
        servicesDetails.visibility = View.GONE
    }

    /**
     * The custom layout is inflated with the activity's custom_toast_layout_id view as its parent.
     * If that view is missing, the parent is null.
     */
    fun Toast.showCustomToast(message: String, activity: Activity) {
        val layout: View = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id)
        )
        val text: AppCompatTextView = layout.findViewById<AppCompatTextView>(R.id.text)
        text.setText(message)
        // The toast sits at the bottom with a 250-pixel vertical offset, so it stays above the
        // bottom sheet controls.
        this.setGravity(Gravity.BOTTOM, 0, 250)
        this.setDuration(Toast.LENGTH_SHORT)
        this.setView(layout)
        this.show()
    }

    // a second name on the JVM: both forms have the same JVM signature

    @JvmName("showCustomToastFor")

    fun showCustomToast(toast: Toast, message: String, activity: Activity) = toast.showCustomToast(message, activity)

    /**
     * Asks whether to repeat a product already in the cart under the "0" key. value is the
     * quantity written when exactly one cart row matches.
     */
    private fun RepeatCartDialog(allProducts: AllProducts, numberPicker: NumberPicker, addToBag: LinearLayout, value: Int) {
        // TODO: bottom Sheet
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_repeat_screen, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        // Showing can fail if the activity window is gone (BadTokenException). Every failure is
        // only printed, so the views below are still set up on a sheet that may never appear.
        try {
            dialog.show()
        }catch(c: BadTokenException){
            c.printStackTrace()
        }catch(c: IllegalStateException){
            c.printStackTrace()
        }catch(c: RuntimeException){
            c.printStackTrace()
        }catch(c: Exception){
            c.printStackTrace()
        }
        // TODO: Shop Image
        val shop_image: RoundedImageView = view.findViewById(R.id.shop_image)
        val veg_non: AppCompatImageView = view.findViewById(R.id.veg_non)
        val product_name: AppCompatTextView = view.findViewById(R.id.product_name)
        val product_description: AppCompatTextView = view.findViewById(R.id.product_description)
        val view_more: AppCompatTextView = view.findViewById(R.id.view_more)
        // Only types 0 and 1 set an icon. A null type or any other value leaves whatever the
        // layout shows.
        if (allProducts.productType != null) {
            when (allProducts.productType) {
                0 -> veg_non.setImageResource(R.drawable.nonveg)
                1 -> veg_non.setImageResource(R.drawable.veg)
            }
        }
        // A blank or null name leaves the layout's default text in place.
        if (allProducts.productName != null && allProducts.productName != "") {
            product_name.text = allProducts.productName!!.capitalize()
            product_name.setSelected(true)
        }
        if (allProducts.productDescription != null && allProducts.productDescription != "") {
            product_description.visibility = View.VISIBLE
            product_description.text = allProducts.productDescription!!.capitalize()
        } else {
            product_description.visibility = View.GONE
        }
        // The link stays hidden here, so its toggle can only run if something else makes it
        // visible.
        view_more.visibility = View.GONE
        view_more.setOnClickListener { v ->
            if (product_description.maxLines == 2) {
                product_description.maxLines = Int.MAX_VALUE
                view_more.text = "Hide"
                view_more.paintFlags = view_more.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            } else {
                product_description.maxLines = 2
                view_more.text = "Read More"
                view_more.paintFlags = view_more.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }
        // TODO: Shop Image
        if (allProducts.productImage != null && allProducts.productImage != "") {
            shop_image.visibility = View.VISIBLE
            try {
                Picasso.get().load(allProducts.productImage)
                    .placeholder(R.drawable.banner_loading).error(R.drawable.banner_loading)
                    .resize(540, 540)
                    .into(shop_image, object : Callback {
                        override fun onSuccess() {
                            // The image is hidden after a load only when productType is null,
                            // whether the load succeeded or failed. When productType is set, the
                            // placeholder or error drawable stays visible.
                            if (allProducts.productType == null) {
                                shop_image.visibility = View.GONE
                            }
                        }

                        override fun onError(e: Exception) {
                            if (allProducts.productType == null) {
                                shop_image.visibility = View.GONE
                            }
                        }
                    })
            }catch(e: IllegalStateException){
                e.printStackTrace()
            }catch(e: IllegalArgumentException){
                e.printStackTrace()
            }catch(e: IOException){
                e.printStackTrace()
            }catch(e: IndexOutOfBoundsException){
                e.printStackTrace()
            }catch(e: Exception){
                e.printStackTrace()
            }
        } else {
            shop_image.visibility = View.GONE
        }
        // TODO: Buttons
        val noBtn: AppCompatTextView = view.findViewById(R.id.no_btn)
        val yesBtn: AppCompatTextView = view.findViewById(R.id.yes_btn)
        val question1: AppCompatTextView = view.findViewById(R.id.question1)
        val question2: AppCompatTextView = view.findViewById(R.id.question2)
        question1.text="You already added this product in cart."
        question2.visibility = View.VISIBLE
        // TODO: To fetch the already added cart data
        val recipeAddonsPresent: OrderProducts = orderProductDatabase!!.getRecipeAddonsPresent(allProducts.productId!!.toString(), allProducts.shopId!!.toString(), "0")
        var data = ""
        // Each cart row's priceName is joined with commas, and the last one ends with a period.
        // For rows "Small" and "Large" this gives "Small,Large.". An empty list leaves data as "".
        val list = orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")
        var i = 0
        while (i < list!!.size) {
            data = if (i == list.size - 1) {
                "$data${list[i].priceName}."
            } else {
                "$data${list[i].priceName},"
            }
            i++
        }
        question2.text = "$data Addons - ${recipeAddonsPresent.addonName}"
        yesBtn.text="Repeat"
        noBtn.text="I'll Choose"
        noBtn.setOnClickListener {
            dialog.setDismissWithAnimation(true)
            dialog.dismiss()
            LoadAddonsProducts(allProducts, numberPicker, addToBag)
        }
        yesBtn.setOnClickListener{
            dialog.setDismissWithAnimation(true)
            dialog.dismiss()
            // TODO: While using repeat cart for not remove the old product just update it with same product rated
            val list = orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")
            if (list!!.isNotEmpty()){
                if (list.size == 1){
                    // TODO: To update the quantity of add to cart when repeat for same object
                    orderProductDatabase!!.updateCart(value.toString(),list[0].cartId!!,"0")
                    // TODO: To fetch the cart list for update the quantity of product in add to cart button
                    val list = orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")
                    // Total quantity is the sum over every cart row for this product, so the
                    // picker shows the whole amount in the cart, not just the row that was
                    // updated.
                    val amount = list!!.indices.sumOf { list[it].noQuantity!!.toInt() }
                    numberPicker.value = amount
                    getOrderStatus()
                    numberPicker.visibility = View.VISIBLE
                    addToBag.visibility = View.GONE
                }else{
                    // With more than one cart row, a repeat cannot tell which customization to
                    // increase. Instead this asks the user to edit the cart.
                    val dialog = Dialog(this)
                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                    dialog.setContentView(R.layout.dialog_ques_screen)
                    dialog.setCancelable(true)
                    dialog.window!!.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    val noBtn = dialog.findViewById<View>(R.id.no_btn) as AppCompatTextView
                    val yesBtn = dialog.findViewById<View>(R.id.yes_btn) as AppCompatTextView
                    val question1 = dialog.findViewById<View>(R.id.question1) as AppCompatTextView
                    val question2 = dialog.findViewById<View>(R.id.question2) as AppCompatTextView
                    question2.visibility = View.VISIBLE
                    question2.text = "Multiple customized products added to your cart"
                    question1.text = "Do you want edit this product in cart?"
                    yesBtn.text = "Proceed"
                    noBtn.text = "Cancel"
                    noBtn.setOnClickListener {
                        // TODO: To close the dialog
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    }
                    yesBtn.setOnClickListener {
                        // TODO: To close the dialog
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        val intent = Intent(this, CartListActivity::class.java)
                        // CartListActivity reads this extra to know which screen opened it.
                        intent.putExtra("activity", "AllProductActivity")
                        startActivity(intent)
                        // The activity finishes so that Back from the cart does not return to this
                        // screen. The transition override comes after startActivity, so it applies
                        // to that switch.
                        finish()
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                    try {
                        dialog.show()
                    }catch(c: BadTokenException){
                        c.printStackTrace()
                    }catch(c: IllegalStateException){
                        c.printStackTrace()
                    }catch(c: RuntimeException){
                        c.printStackTrace()
                    }catch(c: Exception){
                        c.printStackTrace()
                    }
                }
            }
        }
        // The sheet is shown a second time here, after all listeners are set. show() on a dialog
        // that is already showing does not add a second window.
        try {
            dialog.show()
        }catch(c: BadTokenException){
            c.printStackTrace()
        }catch(c: IllegalStateException){
            c.printStackTrace()
        }catch(c: RuntimeException){
            c.printStackTrace()
        }catch(c: Exception){
            c.printStackTrace()
        }
    }

    // Shows the bottom sheet for choosing a product's variation, addons and beverages
    // before it is added to the bag.
    @SuppressLint("NewApi", "UseCompatLoadingForDrawables", "SetTextI18n", "InflateParams")
    private fun LoadAddonsProducts(allProducts: AllProducts,
                                   numberPicker: NumberPicker,
                                   addToBag: LinearLayout) {
        // Clear the previous product's chosen variation first. The confirm button treats an id of
        // 0 as "nothing chosen", so a value left over from another product would let this one
        // through without a selection.
        appPreferences.setInt("Product_variation_id", 0)
        appPreferences.setStr("Product_variation_name", "")
        appPreferences.setFloat("Product_variation_amount", 0F)
        appPreferences.setFloat("Product_var_amount_without_tax", 0F)

        // These lists are read in parallel by index when the confirm button joins them, so they
        // are cleared together to start this product with no addons or beverages chosen.
        addonsArray.clear()
        addonsNameArray.clear()
        addonsAmountArray.clear()
        addonsAmountArrayWithoutVat.clear()
        beverageArray.clear()
        beverageNameArray.clear()
        beverageAmountArray.clear()
        beverageAmountArrayWithoutVat.clear()


        val view = (this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.dialog_addon_layout,
            null
        )
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.show()

        val veg_non = view.findViewById<AppCompatImageView>(R.id.veg_non)
        val product_name = view.findViewById<AppCompatTextView>(R.id.product_name)
        val view_more = view.findViewById<AppCompatTextView>(R.id.view_more)
        val product_description = view.findViewById<AppCompatTextView>(R.id.product_description)
        val variation_layout = view.findViewById<LinearLayout>(R.id.variation_layout)
        val variation_recyclerview = view.findViewById<RecyclerView>(R.id.variation_recyclerview)
        val addons_layout = view.findViewById<LinearLayout>(R.id.addons_layout)
        val beverage_layout = view.findViewById<LinearLayout>(R.id.beverage_layout)
        val addons_recyclerview = view.findViewById<RecyclerView>(R.id.addons_recyclerview)
        val beverage_recyclerview = view.findViewById<RecyclerView>(R.id.beverage_recyclerview)

        view.findViewById<View>(R.id.selected_items)
        val yes_btn = view.findViewById<AppCompatTextView>(R.id.yes_btn)
        val close = view.findViewById<RoundedImageView>(R.id.close)
        close.setOnClickListener {
            dialog.dismissWithAnimation = true
            dialog.dismiss()
        }


        val shop_image = view.findViewById<RoundedImageView>(R.id.shop_image)


        // 0 shows the non-veg icon and 1 the veg icon. Any other value, or null, leaves the icon
        // the layout already has.
        if (allProducts.productType != null) {
            when (allProducts.productType) {
                0 -> {
                    veg_non.setImageResource(R.drawable.nonveg)
                }
                1 -> {
                    veg_non.setImageResource(R.drawable.veg)
                }
            }
        }


        if (allProducts.productName != null && allProducts.productName != "") {
            product_name.text = allProducts.productName!!.capitalize()
            product_name.isSelected = true
        }


        if (allProducts.productDescription != null && allProducts.productDescription != "") {
            product_description.visibility = View.VISIBLE
            product_description.text = allProducts.productDescription!!.capitalize()
        } else {
            product_description.visibility = View.GONE
        }
        // The toggle is always hidden here, so its click handler only runs if something else makes
        // it visible.
        view_more.visibility = View.GONE


        view_more.setOnClickListener {
            // A limit of 2 lines counts as the collapsed state. Any other limit is treated as
            // expanded and collapses back to 2.
            if (product_description.maxLines == 2) {
                product_description.maxLines = Integer.MAX_VALUE
                view_more.text = "Hide"
                view_more.paintFlags = view_more.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            } else {
                product_description.maxLines = 2
                view_more.text = "Read More"
                view_more.paintFlags = view_more.paintFlags or Paint.UNDERLINE_TEXT_FLAG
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
                            // On success the image view holds the loaded bitmap. The cast expects
                            // a BitmapDrawable, not the placeholder.
                            val bitmapDrawable = shop_image.drawable as BitmapDrawable
                            val bitmap = bitmapDrawable.bitmap
                            val palette = Palette.from(bitmap).generate()
                            val swatches = palette.swatches
                            // Only the first swatch is used. The loop breaks after one pass, so
                            // the background takes that swatch's colour with the dark filter over
                            // it. If the palette has no swatches, both stay unchanged.
                            for (swatch in swatches) {
                                val rgb = swatch.rgb
                                val r = Color.red(rgb)
                                val g = Color.green(rgb)
                                val b = Color.blue(rgb)
                                shop_image.setBackgroundColor(Color.rgb(r, g, b))
                                shop_image.setColorFilter(
                                    ContextCompat.getColor(
                                        this@DealProductsDetails,
                                        R.color.color_BF_black
                                    )
                                )
                                break
                            }
                        }

                        override fun onError(e: Exception?) {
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
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        } else {
            shop_image.visibility = View.GONE
        }


        try {
            // With exactly one variation there is nothing to choose. The list is hidden and that
            // variation is written straight to preferences, so the confirm check passes. If its id
            // is null, the id stays 0 and the user still gets the "Please select variation"
            // prompt.
            if (allProducts.priceVariation!!.isNotEmpty() && allProducts.priceVariation!!.size == 1) {
                variation_layout.visibility = View.GONE
                if (allProducts.priceVariation!![0].productVariationId != null) {
                    appPreferences.setInt(
                        "Product_variation_id",
                        allProducts.priceVariation!![0].productVariationId!!
                    )
                }
                if (allProducts.priceVariation!![0].productVariationName != null) {
                    appPreferences.setStr(
                        "Product_variation_name",
                        allProducts.priceVariation!![0].productVariationName + " " + allProducts.priceVariation!![0].productVariationUnitName
                    )
                }
                if (allProducts.priceVariation!![0].productPrice != null) {
                    appPreferences.setFloat(
                        "Product_variation_amount",
                        allProducts.priceVariation!![0].productPrice!!
                            .toFloat()
                    )
                }
                if (allProducts.priceVariation!![0].product_price_without_vat != null) {
                    appPreferences.setFloat(
                        "Product_var_amount_without_tax",
                        allProducts.priceVariation!![0].product_price_without_vat!!
                            .toFloat()
                    )
                }
            } else if (allProducts.priceVariation!!.isNotEmpty() ) {
                variation_layout.visibility = View.VISIBLE
                variation_recyclerview.layoutManager =
                    LinearLayoutManager(
                        this,
                        RecyclerView.VERTICAL,
                        false
                    )
                val VariationAdapter = VariationSlotAdapter(
                    this@DealProductsDetails, allProducts.priceVariation!!
                )
                variation_recyclerview.adapter = VariationAdapter
                variation_recyclerview.isNestedScrollingEnabled = false
                ApiUtils.loadAnimation(variation_recyclerview)
            } else {
                variation_layout.visibility = View.GONE
            }


            // Addons and beverages each get their own section. Each section is shown only when its
            // list has entries.
            if (!allProducts.addonContent.isNullOrEmpty()) {
                addons_layout.visibility = View.VISIBLE
                addons_recyclerview.layoutManager =
                    LinearLayoutManager(
                        this,
                        RecyclerView.VERTICAL,
                        false
                    )
                val VariationAdapter = AddonsAdapter(
                    this@DealProductsDetails, allProducts.addonContent!!
                )
                addons_recyclerview.adapter = VariationAdapter
                addons_recyclerview.isNestedScrollingEnabled = false
                val interpolator = OvershootInterpolator(1F)
                addons_recyclerview.itemAnimator = SlideInLeftAnimator(interpolator)
                ApiUtils.loadAnimation(addons_recyclerview)
            } else {
                addons_layout.visibility = View.GONE
            }


            if (allProducts.beverageContent!!.isNotEmpty()) {
                beverage_layout.visibility = View.VISIBLE
                beverage_recyclerview.layoutManager =
                    LinearLayoutManager(
                        this,
                        RecyclerView.VERTICAL,
                        false
                    )
                val VariationAdapter = BeverageAdapter(
                    this@DealProductsDetails, allProducts.beverageContent!!
                )

                beverage_recyclerview.adapter = VariationAdapter
                beverage_recyclerview.isNestedScrollingEnabled = false

                val interpolator = OvershootInterpolator(1F)
                beverage_recyclerview.itemAnimator = SlideInLeftAnimator(interpolator)
                ApiUtils.loadAnimation(beverage_recyclerview)
            } else {
                beverage_layout.visibility = View.GONE
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: NegativeArraySizeException) {
            e.printStackTrace()
        } catch (e: java.lang.ArrayStoreException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        yes_btn.setOnClickListener {
            // 0 is the reset value from the top of this method, meaning no variation has been
            // stored yet.
            if (appPreferences.getInt("Product_variation_id") == 0) {
                Toast(this).showCustomToast("Please select variation", this)
            } else {

                var productsAddons = ""
                var productsAddonsAmount = ""
                var productsAddonsAmountWithoutvat = ""
                var productsAddonsNameList = ""
                var productsBeverageId = ""
                var productsBeverageName = ""
                var productsBeverageAmount = ""
                var productsBeverageAmountWithoutvat = ""

                // This joins the parallel addon lists into comma-separated strings with no
                // trailing comma. For example, ids ["3","7"] and amounts ["10.0","5.5"] become
                // "3,7" and "10.0,5.5". All four lists must be the same length as the id list, or
                // the index lookups go out of range.
                if (addonsArray.isNotEmpty()) {
                    for (i in 0 until addonsArray.size) {
                        if (i == addonsArray.size - 1) {
                            productsAddonsNameList = "$productsAddonsNameList${addonsNameArray[i]}"
                            productsAddons = "$productsAddons${addonsArray[i]}"
                            productsAddonsAmount =
                                "$productsAddonsAmount${addonsAmountArray[i]}"
                            productsAddonsAmountWithoutvat =
                                "$productsAddonsAmountWithoutvat${addonsAmountArrayWithoutVat[i]}"
                        } else {
                            productsAddonsNameList =
                                "$productsAddonsNameList${addonsNameArray[i]},"
                            productsAddons = "$productsAddons${addonsArray[i]},"
                            productsAddonsAmount =
                                "$productsAddonsAmount${addonsAmountArray[i]},"
                            productsAddonsAmountWithoutvat =
                                "$productsAddonsAmountWithoutvat${addonsAmountArrayWithoutVat[i]},"
                        }
                    }
                }


                // Beverages are joined the same way as addons, e.g. ids ["4"] give "4". The name
                // and amount lists must line up index for index with the id list.
                if (beverageArray.isNotEmpty()) {
                    for (i in 0 until beverageArray.size) {
                        if (i == beverageArray.size - 1) {
                            productsBeverageName = "$productsBeverageName${beverageNameArray[i]}"
                            productsBeverageId = "$productsBeverageId${beverageArray[i]}"
                            productsBeverageAmount =
                                "$productsBeverageAmount${beverageAmountArray[i]}"
                            productsBeverageAmountWithoutvat =
                                "$productsBeverageAmountWithoutvat${beverageAmountArrayWithoutVat[i]}"
                        } else {
                            productsBeverageName =
                                "$productsBeverageName${beverageNameArray[i]},"
                            productsBeverageId = "$productsBeverageId${beverageArray[i]},"
                            productsBeverageAmount =
                                "$productsBeverageAmount${beverageAmountArray[i]},"
                            productsBeverageAmountWithoutvat =
                                "$productsBeverageAmountWithoutvat${beverageAmountArrayWithoutVat[i]},"
                        }
                    }
                }


                // An empty cart needs no check and the product is added directly. Otherwise a
                // result of 0 from shopPresent for this product's shop leads to the confirmation
                // below before the product is added.
                if ((orderProductDatabase.allCartList().isNotEmpty())) {
                    if ((orderProductDatabase.shopPresent(
                            allProducts.shopId!!.toString(),
                            "0"
                        )) == 0
                    ) {
                        val questionDialog = Dialog(this)
                        questionDialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                        questionDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        questionDialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                        questionDialog.setContentView(R.layout.dialog_ques_screen)
                        questionDialog.window!!.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // Not cancelable, so the dialog only closes through Proceed or Cancel, and
                        // each of those decides what happens to the bottom sheet.
                        questionDialog.setCancelable(false)
                        val no_btn = questionDialog.findViewById<AppCompatTextView>(R.id.no_btn)
                        val yes_btn = questionDialog.findViewById<AppCompatTextView>(R.id.yes_btn)
                        val question1 = questionDialog.findViewById<AppCompatTextView>(R.id.question1)
                        question1.text = "Do you want to add the other shop products in your cart?"
                        yes_btn.text = "Proceed"
                        no_btn.text = "Cancel"
                        // Cancel adds nothing and puts the item back in its not-in-bag state, with
                        // the quantity picker hidden and "add to bag" shown, before closing the
                        // sheet.
                        no_btn.setOnClickListener {
                            if (questionDialog.isShowing) {
                                questionDialog.dismiss()
                            }
                            numberPicker.visibility = View.GONE
                            addToBag.visibility = View.VISIBLE
                            dialog.dismissWithAnimation = true
                            dialog.dismiss()
                        }
                        // Proceed empties the cart of the other shop's lines, then adds the
                        // product with the strings joined above (callAddAddOnToCart).
                        fun ref(value: String) = Ref.ObjectRef<String>().apply { element = value }
                        yes_btn.setOnClickListener(DealProductsDetailsClickListener(this, questionDialog, allProducts, numberPicker, addToBag,
                            ref(productsAddons), ref(productsAddonsNameList), ref(productsAddonsAmount), ref(productsAddonsAmountWithoutvat),
                            ref(productsBeverageId), ref(productsBeverageName), ref(productsBeverageAmount), ref(productsBeverageAmountWithoutvat), dialog))
                        // Showing the dialog can throw if the activity's window is gone, e.g. a
                        // BadTokenException after the activity finished. The exception is caught
                        // so the bottom sheet stays usable.
                        try {
                            questionDialog.show()
                        } catch (e: WindowManager.BadTokenException) {
                            e.printStackTrace()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        } catch (e: java.lang.RuntimeException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // The shop check returned nonzero, so the product is added without asking.
                        addProductWithAddons(allProducts,
                            numberPicker,
                            addToBag,
                            productsAddons,
                            productsAddonsNameList,
                            productsAddonsAmount,
                            productsAddonsAmountWithoutvat,
                            productsBeverageId,
                            productsBeverageName,
                            productsBeverageAmount,
                            productsBeverageAmountWithoutvat)
                        dialog.dismissWithAnimation = true
                        dialog.dismiss()
                    }
                } else {
                    addProductWithAddons(allProducts,
                        numberPicker,
                        addToBag,
                        productsAddons,
                        productsAddonsNameList,
                        productsAddonsAmount,
                        productsAddonsAmountWithoutvat,
                        productsBeverageId,
                        productsBeverageName,
                        productsBeverageAmount,
                        productsBeverageAmountWithoutvat)
                    dialog.dismissWithAnimation = true
                    dialog.dismiss()
                }

            }

        }


        dialog.show()
    }

    // Confirms the add-ons selection: clears saved add-ons and tip, adds the product, resets coupon data
    internal fun callAddAddOnToCart(
        dialog: Dialog,
        allProducts: AllProducts,
        numberPicker: NumberPicker,
        addToBag: LinearLayout,
        addonId: Ref.ObjectRef<String>,
        addonName: Ref.ObjectRef<String>,
        addonAmount: Ref.ObjectRef<String>,
        addonAmountWithoutVat: Ref.ObjectRef<String>,
        beverageId: Ref.ObjectRef<String>,
        beverageName: Ref.ObjectRef<String>,
        beverageAmount: Ref.ObjectRef<String>,
        beverageAmountWithoutVat: Ref.ObjectRef<String>,
        bottomSheetDialog: BottomSheetDialog,
        view: View
    ) {
        // Every saved add-on row is wiped before the new product is added, so only this
        // selection's add-ons stay in the database. Running it after addProductWithAddons would
        // erase the rows that call just saved.
        orderProductDatabase!!.deleteAll()
        // The tip is reset to zero on every add, so an earlier tip is not carried onto a changed
        // cart.
        appPreferences!!.setFloat("TIP_CHARGES", 0.0f)
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        // The Ref holders are read here, at confirm time, so the latest add-on and beverage picks
        // are passed, not the values they held when the dialog opened.
        addProductWithAddons(
            allProducts,
            numberPicker,
            addToBag,
            addonId.element,
            addonName.element,
            addonAmount.element,
            addonAmountWithoutVat.element,
            beverageId.element,
            beverageName.element,
            beverageAmount.element,
            beverageAmountWithoutVat.element
        )

        //*******as each time customer add products to cart we will remove all coupon data
        appPreferences!!.setFloat(
            "Coupon_Applied",
            0.0f
        )
        // Zero and empty strings stand for no selected coupon or offer.
        appPreferences!!.setInt("SELECT_COUPON_ID", 0)
        appPreferences!!.setStr("SELECT_COUPON", "")
        appPreferences!!.setStr("SELECT_OFFERS", "")

        // Set before dismiss() so the sheet closes with its slide-down animation.
        bottomSheetDialog.dismissWithAnimation = true
        bottomSheetDialog.dismiss()
    }

    // Applies a quantity change to a product without add-ons: updates the cart records,
    // then shows the quantity picker or the matching dialog for the product.
    @SuppressLint("InflateParams", "CheckResult", "SetTextI18n")
    private fun updateProductWithoutAddons(
        allProducts: AllProducts,
        numberPicker: NumberPicker,
        addToBag: LinearLayout,
        someValue: Int,
        someAction: ActionEnum?
    ) {
        // A zero result means the product has no cart row for add-on flag "0". In that case the
        // final else only shows the add button and touches no records.
        if (orderProductDatabase!!.recipePresent(allProducts.productId!!.toString(), allProducts.shopId!!.toString(), "0") != 0) {
            // A value of 0 means the picker went down to zero, so the product is removed rather
            // than updated. Any other value is the new quantity.
            if (someValue == 0) {
                if (allProducts.priceVariation != null && allProducts.priceVariation!!.isNotEmpty()) {
                    // With one price variation the cart row is found by product, shop and
                    // variation id, so it can be deleted directly.
                    if (allProducts.priceVariation!!.size == 1) {
                        // Deletes only when a row for that variation exists. Otherwise the views
                        // are left as they are.
                        if (orderProductDatabase!!.recipePricePresent(
                                allProducts.productId!!.toString(), allProducts.shopId!!.toString(),
                                allProducts.priceVariation!![0].productVariationId!!.toString(), "0"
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
                        // With several variations, the rows are looked up by product id alone.
                        // This throws if the lookup returns null.
                        val cartProduct =
                            orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")!!
                        // An empty list leaves the views unchanged.
                        if (cartProduct.isNotEmpty()) {
                            // A single row can be deleted safely. With several customised rows the
                            // screen cannot tell which one to remove, so it sends the user to the
                            // cart instead.
                            if (cartProduct.size == 1) {
                                orderProductDatabase!!.deleteCart(cartProduct[0].cartId!!)
                                getOrderStatus()
                                numberPicker.visibility = View.GONE
                                addToBag.visibility = View.VISIBLE
                            } else {
                                // Non-cancellable, so the user must choose Proceed or Cancel.
                                val dialog = Dialog(this)
                                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                dialog.setContentView(R.layout.dialog_ques_screen)
                                dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                dialog.setCancelable(false)
                                dialog.window!!.setLayout(
                                    RecyclerView.LayoutParams.MATCH_PARENT,
                                    RecyclerView.LayoutParams.WRAP_CONTENT
                                )
                                val btn_no = dialog.findViewById<AppCompatTextView>(R.id.no_btn)
                                val btn_yes = dialog.findViewById<AppCompatTextView>(R.id.yes_btn)
                                val question1 = dialog.findViewById<AppCompatTextView>(R.id.question1)
                                val question2 = dialog.findViewById<AppCompatTextView>(R.id.question2)
                                question2.visibility = View.VISIBLE

                                question2.text = "Multiple customized products added to your cart"
                                question1.text = "Do you want edit this product in cart?"

                                btn_yes.text = "Proceed"
                                btn_no.text = "Cancel"
                                btn_no.setOnClickListener {
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                }
                                btn_yes.setOnClickListener {
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                    // The extra tells CartListActivity which screen it was opened
                                    // from.
                                    startActivity(
                                        Intent(this, CartListActivity::class.java)
                                            .putExtra("activity", "AllProductActivity")
                                    )
                                    // This screen is finished, so going back from the cart does
                                    // not return to a stale quantity.
                                    finish()
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                                }
                                // Errors from show() are only printed, so a failed show leaves no
                                // dialog and no cart change.
                                try {
                                    dialog.show()
                                } catch (f1: WindowManager.BadTokenException) {
                                    f1.printStackTrace()
                                } catch (e2: IllegalStateException) {
                                    e2.printStackTrace()
                                } catch (th2: RuntimeException) {
                                    th2.printStackTrace()
                                } catch (f2: Exception) {
                                    f2.printStackTrace()
                                }
                            }
                        }
                    }
                }
            } else {
                if (allProducts.priceVariation != null && allProducts.priceVariation!!.isNotEmpty()) {
                    if (allProducts.priceVariation!!.size == 1) {
                        // Stays empty unless the variation name, unit name and product name are
                        // all non-null. For example, "500" and "g" give "500 g".
                        var variationName = ""

                        if (allProducts.priceVariation!![0].productVariationName != null && allProducts.priceVariation!![0].productVariationUnitName != null && allProducts.productName != null) {
                            variationName = allProducts.priceVariation!![0].productVariationName.toString() + " " + allProducts.priceVariation!![0].productVariationUnitName.toString()
                        }
                        // The argument order of OrderProducts is positional. The new quantity goes
                        // in as a string, and the trailing literals fill the add-on fields with
                        // "0" or an empty string.
                        orderProductDatabase!!.updateToCartPriceFile(
                            OrderProducts(
                                allProducts.productId!!.toString(),
                                allProducts.category!!.categoryId.toString(),
                                allProducts.shopId!!.toString(),
                                allProducts.productName!!.toString(),
                                allProducts.priceVariation!![0].productPrice!!,
                                allProducts.priceVariation!![0].product_price_without_vat!!,
                                someValue.toString(),
                                allProducts.priceVariation!![0].productVariationId!!.toString(),
                                variationName,
                                allProducts.service!!.serviceId.toString(), "0",
                                "0", "", "", "", "",
                                "0", "", "", "", "", "0"
                            ),
                            allProducts.productId!!.toString(),
                            allProducts.priceVariation!![0].productVariationId!!.toString()
                        )
                        // Re-read after the update so the picker shows the stored total, not just
                        // the requested value.
                        val cartPriceProduct = orderProductDatabase!!.cartPriceProduct(
                            allProducts.productId!!.toString(),
                            allProducts.priceVariation!![0].productVariationId!!.toString(),
                            "0"
                        )!!
                        // Adds up the quantities of all matching rows. For example, rows of 2 and
                        // 3 set the picker to 5. A non-numeric noQuantity throws
                        // NumberFormatException.
                        var total = 0
                        for (i4 in cartPriceProduct.indices) {
                            total += cartPriceProduct[i4].noQuantity!!.toInt()
                        }
                        numberPicker.value = total
                        getOrderStatus()
                        numberPicker.visibility = View.VISIBLE
                        addToBag.visibility = View.GONE
                    } else {
                        // With several variations, the user is asked whether to repeat the
                        // existing choice or pick again.
                        val dialog1 =
                            BottomSheetDialog(
                                this
                            )
                        // The view is inflated with a null parent, so layout params from the root
                        // of dialog_repeat_screen are not applied until setContentView.
                        val dialogView = (getSystemService("layout_inflater") as LayoutInflater).inflate(
                            R.layout.dialog_repeat_screen,
                            null
                        )
                        dialog1.setContentView(dialogView)
                        dialog1.setCancelable(true)
                        try {
                            dialog1.show()
                        } catch (f3: WindowManager.BadTokenException) {
                            f3.printStackTrace()
                        } catch (e12: IllegalStateException) {
                            e12.printStackTrace()
                        } catch (th3: RuntimeException) {
                            th3.printStackTrace()
                        } catch (f4: Exception) {
                            f4.printStackTrace()
                        }

                        val shopImage =
                            dialogView.findViewById<RoundedImageView>(R.id.shop_image)
                        val iv_veg_non =
                            dialogView.findViewById<AppCompatImageView>(R.id.veg_non)
                        val appCompatTextView =
                            dialogView.findViewById<AppCompatTextView>(R.id.product_name)
                        val productDesc =
                            dialogView.findViewById<AppCompatTextView>(R.id.product_description)
                        val view_more =
                            dialogView.findViewById<AppCompatTextView>(R.id.view_more)

                        // productType 0 shows the non-veg icon and 1 shows the veg icon. Any other
                        // value, or null, leaves the icon as the layout defines it.
                        if (allProducts.productType != null && (allProducts.productType ?: -1) == 0) {
                            iv_veg_non.setImageResource(R.drawable.nonveg)
                        } else if (allProducts.productType == 1) {
                            iv_veg_non.setImageResource(R.drawable.veg)
                        }

                        if (allProducts.productName != null && allProducts.productName != "") {
                            // The name is selected so that a marquee-style TextView can scroll
                            // long names.
                            appCompatTextView.text = allProducts.productName!!.capitalize()
                            appCompatTextView.isSelected = true
                        }

                        if (allProducts.productDescription != null && allProducts.productDescription != "") {
                            productDesc.visibility = View.VISIBLE
                            productDesc.text = allProducts.productDescription!!.capitalize()
                        } else {
                            productDesc.visibility = View.GONE
                        }

                        // Hidden here, so the toggle below only runs if something else makes it
                        // visible.
                        view_more.visibility = View.GONE

                        // Collapsed means exactly two lines. Any other maxLines value is treated
                        // as collapsed, so a tap expands it to unlimited lines.
                        view_more.setOnClickListener {
                            if (productDesc.maxLines == 2) {
                                productDesc.maxLines = Integer.MAX_VALUE
                                view_more.text = "Hide"
                                view_more.paintFlags =
                                    view_more.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                            } else {
                                productDesc.maxLines = 2
                                view_more.text = "Read More"
                                view_more.paintFlags =
                                    view_more.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                            }
                        }

                        if (allProducts.productImage != null && allProducts.productImage != "") {
                            shopImage.visibility = View.VISIBLE
                            try {
                                // The image is decoded at 540x540. On failure the error drawable
                                // is replaced by the large error placeholder in onError.
                                Picasso.get()
                                    .load(allProducts.productImage)
                                    .placeholder(R.drawable.banner_loading)
                                    .error(R.drawable.banner_loading)
                                    .resize(540, 540).into(shopImage, object : Callback {
                                        override fun onSuccess() {}
                                        override fun onError(e: Exception?) {
                                            shopImage.setImageDrawable(
                                                ContextCompat.getDrawable(
                                                    this@DealProductsDetails,
                                                    R.drawable.ic_error_placeholder_large
                                                )
                                            )
                                        }
                                    })
                            } catch (ee2: IllegalStateException) {
                                ee2.printStackTrace()
                            } catch (ee3: IllegalArgumentException) {
                                ee3.printStackTrace()
                            } catch (ee4: IOException) {
                                ee4.printStackTrace()
                            } catch (ee5: IndexOutOfBoundsException) {
                                ee5.printStackTrace()
                            } catch (e5: Exception) {
                                e5.printStackTrace()
                            }
                        } else {
                            shopImage.visibility = View.GONE
                        }

                        val btn_no = dialogView.findViewById<AppCompatTextView>(R.id.no_btn)
                        val btn_yes = dialogView.findViewById<AppCompatTextView>(R.id.yes_btn)
                        val question1 = dialogView.findViewById<AppCompatTextView>(R.id.question1)
                        val question2 = dialogView.findViewById<AppCompatTextView>(R.id.question2)
                        question1.text = "You already added this product in cart."
                        question2.visibility = View.VISIBLE

                        // Counts the cart rows for this product so that each row's price name can
                        // be listed.
                        val size = orderProductDatabase!!.cartProduct(
                            allProducts.productId!!.toString(),
                            "0"
                        )!!.size
                        var unitName = ""
                        // Joins the price names with commas and ends with a period. For example,
                        // rows "Small" and "Large" give "Small,Large.". The lookup is repeated on
                        // every pass, so each read sees the current rows.
                        for (i in 0 until size) {
                            unitName =
                                unitName + if (i == orderProductDatabase!!.cartProduct(
                                        allProducts.productId!!.toString(),
                                        "0"
                                    )!!.size - 1
                                ) orderProductDatabase!!.cartProduct(
                                    allProducts.productId!!.toString(),
                                    "0"
                                )!![i].priceName + "." else orderProductDatabase!!.cartProduct(
                                    allProducts.productId!!.toString(),
                                    "0"
                                )!![i].priceName + ","
                        }

                        question2.text = unitName

                        // DECREMENT maps to 1 and INCREMENT to 2. Any other action, or null, keeps
                        // the button texts from the layout.
                        var actionType = -1
                        if (someAction != null) {
                            actionType = when (someAction) {
                                ActionEnum.INCREMENT -> {
                                    2
                                }
                                ActionEnum.DECREMENT -> {
                                    1
                                }
                                else -> {
                                    0
                                }
                            }
                        }
                        if (actionType == 1) {
                            btn_yes.text = "Continue"
                            btn_no.text = "I'll Choose"
                        } else if (actionType == 2) {
                            btn_yes.text = "Repeat"
                            btn_no.text = "I'll Choose"
                        }
                        // Dismisses the sheet and hands off to addProductWithoutAddons so the user
                        // can choose a variation again.
                        btn_no.setOnClickListener {
                            dialog1.setDismissWithAnimation(true)
                            dialog1.dismiss()
                            addProductWithoutAddons(allProducts, numberPicker, addToBag)

                        }
                        // Applies someValue only when exactly one cart row exists. With several
                        // rows the user is sent to the cart instead.
                        btn_yes.setOnClickListener {
                            dialog1.setDismissWithAnimation(true)
                            dialog1.dismiss()
                            if (orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")!!.isNotEmpty()) {
                                if (orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")!!.size == 1) {
                                    // Writes the new quantity to the single row's cartId with
                                    // add-on flag "0".
                                    orderProductDatabase!!.updateCart(
                                        someValue.toString(),
                                        orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")!![0].cartId!!,
                                        "0"
                                    )
                                    // Same summing as the single-variation path, using a fresh
                                    // lookup on each step.
                                    var total = 0
                                    for (i4 in orderProductDatabase!!.cartProduct(
                                        allProducts.productId!!.toString(),
                                        "0"
                                    )!!.indices) {
                                        total += orderProductDatabase!!.cartProduct(
                                            allProducts.productId!!.toString(),
                                            "0"
                                        )!![i4].noQuantity!!.toInt()
                                    }
                                    numberPicker.value = total
                                    getOrderStatus()
                                    numberPicker.visibility = View.VISIBLE
                                    addToBag.visibility = View.GONE
                                } else {
                                    // Same non-cancellable cart prompt as in the zero-quantity
                                    // path, opened when several customised rows exist.
                                    val dialog = Dialog(this)
                                    dialog.window!!
                                        .requestFeature(Window.FEATURE_NO_TITLE)
                                    dialog.window!!
                                        .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                                    dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                    dialog.setContentView(R.layout.dialog_ques_screen)
                                    dialog.setCancelable(false)
                                    dialog.window!!
                                        .setLayout(
                                            RecyclerView.LayoutParams.MATCH_PARENT,
                                            RecyclerView.LayoutParams.WRAP_CONTENT
                                        )
                                    val btn_no =
                                        dialog.findViewById<AppCompatTextView>(R.id.no_btn)
                                    val btn_yes =
                                        dialog.findViewById<AppCompatTextView>(R.id.yes_btn)
                                    val questiona1 =
                                        dialog.findViewById<AppCompatTextView>(R.id.question1)
                                    val questiona2 =
                                        dialog.findViewById<AppCompatTextView>(R.id.question2)
                                    questiona2.visibility = View.VISIBLE

                                    questiona2.text = "Multiple customized products added to your cart"
                                    questiona1.text = "Do you want edit this product in cart?"

                                    btn_yes.text = "Proceed"
                                    btn_no.text = "Cancel"
                                    btn_no.setOnClickListener {
                                        if (dialog.isShowing) {
                                            dialog.dismiss()
                                        }
                                    }
                                    btn_yes.setOnClickListener {
                                        if (dialog.isShowing) {
                                            dialog.dismiss()
                                        }
                                        startActivity(
                                            Intent(this, CartListActivity::class.java)
                                                .putExtra("activity", "AllProductActivity")
                                        )
                                        finish()
                                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                                    }
                                    try {
                                        dialog.show()
                                    } catch (e2: WindowManager.BadTokenException) {
                                        e2.printStackTrace()
                                    } catch (e22: IllegalStateException) {
                                        e22.printStackTrace()
                                    } catch (th2: RuntimeException) {
                                        th2.printStackTrace()
                                    } catch (f9: Exception) {
                                        f9.printStackTrace()
                                    }
                                }
                            }
                        }
                        // Errors from showing the sheet are printed and otherwise ignored.
                        try {
                            dialog1.show()
                        } catch (ff3: WindowManager.BadTokenException) {
                            ff3.printStackTrace()
                        } catch (e23: IllegalStateException) {
                            e23.printStackTrace()
                        } catch (th3: RuntimeException) {
                            th3.printStackTrace()
                        } catch (f4: Exception) {
                            f4.printStackTrace()
                        }
                    }
                }
                // This runs for every non-zero value, so the picker stays visible even while the
                // sheet is waiting for a choice.
                addToBag.visibility = View.GONE
                numberPicker.visibility = View.VISIBLE
            }
        } else {
            // Without an existing cart row the picker is hidden and only the add button is
            // offered.
            addToBag.visibility = View.VISIBLE
            numberPicker.visibility = View.GONE
        }
    }

    private fun addProductWithAddons(
        finalAllProducts: AllProducts, numberPicker: NumberPicker, addProduct: LinearLayout,
        addon_id: String, addon_name: String, addon_amount: String, addon_amount_without_vat: String,
        beverage_id: String, beverage_name: String, beverage_amount: String, beverage_amount_without_vat: String
    ) {
        val database = OrderProductAddonsDatabase(this)
        // The picker is hidden and the add button shown while the cart is written; both are
        // swapped back only after the new count is known.
        numberPicker.visibility = View.GONE
        addProduct.visibility = View.VISIBLE

        val params = Bundle()
        params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        params.putString("restaurant_name", finalAllProducts.shopName.toString())
        params.putString("food_items_addons", addon_name.toString())
        // The same event name and bundle go to both loggers; both must be set before this runs or
        // the forced unwraps throw.
        logger!!.logEvent("click_add_item", params)
        mFirebaseAnalytics!!.logEvent("click_add_item", params)


        // A non-zero result means a cart row already exists for this exact product, shop,
        // variation, addon and beverage, so the quantity is raised instead of a second row being
        // inserted.
        val roductAddonsPresent =
            database.recipePriceAddonsPresent(finalAllProducts.productId!!.toString(),finalAllProducts.shopId!!.toString(), appPreferences!!.getInt("Product_variation_id").toString(),addon_id,beverage_id,"0")

        if (roductAddonsPresent != 0){
            var variationName=""
            // The result of toString() is never null, so this check always passes and the stored
            // name, or the text "null" when nothing is stored, is used.
            if (appPreferences!!.getStr("Product_variation_name").toString()!=null){
                variationName= appPreferences!!.getStr("Product_variation_name").toString()
            }


            var orderProducts =
                OrderProducts(
                    finalAllProducts.productId!!.toString(),
                    finalAllProducts.category!!.categoryId.toString(),
                    finalAllProducts.shopId!!.toString(),
                    finalAllProducts.productName!!.toString(),
                    appPreferences!!.getFloat("Product_variation_amount")!!.toFloat(),
                    appPreferences!!.getFloat("Product_var_amount_without_tax")!!.toFloat(),
                    ((database.getRecipeQuantity(
                        finalAllProducts.productId!!.toString(),
                        finalAllProducts.shopId!!.toString(), addon_id,"0" ,beverage_id
                    ).noQuantity?.toInt() ?: 0) + 1).toString(),
                    appPreferences!!.getInt("Product_variation_id").toString(),
                    variationName,
                    finalAllProducts.service!!.serviceId!!.toString(),
                    "0",
                    "1",
                    addon_id.toString(),
                    addon_name.toString(),
                    addon_amount.toString(),
                    addon_amount_without_vat.toString(),
                    "1",
                    beverage_id,
                    beverage_name,
                    beverage_amount,
                    beverage_amount_without_vat,
                    "0"
                )
            // The row is matched by product, variation, addon and beverage, so a different addon
            // or beverage choice never overwrites this one.
            database.updateToCartPriceFile(orderProducts,finalAllProducts.productId!!.toString(),appPreferences!!.getInt("Product_variation_id").toString(), addon_id,beverage_id)
            // Total shown on the picker is the sum of every cart row for this product and
            // variation with the last argument "0", so rows that differ only by addon or beverage
            // each count. Example: rows with quantities 2 and 1 show 3.
            var qauntity1= (database.cartPriceProduct(finalAllProducts.productId!!.toString(),appPreferences!!.getInt("Product_variation_id").toString(),"0") as java.util.ArrayList<com.melviren.android.model.all_products.OrderProducts>)
            var qauntityCount=0
            for (i in 0 until qauntity1.size){
                qauntityCount+=qauntity1[i].noQuantity!!.toInt()
            }
            numberPicker.value = qauntityCount
            // Refreshed after the cart write so any order status reflects the new quantity.
            getOrderStatus()
            numberPicker.visibility = View.VISIBLE
            addProduct.visibility = View.GONE
        }else{
            var variationName=""
            if (appPreferences!!.getStr("Product_variation_name").toString()!=null){
                variationName= appPreferences!!.getStr("Product_variation_name").toString()
            }
            // First add of this product, variation, addon and beverage mix starts at quantity "1".
            database.addToCartFile(
                OrderProducts(
                    finalAllProducts.productId!!.toString(),
                    finalAllProducts.category!!.categoryId.toString(),
                    finalAllProducts.shopId!!.toString(),
                    finalAllProducts.productName!!.toString(),
                    appPreferences!!.getFloat("Product_variation_amount")!!.toFloat(),
                    appPreferences!!.getFloat("Product_var_amount_without_tax")!!.toFloat(),
                    "1",
                    appPreferences!!.getInt("Product_variation_id").toString(),
                    variationName,
                    finalAllProducts.service!!.serviceId!!.toString(),
                    "0",
                    "1",
                    addon_id.toString(),
                    addon_name.toString(),
                    addon_amount.toString(),
                    addon_amount_without_vat.toString(),
                    "1",
                    beverage_id,
                    beverage_name,
                    beverage_amount.toString(),
                    beverage_amount_without_vat,
                    "0"
                )
            )
            var qauntity1= (database.cartPriceProduct(finalAllProducts.productId!!.toString(),appPreferences!!.getInt("Product_variation_id").toString(),"0")as java.util.ArrayList<com.melviren.android.model.all_products.OrderProducts>)
            var qauntityCount=0
            for (i in 0 until qauntity1.size){
                qauntityCount+=qauntity1[i].noQuantity!!.toInt()
            }
            numberPicker.value = qauntityCount
            getOrderStatus()
            numberPicker.visibility = View.VISIBLE
            addProduct.visibility = View.GONE
        }

    }

    /**
     * Adds a combo as one cart row keyed by comboId; nothing happens when the combo has no
     * products.
     */
    private fun addComboProductWithoutAddons(
        finalAllProducts: ComboProducts, numberPicker: NumberPicker, addProduct: LinearLayout
    ) {
        if (finalAllProducts.allProductsArrayList != null && !finalAllProducts.allProductsArrayList!!.isEmpty()) {
            numberPicker.visibility = View.GONE
            addProduct.visibility = View.VISIBLE
            // Despite the names, "products" collects product ids and "productId" collects product
            // names, each joined with commas and ended with a period. Example: ids 4 and 9 give
            // "4,9.".
            var products = ""
            var productId = ""
            for (i in 0 until finalAllProducts.allProductsArrayList!!.size) {
                if (i == finalAllProducts.allProductsArrayList!!.size - 1) {
                    products = products + finalAllProducts.allProductsArrayList!![i]
                            .productId.toString() + "."
                    productId = productId + finalAllProducts.allProductsArrayList!![i]
                            .productName.toString() + "."
                } else {
                    products = products + finalAllProducts.allProductsArrayList!![i]
                            .productId.toString() + ","
                    productId = productId + finalAllProducts.allProductsArrayList!![i]
                            .productName.toString() + ","
                }
            }
            // Shop and service come from the first product of the combo, so all items are taken to
            // share that shop and service. The last field "1" marks the row as a combo, matching
            // the "1" passed to cartComboProduct below.
            orderProductDatabase.addToCartFile(
                OrderProducts(
                    finalAllProducts.comboId!!.toString(),
                    "",
                    finalAllProducts.allProductsArrayList!![0].shopId!!.toString(),
                    finalAllProducts.comboName!!.toString(),
                    finalAllProducts.comboPrice!!.toFloat(),
                    finalAllProducts.combo_price_without_tax!!.toFloat(),
                    "1",
                    products,
                    productId,
                    finalAllProducts.allProductsArrayList!![0].service!!.serviceId.toString(),
                    "0",
                    "0",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "1"
                )
            )
            // Picker value is the summed quantity of every cart row stored for this combo.
            var qauntity1= (orderProductDatabase.cartComboProduct(finalAllProducts.comboId!!.toString(),"1")as java.util.ArrayList<com.melviren.android.model.all_products.OrderProducts>)
            var qauntityCount=0
            for (i in 0 until qauntity1.size){
                qauntityCount+=qauntity1[i].noQuantity!!.toInt()
            }
            numberPicker.value = qauntityCount
            getOrderStatus()
            numberPicker.visibility = View.VISIBLE
            addProduct.visibility = View.GONE
        }
    }

    /**
     * Adds a product without add-ons to the cart. With a single price variation it is added
     * directly; otherwise a bottom sheet lets the user pick a variation first.
     */
    private fun addProductWithoutAddons(allProducts: AllProducts, quantity: NumberPicker, addToBag: LinearLayout) {

        // Start from the add-to-bag state. The picker is shown again only once a cart write has
        // succeeded, so an abandoned variation sheet leaves the button in place.
        quantity.visibility = View.GONE
        addToBag.visibility = View.VISIBLE


        // The same bundle instance is reused for every event, so these keys overwrite the values
        // from the previous tap.
        paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        paramsfb!!.putString("restaurant_name", allProducts.shopName.toString())
        paramsfb!!.putString("food_items", allProducts.productName.toString())
        // This event is sent when the button is tapped, before any variation is chosen. The
        // multi-variation path sends it again on confirm.
        logger!!.logEvent("click_add_item",paramsfb)
        mFirebaseAnalytics!!.logEvent("click_add_item",paramsfb)

        // With no price variations nothing is written to the cart, and the add-to-bag button stays
        // visible from the reset above.
        if (allProducts.priceVariation!=null && allProducts.priceVariation!!.isNotEmpty()){
            if (allProducts.priceVariation!!.size==1){


                // A non-zero result means a cart row already exists for this product, shop and
                // variation, so its quantity is raised instead of inserting a second row. The
                // trailing "0" must match the one passed to getRecipeQuantity and
                // cartPriceProduct, or the lookups will disagree about which rows belong to this
                // product.
                if (orderProductDatabase!!.recipePricePresent(allProducts.productId!!.toString(),allProducts.shopId!!.toString(),allProducts.priceVariation!![0].productVariationId!!.toString(),"0")!=0){

                    // The label is the variation name and unit joined by a space, e.g. "500" and
                    // "g" give "500 g". It stays empty if either part or the product name is null.
                    var Product_variation_name: String =""
                    if (allProducts.priceVariation!![0].productVariationName != null){
                        if (allProducts.priceVariation!![0].productVariationUnitName != null && allProducts.productName != null) {
                            Product_variation_name = allProducts.priceVariation!![0].productVariationName + " " + allProducts.priceVariation!![0].productVariationUnitName
                        }
                    }


                    val productDetails = OrderProducts(allProducts.productId!!.toString(),
                        allProducts.category!!.categoryId.toString(),
                        allProducts.shopId!!.toString(),
                        allProducts.productName!!.toString(),
                        allProducts.priceVariation!![0].productPrice!!,
                        allProducts.priceVariation!![0].product_price_without_vat!!,
                        if (orderProductDatabase!!.getRecipeQuantity(allProducts.productId!!.toString(),allProducts.shopId!!.toString(),"0").noQuantity!= null) (orderProductDatabase!!.getRecipeQuantity(allProducts.productId!!.toString(),allProducts.shopId!!.toString(),"0").noQuantity!!.toInt() + 1).toString() else "1",
                        allProducts.priceVariation!![0].productVariationId!!.toString(),
                        Product_variation_name,
                        allProducts.service!!.serviceId.toString(),
                        "0",
                        "0",
                        "", "", "", "", "0","", "","","","0")


                    // The update is keyed by product id and variation id, so other variations of
                    // the same product keep their own rows.
                    orderProductDatabase!!.updateToCartPriceFile(productDetails, allProducts.productId!!.toString(), allProducts.priceVariation!![0].productVariationId!!.toString())

                }else{
                    var Product_variation_name: String =""
                    if (allProducts.priceVariation!![0].productVariationName != null){
                        if (allProducts.priceVariation!![0].productVariationUnitName != null && allProducts.productName != null) {
                            Product_variation_name = allProducts.priceVariation!![0].productVariationName + " " + allProducts.priceVariation!![0].productVariationUnitName
                        }
                    }


                    orderProductDatabase!!.addToCartFile(
                        OrderProducts(
                            allProducts.productId!!.toString(),
                            allProducts.category!!.categoryId!!.toString(),
                            allProducts.shopId!!.toString(),
                            allProducts.productName!!.toString(),
                            allProducts.priceVariation!![0].productPrice!!,
                            allProducts.priceVariation!![0].product_price_without_vat!!,
                            "1",
                            allProducts.priceVariation!![0].productVariationId!!.toString(),
                            Product_variation_name,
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
                        )
                    )
                }


                // The picker shows the total across all matching cart rows, so quantities are
                // summed rather than read from one row. Any row with a null quantity throws here.
                val cartDataProducts = orderProductDatabase!!.cartPriceProduct(allProducts.productId!!.toString(), allProducts.priceVariation!![0].productVariationId!!.toString(),"0")!!
                var quantities = 0
                for (i in cartDataProducts.indices) {
                    quantities += cartDataProducts[i].noQuantity!!.toInt()
                }

                quantity.value = quantities

                // Called after the cart has changed and before the picker is shown.
                getOrderStatus()

                quantity.visibility = View.VISIBLE
                addToBag.visibility = View.GONE


            }else{
                // Clear any earlier selection so the confirm button below sees id 0 until a
                // variation is chosen in this sheet. Otherwise a choice left over from another
                // product would be added silently.
                appPreferences!!.setInt("Product_variation_id", 0)
                appPreferences!!.setStr("Product_variation_name", "")
                appPreferences!!.setFloat("Product_variation_amount", 0.0f)
                appPreferences!!.setFloat("Product_var_amount_without_tax", 0.0f)

                val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val layouts = inflater.inflate(R.layout.dialog_addon_layout, null)
                val sheetDialog = BottomSheetDialog(this)
                sheetDialog.setContentView(layouts)
                // The sheet can be cancelled by tapping outside or pressing back, as well as by
                // the close button.
                sheetDialog.setCancelable(true)
                sheetDialog.show()



                val veg_non = layouts.findViewById<AppCompatImageView>(R.id.veg_non)
                val product_name = layouts.findViewById<AppCompatTextView>(R.id.product_name)
                val view_more = layouts.findViewById<AppCompatTextView>(R.id.view_more)

                val close = layouts.findViewById<RoundedImageView>(R.id.close)

                close.setOnClickListener {
                    sheetDialog.setDismissWithAnimation(true)
                    sheetDialog.dismiss()
                }

                val product_description = layouts.findViewById<AppCompatTextView>(R.id.product_description)
                val variation_layout = layouts.findViewById<LinearLayout>(R.id.variation_layout)
                val variation_recyclerview = layouts.findViewById<RecyclerView>(R.id.variation_recyclerview)
                val addons_layout = layouts.findViewById<LinearLayout>(R.id.addons_layout)

                val beverage_layout = layouts.findViewById<LinearLayout>(R.id.beverage_layout)

                val addons_recyclerview = layouts.findViewById<RecyclerView>(R.id.addons_recyclerview)
                val beverage_recyclerview = layouts.findViewById<RecyclerView>(R.id.beverage_recyclerview)

                val selected_items = layouts.findViewById<View>(R.id.selected_items)
                val yes_btn = layouts.findViewById<AppCompatTextView>(R.id.yes_btn)


                // Add-ons and beverages are hidden because this sheet is used only for products
                // without add-ons.
                addons_layout.visibility = View.GONE

                beverage_layout.visibility = View.GONE
                beverage_recyclerview.visibility = View.GONE
                addons_recyclerview.visibility = View.GONE


                val shop_image = layouts.findViewById<RoundedImageView>(R.id.shop_image)

                if (allProducts.productType != null) {
                    if (allProducts.productType != null && allProducts.productType!!.toInt() == 0) {
                        veg_non.setImageResource(R.drawable.nonveg)
                    } else if (allProducts.productType != null && allProducts.productType!!.toInt() == 1) {
                        veg_non.setImageResource(R.drawable.veg)
                    }
                }
                if (allProducts.productName != null && allProducts.productName != "") {
                    // The name is shown only when non-empty; otherwise the view keeps its layout
                    // text.
                    product_name.text = allProducts.productName!!.capitalize()
                    // Selecting the text view is what lets a marquee-styled title scroll.
                    product_name.isSelected = true
                }
                if (allProducts.productDescription != null && allProducts.productDescription != "") {
                    product_description.visibility = View.VISIBLE
                    product_description.text = allProducts.productDescription!!.capitalize()
                } else {
                    product_description.visibility = View.GONE
                }

                // Hidden by default. When shown, its listener toggles the description between two
                // lines and unlimited lines.
                view_more.visibility = View.GONE
                view_more.setOnClickListener {
                    // Exactly 2 lines is treated as the collapsed state. Any other limit expands
                    // on the next tap.
                    if (product_description.maxLines == 2) {
                        product_description.maxLines = Integer.MAX_VALUE
                        view_more.text = "Hide"

                        view_more.setPaintFlags(view_more.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
                    } else {
                        product_description.maxLines = 2
                        view_more.text = "Read More"
                        view_more.setPaintFlags(view_more.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
                    }
                }


                if (allProducts.productImage != null && allProducts.productImage != "") {
                    shop_image.visibility = View.VISIBLE
                    try {
                        // Images are resized to 540 by 540 before display. The banner placeholder
                        // is used while loading and on error.
                        Picasso.get().load(allProducts.productImage).placeholder(R.drawable.banner_loading).error(R.drawable.banner_loading).resize(540, 540).into(shop_image as ImageView, object : Callback {
                            override fun onSuccess() {}

                            // Falls back to the category image when the product image fails to load
                            override fun onError(e: Exception) {
                                // The category image is tried only when it is non-empty. If it
                                // also fails, the error drawable stays.
                                if (!allProducts.category!!.categoryImage.isNullOrEmpty()) {
                                    try {
                                        Picasso.get().load(allProducts.category!!.categoryImage).placeholder(R.drawable.banner_loading).error(R.drawable.banner_loading).resize(540, 540).into(shop_image as ImageView, object : Callback {
                                            override fun onSuccess() {}

                                            override fun onError(e: Exception) {}

                                        })
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }

                        })
                    } catch (illegalStateException: IllegalStateException) {
                        illegalStateException.printStackTrace()
                    } catch (illegalArgumentException: IllegalArgumentException) {
                        illegalArgumentException.printStackTrace()
                    } catch (ioException: IOException) {
                        ioException.printStackTrace()
                    } catch (indexOutOfBoundsException: IndexOutOfBoundsException) {
                        indexOutOfBoundsException.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Without a product image, the image view is removed from the layout rather
                    // than showing a placeholder.
                    shop_image.visibility = View.GONE

                }


                // Always true here, because this branch is reached only when the list is non-empty
                // and has more than one entry.
                if (allProducts.priceVariation!!.isNotEmpty()) {
                    variation_layout.visibility = View.VISIBLE
                    variation_recyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                    // The adapter receives every variation for the user to choose from.
                    variation_recyclerview.adapter = VariationSlotAdapter(this, allProducts.priceVariation!!)
                    variation_recyclerview.isNestedScrollingEnabled = false
                    ApiUtils.loadAnimation(variation_recyclerview)

                }else{
                    variation_layout.visibility = View.GONE
                }


                yes_btn.setOnClickListener {

                    // Id 0 means no variation has been chosen yet. The sheet then stays open and
                    // only the toast is shown.
                    if (appPreferences!!.getInt("Product_variation_id")!=0) {

                        paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                        paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                        paramsfb!!.putString("restaurant_name", allProducts.shopName.toString())
                        paramsfb!!.putString("food_items", allProducts.productName.toString())
                        logger!!.logEvent("click_add_item",paramsfb)
                        mFirebaseAnalytics!!.logEvent("click_add_item",paramsfb)


                        // Same existence check as the single-variation path, but the variation id,
                        // name and amounts come from the preferences written during selection
                        // instead of from priceVariation[0].
                        if (orderProductDatabase!!.recipePricePresent(allProducts.productId!!.toString(),allProducts.shopId!!.toString(),appPreferences!!.getInt("Product_variation_id").toString(),"0")!=0){

                            var Product_variation_name: String =""
                            if (appPreferences!!.getStr("Product_variation_name").toString()!= null){
                                Product_variation_name = appPreferences!!.getStr("Product_variation_name").toString()
                            }

                            orderProductDatabase!!.updateToCartPriceFile(
                                OrderProducts(
                                    allProducts.productId!!.toString(),
                                    allProducts.category!!.categoryId.toString(),
                                    allProducts.shopId!!.toString(),
                                    allProducts.productName!!.toString(),
                                    appPreferences!!.getFloat("Product_variation_amount")!!,
                                    appPreferences!!.getFloat("Product_var_amount_without_tax")!!,
                                    (orderProductDatabase!!.cartPriceProduct(allProducts.productId!!.toString(),appPreferences!!.getInt("Product_variation_id").toString(),"0")!!.sumOf { it.noQuantity?.toInt() ?: 0 } + 1).toString(),
                                    appPreferences!!.getInt("Product_variation_id").toString(),
                                    Product_variation_name,
                                    allProducts.service!!.serviceId!!.toString(),
                                    "0",
                                    "0",
                                    "", "", "", "", "0","", "","","","0"), allProducts.productId!!.toString(), appPreferences!!.getInt("Product_variation_id").toString())

                        }else{

                            var Product_variation_name: String =""
                            if (appPreferences!!.getStr("Product_variation_name").toString()!= null){
                                Product_variation_name = appPreferences!!.getStr("Product_variation_name").toString()
                            }

                            orderProductDatabase!!.addToCartFile(
                                OrderProducts(
                                    allProducts.productId!!.toString(),
                                    allProducts.category!!.categoryId.toString(),
                                    allProducts.shopId!!.toString(),
                                    allProducts.productName!!.toString(),
                                    appPreferences!!.getFloat("Product_variation_amount")!!,
                                    appPreferences!!.getFloat("Product_var_amount_without_tax")!!,
                                    "1",
                                    appPreferences!!.getInt("Product_variation_id").toString(),
                                    Product_variation_name,
                                    allProducts.service!!.serviceId!!.toString(),
                                    "0",
                                    "0",
                                    "", "", "", "", "0","", "","","","0"))

                        }


                        // The cart is re-read after the write so the picker reflects the stored
                        // total, not just this tap.
                        val cartDataProducts = orderProductDatabase!!.cartPriceProduct(allProducts.productId!!.toString(), appPreferences!!.getInt("Product_variation_id").toString(),"0")!!
                        var quanties = 0
                        for(i in cartDataProducts.indices){
                            quanties += cartDataProducts[i].noQuantity!!.toInt()
                        }

                        quantity.value = quanties

                        getOrderStatus()

                        quantity.visibility = View.VISIBLE
                        addToBag.visibility = View.GONE

                        // The sheet is dismissed only after a successful add. Closing it any other
                        // way leaves the cart unchanged.
                        sheetDialog.setDismissWithAnimation(true)
                        sheetDialog.dismiss()

                    }else{
                        showCustomToast(Toast(this), "Please select variation", this)
                    }


                }

            }
        }

    }

    internal inner class VariationSlotAdapter(
        private val mContext: Context,
        val societyDetails: List<ProductPriceVariation>
    ) :
        RecyclerView.Adapter<VariationSlotAdapter.MyViewHolder>() {

        /**
         * -1 means nothing is chosen yet, so no row matches and every button starts unchecked.
         */
        private var selectedPosition = -1
        var context: Context = mContext
        var appPreferences: AppPreferences? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val mDoctorsDetails =
                LayoutInflater.from(context).inflate(R.layout.item_date_list, parent, false)
            return MyViewHolder(mDoctorsDetails)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

            // Recreated on every bind so the click handler below always has a non-null instance;
            // the !! calls rely on the row having been bound before it can be tapped.
            appPreferences = AppPreferences(mContext)
            // The label is the name and unit joined by one space, e.g. "500 g"; the unit is not
            // null-checked either.
            if (societyDetails[position].productVariationName != null)
                holder.variation_name.text =
                    societyDetails[position].productVariationName.toString() + " " + (societyDetails[position].productVariationUnitName)
            if (societyDetails[position].productPrice != null)
                // The amount shows the currency symbol from resources, a space and the float as
                // Kotlin prints it, e.g. 45.0 shows as "45.0".
                holder.variation_amount.text =
                    context.resources.getString(R.string.amount_symbol) + " " + societyDetails[position].productPrice.toString()
            // Every row is rechecked on each bind, so a recycled view never keeps the radio state
            // of the row it showed before; only the row at selectedPosition ends up checked.
            holder.button.isChecked = position == selectedPosition

            // Remember the tapped variation and store its id, name and prices in preferences
            holder.layout.setOnClickListener {
                // Captures the bound position, not the adapter position at tap time; this holds
                // because the list is never changed here and every tap ends in a full rebind.
                selectedPosition = position
                holder.button.isChecked = true
                // Each key is written only when its value is usable. A null id, a null or empty
                // name, or a zero price leaves the value stored by an earlier choice in place, so
                // the stored fields can mix two variations.
                if (societyDetails[position].productVariationId != null)
                    appPreferences!!.setInt(
                        "Product_variation_id",
                        societyDetails[position].productVariationId!!
                    )
                // The unit name is appended without a null check, so a null unit is stored as the
                // text "null" after the space.
                if (societyDetails[position].productVariationName != null && societyDetails[position].productVariationName != "")
                    appPreferences!!.setStr(
                        "Product_variation_name",
                        societyDetails[position].productVariationName + " " + societyDetails[position].productVariationUnitName
                    )
                // A price of exactly 0F counts as missing here, so a free variation never
                // overwrites the stored amount.
                if (societyDetails[position].productPrice != null && societyDetails[position].productPrice != 0F)
                    appPreferences!!.setFloat(
                        "Product_variation_amount",
                        societyDetails[position].productPrice!!
                    )

                if (societyDetails[position].product_price_without_vat != null && societyDetails[position].product_price_without_vat != 0F) appPreferences!!.setFloat(
                    "Product_var_amount_without_tax",
                    societyDetails[position].product_price_without_vat!!
                )
                // A full rebind is what clears the previously checked radio button, since each row
                // only sets its own state in onBindViewHolder.
                notifyDataSetChanged()

            }

        }

        override fun getItemCount(): Int {
            return societyDetails.size
        }

        inner class MyViewHolder internal constructor(itemView: View) :
            RecyclerView.ViewHolder(itemView) {


            val button: RadioButton = itemView.findViewById<View>(R.id.button) as RadioButton
            val variation_name =
                itemView.findViewById<View>(R.id.variation_name) as AppCompatTextView
            val variation_amount =
                itemView.findViewById<View>(R.id.variation_amount) as AppCompatTextView
            val layout: RelativeLayout = itemView.findViewById<View>(R.id.layout) as RelativeLayout


        }
    }

   //Addon Adapter Implementation
    var addonsArray: ArrayList<String> = ArrayList()
    /**
     * This list, the two below it and addonsArray are filled and emptied together by
     * AddonsAdapter, one entry per checked addon. They hold strings, so prices are kept as their
     * toString() form.
     */
    var addonsNameArray: ArrayList<String> = ArrayList()
    var addonsAmountArray: ArrayList<String> = ArrayList()
    var addonsAmountArrayWithoutVat: ArrayList<String> = ArrayList()
    /**
     * This is an inner class so that check changes write straight into the activity's addon lists.
     */
    inner class AddonsAdapter(context: Context, val mData: List<AddonsPriceVariation>) : RecyclerView.Adapter<AddonsAdapter.ViewHolder>() {
        private val mContext: Context
        private var appPreferences: AppPreferences


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddonsAdapter.ViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_addons, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: AddonsAdapter.ViewHolder, position: Int) {
            // set the data in items
            if (!(mData[position].addonName == null || mData[position].addonName == "")) {
                holder.addonCheck.setText(mData[position].addonName.toString() + "")
            }
            // The price is shown only when it is present and non-zero, so a free addon shows no
            // amount. A price of 2.5f is shown as "2.5".
            if ((!(mData[position].addonPrice == null || mData[position].addonPrice == 0.0f))) {
                holder.productAmount.setText(mData[position].addonPrice!!.toFloat().toString() + "")
            }

            holder.addonCheck.setOnCheckedChangeListener(null)
            holder.addonCheck.isChecked = addonsArray.contains("" + mData[position].addonId)
            // The listener is replaced on every bind, so it always acts on the item now at this
            // position. Checking adds this addon to all four lists together and unchecking removes
            // it from all four, so entries at the same index describe the same addon. Any of the
            // four fields being null throws here.
            holder.addonCheck.setOnCheckedChangeListener { buttonView, isChecked ->
                holder.addonCheck.isChecked = isChecked
                if (isChecked) {
                    addonsArray.add(mData[position].addonId!!.toString())
                    addonsNameArray.add(mData[position].addonName!!.toString())
                    addonsAmountArray.add(mData[position].addonPrice!!.toString())
                    addonsAmountArrayWithoutVat.add(mData[position].addon_price_without_vat!!.toString())
                }
                else {
                    // remove() drops only the first equal string. If two addons share a name or
                    // price, the entry removed from one list may sit at a different index than the
                    // entry removed from another.
                    addonsArray.remove(mData[position].addonId!!.toString())
                    addonsNameArray.remove(mData[position].addonName!!.toString())
                    addonsAmountArray.remove(mData[position].addonPrice!!.toString())
                    addonsAmountArrayWithoutVat.remove(mData[position].addon_price_without_vat!!.toString())
                }
            }


        }

        override fun getItemCount(): Int {
            return mData.size
        }

        inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

            var primaryText: AppCompatTextView
            var productAmount: AppCompatTextView

            var addonCheck: AppCompatCheckBox
            var addonLayout: RelativeLayout

            init {

                // get the reference of item view's
                primaryText = itemView.findViewById(R.id.primaryText)
                productAmount = itemView.findViewById(R.id.product_amount)
                addonCheck = itemView.findViewById(R.id.addon_check)
                addonLayout = itemView.findViewById(R.id.addon_layout)
            }
        }

        init {

            mContext = context
            appPreferences = AppPreferences(context)


        }
    }

    //Beverages Adapter Implementation
    var beverageArray: ArrayList<String> = ArrayList()
    /**
     * This list, the two below it and beverageArray are filled and emptied together by
     * BeverageAdapter, one entry per checked beverage.
     */
    var beverageNameArray: ArrayList<String> = ArrayList()
    var beverageAmountArray: ArrayList<String> = ArrayList()
    var beverageAmountArrayWithoutVat: ArrayList<String> = ArrayList()
    /**
     * This adapter uses the same item_addons layout and the same view holder shape as
     * AddonsAdapter.
     */
    inner class BeverageAdapter(context: Context, val mData: List<BeveragePriceVariation>) : RecyclerView.Adapter<BeverageAdapter.ViewHolder>() {
        private val mContext: Context
        private var appPreferences: AppPreferences


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeverageAdapter.ViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_addons, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: BeverageAdapter.ViewHolder, position: Int) {
            // set the data in items
            if (!(mData[position].beverageName == null || mData[position].beverageName == "")) {
                holder.addonCheck.setText(mData[position].beverageName.toString() + "")
            }
            // A null or zero price leaves the amount text as it is. A price of 3.0f shows "3.0".
            if ((!(mData[position].beveragePrice == null || mData[position].beveragePrice == 0.0f))) {
                holder.productAmount.setText(mData[position].beveragePrice!!.toFloat().toString() + "")
            }


            holder.addonCheck.setOnCheckedChangeListener(null)
            holder.addonCheck.isChecked = beverageArray.contains("" + mData[position].beverageId)
            // The beverage lists follow the same rules as the addon lists: add to all four on
            // check, remove the first equal entry from all four on uncheck. Any null field throws.
            holder.addonCheck.setOnCheckedChangeListener { buttonView, isChecked ->
                holder.addonCheck.isChecked = isChecked
                if (isChecked) {
                    beverageArray.add(mData[position].beverageId!!.toString())
                    beverageNameArray.add(mData[position].beverageName!!.toString())
                    beverageAmountArray.add(mData[position].beveragePrice!!.toString())
                    beverageAmountArrayWithoutVat.add(mData[position].beverage_price_without_vat!!.toString())
                }
                else {
                    beverageArray.remove(mData[position].beverageId!!.toString())
                    beverageNameArray.remove(mData[position].beverageName!!.toString())
                    beverageAmountArray.remove(mData[position].beveragePrice!!.toString())
                    beverageAmountArrayWithoutVat.remove(mData[position].beverage_price_without_vat!!.toString())
                }
            }

        }

        override fun getItemCount(): Int {
            return mData.size
        }

        inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

            var primaryText: AppCompatTextView
            var productAmount: AppCompatTextView

            var addonCheck: AppCompatCheckBox
            var addonLayout: RelativeLayout

            init {

                // get the reference of item view's
                primaryText = itemView.findViewById(R.id.primaryText)
                productAmount = itemView.findViewById(R.id.product_amount)
                addonCheck = itemView.findViewById(R.id.addon_check)
                addonLayout = itemView.findViewById(R.id.addon_layout)
            }
        }

        init {

            mContext = context
            appPreferences = AppPreferences(context)


        }
    }

    companion object {
        /**
         * Null or empty input gives "". Otherwise only the first character is uppercased, for
         * example "veg" becomes "Veg", and the rest is left unchanged.
         */
        private fun capitalize(str: String?): String {
            if (str == null || str.isEmpty()) {
                return ""
            }
            return if (str.length == 1) {
                str.uppercase()
            } else str[0].uppercaseChar().toString() + str.substring(1)
        }
    }
}
