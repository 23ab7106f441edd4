/*
 * Shows one store's pre-order products and keeps a cart summary bar in step with a local cart
 * database. onCreate takes the store id from a dynamic link's "id" parameter or the STORE_ID
 * preference, and loadShopList passes it to loadServices, whose shop-details observer calls
 * loadProducts with PRE_STORE_ID. RestaurantsComboAdapter's add button and quantity picker lead
 * into addProductWithoutAddons and updateProductWithoutAddons, which write to orderProductDatabase
 * and call getOrderStatus to redraw the bar. State also passes between these steps through
 * AppPreferences keys such as STORE_ID, Cart_Limit and Product_variation_*. onCreate must run
 * first, because later steps dereference the binding and database it creates.
 */
package com.melviren.android.activity.preorder

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.github.javiersantos.bottomdialogs.BottomDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.makeramen.roundedimageview.RoundedImageView
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.activity.home.AppDetails
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.adapter.product.ResCouponOfferAdapter
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivitySingleShopCustomizedProductBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.all_products.nearby_api.Coupon
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.model.all_products.products.ProductPriceVariation
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.singleshop.GetPreOrderProductViewModel
import com.melviren.android.viewmodel.singleshop.GetSingleShopCouponsDetailsViewModel
import com.melviren.android.viewmodel.singleshop.GetSingleShopDetailsViewModel
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.travijuu.numberpicker.library.Enums.ActionEnum
import com.travijuu.numberpicker.library.NumberPicker
import java.io.IOException
import java.util.Locale
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

/**
 * Pre-order product list screen. It resolves which store to load from a dynamic link or from the
 * saved STORE_ID preference.
 *
 * Shows the pre-order product screen: the cart summary bar, the coupon strip and the back
 * navigation to the home screen.
 *
 * Pre-order product details screen: loads the combo products for a hotel,
 * shows or hides the related layouts, and loads the shop list with a
 * no-internet fallback.
 */
@SuppressLint("SetTextI18n")
class AllPreOrderProductDetails : AppCompatActivity() {
    /**
     * Set in onCreate before anything else reads it. getOrderStatus (called from onResume), every
     * loader and both adapters touch it, so none of them may run before onCreate; as a lateinit
     * property it throws UninitializedPropertyAccessException if read earlier.
     */
    private lateinit var activitySingleShopPageBinding: ActivitySingleShopCustomizedProductBinding
    /**
     * Elapsed-realtime timestamp, in milliseconds, of the last call that isOpenRecently let
     * through; it starts at 0 and only isOpenRecently writes it.
     */
    private var mLastClickTime: Long = 0

    /**
     * Receives the shop status from the latest shop-details response in loadServices; a response
     * whose status is null leaves the earlier value in place.
     */
    private var shopStatus: Int? = 0
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var params: Bundle? = null
    private var dialog1: BottomDialog? = null

    /**
     * Created in onCreate, after initializeId and before the first loadShopList. The row adapter
     * and the add and update methods reach it through !!, so it must be set before any product row
     * is bound; getOrderStatus does not use it and opens its own instance.
     */
    private var orderProductDatabase: OrderProductAddonsDatabase? = null
    /**
     * The activity's preference store, created first in onCreate. RestaurantsComboAdapter and
     * VariationSlotAdapter each hold their own AppPreferences, and inside them the name
     * appPreferences refers to that inner instance.
     */
    private var appPreferences: AppPreferences? = null
    private var bannerPopupMenu: ListPopupWindow? = null
    private var shopPopupMenu: ListPopupWindow? = null
    var screenWidth = 0
    private var hotelID = 0
    private var hotelDetailsNameList: MutableList<String?> = mutableListOf()

    companion object {
        /**
         * Only the first character is upper-cased and the rest is kept as it is. For example,
         * "veg" becomes "Veg" and "vEG" becomes "VEG". Null or empty input gives "".
         *
         * Upper-cases only the first character and leaves the rest unchanged. "apple pie" becomes
         * "Apple pie", and null or empty gives "".
         */
        private fun capitalize(str: String?): String {
            if (str == null || str.isEmpty()) {
                return ""
            }
            // For a single character this goes through String.uppercase, which can return more
            // than one character; for example "ß" becomes "SS".
            if (str.length == 1) {
                return str.uppercase(Locale.ROOT)
            }
            return "${Character.toUpperCase(str[0])}${str.substring(1)}"
        }
    }


    /**
     * Recomputes the cart bar whenever the activity comes to the front, so quantities changed on
     * another screen such as CartListActivity appear on return; this relies on onCreate having set
     * the binding.
     */
    override fun onResume() {
        super.onResume()
        getOrderStatus()
    }

    /**
     * Runs the same cart-bar recomputation as onResume when the activity leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        getOrderStatus()
    }


    /**
     * Builds the screen: it inflates the binding, resets the stored coupon choice, creates the
     * cart database, picks the store id and starts loading, then wires the filter, policy, home
     * and cart buttons. The store id comes from the "id" query parameter of a Firebase dynamic
     * link when the intent carries extras and such a link resolves. A missing link, a missing or
     * empty parameter, or a failed lookup all fall back to the STORE_ID preference.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content, and Android throws
        // if they are requested later, so this line has to stay ahead of the inflate and
        // setContentView below.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activitySingleShopPageBinding = ActivitySingleShopCustomizedProductBinding.inflate(layoutInflater)
        setContentView(activitySingleShopPageBinding.root)
        activitySingleShopPageBinding.toolbarTitle.visibility= View.VISIBLE
        activitySingleShopPageBinding.toolbarTitle.text = "PreOrder Products"
        activitySingleShopPageBinding.title123.text = "PreOrder Product List"
        appPreferences = AppPreferences(this)
        // Clears the applied coupon amount, selected coupon id, coupon text and offers each time
        // the screen is created, so the cart starts here with no coupon chosen. The same four keys
        // are cleared again whenever the cart is emptied to take another shop's products.
        appPreferences!!.setFloat("Coupon_Applied", 0.0f)
        appPreferences!!.setInt("SELECT_COUPON_ID", 0)
        appPreferences!!.setStr("SELECT_COUPON", "")
        appPreferences!!.setStr("SELECT_OFFERS", "")

        // Hides servicesDetails until the shop-details observer in loadServices shows it for a
        // non-null shop.
        initializeId()
        activitySingleShopPageBinding.backButton.setOnClickListener {
            onBackPressed()
        }

        // Created before the store id is resolved, so rows bound after the product list arrives
        // find it already set.
        orderProductDatabase = OrderProductAddonsDatabase(this)
        activitySingleShopPageBinding.mainLayout.visibility = View.VISIBLE

        //Load Product List
        if (intent.extras != null) {
            val pendingDynamicLinkData =
                Firebase.dynamicLinks.getDynamicLink(intent)
            // Listeners registered with the activity are tied to its lifecycle, and the Play
            // services task removes them when the activity stops. A null result means the intent
            // held no dynamic link.
            pendingDynamicLinkData.addOnSuccessListener(this) {
                print("Success")
                if (it == null) {
                    loadShopList(appPreferences!!.getInt("STORE_ID")!!)
                } else {
                    val deepLink = it.link
                    Log.d("TAG", "==> $deepLink")
                    // getBooleanQueryParameter is true when "id" is present with any value other
                    // than "false" or "0"; for example, "?id=12" logs "12". This check only logs
                    // and does not decide which store loads.
                    if (deepLink?.getBooleanQueryParameter("id", false) == true) {
                        Log.d("TAG", "==> " + deepLink.getQueryParameter("id"))

                    }
                    // A non-empty "id" is parsed with toInt, so "?id=42" loads store 42, while a
                    // value such as "42a" throws NumberFormatException inside this listener. An
                    // absent or empty parameter falls back to STORE_ID.
                    if (!deepLink?.getQueryParameter("id").isNullOrEmpty()) {
                        loadShopList(deepLink!!.getQueryParameter("id")!!.toInt())
                    } else {
                        loadShopList(appPreferences!!.getInt("STORE_ID")!!)
                    }
                }
            }.addOnFailureListener {
                loadShopList(appPreferences!!.getInt("STORE_ID")!!)
            }.addOnCompleteListener {
                print("Completed")
            }

        } else if (intent.extras == null) {
            // Plain launch with no extras: the stored STORE_ID is used directly.
            loadShopList(appPreferences!!.getInt("STORE_ID")!!)

        }

        // The veg filter and its label start hidden. Both branches of the listener reload the same
        // STORE_ID and differ only in the label: "Veg" when checked and "Non-Veg/Veg" otherwise.
        activitySingleShopPageBinding.filter.visibility = View.GONE
        activitySingleShopPageBinding.statusTxt.visibility = View.GONE
        activitySingleShopPageBinding.filter.setOnCheckedChangeListener { compoundButton, checked ->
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
            // Opens AppDetails with App_Content set to "policy"; inside this listener the local
            // intent shadows the activity's intent.
            val intent = Intent(this, AppDetails::class.java).putExtra("App_Content", "policy")
            startActivity(intent)

        }

        // Unlike onBackPressed, this finishes without starting HomeMainScreen, so the user returns
        // to whatever activity lies beneath this one in the task.
        activitySingleShopPageBinding.changeHomeButton.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        // Acts only when there is a network and the cart is not empty. It copies the first cart
        // row's restaurantId and serviceId into STORE_ID and SERVICE_ID before opening
        // CartListActivity, so the cart screen reads the store the cart belongs to. Both ids pass
        // through !! and toInt, so a null id throws.
        activitySingleShopPageBinding.viewCartIcon.setOnClickListener {
            if (ApiUtils.hasNetwork(this)) {
                val cartList = orderProductDatabase!!.allCartList()
                if (cartList.isNotEmpty()) {
                    appPreferences!!.setInt("STORE_ID", cartList[0].restaurantId!!.toInt())
                    appPreferences!!.setInt("SERVICE_ID", cartList[0].serviceId!!.toInt())
                    startActivity(Intent(this, CartListActivity::class.java).putExtra("activity","PreorderActivity"))
                }
            }
        }

    }

    // True when called again within one second of the last accepted call
    fun isOpenRecently(): Boolean {
        // Example: with mLastClickTime at 5000, a call at 5600 ms gives 600 < 1000 and returns
        // true without moving the timestamp, while a call at 6200 returns false and records 6200.
        // Because the field starts at 0, the first call returns false unless the device booted
        // less than a second earlier.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000L) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    /**
     * Recomputes the cart bar from every cart row. The item count is the sum of the quantities,
     * and each row adds (recipePrice + sum of addonAmount + sum of beveragesAmount) times its
     * quantity, where the add-on and beverage amounts are comma-separated lists. A row is skipped
     * when noQuantity is "" or recipePrice is 0.0. A row whose lists fail to parse is dropped
     * whole and counts toward neither total. An empty cart hides the bar.
     */
    fun getOrderStatus() {
        // Opens a fresh database instance rather than using orderProductDatabase, so this method
        // does not depend on that field being set; it still needs the binding.
        val listItem = OrderProductAddonsDatabase(this).allCartList()
        val status = listItem.isNotEmpty()
        val viewRecipe = activitySingleShopPageBinding.viewCartDialog
        if (status) {
            viewRecipe.visibility = View.VISIBLE
            var totalPrice = 0F
            var noOfItems = 0

            if (listItem.isNotEmpty()) {

                for (i in listItem.indices) {

                    if (listItem[i].noQuantity != "") {
                        // Variable to store the total price of the recipe.
                        var recipePrice = 0F
                        // Products without a recipe price are skipped.
                        if (listItem[i].recipePrice != 0.0F) {

                            // this `if` condition is used to check that customer has selected product is a normal product has an addons else the product has beverages.
                            if (listItem[i].addonAmount != "") {

                                // Variable to store the addon amount with vat of each addons added in the recipe.
                                val addonPriceWithVat = listItem[i].addonAmount.toString()

                                // Variable to store the addon amount without vat of each addons added in the recipe.
                                val addonPriceWithoutVat = listItem[i].addonAmountWithoutVAT.toString()

                                // Handle the exception.
                                try {
                                    var addonAmountMain = 0F
                                    var addonAmountWithoutVat = 0F

                                    // Each comma-separated piece becomes one Float, so "10,5" sums
                                    // to 15.0. An empty or non-numeric piece, as in "10," or
                                    // "10,x", throws NumberFormatException; the catch at the end
                                    // of this try then skips the row.
                                    val addonPrice: MutableList<String> =
                                        addonPriceWithVat.split(",")
                                            .toMutableList()
                                    if (addonPrice.isNotEmpty()) {
                                        // If size is greater than 0 then
                                        // Using for loop to get the sum of the addons price.
                                        for (j in addonPrice.indices) {
                                            addonAmountMain += addonPrice[j].toFloat()
                                        }
                                    }

                                    // The without-VAT list is parsed inside the same try, so a
                                    // malformed addonAmountWithoutVAT also drops the whole row.
                                    val addonPriceCut: List<String> =
                                        // Convert string to array string list by using split method.
                                        addonPriceWithoutVat.split(",")

                                    if (addonPriceCut.isNotEmpty()) {
                                        // If size is greater than 0 then
                                        // Using for loop to get the sum of the addons price.
                                        for (l in addonPriceCut.indices) {
                                            addonAmountWithoutVat += addonPriceCut[l].toFloat()
                                        }
                                    }

                                    // this `if` condition is used to check that customer has selected product is a normal product has also beverages with addons else the product has not beverages with addons.
                                    if (listItem[i].beveragesAmount != "") {
                                        // Variable to store the beverages amount with vat of each beverages added in the recipe.
                                        val beveragesPriceWithVat =
                                            listItem[i].beveragesAmount.toString()
                                        // Variable to store the beverages amount without vat of each beverages added in the recipe.
                                        val beveragesPriceWithoutVat =
                                            listItem[i].beveragesAmountWithoutVAT.toString()

                                        // Handle the exception.
                                        try {
                                            var beveragesAmountMain = 0F
                                            var beveragesAmountWithoutVat = 0F

                                            val beveragePrice: MutableList<String> =
                                                beveragesPriceWithVat.split(",")
                                                    .toMutableList()

                                            if (beveragePrice.isNotEmpty()) {
                                                // If size is greater than 0 then
                                                // Using for loop to get the sum of the beverages price.
                                                for (j in beveragePrice.indices) {

                                                    beveragesAmountMain +=
                                                        beveragePrice[j].toFloat()
                                                }
                                            }

                                            val beveragePriceCut: List<String> =
                                                // Convert string to array string list by using split method.
                                                beveragesPriceWithoutVat.split(",")

                                            if (beveragePriceCut.isNotEmpty()) {
                                                // If size is greater than 0 then
                                                // Using for loop to get the sum of the beverages price.
                                                for (k in beveragePriceCut.indices) {

                                                    beveragesAmountWithoutVat +=
                                                        beveragePriceCut[k].toFloat()
                                                }
                                            }

                                            // Sum off amount of customer selected recipe with addons and beverages.
                                            noOfItems += listItem[i].noQuantity!!.toInt()
                                            // Example: recipePrice 100, addonAmount "10,5",
                                            // beveragesAmount "20" and noQuantity "2" give (100 +
                                            // 15 + 20) × 2 = 270 added to totalPrice and 2 added
                                            // to noOfItems.
                                            recipePrice =
                                                listItem[i].recipePrice!! + addonAmountMain + beveragesAmountMain

                                            totalPrice += (recipePrice * listItem[i].noQuantity!!.toInt())
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    } else {
                                        // Sum off amount of customer selected recipe with addons but without beverages.
                                        noOfItems += listItem[i].noQuantity!!.toInt()
                                        // Example: recipePrice 80 with addonAmount "5,5" and
                                        // quantity 3 adds (80 + 10) × 3 = 270.
                                        recipePrice =
                                            listItem[i].recipePrice!! + addonAmountMain
                                        totalPrice += (recipePrice * listItem[i].noQuantity!!.toInt())
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            } else {

                                // this `if` condition is used to check that customer has selected product is also contains beverages with addons else the product has no beverages with addons.
                                if (listItem[i].beveragesAmount != "") {
                                    // Variable to store the beverages amount with vat of each beverages added in the recipe.
                                    val beveragesPriceWithVat =
                                        listItem[i].beveragesAmount.toString()

                                    // Variable to store the beverages amount without vat of each beverages added in the recipe.
                                    val beveragesPriceWithoutVat =
                                        listItem[i].beveragesAmountWithoutVAT.toString()

                                    // Handle the exception.
                                    try {
                                        var beveragesAmountMain = 0F
                                        var beveragesAmountWithoutVat = 0F

                                        val beveragePrice: MutableList<String> =
                                            // Convert string to array string list by using split method.
                                            beveragesPriceWithVat.split(",")
                                                .toMutableList()
                                        if (beveragePrice.isNotEmpty()) {
                                            // If size is greater than 0 then
                                            // Using for loop to get the sum of the beverages price.
                                            for (j in beveragePrice.indices) {
                                                beveragesAmountMain += beveragePrice[j].toFloat()
                                            }
                                        }

                                        val beveragePriceCut: List<String> =
                                            // Convert string to array string list by using split method.
                                            beveragesPriceWithoutVat.split(",")
                                        if (beveragePriceCut.isNotEmpty()) {
                                            // If size is greater than 0 then
                                            // Using for loop to get the sum of the beverages price.
                                            for (k in beveragePriceCut.indices) {
                                                beveragesAmountWithoutVat += beveragePriceCut[k].toFloat()
                                            }
                                        }

                                        // Sum off amount of customer selected recipe with beverages but without addons.
                                        noOfItems += listItem[i].noQuantity!!.toInt()
                                        // Example: recipePrice 60 with beveragesAmount "15,25" and
                                        // quantity 1 adds 60 + 40 = 100.
                                        recipePrice = listItem[i].recipePrice!! + beveragesAmountMain

                                        totalPrice += (recipePrice * listItem[i].noQuantity!!.toInt())
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                } else {
                                    // Sum off amount of customer selected recipe without addons and beverages.
                                    noOfItems += listItem[i].noQuantity!!.toInt()
                                    // With neither add-ons nor beverages, the row adds recipePrice
                                    // × quantity; for example, 45 × 2 adds 90.
                                    recipePrice = listItem[i].recipePrice!!
                                    totalPrice += (recipePrice * listItem[i].noQuantity!!.toInt())
                                }
                            }

                        } // Condition Ends

                    } // Condition Ends

                } // For Ends

            } // Condition Ends
            // Exactly one item takes the singular string. Every other count takes the plural,
            // including 0 when every row was skipped.
            if (noOfItems == 1) {
                activitySingleShopPageBinding.noOfItems.text =
                    "$noOfItems "+ getString(R.string.item_word)
            } else {
                // Sets the number of items to the corresponding text views.
                activitySingleShopPageBinding.noOfItems.text =
                    "$noOfItems "+ getString(R.string.items_word)
            }

            // Rounds the total price to two decimal places.
            val price = (Math.round(totalPrice * 100) / 100.0).toFloat()
            // Float's toString keeps no fixed number of decimals, so 270 shows as "270.0" and 12.5
            // as "12.5", not "12.50".
            activitySingleShopPageBinding.recipePrice.text = "" + price


        } else {
            viewRecipe.visibility = View.GONE

        }
    }

    /**
     * Back always opens HomeMainScreen and finishes this activity, with the same slide animation
     * as the home button, instead of returning to the previous screen.
     */
    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        startActivity(
            Intent(
                this,
                HomeMainScreen::class.java
            )
        )
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Shows the store's coupons as a horizontal list, or hides the coupon strip when the list is
     * empty. Both paths hide the loading shimmer that loadServices showed.
     */
    private fun getCouponList(couponCode: List<Coupon>) {
        if (couponCode.isNotEmpty()) {
            hideShimmer()

            activitySingleShopPageBinding.couponRecyclerview.layoutManager =
                LinearLayoutManager(
                    this,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )

            val couponOfferAdapter =
                ResCouponOfferAdapter(this, couponCode)
            activitySingleShopPageBinding.couponRecyclerview.adapter = couponOfferAdapter

            activitySingleShopPageBinding.couponRecyclerview.isNestedScrollingEnabled = false

            ApiUtils.loadAnimation(activitySingleShopPageBinding.couponRecyclerview)

        } else {
            activitySingleShopPageBinding.couponLayout.visibility = View.GONE
            hideShimmer()
        }
    }

    /**
     * Fetches the pre-order products for hotelId through GetPreOrderProductViewModel and observes
     * its LiveData with this activity as lifecycle owner; ViewModelProviders returns the same view
     * model instance for the activity on each call. The observer keeps only products whose
     * productDisable is 0 and whose productStatus is 1, and lists them in comboRecyclerview. If no
     * products are kept, or the response is null, noServiceLayout is shown instead.
     */
    private fun loadProducts(hotelId: Int) {
        activitySingleShopPageBinding.comboLayout.visibility = View.VISIBLE
        val model: GetPreOrderProductViewModel = ViewModelProviders
            .of(this)
            .get(GetPreOrderProductViewModel::class.java)
        model.init()
        model.getPreOrderProduct(
            this, hotelId,
            appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!
        )
        model.getPreOrderProductLiveData()!!
            .observe(this) { allProductsDetails ->
                if (allProductsDetails != null) {
                    // A response whose allProductsArrayList is null throws here through !!.
                    val allProductsArrayList: List<AllProducts> =
                        allProductsDetails.allProductsArrayList!!
                    val serviceProducts: MutableList<AllProducts> = ArrayList()
                    // Example: (disable 0, status 1) is kept, (0, 0) and (1, 1) are dropped, and a
                    // null in either field also drops the product.
                    for (x in allProductsArrayList.indices) {
                        if (allProductsArrayList[x].productDisable != null) {
                            if (allProductsArrayList[x].productDisable == 0) {
                                if (allProductsArrayList[x].productStatus != null) {
                                    if (allProductsArrayList[x].productStatus == 1) {
                                        serviceProducts.add(allProductsArrayList[x])
                                    }
                                }
                            }
                        }
                    }
                    if (serviceProducts.isNotEmpty()) {
                        activitySingleShopPageBinding.noServiceLayout
                            .visibility = View.GONE
                        activitySingleShopPageBinding.comboRecyclerview
                            .layoutManager = LinearLayoutManager(
                            this@AllPreOrderProductDetails,
                            RecyclerView.VERTICAL, false
                        )
                        val restaurantsComboAdapter =
                            RestaurantsComboAdapter(
                                this@AllPreOrderProductDetails,
                                serviceProducts
                            )

                        // The wrapper fades rows in over 1000 ms with an overshoot.
                        // setFirstOnly(false) makes a row animate each time it is bound, not only
                        // the first time.
                        val alphaAdapter =
                            AlphaInAnimationAdapter(restaurantsComboAdapter)
                        alphaAdapter.setDuration(1000)
                        alphaAdapter.setInterpolator(OvershootInterpolator())
                        alphaAdapter.setFirstOnly(false)
                        activitySingleShopPageBinding.comboRecyclerview
                            .setAdapter(alphaAdapter)
                        activitySingleShopPageBinding.comboRecyclerview
                            .setNestedScrollingEnabled(false)
                        ApiUtils.loadAnimation(
                            activitySingleShopPageBinding.comboRecyclerview
                        )
                    } else {
                        activitySingleShopPageBinding.comboLayout
                            .visibility = View.GONE
                        activitySingleShopPageBinding.noServiceLayout
                            .visibility = View.VISIBLE
                    }
                } else {
                    activitySingleShopPageBinding.comboLayout.visibility = View.GONE
                    activitySingleShopPageBinding.noServiceLayout.visibility = View.VISIBLE
                }
            }
    }

    // Shimmers
    fun showShimmer() {
        // Looks up loading_screen on each call rather than through the binding. showShimmer at the
        // start of loadServices pairs with hideShimmer in getCouponList and in the shop-details
        // observer.
        val loadingScreen = findViewById<LinearLayout>(R.id.loading_screen)
        loadingScreen.visibility = View.VISIBLE
    }

    fun hideShimmer() {
        val loadingScreen = findViewById<LinearLayout>(R.id.loading_screen)
        loadingScreen.visibility = View.GONE
    }

    /**
     * loadServices uses this version, because inside the class an unqualified call resolves to the
     * instance member before the companion's function with the same signature. Unlike the
     * companion version, a string whose first character is already upper case is returned
     * untouched: "maker" gives "Maker", and "Pixel" stays "Pixel".
     */
    private fun capitalize(str: String?): String {
        if (str == null || str.isEmpty()) {
            return ""
        }
        val first = str[0]
        return if (Character.isUpperCase(first)) {
            str
        } else {
            (Character.toUpperCase(first).toString()
                    + str.substring(1))
        }
    }

    /**
     * Loads shop data at once when ApiUtils.hasNetwork reports a connection. Otherwise it builds a
     * no-internet dialog bound to this activity's lifecycle; its callback calls loadServices with
     * the same hotelId once a connection is reported, so the screen fills without the user having
     * to reopen it.
     */
    fun loadShopList(hotelId: Int) {
        if (ApiUtils.hasNetwork(this)) {
            loadServices(hotelId)
        } else {
            val noInternetDialog: NoInternetDialogSignal = NoInternetDialogSignal.Builder(
                this,
                lifecycle
            ).apply {
                dialogProperties.apply {
                    connectionCallback =
                        object : ConnectionCallback { // Optional
                            override fun hasActiveConnection(hasActiveConnection: Boolean) {
                                // Callbacks that report no connection are ignored; only a regained
                                // connection triggers the reload.
                                if (!hasActiveConnection) return
                                // The connection callback can arrive off the main thread, so the
                                // reload is posted to the UI thread.
                                runOnUiThread { loadServices(hotelId);}
                            }
                        }

                    // The dialog is built as not cancelable. The remaining settings are its
                    // titles, messages and button texts for the no-connection and airplane-mode
                    // cases.
                    cancelable = false // Optional
                    noInternetConnectionTitle = "No Internet" // Optional
                    noInternetConnectionMessage =
                        "Check your Internet connection and try again" // Optional
                    showInternetOnButtons = true // Optional
                    pleaseTurnOnText = "Please turn on" // Optional
                    wifiOnButtonText = "Wifi" // Optional
                    mobileDataOnButtonText = "Mobile data" // Optional

                    onAirplaneModeTitle = "No Internet" // Optional
                    onAirplaneModeMessage = "You have turned on the airplane mode." // Optional
                    pleaseTurnOffText = "Please turn off" // Optional
                    airplaneModeOffButtonText = "Airplane mode" // Optional
                    showAirplaneModeOffButtons = true // Optional
                }
            }.build()
        }
    }

    /**
     * Puts a space before every upper-case letter that follows any character, using
     * non-overlapping matches. "PreOrderList" becomes "Pre Order List", but "ABC" becomes "A BC",
     * because the first match consumes "B".
     */
    private fun spaceBetweenWords(text: String): String {
        return text.replace("(.)([A-Z])".toRegex(), "$1 $2")
    }

    // Binds combo product rows, handles quantity changes and the add-to-bag flow.
    public inner class RestaurantsComboAdapter(context: Context, data: List<AllProducts>) :
        RecyclerView.Adapter<RestaurantsComboAdapter.ViewHolder>() {
        /**
         * The products shown, as filtered by loadProducts; each entry gets one row.
         */
        public var mData: List<AllProducts>
        public val cont: Context
        /**
         * Built from the passed context in init. Inside the adapter, this instance rather than the
         * activity's supplies Cart_Limit and handles the coupon and tip keys.
         */
        private val appPreferences: AppPreferences?

        init {
            this.mData = data
            this.cont = context
            appPreferences = AppPreferences(cont)
        }

        /**
         * Inflates item_combo_product without attaching it, because RecyclerView attaches row
         * views itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return ViewHolder(inflater.inflate(R.layout.item_combo_product, parent, false))
        }

        /**
         * Fills a row and sets its cart controls, showing the first price variation's price. If
         * the cart is not empty and the first variation is already stored, addToBag is hidden and
         * the picker shows the summed quantity; otherwise addToBag is shown. Holders are recycled,
         * so any branch that sets nothing leaves the view as the previous row left it: a null
         * name, an unknown productType or an empty cart keeps the old content and visibility.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (mData[position].productName != null && mData[position].productName != "") {
                holder.product_name.text =
                    mData[position].productName!!.capitalize()
                // Selecting the view lets marquee ellipsizing scroll a long name, if the layout
                // turns it on.
                holder.product_name.isSelected = true
            }

            if (mData[position].productType != null) {
                // productType 0 shows the non-veg icon and 1 shows the veg icon; any other value
                // sets no icon.
                if (mData[position].productType?.equals(0) == true) {
                    holder.veg_non_veg.setImageResource(R.drawable.nonveg)
                } else if (mData[position].productType?.equals(1) == true) {
                    holder.veg_non_veg.setImageResource(R.drawable.veg)
                }
            }

            // priceVariation must not be null here because of !!; an empty list leaves the
            // previous price text in place.
            if (mData[position].priceVariation!!.isNotEmpty()) {
                if (mData[position].priceVariation!![0].productPrice != null) {
                    holder.product_amount.text =
                        "" + mData[position].priceVariation!![0].productPrice!!
                }
            }

            holder.customizable.visibility = View.GONE

            if (mData[position].productImage != null && mData[position].productImage != "") {
                if (mData[position].productImage.toString().contains(
                        "http://",
                        false
                    ) || mData[position].productImage.toString().contains(
                        "https://",
                        false
                    )
                ) {
                    holder.offer_image.visibility = View.VISIBLE
                    try {
                        // Picasso loads asynchronously and resizes the image to 540 × 540. The tag
                        // groups loads by this context so they can be paused or cancelled
                        // together, and a successful load switches the view to FIT_CENTER. The
                        // catches cover exceptions thrown while the request is set up. Load
                        // failures reach onError instead and leave the error drawable showing.
                        Picasso.get()
                            .load(mData[position].productImage.toString())
                            .placeholder(R.drawable.banner_loading)
                            .tag(cont)
                            .error(R.drawable.banner_loading)
                            .resize(540, 540)
                            .into(holder.offer_image, object : Callback {
                                override fun onSuccess() {
                                    holder.offer_image.scaleType =
                                        ImageView.ScaleType.FIT_CENTER
                                }

                                override fun onError(e: Exception) {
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
                    holder.offer_image.visibility = View.GONE
                }
            } else {
                holder.offer_image.visibility = View.GONE
            }

            holder.container!!.visibility = View.VISIBLE
            // The cart state for this row is keyed by product id, shop id, the first variation id
            // and "0". Example: two matching cart rows with quantities 2 and 3 set the picker to
            // 5.
            if (orderProductDatabase!!.allCartList()
                    .isNotEmpty() && mData[position].priceVariation != null
            ) {
                if (mData[position].priceVariation!!.isNotEmpty()) {
                    if (orderProductDatabase!!.recipePricePresent(
                            mData[position].productId!!.toString(),
                            mData[position].shopId!!.toString(),
                            mData[position].priceVariation!![0].productVariationId!!.toString(),
                            "0") != 0
                    ) {
                        holder.addToBag.visibility = View.GONE
                        val cartProducts = orderProductDatabase!!.cartPriceProduct(
                            mData[position].productId!!.toString(),
                            mData[position].priceVariation!![0].productVariationId!!.toString(),"0"
                        )
                        var value = 0
                        for (i in cartProducts!!.indices) {
                            value += cartProducts[i].noQuantity!!.toInt()
                        }
                        holder.numberPicker.value = value
                        holder.numberPicker.visibility = View.VISIBLE
                    } else {
                        holder.numberPicker.visibility = View.GONE
                        holder.addToBag.visibility = View.VISIBLE

                    }
                }
            }

            // Example: the picker is at 3 and the user taps plus. The library passes 4 and the
            // picker is set back to 3. Then, if the value is within the limit and the shop is
            // already in the cart, updateProductWithoutAddons stores 4 and sets the picker to the
            // stored sum.
            holder.numberPicker.setValueChangedListener { value, action ->
                // Undo the picker's own step; the cart update sets the final value
                if (action == ActionEnum.INCREMENT) {
                    holder.numberPicker!!.value = value - 1
                } else {
                    holder.numberPicker!!.value = value + 1
                }
                when {
                    // Cart_Limit is stored as a string and parsed on every change, so a missing
                    // value throws through !!. Example: with limit "5", a value of 6 sets the
                    // picker to 5, shows the toast and leaves the cart unchanged.
                    value > appPreferences!!.getStr("Cart_Limit")!!.toInt() -> {

                        if (value > appPreferences!!.getStr("Cart_Limit")!!.toInt()) {
                            holder.numberPicker!!.value =
                                appPreferences!!.getStr("Cart_Limit")!!.toInt()
                            val toast = Toast(this@AllPreOrderProductDetails)
                            toast.showCustomToast(
                                "Maximum limit exceed",
                                this@AllPreOrderProductDetails
                            )
                        }
                    }
                    else -> {
                        // If the cart already holds items and shopPresent reports none for this
                        // shopId and preorderShopId, a confirm dialog appears. An empty cart, or
                        // one holding the same shop, goes straight to updateProductWithoutAddons.
                        val products = mData[position]
                        if (orderProductDatabase!!.allCartList().isNotEmpty()) {
                            if (orderProductDatabase!!.shopPresent(
                                    products.shopId!!.toString(), products.preorderShopId!!.toString()
                                ) != 0
                            ) {
                                updateProductWithoutAddons(products, holder.numberPicker, holder.addToBag, value, action)
                            } else {
                                // The window feature must be requested before setContentView. The
                                // dialog cannot be cancelled with back or an outside touch, so one
                                // of its two buttons has to close it.
                                val dialog = Dialog(cont)
                                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                dialog.window!!
                                    .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                dialog.window!!.attributes.windowAnimations =
                                    R.style.DialogAnimation
                                dialog.setContentView(R.layout.dialog_ques_screen)
                                dialog.window!!
                                    .setLayout(
                                        WindowManager.LayoutParams.MATCH_PARENT,
                                        WindowManager.LayoutParams.WRAP_CONTENT
                                    )
                                dialog.setCancelable(false)
                                val alertNo = dialog.findViewById(R.id.no_btn) as AppCompatTextView
                                val alertYes = dialog.findViewById(R.id.yes_btn) as AppCompatTextView
                                val quesTitle = dialog.findViewById(R.id.question1) as AppCompatTextView
                                quesTitle.text =
                                    "Do you want to add the other shop products in your cart?"

                                alertYes.text = "Proceed"
                                alertNo.text = "Cancel"
                                // Cancel leaves the cart as it was and returns the row to the add
                                // button.
                                alertNo.setOnClickListener {
                                    if (dialog.isShowing)
                                        dialog.dismiss()
                                    holder.numberPicker.visibility = View.GONE
                                    holder.addToBag.visibility = View.VISIBLE
                                }
                                // Proceed empties the whole cart, resets the tip, adds this
                                // product fresh through addProductWithoutAddons and clears the
                                // same four coupon keys that onCreate resets.
                                alertYes.setOnClickListener {
                                    orderProductDatabase!!.deleteAll()
                                    appPreferences!!.setFloat("TIP_CHARGES",0.0f)
                                    if (dialog.isShowing)
                                        dialog.dismiss()
                                    addProductWithoutAddons(products, holder.numberPicker, holder.addToBag)
                                    appPreferences!!.setFloat("Coupon_Applied",0.0f)
                                    appPreferences!!.setInt("SELECT_COUPON_ID",0)
                                    appPreferences!!.setStr("SELECT_COUPON","")
                                    appPreferences!!.setStr("SELECT_OFFERS","")
                                }
                                // show can throw BadTokenException when the activity's window is
                                // no longer valid; the exception is printed and the dialog does
                                // not appear.
                                try {
                                    dialog.show()
                                } catch (e: WindowManager.BadTokenException) {
                                    e.printStackTrace()
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                } catch (e: java.lang.RuntimeException) {
                                    e.printStackTrace()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            updateProductWithoutAddons(products, holder.numberPicker, holder.addToBag, value, action)
                        }
                    }
                }
            }

            // The add button needs a Cart_Limit of at least 1; otherwise it shows a toast. If the
            // cart holds another shop's items, it shows the same replace-cart dialog as the
            // picker, but here Cancel only closes it. Otherwise it sets the picker to 1 and calls
            // addProductWithoutAddons, which then overwrites the picker with the stored total.
            holder.addToBag.setOnClickListener {


                when {
                    appPreferences!!.getStr("Cart_Limit")!!.toInt() >= 1 -> {
                        if (!orderProductDatabase!!.allCartList().isNullOrEmpty()) {
                            if (orderProductDatabase!!.allCartList().isNotEmpty() && orderProductDatabase!!.shopPresent(
                                    mData[position].shopId!!.toString(),
                                    mData[position].preorderShopId!!.toString()
                                ) == 0
                            ) {
                                val dialog = Dialog(cont)
                                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                dialog.window!!
                                    .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                dialog.window!!.attributes.windowAnimations =
                                    R.style.DialogAnimation
                                dialog.setContentView(R.layout.dialog_ques_screen)
                                dialog.window!!
                                    .setLayout(
                                        WindowManager.LayoutParams.MATCH_PARENT,
                                        WindowManager.LayoutParams.WRAP_CONTENT
                                    )
                                dialog.setCancelable(false)
                                val alertNo = dialog.findViewById(R.id.no_btn) as AppCompatTextView
                                val alertYes =
                                    dialog.findViewById(R.id.yes_btn) as AppCompatTextView
                                val quesTitle =
                                    dialog.findViewById(R.id.question1) as AppCompatTextView
                                quesTitle.text =
                                    "Do you want to add the other shop products in your cart?"

                                alertYes.text = "Proceed"
                                alertNo.text = "Cancel"
                                alertNo.setOnClickListener {
                                    if (dialog.isShowing)
                                        dialog.dismiss()
                                }
                                alertYes.setOnClickListener {
                                    orderProductDatabase!!.deleteAll()
                                    appPreferences!!.setFloat("TIP_CHARGES",0.0f)
                                    if (dialog.isShowing)
                                        dialog.dismiss()
                                    // Preset to 1 so the row shows a quantity at once;
                                    // addProductWithoutAddons replaces it with the sum read back
                                    // from the database.
                                    holder.numberPicker.value = 1
                                    addProductWithoutAddons(mData[position], holder.numberPicker, holder.addToBag)
                                    appPreferences!!.setFloat("Coupon_Applied",0.0f)
                                    appPreferences!!.setInt("SELECT_COUPON_ID",0)
                                    appPreferences!!.setStr("SELECT_COUPON","")
                                    appPreferences!!.setStr("SELECT_OFFERS","")
                                }
                                try {
                                    dialog.show()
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
                                holder.numberPicker.value = 1
                                addProductWithoutAddons(mData[position], holder.numberPicker, holder.addToBag)
                            }
                        } else {
                            holder.numberPicker.value = 1
                            addProductWithoutAddons(mData[position], holder.numberPicker, holder.addToBag)
                        }
                    }
                    else -> {
                        val toast = Toast(cont)
                        // The cast relies on the adapter having been built with the activity as
                        // its context, as loadProducts does.
                        toast.showCustomToast("Maximum limit exceed", cont as Activity)
                    }
                }
            }

        }

        override fun getItemCount(): Int {
            return mData.size
        }

        /**
         * Each row's views are looked up once per holder and reused across binds.
         */
        public inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var product_amount: AppCompatTextView =
                itemView.findViewById(R.id.product_amount)
            var product_name: AppCompatTextView =
                itemView.findViewById(R.id.product_name)
            val addToBag: LinearLayout =
                itemView.findViewById(R.id.add_to_bag)
            val customizable: AppCompatTextView = itemView.findViewById(R.id.customizable)
            var veg_non_veg: AppCompatImageView =
                itemView.findViewById(R.id.veg_non_veg)
            var container: RelativeLayout = itemView.findViewById(R.id.container)
            var offer_image: ImageView =
                itemView.findViewById(R.id.product_img)
            var numberPicker: NumberPicker = itemView.findViewById(R.id.number_picker)
        }
    }

    /**
     * Loads the shop header and coupons, and through the shop-details observer, the product list.
     * It first builds a device label. If Build.MODEL + " " + Build.BRAND + " (" + release + ")"
     * starts with the manufacturer, that string is only capitalized; otherwise the capitalized
     * manufacturer goes in front. Example: manufacturer "maker", model "M1" and brand "brand" give
     * "Maker M1 brand (R)" for release R. Both requests send this label followed by " (version -
     * 1.1.1)".
     */
    private fun loadServices(hotel_id: Int) {
        showShimmer()
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL + " " + Build.BRAND + " (" + Build.VERSION.RELEASE + ")"
        var os = ""
        if (model.startsWith(manufacturer)) {
            os = capitalize(model)
        } else {
            os = capitalize(manufacturer) + " " + model
        }
        Log.e("Demo Eats User", os)

        // Coupons are fetched only when New_AppLogin is true, and for the STORE_ID preference,
        // which can differ from hotel_id when the id came from a dynamic link; otherwise the
        // coupon strip is hidden.
        if (appPreferences!!.getBool("New_AppLogin")) {
            activitySingleShopPageBinding.couponLayout!!.visibility = View.VISIBLE
            val model: GetSingleShopCouponsDetailsViewModel =
                ViewModelProviders.of(this@AllPreOrderProductDetails)
                    .get(GetSingleShopCouponsDetailsViewModel::class.java)
            model.init()
            model.getSingleShopCouponsDetails(
                this@AllPreOrderProductDetails,
                appPreferences!!.getStr("HOME_USER_LAT")!!,
                appPreferences!!.getStr("HOME_USER_LONG")!!,
                appPreferences!!.getInt("STORE_ID")!!,
                os + " (version - 1.1.1)",
                appPreferences!!.getStr("USERTOKEN").toString(),
                appPreferences!!
            )
            model.getSingleShopCouponsDetailsLiveData()!!
                .observe(this@AllPreOrderProductDetails) { nearByDetails ->
                    if (nearByDetails != null) {
                        // A null or empty coupon list hides the strip, so getCouponList is reached
                        // only with at least one coupon.
                        if (!nearByDetails.shopCoupon.isNullOrEmpty()) {
                            getCouponList(nearByDetails.shopCoupon!!)
                        } else {
                            activitySingleShopPageBinding.couponLayout!!.visibility = View.GONE
                        }
                    } else {
                        activitySingleShopPageBinding.couponLayout!!.visibility = View.GONE
                    }
                }
        } else {
            activitySingleShopPageBinding.couponLayout!!.visibility = View.GONE
        }

        val model1: GetSingleShopDetailsViewModel =
            ViewModelProviders.of(this@AllPreOrderProductDetails)
                .get(GetSingleShopDetailsViewModel::class.java)
        model1.init()
        model1.getSingleShopDetails(
            this@AllPreOrderProductDetails,
            appPreferences!!.getStr("HOME_USER_LAT")!!,
            appPreferences!!.getStr("HOME_USER_LONG")!!,
            hotel_id,
            os + " (version - 1.1.1)",
            appPreferences!!.getStr("USERTOKEN").toString(),
            appPreferences!!
        )
        // A non-null response hides the shimmer. A non-null shop then fills the header and stores
        // its id as STORE_ID, so later reloads from the filter and the cart icon use it. A null
        // response hides the main layout and shows the no-data layout with a red "Shop Details not
        // available".
        model1.getSingleShopDetailsLiveData()!!.observe(this@AllPreOrderProductDetails) { nearByDetails ->
            if (nearByDetails != null) {
                hideShimmer()
                val nearby = nearByDetails.getNearByArrayList
                if (nearby != null) {
                    activitySingleShopPageBinding.servicesDetails!!.visibility = View.VISIBLE
                    // Products are requested with PRE_STORE_ID, not hotel_id, so the product list
                    // follows that preference while the header follows hotel_id.
                    loadProducts(appPreferences!!.getInt("PRE_STORE_ID")!!)

                    if (nearby.shopId != null) {
                        appPreferences!!.setInt("STORE_ID", nearby.shopId!!)
                    }

                    // A null or empty name hides the shop name view. The same check follows for
                    // the description and the address, and an empty address also hides its icon.
                    if (nearby.shopName == null || nearby.shopName == "") {
                        activitySingleShopPageBinding.shopName.visibility = View.GONE
                    } else {
                        activitySingleShopPageBinding.shopName.text = nearby.shopName
                    }

                    if (nearby.shopDescription == null || nearby.shopDescription == "") {
                        activitySingleShopPageBinding.shopDescription.visibility = View.GONE
                    } else {
                        activitySingleShopPageBinding.shopDescription.text = nearby.shopDescription
                    }

                    if (nearby.shopAddress == null || nearby.shopAddress == "") {
                        activitySingleShopPageBinding.shopAddress.visibility = View.GONE
                        activitySingleShopPageBinding.addressIcon2.visibility = View.GONE
                    } else {
                        activitySingleShopPageBinding.shopAddress.text = nearby.shopAddress
                    }

                    // A non-null licence shows "Licence No " followed by its value; a null licence
                    // hides the whole licence layout.
                    if (nearby.shopLicense == null) {
                        activitySingleShopPageBinding.licenceLayout!!.visibility = View.GONE
                    } else {
                        activitySingleShopPageBinding.licenceLayout!!.visibility = View.VISIBLE
                        activitySingleShopPageBinding.licenceNumber!!.text =
                            "Licence No " + nearby.shopLicense
                    }

                    // The offer badge comes from the first coupon only. With delivery_charge null
                    // or 0, a non-zero offerPercentage gives for example "20% OFF", and a zero
                    // percentage gives the amount symbol, a space, flatAmount and " OFF", such as
                    // "<symbol> 50 OFF". Any other delivery_charge hides the badge.
                    if (nearby.shopCoupon != null && nearby.shopCoupon!!.isNotEmpty()) {
                        activitySingleShopPageBinding.offer.visibility = View.VISIBLE
                        if (nearby.shopCoupon!![0]!!.delivery_charge != null) {
                            if (nearby.shopCoupon!![0]!!.delivery_charge == 0) {
                                if (nearby.shopCoupon!![0]!!.offerPercentage != 0) {
                                    activitySingleShopPageBinding.offer.text =
                                        nearby.shopCoupon!![0]!!.offerPercentage.toString() + "% OFF"
                                } else {
                                    activitySingleShopPageBinding.offer.text =
                                        resources.getString(R.string.amount_symbol) + " " + nearby.shopCoupon!![0]!!.flatAmount + " OFF"
                                }
                            } else if (nearby.shopCoupon!![0]!!.delivery_charge == 1) {
                                activitySingleShopPageBinding.offer.visibility = View.GONE
                            } else {
                                activitySingleShopPageBinding.offer.visibility = View.GONE
                            }
                        } else {
                            if (nearby.shopCoupon!![0]!!.offerPercentage != 0) {
                                activitySingleShopPageBinding.offer.text =
                                    nearby.shopCoupon!![0]!!.offerPercentage.toString() + "% OFF"
                            } else {
                                activitySingleShopPageBinding.offer.text =
                                    resources.getString(R.string.amount_symbol) + " " + nearby.shopCoupon!![0]!!.flatAmount + " OFF"
                            }
                        }
                    } else {
                        activitySingleShopPageBinding.offer.visibility = View.GONE
                    }

                    // shopBrand 1 shows the brand layout. Any other value makes it INVISIBLE, so
                    // it keeps its space, and null leaves it as it was.
                    if (nearby.shopBrand != null) {
                        if ((nearby.shopBrand != 1)) {
                            activitySingleShopPageBinding.brandLayout.visibility = View.INVISIBLE
                        } else {
                            activitySingleShopPageBinding.brandLayout.visibility = View.VISIBLE
                        }
                    }
                    // Glide reports load failures through the error drawable. The catches handle
                    // exceptions thrown while the request starts, such as Glide's
                    // IllegalArgumentException for a destroyed activity.
                    try {
                        Glide.with(this@AllPreOrderProductDetails).load(nearby.shopImage)
                            .placeholder(R.drawable.banner_loading)
                            .error(R.drawable.banner_loading)
                            .into(activitySingleShopPageBinding.shopImage)
                    } catch (ex: IllegalStateException) {
                        ex.printStackTrace()
                    } catch (ex: IllegalArgumentException) {
                        ex.printStackTrace()
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                    } catch (ex: IndexOutOfBoundsException) {
                        ex.printStackTrace()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    // The shop name also fills serviceName and searchTitle; without a name, both
                    // keep their earlier text.
                    if (nearby.shopName != null && nearby.shopName != "") {
                        activitySingleShopPageBinding.serviceName!!.text =
                            nearby.shopName.toString() + ""
                        activitySingleShopPageBinding.searchTitle.text = nearby.shopName
                    }
                    if (nearby.shopDescription != null && nearby.shopDescription != "") {
                        activitySingleShopPageBinding.serviceSpecial!!.visibility = View.VISIBLE
                        activitySingleShopPageBinding.serviceSpecial!!.text =
                            nearby.shopDescription.toString() + ""
                    } else {
                        activitySingleShopPageBinding.serviceSpecial!!.visibility = View.GONE
                    }
                    if (nearby.shopLocation != null && nearby.shopLocation != "") {
                        activitySingleShopPageBinding.cityName!!.text =
                            nearby.shopLocation.toString() + ""
                    }
                    activitySingleShopPageBinding.serviceSpecial1!!.visibility = View.GONE
                    if (nearby.shopRating != null) {
                        activitySingleShopPageBinding.hotelRating!!.text =
                            nearby.shopRating.toString() + ""
                    }
                    // A shopForTwo of 0 hides minOrderLayout, but fortwo's text is set either way,
                    // for example "<symbol> 250.0 for two", since the value is a Float.
                    if (nearby.shopForTwo != null) {
                        if (nearby.shopForTwo == 0F) {
                            activitySingleShopPageBinding.minOrderLayout.visibility = View.GONE
                        } else {
                            activitySingleShopPageBinding.minOrderLayout.visibility = View.VISIBLE
                        }
                        activitySingleShopPageBinding.fortwo!!.text =
                            this.getResources().getString(R.string.amount_symbol) + " " + nearby.shopForTwo + " for two"
                    }
                    // Preparation time is shown with " mins" appended, so 30 shows as "30 mins".
                    if (nearby.shopPreparationTime != null) {
                        activitySingleShopPageBinding.deliveryTime!!.text =
                            nearby.shopPreparationTime.toString() + " mins"
                    }
                    if (nearby.shopDistance != null && nearby.shopDistance != "") {
                        activitySingleShopPageBinding.distance.text =
                            nearby.shopDistance.toString() + ""
                    }

                    // serviceTiming is hidden here and shown again only by the opening-hours or
                    // status branches below.
                    activitySingleShopPageBinding.serviceTiming!!.visibility = View.GONE
                    if (nearby.shopExclusive != null) {
                        if ((nearby.shopExclusive != 1)) {
                            activitySingleShopPageBinding.exclusiveLayout.visibility = View.GONE
                        } else {
                            activitySingleShopPageBinding.exclusiveLayout.visibility = View.VISIBLE
                        }
                    } else {
                        activitySingleShopPageBinding.exclusiveLayout.visibility = View.GONE
                    }

                    activitySingleShopPageBinding.serviceTimeLayout!!.visibility = View.GONE
                    activitySingleShopPageBinding.serviceTiming!!.visibility = View.GONE
                    // Any status other than 1 shows the closed banner with "Closed"; status 1
                    // hides it.
                    if (nearby.shopStatus != null) {
                        if ((nearby.shopStatus != 1)) {
                            activitySingleShopPageBinding.closedLayout.visibility = View.VISIBLE
                            activitySingleShopPageBinding.closedText.text = "Closed"
                        } else {
                            if ((nearby.shopStatus != 1)) {
                                activitySingleShopPageBinding.closedLayout.visibility = View.VISIBLE
                                activitySingleShopPageBinding.closedText.text = "Not Available"
                            } else {
                                activitySingleShopPageBinding.closedLayout.visibility = View.GONE
                            }
                        }
                    }

                    // Opening hours are shown only when both times are non-empty: "10:00" and
                    // "22:00" give "10:00 - 22:00". If either time is missing, the timing views
                    // stay hidden.
                    if ((nearby.shop_open_time == null || nearby.shop_open_time == "")
                        || (nearby.shop_close_time == null || nearby.shop_close_time == "")
                    ) {
                    } else {
                        activitySingleShopPageBinding.serviceTimeLayout!!.visibility = View.VISIBLE
                        activitySingleShopPageBinding.serviceTiming!!.visibility = View.VISIBLE
                        activitySingleShopPageBinding.serviceTiming!!.text =
                            "" + nearby.shop_open_time + " - " + nearby.shop_close_time
                    }

                    // Runs after the opening-hours block and overwrites serviceTiming. Status 0
                    // shows shopMessage in red. Status 1 shows shopMessage in the primary colour
                    // when available_status is 1, and available_message in red otherwise. Any
                    // other status keeps the opening hours set above.
                    if (nearby.shopStatus != null) {
                        shopStatus = nearby.shopStatus
                        if ((nearby.shopStatus == 0)) {
                            activitySingleShopPageBinding.serviceTimeLayout!!.visibility = View.VISIBLE
                            activitySingleShopPageBinding.serviceTiming!!.visibility = View.VISIBLE
                            activitySingleShopPageBinding.serviceTiming!!.text = nearby.shopMessage
                            activitySingleShopPageBinding.serviceTiming!!.setTextColor(
                                this.getResources().getColor(R.color.red)
                            )
                        } else if ((nearby.shopStatus == 1)) {
                            if ((nearby.available_status == 1)) {
                                activitySingleShopPageBinding.serviceTimeLayout!!.visibility =
                                    View.VISIBLE
                                activitySingleShopPageBinding.serviceTiming!!.visibility = View.VISIBLE
                                activitySingleShopPageBinding.serviceTiming!!.text =
                                    nearby.shopMessage
                                activitySingleShopPageBinding.serviceTiming!!.setTextColor(
                                    this.getResources().getColor(R.color.colorPrimary)
                                )
                            } else {
                                activitySingleShopPageBinding.serviceTimeLayout!!.visibility =
                                    View.VISIBLE
                                activitySingleShopPageBinding.serviceTiming!!.visibility = View.VISIBLE
                                activitySingleShopPageBinding.serviceTiming!!.text =
                                    nearby.available_message
                                activitySingleShopPageBinding.serviceTiming!!.setTextColor(
                                    this.getResources().getColor(R.color.red)
                                )
                            }
                        }
                    }
                }
            } else {
                hideShimmer()
                activitySingleShopPageBinding.mainLayout.visibility = View.GONE
                activitySingleShopPageBinding.noTabLayout.visibility = View.VISIBLE
                activitySingleShopPageBinding.servicesDetails!!.visibility = View.GONE
                activitySingleShopPageBinding.serviceTimeLayout!!.visibility = View.VISIBLE
                activitySingleShopPageBinding.serviceTiming!!.visibility = View.VISIBLE
                activitySingleShopPageBinding.serviceTiming!!.text = "Shop Details not available"
                activitySingleShopPageBinding.serviceTiming!!.setTextColor(
                    this.getResources().getColor(R.color.red)
                )
            }
        }
    }

    /**
     * Only hides servicesDetails. onCreate calls it before any loading, so the details appear only
     * after shop data arrives.
     */
    private fun initializeId() {
        activitySingleShopPageBinding.servicesDetails!!.visibility = View.GONE
    }

    /**
     * Shows a short toast that uses the custom_toast layout with the message in its text view,
     * anchored at the bottom with a vertical offset of 250 pixels.
     */
    fun Toast.showCustomToast(message: String, activity: Activity) {
        val layout = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById(R.id.custom_toast_layout_id)
        )
        // set the text of the TextView of the message
        val textView = layout.findViewById<AppCompatTextView>(R.id.text)
        textView.text = message
        this.setGravity(Gravity.BOTTOM, 0, 250)
        this.duration = Toast.LENGTH_SHORT
        this.view = layout
        this.show()
    }

    // a second name on the JVM: both forms have the same JVM signature

    @JvmName("showCustomToastFor")

    fun showCustomToast(toast: Toast, message: String, activity: Activity) = toast.showCustomToast(message, activity)

/**
 * Adds a product with a single price variation straight to the cart; with several variations
 * it opens a bottom sheet where the user picks one before it is added.
 */
private fun addProductWithoutAddons(allProducts: AllProducts, numberPicker: NumberPicker, addToBag: LinearLayout) {
    // Before anything is written, the picker and add button are synced to the first variation's
    // stored quantity, summed over every matching cart row. So priceVariation must be non-null and
    // hold at least one entry when this method is called.
    var  cartPriceProduct=orderProductDatabase!!.cartPriceProduct(allProducts.productId!!.toString(),allProducts.priceVariation!![0].productVariationId!!.toString(),"0")!!
    var quantity=0
    for (j in cartPriceProduct.indices) {
        quantity= quantity+ cartPriceProduct[j].noQuantity!!.toInt()

    }
    numberPicker.value= quantity
    getOrderStatus()
    if (quantity==0){
        numberPicker.visibility=View.GONE
        addToBag.visibility=View.VISIBLE
    }
    else{
        numberPicker.visibility=View.VISIBLE
        addToBag.visibility=View.GONE
    }
    if (allProducts.priceVariation != null && allProducts.priceVariation!!.isNotEmpty()) {
        // With exactly one variation, the stored entry is incremented if present, or else created
        // with quantity "1". With several variations, a bottom sheet lets the user choose one
        // first.
        if (allProducts.priceVariation!!.size==1){
            if (orderProductDatabase!!.recipePricePresent(allProducts.productId!!.toString(),allProducts.shopId!!.toString(),allProducts.priceVariation!![0].productVariationId!!.toString(),"0")!=0) {
                // Variation label is "name unit", so "500" and "g" give "500 g". It stays "" if
                // either part or the product name is null.
                var productVariationWeight = ""
                if (allProducts.priceVariation!![0].productVariationName != null && allProducts.priceVariation!![0].productVariationUnitName != null) {
                    if (allProducts.productName != null) {
                        productVariationWeight = allProducts.priceVariation!![0].productVariationName + " " + allProducts.priceVariation!![0].productVariationUnitName
                    }
                }

                // The new quantity is the stored quantity looked up by product, shop and "0", plus
                // one, with a null stored quantity counted as 0; stored "2" becomes "3". The entry
                // is then updated for this product and its first variation.
                val products = OrderProducts(

                    allProducts.productId!!.toString(),
                    "0",
                    allProducts.shopId!!.toString(),
                    allProducts.productName!!.toString(),
                    allProducts.priceVariation!![0].productPrice!!,
                    allProducts.priceVariation!![0].product_price_without_vat!!, ((orderProductDatabase!!.getRecipeQuantity(allProducts.productId!!.toString(),allProducts.shopId!!.toString(),"0").noQuantity?.toInt() ?: 0) + 1).toString(),
                    allProducts.priceVariation!![0].productVariationId!!.toString() ,
                    productVariationWeight,
                    allProducts.service!!.serviceId.toString(),
                    allProducts.preorderShopId!!.toString(),"0","","","","","0","","","","","0"

                )

                orderProductDatabase!!.updateToCartPriceFile(products,allProducts.productId!!.toString(),allProducts.priceVariation!![0].productVariationId!!.toString())


            }
            else {
                var productVariationWeight = ""
                if (allProducts.priceVariation!![0].productVariationName != null && allProducts.priceVariation!![0].productVariationUnitName != null) {
                    if (allProducts.productName != null) {
                        productVariationWeight = allProducts.priceVariation!![0].productVariationName + " " + allProducts.priceVariation!![0].productVariationUnitName
                    }
                }
                // Product not yet in the cart: a new entry is created with quantity "1" and the
                // first variation's prices with and without VAT.
                orderProductDatabase!!.addToCartFile(
                    OrderProducts(
                        allProducts.productId!!.toString(), "0",allProducts.shopId!!
                            .toString(),
                        allProducts.productName!!.toString(),
                        allProducts.priceVariation!![0].productPrice!!,
                        allProducts.priceVariation!![0].product_price_without_vat!!,"1",
                        allProducts.priceVariation!![0].productVariationId!!.toString(),productVariationWeight,allProducts.service!!.serviceId.toString(),
                        allProducts.preorderShopId!!.toString(),"0","","","","","0","","","","","0"
                    ))


            }
            // Re-reads the stored rows after the write, so the picker shows what the database
            // holds rather than a locally computed number.
            cartPriceProduct=orderProductDatabase!!.cartPriceProduct(allProducts.productId!!.toString(),allProducts.priceVariation!![0].productVariationId!!.toString(),"0")!!
            quantity = 0
            for (j in cartPriceProduct.indices) {
                quantity= quantity+ cartPriceProduct[j].noQuantity!!.toInt()

            }
            numberPicker.value= quantity

            getOrderStatus()
            if (quantity==0){
                numberPicker.visibility=View.GONE
                addToBag.visibility=View.VISIBLE
            }
            else{
                numberPicker.visibility=View.VISIBLE
                addToBag.visibility=View.GONE
            }

        }
        else{
            // Clears the selected-variation keys before the sheet opens. VariationSlotAdapter
            // writes them when a row is tapped, and a variation id still 0 on confirm means
            // nothing was chosen.
            appPreferences!!.setInt("Product_variation_id",0)
            appPreferences!!.setStr("Product_variation_name","")
            appPreferences!!.setFloat("Product_variation_amount",0F)
            appPreferences!!.setFloat("Product_var_amount_without_tax",0F)
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with a null parent because BottomSheetDialog supplies its own container.
            // The add-on and beverage sections of this layout are hidden, since only variations
            // are offered here.
            val view: View = inflater.inflate(R.layout.dialog_addon_layout, null)
            val dialog = BottomSheetDialog(this)
            dialog.setContentView(view)
            dialog.setCancelable(true)
            dialog.show()
            val vegNon=view.findViewById<AppCompatImageView>(R.id.veg_non)
            val productNameValue=view.findViewById<AppCompatTextView>(R.id.product_name)
            val viewMore=view.findViewById<AppCompatTextView>(R.id.view_more)
            val close=view.findViewById<RoundedImageView>(R.id.close)
            close.setOnClickListener{
                dialog.setDismissWithAnimation(true)
                dialog.dismiss()
            }

            val productDescription=view.findViewById<AppCompatTextView>(R.id.product_description)
            val variationLayout=view.findViewById<LinearLayout>(R.id.variation_layout)
            val variationRecycler=view.findViewById<RecyclerView>(R.id.variation_recyclerview)
            val addonsLayout=view.findViewById<LinearLayout>(R.id.addons_layout)
            val beverageLayout=view.findViewById<LinearLayout>(R.id.beverage_layout)
            val addonsRecycler=view.findViewById<RecyclerView>(R.id.addons_recyclerview)
            val beverageRecycler=view.findViewById<RecyclerView>(R.id.beverage_recyclerview)
            val selectedItems=view.findViewById<View>(R.id.selected_items)
            val yesBtn=view.findViewById<AppCompatTextView>(R.id.yes_btn)
            addonsLayout.visibility=View.GONE
            beverageLayout.visibility=View.GONE
            addonsRecycler.visibility=View.GONE
            beverageRecycler.visibility=View.GONE
            val shopImage=view.findViewById<RoundedImageView>(R.id.shop_image)
            if (allProducts.productType!=null){
                if (allProducts.productType == 0){
                    vegNon.setImageResource(com.melviren.android.R.drawable.nonveg)
                }
                else if (allProducts.productType == 1){
                    vegNon.setImageResource(com.melviren.android.R.drawable.veg)
                }
            }
            if (allProducts.productName!=null && allProducts.productName!="") {
                productNameValue.text = allProducts.productName!!.capitalize()
                productNameValue.isSelected = true
            }
            if (allProducts.productDescription!=null && allProducts.productDescription!=""){
                productDescription.visibility=View.VISIBLE
                productDescription.text=allProducts.productDescription
            }
            else{
                productDescription.visibility=View.GONE
            }
            // "Read More" stays hidden. Its listener would switch the description between two
            // lines and unlimited lines, adding the underline flag each time.
            viewMore.visibility=View.GONE


            viewMore.setOnClickListener {
                if (productDescription.maxLines == 2) {
                    productDescription.maxLines = Integer.MAX_VALUE
                    viewMore.text = "Hide"

                    viewMore.setPaintFlags(viewMore.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
                } else {
                    productDescription.maxLines = 2
                    viewMore.text = "Read More"
                    viewMore.setPaintFlags(viewMore.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)

                }
            }
            // Unlike the row image in the adapter, this load does not check for an http or https
            // prefix; only a null or empty value hides the image.
            if (allProducts.productImage!=null && allProducts.productImage!=""){
                try {
                    shopImage.visibility=View.VISIBLE
                    Picasso.get()
                        .load(allProducts.productImage)
                        .placeholder(R.drawable.banner_loading)
                        .error(R.drawable.banner_loading)
                        .resize(540, 540)
                        .into(
                            shopImage,
                            object : Callback {
                                override fun onSuccess() {

                                }

                                override fun onError(e: java.lang.Exception?) {

                                }
                            })



                }  catch (e: IllegalStateException) {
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
            else{
                shopImage.visibility=View.GONE
            }


            if (allProducts.priceVariation!!.isNotEmpty() == true) {
                variationLayout.visibility = View.VISIBLE
                variationRecycler.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
                // Each row of this list is a radio choice. Tapping it stores the variation id,
                // label and prices in preferences, where the confirm button below reads them.
                variationRecycler.adapter = VariationSlotAdapter(this,allProducts.priceVariation!!)
                variationRecycler.isNestedScrollingEnabled=false
                ApiUtils.loadAnimation(variationRecycler)
            } else {
                variationLayout.visibility = View.GONE
            }


            // On confirm, a stored variation id of 0 shows "Please select variation" and keeps the
            // sheet open. Otherwise the chosen variation's entry is set to the sum of its stored
            // rows plus one (rows of 1 and 2 give "4"), or is created with "1". The picker and
            // cart bar are then refreshed from the database, and the sheet closes.
            yesBtn.setOnClickListener {
                if (appPreferences!!.getInt("Product_variation_id") != 0) {
                    if (orderProductDatabase!!.recipePricePresent(allProducts.productId!!.toString(),allProducts.shopId!!.toString(),appPreferences!!.getInt("Product_variation_id").toString(),"0")!=0) {
                        var productVariationWeight = ""
                        if (appPreferences!!.getStr("Product_variation_name")
                                .toString() != null
                        ) {
                            productVariationWeight = appPreferences!!.getStr("Product_variation_name")
                                .toString()
                        }

                        val products = OrderProducts(

                            allProducts.productId!!.toString(),
                            "0",
                            allProducts.shopId!!.toString(),
                            allProducts.productName!!.toString(),
                            appPreferences!!.getFloat("Product_variation_amount")!!,
                            appPreferences!!.getFloat("Product_var_amount_without_tax")!!, (orderProductDatabase!!.cartPriceProduct(allProducts.productId!!.toString(),appPreferences!!.getInt("Product_variation_id").toString(),"0").sumOf { it.noQuantity?.toInt() ?: 0 } + 1).toString(),
                            appPreferences!!.getInt("Product_variation_id").toString(),
                            productVariationWeight,
                            allProducts.service!!.serviceId!!.toString(),
                            allProducts.preorderShopId!!.toString(),"0","","","","","0","","","","","0"

                        )

                        orderProductDatabase!!.updateToCartPriceFile(products,allProducts.productId!!.toString(),appPreferences!!.getInt("Product_variation_id").toString())


                    }
                    else {
                        var productVariationWeight = ""
                        if (appPreferences!!.getStr("Product_variation_name")
                                .toString() != null
                        ) {
                            productVariationWeight = appPreferences!!.getStr("Product_variation_name")
                                .toString()
                        }
                        orderProductDatabase!!.addToCartFile(
                            OrderProducts(
                                allProducts.productId!!.toString(),
                                "0",
                                allProducts.shopId!!.toString(),
                                allProducts.productName!!.toString(),
                                appPreferences!!.getFloat("Product_variation_amount")!!,
                                appPreferences!!.getFloat("Product_var_amount_without_tax")!!,
                                "1",
                                appPreferences!!.getInt("Product_variation_id").toString(),
                                productVariationWeight,
                                allProducts.service!!.serviceId!!.toString(),
                                allProducts.preorderShopId!!.toString(),"0","","","","","0","","","","","0"
                            )
                        )
                    }
                    var  cartPriceProduct=orderProductDatabase!!.cartPriceProduct(allProducts.productId!!.toString(),appPreferences!!.getInt("Product_variation_id").toString(),"0")!!
                    var  quantity=0
                    for (j in cartPriceProduct.indices) {

                        quantity= quantity+ cartPriceProduct[j].noQuantity!!.toInt()
                    }
                    numberPicker.value= quantity
                    Log.e("number_picker2","$quantity")
                    getOrderStatus()
                    if (quantity==0){
                        numberPicker.visibility=View.GONE
                        addToBag.visibility=View.VISIBLE
                    }
                    else{
                        numberPicker.visibility=View.VISIBLE
                        addToBag.visibility=View.GONE
                    }
                    dialog.setDismissWithAnimation(true)
                    dialog.dismiss()
                }
                else {

                    // Goes through the JVM-named wrapper, which passes straight to the Toast
                    // extension.
                    showCustomToast(
                        Toast(this@AllPreOrderProductDetails),
                        "Please select variation",
                        this@AllPreOrderProductDetails
                    )
                }
            }

        }

    }

}

    // Updates the cart entry of a product without add-ons after its quantity picker changed
    private fun updateProductWithoutAddons(allProducts: AllProducts, numberPicker: NumberPicker, addToBag: LinearLayout, value: Int, action: ActionEnum) {

        //Check product
        val countValue = orderProductDatabase!!.recipePresent(allProducts.productId!!.toString(), allProducts.shopId!!.toString(), "0")
        // The cart is touched only if the product is already stored under this shop and "0";
        // otherwise the row just returns to the add button at the end.
        if(countValue != 0) {

            // A picker value of 0 removes the product. With one variation, the entry for that
            // variation is deleted. With several, a single stored row is deleted by its cartId,
            // and more than one stored row opens a dialog that sends the user to the cart to
            // choose.
            if (value == 0) {

                if (allProducts.priceVariation != null && allProducts.priceVariation!!.isNotEmpty()) {

                    if(allProducts.priceVariation!!.size == 1) {

                        //Check product
                        val countValue2 = orderProductDatabase!!.recipePricePresent(allProducts.productId!!.toString(), allProducts.shopId!!.toString(), allProducts.priceVariation!![0].productVariationId!!.toString(), "0")
                        if(countValue2 != 0) {

                            //Delete recipe from Price Variation
                            orderProductDatabase!!.deleteRecipePriceSelected(allProducts.productId!!.toString(), allProducts.priceVariation!![0].productVariationId!!.toString())

                            getOrderStatus()

                            numberPicker.visibility = View.GONE
                            addToBag.visibility = View.VISIBLE
                        }
                    } else {

                        //get all selected product
                        val viewProducts = orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")
                        if (viewProducts!!.isNotEmpty()) {

                            if(viewProducts.size == 1) {

                                //Delete product from cart
                                orderProductDatabase!!.deleteCart(viewProducts[0].cartId!!)

                                getOrderStatus()

                                numberPicker.visibility = View.GONE
                                addToBag.visibility = View.VISIBLE
                            } else {

                                val dialogP = Dialog(this)
                                dialogP.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                dialogP.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                dialogP.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                dialogP.setContentView(R.layout.dialog_ques_screen)
                                // Unlike the replace-cart dialogs, this one can be cancelled with
                                // back or an outside touch, which leaves the cart unchanged.
                                dialogP.setCancelable(true)
                                dialogP.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                                val noBtn =dialogP.findViewById(R.id.no_btn) as AppCompatTextView
                                val yesBtn = dialogP.findViewById(R.id.yes_btn) as AppCompatTextView
                                val questionTxt1 = dialogP.findViewById(R.id.question1) as AppCompatTextView
                                val questionTxt2 = dialogP.findViewById(R.id.question2) as AppCompatTextView

                                questionTxt2.visibility = View.VISIBLE
                                questionTxt2.text = "Multiple customized products added to your cart"
                                questionTxt1.text = "Do you want edit this product in cart?"

                                yesBtn.text = "Proceed"
                                noBtn.text = "Cancel"
                                noBtn.setOnClickListener {
                                    if (dialogP.isShowing) {
                                        dialogP.dismiss()
                                    }
                                }
                                yesBtn.setOnClickListener {
                                    if (dialogP.isShowing) {
                                        dialogP.dismiss()
                                    }

                                    // Proceed opens CartListActivity with the same "activity"
                                    // extra that the cart icon uses.
                                    val cart_screen = Intent(this, CartListActivity::class.java).putExtra("activity", "PreorderActivity")
                                    startActivity(cart_screen)
                                }
                                try {
                                    dialogP.show()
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

                //Quantity
                val quantity = value.toString()

                if (allProducts.priceVariation != null && allProducts.priceVariation!!.isNotEmpty()) {


                    if(allProducts.priceVariation!!.size == 1) {

                        // The label follows the same rule as in addProductWithoutAddons: "name
                        // unit", or "" when any part is null.
                        val variation = if (allProducts.priceVariation!![0].productVariationName != null && allProducts.priceVariation!![0].productVariationUnitName != null && allProducts.productName != null)
                            allProducts.priceVariation!![0].productVariationName + " " + allProducts.priceVariation!![0].productVariationUnitName
                        else ""
                        val orderProducts =  OrderProducts(allProducts.productId!!.toString(),
                                "0",
                                allProducts.shopId!!.toString(),
                                allProducts.productName!!.toString(),
                                allProducts.priceVariation!![0].productPrice!!.toFloat(),
                                allProducts.priceVariation!![0].product_price_without_vat!!.toFloat(),
                                quantity,
                                allProducts.priceVariation!![0].productVariationId!!.toString(),
                                variation,
                                allProducts.service!!.serviceId.toString(),
                                allProducts.preorderShopId!!.toString(),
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


                        // After the update, the stored rows for this variation are summed back
                        // into the picker, and the add button shows only if that sum is 0.
                        orderProductDatabase!!.updateToCartPriceFile(orderProducts, allProducts.productId!!.toString(), allProducts.priceVariation!![0].productVariationId!!.toString())

                        var updatedValue = 0
                        val viewProducts = orderProductDatabase!!.cartPriceProduct(allProducts.productId!!.toString(), allProducts.priceVariation!![0].productVariationId!!.toString(), "0")
                        for (i in viewProducts!!.indices) {
                            updatedValue += viewProducts[i].noQuantity!!.toInt()
                        }

                        numberPicker.value = updatedValue
                        Log.e("number_picker2", updatedValue.toString())

                        getOrderStatus()

                        if (updatedValue == 0) {
                            numberPicker.visibility = View.GONE
                            addToBag.visibility = View.VISIBLE
                        } else {
                            numberPicker.visibility = View.VISIBLE
                            addToBag.visibility = View.GONE
                        }
                    } else {

                        // With several variations, a bottom sheet lists what is already in the
                        // cart and asks whether to repeat it or choose again; its button texts
                        // depend on the picker action.
                        val inflater = this.getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val sheetQuestion: View = inflater.inflate(R.layout.dialog_repeat_screen, null)
                        val pDialog = BottomSheetDialog(this)
                        pDialog.setContentView(sheetQuestion)
                        pDialog.setCancelable(true)

                        try {
                            pDialog.show()
                        } catch (e: WindowManager.BadTokenException) {
                            e.printStackTrace()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        } catch (e: RuntimeException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        val shop_image = sheetQuestion.findViewById(R.id.shop_image) as RoundedImageView
                        val veg_non = sheetQuestion.findViewById(R.id.veg_non) as AppCompatImageView
                        val product_name = sheetQuestion.findViewById(R.id.product_name) as AppCompatTextView
                        val view_more = sheetQuestion.findViewById(R.id.view_more) as AppCompatTextView
                        val product_description = sheetQuestion.findViewById(R.id.product_description) as AppCompatTextView

                        //Get product types
                        if (allProducts.productType != null) {
                            when (allProducts.productType) {
                                0 -> veg_non.setImageResource(R.drawable.nonveg)
                                1 -> veg_non.setImageResource(R.drawable.veg)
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
                        view_more.visibility = View.GONE
                        view_more.setOnClickListener {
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
                                Picasso.get()
                                        .load(allProducts.productImage) // Uri of the picture
                                        .placeholder(R.drawable.banner_loading) // A default placeholder if image is failed to load
                                        .error(R.drawable.banner_loading) // An error image if the image failed to load due to some reasons
                                        .resize(540, 540) // to resize the downloaded image if needed
                                        .into(shop_image, object : com.squareup.picasso.Callback {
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
                                e.printStackTrace()
                            }
                        } else {
                            shop_image.visibility = View.GONE
                        }

                        val noBtn =sheetQuestion.findViewById(R.id.no_btn) as AppCompatTextView
                        val yesBtn = sheetQuestion.findViewById(R.id.yes_btn) as AppCompatTextView
                        val questionTxt1 = sheetQuestion.findViewById(R.id.question1) as AppCompatTextView
                        val questionTxt2 = sheetQuestion.findViewById(R.id.question2) as AppCompatTextView

                        questionTxt1.text = "You already added this product in cart."
                        questionTxt2.visibility = View.VISIBLE

                        //get all selected product
                        val viewProducts = orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")

                        var order_message = ""
                        // Joins the priceName of each stored row with commas between and a full
                        // stop at the end, so "Small" and "Large" give "Small,Large.".
                        for (i in viewProducts!!.indices) {
                            val order = if (i == viewProducts.size - 1) {
                                viewProducts[i].priceName + "."
                            } else {
                                viewProducts[i].priceName + ","
                            }
                            order_message += order
                        }

                        questionTxt2.text = order_message

                        if (action == ActionEnum.DECREMENT) {
                            yesBtn.text = "Continue"
                            noBtn.text = "I'll Choose"
                        } else if (action == ActionEnum.INCREMENT) {
                            yesBtn.text = "Repeat"
                            noBtn.text = "I'll Choose"
                        }

                        noBtn.setOnClickListener {
                            pDialog.setDismissWithAnimation(true)
                            pDialog.dismiss()

                            //Function for add product without addons
                            addProductWithoutAddons(allProducts, numberPicker, addToBag)
                        }
                        yesBtn.setOnClickListener {
                            pDialog.setDismissWithAnimation(true)
                            pDialog.dismiss()

                            //Add product
                            val viewProducts1 = orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")
                            if (viewProducts1!!.isNotEmpty()) {

                                if(viewProducts1.size == 1) {

                                    // With exactly one stored row, its quantity is set to the
                                    // picker value. Continue after a decrement from 3 stores "2",
                                    // and Repeat after an increment from 3 stores "4".
                                    orderProductDatabase!!.updateCart(quantity, viewProducts1[0].cartId!!, "0")

                                    val viewProducts2 = orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")
                                    var updatedValue = 0
                                    for (i in viewProducts2!!.indices) {
                                        updatedValue += viewProducts2[i].noQuantity!!.toInt()
                                    }

                                    numberPicker.value = updatedValue
                                    Log.e("number_picker4", updatedValue.toString())

                                    getOrderStatus()

                                    if (updatedValue == 0) {
                                        numberPicker.visibility = View.GONE
                                        addToBag.visibility = View.VISIBLE
                                    } else {
                                        numberPicker.visibility = View.VISIBLE
                                        addToBag.visibility = View.GONE
                                    }
                                } else {

                                    // With several stored rows, no quantity changes; a dialog that
                                    // cannot be cancelled offers to open the cart instead.
                                    val dialogP = Dialog(this)
                                    dialogP.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                    dialogP.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    dialogP.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                    dialogP.setContentView(R.layout.dialog_ques_screen)
                                    dialogP.setCancelable(false)
                                    dialogP.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                                    val noBtn =dialogP.findViewById(R.id.no_btn) as AppCompatTextView
                                    val yesBtn = dialogP.findViewById(R.id.yes_btn) as AppCompatTextView
                                    val questionTxt1 = dialogP.findViewById(R.id.question1) as AppCompatTextView
                                    val questionTxt2 = dialogP.findViewById(R.id.question2) as AppCompatTextView

                                    questionTxt2.visibility = View.VISIBLE
                                    questionTxt2.text = "Multiple customized products added to your cart"
                                    questionTxt1.text = "Do you want edit this product in cart?"

                                    yesBtn.text = "Proceed"
                                    noBtn.text = "Cancel"
                                    noBtn.setOnClickListener {
                                        if (dialogP.isShowing) {
                                            dialogP.dismiss()
                                        }
                                    }

                                    yesBtn.setOnClickListener {
                                        if (dialogP.isShowing) {
                                            dialogP.dismiss()
                                        }
                                        val cart_screen = Intent(this, CartListActivity::class.java).putExtra("activity", "PreorderActivity")
                                        startActivity(cart_screen)
                                    }
                                    try {
                                        dialogP.show()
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

                        try {
                            pDialog.show()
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

                // For any positive value, the row shows the picker as soon as this method returns,
                // even while a sheet or dialog is still open.
                addToBag.visibility = View.GONE
                numberPicker.visibility = View.VISIBLE
            }
        } else {
            // The product is not stored under this shop, so the row returns to the add button and
            // the cart is left alone.
            addToBag.visibility = View.VISIBLE
            numberPicker.visibility = View.GONE
        }
    }

    /**
     * Single-choice list of price variations for the bottom sheet in addProductWithoutAddons.
     * Tapping a row stores its variation id, label and prices in AppPreferences, where the sheet's
     * confirm button reads them, and redraws the list so that only that row's radio button is
     * checked.
     */
    inner class VariationSlotAdapter(private val mContext: Context, val societyDetails: List<ProductPriceVariation>)
        : RecyclerView.Adapter<VariationSlotAdapter.MyViewHolder>() {

        var context: Context = mContext
        var appPreferences: AppPreferences? = null

        /**
         * -1 means no row is chosen, so every radio button starts unchecked.
         */
        private var selectedPosition = -1


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

            val v: View = LayoutInflater.from(context).inflate(R.layout.item_date_list, parent, false)
            return MyViewHolder(v)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

            // A new AppPreferences is created on every bind, and the click handlers use the
            // instance from the latest bind.
            appPreferences = AppPreferences(mContext)

            if (societyDetails[position].productVariationName != null) {
                // Label is "name unit", so "1" and "kg" give "1 kg". A null name leaves the
                // previous text of a recycled row.
                holder.variation_name.text = societyDetails[position].productVariationName
                        .toString() + " " + societyDetails[position].productVariationUnitName
            }

            if (societyDetails[position].productPrice != null) {
                holder.variation_amount.text = context.resources.getString(R.string.amount_symbol) + " " + societyDetails[position].productPrice
            }

            // Checked exactly when this row is the selected one; this has to be set on every bind
            // because recycled rows keep the checked state of earlier rows.
            holder.button.isChecked = position == selectedPosition

            holder.layout.setOnClickListener {
                selectedPosition = position
                holder.button.isChecked = true

                if (societyDetails[selectedPosition].productVariationId.toString() != null) {
                    // Each value is written only when its field is present. An absent field keeps
                    // its previous value, which addProductWithoutAddons reset to 0 or "" when the
                    // sheet opened.
                    appPreferences!!.setInt("Product_variation_id", societyDetails[selectedPosition].productVariationId!!)
                }

                if (societyDetails[selectedPosition].productVariationName != null && societyDetails[selectedPosition].productVariationName != "") {
                    appPreferences!!.setStr("Product_variation_name",
                            societyDetails[selectedPosition].productVariationName.toString() + " " + societyDetails[selectedPosition].productVariationUnitName)
                }

                if (societyDetails[selectedPosition].productPrice != null) {
                    appPreferences!!.setFloat("Product_variation_amount", societyDetails[selectedPosition].productPrice!!)
                }

                if (societyDetails[selectedPosition].product_price_without_vat != null) {
                    appPreferences!!.setFloat("Product_var_amount_without_tax", societyDetails[selectedPosition].product_price_without_vat!!)
                }

                // Rebinding every row makes onBindViewHolder uncheck the row that was selected
                // before.
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return societyDetails.size
        }

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val button: RadioButton = itemView.findViewById(R.id.button)
            val variation_name: AppCompatTextView = itemView.findViewById(R.id.variation_name)
            val variation_amount: AppCompatTextView = itemView.findViewById(R.id.variation_amount)
            val layout: RelativeLayout = itemView.findViewById(R.id.layout)
        }
    }

}
