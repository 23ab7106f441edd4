package com.melviren.android.activity.home.productDetails

import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.melviren.android.databinding.ActivitySingleShopPageBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.singleshop.GetRecommendedProductViewModel
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

class AllServiceProductsDetails : AppCompatActivity() {

    lateinit var activitySingleShopPageBinding: ActivitySingleShopPageBinding
    var appPreferences: AppPreferences? = null

    fun getRecommendedDetails(shopID: Int) {
        showShimmer()
        activitySingleShopPageBinding.productLoading.visibility = View.VISIBLE

        val model = ViewModelProviders.of(this).get(GetRecommendedProductViewModel::class.java)
        // init() runs on each call before the request. The provider returns the same ViewModel for
        // this activity every time.
        model.init()
        model.getRecommendedProduct(
            this,
            shopID,
            appPreferences!!.getStr("USERTOKEN").toString(),
            appPreferences!!
        )
        // Builds one observer on every call, so calling this again for the same activity adds
        // another observer to the same LiveData and each update then rebuilds the list once per
        // observer.
        model.getRecommendedProductLiveData()!!
            .observe(this) { details ->

                if (details != null) {
                    val allProductsArrayList = details.allProductsArrayList
                    val activeProducts = ArrayList<AllProducts>()
                    val inactiveProducts = ArrayList<AllProducts>()

                    // Keep enabled products (only type 1 when the filter is on),
                    // split by status so active ones come first
                    for (i in 0 until allProductsArrayList!!.size) {
                        // The switch state is read when the data arrives, not when the request was
                        // made. Toggling it later has no effect until LiveData delivers again.
                        if (activitySingleShopPageBinding.filter.isChecked) {
                            // A product with a null productDisable is skipped in both branches.
                            // Only a value of 0 lets it through.
                            if (allProductsArrayList[i].productDisable != null) {
                                if (allProductsArrayList[i].productDisable == "0".toInt()
                                    && allProductsArrayList[i].productType != null
                                ) {
                                    // With the filter on, a product with a null productType is
                                    // excluded, and so is any type other than 1.
                                    if (allProductsArrayList[i].productType == "1".toInt()) {
                                        // Any productStatus other than 1, including null, counts
                                        // as inactive rather than being dropped.
                                        if (allProductsArrayList[i].productStatus == 1) {
                                            activeProducts.add(allProductsArrayList[i])
                                        } else {
                                            inactiveProducts.add(allProductsArrayList[i])
                                        }
                                    }
                                }
                            }
                        } else if (allProductsArrayList[i].productDisable != null) {
                            if (allProductsArrayList[i].productDisable == "0".toInt()) {
                                if (allProductsArrayList[i].productStatus == 1) {
                                    activeProducts.add(allProductsArrayList[i])
                                } else {
                                    inactiveProducts.add(allProductsArrayList[i])
                                }
                            }
                        }
                    }

                    try {
                        // Appending inactive products after active ones is what puts active items
                        // at the top. Both lists keep the server's order within their own group.
                        activeProducts.addAll(inactiveProducts)
                        val shownProducts = ArrayList<AllProducts>()
                        // At most 40 products are shown. With 55 filtered products the first 40
                        // are kept, and because inactive ones were appended after active ones,
                        // inactive items are the first to be dropped.
                        if (activeProducts.size < 40) {
                            shownProducts.addAll(activeProducts)
                        } else {
                            for (i in 0 until activeProducts.size) {
                                if (i < 40) {
                                    shownProducts.add(activeProducts[i])
                                }
                            }
                        }

                        // An empty result, whether nothing came back or everything was filtered
                        // out, gets the same empty-state views as a null response.
                        if (shownProducts.isNotEmpty()) {
                            hideShimmer()
                            activitySingleShopPageBinding.productLoading.visibility = View.GONE
                            activitySingleShopPageBinding.productsRecyclerview.layoutManager =
                                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                            activitySingleShopPageBinding.productsRecyclerview.visibility = View.VISIBLE
                            activitySingleShopPageBinding.noServiceLayout.visibility = View.GONE
                            val adapter = ServiceProductsAdapter(this, shownProducts, 1)
                            activitySingleShopPageBinding.productsRecyclerview.adapter = adapter
                            // Nested scrolling is turned off so that the list scrolls together
                            // with its parent instead of on its own.
                            activitySingleShopPageBinding.productsRecyclerview.isNestedScrollingEnabled = false
                            activitySingleShopPageBinding.productsRecyclerview.itemAnimator =
                                SlideInLeftAnimator(OvershootInterpolator(1f))
                            ApiUtils.loadAnimation(activitySingleShopPageBinding.productsRecyclerview)
                        } else {
                            activitySingleShopPageBinding.productLoading.visibility = View.GONE
                            hideShimmer()
                            activitySingleShopPageBinding.productsRecyclerview.visibility = View.GONE
                            activitySingleShopPageBinding.noServiceLayout.visibility = View.VISIBLE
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

                } else {
                    activitySingleShopPageBinding.productLoading.visibility = View.GONE
                    hideShimmer()
                    activitySingleShopPageBinding.productsRecyclerview.visibility = View.GONE
                    activitySingleShopPageBinding.noServiceLayout.visibility = View.VISIBLE
                }
            }
    }

    private fun capitalize(str: String?): String {
        var str = str
        // Returns an empty string for both null and empty input. Only the first character changes,
        // for example "soap" becomes "Soap".
        if (str == null || str.length == 0) return ""
        val first: Char = str.get(0)
        if (!Character.isUpperCase(first)) {
            val capitalized: Char = Character.toUpperCase(first)
            str = capitalized.toString() + str.substring(1)
        }
        return str

    }

    fun loadShopList(hotel_id: Int) {

        // The network is checked once, up front. When it is down, nothing loads until the dialog
        // reports a connection.
        if (ApiUtils.hasNetwork(this)) {

            loadServices(hotel_id)

        } else {

            NoInternetDialogSignal.Builder(
                this,
                lifecycle
            ).apply {
                dialogProperties.apply {
                    connectionCallback = object : ConnectionCallback {
                        // loadServices runs on every callback, whatever the Boolean value, and
                        // runOnUiThread moves it onto the main thread because the callback may
                        // arrive on another thread.
                        override fun hasActiveConnection(hasActiveConnection: Boolean) {
                            runOnUiThread {
                                loadServices(hotel_id)
                            }
                        }

                    }

                    // The dialog cannot be dismissed, so the user has to wait here until a
                    // connection is reported.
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
                    showAirplaneModeOffButtons = true
                }
            }.build()

        }

    }

}
