/*
 * Watches connectivity reports and, once a connection is active, checks that a date slot and a
 * time slot are stored in preferences. It then builds the pre-order line items from the local cart
 * and passes them, with the order total, to the payment selection screen's wallet pre-order call.
 * The selection activity supplies the preferences, view binding, total and submit method, and all
 * work runs on its UI thread.
 */
package com.melviren.android.activity.preorder

import android.view.View
import android.widget.Toast

import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.all_products.placeorder.Products

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback

class ActiveConnectionCallback(private val selection: PreOrderWalletPaymentSelection) : ConnectionCallback {

    /**
     * Set just before submitting and never cleared here, so every later connection report on this
     * instance returns early at the check inside the Runnable.
     */
    private var orderSubmitted = false

    override fun hasActiveConnection(hasActiveConnection: Boolean) {

        if (!hasActiveConnection) return

        // Runs only while a connection is reported, and submits at most once. The date slot is
        // checked first, then the time slot; each missing value shows its own toast and nothing
        // is submitted.
        selection.runOnUiThread(Runnable {
            if (orderSubmitted) return@Runnable
            if (selection.appPreferences!!.getStr("Date_Slot") != null && selection.appPreferences!!.getStr("Date_Slot") != "") if (selection.appPreferences!!.getStr(
                "Time_Slot"
            ) != null && selection.appPreferences!!.getStr("Time_Slot") != ""
        ) {
            // Hidden before the request so it cannot be tapped again;
            // WalletPreOrderCallback.onFailure makes it visible again.
            selection.dialogPreorderPaymentBinding.continueButton!!.visibility = View.GONE
            val productsArrayList: ArrayList<Products> = ArrayList<Products>()
            productsArrayList.clear()
            val orderProductList: ArrayList<OrderProducts> = OrderProductAddonsDatabase(selection).allCartList()
            if (orderProductList.isNotEmpty()) {
                for (i in orderProductList.indices) {
                    // A row is sent only when its preOrderId is not "0", its quantity is non-empty
                    // and its price without VAT is non-zero. recipeId, priceId and noQuantity must
                    // parse as Int, or toInt throws.
                    if (orderProductList[i].preOrderId != "0" && orderProductList[i].noQuantity != "" && orderProductList[i].recipePriceWithoutVAT != 0.0f) {
                        productsArrayList.add(
                            Products(
                                orderProductList[i].recipeId!!.toInt(),
                                orderProductList[i].priceId!!.toInt(),
                                orderProductList[i].noQuantity!!.toInt()
                            )
                        )
                    }
                }
            }
            orderSubmitted = true
            selection.WalletPreOrders(selection.overallTotalAmount.toString(), productsArrayList)
        } else {
            selection.showCustomToast(Toast(selection), "Please choose time field", selection)
        } else {
            selection.showCustomToast(Toast(selection), "Please choose date field", selection)
        }
        })
    }

}
