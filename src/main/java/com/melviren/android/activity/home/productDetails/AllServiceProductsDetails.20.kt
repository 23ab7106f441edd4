package com.melviren.android.activity.home.productDetails

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivitySingleShopPageBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.utils.AppPreferences

class AllServiceProductsDetails : AppCompatActivity() {

    private var shopStatus: Int? = 0
    private var availableStatus: Int? = 0
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    var logger: AppEventsLogger? = null
         var paramsfb: Bundle? = null

   lateinit var activitySingleShopPageBinding: ActivitySingleShopPageBinding
   lateinit var   appPreferences: com.melviren.android.utils.AppPreferences
    private var orderProductDatabase: OrderProductAddonsDatabase? = null






    /**
     * Adapter for the service product list. The type value decides whether a tap reloads the shop
     * list afterwards: only 0 does.
     */
    inner class ServiceProductsAdapter(
        private val cont: Context,
        private val allProductsArrayList: ArrayList<AllProducts>,
        private val type:Int
    ) : RecyclerView.Adapter<ServiceProductsAdapter.ViewHolder>() {
        /**
         * These adapter fields shadow the activity's own appPreferences and orderProductDatabase,
         * so every use of those names inside the adapter reads these nullable copies.
         */
        private var appPreferences: AppPreferences? = null
        private var orderProductDatabase: OrderProductAddonsDatabase? = null


        // Tap on a product's add button: checks the shop state, then adds the product,
        // offers the combo list, or asks before replacing another shop's cart.
        private fun onBindViewHolderLambda14(activity:AllServiceProductsDetails,
                                             adapter:ServiceProductsAdapter,position: Int,holder:ViewHolder,
                                             view:View){
            // A recent-open guard returns before anything else, so a tap in that window also skips
            // the delayed shop-list reload at the end of this method.
            if(isOpenRecently())
            {
                return
            }
            else
            {
                // A tap goes ahead only when both shopStatus and availableStatus equal 1. Any
                // other value, including null, falls through to the service-timing toast.
                if (shopStatus == 1)
                {
                    if (availableStatus == 1)
                    {
                        // The same paramsfb bundle is reused on every tap, so each tap overwrites
                        // these keys in place. The one bundle is sent to both the Facebook and
                        // Firebase loggers.
                        paramsfb!!.putString("fb_mobile_date", ApiUtils.currentDateStamp)
                        paramsfb!!.putString("fb_mobile_time", ApiUtils.currentTimeStamp)
                        paramsfb!!.putString("restaurant_name", activitySingleShopPageBinding.shopName!!.text.toString())
                        paramsfb!!.putString("food_items", allProductsArrayList[position].productName.toString())
                        logger!!.logEvent("click_add_item", paramsfb)
                        mFirebaseAnalytics!!.logEvent("click_add_item", paramsfb)
                        // Branch order matters. When comboStatus is 1, the combo prompt wins even
                        // if productStatus is not 1. In that case the status check runs only after
                        // the user taps "Add into cart".
                        when {
                            allProductsArrayList[position].comboStatus == 1 -> {


                                val dialog = Dialog(activity)
                                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                dialog.window!!.setBackgroundDrawable(
                                    ColorDrawable(Color.TRANSPARENT)
                                )
                                dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                dialog.setContentView(R.layout.dialog_exit_screen)
                                dialog.setCancelable(false)
                                dialog.window!!.setLayout(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                // The button ids are crossed. "Add into cart" sits on no_btn and
                                // "View List" sits on yes_btn, so the layout's labels do not match
                                // the variable names.
                                val okButton = dialog.findViewById<AppCompatTextView>(R.id.no_btn)
                                val cancelButton = dialog.findViewById<AppCompatTextView>(R.id.yes_btn)
                                val questionTextView = dialog.findViewById<AppCompatTextView>(R.id.question1)
                                val questionTextView2 = dialog.findViewById<AppCompatTextView>(R.id.question2)
                                questionTextView2.visibility = View.VISIBLE
                                questionTextView.text = "Combo Available"
                                cancelButton.text = "View List"
                                okButton.text = "Add into cart"


                                val infoStr = "This product has combo product,Do you want to view the list of combo products?"
                                questionTextView2.text=infoStr


                                // "View List" opens the combo screen with no extras attached, so
                                // nothing about the tapped product is passed to it.
                                cancelButton.setOnClickListener { it: View? ->
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                    startActivity(Intent(activity, AllComboProductDetails::class.java))
                                    overridePendingTransition(
                                        R.anim.slide_in_right, R.anim.slide_out_left
                                    )
                                }

                                // "Add into cart" runs the same status, addon and beverage checks
                                // as the productStatus branch below. A change to one copy needs
                                // the same change in the other.
                                okButton.setOnClickListener { it: View? ->

                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }

                                    if(allProductsArrayList[position].productStatus == 1) {
                                        if (allProductsArrayList[position].productDisable == 0) {
                                            // addonContent is checked before beverageContent. When
                                            // addonContent is non-null, beverageContent is never
                                            // looked at. When both are null, the tap adds nothing
                                            // and shows no message.
                                            if (allProductsArrayList[position].addonContent != null) {
                                                // Only an empty addon list adds directly. A
                                                // non-empty list goes to LoadAddonsProducts so the
                                                // user can choose addons first.
                                                if (allProductsArrayList[position].addonContent!!.size == 0) {
                                                    val addProducts = allProductsArrayList[position]
                                                    // With an empty cart, no shop check is needed.
                                                    if (orderProductDatabase!!.allCartList().isEmpty()) {
                                                        addProductWithoutAddons(
                                                            addProducts,
                                                            holder.numberPicker,
                                                            holder.addToBag
                                                        )
                                                    } else {
                                                       // A nonzero shopPresent result for this shopId lets
                                                       // the add go through without asking. A zero result
                                                       // means the cart holds items from elsewhere, so the
                                                       // user must confirm before the cart is replaced.
                                                       if (orderProductDatabase!!.shopPresent(addProducts.shopId.toString(), "0") != 0) {
                                                            addProductWithoutAddons(addProducts, holder.numberPicker,
                                                            holder.addToBag)
                                                        }
                                                       else{
                                                           // The replace-cart dialog is built on the adapter's
                                                           // context, not the activity passed in.
                                                           val dg = Dialog(cont)
                                                           dg.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                           dg.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                           dg.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                                                           dg.setContentView(R.layout.dialog_ques_screen)
                                                           dg.window!!.setLayout(
                                                               ViewGroup.LayoutParams.MATCH_PARENT,
                                                               ViewGroup.LayoutParams.WRAP_CONTENT
                                                           )
                                                           // The dialog is not cancelable, so it can only be
                                                           // closed through Proceed or Cancel. Each of those
                                                           // resets the row's controls.
                                                           dg.setCancelable(false)


                                                           val no_btn = dg.findViewById<View>(R.id.no_btn) as AppCompatTextView
                                                           val yes_btn = dg.findViewById<View>(R.id.yes_btn) as AppCompatTextView

                                                           val question_label = dg.findViewById<View>(R.id.question1) as AppCompatTextView
                                                           question_label.setText("Do you want to add the other shop products in your cart?")
                                                           yes_btn.text = "Proceed"
                                                           no_btn.text = "Cancel"

                                                           // On Cancel, the row goes back to showing addToBag
                                                           // and hides the quantity picker, and the cart stays
                                                           // untouched.
                                                           no_btn.setOnClickListener {
                                                               if (dg.isShowing) dg.dismiss()
                                                               holder.numberPicker.visibility= View.GONE
                                                               holder.addToBag.visibility= View.VISIBLE
                                                           }


                                                          yes_btn.setOnClickListener {
                                                              // The cart is cleared before the new product is
                                                              // added, so afterwards it holds only this shop's
                                                              // item. Tip, coupon and offer selections are then
                                                              // zeroed or blanked, because they belonged to the
                                                              // old cart.
                                                              orderProductDatabase!!.deleteAll()
                                                              appPreferences!!.setFloat("TIP_CHARGES", 0.0f)
                                                              if (dg.isShowing) dg.dismiss()
                                                              addProductWithoutAddons(addProducts, holder.numberPicker,
                                                                  holder.addToBag)
                                                              appPreferences!!.setFloat("Coupon_Applied", 0.0f)
                                                              appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                                                              appPreferences!!.setStr("SELECT_COUPON", "")
                                                              appPreferences!!.setStr("SELECT_OFFERS", "")

                                                          }

                                                           // show() can throw if the window token is gone, for
                                                           // example when the activity is finishing. Every
                                                           // failure is only printed, so the user sees no
                                                           // prompt and the cart is unchanged.
                                                           try {
                                                               dg.show()
                                                           } catch (e: WindowManager.BadTokenException) {
                                                               e.printStackTrace()
                                                           }  catch (e: IllegalStateException) {
                                                               e.printStackTrace()
                                                           }   catch (e: RuntimeException) {
                                                               e.printStackTrace()
                                                           } catch (e: Exception) {
                                                               e.printStackTrace()
                                                           }



                                                       }
                                                    }
                                                } else {
                                                    // A non-empty addon list hands the product to
                                                    // LoadAddonsProducts, along with the row's picker
                                                    // and add button.
                                                    LoadAddonsProducts(
                                                        allProductsArrayList[position],
                                                        holder.numberPicker, holder.addToBag
                                                    )
                                                }
                                            } else if (allProductsArrayList[position].beverageContent != null) {
                                                // Beverage content follows the same rule as addons:
                                                // an empty list adds directly, and a non-empty list
                                                // goes to LoadAddonsProducts.
                                                if (allProductsArrayList[position].beverageContent!!.size == 0) {
                                                    val addProducts = allProductsArrayList[position]
                                                    if (orderProductDatabase!!.allCartList().isEmpty()) {
                                                        addProductWithoutAddons(
                                                            addProducts,
                                                            holder.numberPicker,
                                                            holder.addToBag
                                                        )
                                                    } else {
                                                        // Same shop check as the addon path: a nonzero count
                                                        // adds directly, and zero asks before clearing the
                                                        // cart.
                                                        if (orderProductDatabase!!.shopPresent(addProducts.shopId.toString(), "0") != 0) {
                                                            addProductWithoutAddons(addProducts, holder.numberPicker,
                                                                holder.addToBag)
                                                        }
                                                       else {
                                                           val dg = Dialog(cont)
                                                           dg.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                           dg.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                           dg.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                           dg.setContentView(R.layout.dialog_ques_screen)
                                                           dg.window!!.setLayout(
                                                               ViewGroup.LayoutParams.MATCH_PARENT,
                                                               ViewGroup.LayoutParams.WRAP_CONTENT
                                                           )
                                                           dg.setCancelable(false)


                                                           val no_btn = dg.findViewById<View>(R.id.no_btn) as AppCompatTextView
                                                           val yes_btn = dg.findViewById<View>(R.id.yes_btn) as AppCompatTextView

                                                           val question_label = dg.findViewById<View>(R.id.question1) as AppCompatTextView
                                                           question_label.setText("Do you want to add the other shop products in your cart?")
                                                           yes_btn.text = "Proceed"
                                                           no_btn.text = "Cancel"

                                                           no_btn.setOnClickListener{
                                                               if (dg.isShowing) dg.dismiss()
                                                               holder.numberPicker.visibility= View.GONE
                                                               holder.addToBag.visibility= View.VISIBLE
                                                           }


                                                           yes_btn.setOnClickListener{
                                                               // Clearing happens before the add, and the coupon
                                                               // and offer keys are reset afterwards, the same as
                                                               // in the addon path.
                                                               orderProductDatabase!!.deleteAll()
                                                               appPreferences!!.setFloat("TIP_CHARGES", 0.0f)
                                                               if (dg.isShowing) dg.dismiss()
                                                               addProductWithoutAddons(addProducts, holder.numberPicker,
                                                                   holder.addToBag)
                                                               appPreferences!!.setFloat("Coupon_Applied", 0.0f)
                                                               appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                                                               appPreferences!!.setStr("SELECT_COUPON", "")
                                                               appPreferences!!.setStr("SELECT_OFFERS", "")

                                                           }

                                                           // A failure to show the dialog is printed and
                                                           // swallowed, so the tap then has no visible effect.
                                                           try {
                                                               dg.show()
                                                           } catch (e: WindowManager.BadTokenException) {
                                                               e.printStackTrace()
                                                           }  catch (e: IllegalStateException) {
                                                               e.printStackTrace()
                                                           }   catch (e: RuntimeException) {
                                                               e.printStackTrace()
                                                           } catch (e: Exception) {
                                                               e.printStackTrace()
                                                           }



                                                       }
                                                    }
                                                } else LoadAddonsProducts(allProductsArrayList[position],
                                                    holder.numberPicker, holder.addToBag)
                                            }
                                        } else {
                                            // "" + productMessage turns a null message into the
                                            // text "null" in the toast.
                                            showCustomToast(
                                                Toast(activity),
                                                "" + allProductsArrayList[position].productMessage,activity
                                            )
                                        }
                                    }


                                    else{
                                        showCustomToast(
                                            Toast(activity),
                                            "" + allProductsArrayList[position].productMessage,activity
                                        )
                                    }

                                }

                               // A failed show of the combo dialog is swallowed the same way, so
                               // the product is neither added nor listed.
                               try {
                                   dialog.show()
                               } catch (e: WindowManager.BadTokenException) {
                                   e.printStackTrace()
                               }  catch (e: IllegalStateException) {
                                   e.printStackTrace()
                               }   catch (e: RuntimeException) {
                                   e.printStackTrace()
                               } catch (e: Exception) {
                                   e.printStackTrace()
                               }








                            }



                            // Reached only when comboStatus is not 1. This path repeats the checks
                            // of the combo dialog's "Add into cart" handler, without the prompt.
                            allProductsArrayList[position].productStatus == 1->{
                                // Only a productDisable value of 0 allows adding. Any other value
                                // shows the product's own message instead.
                                if (allProductsArrayList[position].productDisable == 0) {
                                    if (allProductsArrayList[position].addonContent != null) {
                                        if (allProductsArrayList[position].addonContent!!.size == 0) {
                                            val addProducts = allProductsArrayList[position]
                                            // An empty cart skips the other-shop confirmation.
                                            if (orderProductDatabase!!.allCartList().isEmpty()) {
                                                addProductWithoutAddons(
                                                    addProducts,
                                                    holder.numberPicker,
                                                    holder.addToBag
                                                )
                                            } else {
                                                // A nonzero shopPresent result means no confirmation
                                                // is needed for this shopId.
                                                if (orderProductDatabase!!.shopPresent(addProducts.shopId.toString(), "0") != 0) {
                                                    addProductWithoutAddons(addProducts, holder.numberPicker,
                                                    holder.addToBag)
                                                }
                                               else {
                                                   val dg = Dialog(cont)
                                                   dg.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                   dg.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                   dg.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                   dg.setContentView(R.layout.dialog_ques_screen)
                                                   dg.window!!.setLayout(
                                                       ViewGroup.LayoutParams.MATCH_PARENT,
                                                       ViewGroup.LayoutParams.WRAP_CONTENT
                                                   )
                                                   dg.setCancelable(false)


                                                   val no_btn = dg.findViewById<View>(R.id.no_btn) as AppCompatTextView
                                                   val yes_btn = dg.findViewById<View>(R.id.yes_btn) as AppCompatTextView
                                                   val question_label = dg.findViewById<View>(R.id.question1) as AppCompatTextView
                                                   question_label.setText("Do you want to add the other shop products in your cart?")
                                                   yes_btn.text = "Proceed"
                                                   no_btn.text = "Cancel"

                                                   no_btn.setOnClickListener{
                                                       if (dg.isShowing) dg.dismiss()
                                                       holder.numberPicker.visibility= View.GONE
                                                       holder.addToBag.visibility= View.VISIBLE
                                                   }


                                                  yes_btn.setOnClickListener{
                                                      // The cart is wiped before adding, and the tip is
                                                      // reset, because the new shop starts a fresh order.
                                                      orderProductDatabase!!.deleteAll()
                                                      appPreferences!!.setFloat("TIP_CHARGES", 0.0f)
                                                      if (dg.isShowing) dg.dismiss()
                                                      addProductWithoutAddons(addProducts, holder.numberPicker,
                                                          holder.addToBag)
                                                      // Coupon and offer selections are cleared after the
                                                      // add, so no discount carries over from the old
                                                      // shop.
                                                      appPreferences!!.setFloat("Coupon_Applied", 0.0f)
                                                      appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                                                      appPreferences!!.setStr("SELECT_COUPON", "")
                                                      appPreferences!!.setStr("SELECT_OFFERS", "")

                                                  }

                                                   // If the window cannot be shown, the exception is
                                                   // printed and the tap does nothing more.
                                                   try {
                                                       dg.show()
                                                   } catch (e: WindowManager.BadTokenException) {
                                                       e.printStackTrace()
                                                   }  catch (e: IllegalStateException) {
                                                       e.printStackTrace()
                                                   }   catch (e: RuntimeException) {
                                                       e.printStackTrace()
                                                   } catch (e: Exception) {
                                                       e.printStackTrace()
                                                   }



                                               }
                                            }
                                        } else {
                                            LoadAddonsProducts(
                                                allProductsArrayList[position],
                                                holder.numberPicker, holder.addToBag
                                            )
                                        }
                                    } else if (allProductsArrayList[position].beverageContent != null) {
                                        // Beverage content is checked only when addonContent is
                                        // null.
                                        if (allProductsArrayList[position].beverageContent!!.size == 0) {
                                            val addProducts = allProductsArrayList[position]
                                            if (orderProductDatabase!!.allCartList().isEmpty()) {
                                                addProductWithoutAddons(
                                                    addProducts,
                                                    holder.numberPicker,
                                                    holder.addToBag
                                                )
                                            } else {
                                                // Same shop check as above: a nonzero result adds
                                                // without a prompt.
                                                if (orderProductDatabase!!.shopPresent(addProducts.shopId.toString(), "0") != 0) {
                                                    addProductWithoutAddons(addProducts, holder.numberPicker,
                                                    holder.addToBag)
                                                }
                                               else {
                                                   val dg = Dialog(cont)
                                                   dg.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                   dg.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                   dg.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                   dg.setContentView(R.layout.dialog_ques_screen)
                                                   dg.window!!.setLayout(
                                                       ViewGroup.LayoutParams.MATCH_PARENT,
                                                       ViewGroup.LayoutParams.WRAP_CONTENT
                                                   )
                                                   dg.setCancelable(false)


                                                   val no_btn = dg.findViewById<View>(R.id.no_btn) as AppCompatTextView
                                                   val yes_btn = dg.findViewById<View>(R.id.yes_btn) as AppCompatTextView

                                                   val question_label = dg.findViewById<View>(R.id.question1) as AppCompatTextView
                                                   question_label.setText("Do you want to add the other shop products in your cart?")
                                                   yes_btn.text = "Proceed"
                                                   no_btn.text = "Cancel"

                                                   no_btn.setOnClickListener{
                                                       if (dg.isShowing) dg.dismiss()
                                                       holder.numberPicker.visibility= View.GONE
                                                       holder.addToBag.visibility= View.VISIBLE
                                                   }


                                                   // Proceed clears the cart and the tip, adds the
                                                   // product, then clears the coupon and offer
                                                   // selections.
                                                   yes_btn.setOnClickListener{
                                                       orderProductDatabase!!.deleteAll()
                                                       appPreferences!!.setFloat("TIP_CHARGES", 0.0f)
                                                       if (dg.isShowing) dg.dismiss()
                                                       addProductWithoutAddons(addProducts, holder.numberPicker,
                                                           holder.addToBag)
                                                       appPreferences!!.setFloat("Coupon_Applied", 0.0f)
                                                       appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                                                       appPreferences!!.setStr("SELECT_COUPON", "")
                                                       appPreferences!!.setStr("SELECT_OFFERS", "")

                                                   }

                                                   // A failed show is printed only.
                                                   try {
                                                       dg.show()
                                                   } catch (e: WindowManager.BadTokenException) {
                                                       e.printStackTrace()
                                                   }  catch (e: IllegalStateException) {
                                                       e.printStackTrace()
                                                   }   catch (e: RuntimeException) {
                                                       e.printStackTrace()
                                                   } catch (e: Exception) {
                                                       e.printStackTrace()
                                                   }



                                               }
                                            }
                                        } else LoadAddonsProducts(allProductsArrayList[position],
                                            holder.numberPicker, holder.addToBag)
                                    }
                                } else {
                                    showCustomToast(
                                        Toast(activity),
                                        "" + allProductsArrayList[position].productMessage,activity
                                    )
                                }

                            }

                            else->{
                                // Products with productStatus other than 1 and no combo show their
                                // own message.
                                showCustomToast(
                                    Toast(activity),
                                    "" + allProductsArrayList[position].productMessage,activity
                                )
                            }


                        }


                    } else {
                        // When the product is not available, the shop's service timing text is
                        // shown.
                        showCustomToast(Toast(activity), "" + activitySingleShopPageBinding.serviceTiming.text,activity)
                    }
                } else {
                    // When the shop is not open, the shop's service timing text is shown.
                    showCustomToast(Toast(activity), "" + activitySingleShopPageBinding.serviceTiming.text,activity)
                }
              }
            // The reload runs 500 ms after every tap that passes the recent-open guard, whichever
            // branch ran. It does not wait for any dialog to be answered.
            Handler().postDelayed({
                runOnUiThread {
                    if (type == 0) {
                        // getInt's result is force-unwrapped, so a missing STORE_ID value throws
                        // here.
                        val hotelId: Int = appPreferences!!.getInt("STORE_ID")!!
                        loadShopList(hotelId)
                    }
                }
            }, 500)
        }


    }
}
