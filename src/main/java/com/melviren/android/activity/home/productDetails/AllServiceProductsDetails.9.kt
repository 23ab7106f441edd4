package com.melviren.android.activity.home.productDetails

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melviren.android.R
import com.melviren.android.adapter.order.GetPastOrderDetailsAdapter
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivitySingleShopPageBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.getorderstails.GetPastOrder
import com.melviren.android.model.all_products.getorderstails.GetPastOrderDetails
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.model.category.CategoryInput
import com.melviren.android.utils.AppPreferences
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import com.travijuu.numberpicker.library.NumberPicker
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AllServiceProductsDetails : AppCompatActivity() {

    private var orderProductDatabase: OrderProductAddonsDatabase? = null
    var appPreferences: AppPreferences? = null
    lateinit var activitySingleShopPageBinding: ActivitySingleShopPageBinding

    var addonsArray: ArrayList<String> = arrayListOf()
    var beverageArray: ArrayList<String> = arrayListOf()


    private fun getPastOrderDetails() {
        val input = CategoryInput()
        // Both the preference lookup and its result are forced non-null, so this throws before any
        // request if appPreferences is unset.
        input.shopId = appPreferences!!.getInt("STORE_ID")!!
        try {
            val apiService =
                ApiUtils.apiService(this)
            apiService.getPastOrderDetails(
                appPreferences!!.getStr("USERTOKEN").toString(),
                input
            )
                .enqueue(object : Callback<GetPastOrderDetails> {
                    override fun onResponse(
                        call: Call<GetPastOrderDetails>,
                        response: Response<GetPastOrderDetails>
                    ) {
                        // A non-empty "authorization" header replaces the stored USERTOKEN, so
                        // later calls send the refreshed token; a missing or empty header keeps
                        // the old one.
                        val token = response.headers()["authorization"]
                        if (token != null && token != "") {
                            appPreferences!!.setStr("USERTOKEN", token.toString())
                        }
                        // Any failure path (non-2xx, empty list or onFailure) hides
                        // pastOrderLayout, so the section only shows when there is at least one
                        // past order to list.
                        if (response.isSuccessful) {
                            // A successful response is assumed to carry a body and a non-null
                            // getOrders list; either being null throws inside the callback rather
                            // than hiding the layout.
                            val getOrdersDetails = response.body()!!
                            val getPastOrder: List<GetPastOrder> = getOrdersDetails.getOrders!!
                            if (getPastOrder.isNotEmpty()) {
                                activitySingleShopPageBinding.pastOrderLayout!!.visibility = View.VISIBLE

                                activitySingleShopPageBinding.pastorderRecyclerview!!.layoutManager =
                                    LinearLayoutManager(
                                        this@AllServiceProductsDetails,
                                        LinearLayoutManager.HORIZONTAL,
                                        false
                                    )
                                val orderDetailsAdapter = GetPastOrderDetailsAdapter(
                                    this@AllServiceProductsDetails,
                                    getPastOrder
                                )
                                activitySingleShopPageBinding.pastorderRecyclerview!!.adapter = orderDetailsAdapter
                                // Nested scrolling is off so the horizontal list does not take
                                // vertical scroll gestures from the enclosing page.
                                activitySingleShopPageBinding.pastorderRecyclerview!!.isNestedScrollingEnabled = false
                                ApiUtils.loadAnimation(activitySingleShopPageBinding.pastorderRecyclerview!!)
                            } else {
                                activitySingleShopPageBinding.pastOrderLayout!!.visibility = View.GONE
                            }
                        } else {
                            activitySingleShopPageBinding.pastOrderLayout!!.visibility = View.GONE
                        }
                    }

                    override fun onFailure(call: Call<GetPastOrderDetails>, t: Throwable) {
                        activitySingleShopPageBinding.pastOrderLayout!!.visibility = View.GONE
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initializeId() {
        activitySingleShopPageBinding.servicesDetails!!.visibility = View.GONE
    }

    /**
     * The toast text comes from R.id.text in custom_toast; the layout replaces the default toast
     * view and is shown 250 px above the bottom edge.
     */
    fun Toast.showCustomToast(message: String, activity: Activity) {
        val layout = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById(R.id.custom_toast_layout_id)
        )

        val text = layout.findViewById<AppCompatTextView>(R.id.text)
        text.text = message

        this.apply {
            setGravity(Gravity.BOTTOM, 0, 250)
            duration = Toast.LENGTH_SHORT
            view = layout
        }.show()
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun RepeatCartDialog(
        allProducts: AllProducts,
        numberPicker: NumberPicker,
        addTOBag: LinearLayout,
        value: Int
    ) {
        val layoutInflaterAndroid =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = layoutInflaterAndroid.inflate(R.layout.dialog_repeat_screen, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(dialogView)
        dialog.setCancelable(true)
        // show() can fail when the activity window is gone; each failure is only logged and the
        // method carries on wiring the views.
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


        val shopImage: RoundedImageView = dialogView.findViewById(R.id.shop_image)
        val vegNon: AppCompatImageView = dialogView.findViewById(R.id.veg_non)
        val productName: AppCompatTextView = dialogView.findViewById(R.id.product_name)
        val productDescription: AppCompatTextView =
            dialogView.findViewById(R.id.product_description)
        val viewMore: AppCompatTextView = dialogView.findViewById(R.id.view_more)

        if (allProducts.productType != null) {

            // Only 0 and 1 set an icon; any other productType leaves vegNon with its layout
            // default.
            when (allProducts.productType) {
                0 -> {
                    vegNon.setImageResource(R.drawable.nonveg)
                }
                1 -> {
                    vegNon.setImageResource(R.drawable.veg)
                }
            }
        }
        if (allProducts.productName != null && allProducts.productName != "") {
            productName.text = allProducts.productName!!.capitalize()
            productName.isSelected = true
        }
        if (allProducts.productDescription != null && allProducts.productDescription != "") {
            productDescription.visibility = View.VISIBLE
            productDescription.text = allProducts.productDescription!!.capitalize()
        } else {
            productDescription.visibility = View.GONE
            viewMore.visibility = View.GONE
        }
        // viewMore ends up hidden in both branches, so its click toggle below is not reachable
        // from the shown flow.
        viewMore.visibility = View.GONE

        viewMore.setOnClickListener {
            // The toggle keys off maxLines == 2: at 2 it expands to unlimited lines, otherwise it
            // collapses back to 2. The underline flag is OR-ed in both branches, so it stays set.
            if (productDescription.maxLines == 2) {
                productDescription.maxLines = Integer.MAX_VALUE
                viewMore.text = "Hide"
                viewMore.paintFlags = viewMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            } else {
                productDescription.maxLines = 2
                viewMore.text = "Read More"
                viewMore.paintFlags = viewMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }

        }
        if (allProducts.productImage != null && allProducts.productImage != "") {
            shopImage.visibility = View.VISIBLE
            try {
                val picassoImageLoader = Picasso.get().load(allProducts.productImage)
                    .placeholder(R.drawable.banner_loading)
                    .error(R.drawable.banner_loading)
                    .resize(540, 540)
                picassoImageLoader.into(shopImage, object : com.squareup.picasso.Callback {
                    override fun onSuccess() {
                    }

                    override fun onError(e: Exception?) {
                        // Retry without resizing when the sized load fails
                        Picasso.get().load(allProducts.productImage)
                            .placeholder(R.drawable.banner_loading)
                            .into(shopImage)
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
            shopImage.visibility = View.GONE
        }

        val noBtn: AppCompatTextView = dialogView.findViewById(R.id.no_btn)
        val yesBtn: AppCompatTextView = dialogView.findViewById(R.id.yes_btn)
        val question1: AppCompatTextView = dialogView.findViewById(R.id.question1)
        val question2: AppCompatTextView = dialogView.findViewById(R.id.question2)
        val question3: AppCompatTextView = dialogView.findViewById(R.id.question3)
        question1.text = "You already added this product in cart."
        var details = ""
        question2.visibility = View.VISIBLE
        // The "0" argument is passed to both cart lookups; productId and shopId must be non-null
        // or the dialog throws here.
        val cartAddonsModel = orderProductDatabase!!.getRecipeAddonsPresent(
            allProducts.productId!!.toString(),
            allProducts.shopId!!.toString(),
            "0"
        )
        val getCartProducts =
            orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")!!
        // Joins the cart price names with commas and ends with a period, e.g. names A, B, C give
        // "A,B,C."; an empty list leaves details as "".
        for (i in 0 until getCartProducts.size) {
            if (i == getCartProducts.size - 1) {
                details += getCartProducts[i].priceName + "."
            } else {
                details += getCartProducts[i].priceName + ","
            }
        }
        // The addon line is always shown even if addonName is empty, while the beverage line is
        // shown only when beveragesName is non-empty.
        question2.text = "$details Addons - ${cartAddonsModel.addonName}"
        if (cartAddonsModel.beveragesName != null && cartAddonsModel.beveragesName != "") {
            question3.visibility = View.VISIBLE
            question3.text = "$details Beverages - ${cartAddonsModel.beveragesName}"
        } else {
            question3.visibility = View.GONE
        }
        yesBtn.text = "Repeat"
        noBtn.text = "I'll Choose"
        noBtn.setOnClickListener {
            dialog.setDismissWithAnimation(true)
            dialog.dismiss()
            LoadAddonsProducts(allProducts, numberPicker, addTOBag)
        }
        yesBtn.setOnClickListener {

            dialog.setDismissWithAnimation(true)
            dialog.dismiss()
        }
        // show() runs a second time after all views are filled; if the sheet is already showing,
        // this call changes nothing.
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

    /**
     * These lists pair by index: position i in each name list lines up with position i in its
     * amount list and its without-VAT amount list.
     */
    var addonsNameArray: ArrayList<String> = arrayListOf()
    var addonsAmountArray: ArrayList<String> = arrayListOf()
    var addonsAmountArrayWithoutVAT: ArrayList<String> = arrayListOf()
    var beverageNameArray: ArrayList<String> = arrayListOf()
    var beverageAmountArray: ArrayList<String> = arrayListOf()
    var beverageAmountArrayWithoutVAT: ArrayList<String> = arrayListOf()

}
