package com.melviren.android.activity.checkout

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.utils.AppPreferences
import com.travijuu.numberpicker.library.NumberPicker
import java.io.IOException

class CartListActivity : AppCompatActivity() {

    lateinit var appPreferences: AppPreferences

    private lateinit var bundle: Bundle
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    var logger: AppEventsLogger? = null

    inner class CartProductsAdapter(private val mContext: Context) : RecyclerView.Adapter<CartProductsAdapter.ViewHolder>() {

        lateinit var lapAllProducts: ArrayList<OrderProducts>
        var orderProductDatabase: OrderProductAddonsDatabase? = null
        lateinit var appPreferences: AppPreferences
        private lateinit var bundle: Bundle
        private var mFirebaseAnalytics: FirebaseAnalytics? = null

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {


            try {

                // These are recreated on every bind, so each scrolled-in row builds a new database
                // helper and preferences object.
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
                bundle = Bundle()
                orderProductDatabase = OrderProductAddonsDatabase(mContext)
                appPreferences = AppPreferences(mContext)

                var post = position
                // Hides the divider under the last row only: position is zero-based, so the row
                // whose position + 1 equals the list size is last.
                if (lapAllProducts.size != 0) {

                    post += 1;
                    Log.e("position", post.toString() + "")
                    Log.e("size", lapAllProducts.size.toString() + "")
                    if (lapAllProducts.size == post) {
                        viewHolder.view_line.setVisibility(View.GONE)
                    } else {
                        viewHolder.view_line.setVisibility(View.VISIBLE)
                    }
                }

                // isAddons and isBeverages are compared as the strings "1" and "0"; any other
                // value changes no visibility, so a recycled row keeps whatever state its previous
                // item left.
                if (lapAllProducts.get(position).isAddons == "1") {

                    if (lapAllProducts.get(position).addonName != null && lapAllProducts.get(position).addonName != "") {

                        viewHolder.addontitle!!.setVisibility(View.VISIBLE)

                        viewHolder.addonCheck!!.setVisibility(View.VISIBLE)

                        viewHolder.addonCheck1!!.setVisibility(View.VISIBLE)

                        viewHolder.addonCheck!!.setText("" + lapAllProducts.get(position).addonName)


                    } else {

                        viewHolder.addontitle!!.setVisibility(View.GONE)

                        viewHolder.addonCheck!!.setVisibility(View.GONE)

                        viewHolder.addonCheck1!!.setVisibility(View.GONE)

                    }


                } else if (lapAllProducts.get(position).isAddons == "0") {

                    viewHolder.addontitle!!.setVisibility(View.GONE)

                    viewHolder.addonCheck!!.setVisibility(View.GONE)

                    viewHolder.addonCheck1!!.setVisibility(View.GONE)

                }


                // Listeners capture the bind-time position; if the list changes without a rebind,
                // a click acts on whichever item now sits at that index.
                viewHolder.addonCheck1!!.setOnClickListener {

                    getAddonslist(lapAllProducts.get(position), viewHolder.numberPicker!!)
                }

                viewHolder.addonCheck!!.setOnClickListener {
                    getAddonslist(lapAllProducts.get(position), viewHolder.numberPicker!!)
                }

                if (lapAllProducts.get(position).isBeverages == "1") {

                    if (lapAllProducts.get(position).beveragesName != null && lapAllProducts.get(position).beveragesName != "") {

                        viewHolder.beverageCheck!!.setVisibility(View.VISIBLE)

                        viewHolder.beveragetitle!!.setVisibility(View.VISIBLE)

                        // addonCheck1 is shared by the add-on and beverage blocks, so the beverage
                        // block runs second and its visibility decision overrides the add-on one.
                        viewHolder.addonCheck1!!.setVisibility(View.VISIBLE)

                        viewHolder.beverageCheck!!.setText("" + lapAllProducts.get(position).beveragesName)


                    } else {

                        viewHolder.beverageCheck!!.setVisibility(View.GONE)

                        viewHolder.beveragetitle!!.setVisibility(View.GONE)

                        viewHolder.addonCheck1!!.setVisibility(View.GONE)

                    }


                } else if (lapAllProducts.get(position).isBeverages == "0") {

                    viewHolder.beverageCheck!!.setVisibility(View.GONE)

                    viewHolder.beveragetitle!!.setVisibility(View.GONE)

                    viewHolder.addonCheck1!!.setVisibility(View.GONE)

                }

                viewHolder.beverageCheck!!.setOnClickListener {

                    getAddonslist(lapAllProducts.get(position), viewHolder.numberPicker!!)
                }

                // A null or empty image hides the view; a value without an http or https scheme
                // shows the placeholder instead of loading it.
                if (lapAllProducts.get(position).recipeImg != null && lapAllProducts.get(position).recipeImg != "") {

                    viewHolder.cart_img.setVisibility(View.VISIBLE)

                    if (lapAllProducts.get(position).recipeImg!!.contains("http://") || lapAllProducts.get(position).recipeImg!!.contains("https://")) {
                        try {

                            // Glide is bound to the activity rather than mContext, so loads follow
                            // the activity lifecycle.
                            Glide.with(this@CartListActivity)
                                    .load("" + lapAllProducts.get(position).recipeImg)
                                    .placeholder(R.drawable.banner_loading)
                                    .error(R.drawable.banner_loading)
                                    .into(viewHolder.cart_img)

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
                        viewHolder.cart_img.setImageResource(R.drawable.banner_loading)
                    }

                } else {
                    viewHolder.cart_img.setVisibility(View.GONE)
                }

                if (lapAllProducts.get(position).recipeName != null && lapAllProducts.get(position).recipeName != "") {

                    viewHolder.productName!!.setText("" + lapAllProducts.get(position).recipeName!!.capitalize())
                }

                if (lapAllProducts.get(position).noQuantity != null && lapAllProducts.get(position).noQuantity != "") {

                    viewHolder.noQuantity!!.setText(lapAllProducts.get(position).noQuantity + " X ")
                }

                // A zero or null price leaves the previous text in place, so a recycled row can
                // show a stale amount.
                if (lapAllProducts.get(position).recipePrice != null && lapAllProducts.get(position).recipePrice != 0.0f) {

                    viewHolder.productAmount!!.setText("" + lapAllProducts.get(position).recipePrice)
                }


                // Row total: quantity times the recipe price plus the comma-separated add-on and beverage amounts
                var subTotal = 0.0f
                // Skipped when quantity is empty or the VAT-free price is exactly zero, leaving
                // subTotal at 0. A null quantity passes this check and then fails at the non-null
                // assertion below, which the outer catch absorbs.
                if (lapAllProducts.get(position).noQuantity != "" && lapAllProducts.get(position).recipePriceWithoutVAT != 0.0f) {
                    var addonPrice = 0.0f
                    var beveragePrize = 0.0f
                    if (lapAllProducts.get(position).addonAmountWithoutVAT != "") {

                        val odrAmount = lapAllProducts.get(position).addonAmountWithoutVAT.toString()
                        try {
                            // Each comma-separated piece must parse as a float; one bad piece,
                            // such as a trailing comma giving an empty piece, throws and abandons
                            // the whole row total, leaving it at 0.
                            val newArray = odrAmount.split(",")
                            if (newArray.isNotEmpty()) {
                                for (i in newArray.indices) {
                                    val amounts = newArray[i].toFloat()
                                    addonPrice += amounts
                                }
                            }

                            // The beverage sum is only added inside the add-on branch when both
                            // strings are non-empty; the else branch below covers the add-on-empty
                            // cases.
                            if (lapAllProducts.get(position).beveragesAmountWithoutVAT != "") {

                                val beverageOdrAmount = lapAllProducts.get(position).beveragesAmountWithoutVAT.toString()
                                try {
                                    val newBeverageArray = beverageOdrAmount.split(",")
                                    if (newBeverageArray.isNotEmpty()) {
                                        for (i in newBeverageArray.indices) {
                                            val amounts = newBeverageArray[i].toFloat()
                                            beveragePrize += amounts

                                        }
                                    }

                                    // noQuantity must be an integer string; "1.5" throws
                                    // NumberFormatException and the row total stays 0.
                                    var noQuantity = lapAllProducts.get(position).noQuantity!!.toInt().toFloat()
                                    val priceWise = lapAllProducts.get(position).recipePriceWithoutVAT!! + addonPrice + beveragePrize
                                    subTotal += (noQuantity) * priceWise

                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }

                            } else {
                                var noQuantity = lapAllProducts.get(position).noQuantity!!.toInt().toFloat()
                                val priceWise = lapAllProducts.get(position).recipePriceWithoutVAT!! + addonPrice
                                subTotal += (noQuantity) * priceWise
                            }

                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // No add-ons: with no beverage amounts the total is just quantity times
                        // price; otherwise beverage amounts are summed as above.
                        if (lapAllProducts.get(position).beveragesAmountWithoutVAT == "") {

                            var noQuantity = lapAllProducts.get(position).noQuantity!!.toInt().toFloat()
                            val priceWise = lapAllProducts.get(position).recipePriceWithoutVAT
                            subTotal += (noQuantity) * priceWise!!

                        } else {
                            val beverageOdrAmount = lapAllProducts.get(position).beveragesAmountWithoutVAT.toString()
                            try {
                                val newBeverageArray = beverageOdrAmount.split(",")
                                if (newBeverageArray.isNotEmpty()) {
                                    for (i in newBeverageArray.indices) {
                                        val amounts = newBeverageArray[i].toFloat()
                                        beveragePrize += amounts

                                    }
                                }

                                var noQuantity = lapAllProducts.get(position).noQuantity!!.toInt().toFloat()
                                val priceWise = lapAllProducts.get(position).recipePriceWithoutVAT!! + beveragePrize
                                subTotal += (noQuantity) * priceWise
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

                // The rounded value is discarded, so subTotal keeps its unrounded float and is not
                // shown anywhere in this method.
                Math.round(subTotal * 100)

                var subTotalAmount = 0.0f
                // Same row total as above but from the VAT-inclusive fields: with quantity "2",
                // recipePrice 10.0, addonAmount "1.5,2" and beveragesAmount "3", the result is 2 *
                // (10.0 + 3.5 + 3.0) = 33.0.
                if (lapAllProducts.get(position).noQuantity != "" && lapAllProducts.get(position).recipePrice != 0.0f) {
                    var price = 0.0f
                    var beveragePrize = 0.0f
                    if (lapAllProducts.get(position).addonAmount != "") {
                        val odrAmount = lapAllProducts.get(position).addonAmount.toString()
                        try {
                            val newArray = odrAmount.split(",")
                            if (newArray.isNotEmpty()) {
                                for (i in newArray.indices) {
                                    val amounts = newArray[i].toFloat()
                                    price += amounts
                                }
                            }

                            if (lapAllProducts.get(position).beveragesAmount != "") {

                                val beverageOdrAmount = lapAllProducts.get(position).beveragesAmount.toString()
                                try {
                                    val newBeverageArray = beverageOdrAmount.split(",")
                                    if (newBeverageArray.isNotEmpty()) {
                                        for (i in newBeverageArray.indices) {
                                            val amounts = newBeverageArray[i].toFloat()
                                            beveragePrize += amounts

                                        }
                                    }

                                    var noQuantity = lapAllProducts.get(position).noQuantity!!.toInt().toFloat()
                                    val priceWise = lapAllProducts.get(position).recipePrice!! + price + beveragePrize
                                    subTotalAmount += (noQuantity) * priceWise

                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }

                            } else {
                                var noQuantity = lapAllProducts.get(position).noQuantity!!.toInt().toFloat()
                                val priceWise = lapAllProducts.get(position).recipePrice!! + price
                                subTotalAmount += (noQuantity) * priceWise
                            }

                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } else {

                        if (lapAllProducts.get(position).beveragesAmount == "") {

                            var noQuantity = lapAllProducts.get(position).noQuantity!!.toInt().toFloat()
                            val priceWise = lapAllProducts.get(position).recipePrice
                            subTotalAmount += (noQuantity) * priceWise!!

                        } else {
                            val beverageOdrAmount = lapAllProducts.get(position).beveragesAmount.toString()
                            try {
                                val newBeverageArray = beverageOdrAmount.split(",")
                                if (newBeverageArray.isNotEmpty()) {
                                    for (i in newBeverageArray.indices) {
                                        val amounts = newBeverageArray[i].toFloat()
                                        beveragePrize += amounts

                                    }
                                }

                                var noQuantity = lapAllProducts.get(position).noQuantity!!.toInt().toFloat()
                                val priceWise = lapAllProducts.get(position).recipePrice!! + beveragePrize
                                subTotalAmount += (noQuantity) * priceWise
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

                // Rounds to two decimals for display: 12.345 * 100 = 1234.5, Math.round gives
                // 1235, and dividing by 100.0 gives 12.35. Only subTotalAmount, the VAT-inclusive
                // total, reaches the screen.
                val sub_total = (Math.round(subTotalAmount * 100) / 100.0).toFloat()

                viewHolder.subTotalProductAmount!!.setText("" + sub_total)

                // The picker starts at the stored quantity; the change listener set at the end of
                // this method is empty, so picker changes are not written back from here.
                viewHolder.numberPicker!!.value = lapAllProducts.get(position).noQuantity!!.toInt()
                viewHolder.numberPicker!!.visibility = View.VISIBLE
                // priceId non-empty marks a size or variation, shown in parentheses after the
                // name.
                if (lapAllProducts.get(position).priceId != "") {
                    viewHolder.productVariation!!.visibility = View.VISIBLE
                    viewHolder.productVariation!!.setText(" (" + lapAllProducts.get(position).priceName + ")")
                } else {
                    viewHolder.productVariation!!.visibility = View.GONE
                }
                // deleteFromBag is always hidden; removal goes through remove_cart and the
                // confirmation dialog.
                viewHolder.deleteFromBag!!.visibility = View.GONE

                viewHolder.remove_cart!!.setOnClickListener {

                    val
                            dialog = Dialog(this@CartListActivity)

                    // requestFeature must be called before setContentView, or the dialog window
                    // throws.
                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                    dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                    dialog.setContentView(R.layout.dialog_exit_screen)
                    // Not cancelable, so the dialog only closes through the Ok or Cancel buttons.
                    dialog.setCancelable(false)
                    dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    val no_btn = dialog.findViewById(R.id.no_btn) as AppCompatTextView
                    val yes_btn = dialog.findViewById(R.id.yes_btn) as AppCompatTextView
                    val question1 = dialog.findViewById(R.id.question1) as AppCompatTextView
                    val question2 = dialog.findViewById(R.id.question2) as AppCompatTextView
                    question2!!.setVisibility(View.VISIBLE)
                    question1.setText("Remove Cart")
                    yes_btn.setText("Ok")
                    no_btn.setText("Cancel")
                    question2.setText("Below selected product will be removed from your cart\n\n" + lapAllProducts.get(position).recipeName + "\n\nPlease click OK to remove this product")
                    yes_btn.setOnClickListener {

                        // The dialog is dismissed before the database work so it is already gone
                        // when the list reloads.
                        if (dialog != null && dialog.isShowing) {
                            dialog.dismiss()
                        }

                        val bundle = Bundle()
                        // logger is the activity field and must be set before a removal is
                        // confirmed, or this line throws inside the click handler, which the
                        // bind-time try does not cover.
                        logger!!.logEvent("Click_Remove_cart_ok", bundle)
                        mFirebaseAnalytics!!.logEvent("Click_Remove_cart_ok", null)

                        // The delete call is chosen by item shape: plain items match on recipe id,
                        // adding priceId when a variation exists; items with add-ons or beverages
                        // also match on addonId and beveragesId, so only that exact combination is
                        // removed.
                        if (lapAllProducts.get(position).isAddons == "0") {

                            if (lapAllProducts.get(position).isBeverages == "0") {
                                if (lapAllProducts.get(position).priceId == "") {

                                    // Deletes only when the presence check returns non-zero, so
                                    // confirming on an item already gone from the database does
                                    // nothing.
                                    if (orderProductDatabase!!.recipePresent(lapAllProducts.get(position).recipeId!!, lapAllProducts.get(position).restaurantId!!, lapAllProducts.get(position).isCombo!!) != 0) {
                                        orderProductDatabase!!.deleteRecipeSelected(lapAllProducts.get(position).recipeId!!)
                                    }

                                } else if (lapAllProducts.get(position).priceId != "") {

                                    if (orderProductDatabase!!.recipePricePresent(lapAllProducts.get(position).recipeId!!, lapAllProducts.get(position).restaurantId!!, lapAllProducts.get(position).priceId!!, lapAllProducts.get(position).isCombo!!) != 0) {
                                        orderProductDatabase!!.deleteRecipePriceSelected(lapAllProducts.get(position).recipeId!!, lapAllProducts.get(position).priceId!!)
                                    }
                                }
                            } else if (lapAllProducts.get(position).isBeverages == "1") {
                                if (lapAllProducts.get(position).priceId == "") {

                                    if (orderProductDatabase!!.recipeAddonsPresent(lapAllProducts.get(position).recipeId!!, lapAllProducts.get(position).restaurantId!!, lapAllProducts.get(position).addonId, lapAllProducts.get(position).beveragesId, lapAllProducts.get(position).isCombo!!) != 0) {
                                        orderProductDatabase!!.deleteRecipeAddonsSelected(lapAllProducts.get(position).recipeId!!, lapAllProducts.get(position).addonId, lapAllProducts.get(position).beveragesId)
                                    }

                                } else if (lapAllProducts.get(position).priceId != "") {

                                    if (orderProductDatabase!!.recipePriceAddonsPresent(lapAllProducts.get(position).recipeId!!, lapAllProducts.get(position).restaurantId!!, lapAllProducts.get(position).priceId!!, lapAllProducts.get(position).addonId, lapAllProducts.get(position).beveragesId, lapAllProducts.get(position).isCombo) != 0) {
                                        orderProductDatabase!!.deleteRecipePriceAddonsSelected(lapAllProducts.get(position).recipeId!!, lapAllProducts.get(position).priceId!!, lapAllProducts.get(position).addonId, lapAllProducts.get(position).beveragesId)
                                    }
                                }
                            }

                        } else if (lapAllProducts.get(position).isAddons == "1") {

                            if (lapAllProducts.get(position).priceId == "") {

                                if (orderProductDatabase!!.recipeAddonsPresent(lapAllProducts.get(position).recipeId!!, lapAllProducts.get(position).restaurantId!!, lapAllProducts.get(position).addonId, lapAllProducts.get(position).beveragesId, lapAllProducts.get(position).isCombo!!) != 0) {
                                    orderProductDatabase!!.deleteRecipeAddonsSelected(lapAllProducts.get(position).recipeId!!, lapAllProducts.get(position).addonId, lapAllProducts.get(position).beveragesId)
                                }

                            } else if (lapAllProducts.get(position).priceId != "") {

                                if (orderProductDatabase!!.recipePriceAddonsPresent(lapAllProducts.get(position).recipeId!!, lapAllProducts.get(position).restaurantId!!, lapAllProducts.get(position).priceId!!, lapAllProducts.get(position).addonId, lapAllProducts.get(position).beveragesId, lapAllProducts.get(position).isCombo) != 0) {
                                    orderProductDatabase!!.deleteRecipePriceAddonsSelected(lapAllProducts.get(position).recipeId!!, lapAllProducts.get(position).priceId!!, lapAllProducts.get(position).addonId, lapAllProducts.get(position).beveragesId)
                                }
                            }
                        }

                        // The cart is reloaded from storage after a deletion rather than removing
                        // the row from the adapter in place.
                        loadShopList()

                    }
                    no_btn.setOnClickListener {
                        if (dialog != null && dialog.isShowing) {
                            dialog.dismiss()
                        }
                    }
                    // show can throw if the activity window is gone; the failure is logged and no
                    // dialog appears.
                    try {
                        dialog.show()
                    } catch (e: WindowManager.BadTokenException) {
                        e.printStackTrace()
                    } catch (e: java.lang.IllegalStateException) {
                        e.printStackTrace()
                    } catch (e: java.lang.RuntimeException) {
                        e.printStackTrace()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                }

                viewHolder.numberPicker!!.setValueChangedListener { value, action -> }


            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            } catch (e: java.lang.IllegalStateException) {
                e.printStackTrace()
            } catch (e: java.lang.IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Nullable fields come from findViewById and are dereferenced with !! during bind, so the
         * item layout must contain every listed id; cart_img and view_line are lateinit and fail
         * on first access if absent.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            var deleteFromBag: AppCompatImageView? = null
            var productName: AppCompatTextView? = null
            var remove_cart: ImageView? = null
            var noQuantity: AppCompatTextView? = null
            var productVariation: AppCompatTextView? = null
            var productAmount: AppCompatTextView? = null
            var subTotalProductAmount: AppCompatTextView? = null
            lateinit var view_line: View
            lateinit var cart_img: ImageView
            var addonCheck: AppCompatTextView? = null
            var addontitle: AppCompatTextView? = null
            var addonCheck1: AppCompatTextView? = null
            var beverageCheck: AppCompatTextView? = null
            var beveragetitle: AppCompatTextView? = null
            var numberPicker: NumberPicker? = null


            init {

                numberPicker = itemView.findViewById(R.id.number_picker)
                deleteFromBag = itemView.findViewById(R.id.delete_from_bag)
                remove_cart = itemView.findViewById(R.id.remove_cart)
                cart_img = itemView.findViewById(R.id.cart_img)
                productName = itemView.findViewById(R.id.product_name)
                noQuantity = itemView.findViewById(R.id.no_quantity)
                productVariation = itemView.findViewById(R.id.product_variation)
                productAmount = itemView.findViewById(R.id.product_cost)
                subTotalProductAmount = itemView.findViewById(R.id.sub_total_content)
                view_line = itemView.findViewById(R.id.view_line)
                addonCheck = itemView.findViewById(R.id.addonCheck)
                addontitle = itemView.findViewById(R.id.addontitle)
                // addonCheck1 holds R.id.only_check_addons, yet bind also toggles it for
                // beverages.
                addonCheck1 = itemView.findViewById(R.id.only_check_addons)
                beveragetitle = itemView.findViewById(R.id.beveragetitle)
                beverageCheck = itemView.findViewById(R.id.only_check_Beverages)


            }

        }
    }
}
