package com.melviren.android.activity.home.productDetails

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.melviren.android.R
import com.melviren.android.databinding.ActivitySingleShopPageBinding
import com.melviren.android.model.category.HomeCategory
import com.melviren.android.receiver.OnSwipeTouchListener
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.singleshop.GetCategoryViewModel
import java.util.ArrayList
import java.util.Locale

// Shop page activity: loads the category tabs and product list for a shop, and shows or
// hides the shimmer loading screen.
class AllServiceProductsDetails : AppCompatActivity() {
    private var appPreferences: AppPreferences? = null
    lateinit var activitySingleShopPageBinding: ActivitySingleShopPageBinding


    /**
     * Observes the same category request and uses it only to toggle menu_recyclerview. hotel_id
     * must be non-null. The list is shown only when recommended is non-null and at least one
     * category came back.
     */
    internal fun loadMenu(hotel_id: Int?, recommended: Int?, menu_recyclerview: RecyclerView?) {
        val menuViewModel = ViewModelProviders.of(this).get(GetCategoryViewModel::class.java)
        menuViewModel.init()
        menuViewModel.getCategory(this, hotel_id!!, appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!)
        menuViewModel.getCategoryLiveData()!!.observe(this!!, { categoryDetails ->
            // Shows the menu list only when the shop returned categories
            if (categoryDetails != null && recommended != null && !categoryDetails.categoryArrayList.isNullOrEmpty()) {
                menu_recyclerview?.visibility = View.VISIBLE
            } else {
                menu_recyclerview?.visibility = View.GONE
            }
            // The loading view is hidden for every result, including null or empty ones.
            activitySingleShopPageBinding!!.productLoading.visibility = View.GONE
        })
    }

    /**
     * Builds the category tabs for a shop. Only categories with productCount above 0 and
     * categoryStatus 1 get a tab. shopRecommended decides the layout: 1 adds a leading
     * "Recommended" tab, 0 adds category tabs only, and null adds no tabs and loads no products.
     */
    private fun loadCategory(hotelId: Int, shopRecommended: Int?) {
        // Shown before the request starts, so the loading view is visible until a result arrives.
        activitySingleShopPageBinding!!.productLoading.visibility = View.VISIBLE
        val menuViewModel = ViewModelProviders.of(this).get(GetCategoryViewModel::class.java)
        menuViewModel.init()
        menuViewModel.getCategory(this, hotelId, appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!)
        menuViewModel.getCategoryLiveData()!!.observe(this, { categoryDetails ->
            if (categoryDetails != null) {
                val categoryList = categoryDetails.categoryArrayList
                val newCategoryList = ArrayList<HomeCategory>()
                try {
                    if (!categoryList!!.isEmpty()) {
                        for (i in categoryList.indices) {
                            // A null productCount throws here and lands in the catch below. The
                            // tab and layout visibility are then left as they were before this
                            // emission.
                            if (categoryList[i].productCount!!.toInt() > 0 && categoryList[i].categoryStatus == 1)
                                newCategoryList.add(categoryList[i])
                        }
                        if (!newCategoryList.isEmpty()) {
                            activitySingleShopPageBinding!!.noTabLayout.visibility = View.GONE
                            activitySingleShopPageBinding!!.browseMenu.visibility = View.VISIBLE
                            activitySingleShopPageBinding!!.productsLayout.visibility = View.VISIBLE
                            // Tabs are cleared first so that another LiveData emission rebuilds
                            // the list instead of appending to it.
                            activitySingleShopPageBinding!!.slidingTabs.removeAllTabs()
                            when (shopRecommended) {
                                null -> {

                                }
                                0 -> {
                                    for (i in newCategoryList.indices) {
                                        activitySingleShopPageBinding!!.slidingTabs.addTab(activitySingleShopPageBinding!!.slidingTabs.newTab().setText(newCategoryList[i].categoryName!!.capitalize(Locale.getDefault())))
                                    }
                                    // Safe to read index 0, because this branch runs only when
                                    // newCategoryList is not empty. The first category's products
                                    // are loaded without waiting for a tab selection.
                                    val id = newCategoryList[0].categoryId
                                    getSubCatalogDetails(id!!)
                                    getOrderStatus()
                                }
                                1 -> {
                                    activitySingleShopPageBinding!!.slidingTabs.addTab(activitySingleShopPageBinding!!.slidingTabs.newTab().setText("Recommended"))
                                    for (i in newCategoryList.indices) {
                                        activitySingleShopPageBinding!!.slidingTabs.addTab(activitySingleShopPageBinding!!.slidingTabs.newTab().setText(newCategoryList[i].categoryName!!.capitalize(Locale.getDefault())))
                                    }
                                    // The recommended list is keyed by the stored STORE_ID, not by
                                    // hotelId.
                                    getRecommendedDetails(appPreferences!!.getInt("STORE_ID")!!)
                                    getOrderStatus()
                                }
                            }

                            //swipe up to products view
                            Log.e("TAB COUNT", activitySingleShopPageBinding!!.slidingTabs.tabCount.toString())
                            // Captured by the swipe listener below and overwritten on each right
                            // swipe.
                            var tabPosition = 0
                            activitySingleShopPageBinding!!.productsRecyclerview.addOnItemTouchListener(OnSwipeTouchListener(this@AllServiceProductsDetails, activitySingleShopPageBinding!!.productsRecyclerview, object : OnSwipeTouchListener.OnTouchActionListener {
                                override fun onLeftSwipe(view: View?) {}

                                override fun onRightSwipe(view: View?) {
                                    // A right swipe on the first tab does nothing. Otherwise it
                                    // re-scrolls the strip to the tab that is already selected.
                                    // Selection does not change, so onTabSelected is not fired.
                                    if (activitySingleShopPageBinding!!.slidingTabs.selectedTabPosition != 0) {
                                        tabPosition = activitySingleShopPageBinding!!.slidingTabs.selectedTabPosition
                                        activitySingleShopPageBinding!!.slidingTabs.setScrollPosition(tabPosition, 0f, true)
                                    }
                                }

                                override fun onTouchAction(customView: View?) {}
                                override fun onSwipedUpFullyVisibility() {
                                    // onTouchAction has an empty body, so this call has no effect.
                                    onTouchAction(null)
                                    activitySingleShopPageBinding!!.continueShopping.visibility = View.GONE
                                }

                                override fun onSwipedUp(view: View?) {
                                    showShimmer()
                                }

                                override fun onSwipedDown(view: View?) {
                                    // continueShopping comes back after a swipe down. A full swipe
                                    // up hides it.
                                    hideShimmer()
                                    activitySingleShopPageBinding!!.continueShopping.visibility = View.VISIBLE

                                }

                                override fun onSwipedDownFullyVisibility() {
                                    activitySingleShopPageBinding!!.continueShopping.visibility = View.VISIBLE
                                    onTouchAction(null)
                                }
                            }))
                            activitySingleShopPageBinding!!.slidingTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                                override fun onTabSelected(tab: TabLayout.Tab) {
                                    when (shopRecommended) {
                                        null -> {

                                        }
                                        0 -> {
                                            // With shopRecommended 0, tabs were added in the same
                                            // order as newCategoryList, so the tab position is the
                                            // list index.
                                            val id = newCategoryList[tab.position].categoryId
                                            getSubCatalogDetails(id!!)
                                        }
                                        1 -> {
                                            if (tab.position == 0) {
                                                getRecommendedDetails(appPreferences!!.getInt("STORE_ID")!!)
                                            } else {
                                                // With shopRecommended 1, tab 0 is "Recommended", so
                                                // category tabs are shifted by one. For example, tab
                                                // 3 maps to newCategoryList[2].
                                                val id = newCategoryList[tab.position - 1].categoryId
                                                getSubCatalogDetails(id!!)
                                            }
                                        }
                                    }
                                }

                                override fun onTabUnselected(tab: TabLayout.Tab) {}
                                override fun onTabReselected(tab: TabLayout.Tab) {}
                            })
                        } else {
                            // Categories were returned, but none passed the filter, so the
                            // empty-menu layout is shown.
                            activitySingleShopPageBinding!!.noTabLayout.visibility = View.VISIBLE
                            activitySingleShopPageBinding!!.browseMenu.visibility = View.GONE
                            activitySingleShopPageBinding!!.productsLayout.visibility = View.GONE
                        }
                    } else {
                        activitySingleShopPageBinding!!.noTabLayout.visibility = View.VISIBLE
                        activitySingleShopPageBinding!!.browseMenu.visibility = View.GONE
                        activitySingleShopPageBinding!!.productsLayout.visibility = View.GONE
                    }
                } catch (AIOOBE: ArrayIndexOutOfBoundsException) {
                    AIOOBE.printStackTrace()
                } catch (NASE: NegativeArraySizeException) {
                    NASE.printStackTrace()
                } catch (ASE: ArrayStoreException) {
                    ASE.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // A null result is treated the same as an empty category list.
                activitySingleShopPageBinding!!.noTabLayout.visibility = View.VISIBLE
                activitySingleShopPageBinding!!.browseMenu.visibility = View.GONE
                activitySingleShopPageBinding!!.productsLayout.visibility = View.GONE
            }
        })
    }

    /**
     * Called on swipe up. It reveals the product list and keeps the loading screen hidden.
     */
    fun showShimmer() {
        val llBottom = activitySingleShopPageBinding.productsRecyclerview
        llBottom.visibility=View.VISIBLE
        findViewById<LinearLayout>(R.id.loading_screen).visibility=View.GONE
    }
    /**
     * Called on swipe down. It only hides the loading screen and leaves the product list
     * visibility unchanged.
     */
    fun hideShimmer() {
         findViewById<LinearLayout>(R.id.loading_screen).visibility=View.GONE
    }
}
