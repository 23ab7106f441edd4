/*
 * Shows a shop's combo offers and lets the user add a combo to the cart. loadCombo asks
 * GetComboProductViewModel for the shop's combos, filters them through the filter switch, and
 * fills a horizontal list, or hides the combo section when nothing is left. loadSingleCombo opens
 * a bottom sheet at once and fills it when GetSingleComboProductViewModel delivers the combo's
 * image, name, price and item grid. Its confirm button logs analytics events, then adds the combo
 * through the local cart database, asking first to clear the cart when it holds another shop's
 * products. Both methods rely on the binding, preferences, database, analytics fields and the two
 * status fields being set beforehand, since they are dereferenced with !! or are lateinit.
 */
package com.melviren.android.activity.home.productDetails

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AppEventsLogger
import com.github.javiersantos.bottomdialogs.BottomDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivitySingleShopPageBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.products.ComboProducts
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.singleshop.GetComboProductViewModel
import com.melviren.android.viewmodel.singleshop.GetSingleComboProductViewModel
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import com.travijuu.numberpicker.library.NumberPicker
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter

@Suppress("DEPRECATION")
class AllServiceProductsDetails : AppCompatActivity() {

    /**
     * Must be inflated and assigned before loadCombo or loadSingleCombo runs, as both read views
     * from it without checks.
     */
    lateinit var activitySingleShopPageBinding: ActivitySingleShopPageBinding
    /**
     * Local cart store: loadSingleCombo reads it to decide whether the combo can be added directly
     * and clears it when the user agrees to switch shops.
     */
    private var orderProductDatabase: OrderProductAddonsDatabase? = null
    private var dialog1: BottomDialog? = null
    /**
     * One bundle is reused for every add event, so each tap overwrites the date, time, shop and
     * item keys before logging.
     */
    var paramsfb: Bundle? = null
    var logger: AppEventsLogger? = null
    var appPreferences: AppPreferences? = null
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Together with availableStatus, decides whether the quantity controls in the combo sheet are
     * shown; 1 means open or available.
     */
    private var shopStatus: Int? = 0
    private var availableStatus: Int? = 0

    /**
     * Each LiveData delivery rebuilds the list from scratch, so the section's visibility always
     * matches the latest response.
     */
    private fun loadCombo(hotel_id: Int) {
        activitySingleShopPageBinding.comboLayout!!.visibility = View.VISIBLE
        val model = ViewModelProviders.of(this@AllServiceProductsDetails)[GetComboProductViewModel::class.java]
        model.init()
        // The token stored under USERTOKEN is sent with the request, and the preferences object is
        // passed along too.
        model.getComboProduct(this@AllServiceProductsDetails, hotel_id, appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!)

        // The observer is tied to this activity's lifecycle; a null delivery is treated as no
        // combos, and the whole section is hidden.
        model.getComboProductLiveData()!!.observe(this) { allComboProductsDetails ->
            if (allComboProductsDetails != null) {
                val productsComboArrayList = allComboProductsDetails.comboProducts
                val arrayList: ArrayList<ComboProducts> = ArrayList()
                val comboProducts: ArrayList<ComboProducts> = ArrayList()

                // With the filter on, only combos of type 1 are listed
                for (i1 in 0 until productsComboArrayList!!.size) {
                    // The switch is read only when data arrives, so toggling it has no effect on
                    // the list until the combos are loaded again.
                    if (activitySingleShopPageBinding.filter!!.isChecked) {
                        if (productsComboArrayList[i1].comboType == "1".toInt()) {
                            arrayList.add(productsComboArrayList[i1])
                        }
                    } else {
                        arrayList.add(productsComboArrayList[i1])
                    }
                }
                // Three separate paths end in hiding the section: a null response, no combos
                // surviving the filter, or an empty trimmed list.
                if (arrayList.isNotEmpty()) {
                    // Only the first combos are shown in the horizontal list
                    if (arrayList.size <= 6) {
                        comboProducts.addAll(arrayList)
                    } else {
                        for (i1 in 0 until arrayList.size) {
                            if (i1 <= 6) {
                                comboProducts.add(arrayList[i1])
                            }
                        }
                    }
                    if (comboProducts.isNotEmpty()) {
                        // Horizontal layout so the combos scroll sideways inside the page.
                        activitySingleShopPageBinding.comboRecyclerview!!.layoutManager = LinearLayoutManager(this@AllServiceProductsDetails, LinearLayoutManager.HORIZONTAL, false)
                        val adapter = RestaurantsComboAdapter(this@AllServiceProductsDetails, comboProducts)
                        // The wrapper fades items in over 1000 ms with an overshoot curve, and
                        // setFirstOnly(false) repeats the effect every time an item is bound, not
                        // only on first display.
                        val animationAdapter = AlphaInAnimationAdapter(adapter)
                        animationAdapter.setDuration(1000)
                        animationAdapter.interpolator = OvershootInterpolator()
                        animationAdapter.setFirstOnly(false)
                        activitySingleShopPageBinding.comboRecyclerview!!.adapter = animationAdapter
                        // Nested scrolling is turned off so the enclosing page scroll is not
                        // interrupted by the horizontal list.
                        activitySingleShopPageBinding.comboRecyclerview!!.isNestedScrollingEnabled = false
                        ApiUtils.loadAnimation(activitySingleShopPageBinding.comboRecyclerview!!)
                    } else {
                        activitySingleShopPageBinding.comboLayout!!.visibility = View.GONE
                    }
                } else {
                    activitySingleShopPageBinding.comboLayout!!.visibility = View.GONE
                }

            } else {
                activitySingleShopPageBinding.comboLayout!!.visibility = View.GONE
            }
        }
    }

    /**
     * Opens the detail sheet for one combo; allComboProducts supplies the name and shop products
     * used when adding to the cart, while addToBag and numberPicker are the list-row controls
     * passed on to the add step or reset on cancel.
     */
    private fun loadSingleCombo(comboId: Int?, allComboProducts: ComboProducts, addToBag: LinearLayout, numberPicker: NumberPicker) {

        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val sheetView = inflater.inflate(R.layout.dialog_combo_screen, null)
        val shineButtonDialog = BottomSheetDialog(this)
        shineButtonDialog.setContentView(sheetView)
        shineButtonDialog.setCancelable(true)
        // The sheet is shown before the request finishes, so it first appears empty and the
        // observer below fills in its views later.
        shineButtonDialog.show()
        val shopImage = sheetView.findViewById<RoundedImageView>(R.id.shop_image)
        val shopName = sheetView.findViewById<AppCompatTextView>(R.id.shop_name)
        val comboPrice = sheetView.findViewById<AppCompatTextView>(R.id.combo_price)
        val recyclerView = sheetView.findViewById<RecyclerView>(R.id.menu_recyclerview)
        val yesBtn = sheetView.findViewById<AppCompatTextView>(R.id.yes_btn)
        val close = sheetView.findViewById<RoundedImageView>(R.id.close)
        val back = sheetView.findViewById<RoundedImageView>(R.id.back)
        val forword = sheetView.findViewById<RoundedImageView>(R.id.forword)
        val quantityLayout = sheetView.findViewById<LinearLayout>(R.id.quantity_layout)

        // Stays false until the observer has set an image, and the confirm button ignores taps
        // while it is false.
        var shopImageLoadStatus: Boolean = false
        var imageCount = 0
        // Quantity controls are visible only when both statuses are 1; shop 1 with any other
        // availability, or shop 0, makes them INVISIBLE, which keeps their space in the layout.
        if (shopStatus != null && shopStatus == 1) {
            if (availableStatus != null && availableStatus == 1) {
                quantityLayout.visibility = View.VISIBLE
            } else {
                quantityLayout.visibility = View.INVISIBLE
            }
        } else if (shopStatus != null && shopStatus == 0) {
            quantityLayout.visibility = View.INVISIBLE
        }

        val model = ViewModelProviders.of(this@AllServiceProductsDetails)[GetSingleComboProductViewModel::class.java]
        model.init()
        // comboId is forced non-null here, so a null id throws before any request is made.
        model.getSingleComboProduct(this@AllServiceProductsDetails, comboId!!, appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!)

        model.singleComboProductLiveData!!.observe(this) { allComboProductsDetails ->
            if (allComboProductsDetails != null) {
                if (allComboProductsDetails.productsCombo != null) {
                    // Image priority: the combo's own comboImage; otherwise the first entry of
                    // dealImages, with back and forward arrows shown; otherwise imageLink, falling
                    // back to imagePath through Picasso.
                    if (allComboProductsDetails.productsCombo!!.comboImage.toString().isNotEmpty()) {
                        shopImageLoadStatus = if (allComboProductsDetails.productsCombo!!.comboImage.toString().isNotEmpty()) {
                            try {
                                // Each image load is wrapped so that a failing load only prints
                                // the error and the name, price and grid below are still filled.
                                ApiUtils.imageLoad(shopImage, this@AllServiceProductsDetails, allComboProductsDetails.productsCombo!!.comboImage.toString())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            true
                        } else {
                            try {
                                Picasso.with(this@AllServiceProductsDetails).load(allComboProductsDetails.productsCombo!!.comboImageUrl).fit().into(shopImage)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            true
                        }
                        imageCount = 0
                    } else {
                        // imageCount starts at 0 and the branch resets it to 0, so the first deal
                        // image is the one displayed.
                        imageCount = if (allComboProductsDetails.productsCombo!!.dealImages!!.isNotEmpty() && !imageCount.equals(allComboProductsDetails.productsCombo!!.dealImages?.size)) {
                            back.visibility = View.VISIBLE
                            forword.visibility = View.VISIBLE
                            shopImageLoadStatus = if (allComboProductsDetails.productsCombo!!.dealImages!![imageCount].comboImage.toString().isNotEmpty()) {
                                try {
                                    ApiUtils.imageLoad(shopImage, this@AllServiceProductsDetails, allComboProductsDetails.productsCombo!!.dealImages!![imageCount].comboImage.toString())
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                true
                            } else {
                                try {
                                    Picasso.with(this@AllServiceProductsDetails).load(allComboProductsDetails.productsCombo!!.dealImages!![imageCount].comboImageUrl).fit().into(shopImage)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                true
                            }
                            0
                        } else {
                            // With no deal images the arrows are removed entirely (GONE), so they
                            // take no space.
                            back.visibility = View.GONE
                            forword.visibility = View.GONE
                            shopImageLoadStatus = if (allComboProductsDetails.productsCombo!!.imageLink.toString().isNotEmpty()) {
                                try {
                                    ApiUtils.imageLoad(shopImage, this@AllServiceProductsDetails, allComboProductsDetails.productsCombo!!.imageLink.toString())
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                true
                            } else {
                                try {
                                    Picasso.with(this@AllServiceProductsDetails).load(allComboProductsDetails.productsCombo!!.imagePath).fit().into(shopImage)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                true
                            }
                            0
                        }
                    }

                    shopName.text = allComboProductsDetails.productsCombo!!.comboName


                    // The stored currency symbol is prefixed to the price text, for example a
                    // symbol "€" and price 12.5 give "€12.5".
                    comboPrice.text = appPreferences!!.getStr("CURRENCY_SYMBOL") + allComboProductsDetails.productsCombo!!.comboPrice.toString()


                    // The grid is built only when the combo lists items; with an empty list the
                    // recycler is left without an adapter.
                    if (allComboProductsDetails.productsCombo!!.productsComboDetailsArrayList!!.isNotEmpty()) {
                        // Column count follows the screen size class reported by ApiUtils: 0 gives
                        // 2 columns, 1 gives 3, and any other value gives 4.
                        val numberOfColumns = when (ApiUtils.screenSize(this@AllServiceProductsDetails)) {
                            0 -> 2
                            1 -> 3
                            else -> 4
                        }
                        recyclerView.layoutManager = GridLayoutManager(this@AllServiceProductsDetails, numberOfColumns)

                        val adapter = ComboProductsAdapter(this@AllServiceProductsDetails, allComboProductsDetails.productsCombo!!.productsComboDetailsArrayList!!)
                        val animationAdapter = AlphaInAnimationAdapter(adapter)
                        animationAdapter.setDuration(1000)
                        animationAdapter.interpolator = OvershootInterpolator()
                        animationAdapter.setFirstOnly(false)
                        recyclerView.adapter = animationAdapter
                        ApiUtils.loadAnimation(recyclerView)

                    }
                }
            }
        }

        // Taps before the combo data has arrived fall through silently, because
        // shopImageLoadStatus is still false.
        yesBtn.setOnClickListener {

            if (shopImageLoadStatus) {
                // The same event name, click_add_item, is logged to both Facebook and Firebase
                // with the shop name taken from the page header and the combo name.
                paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                paramsfb!!.putString("restaurant_name", activitySingleShopPageBinding.shopName!!.text.toString())
                paramsfb!!.putString("food_items", allComboProducts.comboName.toString())
                logger!!.logEvent("click_add_item", paramsfb)
                mFirebaseAnalytics!!.logEvent("click_add_item", paramsfb)

                // An empty cart skips the shop check and adds the combo straight away, as in the
                // final else branch.
                if (orderProductDatabase!!.allCartList().isNotEmpty()) {
                    if (allComboProducts.allProductsArrayList != null && allComboProducts.allProductsArrayList!!.isNotEmpty()) {
                        // The shop is taken from the combo's first product; a non-zero result from
                        // shopPresent means the cart already holds items of this shop, so the
                        // combo can join them.
                        if (orderProductDatabase!!.shopPresent(allComboProducts.allProductsArrayList!![0].shopId!!.toString(), "0") != 0) {
                            addComboProductWithoutAddons(allComboProducts, numberPicker, addToBag)
                            shineButtonDialog.dismissWithAnimation = true
                            shineButtonDialog.dismiss()
                        } else {
                            // The cart holds products of another shop: ask before clearing it
                            val dialog = Dialog(this)
                            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            dialog.setContentView(R.layout.dialog_ques_screen)
                            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                            dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                            // Not cancelable, so the user must pick Proceed or Cancel before
                            // returning to the sheet.
                            dialog.setCancelable(false)

                            val no = dialog.findViewById<AppCompatTextView>(R.id.no_btn)
                            val yes = dialog.findViewById<AppCompatTextView>(R.id.yes_btn)
                            val question: AppCompatTextView = dialog.findViewById(R.id.question1)
                            question.text = "Do you want to add the other shop products in your cart?"
                            yes.text = "Proceed"
                            no.text = "Cancel"
                            // Cancel puts the list row back in its not-added state by hiding the
                            // picker and showing the add button again; the sheet stays open.
                            no.setOnClickListener {
                                if (dialog.isShowing) {
                                    dialog.dismiss()
                                }
                                numberPicker.visibility = View.GONE
                                addToBag.visibility = View.VISIBLE
                            }
                            yes.setOnClickListener {

                                // The cart is cleared before the combo is added, so the new item
                                // is not wiped along with the other shop's products.
                                orderProductDatabase!!.deleteAll()

                                // Tip charges are tied to the old cart, so they are reset to 0
                                // when it is replaced.
                                appPreferences!!.setFloat("TIP_CHARGES", 0f)

                                if (dialog.isShowing) {
                                    dialog.dismiss()
                                }
                                addComboProductWithoutAddons(allComboProducts, numberPicker, addToBag)

                                // Coupon and offer selections also belong to the replaced cart and
                                // are cleared, leaving no discount applied to the new shop's
                                // order.
                                appPreferences!!.setFloat("Coupon_Applied", 0f)
                                appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                                appPreferences!!.setStr("SELECT_COUPON", "")
                                appPreferences!!.setStr("SELECT_OFFERS", "")

                                shineButtonDialog.dismissWithAnimation = true
                                shineButtonDialog.dismiss()
                            }
                            // Showing can fail if the activity window is already gone; the error
                            // is printed and the sheet stays open.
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
                } else {
                    addComboProductWithoutAddons(allComboProducts, numberPicker, addToBag)
                    shineButtonDialog.dismissWithAnimation = true
                    shineButtonDialog.dismiss()
                }


            }

        }
        // Closing only dismisses the sheet and leaves the cart and the list row unchanged.
        close.setOnClickListener {
            shineButtonDialog.dismissWithAnimation = true
            shineButtonDialog.dismiss()
        }

    }
}
