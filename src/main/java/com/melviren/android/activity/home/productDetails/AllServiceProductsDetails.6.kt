package com.melviren.android.activity.home.productDetails

import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.melviren.android.databinding.ActivitySingleShopPageBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.singleshop.GetCategoryProductViewModel
import com.melviren.android.viewmodel.singleshop.GetRecentProductViewModel
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator

// Loads the recent and category product lists, sorts them and updates the screen.
class AllServiceProductsDetails : AppCompatActivity() {

    lateinit var activitySingleShopPageBinding: ActivitySingleShopPageBinding
    var appPreferences: AppPreferences? = null

    private fun getRecentProducts(finalShopId: Int) {
        // ViewModelProviders.of(this) returns the same view model for this activity. Each call
        // still registers one more observer on its live data, and every observer rebuilds the list
        // on each update.
        val getRecentProductViewModel: GetRecentProductViewModel =
            ViewModelProviders.of(this).get(GetRecentProductViewModel::class.java)
        getRecentProductViewModel.init()
        getRecentProductViewModel.getRecentProduct(
            this,
            finalShopId,
            appPreferences!!.getStr("USERTOKEN").toString(),
            appPreferences!!
        )
        // The filter switch is read when the data arrives, not when the request is made, so its
        // state at delivery time decides which products are shown.
        getRecentProductViewModel.getRecentProductLiveData()!!.observe(this, Observer {
            if (it != null) {
                // A null product list inside a non-null response throws here, before the try block
                // below.
                val allProductsArrayList = it.getAllProductsArrayList()!!
                // Active products come first, the rest are appended after them
                val updatedAllProductsArrayList = arrayListOf<AllProducts>()
                val disabledProductsArrayList = arrayListOf<AllProducts>()
                // The server order is kept within each group. For example, statuses [0, 1, 0, 1]
                // for items A, B, C, D produce B, D, A, C.
                for (i in allProductsArrayList.indices) {
                    if (activitySingleShopPageBinding.filter.isChecked) {
                        // When the filter switch is checked, only products with productType 1 are
                        // kept. In both modes productDisable must be 0, so any product with a
                        // non-zero productDisable never reaches the list.
                        if (allProductsArrayList[i].productDisable == 0 && allProductsArrayList[i].productType == "1".toInt()) {
                            if (allProductsArrayList[i].productStatus == 1) {
                                updatedAllProductsArrayList.add(allProductsArrayList[i])
                            } else {
                                disabledProductsArrayList.add(allProductsArrayList[i])
                            }
                        }
                    } else {
                        if (allProductsArrayList[i].productDisable == 0) {
                            if (allProductsArrayList[i].productStatus == 1) {
                                updatedAllProductsArrayList.add(allProductsArrayList[i])
                            } else {
                                disabledProductsArrayList.add(allProductsArrayList[i])
                            }
                        }
                    }
                }
                try {
                    // Appending after the loop puts every entry whose productStatus is not 1
                    // behind all active ones, whatever their original position.
                    updatedAllProductsArrayList.addAll(disabledProductsArrayList)
                    if (updatedAllProductsArrayList.isNotEmpty()) {
                        activitySingleShopPageBinding.repeatProductLayout.visibility = View.GONE
                        // Every delivery builds a new layout manager and adapter, so the previous
                        // list is replaced as a whole rather than updated.
                        activitySingleShopPageBinding.repeatProductRecyclerview.layoutManager =
                            LinearLayoutManager(
                                this,
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                        // This list is given 0 as the last adapter argument, while the category
                        // list is given 1. That is the only difference between the two adapter
                        // setups.
                        val serviceProductsAdapter = ServiceProductsAdapter(
                            this@AllServiceProductsDetails,
                            updatedAllProductsArrayList, 0
                        )
                        activitySingleShopPageBinding.repeatProductRecyclerview.adapter =
                            serviceProductsAdapter
                        // With nested scrolling off, the enclosing scroll container handles
                        // scrolling, and the list does not fling on its own.
                        activitySingleShopPageBinding.repeatProductRecyclerview.isNestedScrollingEnabled =
                            false
                        // The item animator only affects later item changes. The entry animation
                        // for the first display comes from ApiUtils.loadAnimation.
                        activitySingleShopPageBinding.repeatProductRecyclerview.itemAnimator =
                            SlideInLeftAnimator(OvershootInterpolator(1f))
                        ApiUtils.loadAnimation(activitySingleShopPageBinding.repeatProductRecyclerview)
                    } else {
                        activitySingleShopPageBinding.repeatProductLayout.visibility = View.GONE
                    }
                } catch (aIOE: ArrayIndexOutOfBoundsException) {
                    aIOE.printStackTrace()
                } catch (nASE: NegativeArraySizeException) {
                    nASE.printStackTrace()
                } catch (aSE: ArrayStoreException) {
                    aSE.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // A null response hides the repeat section, just as an empty result does.
                activitySingleShopPageBinding.repeatProductLayout.visibility = View.GONE
            }
        })
    }

    internal fun getSubCatalogDetails(finalCatalogId: Int) {
        // The shimmer and the loading indicator stay visible until the observer receives a
        // response. Each branch below hides both of them again.
        showShimmer()
        activitySingleShopPageBinding.productLoading.visibility = View.VISIBLE
        val getCategoryProductViewModel: GetCategoryProductViewModel =
            ViewModelProviders.of(this).get(GetCategoryProductViewModel::class.java)
        getCategoryProductViewModel.init()
        getCategoryProductViewModel.getCategoryProduct(
            this,
            finalCatalogId,
            appPreferences!!.getStr("USERTOKEN").toString(),
            appPreferences!!
        )
        // The live data is observed with this activity as the lifecycle owner, so updates stop
        // when the activity is destroyed.
        getCategoryProductViewModel.getCategoryProductLiveData()!!
            .observe(this, Observer {
                if (it != null) {
                    val allProductsArrayList = it.getAllProductsArrayList()!!
                    // Active products come first, the rest are appended after them
                    val updatedAllProductsArrayList = arrayListOf<AllProducts>()
                    val disabledProductsArrayList = arrayListOf<AllProducts>()
                    for (i in allProductsArrayList.indices) {
                        if (activitySingleShopPageBinding.filter.isChecked) {
                            if (allProductsArrayList[i].productDisable == 0 && allProductsArrayList[i].productType == "1".toInt()) {
                                if (allProductsArrayList[i].productStatus == 1) {
                                    updatedAllProductsArrayList.add(allProductsArrayList[i])
                                } else {
                                    disabledProductsArrayList.add(allProductsArrayList[i])
                                }
                            }
                        } else {
                            if (allProductsArrayList[i].productDisable == 0) {
                                if (allProductsArrayList[i].productStatus == 1) {
                                    updatedAllProductsArrayList.add(allProductsArrayList[i])
                                } else {
                                    disabledProductsArrayList.add(allProductsArrayList[i])
                                }
                            }
                        }
                    }
                    try {
                        updatedAllProductsArrayList.addAll(disabledProductsArrayList)

                        if (updatedAllProductsArrayList.isNotEmpty()) {
                            activitySingleShopPageBinding.productLoading.visibility = View.GONE
                            hideShimmer()
                            activitySingleShopPageBinding.productsRecyclerview.layoutManager =
                                LinearLayoutManager(
                                    this,
                                    LinearLayoutManager.VERTICAL,
                                    false
                                )
                            // The product list and the no-service layout are always switched
                            // together, so exactly one of them is visible after a response.
                            activitySingleShopPageBinding.productsRecyclerview.visibility =
                                View.VISIBLE
                            activitySingleShopPageBinding.noServiceLayout.visibility =
                                View.GONE
                            val serviceProductsAdapter = ServiceProductsAdapter(
                                this@AllServiceProductsDetails,
                                updatedAllProductsArrayList, 1
                            )
                            activitySingleShopPageBinding.productsRecyclerview.adapter =
                                serviceProductsAdapter
                            activitySingleShopPageBinding.productsRecyclerview.isNestedScrollingEnabled =
                                false
                            activitySingleShopPageBinding.productsRecyclerview.itemAnimator =
                                SlideInLeftAnimator(OvershootInterpolator(1f))
                            ApiUtils.loadAnimation(activitySingleShopPageBinding.productsRecyclerview)
                        } else {
                            // An empty result after filtering shows the no-service layout, even
                            // when the server returned products that the filter removed.
                            activitySingleShopPageBinding.productLoading.visibility = View.GONE
                            hideShimmer()
                            activitySingleShopPageBinding.productsRecyclerview.visibility =
                                View.GONE
                            activitySingleShopPageBinding.noServiceLayout.visibility =
                                View.VISIBLE
                        }
                    } catch (aIOE: ArrayIndexOutOfBoundsException) {
                        aIOE.printStackTrace()
                    } catch (nASE: NegativeArraySizeException) {
                        nASE.printStackTrace()
                    } catch (aSE: ArrayStoreException) {
                        aSE.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // A null response is handled the same way as an empty list: loading stops and
                    // the no-service layout is shown.
                    activitySingleShopPageBinding.productLoading.visibility = View.GONE
                    hideShimmer()
                    activitySingleShopPageBinding.productsRecyclerview.visibility = View.GONE
                    activitySingleShopPageBinding.noServiceLayout.visibility = View.VISIBLE
                }
            })
    }

}
