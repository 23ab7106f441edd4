/*
 * Two list adapters for the pre-order product screen, plus a helper that capitalises product
 * names. RestaurantsComboAdapter shows each product's name, taxed price, image and food-type icon.
 * Tapping a row logs the same event to Facebook and Firebase, then checks the cart in
 * orderProductDatabase before calling addProductWithoutAddons. If the cart holds items from
 * another shop, the user must first confirm that the cart is emptied. VariationSlotAdapter is a
 * single-choice list of price variations, and it writes the chosen one into AppPreferences under
 * fixed keys. The activity's orderProductDatabase is shared by both paths and must be assigned
 * before any row is tapped, since every use goes through !!.
 */
package com.melviren.android.activity.preorder

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.model.all_products.products.ProductPriceVariation
import com.melviren.android.utils.AppPreferences
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import com.travijuu.numberpicker.library.NumberPicker
import java.util.Locale

class AllPreOrderProductDetails : AppCompatActivity() {

    private lateinit var appPreferences: AppPreferences
    /**
     * Nullable and dereferenced with !! in the click handler, so it has to be set before the list
     * becomes clickable.
     */
    private var orderProductDatabase: OrderProductAddonsDatabase? = null

    /**
     * Binds AllProducts rows and routes each tap through the cart-ownership check; it reads
     * settings from its own AppPreferences instance rather than the activity's.
     */
    inner class RestaurantsComboAdapter internal constructor(internal var mData: List<AllProducts>, internal val cont: Context) : RecyclerView.Adapter<RestaurantsComboAdapter.ViewHolder>() {

        private val appPreferences: AppPreferences? = AppPreferences(cont)

        override fun getItemCount(): Int {
            return mData.size
        }

        override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {

            holder.product_name.text = capitalize(mData[position].getProductName())
            // The price shown is the base price plus a tax share truncated to a whole number, kept
            // as a Float. For price "99" and PRODUCT_TAX 0.18, 99 * 0.18 = 17.82 becomes 17, so
            // the text is the SET_CURRENCY value followed by "116.0".
            holder.product_amount.text = appPreferences!!.getStr("SET_CURRENCY") + " " +
                    (mData[position].getProductPrice()!!.toFloat() +
                            (mData[position].getProductPrice()!!.toFloat() * appPreferences!!.getFloat("PRODUCT_TAX")).toInt())
            // An empty URL loads the placeholder drawable instead. Both branches resize to 200x200
            // and leave the image visible.
            if (mData[position].getImageUrl()!!.isEmpty()) {
                Picasso.get().load(R.drawable.placeholder).resize(200, 200).into(holder.offer_image)
                holder.offer_image.visibility = View.VISIBLE
            } else {
                if (mData[position].getImageUrl() != null) {
                    Picasso.get().load(mData[position].getImageUrl()).resize(200, 200).placeholder(R.drawable.placeholder).into(holder.offer_image)
                }
                holder.offer_image.visibility = View.VISIBLE
            }

            // Only the exact string "2" selects the non-veg icon; every other value shows the veg
            // icon.
            if (mData[position].getProductFoodTypeName()!!.equals("2")) {
                //non veg food
                Picasso.get().load(R.drawable.non_veg).into(holder.veg_non_veg)
            } else {
                //veg food
                Picasso.get().load(R.drawable.veg).into(holder.veg_non_veg)
            }

            holder.container.setOnClickListener {

                // The analytics logging and the cart update run only when ApiUtils.hasNetwork
                // reports a connection; otherwise the custom toast is all that happens.
                if (ApiUtils.hasNetwork(this@RestaurantsComboAdapter.cont)) {

                    val firebaseAnalytics = FirebaseAnalytics.getInstance(this@AllPreOrderProductDetails)

                    //facebook analytics
                    val logger = AppEventsLogger.newLogger(this@AllPreOrderProductDetails)
                    // One Bundle feeds both loggers under the same event name, so the two
                    // analytics services receive identical parameters.
                    val params = Bundle()
                    params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                    params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                    params.putString("restaurant_name", mData[position].getShopName()!!.toString())
                    params.putString("food_items", mData[position].getProductName().toString())
                    logger.logEvent("click_add_item", params)
                    firebaseAnalytics.logEvent("click_add_item", params)

                    val allProducts = mData[position]
                    // With an empty cart the product is added straight away, with no shop check.
                    if (orderProductDatabase!!.allCartList().isNotEmpty()) {

                        // A non-zero result from shopPresent for this product's shop id and
                        // preorder shop id adds the product to the existing cart. Zero leads to
                        // the dialog below, which can replace the cart.
                        if (orderProductDatabase!!.shopPresent(allProducts.getShopId()!!.toString(), allProducts.getPreorderShopId()!!.toString()) != 0) {
                            addProductWithoutAddons(allProducts, holder.numberPicker, holder.addToBag)

                        } else {
                            val alertDialogBuilder = Dialog(this@RestaurantsComboAdapter.cont)
                            alertDialogBuilder.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                            alertDialogBuilder.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            alertDialogBuilder.window!!.attributes.windowAnimations = R.style.DialogAnimation
                            alertDialogBuilder.setContentView(R.layout.dialog_ques_screen)
                            alertDialogBuilder.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                            // Not cancelable, so back presses and outside taps are ignored and the
                            // user has to pick Proceed or Cancel.
                            alertDialogBuilder.setCancelable(false)
                            val yesBtn: AppCompatTextView = alertDialogBuilder.findViewById(R.id.yes_btn)
                            val noBtn: AppCompatTextView = alertDialogBuilder.findViewById(R.id.no_btn)
                            val texquestion: AppCompatTextView = alertDialogBuilder.findViewById(R.id.question1)


                            texquestion.text = "Do you want to add the other shop products in your cart?"
                            yesBtn.text = "Proceed"
                            noBtn.text = "Cancel"


                            noBtn.setOnClickListener {
                                if (alertDialogBuilder.isShowing) {
                                    alertDialogBuilder.dismiss()
                                }
                                // Cancel puts the row back to its add-to-bag state and hides the
                                // number picker.
                                holder.numberPicker.visibility = View.GONE
                                holder.addToBag.visibility = View.VISIBLE

                            }
                            yesBtn.setOnClickListener {
                                // The cart is emptied and the tip reset before the product is
                                // added, so the new cart holds only this shop's item. Coupon and
                                // offer selections are cleared after the add.
                                orderProductDatabase!!.deleteAll()
                                appPreferences!!.setFloat("TIP_CHARGES", 0.0f)
                                if (alertDialogBuilder.isShowing) {
                                    alertDialogBuilder.dismiss()
                                }
                                addProductWithoutAddons(allProducts, holder.numberPicker, holder.addToBag)
                                appPreferences!!.setFloat("Coupon_Applied", 0.0f)
                                appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                                appPreferences!!.setStr("SELECT_COUPON", "")
                                appPreferences!!.setStr("SELECT_OFFERS", "")
                            }
                            // Showing the dialog can fail if the window is gone; every exception
                            // is printed and swallowed, so the tap then has no visible effect.
                            try {
                                alertDialogBuilder.show()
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
                    } else {
                        addProductWithoutAddons(allProducts, holder.numberPicker, holder.addToBag)
                    }

                } else {
                    // The cast requires cont to be an Activity; any other Context throws
                    // ClassCastException here.
                    Toast(cont).showCustomToast("No Combo Product is there", cont as Activity)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

            // Inflates through the activity rather than cont, so row styling follows the
            // activity's theme.
            val recyclerOrderHistory = LayoutInflater.from(this@AllPreOrderProductDetails)
                    .inflate(R.layout.restaurant_item_list, parent, false)

            return ViewHolder(recyclerOrderHistory)
        }

        /**
         * Looks up all row views once per holder so binding only assigns content and listeners.
         */
        inner class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

            var offer_image: RoundedImageView = itemView.findViewById(R.id.product_img)

            var product_name: AppCompatTextView = itemView.findViewById(R.id.product_name)

            var veg_non_veg: ImageView = itemView.findViewById(R.id.veg_non_veg)

            var product_amount: AppCompatTextView = itemView.findViewById(R.id.product_amount)
            var container: RelativeLayout = itemView.findViewById(R.id.container)
            var addToBag: LinearLayout = itemView.findViewById(R.id.add_to_bag)
            var numberPicker: NumberPicker = itemView.findViewById(R.id.number_picker)
            var customizable: AppCompatTextView = itemView.findViewById(R.id.customizable)

        }
    }

    /**
     * Single-choice list. Tapping a row stores that variation's id, label and prices in
     * AppPreferences, where later code can read them back.
     */
    inner class VariationSlotAdapter(private val mContext: Context, val societyDetails: List<ProductPriceVariation>)
        : RecyclerView.Adapter<VariationSlotAdapter.MyViewHolder>() {

        var context: Context = mContext
        var appPreferences: AppPreferences? = null

        /**
         * -1 means nothing is selected, so every radio button starts unchecked.
         */
        private var selectedPosition = -1


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

            val v: View = LayoutInflater.from(context).inflate(R.layout.item_date_list, parent, false)
            return MyViewHolder(v)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

            // A fresh AppPreferences is created on each bind and reused by that row's click
            // listener.
            appPreferences = AppPreferences(mContext)

            if (societyDetails[position].getProductVariationName() != null) {
                holder.variation_name.text = societyDetails[position].getProductVariationName()
                        .toString() + " " + societyDetails[position].getProductVariationUnitName()
            }

            if (societyDetails[position].getProductPrice() != null) {
                // The currency comes from the amount_symbol string resource here, not from the
                // SET_CURRENCY preference used by the product list.
                holder.variation_amount.text = context.resources.getString(R.string.amount_symbol) + " " + societyDetails[position].getProductPrice()
            }

            // The checked state is recomputed from selectedPosition on every bind, so a recycled
            // view never keeps another row's check.
            holder.button.isChecked = position == selectedPosition

            holder.layout.setOnClickListener {
                // The chosen index is remembered before the preferences are written.
                // notifyDataSetChanged at the end then rebinds every row, which unchecks the
                // previous choice.
                selectedPosition = position
                holder.button.isChecked = true

                if (societyDetails[selectedPosition].getProductVariationId().toString() != null) {
                    appPreferences!!.setInt("Product_variation_id", societyDetails[selectedPosition].getProductVariationId()!!)
                }

                // The label is stored only when the name is non-empty and has the unit appended,
                // e.g. name "500" with unit "g" gives "500 g". When a field is null, its key keeps
                // whatever an earlier selection wrote.
                if (societyDetails[selectedPosition].getProductVariationName() != null && societyDetails[selectedPosition].getProductVariationName() != "") {
                    appPreferences!!.setStr("Product_variation_name",
                            societyDetails[selectedPosition].getProductVariationName().toString() + " " + societyDetails[selectedPosition].getProductVariationUnitName())
                }

                if (societyDetails[selectedPosition].getProductPrice() != null) {
                    appPreferences!!.setFloat("Product_variation_amount", societyDetails[selectedPosition].getProductPrice()!!)
                }

                // The price without VAT goes under a separate key, so the taxed and untaxed
                // amounts for the chosen variation can both be read back.
                if (societyDetails[selectedPosition].getProduct_price_without_vat() != null) {
                    appPreferences!!.setFloat("Product_var_amount_without_tax", societyDetails[selectedPosition].getProduct_price_without_vat()!!)
                }

                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return societyDetails.size
        }

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val button: RadioButton = itemView.findViewById(R.id.button)
            val variation_name: AppCompatTextView = itemView.findViewById(R.id.variation_name)
            val variation_amount: AppCompatTextView = itemView.findViewById(R.id.variation_amount)
            val layout: RelativeLayout = itemView.findViewById(R.id.layout)
        }
    }

    companion object {

        /**
         * Returns "" for null or empty input. A single character is upper-cased with Locale.ROOT;
         * longer strings get only the first character upper-cased and keep the rest, so "paneer
         * tikka" becomes "Paneer tikka".
         */
        private fun capitalize(str: String?): String {
            if (str == null || str.isEmpty()) {
                return ""
            }
            return if (str.length == 1) {
                str.toUpperCase(Locale.ROOT)
            } else str[0].toUpperCase() + str.substring(1)

        }
    }

}
