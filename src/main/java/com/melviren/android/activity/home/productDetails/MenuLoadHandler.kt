/*
 * Turns a category response into the shop page's menu list. Called with the fetched details, it
 * keeps categories that have products and status 1. It adds a leading Recommended entry when the
 * recommended flag is 1. It then hides the menu loading view and, if anything was kept, fills the
 * given RecyclerView with the owner's MenuAdapter.
 */
package com.melviren.android.activity.home.productDetails

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.category.CategoryDetails
import com.melviren.android.model.category.HomeCategory

internal class MenuLoadHandler(
    private val recommended: Int?,
    private val owner: AllServiceProductsDetails,
    private val menuRecyclerview: RecyclerView
) : (CategoryDetails?) -> Unit {
    override fun invoke(details: CategoryDetails?) {
        // A null response does nothing at all, so the loading view stays shown.
        details?.let { menu ->
            val menuArrayList = menu.categoryArrayList
            val menuList = ArrayList<HomeCategory>()
            try {
                if (menuArrayList!!.isNotEmpty()) {
                    // Only the values 1 and 0 build entries; null or any other value leaves the
                    // list empty, so the RecyclerView is left untouched.
                    if (recommended != null) {
                        if (recommended == 1) {
                            // A synthetic first row labelled Recommended, not taken from the
                            // response.
                            menuList.add(HomeCategory(0, "Recommended", "", 0, 0))
                            for (i in menuArrayList.indices) {
                                // For example, counts 3, 0, 5 with statuses 1, 1, null keep only
                                // the first category.
                                if (menuArrayList[i].productCount!! > 0 && menuArrayList[i].categoryStatus != null && menuArrayList[i].categoryStatus == 1) {
                                    menuList.add(menuArrayList[i])
                                }
                            }
                        } else if (recommended != null && recommended == 0) {
                            for (i in menuArrayList.indices) {
                                if (menuArrayList[i].productCount!! > 0 && menuArrayList[i].categoryStatus != null && menuArrayList[i].categoryStatus == 1) {
                                    menuList.add(menuArrayList[i])
                                }
                            }
                        }
                    }
                }

                owner.activitySingleShopPageBinding.loadingMenu.visibility = View.GONE
                if (menuList.isNotEmpty()) {
                    menuRecyclerview.layoutManager = LinearLayoutManager(owner, LinearLayoutManager.VERTICAL, false)
                    menuRecyclerview.adapter = owner.MenuAdapter(owner, menuList)
                    menuRecyclerview.isNestedScrollingEnabled = false
                    ApiUtils.loadAnimation(menuRecyclerview)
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
        }

    }
}
