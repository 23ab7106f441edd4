/*
 * Fetches a hotel's pre-order products through a view model and keeps only the enabled, active
 * ones. It lists them in a vertical RecyclerView with a fade-in animation, or shows a no-service
 * layout instead. The activity's binding and preferences feed loadProducts, which registers a
 * LiveData observer that picks one of the two layouts on every emitted value. The nested adapter
 * reads each product's selection flag to show a check mark, flips that flag on tap and redraws the
 * row, and it borrows the activity's capitalize for product names. loadShopList checks
 * connectivity first and, when offline, builds a no-internet dialog whose connection callback
 * calls loadServices on the UI thread.
 */
package com.melviren.android.activity.preorder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melviren.android.R
import com.melviren.android.databinding.ActivitySingleShopCustomizedProductBinding
import com.melviren.android.databinding.HotelServicesProductItemCardBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.singleshop.GetPreOrderProductViewModel
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

/**
 * Pre-order product details screen: loads the combo products for a hotel,
 * shows or hides the related layouts, and loads the shop list with a
 * no-internet fallback.
 */
class AllPreOrderProductDetails : AppCompatActivity() {
    /**
     * Lateinit, so it must be assigned before loadProducts or the adapter touch any view, or
     * reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var activitySingleShopPageBinding: ActivitySingleShopCustomizedProductBinding

    private var bannerPopupMenu: ListPopupWindow? = null
    private var bannerListPopupWindowAdapter: BannerListPopupWindowAdapter? = null
    private var shopPopupMenu: ListPopupWindow? = null

    var screenWidth = 0

    private var hotelID = 0
    /**
     * Dereferenced with !! in loadProducts, so it must be set before that call or a
     * NullPointerException is thrown.
     */
    private var appPreferences: AppPreferences? = null
    private var hotelDetailsList: MutableList<HotelsDetails> = mutableListOf()
    private var hotelDetailsNameList: MutableList<String?> = mutableListOf()

    private fun loadProducts(hotelId: Int) {
        // The combo layout is shown up front and hidden again by the observer when nothing is left
        // to display.
        activitySingleShopPageBinding.comboLayout.visibility = View.VISIBLE
        // ViewModelProviders scopes the view model to this activity, so a repeated call gets the
        // same instance back and runs init and the request on it again.
        val model: GetPreOrderProductViewModel = ViewModelProviders
            .of(this)
            .get(GetPreOrderProductViewModel::class.java)
        model.init()
        model.getPreOrderProduct(
            this, hotelId,
            appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!
        )
        // The observer is tied to this activity's lifecycle, so it only receives values while the
        // activity is started and is removed when it is destroyed.
        model.getPreOrderProductLiveData()!!
            .observe(this) { allProductsDetails ->
                if (allProductsDetails != null) {
                    // A non-null wrapper with a null product list still throws here because of the
                    // !!.
                    val allProductsArrayList: List<AllProducts> =
                        allProductsDetails.getAllProductsArrayList()!!
                    val serviceProducts: MutableList<AllProducts> = ArrayList()
                    // A product is kept only when its disable flag is exactly 0 and its status is
                    // exactly 1, and a null in either field drops it. For example, (disable 0,
                    // status 1) is kept, (0, null) is dropped and (1, 1) is dropped.
                    for (x in allProductsArrayList.indices) {
                        if (allProductsArrayList[x].getProductDisable() != null) {
                            if (allProductsArrayList[x].getProductDisable() == 0) {
                                if (allProductsArrayList[x].getProductStatus() != null) {
                                    if (allProductsArrayList[x].getProductStatus() == 1) {
                                        serviceProducts.add(allProductsArrayList[x])
                                    }
                                }
                            }
                        }
                    }
                    if (serviceProducts.isNotEmpty()) {
                        activitySingleShopPageBinding.noServiceLayout
                            .visibility = View.GONE
                        // Each emission builds a fresh layout manager and adapter, so the list is
                        // replaced rather than merged.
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

                        // The wrapper fades items in over 1000 ms with an overshoot curve.
                        // setFirstOnly(false) makes the animation replay every time a row is
                        // bound, including when it scrolls back into view.
                        val alphaAdapter =
                            AlphaInAnimationAdapter(restaurantsComboAdapter)
                        alphaAdapter.setDuration(1000)
                        alphaAdapter.setInterpolator(OvershootInterpolator())
                        alphaAdapter.setFirstOnly(false)
                        activitySingleShopPageBinding.comboRecyclerview
                            .setAdapter(alphaAdapter)
                        // The RecyclerView takes no part in nested scrolling, so scroll gestures
                        // are not shared with a scrolling parent.
                        activitySingleShopPageBinding.comboRecyclerview
                            .setNestedScrollingEnabled(false)
                        ApiUtils.loadAnimation(
                            activitySingleShopPageBinding.comboRecyclerview
                        )
                    } else {
                        // An empty filtered list and a null result (below) end in the same state:
                        // the combo list is hidden and the no-service layout is shown.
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
        // The loading view is looked up on every call, and the two methods only switch it between
        // VISIBLE and GONE.
        val loadingScreen = findViewById<LinearLayout>(R.id.loading_screen)
        loadingScreen.visibility = View.VISIBLE
    }

    fun hideShimmer() {
        val loadingScreen = findViewById<LinearLayout>(R.id.loading_screen)
        loadingScreen.visibility = View.GONE
    }

    /**
     * Only the first character is upper-cased, and null or empty input gives "". For example,
     * "pizza" becomes "Pizza", while "Pizza" is returned as it is.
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

    fun loadShopList(hotelId: Int) {
        // When online, the services load straight away. Otherwise, loading waits on the dialog's
        // connection callback.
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
                            // runOnUiThread posts loadServices onto the main thread, where view
                            // work must happen.
                            override fun hasActiveConnection(hasActiveConnection: Boolean) {
                                runOnUiThread { loadServices(hotelId);}
                            }
                        }

                    // With cancelable false, the dialog cannot be dismissed with back or an
                    // outside tap.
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

    private fun spaceBetweenWords(text: String): String {
        // A space is inserted before each capital letter that follows another character, so
        // "RoomService" becomes "Room Service", while a leading capital gets no space.
        return text.replace("(.)([A-Z])".toRegex(), "$1 $2")
    }

    /**
     * ADAPTER
     */
    class RestaurantsComboAdapter(
        private val activity: AllPreOrderProductDetails?,
        val productsServicesArrayList: MutableList<AllProducts>?
    ) : RecyclerView.Adapter<RestaurantsComboAdapter.ViewHolder>() {

        /**
         * attachToRoot is false because the RecyclerView attaches item views itself.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            val itemBinding = HotelServicesProductItemCardBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)

            return ViewHolder(itemBinding)
        }

        @SuppressLint("StringFomartInvalid")
        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            // The list is read with !! and indexed by the adapter position, so a null list throws
            // here.
            val products = productsServicesArrayList!![position]

            if (products.getProductName() != null) {
                // If activity is null, productName is null and the text view is set to empty text.
                val productName = activity?.capitalize(products.getProductName())
                viewHolder.binding.productName.text = productName
            }

            if (!products.getProductImages().isNullOrEmpty()) {
                val productImageArray: List<String?>? = products.getProductImages()
                // Only the first image is loaded; a null or empty image list is skipped.
                Glide.with(activity!!)
                    .load(productImageArray!![0])
                    .placeholder(R.drawable.pre_order_placeholder)
                    .into(viewHolder.binding.itemImage)
            }

            // Check/ Unckeck
            if (products.isSelected) {
                // Both branches set the visibility, so a recycled row never keeps a check mark
                // from the product it showed before.
                viewHolder.binding.productCheck.visibility = View.VISIBLE
            } else {
                viewHolder.binding.productCheck.visibility = View.GONE
            }

            // Selection is stored on the AllProducts object itself, which is shared with the
            // filtered list built in loadProducts. notifyItemChanged rebinds the row, so the check
            // mark follows the new flag.
            val onClickListener = View.OnClickListener {
                products.isSelected = !products.isSelected

                notifyItemChanged(position)
            }

            // Toggle selection when the card is tapped
            viewHolder.binding.itemCard.setOnClickListener(onClickListener)
        }

        /**
         * The count is the filtered list's size, and it is read with !!, so a null list throws
         * here as well.
         */
        override fun getItemCount(): Int {
            return productsServicesArrayList!!.size
        }

        /**
         * Keeps the item binding so that onBindViewHolder can reach the name, image, check mark
         * and card views.
         */
        class ViewHolder(internal val binding: HotelServicesProductItemCardBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
