package com.melviren.android.activity.pickupDrop

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.SystemClock
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.database.BatchDatabase
import com.melviren.android.databinding.ActivitySinglePickupCartPageBinding
import com.melviren.android.utils.AppPreferences
import java.io.IOException

class PickupDropCartListActivity : AppCompatActivity() {
    private var shopStatus: Int? = 0
    private var mLastClickTime: Long = 0

    private lateinit var activitySinglePickupCartPageBinding : ActivitySinglePickupCartPageBinding
    private var subTotalAmount : Float = 0F
    private var deliveryCharges : Float = 0F
    private var overallTotalAmount : Float = 0F
    private var tipCharges : Float = 0F
    private var taxPercentageAmount : Float = 0F
    private var packingCharges : Float = 0F
    private var peakCharges : Float = 0F
    private var taxPercentage = "0"
    private var instructionsText:String = ""
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private var activityName: String? = ""
    private var peakComments: String? = ""

    private lateinit var deliveryTime : AppCompatTextView
    private lateinit var hotelRating : AppCompatTextView
    private lateinit var serviceTiming : AppCompatTextView
    private lateinit var servicesDetails : RelativeLayout
    private lateinit var image_select : ImageView
    private lateinit var appPreferences: AppPreferences


    var LicConvertImage: ArrayList<Uri> = ArrayList()
    var ConvertFiles: ArrayList<Uri> = ArrayList()
    var ConvertFilesType: ArrayList<String> = ArrayList()
    var ConvertImagesType: ArrayList<String> = ArrayList()
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val dialog = Dialog(this)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_ques_screen)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Not cancelable, so back presses and outside taps cannot dismiss the dialog; only the two
        // buttons close it.
        dialog.setCancelable(false)
        val noBtn = dialog.findViewById<AppCompatTextView>(R.id.no_btn)
        val yesBtn = dialog.findViewById<AppCompatTextView>(R.id.yes_btn)
        val question =  dialog.findViewById<AppCompatTextView>(R.id.question1)
        question.text = "Are you sure want to remove all these items and drop address?"
        yesBtn.text = "Ok"
        yesBtn.setOnClickListener{
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            // Confirming wipes every row in BatchDatabase before finishing, so the chosen items
            // and drop address do not survive leaving this screen.
            BatchDatabase(this).deleteAll()
            finish()
            // Passing 0, 0 suppresses the close animation, so the screen disappears at once
            // instead of sliding out after the dialog.
            overridePendingTransition(0, 0)
        }
        noBtn.text = "Cancel"
        noBtn.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        // Any exception from showing the dialog is printed and swallowed; the screen then stays
        // open with no dialog shown.
        try {
            dialog.show()
        }
        catch (e: IllegalThreadStateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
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
     * initializing the variables
     */

    private  fun initFields(){
        // Extras are read only when present; otherwise activityName and peakComments keep "" and
        // peakCharges stays 0.
        if(intent.extras != null){
            activityName = intent.getStringExtra("activity")
            peakCharges = intent.getFloatExtra("peak_charges",0.0f)
            peakComments = intent.getStringExtra("peak_comment")
        }
    }

    /**
     * Returns true for a repeat within 1000 ms of the last accepted call, e.g. calls at 5000 and
     * 5600 ms give false then true. The timestamp moves only on accepted calls, so rapid repeats
     * do not extend the window.
     */
    fun isOpenRecently(): Boolean {
        // preventing double, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }
}
