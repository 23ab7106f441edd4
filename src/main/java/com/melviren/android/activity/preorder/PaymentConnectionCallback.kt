/*
 * Handles a connectivity check result on the pre-order payment screen by checking the stored
 * delivery slot and payment choice, then collecting pre-order cart rows and starting the upload.
 * All work runs on the UI thread through the activity, which supplies the preferences, the
 * binding, the selected payment variable and startUploadProcess. The continue button is hidden
 * when an upload starts and shown again when no payment type is chosen.
 */
package com.melviren.android.activity.preorder

import android.view.View
import android.widget.Toast
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.model.all_products.placeorder.Products
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback

internal class PaymentConnectionCallback(private val selection: PreOrderPaymentSelection) : ConnectionCallback {
    override fun hasActiveConnection(hasActiveConnection: Boolean) {
        selection.runOnUiThread {
            // Date_Slot and Time_Slot must both be non-null and non-empty; the date is checked
            // first, and each missing value gets its own toast.
            if (selection.appPreferences!!.getStr("Date_Slot") != null && selection.appPreferences!!.getStr("Date_Slot") != "") {
                if (selection.appPreferences!!.getStr("Time_Slot") != null && selection.appPreferences!!.getStr("Time_Slot") != "") {
                    selection.activityPreorderPaymentSelectionLayoutBinding.continueButton.visibility = View.GONE
                    if (selection.variable != null) {
                        val productsLists = ArrayList<Products>()
                        productsLists.clear()
                        val db = OrderProductAddonsDatabase(selection)
                        val orderLists = db.allCartList()
                        if (!orderLists.isEmpty()) {
                            for (i in orderLists.indices) {
                                // A row becomes a Products entry only if its pre-order id is not
                                // "0", its quantity text is non-empty and its price without VAT is
                                // non-zero. Recipe id, price id and quantity are parsed with
                                // toInt, so a non-numeric value throws NumberFormatException.
                                if (orderLists[i].preOrderId != "0" && orderLists[i].noQuantity != ""
                                    && orderLists[i].recipePriceWithoutVAT != 0f
                                ) {
                                    productsLists.add(
                                        Products(
                                            orderLists[i].recipeId!!.toInt(),
                                            orderLists[i].priceId!!.toInt(),
                                            orderLists[i].noQuantity!!.toInt()
                                        )
                                    )
                                }
                            }
                        }
                        // An empty list is still passed on when the cart is empty or no row
                        // qualifies.
                        selection.startUploadProcess(selection.variable!!, productsLists)
                    } else {
                        // Restores the button so the user can pick a payment type and try again.
                        selection.activityPreorderPaymentSelectionLayoutBinding.continueButton.visibility = View.VISIBLE
                        selection.showCustomToast(Toast(selection), "Please select Payment Type", selection)
                    }
                } else {
                    selection.showCustomToast(Toast(selection), "Please choose time field", selection)
                }
            } else {
                selection.showCustomToast(Toast(selection), "Please choose date field", selection)
            }
        }
    }

}
