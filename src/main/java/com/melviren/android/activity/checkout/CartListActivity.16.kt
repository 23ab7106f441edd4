/*
 * Shows the user's cart and lets them change a product's quantity and add-ons. When a product is
 * already in the cart, a dialog names its beverages and add-ons; confirming it writes the new
 * quantity to the local cart database, resets the wallet payment fields and calls loadShopList().
 * Add-ons for a product come from a view model keyed by category, and an observer receives the
 * result. Each row of the add-on adapter is a checkbox. Its checked state is restored from the
 * cart product's comma-separated add-on fields, and each change is mirrored into four string lists
 * reached through getAddonsArray() and its three siblings.
 */
package com.melviren.android.activity.checkout

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.R
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivitySingleCartPageBinding
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.all_products.products.AddonsPriceVariation
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.singleshop.GetCategoryProductViewModel
import com.travijuu.numberpicker.library.NumberPicker

class CartListActivity : AppCompatActivity() {
    private lateinit var activitysinglecartpageBinding: ActivitySingleCartPageBinding
    private lateinit var appPreferences: AppPreferences

    private var addonsArray: ArrayList<String> = java.util.ArrayList()
    private var addonsNameArray: ArrayList<String> = java.util.ArrayList()
    private var addonsAmountArray: ArrayList<String> = java.util.ArrayList()
    private var addonsAmountArrayWithoutVAT: ArrayList<String> = java.util.ArrayList()

    internal inner class CartProductsAdapter(private val context: Context) :
        RecyclerView.Adapter<CartProductsAdapter.ViewHolder>() {
        private var appPreferences: AppPreferences? = null


        // Asks whether to repeat a product that is already in the cart with the given quantity
        private fun loadPopupDialogNoBeverage(
            allProductsList: OrderProducts,
            pos: Int, qty: NumberPicker,

            ) {
            val db = OrderProductAddonsDatabase(this@CartListActivity)
            val dialog = Dialog(this@CartListActivity)
            // Android requires requestFeature before any content is set, so this call has to come
            // before setContentView below.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.attributes.windowAnimations =
                R.style.DialogAnimation
            dialog.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            dialog.setContentView(R.layout.dialog_ques_screen)

            // The layout is set after the content view, so the dialog spans the screen width and
            // is only as tall as its content.
            dialog.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            // The dialog cannot be cancelled by back or an outside tap, so only the two buttons
            // close it.
            dialog.setCancelable(false)

            val no = dialog.findViewById(R.id.no_btn) as AppCompatTextView
            val yes = dialog.findViewById(R.id.yes_btn) as AppCompatTextView
            val tv_question1 = dialog.findViewById(R.id.question1) as AppCompatTextView
            val tv_question2 = dialog.findViewById(R.id.question2) as AppCompatTextView
            // Each key is passed as a string, and the !! calls throw if the product has no recipe
            // id, restaurant id or combo flag.
            val data = db.getRecipeAddonsPresent(
                allProductsList.recipeId!!.toString(),
                allProductsList.restaurantId!!.toString(),
                allProductsList.isCombo()!!.toString(),
            )
            val beverages = db.cartProduct(allProductsList.recipeId!!.toString(), allProductsList.isCombo()!!.toString())!!

            var cat_name = ""
            // Joins each price name with commas and ends the last one with a period, so "Small"
            // and "Large" give "Small,Large."; an empty list leaves cat_name as "".
            for (j in beverages.indices) {
                cat_name += if (j == beverages.size - 1) {
                    beverages[j].priceName + "."
                } else {
                    beverages[j].priceName + ","
                }

            }
            tv_question2.visibility = View.VISIBLE
            tv_question2.text =
                "$cat_name Beverages - ${data.beveragesName}"
            tv_question1.text = "You already added this product in cart."
            no.text = "Cancel"
            yes.text = "Repeat"
            // pos serves as the new quantity, both for the picker and for the stored cart row
            // matched by cartId and combo flag.
            yes.setOnClickListener {
                if (dialog.isShowing) dialog.dismiss()
                qty.value = pos
                db.updateCart(
                    pos.toString(), allProductsList.cartId!!,
                    allProductsList.isCombo()!!
                )
                // Changing the cart clears any wallet amount the user entered and resets both
                // stored wallet values before loadShopList() runs.
                activitysinglecartpageBinding.walletAmount!!.setText("")
                appPreferences!!.setFloat("Wallet_Pay", 0.0f)
                appPreferences!!.setStr("Wallet_Status", "0")
                loadShopList()

            }
            // Cancel only closes the dialog and changes neither the cart nor the picker.
            no.setOnClickListener {
                if (dialog.isShowing) dialog.dismiss()
            }
            // If the activity's window is gone, show() can throw, for example BadTokenException;
            // the error is only printed and the dialog stays unshown.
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

        // Requests the products of this cart item's category; categoryId!!.toInt() throws if the
        // id is null or not numeric.
        private fun getAddonslist(
            allProductsList: OrderProducts,
            qty: NumberPicker

        ) {
            // The view model is scoped to the activity, so every call reuses one instance; init()
            // gives it a new LiveData, so only this call's observer gets the answer.
            val model = ViewModelProviders.of(this@CartListActivity)[GetCategoryProductViewModel::class.java]
            model.init()
            model.getCategoryProduct(
                this@CartListActivity, allProductsList.categoryId!!.toInt(),
                appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!
            )
            // The observer is tied to the activity's lifecycle and gets the activity, the cart
            // product, this adapter and the quantity picker.
            model.getCategoryProductLiveData()!!.observe(this@CartListActivity, GetAddonslistFunction(this@CartListActivity,allProductsList,this,qty))

        }

        // One row per add-on price variation; allProductsList is the cart product whose stored
        // add-ons decide which rows start checked.
        internal inner class AddonsAdapter(
            context: Context,
            val mData: ArrayList<AddonsPriceVariation>,
            private var allProductsList: OrderProducts
        ) :
            RecyclerView.Adapter<AddonsAdapter.ViewHolder>() {
            private val mContext: Context
            private var appPreferences: AppPreferences? = null


            init {
                appPreferences = AppPreferences(context)
                mContext = context
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val inflater: LayoutInflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.item_addons, parent, false)
                return ViewHolder(view)

            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                // A recycled holder still carries the listener from its last position, so it is
                // removed before isChecked is set; otherwise restoring the state would edit the
                // lists for the wrong add-on.
                holder.addonCheck.setOnCheckedChangeListener(null)
                holder.addonCheck.isChecked = getAddonsArray().contains(mData[position].addonId.toString())
                // The name and price are only written when present, so a recycled row keeps its
                // old text when they are missing.
                if ((mData[position].addonName) != null && (mData[position].addonName) != "")
                    holder.addonCheck.text = "" + mData[position].addonName
                if ((mData[position].addonPrice) != null)
                    holder.productAmount.text = "" + mData[position].addonPrice
                // The cart stores its add-ons as comma-separated strings that line up by index.
                // For example, with addonId "3,7", addonName "Cheese,Olives" and this row's id 7,
                // index 1 matches, the box is checked, and "7", "Olives" and the amounts at index
                // 1 are added.
                if(allProductsList.addonId!=""){
                    val addonId = allProductsList.addonId
                    val addonName = allProductsList.addonName
                    val addonAmount = allProductsList.addonAmount.toString()
                    val addonAmountWithoutVAT = allProductsList.addonAmountWithoutVAT.toString()
                    // A null addonId or addonName throws here, and so does a shorter name or
                    // amount list at a matching index; the catch only prints the error and leaves
                    // the row as already bound.
                    try { var addonIdCart: List<String> = addonId!!.split(",")
                        var addonNameCart: List<String> = addonName!!.split(",")
                        var addonAmountCart: List<String> = addonAmount.split(",")
                        var addonAmounWithoutVATCart: List<String> = addonAmountWithoutVAT.split(",")
                        if (addonIdCart.isNotEmpty()) {
                            for (i in addonIdCart.indices) {
                                if(addonIdCart[i]==mData[position].addonId!!.toString()) {
                                    holder.addonCheck.isChecked = true
                                    // Rebinding the same row does not add these values again when
                                    // the addon is already in the shared lists.
                                    if (!getAddonsArray().contains(addonIdCart[i])) {
                                    getAddonsArray().add(addonIdCart[i])
                                    getAddonsNameArray().add(addonNameCart[i])
                                    getAddonsAmountArray().add(addonAmountCart[i])
                                    getAddonsAmountArrayWithoutVAT().add(addonAmounWithoutVATCart[i])
                                    }
                                }
                            }
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
                // The listener is set after the checked state is restored above, so restoring a
                // cart addon does not fire it; the previous row's listener is cleared at the start
                // of the bind.
                holder.addonCheck.setOnCheckedChangeListener { _, p1 ->
                    holder.addonCheck.isChecked = p1
                    // Unchecking removes the first equal string from each list, matching by id,
                    // name, price and price without VAT.
                    if (!p1) {
                        getAddonsArray().remove(mData[position].addonId!!.toString())
                        getAddonsNameArray().remove(mData[position].addonName!!.toString())
                        getAddonsAmountArray().remove(mData[position].addonPrice!!.toString())
                        getAddonsAmountArrayWithoutVAT().remove(mData[position].addon_price_without_vat!!.toString())
                    } else {
                        // Checking adds the row's values to the end of each list, so the four
                        // lists stay in step only while adds and removes pair up.
                        getAddonsArray().add(mData[position].addonId!!.toString())
                        getAddonsNameArray().add(mData[position].addonName!!.toString())
                        getAddonsAmountArray().add(mData[position].addonPrice!!.toString())
                        getAddonsAmountArrayWithoutVAT().add(mData[position].addon_price_without_vat!!.toString())
                    }
                }
            }

            override fun getItemCount(): Int {
                return mData.size
            }

            /**
             * Looks up the row's four views once per holder, so binding does not repeat
             * findViewById.
             */
            inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
                var primaryText: AppCompatTextView = itemView.findViewById(R.id.primaryText)
                var productAmount: AppCompatTextView = itemView.findViewById(R.id.product_amount)
                var addonCheck: AppCompatCheckBox = itemView.findViewById(R.id.addon_check)
                var addonLayout: RelativeLayout = itemView.findViewById(R.id.addon_layout)
            }
        }
    }

}
