package com.melviren.android.activity.checkout

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.R
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivitySingleCartPageBinding
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.utils.AppPreferences
import com.travijuu.numberpicker.library.NumberPicker

class CartListActivity : AppCompatActivity() {
    lateinit var activitysinglecartpageBinding: ActivitySingleCartPageBinding
    private var mLastClickTime: Long = 0
    var appPreferences: AppPreferences? = null

    // Adapter for the cart items; its popups ask how to handle a product that is already in the cart.
    inner class CartProductsAdapter() : RecyclerView.Adapter<CartProductsAdapter.ViewHolder>() {
        private var mLastClickTime: Long = 0
        var appPreferences: AppPreferences? = null
        /**
         * Must be assigned before the adapter is attached, because getItemCount reads it.
         */
        lateinit var lapAllProducts: ArrayList<OrderProducts>

        override fun getItemCount(): Int {
            return lapAllProducts.size
        }

        /**
         * Debounce for taps. It returns true when called within 1000 ms of the last accepted call,
         * and only a false result moves the timestamp forward, so repeated taps never stretch the
         * window. elapsedRealtime is monotonic, so changing the wall clock cannot skew it.
         */
        fun isOpenRecently(): Boolean {
            val reactivateAfter = 1000
            // Example: an accepted call at 5000 ms means a call at 5600 returns true, while a call
            // at 6000 returns false and resets the mark.
            if (SystemClock.elapsedRealtime() - mLastClickTime < reactivateAfter) {
                return true
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            return false
        }

        /**
         * Asks whether to repeat this product with the value passed in, or to edit its addons.
         * Here "Repeat" is on the no button and "Edit" is on the yes button.
         */
        fun loadPopupDialog(
            orderProducts: OrderProducts,
            value: Int,
            numberPicker: NumberPicker
        ) {
            val database = OrderProductAddonsDatabase(this@CartListActivity)
            // recipeId, restaurantId, isCombo and, on Repeat, cartId must be non-null; the !!
            // throws before any dialog appears.
            val withAddonsId = orderProducts.recipeId!!.toString()
            val withRestaurantId = orderProducts.restaurantId!!.toString()
            val cartAddonsData =
                database.getRecipeAddonsPresent(withAddonsId, withRestaurantId, orderProducts.isCombo!!.toString())
            // Joins every cart row's priceName with commas and ends with a period, e.g. ["Small",
            // "Large"] gives "Small,Large.". An empty result leaves the text as "", so question2
            // then starts with " Addons - ".
            var finalData1 = ""
            val cartListData = database.cartProduct(orderProducts.recipeId!!.toString(), orderProducts.isCombo!!.toString())
            val listSize = cartListData!!.size
            for (i in 0 until listSize) {
                finalData1 += if (i == cartListData.size - 1) {
                    cartListData[i].priceName + ("."
                )
                } else {
                    cartListData[i].priceName + ","
                }
            }

            val dialog = Dialog(this@CartListActivity)
            // requestFeature must run before setContentView, or the platform throws once content
            // has been added.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_ques_screen)
            // Set after setContentView so the full-width, wrap-height size applies to the inflated
            // layout.
            dialog.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Back and outside taps do not close it, so the buttons are the only way out.
            dialog.setCancelable(false)

            // dialog_ques_screen must hold these ids as AppCompatTextView, or the casts throw.
            val noBtn = dialog.findViewById(R.id.no_btn) as AppCompatTextView
            val yesBtn = dialog.findViewById(R.id.yes_btn) as AppCompatTextView
            val question = dialog.findViewById(R.id.question1) as AppCompatTextView
            val question2 = dialog.findViewById(R.id.question2) as AppCompatTextView
            question2.visibility = View.VISIBLE

            question2.text = "$finalData1 Addons - ${cartAddonsData.addonName}"
            question.text = "You already added this product in cart."
            yesBtn.text = "Edit"
            noBtn.text = "Repeat"
            // Repeat writes the quantity as a string for this cartId and sets the picker to match.
            // It then clears the wallet amount and resets Wallet_Pay and Wallet_Status, so any
            // wallet use is chosen again against the changed total before the list reloads.
            noBtn.setOnClickListener {
                // The guard keeps a dismiss from running on a dialog that is no longer showing.
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                var newValue: String = value.toString()
                numberPicker.value = newValue.toInt()
                database.updateCart(newValue, orderProducts.cartId!!, orderProducts.isCombo!!)
                activitysinglecartpageBinding.walletAmount.setText("")
                // This is the adapter's own appPreferences, not the activity's. It must be
                // assigned before Repeat is tapped.
                appPreferences!!.setFloat("Wallet_Pay", 0.0f)
                appPreferences!!.setStr("Wallet_Status", "0")
                loadShopList()
            }
            yesBtn.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                // Edit leaves the quantity unchanged and hands the product and picker on for addon
                // selection.
                getAddonslist(orderProducts, numberPicker)
            }
            // show can fail when the activity window is gone or finishing. Failures are only
            // logged, so the user sees no popup and the cart stays unchanged.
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
         * The same prompt for products with no editable addons. "Repeat" moves to the yes button
         * and "Cancel" replaces "Edit".
         */
        fun loadPopupDialogNoAddons(
            orderProducts: OrderProducts,
            value: Int,
            numberPicker: NumberPicker
        ) {
            val database = OrderProductAddonsDatabase(this@CartListActivity)
            val withAddonsId = orderProducts.recipeId!!.toString()
            val withRestaurantId = orderProducts.restaurantId!!.toString()
            val cartAddonsData =
                database.getRecipeAddonsPresent(withAddonsId, withRestaurantId, orderProducts.isCombo!!.toString())
            var finalData1 = ""
            val cartListData = database.cartProduct(orderProducts.recipeId!!.toString(), orderProducts.isCombo!!.toString())
            val listSize = cartListData!!.size

            for (i in 0 until listSize) {
                finalData1 += if (i == cartListData.size - 1) {
                    cartListData[i].priceName + ("."
                )
                } else {
                    cartListData[i].priceName + ","
                }
            }

            val dialog = Dialog(this@CartListActivity)
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_ques_screen)
            dialog.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog.setCancelable(false)

            val noBtn = dialog.findViewById(R.id.no_btn) as AppCompatTextView
            val yesBtn = dialog.findViewById(R.id.yes_btn) as AppCompatTextView
            val question = dialog.findViewById(R.id.question1) as AppCompatTextView
            val question2 = dialog.findViewById(R.id.question2) as AppCompatTextView
            question2.visibility = View.VISIBLE

            question2.text = "$finalData1 Addons - ${cartAddonsData.addonName}"
            question.text = "You already added this product in cart."
            noBtn.text = "Cancel"
            yesBtn.text = "Repeat"
            yesBtn.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                var newValue: String = value.toString()
                numberPicker.value = newValue.toInt()
                database.updateCart(newValue, orderProducts.cartId!!, orderProducts.isCombo!!)
                activitysinglecartpageBinding.walletAmount.setText("")
                appPreferences!!.setFloat("Wallet_Pay", 0.0f)
                appPreferences!!.setStr("Wallet_Status", "0")
                loadShopList()
            }
            // Cancel only closes the dialog, so the cart, picker and wallet state stay as they
            // were.
            noBtn.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }

            }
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
         * The beverage variant shows beveragesName instead of addonName. Its Edit button still
         * goes to getAddonslist.
         */
        private fun loadBeveragePopupDialog(
            orderProducts: OrderProducts,
            value: Int,
            numberPicker: NumberPicker
        ) {
            val database = OrderProductAddonsDatabase(this@CartListActivity)
            val withAddonsId = orderProducts.recipeId!!.toString()
            val withRestaurantId = orderProducts.restaurantId!!.toString()
            val cartAddonsData =
                database.getRecipeAddonsPresent(withAddonsId, withRestaurantId, orderProducts.isCombo!!.toString())
            var finalData1 = ""
            val cartListData = database.cartProduct(orderProducts.recipeId!!.toString(), orderProducts.isCombo!!.toString())
            val listSize = cartListData!!.size
            for (i in 0 until listSize) {
                finalData1 += if (i == cartListData.size - 1) {
                    cartListData[i].priceName + ("."
                )
                } else {
                    cartListData[i].priceName + ","
                }
            }

            val dialog = Dialog(this@CartListActivity)
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_ques_screen)
            dialog.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog.setCancelable(false)

            val noBtn = dialog.findViewById(R.id.no_btn) as AppCompatTextView
            val yesBtn = dialog.findViewById(R.id.yes_btn) as AppCompatTextView
            val question = dialog.findViewById(R.id.question1) as AppCompatTextView
            val question2 = dialog.findViewById(R.id.question2) as AppCompatTextView
            question2.visibility = View.VISIBLE

            question2.text = "$finalData1 Beverages - ${cartAddonsData.beveragesName}"
            question.text = "You already added this product in cart."
            yesBtn.text = "Edit"
            noBtn.text = "Repeat"
            noBtn.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                var newValue: String = value.toString()
                numberPicker.value = newValue.toInt()
                database.updateCart(newValue, orderProducts.cartId!!, orderProducts.isCombo!!)
                activitysinglecartpageBinding.walletAmount.setText("")
                appPreferences!!.setFloat("Wallet_Pay", 0.0f)
                appPreferences!!.setStr("Wallet_Status", "0")
                loadShopList()
            }
            yesBtn.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                getAddonslist(orderProducts, numberPicker)
            }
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
}
