package com.melviren.android.activity.preorder

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.R
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.utils.AppPreferences
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.travijuu.numberpicker.library.Enums.ActionEnum
import com.travijuu.numberpicker.library.NumberPicker
import java.io.IOException

public class AllPreOrderProductDetails : AppCompatActivity() {
    private var orderProductDatabase: OrderProductAddonsDatabase? = null
    private lateinit var appPreferences: AppPreferences

    // Binds combo product rows, handles quantity changes and the add-to-bag flow.
    public inner class RestaurantsComboAdapter(context: Context, data: List<AllProducts>) :
        RecyclerView.Adapter<RestaurantsComboAdapter.ViewHolder>() {
        public var mData: List<AllProducts>
        public val cont: Context
        private val appPreferences: AppPreferences?

        init {
            this.mData = data
            this.cont = context
            appPreferences = AppPreferences(cont)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return ViewHolder(inflater.inflate(R.layout.item_combo_product, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Empty or null names leave the previous text of a recycled holder; isSelected is set
            // so a single-line marquee can scroll long names.
            if (mData[position].productName != null && mData[position].productName != "") {
                holder.product_name.text =
                    mData[position].productName!!.capitalize()
                holder.product_name.isSelected = true
            }

            if (mData[position].productType != null) {
                // productType 0 shows the non-veg icon and 1 the veg icon; any other value leaves
                // the image unchanged.
                if (mData[position].productType?.equals(0) == true) {
                    holder.veg_non_veg.setImageResource(R.drawable.nonveg)
                } else if (mData[position].productType?.equals(1) == true) {
                    holder.veg_non_veg.setImageResource(R.drawable.veg)
                }
            }

            // The price shown is always that of the first variation; an empty list leaves the
            // previous text in a recycled holder, and a null list throws here.
            if (mData[position].priceVariation!!.isNotEmpty()) {
                if (mData[position].priceVariation!![0].productPrice != null) {
                    holder.product_amount.text =
                        "" + mData[position].priceVariation!![0].productPrice!!
                }
            }

            // Combo rows never offer customisation, so the customise section is always hidden.
            holder.customizable.visibility = View.GONE

            if (mData[position].productImage != null && mData[position].productImage != "") {
                // Only absolute http or https URLs are loaded; relative or other strings hide the
                // image instead of letting Picasso fail on them.
                if (mData[position].productImage.toString().contains(
                        "http://",
                        false
                    ) || mData[position].productImage.toString().contains(
                        "https://",
                        false
                    )
                ) {
                    holder.offer_image.visibility = View.VISIBLE
                    try {
                        // Requests are tagged with the context so they can be paused or cancelled
                        // as a group, and resized to 540 by 540 to bound memory per row.
                        Picasso.get()
                            .load(mData[position].productImage.toString())
                            .placeholder(R.drawable.banner_loading)
                            .tag(cont)
                            .error(R.drawable.banner_loading)
                            .resize(540, 540)
                            .into(holder.offer_image, object : Callback {
                                override fun onSuccess() {
                                    holder.offer_image.scaleType =
                                        ImageView.ScaleType.FIT_CENTER
                                }

                                // Load failures are left to the error drawable set above; nothing
                                // else is done.
                                override fun onError(e: Exception) {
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
                    holder.offer_image.visibility = View.GONE
                }
            } else {
                holder.offer_image.visibility = View.GONE
            }

            // The picker container is always shown; which of the picker or add button is visible
            // inside it is decided below.
            holder.container!!.visibility = View.VISIBLE
            // Cart state is only checked when the cart is non-empty and the product has price
            // variations; otherwise the row keeps whatever picker and add-button visibility the
            // recycled holder had before.
            if (orderProductDatabase!!.allCartList()
                    .isNotEmpty() && mData[position].priceVariation != null
            ) {
                if (mData[position].priceVariation!!.isNotEmpty()) {
                    // Only the first price variation with addon id "0" is matched, so this row
                    // reflects plain entries of that variation and not customised ones.
                    if (orderProductDatabase!!.recipePricePresent(
                            mData[position].productId!!.toString(),
                            mData[position].shopId!!.toString(),
                            mData[position].priceVariation!![0].productVariationId!!.toString(),
                            "0") != 0
                    ) {
                        holder.addToBag.visibility = View.GONE
                        val cartProducts = orderProductDatabase!!.cartPriceProduct(
                            mData[position].productId!!.toString(),
                            mData[position].priceVariation!![0].productVariationId!!.toString(),"0"
                        )
                        // The same product and variation can sit in several cart rows, so their
                        // quantities are summed; for example rows with 2 and 3 show 5 on the
                        // picker.
                        var value = 0
                        for (i in cartProducts!!.indices) {
                            value += cartProducts[i].noQuantity!!.toInt()
                        }
                        holder.numberPicker.value = value
                        holder.numberPicker.visibility = View.VISIBLE
                    } else {
                        holder.numberPicker.visibility = View.GONE
                        holder.addToBag.visibility = View.VISIBLE

                    }
                }
            }

            holder.numberPicker.setValueChangedListener { value, action ->
                // Undo the picker's own step; the cart update sets the final value
                if (action == ActionEnum.INCREMENT) {
                    // The listener fires after the picker has already stepped, so the value is
                    // reverted by one here; updateProductWithoutAddons receives the requested
                    // value and action and decides what the picker finally shows.
                    holder.numberPicker!!.value = value - 1
                } else {
                    holder.numberPicker!!.value = value + 1
                }
                when {
                    // "Cart_Limit" is read as a string preference and parsed on every change; a
                    // missing or non-numeric value throws here. Anything above the limit is
                    // clamped back to the limit and never reaches the cart.
                    value > appPreferences!!.getStr("Cart_Limit")!!.toInt() -> {

                        if (value > appPreferences!!.getStr("Cart_Limit")!!.toInt()) {
                            holder.numberPicker!!.value =
                                appPreferences!!.getStr("Cart_Limit")!!.toInt()
                            // The toast is built from the outer activity rather than the adapter
                            // context, unlike the add-button path which casts cont to Activity.
                            val toast = Toast(this@AllPreOrderProductDetails)
                            toast.showCustomToast(
                                "Maximum limit exceed",
                                this@AllPreOrderProductDetails
                            )
                        }
                    }
                    else -> {
                        val products = mData[position]
                        // An empty cart skips the shop check, so the first product can always be
                        // added without the replace-cart prompt.
                        if (orderProductDatabase!!.allCartList().isNotEmpty()) {
                            // A result of 0 means the cart holds items from a different shop or
                            // preorder shop; only then is the user asked to replace the cart.
                            if (orderProductDatabase!!.shopPresent(
                                    products.shopId!!.toString(), products.preorderShopId!!.toString()
                                ) != 0
                            ) {
                                updateProductWithoutAddons(products, holder.numberPicker, holder.addToBag, value, action)
                            } else {
                                val dialog = Dialog(cont)
                                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                dialog.window!!
                                    .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                dialog.window!!.attributes.windowAnimations =
                                    R.style.DialogAnimation
                                dialog.setContentView(R.layout.dialog_ques_screen)
                                dialog.window!!
                                    .setLayout(
                                        WindowManager.LayoutParams.MATCH_PARENT,
                                        WindowManager.LayoutParams.WRAP_CONTENT
                                    )
                                // The dialog cannot be dismissed by back or outside taps, so the
                                // user must choose one of the two buttons and the row state stays
                                // consistent.
                                dialog.setCancelable(false)
                                val alertNo = dialog.findViewById(R.id.no_btn) as AppCompatTextView
                                val alertYes = dialog.findViewById(R.id.yes_btn) as AppCompatTextView
                                val quesTitle = dialog.findViewById(R.id.question1) as AppCompatTextView
                                quesTitle.text =
                                    "Do you want to add the other shop products in your cart?"

                                alertYes.text = "Proceed"
                                alertNo.text = "Cancel"
                                alertNo.setOnClickListener {
                                    if (dialog.isShowing)
                                        dialog.dismiss()
                                    // Cancelling leaves the cart untouched and switches the row
                                    // back to the add button, since the picker change was never
                                    // applied.
                                    holder.numberPicker.visibility = View.GONE
                                    holder.addToBag.visibility = View.VISIBLE
                                }
                                alertYes.setOnClickListener {
                                    // Proceeding wipes every cart row and resets tip, coupon and
                                    // offer preferences, so totals from the previous shop cannot
                                    // carry over to the new cart.
                                    orderProductDatabase!!.deleteAll()
                                    appPreferences!!.setFloat("TIP_CHARGES",0.0f)
                                    if (dialog.isShowing)
                                        dialog.dismiss()
                                    addProductWithoutAddons(products, holder.numberPicker, holder.addToBag)
                                    appPreferences!!.setFloat("Coupon_Applied",0.0f)
                                    appPreferences!!.setInt("SELECT_COUPON_ID",0)
                                    appPreferences!!.setStr("SELECT_COUPON","")
                                    appPreferences!!.setStr("SELECT_OFFERS","")
                                }
                                try {
                                    dialog.show()
                                } catch (e: WindowManager.BadTokenException) {
                                    e.printStackTrace()
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                } catch (e: java.lang.RuntimeException) {
                                    e.printStackTrace()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            updateProductWithoutAddons(products, holder.numberPicker, holder.addToBag, value, action)
                        }
                    }
                }
            }

            holder.addToBag.setOnClickListener {


                when {
                    // A limit below 1 means nothing may be added at all, so the button only shows
                    // the limit toast.
                    appPreferences!!.getStr("Cart_Limit")!!.toInt() >= 1 -> {
                        // The cart list is fetched again on each check; an empty or null cart goes
                        // straight to adding the item with quantity 1.
                        if (!orderProductDatabase!!.allCartList().isNullOrEmpty()) {
                            if (orderProductDatabase!!.allCartList().isNotEmpty() && orderProductDatabase!!.shopPresent(
                                    mData[position].shopId!!.toString(),
                                    mData[position].preorderShopId!!.toString()
                                ) == 0
                            ) {
                                val dialog = Dialog(cont)
                                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                dialog.window!!
                                    .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                dialog.window!!.attributes.windowAnimations =
                                    R.style.DialogAnimation
                                dialog.setContentView(R.layout.dialog_ques_screen)
                                dialog.window!!
                                    .setLayout(
                                        WindowManager.LayoutParams.MATCH_PARENT,
                                        WindowManager.LayoutParams.WRAP_CONTENT
                                    )
                                dialog.setCancelable(false)
                                val alertNo = dialog.findViewById(R.id.no_btn) as AppCompatTextView
                                val alertYes =
                                    dialog.findViewById(R.id.yes_btn) as AppCompatTextView
                                val quesTitle =
                                    dialog.findViewById(R.id.question1) as AppCompatTextView
                                quesTitle.text =
                                    "Do you want to add the other shop products in your cart?"

                                alertYes.text = "Proceed"
                                alertNo.text = "Cancel"
                                // Cancel here only closes the dialog; the row has not changed, so
                                // no visibility reset is needed.
                                alertNo.setOnClickListener {
                                    if (dialog.isShowing)
                                        dialog.dismiss()
                                }
                                // Same replace-cart flow as the picker path, but the picker is
                                // first set to 1 so the new cart starts with a single unit.
                                alertYes.setOnClickListener {
                                    orderProductDatabase!!.deleteAll()
                                    appPreferences!!.setFloat("TIP_CHARGES",0.0f)
                                    if (dialog.isShowing)
                                        dialog.dismiss()
                                    holder.numberPicker.value = 1
                                    addProductWithoutAddons(mData[position], holder.numberPicker, holder.addToBag)
                                    appPreferences!!.setFloat("Coupon_Applied",0.0f)
                                    appPreferences!!.setInt("SELECT_COUPON_ID",0)
                                    appPreferences!!.setStr("SELECT_COUPON","")
                                    appPreferences!!.setStr("SELECT_OFFERS","")
                                }
                                // The adapter may outlive its activity window, so showing the
                                // dialog can throw; failures are logged and the prompt is skipped.
                                try {
                                    dialog.show()
                                } catch (e: WindowManager.BadTokenException) {
                                    e.printStackTrace()
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                } catch (e: java.lang.RuntimeException) {
                                    e.printStackTrace()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                holder.numberPicker.value = 1
                                addProductWithoutAddons(mData[position], holder.numberPicker, holder.addToBag)
                            }
                        } else {
                            holder.numberPicker.value = 1
                            addProductWithoutAddons(mData[position], holder.numberPicker, holder.addToBag)
                        }
                    }
                    else -> {
                        val toast = Toast(cont)
                        toast.showCustomToast("Maximum limit exceed", cont as Activity)
                    }
                }
            }

        }

        override fun getItemCount(): Int {
            return mData.size
        }

        public inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var product_amount: AppCompatTextView =
                itemView.findViewById(R.id.product_amount)
            var product_name: AppCompatTextView =
                itemView.findViewById(R.id.product_name)
            val addToBag: LinearLayout =
                itemView.findViewById(R.id.add_product)
            val customizable: RelativeLayout = itemView.findViewById(R.id.customizable)
            var veg_non_veg: AppCompatImageView =
                itemView.findViewById(R.id.veg_non_veg)
            var container: RelativeLayout = itemView.findViewById(R.id.number_picker)
            var offer_image: AppCompatImageView =
                itemView.findViewById(R.id.offer_image)
            var numberPicker: NumberPicker = itemView.findViewById(R.id.number_picker_offer)
        }
    }
}
