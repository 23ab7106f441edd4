/*
 * Shows one hotel's deal-of-the-day products as an animated vertical list. loadShopList checks
 * connectivity first; offline, it shows a dialog whose connection callback retries. loadServices
 * then calls loadCombo, which asks the view model for products using the stored user token. An
 * observer filters the results and hands them to ServiceProductsAdapter, or shows the no-service
 * layout when nothing remains. Tapping a row opens DealOfDayProductDetails with that product's id,
 * and the binding and preferences must be assigned before loading starts.
 */
package com.melviren.android.activity.dealOfDay

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.R
import com.melviren.android.databinding.ActivitySingleShopCustomizedProductBinding
import com.melviren.android.databinding.ComboProductsAdapterLayoutBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.singleshop.GetDealOfTheDayProductViewModel
import com.squareup.picasso.Picasso
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

class DealProductsDetails : AppCompatActivity() {

    /**
     * Lateinit, so any method that touches the layout before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activitySingleShopPageBinding: ActivitySingleShopCustomizedProductBinding

    /**
     * Read with !! in loadCombo and loadServices, so it must be non-null before loadShopList runs
     * or those calls throw.
     */
    private var appPreferences: AppPreferences? = null

    /**
     * Shows the combo layout at once; the observer hides it again if the response is null or
     * nothing survives the filter.
     */
    private fun loadCombo(hotel_id: Int) {
        activitySingleShopPageBinding.comboLayout.visibility = View.VISIBLE
        val dealOfTheDayProductViewModel =
            ViewModelProviders.of(this)[GetDealOfTheDayProductViewModel::class.java]
        // init is called before the request so the view model is prepared when
        // getDealOfTheDayProduct runs.
        dealOfTheDayProductViewModel.init()
        dealOfTheDayProductViewModel.getDealOfTheDayProduct(
            this,
            hotel_id,
            appPreferences!!.getStr("USERTOKEN").toString(),
            appPreferences!!
        )
        // The LiveData is force-unwrapped, so it must exist after the two calls above; the
        // observer is bound to this activity's lifecycle.
        dealOfTheDayProductViewModel.dealOfTheDayProductLiveData!!.observe(this, Observer { dealOfTheDayAllProductsModel ->
            if (dealOfTheDayAllProductsModel != null) {
                hideShimmer()
                val products =
                    dealOfTheDayAllProductsModel.allProductsArrayList!!
                val tempArrayList = ArrayList<AllProducts>()
                // keep only enabled products that are active
                for (i in products.indices) {
                    // A product with a null productDisable or a null productStatus is dropped as
                    // well.
                    if (products[i].productDisable != null) {
                        if (products[i].productDisable!!.toInt()== 0) {
                            if (products[i].productStatus != null && products[i].productStatus == 1) {
                                tempArrayList.add(products[i])
                            }
                        }
                    }
                }
                // For example, three products where only one has disable 0 and status 1 produce a
                // one-row list; zero matches fall to the else branch.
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
                            interpolator = OvershootInterpolator()
                            setFirstOnly(false)
                        }
                    // Turns off nested scrolling for the list.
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

    /**
     * Both shimmer methods cast the loading_screen view to LinearLayout, so that id must be a
     * LinearLayout in the current layout.
     */
    fun showShimmer() {
        (findViewById<View>(R.id.loading_screen) as LinearLayout).visibility = View.VISIBLE
    }

    fun hideShimmer() {
        (findViewById<View>(R.id.loading_screen) as LinearLayout).visibility = View.GONE
    }

    /**
     * Only the first character changes: "pizza" becomes "Pizza", "Pizza" is returned as is, and
     * null or "" gives "".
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

    /**
     * With a network, products load at once; otherwise the dialog's callback triggers the load.
     */
    fun loadShopList(hotel_id: Int) {
        if (ApiUtils.hasNetwork(this)) {
            loadServices(hotel_id)
        } else {
            NoInternetDialogSignal.Builder(this, lifecycle).apply {
                dialogProperties.apply {
                    connectionCallback = object : ConnectionCallback {
                        override fun hasActiveConnection(hasActiveConnection: Boolean) {
                            // The callback's flag is not checked; each time it fires, loadServices
                            // runs on the UI thread because it changes views.
                            runOnUiThread { loadServices(hotel_id) }
                        }
                    }
                    // With cancelable false the dialog cannot be dismissed by the user.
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

    /**
     * Binds each filtered product to a row and starts the detail screen on tap.
     */
    inner class ServiceProductsAdapter(
        private val context1: Context,
        recomendProductsArrayList: List<AllProducts>
    ) :
        RecyclerView.Adapter<ServiceProductsAdapter.ViewHolder>() {
        /**
         * The constructor argument is cast to ArrayList; loadCombo passes an ArrayList, and any
         * other List type would throw ClassCastException.
         */
        private val allProductsArrayList: ArrayList<AllProducts> =
            recomendProductsArrayList as ArrayList<AllProducts>
        /**
         * One field shared by all binds, so after binding it holds whichever product was bound
         * last.
         */
        private var allProducts: AllProducts? = null
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val viewRecommendedBinding =
                ComboProductsAdapterLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return ViewHolder(viewRecommendedBinding)
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            allProducts = allProductsArrayList[position]
            try {
                holder.linearLayout.setOnClickListener {
                    // Re-read inside the listener because the shared field may by now hold another
                    // row's product; the captured position selects the tapped one.
                    allProducts = allProductsArrayList[position]
                    context1.startActivity(
                        Intent(context1, DealOfDayProductDetails::class.java)
                            .putExtra("productId", allProducts!!.productId.toString())
                    )
                }
                // More than one price shows "Start from" with the first price; a single price
                // shows just that price. An empty or null price list throws, and the outer catch
                // skips the rest of this bind.
                if (allProducts!!.productPrices!!.size > 1){
                    holder.productPrice.text = "Start from \u20B9"+allProducts!!.productPrices!![0].price.toString()
                }else{
                    holder.productPrice.text = "\u20B9"+allProducts!!.productPrices!![0].price.toString()
                }
                // Only the value 1 shows the label; any other value, null included, hides it.
                if (allProducts!!.productTaxInclude == 1) {
                    holder.productTaxInclude.visibility = View.VISIBLE
                    holder.productTaxInclude.text = "Tax Included"
                } else {
                    holder.productTaxInclude.visibility = View.GONE
                }

                holder.productListName.text = capitalize(allProducts!!.productName)
                // A marquee scrolls only while the view is selected and single-line; a repeat
                // limit of -1 keeps it scrolling without end.
                holder.productListName.isSelected = true
                holder.productListName.setSingleLine(true)
                holder.productListName.ellipsize = TextUtils.TruncateAt.MARQUEE
                holder.productListName.marqueeRepeatLimit = -1
                holder.ingredientslist.isSelected = true
                holder.ingredientslist.setSingleLine(true)
                holder.ingredientslist.ellipsize = TextUtils.TruncateAt.MARQUEE
                holder.ingredientslist.marqueeRepeatLimit = -1
                // Cleared first because recycled holders still carry the previous row's text.
                holder.ingredientslist.text = ""
                // With two or more ingredients, each name gets a trailing comma, so Salt and Oil
                // give "Salt,Oil,"; one ingredient gives just "Salt".
                if (allProducts!!.ingredients!!.size > 1) {
                    for (i in allProducts!!.ingredients!!) {
                        // Text is appended to what the view holds, which is cleared above for
                        // each bind.
                        holder.ingredientslist.text =
                            holder.ingredientslist.text.toString() + "" + i.name + ","
                    }
                } else {
                    for (i in allProducts!!.ingredients!!) {
                        holder.ingredientslist.text =
                            holder.ingredientslist.text.toString() + "" + i.name
                    }
                }
                // A null image or the exact value "image.png" loads nothing into this row.
                if (allProducts!!.productImage != null) {
                    if (!allProducts!!.productImage.equals("image.png")) {
                        if (allProducts!!.productImage!![0].equals("[")) {
                            val imageDecode = allProducts!!.productImage!!.filterNot {
                                it == '['
                                        || it == ']' || it == '"'
                            }
                            if (!imageDecode.split(",")[0]
                                    .isEmpty() && imageDecode.split(",")[0].length > 4
                            ) {
                                val split = imageDecode.split(",")[0]
                                val apiUrl: String =
                                    ApiUtils.imageUrl + split.substring(0, split.length - 4)
                                Picasso.get().load(apiUrl).placeholder(R.drawable.progress_animation)
                                    .into(holder.productImage)
                            }
                        } else {
                            // The last four characters are dropped before the base URL is
                            // prepended, so "pizza.jpg" becomes imageUrl + "pizza"; the
                            // placeholder shows while loading.
                            Picasso.get().load(
                                ApiUtils.imageUrl + allProducts!!.productImage!!
                                    .substring(0, allProducts!!.productImage!!.length - 4)
                            ).placeholder(R.drawable.progress_animation).into(holder.productImage)
                        }
                    }
                }
                // Runs in its own try so a failure here only hides the icon and does not skip the
                // rest of the bind.
                try {
                    if (allProducts!!.foodType != null) {
                        // Only the exact lowercase "v" selects the veg icon; any other non-null
                        // value shows the non-veg icon.
                        if (allProducts!!.foodType.equals("v")) {
                            holder.foodTypeImage.setImageResource(R.drawable.ic_veg)
                        } else {
                            holder.foodTypeImage.setImageResource(R.drawable.ic_non_veg)
                        }
                    } else {
                        holder.foodTypeImage.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    holder.foodTypeImage.visibility = View.GONE
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun getItemCount(): Int {
            return allProductsArrayList.size
        }

        /**
         * Holds the row's views once so each bind avoids repeated lookups.
         */
        inner class ViewHolder(viewRecommendedBinding: ComboProductsAdapterLayoutBinding) :
            RecyclerView.ViewHolder(viewRecommendedBinding.root) {
            var productImage: ImageView = viewRecommendedBinding.productImage
            var productListName: TextView = viewRecommendedBinding.productname
            var productTaxInclude: TextView = viewRecommendedBinding.tax
            var linearLayout: LinearLayout = viewRecommendedBinding.linearlayout1
            var ingredientslist: TextView = viewRecommendedBinding.ingredientslist
            var productPrice: TextView = viewRecommendedBinding.productCurrentPrice
            var foodTypeImage: ImageView = viewRecommendedBinding.foodTypeImage
        }
    }

    private fun loadServices(hotel_id: Int) {
        // Both branches call loadCombo, so the request proceeds whether or not a token is stored.
        if (appPreferences!!.getStr("USERTOKEN") == null) {
            loadCombo(hotel_id)
        } else {
            loadCombo(hotel_id)
        }
    }
}
