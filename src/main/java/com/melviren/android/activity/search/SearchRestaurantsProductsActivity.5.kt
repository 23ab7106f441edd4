package com.melviren.android.activity.search

import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.melviren.android.R
import com.melviren.android.databinding.ActivityServiceSearchLayoutBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.search.GetSearchProductsViewModel
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

class SearchRestaurantsProductsActivity : AppCompatActivity() {
    var addonsAmountArray : ArrayList<String> = ArrayList()
    var addonsAmountArrayWithoutVAT : ArrayList<String> = ArrayList()
    var beverageArray : ArrayList<String> = ArrayList()
    var beverageNameArray : ArrayList<String> = ArrayList()
    var beverageAmountArray : ArrayList<String> = ArrayList()
    var beverageAmountArrayWithoutVAT : ArrayList<String> = ArrayList()


    private var activity: String = ""

    private var appPreferences: AppPreferences? = null

    private lateinit var activityServiceSearchLayoutBinding: ActivityServiceSearchLayoutBinding


    fun loadProductList(search_keyword: String) {
        if (ApiUtils.hasNetwork(this)) {
            getSearchProductsList(search_keyword)
        } else {
            NoInternetDialogSignal.Builder(
                this,
                lifecycle
            ).apply {
                dialogProperties.apply {
                    connectionCallback = object : ConnectionCallback {
                        // The search runs whenever the callback fires, whatever the
                        // hasActiveConnection value is.
                        override fun hasActiveConnection(hasActiveConnection: Boolean) {
                            // The dialog callback may fire off the main thread, and
                            // getSearchProductsList touches views, so it is posted to the UI
                            // thread.
                            runOnUiThread {
                                getSearchProductsList(search_keyword)
                            }


                        }
                    }

                    // Not cancelable, so the user cannot dismiss it without restoring a
                    // connection.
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
                    showAirplaneModeOffButtons =
                        true
                }
            }.build()
        }

    }

    private fun getSearchProductsList(search_keyword : String){
        // Marks the products tab as selected and the restaurants tab as not, before any results
        // arrive.
        activityServiceSearchLayoutBinding.productView.setBackgroundResource(R.drawable.btn_background)
        activityServiceSearchLayoutBinding.productView.setTextColor(
            getColor(
                R.color.white
            )
        )

        activityServiceSearchLayoutBinding.restaurantView.setBackgroundResource(R.drawable.add_picker_bg)
        activityServiceSearchLayoutBinding.restaurantView.setTextColor(
            getColor(
                R.color.black
            )
        )
        (findViewById(R.id.loading_screen) as LinearLayout).visibility = View.GONE
        activityServiceSearchLayoutBinding.listRadio.visibility = View.VISIBLE

        // ViewModelProviders.of(this) returns the same view model for this activity, so init runs
        // again on it for each search.
        val model = ViewModelProviders.of(this).get(GetSearchProductsViewModel::class.java)
        model.init()
        model.getSearchProducts(
            this,
            appPreferences!!.getStr("HOME_USER_LAT")!!, appPreferences!!.getStr("HOME_USER_LONG")!!, search_keyword, appPreferences!!.getStr(
                "USERTOKEN").toString(), appPreferences!!
        )


        // Observes on every call, so each search registers another observer; the list is rebuilt
        // once per registered observer when the data changes.
        model.getSearchProductsLiveData()!!
            .observe(this@SearchRestaurantsProductsActivity) { productsResObj ->
                if (productsResObj != null) {
                    val allProducts =
                        productsResObj.allProductsArrayList
                    val resultArrays = ArrayList<AllProducts>()
                    val secondResultArray = ArrayList<Any>()
                    // keep only the products that are not disabled
                    for (i in allProducts!!.indices) {
                        // A product with a null productDisable is dropped, and so is any non-zero
                        // value; only an explicit 0 is shown.
                        if (allProducts[i].productDisable != null) {
                            if (allProducts[i].productDisable == 0) {
                                resultArrays.add(allProducts[i])
                            }
                        }
                    }
                    // Any exception while building the list is only printed; the screen stays as
                    // it was.
                    try {
                        // An empty filtered list, not only a null response, leads to the "No
                        // Search Products Available" state.
                        if (resultArrays.isNotEmpty()) {
                            (findViewById(R.id.loading_screen) as LinearLayout).visibility =
                                View.GONE
                            activityServiceSearchLayoutBinding.listRadio.visibility = View.VISIBLE
                            activityServiceSearchLayoutBinding.noItemStatus.visibility = View.GONE
                            mLayoutManager =
                                LinearLayoutManager(
                                    this@SearchRestaurantsProductsActivity,
                                    LinearLayoutManager.VERTICAL,
                                    false
                                )
                            activityServiceSearchLayoutBinding.listRadio.layoutManager =
                                mLayoutManager
                            // The adapter fades in every item, not only the first ones, because
                            // setFirstOnly is false; each item animates for 1000 ms.
                            activityServiceSearchLayoutBinding.listRadio.adapter =
                                AlphaInAnimationAdapter(
                                    ServiceProductsAdapter(this, resultArrays)
                                ).apply {
                                    setDuration(1000)
                                    setInterpolator(OvershootInterpolator())
                                    setFirstOnly(false)
                                }
                            // Nested scrolling is off so the list scrolls along with its parent
                            // instead of on its own.
                            activityServiceSearchLayoutBinding.listRadio.isNestedScrollingEnabled =
                                false
                            ApiUtils.loadAnimation(activityServiceSearchLayoutBinding.listRadio)
                        } else {
                            activityServiceSearchLayoutBinding.listRadio.visibility = View.GONE
                            (findViewById(R.id.loading_screen) as LinearLayout).visibility =
                                View.GONE
                            activityServiceSearchLayoutBinding.noItemStatus.visibility = View.VISIBLE
                            activityServiceSearchLayoutBinding.no.text =
                                "No Search Products Available"
                        }
                    }catch (e: ArrayIndexOutOfBoundsException) {
                        e.printStackTrace()
                    } catch (e: NegativeArraySizeException) {
                        e.printStackTrace()
                    } catch (e: ArrayStoreException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                } else {
                    // A null response shows the same empty state as a fully filtered list.
                    activityServiceSearchLayoutBinding.listRadio.visibility = View.GONE
                    (findViewById(R.id.loading_screen) as LinearLayout).visibility = View.GONE
                    activityServiceSearchLayoutBinding.noItemStatus.visibility = View.VISIBLE
                    activityServiceSearchLayoutBinding.no.text =
                        "No Search Products Available"
                }
            }
    }





}
