package com.melviren.android.activity.checkout

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.activity.user.address.AddUserAddress
import com.melviren.android.adapter.services.InstructionAdapter
import com.melviren.android.databinding.ActivitySingleCartPageBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.delivery_instructions.Instructions
import com.melviren.android.model.all_products.delivery_instructions.InstructionsDetails
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.user.GetUserAddressViewModel
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

class CartListActivity : AppCompatActivity() {
    var appPreferences: AppPreferences? = null
    private var bundle: Bundle? = null
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    var logger: AppEventsLogger? = null
    lateinit var activitysinglecartpageBinding: ActivitySingleCartPageBinding
    private fun loadAddressDetails() {
        try {
            val getUserAddressViewModel =
                ViewModelProviders.of(this).get(GetUserAddressViewModel::class.java)
            getUserAddressViewModel.init()
            getUserAddressViewModel.getUserAddress(this, appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!)
            // The observer is attached after getUserAddress has been called, so every emission,
            // including one already held by the LiveData, builds and shows a new dialog; calling
            // loadAddressDetails again adds another observer and can stack dialogs.
            getUserAddressViewModel.getUserAddressLiveData()!!.observe(this, Observer { getUserAddressDetails ->
                if (getUserAddressDetails != null) {
                    val userAddressArrayList =
                        getUserAddressDetails.userAddressArrayList
                    val dialog = BottomSheetDialog(this@CartListActivity)
                    // requestFeature must run before setContentView, or the framework throws an
                    // AndroidRuntimeException.
                    dialog.getWindow()!!.requestFeature(Window.FEATURE_NO_TITLE)
                    dialog.getWindow()!!.attributes.windowAnimations =
                        R.style.DialogAnimation
                    dialog.getWindow()!!
                        .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.setContentView(R.layout.dialog_address_selection1)
                    // setLayout is applied after setContentView so the content fills the screen
                    // width instead of wrapping it.
                    dialog.getWindow()!!
                        .setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT
                        )
                    // The sheet cannot be dismissed by back press or an outside tap, so the close,
                    // add and select buttons are the only ways out.
                    dialog.setCancelable(false)
                    val close =
                        dialog.findViewById<ImageView>(R.id.close)!!
                    close.setOnClickListener {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    }
                    val recyclerview =
                        dialog.findViewById<RecyclerView>(R.id.address_recyclerview)
                    val select_button =
                        dialog.findViewById<AppCompatTextView>(R.id.select_button)
                    // An empty list leaves the RecyclerView without a layout manager or adapter,
                    // so the sheet shows only the close, add and select buttons; select still
                    // calls loadShopList.
                    if (!userAddressArrayList!!.isEmpty()) {
                        recyclerview!!.layoutManager = LinearLayoutManager(
                            this@CartListActivity,
                            RecyclerView.VERTICAL,
                            false
                        )
                        recyclerview.adapter = UserAddressAdapter(
                            this@CartListActivity,
                            userAddressArrayList
                        )
                        recyclerview.isNestedScrollingEnabled = false
                        ApiUtils.loadAnimation(recyclerview)
                    }
                    val add_address_button =
                        dialog.findViewById<View>(R.id.add_address_button) as AppCompatTextView
                    add_address_button.setOnClickListener {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        startActivity(
                            Intent(
                                this@CartListActivity,
                                AddUserAddress::class.java
                            )
                                .putExtra("edit_mode", "no")
                                .putExtra("address_id", "")
                                .putExtra("activity", "CartActivity")
                        )
                        // The add-address screen is opened from "CartActivity" and this activity
                        // is finished, so returning from it does not come back to this instance.
                        finish()
                        // Passing 0, 0 switches off the transition animation for the finish.
                        overridePendingTransition(0, 0)
                    }
                    select_button!!.setOnClickListener {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        val bundle = Bundle()
                        bundle.putString(
                            "fb_mobile_date",
                            ApiUtils.getCurrentDateStamp()
                        )
                        bundle.putString(
                            "fb_mobile_time",
                            ApiUtils.getCurrentTimeStamp()
                        )
                        // logger is force-unwrapped here, so it must be assigned before this
                        // button can be tapped, or the tap throws a NullPointerException.
                        logger!!.logEvent("Click_address_confirmation_ok", bundle)
                        // mFirebaseAnalytics must likewise be non-null when this runs.
                        mFirebaseAnalytics!!.logEvent("Click_address_confirmation_ok", null)
                        loadShopList()
                    }
                    // show() can throw BadTokenException when the activity window is already gone,
                    // for example after finishing while the request was in flight; this is caught
                    // so that a late response does not crash.
                    try {
                        dialog.show()
                    } catch (bt: WindowManager.BadTokenException) {
                        bt.printStackTrace()
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    val dialog = Dialog(this@CartListActivity)
                    dialog.getWindow()!!.requestFeature(Window.FEATURE_NO_TITLE)
                    dialog.getWindow()!!.attributes.windowAnimations =
                        R.style.DialogAnimation
                    dialog.getWindow()!!
                        .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.setContentView(R.layout.dialog_ques_screen)
                    dialog.setCancelable(false)
                    dialog.getWindow()!!
                        .setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT
                        )
                    val no_btn = dialog.findViewById<View>(R.id.no_btn) as AppCompatTextView
                    val yes_btn = dialog.findViewById<View>(R.id.yes_btn) as AppCompatTextView
                    val message =
                        dialog.findViewById<View>(R.id.question1) as AppCompatTextView
                    message.setText("Delivery Address not found in your account. Do you need to add the new delivery address?")
                    yes_btn.setText("Yes")
                    no_btn.setText("No")
                    no_btn.setOnClickListener {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    }
                    yes_btn.setOnClickListener {
                        startActivity(
                            Intent(
                                this,
                                AddUserAddress::class.java
                            )
                                .putExtra("edit_mode", "no")
                                .putExtra("address_id", "")
                                .putExtra("activity", "CartActivity")
                        )
                        finish()
                        overridePendingTransition(0, 0)
                        // The dialog is dismissed after finish() here, the reverse of the order in
                        // the sheet's add-address button, so it is still showing when the activity
                        // begins finishing.
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    }
                    try {
                        dialog.show()
                    } catch (bt: WindowManager.BadTokenException) {
                        bt.printStackTrace()
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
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
    }

    private fun hideKeyboard() {
        // Hide the soft keyboard only when a view has focus
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun getInstructionsDetails() {
        val mAPIService = ApiUtils.apiService(this)
        mAPIService.getInstructionsList(appPreferences!!.getStr("USERTOKEN").toString())
            .enqueue(object : Callback<InstructionsDetails?> {
                override fun onResponse(
                    call: Call<InstructionsDetails?>,
                    response: Response<InstructionsDetails?>
                ) {
                    val headers = response.headers()
                    val authToken = headers["authorization"]
                    // The server may return a refreshed token in the "authorization" header; it is
                    // stored before the success check so that even a failed response updates
                    // USERTOKEN for later calls.
                    if (authToken != null && authToken != "") {
                        appPreferences!!.setStr("USERTOKEN", authToken.toString())
                    }
                    if (response.isSuccessful) {
                        // Only a successful response reaches this line; a successful response with
                        // an empty body throws here and the instruction layout keeps its previous
                        // visibility.
                        val getInstructionsDetails = response.body()!!
                        activitysinglecartpageBinding.instructionLayout!!.visibility = View.VISIBLE
                        val instructionlist: List<Instructions>? =
                            getInstructionsDetails.instructionlist
                        // The cast fails when instructionlist is null, throwing outside the inner
                        // try, so the layout set VISIBLE just above stays visible with no adapter;
                        // only a non-null, empty list reaches the GONE branch below.
                        val shopItemdetaillist = instructionlist as ArrayList<Instructions>
                        if (!shopItemdetaillist.isEmpty()) {
                            activitysinglecartpageBinding.instructionRecyclerview!!.setLayoutManager(
                                LinearLayoutManager(this@CartListActivity, RecyclerView.VERTICAL, false)
                            )
                            try {
                                val instructionAdapter = InstructionAdapter(
                                    this@CartListActivity,
                                    shopItemdetaillist
                                )
                                val animationAdapter = AlphaInAnimationAdapter(instructionAdapter)
                                // Each row fades in over 1000 ms with an overshoot interpolator.
                                animationAdapter.setDuration(1000)
                                animationAdapter.setInterpolator(OvershootInterpolator())
                                // With firstOnly false, rows animate every time they are bound,
                                // including when scrolled back into view, not only on first
                                // appearance.
                                animationAdapter.setFirstOnly(false)
                                activitysinglecartpageBinding.instructionRecyclerview!!.setAdapter(
                                    animationAdapter
                                )
                                // Nested scrolling is turned off so the list scrolls with its
                                // parent instead of on its own.
                                activitysinglecartpageBinding.instructionRecyclerview!!.setNestedScrollingEnabled(
                                    false
                                )
                                ApiUtils.loadAnimation(activitysinglecartpageBinding.instructionRecyclerview!!)
                            } catch (e: ArrayIndexOutOfBoundsException) {
                                e.printStackTrace()
                            } catch (e: NegativeArraySizeException) {
                                e.printStackTrace()
                            } catch (e: ArrayStoreException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            // An empty list hides the whole instruction section instead of showing
                            // an empty list.
                            activitysinglecartpageBinding.instructionLayout!!.visibility = View.GONE
                        }
                    } else {
                        activitysinglecartpageBinding.instructionLayout!!.visibility = View.GONE
                    }
                }

                override fun onFailure(
                    call: Call<InstructionsDetails?>,
                    t: Throwable
                ) {
                    // Network or parsing failures hide the section quietly; no error is shown to
                    // the user.
                    activitysinglecartpageBinding.instructionLayout!!.visibility = View.GONE
                }
            })
    }

}
