package com.melviren.android.activity.pickupDrop

import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.melviren.android.R
import com.melviren.android.adapter.pickndrop.PhotoAdapter
import com.melviren.android.adapter.pickndrop.UploadFilesAdapter
import com.melviren.android.databinding.ActivitySinglePickupCartPageBinding
import com.melviren.android.utils.AppPreferences

class PickupDropCartListActivity : AppCompatActivity() {


    private lateinit var activitySinglePickupCartPageBinding: ActivitySinglePickupCartPageBinding
    private var appPreferences: AppPreferences? = null
    private var LicConvertImage : ArrayList<Uri> = ArrayList()
    private var ConvertFiles : ArrayList<Uri> = ArrayList()





    // Sets up the cart screen: shows or hides the item, photo, document and
    // address views for the connect type, then ends the loading state.
    private fun getRestaurantName() {
        activitySinglePickupCartPageBinding.cartLoading.visibility = View.VISIBLE
        getInstructionsDetails()

        activitySinglePickupCartPageBinding.walletLayout1.visibility = View.GONE

        // Only the exact value "0" takes the pickup-and-drop branch; any other value, including an
        // empty one, falls to the pickup-only layout.
        val dtbase = appPreferences!!.getStr("CONNECT_TYPE")



        if (dtbase == "0") {
            // The string template turns a null preference into the text "null", which is not
            // empty, so a null value would be shown as item text.
            val pickItems = "${appPreferences!!.getStr("PICKUPITEMS")}"
            if(pickItems.isNotEmpty()){
                activitySinglePickupCartPageBinding.itemContent.visibility = View.VISIBLE
                activitySinglePickupCartPageBinding.itemContent.text = pickItems
            }else{
                activitySinglePickupCartPageBinding.itemContent.visibility = View.GONE
            }
            // The listener is set again on every call, replacing the earlier one. Clearing empties
            // the list but does not notify the photo adapter, so only the hidden layout stops the
            // old rows from showing.
            activitySinglePickupCartPageBinding.clearAll.setOnClickListener {
                LicConvertImage.clear()
                activitySinglePickupCartPageBinding.recyclerImgLayout.visibility = View.GONE
                activitySinglePickupCartPageBinding.contentLayout1.visibility = View.VISIBLE
            }




            // The adapters are built only when their lists hold items. With an empty list the
            // section is hidden and any adapter set on an earlier call stays attached.
            if(LicConvertImage.size > 0){
                activitySinglePickupCartPageBinding.recyclerImgLayout.visibility = View.VISIBLE
                val recyclerAdapter = PhotoAdapter(this, LicConvertImage)
                activitySinglePickupCartPageBinding.imageRecyclerView.layoutManager =  LinearLayoutManager( this, LinearLayoutManager.HORIZONTAL,false)
                activitySinglePickupCartPageBinding.imageRecyclerView.adapter = recyclerAdapter
                activitySinglePickupCartPageBinding.imageRecyclerView.isNestedScrollingEnabled = false
            }else{
                activitySinglePickupCartPageBinding.recyclerImgLayout.visibility = View.GONE
            }

            if(ConvertFiles.size > 0){
                activitySinglePickupCartPageBinding.recyclerDocumentLayout.visibility = View.VISIBLE
                val adapter = UploadFilesAdapter(this, ConvertFiles)
                activitySinglePickupCartPageBinding.documentRecyclerView.layoutManager =  LinearLayoutManager( this, LinearLayoutManager.VERTICAL,false)
                activitySinglePickupCartPageBinding.documentRecyclerView.adapter = adapter
                activitySinglePickupCartPageBinding.documentRecyclerView.isNestedScrollingEnabled = false
            }else{
                activitySinglePickupCartPageBinding.recyclerDocumentLayout.visibility = View.GONE
            }

            // Connect type "0" shows both addresses joined by the dash line and hides the batch
            // list in contentLayout2.
            activitySinglePickupCartPageBinding.addressTitle.text = "Pickup & Drop Address"
            activitySinglePickupCartPageBinding.contentLayout1.visibility = View.VISIBLE
            activitySinglePickupCartPageBinding.contentLayout2.visibility = View.GONE
            activitySinglePickupCartPageBinding.dashLine.visibility = View.VISIBLE
            activitySinglePickupCartPageBinding.addressIcon2.visibility = View.VISIBLE
            activitySinglePickupCartPageBinding.addressLayout2.visibility = View.VISIBLE

        } else {
            activitySinglePickupCartPageBinding.addressTitle.text = "Pickup Address"
            activitySinglePickupCartPageBinding.contentLayout1.visibility = View.GONE
            activitySinglePickupCartPageBinding.dashLine.visibility = View.GONE
            activitySinglePickupCartPageBinding.addressIcon2.visibility = View.GONE
            activitySinglePickupCartPageBinding.addressLayout2.visibility = View.GONE
            activitySinglePickupCartPageBinding.contentLayout2.visibility = View.VISIBLE
            // The batch list is loaded only in the pickup-only branch, because contentLayout2 is
            // visible only there.
            loadBatchList()

        }
        // The loading state ends right after the branch, without waiting on anything started by
        // getInstructionsDetails or loadBatchList.
        activitySinglePickupCartPageBinding.cartLoading.visibility = View.GONE
        activitySinglePickupCartPageBinding.addToCartItemLayout.visibility = View.VISIBLE
        activitySinglePickupCartPageBinding.noCartLayout.visibility = View.GONE

        getDeliveryCharges()
        activitySinglePickupCartPageBinding.bottomContainer.visibility = View.VISIBLE
        // This looks up the view by id instead of using the binding, so that layout must contain a
        // LinearLayout with the id loading_screen.
        findViewById<LinearLayout>(R.id.loading_screen).visibility = View.GONE

    }

}
