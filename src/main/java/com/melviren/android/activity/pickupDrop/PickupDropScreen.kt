/*
 * Runs a pickup-and-drop booking screen. The user chooses a service category, a pickup address,
 * and then either one drop address (single order) or a list of drop tasks kept in BatchDatabase
 * (batch order). The user can also attach photos and PDF files, and the server quotes a charge.
 * Dialogs, adapters and the validation chain share their choices mostly through AppPreferences
 * keys such as PICKUPADDRESS, PicknDrop_DeliveryAddress, CONNECT_TYPE and PICKUP_CHARGES, which
 * onCreate resets first. Each asynchronous charge request writes PICKUP_CHARGES, and the continue
 * button requires it to be nonzero before handing the picked Uris to PickupDropCartListActivity.
 */
package com.melviren.android.activity.pickupDrop

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.OpenableColumns
import android.provider.Settings
import android.text.InputType
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.WindowManager.BadTokenException
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melviren.android.R
import com.melviren.android.activity.user.UserLogin
import com.melviren.android.activity.user.address.AddUserAddress
import com.melviren.android.adapter.pickndrop.PhotoAdapter
import com.melviren.android.adapter.pickndrop.UploadFilesAdapter
import com.melviren.android.database.BatchDatabase
import com.melviren.android.databinding.ActivityPickupDropAddressBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.BatchProducts
import com.melviren.android.model.GetPickCategory
import com.melviren.android.model.all_products.deliverycharges.BatchDeliveryCharges
import com.melviren.android.model.all_products.deliverycharges.BatchPickDeliveryChargeInput
import com.melviren.android.model.all_products.deliverycharges.Delivery
import com.melviren.android.model.all_products.deliverycharges.DeliveryCharges
import com.melviren.android.model.all_products.deliverycharges.PickDeliveryChargeInput
import com.melviren.android.model.user.address.SevaganGetUserAddress
import com.melviren.android.utils.AppPreferences
import com.melviren.android.utils.FileUtils
import com.melviren.android.viewmodel.user.GetUserAddressViewModel

import java.io.File
import java.io.IOException
import java.io.Serializable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * GetBatchAdapter and AddressAdapter are declared as inner classes, so their click handlers can
 * call this activity's loadBatchList and showCustomToast directly and share its binding.
 */
class PickupDropScreen : AppCompatActivity() {

    /**
     * Read and written only through its accessor pair further down; the document result handler
     * keeps each picked Uri in a local variable and appends it to DocumentsConvertImage instead.
     */
    private var Documents_fileUri: Uri? = null
    /**
     * Photo Uris in pick order. Every successful photo result appends one Uri here and one MIME
     * type to ConvertImageType in the same step, so index i of both lists describes the same
     * photo.
     */
    private var ItemsConvertImage: ArrayList<Uri> = ArrayList()
    private var ConvertImageType: ArrayList<String> = ArrayList()
    /**
     * Set to the Uri of the latest photo result, so each pick overwrites it. It is null when the
     * result intent carried no data.
     */
    private var Items_fileUri: Uri? = null
    /**
     * Picked PDF Uris in pick order. ConvertFilesType receives the matching MIME type in the same
     * step, and both lists are sent together to the cart screen.
     */
    private var DocumentsConvertImage: ArrayList<Uri> = ArrayList()
    private var ConvertFilesType: ArrayList<String> = ArrayList()
    /**
     * peakCharge and peakComment are forwarded as extras to the cart screen. Nothing in this class
     * changes them from 0.0F and null.
     */
    var peakCharge: Float = 0.0F
    var peakComment: String? = null
    /**
     * 103 tags photo-picker results, and 104 tags both the document permission requests and the
     * PDF chooser result. onActivityResult branches on these values, so they must stay distinct
     * from 100 and 101, which are used for the other picker and the storage permission request.
     */
    private val Items_IMAGE_REQ_CODE = 103
    private val Documents_IMAGE_REQ_CODE = 104
    lateinit var appPreferences: AppPreferences
    lateinit var activityPickupDropAddressBinding: ActivityPickupDropAddressBinding
    /**
     * Snapshot of PICKUP_CHARGES, taken when UploadImageToServer runs and sent on as the delivery
     * and overall amounts.
     */
    private var deliveryCharge: Float = 0.0F

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content; otherwise the
        // framework throws an AndroidRuntimeException.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)

        activityPickupDropAddressBinding = ActivityPickupDropAddressBinding.inflate(layoutInflater)
        setContentView(activityPickupDropAddressBinding.root)

        // Created before any listener is registered, because nearly every handler below reads or
        // writes these preferences.
        appPreferences = AppPreferences(this)
        ConvertFilesType.clear()
        ConvertImageType.clear()
        DocumentsConvertImage.clear()
        ItemsConvertImage.clear()
        // These are the keys that the continue-button checks and the charge display read. Clearing
        // them means values left over from an earlier visit cannot satisfy the checks. For
        // example, a stale nonzero PICKUP_CHARGES would otherwise pass the charge test before any
        // quote for the new addresses has arrived.
        appPreferences.setStr("PICKUPMOBILE", "")
        appPreferences.setStr("DELIVERYMOBILE", "")
        appPreferences.setStr("CONNECT_TYPE", "")
        appPreferences.setStr("PICKUPADDRESS", "")
        appPreferences.setStr("PicknDrop_DeliveryAddress", "")
        appPreferences.setInt("PICKUPCATEGORY", 0)
        appPreferences.setFloat("PICKUP_CHARGES", 0.0F)
        appPreferences.setStr("CONNECT_TRIP_TYPE", "")
        // The total area stays hidden until a charge quote succeeds. The label starts as the
        // amount symbol followed by " 0".
        activityPickupDropAddressBinding?.bottomContainer!!.visibility = View.GONE
        activityPickupDropAddressBinding?.total!!.text =
            resources.getString(R.string.amount_symbol) + " " + 0

        // When New_AppLogin is set, the tap opens the address sheet in pickup mode ("1").
        // Otherwise the user is sent to UserLogin with extra activity=Pickupdrop, and this screen
        // is finished, so its picked state is lost.
        activityPickupDropAddressBinding?.pickupCardview!!.setOnClickListener {
            if (appPreferences.getBool("New_AppLogin")) {
                getUserAddressDetails("1")
            } else {
                showCustomToast(Toast(this), "Please Login to use this service", this)
                startActivity(Intent(this, UserLogin::class.java).putExtra("activity", "Pickupdrop"))
                finish()
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }

        }

        // Opens the image picker with a square crop, compress(1024) (the library reads this as a
        // size limit in kilobytes), and output limited to 620 by 620. Gallery choices are limited
        // to PNG and JPEG. The result arrives in onActivityResult under code 103 and is appended
        // to ItemsConvertImage.
        activityPickupDropAddressBinding?.pickGallery!!.setOnClickListener {
            ImagePicker.with(this)
                .cropSquare()
                .compress(1024)
                .setImageProviderInterceptor { imageProvider ->
                    Log.d("ImagePicker", "Selected ImageProvider: " + imageProvider.name)
                }
                .maxResultSize(620, 620)
                .galleryMimeTypes(  //Exclude gif images
                    mimeTypes = arrayOf(
                        "image/png",
                        "image/jpg",
                        "image/jpeg"
                    )
                )
                .start(Items_IMAGE_REQ_CODE)
        }

        // Same picker configuration and the same request code as pickGallery, so photos picked
        // from this button join the same list and the same horizontal preview.
        activityPickupDropAddressBinding?.addImageButton!!.setOnClickListener {
            ImagePicker.with(this)
                .cropSquare()
                .compress(1024)
                .setImageProviderInterceptor { imageProvider ->
                    Log.d("ImagePicker", "Selected ImageProvider: " + imageProvider.name)
                }
                .maxResultSize(620, 620)
                .galleryMimeTypes(  //Exclude gif images
                    mimeTypes = arrayOf(
                        "image/png",
                        "image/jpg",
                        "image/jpeg"
                    )
                )
                .start(Items_IMAGE_REQ_CODE)
        }

        // On API 33 and above, permission is requested only when none of READ_MEDIA_IMAGES,
        // READ_MEDIA_AUDIO and READ_MEDIA_VIDEO is granted; if any one is granted, the PDF chooser
        // opens at once. API 30 to 32 and older releases both test only WRITE_EXTERNAL_STORAGE and
        // then ask for write plus read. The requests use code 104, which
        // onRequestPermissionsResult does not act on, so the user taps again after granting.
        activityPickupDropAddressBinding?.pickDocument!!.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        this, Manifest.permission.READ_MEDIA_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this, Manifest.permission.READ_MEDIA_VIDEO
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO
                        ), Documents_IMAGE_REQ_CODE
                    )

                } else {
                    openPdf()
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ),
                        Documents_IMAGE_REQ_CODE
                    )
                } else {
                    openPdf()
                }
            } else if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    Documents_IMAGE_REQ_CODE
                )
            } else {
                openPdf()
            }
        }

        // Repeats the permission and chooser logic of pickDocument, so files picked here are
        // appended to the same DocumentsConvertImage list.
        activityPickupDropAddressBinding?.addImageButton2!!.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        this, Manifest.permission.READ_MEDIA_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this, Manifest.permission.READ_MEDIA_VIDEO
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO
                        ), Documents_IMAGE_REQ_CODE
                    )

                } else {
                    openPdf()
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ),
                        Documents_IMAGE_REQ_CODE
                    )
                } else {
                    openPdf()
                }
            } else if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(

                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    Documents_IMAGE_REQ_CODE
                )
            } else {
                openPdf()
            }

        }

        // Empties the photo Uri list and swaps the preview row back to the single pickGallery
        // button, so the next pick starts a new list.
        activityPickupDropAddressBinding?.clearAll!!.setOnClickListener {
            ItemsConvertImage.clear()
            activityPickupDropAddressBinding?.recyclerImgLayout!!.visibility = View.GONE
            activityPickupDropAddressBinding?.pickGallery!!.visibility = View.VISIBLE
        }

        // Reuses the dialog_add_money_screen layout with new prompt texts to collect the pickup
        // phone number. Because the dialog is not cancellable, only its two buttons close it.
        activityPickupDropAddressBinding?.pickupMobileNumber!!.setOnClickListener {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_add_money_screen)
            dialog.window!!.attributes.windowAnimations =
                R.style.DialogAnimation
            dialog.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            dialog.setCancelable(false)
            val no: AppCompatTextView = dialog.findViewById(R.id.no_btn)
            val yes: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
            val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
            val question2: AppCompatTextView = dialog.findViewById(R.id.question2)
            val addMoneyEdt: AppCompatEditText = dialog.findViewById(R.id.add_money)
            question2.visibility = View.VISIBLE
            question1.text = "Enter Your Mobile Number"
            question2.text = "For Pickup location"

            no!!.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }

            // The dialog closes first and the entry is checked after that. A nonempty entry gets
            // the fixed "+248" prefix: typing 2512345 stores "+2482512345" in PICKUPMOBILE and
            // shows it on the button. An empty entry leaves the earlier number and shows a toast.
            yes!!.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                if ("${addMoneyEdt.text}" != null && "${addMoneyEdt.text}" != "") {
                    val newNumber = "+248" + "${addMoneyEdt.text}"
                    appPreferences.setStr("PICKUPMOBILE", newNumber)
                    activityPickupDropAddressBinding?.pickupMobileNumber!!.text = newNumber
                } else {
                    addMoneyEdt.error = "Please enter mobile number"
                    showCustomToast(
                        Toast(this),
                        "Please enter the mobile number",
                        this
                    )
                }

            }
            // If show() throws, for instance because the activity's window is no longer valid, the
            // exception is only printed and the screen carries on without the dialog.
            try {
                dialog.show()
            } catch (e: IllegalThreadStateException) {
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

        // Same dialog as for the pickup number, but it writes DELIVERYMOBILE. Add Task copies that
        // key into each batch entry and then clears it.
        activityPickupDropAddressBinding?.deliveryMobileNumber!!.setOnClickListener {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_add_money_screen)
            dialog.window!!.attributes.windowAnimations =
                R.style.DialogAnimation
            dialog.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            dialog.setCancelable(false)
            val no: AppCompatTextView = dialog.findViewById(R.id.no_btn)
            val yes: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
            val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
            val question2: AppCompatTextView = dialog.findViewById(R.id.question2)
            val addMoneyEdt: AppCompatEditText = dialog.findViewById(R.id.add_money)
            question2.visibility = View.VISIBLE
            question1.text = "Enter Your Mobile Number"
            question2.text = "For Delivery location"

            no!!.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }

            yes!!.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }

                // A nonempty entry becomes "+248" followed by the digits. It is stored for the
                // current drop and shown on the delivery button until Add Task resets the label.
                if ("${addMoneyEdt.text}" != null && "${addMoneyEdt.text}" != "") {
                    val newNumber = "+248" + "${addMoneyEdt.text}"
                    appPreferences.setStr("DELIVERYMOBILE", newNumber)
                    activityPickupDropAddressBinding?.deliveryMobileNumber!!.text = newNumber
                } else {
                    addMoneyEdt.error = "Please enter mobile number"
                    showCustomToast(
                        Toast(this),
                        "Please enter the mobile number",
                        this
                    )
                }

            }
            try {
                dialog.show()
            } catch (e: IllegalThreadStateException) {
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

        activityPickupDropAddressBinding?.backButton!!.setOnClickListener {
            onBackPressed()
        }

        // Opens the address sheet in delivery mode ("2"), or sends a logged-out user to the login
        // screen and finishes this one.
        activityPickupDropAddressBinding?.deliveryCardview!!.setOnClickListener {
            if (appPreferences.getBool("New_AppLogin")) {
                getUserAddressDetails("2")
            } else {
                showCustomToast(
                    Toast(this),
                    "Please Login to use this service",
                    this
                )
                startActivity(Intent(this, UserLogin::class.java).putExtra("activity", "Pickupdrop"))
                finish()
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }

        }

        ///////////////////////////////////pick category list //////////////////////////////

        val call: Call<GetPickCategory> = ApiUtils.apiService(this)
            .getPickCategory(
                "${appPreferences.getStr("USERTOKEN")}"
            )
        // Categories are loaded once for each creation of the screen. Retrofit delivers the
        // callback on the main thread, so the spinner stays empty until onResponse runs and can
        // then be filled directly.
        call.enqueue(object : Callback<GetPickCategory> {
            override fun onResponse(
                call: Call<GetPickCategory>,
                response: Response<GetPickCategory>
            ) {

                // Any nonempty authorization header replaces USERTOKEN before the success check.
                // The same pattern appears in every callback here, so even an error response can
                // update the stored token.
                val tokenvalue = response.headers().get("authorization")
                if (tokenvalue != null && tokenvalue != "") {
                    appPreferences.setStr(
                        "USERTOKEN",
                        tokenvalue
                    )
                }

                if (response.isSuccessful) {
                    // The !! operators throw if a successful response has no body or no category
                    // list.
                    val serviceSize = response.body()!!.getPickCategory!!
                    val category_id = java.util.ArrayList<Int>()
                    val category_name = java.util.ArrayList<String>()
                    // A placeholder with id 0 goes at index 0 of both lists, so a spinner position
                    // maps directly to category_id. For example, if the server returns ids 7 and
                    // 9, category_id is [0, 7, 9] and choosing position 2 stores 9. Position 0
                    // stores 0, which the continue button treats as no service selected.
                    category_id.add(0)
                    category_name.add("Please select service")
                    if (serviceSize.isNotEmpty()) {
                        for (i in serviceSize.indices) {
                            category_id.add(serviceSize[i].pickn_category_id!!)
                            category_name.add(serviceSize[i].pickn_category_name!!)
                        }

                    }

                    if (category_name.isNotEmpty()) {
                        val adapter =
                            ArrayAdapter(
                                this@PickupDropScreen,
                                R.layout.item_simple_spinner,
                                category_name
                            )
                        // item_simple_spinner draws the closed spinner and item_spinner draws each
                        // row of the open drop-down.
                        adapter.setDropDownViewResource(R.layout.item_spinner)
                        activityPickupDropAddressBinding?.serviceSpinner!!.adapter = adapter
                    }

                    // A Spinner reports its initial selection through onItemSelected, so
                    // PICKUPCATEGORY is written as 0 (the placeholder) as soon as the list is laid
                    // out.
                    activityPickupDropAddressBinding?.serviceSpinner!!.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                appPreferences.setInt("PICKUPCATEGORY", category_id[position])
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                            }
                        }

                }
            }

            // On failure the spinner keeps no entries and PICKUPCATEGORY stays 0, so the continue
            // button stops at "Please select service first".
            override fun onFailure(
                call: Call<GetPickCategory>,
                t: Throwable
            ) {

            }
        })

        ///////////////////////////////////////
        if (appPreferences.getBool("New_AppLogin")) {
            // The label is chosen once, at creation, from the login flag. The click handler checks
            // the flag again rather than trusting the label.
            activityPickupDropAddressBinding?.continueButton!!.text = "Pay Now"
        } else {
            activityPickupDropAddressBinding?.continueButton!!.text = "Login"
        }

        // Choosing batch sets CONNECT_TYPE to "1", swaps the photo picker for the Add Task button,
        // reveals the trip-type choice, and reloads the saved entries and their quote.
        activityPickupDropAddressBinding?.orderType!!.setOnCheckedChangeListener { _, checkedId ->

            when (checkedId) {
                R.id.batch_order -> {
                    appPreferences.setStr("CONNECT_TYPE", "1")
                    activityPickupDropAddressBinding?.pickGallery!!.visibility = View.GONE
                    activityPickupDropAddressBinding?.addButton!!.visibility = View.VISIBLE
                    activityPickupDropAddressBinding?.tripTypeCardview!!.visibility = View.VISIBLE
                    loadBatchList()

                }
                // Switching to single order with batch entries already saved asks for confirmation
                // first, because proceeding deletes every saved entry.
                R.id.single_order -> {
                    activityPickupDropAddressBinding?.tripTypeCardview!!.visibility = View.GONE
                    val dbCartHandler = BatchDatabase(this)
                    val ItemsList = dbCartHandler.AllCartList()
                    if (ItemsList.isNotEmpty()) {
                        val dialog = Dialog(this)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.window!!.attributes.windowAnimations =
                            R.style.DialogAnimation
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.setContentView(R.layout.dialog_ques_screen)
                        dialog.setCancelable(false)
                        dialog.window!!.setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT
                        )
                        val no: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                        val yes: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                        val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                        question1.text = "Do you want to change the type?"
                        yes.text = "Proceed"
                        no.text = "Cancel"
                        // Cancel only unchecks the single option. CONNECT_TYPE and the saved
                        // entries keep their batch values.
                        no.setOnClickListener {
                            activityPickupDropAddressBinding?.singleOrder!!.isChecked = false
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                        }
                        // Proceed empties the batch table before setting CONNECT_TYPE to "0". The
                        // following loadBatchList then finds no entries and hides the list without
                        // requesting a quote.
                        yes.setOnClickListener {
                            dbCartHandler.deleteAll()
                            appPreferences.setStr("CONNECT_TYPE", "0")
                            activityPickupDropAddressBinding?.pickGallery!!.visibility = View.VISIBLE
                            activityPickupDropAddressBinding?.addButton!!.visibility = View.GONE
                            activityPickupDropAddressBinding?.singleOrder!!.isChecked = true
                            loadBatchList()
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                        }
                        try {
                            dialog.show()
                        } catch (bee: BadTokenException) {
                            bee.printStackTrace()
                        } catch (ise: IllegalStateException) {
                            ise.printStackTrace()
                        } catch (rte: RuntimeException) {
                            rte.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // With no saved entries there is nothing to lose, so single order is
                        // applied without a prompt.
                        appPreferences.setStr("CONNECT_TYPE", "0")
                        activityPickupDropAddressBinding?.pickGallery!!.visibility = View.VISIBLE
                        activityPickupDropAddressBinding?.addButton!!.visibility = View.GONE
                        activityPickupDropAddressBinding?.singleOrder!!.isChecked = true
                        loadBatchList()
                    }
                }
            }
        }

        // CONNECT_TRIP_TYPE is sent as tripType in the batch charge request. Choosing either
        // trip type recalculates immediately.
        activityPickupDropAddressBinding?.tripOrderType!!.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.trip_one_time -> {
                    appPreferences.setStr("CONNECT_TRIP_TYPE", "0")
                    loadBatchList()
                }
                R.id.trip_round -> {
                    appPreferences.setStr("CONNECT_TRIP_TYPE", "1")
                    loadBatchList()
                }
            }
        }

        // Sets the label in code, so it replaces whatever text the layout declares.
        activityPickupDropAddressBinding?.addButton!!.setText("Add Task")
        // Add Task needs a chosen drop address and nonempty item text in secondaryText. The
        // BatchProducts arguments follow its constructor order: address id, address name, address,
        // mobile, latitude, longitude, items. Each value comes from the keys that AddressAdapter
        // and the mobile dialog wrote.
        activityPickupDropAddressBinding?.addButton!!.setOnClickListener {
            val dbCartHandler = BatchDatabase(this)
            if ("${appPreferences.getStr("PicknDrop_DeliveryAddress")}" != null &&
                "${appPreferences.getStr("PicknDrop_DeliveryAddress")}" != ""
            ) {

                if ("${activityPickupDropAddressBinding?.secondaryText!!.text}".isNotEmpty()) {

                    dbCartHandler.AddtoCartFile(
                        BatchProducts(
                            "${appPreferences.getInt("SELECT_ADDRESS_ID")}",
                            "${appPreferences.getStr("USER_ADDRESS1")}",
                            "${appPreferences.getStr("PicknDrop_DeliveryAddress")}",
                            "${appPreferences.getStr("DELIVERYMOBILE")}",
                            "${appPreferences.getStr("USER_LAT")}",
                            "${appPreferences.getStr("USER_LONG")}",
                            "${activityPickupDropAddressBinding?.secondaryText!!.text}"
                        )
                    )
                    // Clearing the drop keys and fields lets the next task start blank. The
                    // cleared PicknDrop_DeliveryAddress also makes a second tap fail with "Please
                    // select delivery address" until a new drop is chosen.
                    appPreferences.setInt("SELECT_ADDRESS_ID", 0)
                    appPreferences.setStr("USER_ADDRESS1", "")
                    appPreferences.setStr("PicknDrop_DeliveryAddress", "")
                    appPreferences.setStr("DELIVERYMOBILE", "")
                    appPreferences.setStr("USER_LAT", "")
                    appPreferences.setStr("USER_LONG", "")
                    activityPickupDropAddressBinding?.secondaryText!!.hint = ""
                    activityPickupDropAddressBinding?.secondaryText!!.setText("")
                    activityPickupDropAddressBinding?.deliveryMobileNumber!!.text =
                        "Add Mobile Number"
                    activityPickupDropAddressBinding?.primaryText2!!.text = "Choose Drop address"
                    activityPickupDropAddressBinding?.secondaryText2!!.visibility = View.GONE
                    // The no-argument Handler uses the calling thread's looper, which is the main
                    // thread here. The list reload and batch quote run one second later and
                    // include the entry just added.
                    Handler().postDelayed({
                        // This method will be executed once the timer is over
                        loadBatchList()
                    }, 1000)

                } else {
                    showCustomToast(Toast(this), "Please enter item list", this)
                }

            } else {
                showCustomToast(Toast(this), "Please select delivery address", this)
            }

        }


        // Checks run in a fixed order: login, service category, pickup address, order type, then
        // the checks for that type. The first failing check shows its toast and ends the click.
        activityPickupDropAddressBinding?.continueButton!!.setOnClickListener {

            if (appPreferences.getBool("New_AppLogin")) {

                // The item text is copied to PICKUPITEMS before any validation, so it is stored
                // even when a later check fails.
                val mobileNumberUpdate = "${activityPickupDropAddressBinding?.secondaryText!!.text}"
                if (mobileNumberUpdate.isEmpty()) {
                    appPreferences.setStr("PICKUPITEMS", "")
                } else {
                    appPreferences.setStr("PICKUPITEMS", mobileNumberUpdate)
                }

                if (appPreferences.getInt("PICKUPCATEGORY") != null &&
                    appPreferences.getInt("PICKUPCATEGORY") != 0
                ) {
                    if ("${appPreferences.getStr("PICKUPADDRESS")}" != null &&
                        "${appPreferences.getStr("PICKUPADDRESS")}" != ""
                    ) {
                        if ("${appPreferences.getStr("CONNECT_TYPE")}" != null &&
                            "${appPreferences.getStr("CONNECT_TYPE")}" != ""
                        ) {


                            if ("${appPreferences.getStr("CONNECT_TYPE")}" == "0") {
                                if ("${appPreferences.getStr("PicknDrop_DeliveryAddress")}" != null &&
                                    "${appPreferences.getStr("PicknDrop_DeliveryAddress")}" != ""
                                ) {

                                    // A single order needs a drop address and at least one photo
                                    // or some item text; a picked document alone does not count.
                                    // The stored charge is compared after toInt(), so 0.75
                                    // truncates to 0 and is refused, while 12.5 passes to
                                    // UploadImageToServer.
                                    if (ItemsConvertImage.isEmpty() && "${activityPickupDropAddressBinding?.secondaryText!!.text}".isEmpty()) {
                                        showCustomToast(
                                            Toast(this),
                                            "Please select either image or text",
                                            this
                                        )

                                    } else if (appPreferences.getFloat("PICKUP_CHARGES") != null &&
                                        appPreferences.getFloat("PICKUP_CHARGES")!!
                                            .toInt() != 0
                                    ) {
                                        UploadImageToServer()
                                    } else {
                                        showCustomToast(
                                            Toast(this),
                                            "No Service available for selection location",
                                            this
                                        )
                                    }

                                } else {
                                    showCustomToast(
                                        Toast(this),
                                        "Please select delivery address",
                                        this
                                    )

                                }

                            } else if ("${appPreferences.getStr("CONNECT_TYPE")}" == "1") {

                                // A batch order needs a trip type, at least one saved entry, and
                                // the same nonzero integer charge test. Here PICKUP_CHARGES comes
                                // from the combined quote that loadBatchList requests.
                                if ("${appPreferences.getStr("CONNECT_TRIP_TYPE")}" != null &&
                                    "${appPreferences.getStr("CONNECT_TRIP_TYPE")}" != ""
                                ) {

                                    val dbCartHandler = BatchDatabase(this)
                                    val itemsList = dbCartHandler.AllCartList()

                                    if (itemsList.isNotEmpty()) {
                                        if (appPreferences.getFloat("PICKUP_CHARGES") != null &&
                                            appPreferences.getFloat("PICKUP_CHARGES")!!
                                                .toInt() != 0
                                        ) {

                                            UploadImageToServer()

                                        } else {
                                            showCustomToast(
                                                Toast(this),
                                                "No Service available for selection location",
                                                this
                                            )
                                        }

                                    } else {
                                        showCustomToast(
                                            Toast(this),
                                            "No drop address and items listed, Please check again",
                                            this
                                        )
                                    }

                                } else {
                                    showCustomToast(
                                        Toast(this), "Please select trip type", this
                                    )
                                }

                            }

                        } else {
                            showCustomToast(
                                Toast(this),
                                "Please select type",
                                this
                            )
                        }
                    } else {
                        showCustomToast(
                            Toast(this),
                            "Please select pickup address",
                            this
                        )
                    }
                } else {
                    showCustomToast(Toast(this), "Please select service first", this)
                }
            } else {
                // A logged-out user tapping the button (labelled Login in that case) goes to the
                // login screen, and this activity finishes.
                startActivity(
                    Intent(
                        this,
                        UserLogin::class.java
                    ).putExtra("activity", "Pickupdrop")
                )
                finish()
                overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
            }
        }
    }

    /**
     * On API 30 and above without all-files access, opens the system settings page for this
     * package and returns, so the PDF chooser only follows on a later call. Below API 30 it goes
     * straight to the runtime permission check.
     */
    private fun LoadStoragePermission() {
        if (Build.VERSION.SDK_INT >= 30) {
            if (Environment.isExternalStorageManager()) {
                CheckStorageRunTimePermission()
            } else {
                val intent =
                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                val uri = Uri.fromParts(
                    "package",
                    packageName, null
                )
                intent.data = uri
                startActivity(intent)
            }
        } else {
            CheckStorageRunTimePermission()
        }
    }

    /**
     * With both storage permissions granted, opens a PDF-only document chooser under code 104.
     * Otherwise it asks for both permissions under code 101, the one code that
     * onRequestPermissionsResult acts on.
     */
    private fun CheckStorageRunTimePermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val mimetypes = arrayOf("application/pdf")
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = mimetypes[0]
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
            startActivityForResult(
                Intent.createChooser(
                    intent,
                    "ChooseFile"
                ), Documents_IMAGE_REQ_CODE
            )
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                101
            )
        }
    }

    /**
     * ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE returns a content Uri that can be opened as a
     * stream. Both the type and EXTRA_MIME_TYPES restrict the choice to application/pdf, and the
     * result comes back under Documents_IMAGE_REQ_CODE.
     */
    private fun openPdf() {
        val mimetypes = arrayOf("application/pdf")
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = mimetypes[0]
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
        startActivityForResult(Intent.createChooser(intent, "ChooseFile"), Documents_IMAGE_REQ_CODE)
    }

    /**
     * Reads the provider's size column first. If there is no row or the column is null, it falls
     * back to the length of a File built from uri.path; File.length() returns 0 for a path that
     * does not exist, so such a file counts as 0 bytes.
     */
    private fun getUriSize(uri: Uri): Long {
        contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { c ->
            if (c.moveToFirst() && !c.isNull(0)) return c.getLong(0)
        }
        return uri.path?.let { File(it).length() } ?: 0L
    }

    /**
     * Resets only the drop address and its on-screen label. USER_LAT, USER_LONG, SELECT_ADDRESS_ID
     * and the other drop keys written by AddressAdapter keep their values.
     */
    private fun clearDropSelection() {
        appPreferences.setStr("PicknDrop_DeliveryAddress", "")
        activityPickupDropAddressBinding?.primaryText2!!.text = "Choose Drop address"
        activityPickupDropAddressBinding?.secondaryText2!!.visibility = View.GONE
    }

    /**
     * Re-reads every saved batch entry. If any exist, it rebuilds the list and requests a combined
     * charge for all drops. If none exist, it hides the list and sends no request, so
     * PICKUP_CHARGES and the shown total keep their last values.
     */
    private fun loadBatchList() {

        val dbCartHandler = BatchDatabase(this)
        val itemsList = dbCartHandler.AllCartList()

        if (itemsList.isNotEmpty()) {
            activityPickupDropAddressBinding?.batchListLayout!!.visibility = View.VISIBLE
            activityPickupDropAddressBinding?.batchList!!.visibility = View.VISIBLE
            // A new layout manager and a new GetBatchAdapter are created on every call. Edits and
            // deletes call this method again, so the rows always come from the current table
            // rather than from an updated adapter.
            activityPickupDropAddressBinding?.batchList!!.layoutManager =
                LinearLayoutManager(this, RecyclerView.VERTICAL, false)

            // Errors while attaching the adapter or animating the list are only printed. The
            // charge request below is still sent.
            try {
                activityPickupDropAddressBinding?.batchList!!.adapter =
                    GetBatchAdapter(this, itemsList)
                activityPickupDropAddressBinding?.batchList!!.isNestedScrollingEnabled = false
                ApiUtils.loadAnimation(activityPickupDropAddressBinding?.batchList!!)

            } catch (e: ArrayIndexOutOfBoundsException) {
                e.printStackTrace()
            } catch (e: NegativeArraySizeException) {
                e.printStackTrace()
            } catch (e: ArrayStoreException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val root = BatchPickDeliveryChargeInput()
            val newDeliveryList: ArrayList<Delivery> = ArrayList<Delivery>()

            // One Delivery per saved entry, in table order, carrying the coordinates stored when
            // that task was added.
            for (i in itemsList.indices) {
                newDeliveryList.add(
                    Delivery(
                        itemsList[i].address_latitude,
                        itemsList[i].address_longitude,
                    )
                )
            }

            // PICKUPLATI and PICKUPALONG are written when a pickup address row is tapped in
            // AddressAdapter. The !! makes a null stored value throw here.
            root.restaurantLatitude = appPreferences.getStr("PICKUPLATI")!!
            root.restaurantLongitude = appPreferences.getStr("PICKUPALONG")!!
            // This can be the empty string when no trip type has been chosen yet, because onCreate
            // resets CONNECT_TRIP_TYPE.
            root.tripType = appPreferences.getStr("CONNECT_TRIP_TYPE")!!
            root.deliveryLocation = newDeliveryList

            val call: Call<BatchDeliveryCharges> = ApiUtils.apiService(this)
                .getBatchPickDeliverCharges(
                    "${appPreferences.getStr("USERTOKEN")}", root
                )
            call.enqueue(object : Callback<BatchDeliveryCharges> {
                override fun onResponse(
                    call: Call<BatchDeliveryCharges>,
                    response: Response<BatchDeliveryCharges>
                ) {

                    val tokenvalue = response.headers().get("authorization")
                    if (tokenvalue != null && tokenvalue != "") {
                        appPreferences.setStr(
                            "USERTOKEN",
                            tokenvalue
                        )
                    }

                    if (response.isSuccessful) {

                        val deliverData = response.body()!!

                        // Both parts must be present and nonzero. Their sum is stored and shown: a
                        // delivery charge of 30.0 plus a task charge of 12.5 stores 42.5 and
                        // displays the amount symbol followed by " 42.5". If either part is zero,
                        // only a toast appears and PICKUP_CHARGES keeps its earlier value.
                        if (deliverData.totalDeliveryCharge != null && deliverData.totalDeliveryCharge != 0.0F
                            && deliverData.totalTaskCharge != null && deliverData.totalTaskCharge != 0.0F
                        ) {

                            activityPickupDropAddressBinding?.bottomContainer!!.visibility =
                                View.VISIBLE
                            appPreferences.setFloat(
                                "PICKUP_CHARGES",
                                deliverData.totalDeliveryCharge!! + deliverData.totalTaskCharge!!
                            )
                            activityPickupDropAddressBinding?.total!!.visibility =
                                View.VISIBLE
                            activityPickupDropAddressBinding?.total!!.text =
                                resources.getString(R.string.amount_symbol) + " " +
                                        "${deliverData.totalDeliveryCharge!! + deliverData.totalTaskCharge!!}"

                        } else {
                            showCustomToast(
                                Toast(this@PickupDropScreen),
                                "No Service available for selection location",
                                this@PickupDropScreen
                            )
                        }

                    } else {
                        showCustomToast(
                            Toast(this@PickupDropScreen),
                            "No Service available for selection location",
                            this@PickupDropScreen
                        )
                    }

                }

                // A network failure leaves the earlier charge in place and only shows a toast.
                override fun onFailure(
                    call: Call<BatchDeliveryCharges>,
                    t: Throwable
                ) {
                    showCustomToast(
                        Toast(this@PickupDropScreen),
                        "Please check details again",
                        this@PickupDropScreen
                    )

                }
            })


        } else {
            activityPickupDropAddressBinding?.batchListLayout!!.visibility = View.GONE
            activityPickupDropAddressBinding?.batchList!!.visibility = View.GONE
        }

    }

    /**
     * Acts only on code 101, and only when the first result is a grant and both storage
     * permissions now check as granted. It then starts the image picker (code 100) and the PDF
     * chooser (code 104), one right after the other.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 101) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    buildGoogleApiClient()
                    CheckStorageRunTimePermission()
                }
            }
        }
    }

    /**
     * Starts the image picker with a free crop, the same 1024 compression, a 1080 by 1080 limit,
     * and output saved under a folder named after app_name in the external cache directory. Its
     * result comes back under code 100, which matches neither picker branch in onActivityResult.
     */
    private fun buildGoogleApiClient() {
        ImagePicker.with(this)
            .crop()
            .compress(1024)
            .galleryMimeTypes(  //Exclude gif images
                mimeTypes = arrayOf(
                    "image/png",
                    "image/jpg",
                    "image/jpeg"
                )
            )
            .maxResultSize(1080, 1080)
            .saveDir(File(externalCacheDir, resources.getString(R.string.app_name)))
            .setImageProviderInterceptor { imageProvider ->
                Log.d("ImagePicker", "Selected ImageProvider: " + imageProvider.name)
            }
            .setDismissListener {
                Log.d("ImagePicker", "onDismiss")
            }
            .start(100)
    }

    private fun createPartFromString(descriptionString: String): RequestBody {
        return descriptionString.toRequestBody("text/*".toMediaTypeOrNull())
    }

    private fun prepareFilePart(partName: String, fileUri: Uri): MultipartBody.Part {
        val file = FileUtils.getFile(this, fileUri)
        val requestFile = file!!.asRequestBody("image/*".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(
            partName,
            file.name,
            requestFile
        )
    }

    /**
     * Public accessor pairs for the picked Uris and their type lists. Each setter replaces the
     * stored reference, so a preview adapter built earlier still holds the list it was given.
     */
    fun getItems_fileUri(): Uri? {
        return Items_fileUri
    }

    fun setItems_fileUri(fileUri: Uri?) {
        Items_fileUri = fileUri
    }

    fun getItemsConvertImage(): ArrayList<Uri> {
        return ItemsConvertImage
    }

    fun setItemsConvertImage(ConvertImage: ArrayList<Uri>) {
        this.ItemsConvertImage = ConvertImage
    }

    fun getConvertImageType(): ArrayList<String> {
        return ConvertImageType
    }

    fun setConvertImageType(ConvertTypeImage: ArrayList<String>) {
        this.ConvertImageType = ConvertTypeImage
    }

    fun getDocuments_fileUri(): Uri? {
        return Documents_fileUri
    }

    public fun setDocuments_fileUri(fileUri: Uri?) {
        Documents_fileUri = fileUri
    }

    fun getDocumentsConvertImage(): ArrayList<Uri> {
        return DocumentsConvertImage
    }

    fun setDocumentsConvertImage(ConvertImage: ArrayList<Uri>) {
        this.DocumentsConvertImage = ConvertImage
    }

    fun getConvertFilesType(): ArrayList<String> {
        return ConvertFilesType
    }

    fun setConvertFilesType(ConvertTypeImage: ArrayList<String>) {
        this.ConvertFilesType = ConvertTypeImage
    }

    /**
     * Branches on the request code. resultCode is only consulted in the last branches, so the two
     * picker branches decide what to keep from whether the returned intent carries a Uri.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("requestCode", "$requestCode")
        Log.e("resultCode", "$resultCode")
        try {
            if (requestCode == Items_IMAGE_REQ_CODE) {

                // A cancelled pick returns no Uri, so the null check below leaves both lists
                // unchanged. After a second photo, the list holds two Uris and the preview is
                // rebuilt with both.
                Items_fileUri = data?.data
                val ContentTypeV = data?.type
                if (Items_fileUri != null) {
                    ItemsConvertImage.add(Items_fileUri!!)
                    // The type defaults to "image/jpg" when the result intent has none, so the two
                    // lists keep the same length.
                    ConvertImageType.add(ContentTypeV ?: "image/jpg")

                    if (ItemsConvertImage.size > 0) {

                        activityPickupDropAddressBinding?.recyclerImgLayout!!.visibility =
                            View.VISIBLE
                        activityPickupDropAddressBinding?.pickGallery!!.visibility = View.GONE
                        // A new PhotoAdapter over the whole list replaces the old one on every
                        // pick, and the single pickGallery button is hidden once the preview is
                        // shown.
                        val uploadAdapter =
                            PhotoAdapter(this, ItemsConvertImage)
                        activityPickupDropAddressBinding?.imageRecyclerView!!.layoutManager =
                            LinearLayoutManager(
                                this,
                                RecyclerView.HORIZONTAL,
                                false
                            )
                        activityPickupDropAddressBinding?.imageRecyclerView!!.adapter =
                            uploadAdapter
                        activityPickupDropAddressBinding?.imageRecyclerView!!.isNestedScrollingEnabled =
                            false
                    } else {
                        activityPickupDropAddressBinding?.recyclerImgLayout!!.visibility =
                            View.GONE
                        activityPickupDropAddressBinding?.pickGallery!!.visibility = View.VISIBLE
                    }
                }
            } else if (requestCode == Documents_IMAGE_REQ_CODE) {
                try {
                    // When the chooser is cancelled without an intent, data!! throws a
                    // NullPointerException. The catch below absorbs it, so a cancellation adds
                    // nothing and shows nothing.
                    val selectedFile = data!!.data //The uri with the location of the file
                    val takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    if (selectedFile != null) {
                        try {
                            // Taking a persistable read grant keeps the Uri readable across
                            // restarts of the app. If the provider does not offer a persistable
                            // grant, the exception is printed and the file is still used.
                            contentResolver.takePersistableUriPermission(
                                selectedFile,
                                takeFlags
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    val ContentTypeV1 = data.type
                    if (selectedFile != null) {
                        // Integer division rounds down at each step. 3,145,728 bytes gives 3072
                        // KB, then 3 MB, and is refused. 2,500,000 bytes gives 2441 KB, then 2 MB,
                        // and is accepted, so the check passes anything up to 3,145,727 bytes.
                        val sizeInKb = getUriSize(selectedFile) / 1024
                        val sizeInMb: Long = sizeInKb / 1024

                        if (sizeInMb <= 2) {

                            DocumentsConvertImage.add(
                                selectedFile!!
                            )
                            // Defaults to "application/pdf" when the result intent has no type,
                            // keeping this list the same length as DocumentsConvertImage.
                            ConvertFilesType.add(ContentTypeV1 ?: "application/pdf")

                            if (DocumentsConvertImage.size > 0) {
                                activityPickupDropAddressBinding?.recyclerDocumentLayout!!.visibility =
                                    View.VISIBLE
                                activityPickupDropAddressBinding?.pickDocument!!.visibility =
                                    View.GONE
                                // The vertical file list is rebuilt over the whole list on each
                                // accepted pick, and the single pickDocument button is hidden.
                                val uploadAdapter =
                                    UploadFilesAdapter(
                                        this,
                                        DocumentsConvertImage
                                    )
                                activityPickupDropAddressBinding?.documentRecyclerView!!.layoutManager =
                                    LinearLayoutManager(
                                        this,
                                        RecyclerView.VERTICAL,
                                        false
                                    )
                                activityPickupDropAddressBinding?.documentRecyclerView!!.adapter =
                                    uploadAdapter
                                activityPickupDropAddressBinding?.documentRecyclerView!!.isNestedScrollingEnabled =
                                    false
                            } else {
                                activityPickupDropAddressBinding?.recyclerDocumentLayout!!.visibility =
                                    View.GONE
                                activityPickupDropAddressBinding?.pickDocument!!.visibility =
                                    View.VISIBLE
                            }
                        } else {

                            // An oversized file is not appended to either list, so the attachment
                            // list is unchanged.
                            showCustomToast(
                                Toast(this),
                                "PDF File size must be below 2 MB",
                                this
                            )

                        }
                    }
                } catch (pe: IOException) {
                    pe.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else if (resultCode == ImagePicker.RESULT_ERROR) {
                // Results with any other request code, including code 100 from
                // buildGoogleApiClient, land in these branches. An ImagePicker error shows the
                // library's message; any other result shows "Task Cancelled".
                Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show()
            }

        } catch (pe: IOException) {
            pe.printStackTrace()
        }

    }

    /**
     * No upload happens here. The method snapshots PICKUP_CHARGES, starts
     * PickupDropCartListActivity with the charges and the picked lists as extras, and finishes
     * this screen. The casts choose the Serializable overload of putExtra. overall_total_amount is
     * 0 plus the charge, so a stored 45.5 is sent as 45.5 in both charge extras.
     */
    private fun UploadImageToServer() {

        deliveryCharge = appPreferences.getFloat("PICKUP_CHARGES")!!
        Log.e("img", "$ItemsConvertImage")
        Log.e("documents", "$DocumentsConvertImage")

        if (ItemsConvertImage != null) {
            if (DocumentsConvertImage != null) {
                startActivity(
                    Intent(this, PickupDropCartListActivity::class.java)
                        .putExtra("delivery_charges", deliveryCharge)
                        .putExtra("peak_charges", peakCharge)
                        .putExtra("peak_comment", peakComment)
                        .putExtra("image_file", ItemsConvertImage as Serializable)
                        .putExtra("document_file", DocumentsConvertImage as Serializable)
                        .putExtra("document_type", ConvertFilesType as Serializable)
                        .putExtra("image_type", ConvertImageType as Serializable)
                        .putExtra("overall_total_amount", 0 + deliveryCharge)
                )
                finish()

            } else {
                startActivity(
                    Intent(this, PickupDropCartListActivity::class.java)
                        .putExtra("delivery_charges", deliveryCharge)
                        .putExtra("peak_charges", peakCharge)
                        .putExtra("peak_comment", peakComment)
                        .putExtra("image_file", ItemsConvertImage as Serializable)
                        .putExtra("document_file", "")
                        .putExtra("document_type", "")
                        .putExtra("image_type", ConvertImageType as Serializable)
                        .putExtra("overall_total_amount", 0 + deliveryCharge)
                )
                finish()

            }

        } else if (DocumentsConvertImage != null) {
            startActivity(
                Intent(this, PickupDropCartListActivity::class.java)
                    .putExtra("delivery_charges", deliveryCharge)
                    .putExtra("peak_charges", peakCharge)
                    .putExtra("peak_comment", peakComment)
                    .putExtra("image_file", ItemsConvertImage as Serializable)
                    .putExtra("document_file", DocumentsConvertImage as Serializable)
                    .putExtra("document_type", ConvertFilesType as Serializable)
                    .putExtra("image_type", ConvertImageType as Serializable)
                    .putExtra("overall_total_amount", 0 + deliveryCharge)
            )
            finish()

        } else {
            Log.e("next_page", "next_page")
            startActivity(
                Intent(this, PickupDropCartListActivity::class.java)
                    .putExtra("delivery_charges", deliveryCharge)
                    .putExtra("image_file", "")
                    .putExtra("document_file", "")
                    .putExtra("document_type", "")
                    .putExtra("image_type", "")
                    .putExtra("peak_charges", peakCharge)
                    .putExtra("peak_comment", peakComment)
                    .putExtra("overall_total_amount", 0 + deliveryCharge)
            )
            finish()

        }
    }

    /**
     * Calls super first so the activity finishes, then applies the same slide animation used when
     * leaving for the login screen.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Configures and shows the Toast it is given, using a custom view from custom_toast with the
     * message set, placed at the bottom with a 250-pixel vertical offset. On API 30 and above, the
     * platform does not show custom-view toasts while the app is in the background.
     */
    fun showCustomToast(
        toast: Toast, msg: String,
        activity: Activity
    ) {
        val layout = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById(R.id.custom_toast_layout_id)
        )
        val text = layout.findViewById<AppCompatTextView>(R.id.text)
        text.text = msg
        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()

    }

    /**
     * Shows one row per saved batch entry. Delete and edit write through this adapter's own
     * BatchDatabase and then call the outer loadBatchList, which replaces this adapter with a
     * fresh one and requests a new quote.
     */
    inner class GetBatchAdapter(
        val cont: Context,
        val mData: ArrayList<BatchProducts>
    ) :
        RecyclerView.Adapter<GetBatchAdapter.ViewHolder>() {
        /**
         * Overwritten on every bind, so it holds whichever position was bound last.
         */
        var selectedposition: Int = -1
        private val database: BatchDatabase = BatchDatabase(cont)

        // inflates the row layout from xml when needed
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_get_batch, parent, false)
            return ViewHolder(view)
        }

        // binds the data to the TextView in each row
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            selectedposition = position
            // Positions are numbered from 1 for display, so the first row reads "Drop Address -
            // 1".
            holder.title_template1.text = "Drop Address - " + (position + 1)

            // Name and address are written only when nonempty. The phone and item lines are hidden
            // when their values are empty.
            if (mData[position].address_name != null && mData[position].address_name != "") {
                holder.addressName.text = "${mData[position].address_name}"
            }

            if (mData[position].address_details != null && mData[position].address_details != "") {
                holder.fullAddress.text = "${mData[position].address_details}"
            }

            if (mData[position].mobile_number != null && mData[position].mobile_number != "") {
                holder.mobile_number.visibility = View.VISIBLE
                holder.mobile_number.text = "Phone no: " + "${mData[position].mobile_number}"
            } else {
                holder.mobile_number.visibility = View.GONE
            }

            if (mData[position].items != null && mData[position].items != "") {
                holder.items.visibility = View.VISIBLE
                holder.items.text = "${mData[position].items}"
            } else {
                holder.items.visibility = View.GONE
            }

            // The confirmation dialog quotes the entry's item text. Ok deletes by batch_id and
            // reloads. If that removes the last entry, the list is hidden while the earlier charge
            // stays stored.
            holder.deleteButton.setOnClickListener {
                val dialog = Dialog(cont)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(R.layout.dialog_ques_screen)
                dialog.window!!.attributes.windowAnimations =
                    R.style.DialogAnimation
                dialog.window!!.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                dialog.setCancelable(false)
                val no: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                val yes: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                val question2: AppCompatTextView = dialog.findViewById(R.id.question2)
                question2.visibility = View.VISIBLE
                question2.text = "" + "${mData[position].items}"
                question1.text = "Are you sure want to delete below item and drop address?"
                yes.text = "Ok"
                yes.setOnClickListener {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    // The position captured at bind time indexes mData. mData is the list this
                    // adapter was built with, and the reload builds a new adapter from the table.
                    database.deleteCart("" + "${mData[position].batch_id}")

                    loadBatchList()

                }
                no.text = "Cancel"
                no.setOnClickListener {

                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
                try {
                    dialog.show()
                } catch (e: IllegalThreadStateException) {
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

            // Opens an edit dialog for the entry's item text and shows the entry's drop name and
            // address above the field.
            holder.editButton.setOnClickListener {
                val dialog = Dialog(cont)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(R.layout.dialog_edit_items_screen)
                dialog.window!!.attributes.windowAnimations =
                    R.style.DialogAnimation
                dialog.window!!.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                dialog.setCancelable(false)
                val no: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                val yes: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                val question2: AppCompatTextView = dialog.findViewById(R.id.question2)
                val addMoneyEdt: AppCompatEditText = dialog.findViewById(R.id.add_money)
                // The text class with the multi-line flag replaces the input type, so the field
                // allows multi-line text without a line cap.
                addMoneyEdt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                addMoneyEdt.maxLines = Integer.MAX_VALUE
                question2.visibility = View.VISIBLE
                addMoneyEdt.hint = "Enter Your Items Details"
                question1.text = "Edit Your Items Details"
                // A blank line separates the heading from the address name, which sits on its own
                // line above the full address.
                question2.text =
                    "For Delivery location \n\n" + mData[position].address_name + "\n" + mData[position].address_details

                no!!.setOnClickListener {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }

                yes!!.setOnClickListener {
                    // Only nonempty text closes the dialog, updates the items of the row with this
                    // batch_id, and reloads the list. Empty text keeps the dialog open with an
                    // inline error and a toast.
                    if ("${addMoneyEdt.text}" != null && "${addMoneyEdt.text}" != "") {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        database.UpdatetoCartItems(
                            "${addMoneyEdt.text}",
                            "${mData[position].batch_id}"
                        )
                        loadBatchList()
                    } else {
                        addMoneyEdt.error = "Please enter items details"
                        showCustomToast(
                            Toast(this@PickupDropScreen),
                            "Please enter the items details",
                            this@PickupDropScreen
                        )
                    }

                }
                try {
                    dialog.show()
                } catch (e: IllegalThreadStateException) {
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

        }

        // total number of rows
        override fun getItemCount(): Int {
            return mData.size
        }

        // stores and recycles views as they are scrolled off screen
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * The view ids come from item_get_batch; a missing id makes findViewById return null
             * and the non-null property throw when the holder is created.
             */
            var title_template1: AppCompatTextView = itemView.findViewById(R.id.title_template1)
            var addressName: AppCompatTextView = itemView.findViewById(R.id.address_name)
            var fullAddress: AppCompatTextView = itemView.findViewById(R.id.full_address)
            var mobile_number: AppCompatTextView = itemView.findViewById(R.id.mobile_number)
            var items: AppCompatTextView = itemView.findViewById(R.id.items)
            var editButton: AppCompatTextView = itemView.findViewById(R.id.edit_button)
            var deleteButton: AppCompatTextView = itemView.findViewById(R.id.delete_button)
        }
    }

    /**
     * types "1" fills the pickup address and "2" the drop address. ViewModelProviders.of(this)
     * returns the ViewModel scoped to this activity, so repeated calls reuse one instance, call
     * init and getUserAddress again, and register another observer tied to this activity's
     * lifecycle.
     */
    private fun getUserAddressDetails(types: String) {
        val returnedBitmap = ViewModelProviders.of(this)
            .get(GetUserAddressViewModel::class.java)
        returnedBitmap.init()
        returnedBitmap.getUserAddress(
            this@PickupDropScreen,
            "${appPreferences.getStr("USERTOKEN")}",
            appPreferences
        )
        returnedBitmap.getUserAddressLiveData()!!
            .observe(this) { responseData ->
                if (responseData != null) {
                    // Addresses without a latitude or a longitude are dropped, because the charge
                    // requests send coordinates for both ends.
                    val detailsListModel = responseData.userAddressArrayList!!
                    val addressList = ArrayList<SevaganGetUserAddress>()
                    if (detailsListModel.isNotEmpty()) {
                        for (i in detailsListModel.indices) {
                            if (detailsListModel[i].latitude != null &&
                                detailsListModel[i].longitude != null
                            ) {
                                addressList.add(detailsListModel[i])
                            }
                        }
                    }

                    if (addressList.isNotEmpty()) {

                        val bottomView =
                            (getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                                R.layout.dialogpickup_address_layout,
                                null
                            )
                        // The sheet is cancellable, so a tap outside or the back key closes it
                        // without running the confirm handler.
                        val bottomDialog = BottomSheetDialog(this)
                        bottomDialog.setCancelable(true)
                        bottomDialog.setContentView(bottomView)

                        val title: AppCompatTextView = bottomDialog.findViewById(R.id.title)!!
                        val addressRecyclerView: RecyclerView? =
                            bottomDialog.findViewById(R.id.address_recyclerview)
                        val newAddress: AppCompatTextView =
                            bottomDialog.findViewById(R.id.new_address)!!
                        val addToCartButton: AppCompatTextView =
                            bottomDialog.findViewById(R.id.add_to_cart_button)!!
                        // The view with id item_total acts as the close button.
                        val closeButton: AppCompatTextView =
                            bottomDialog.findViewById(R.id.item_total)!!

                        closeButton.setOnClickListener {
                            bottomDialog.dismiss()
                        }

                        if (types == "1") {
                            title.text = "Select Pickup Address"
                        } else {
                            title.text = "Select Delivery Address"
                        }
                        // Opens AddUserAddress in add mode and closes the sheet. The address list
                        // is fetched again only on the next tap of a pickup or delivery card.
                        newAddress.setOnClickListener {
                            startActivity(
                                Intent(this, AddUserAddress::class.java)
                                    .putExtra("edit_mode", "no")
                                    .putExtra("address_id", "")
                                    .putExtra("activity", "")
                            )
                            bottomDialog.dismiss()
                        }

                        // Reads the keys that AddressAdapter wrote when a row was tapped. If no
                        // row was tapped, whatever is stored is shown, which is empty right after
                        // onCreate's reset.
                        addToCartButton.setOnClickListener {

                            if (types == "1") {
                                activityPickupDropAddressBinding?.primaryText1!!.text =
                                    "${appPreferences.getStr("PICKUPSHOP")}"
                                activityPickupDropAddressBinding?.secondaryText1!!.text =
                                    "${appPreferences.getStr("PICKUPADDRESS")}"
                                activityPickupDropAddressBinding?.secondaryText1!!.visibility =
                                    View.VISIBLE
                            } else {
                                // With no order type chosen, no branch runs and the drop label
                                // stays unchanged, even though the adapter has already written the
                                // delivery keys.
                                if ("${appPreferences.getStr("CONNECT_TYPE")}" != null &&
                                    "${appPreferences.getStr("CONNECT_TYPE")}" != ""
                                ) {
                                    if ("${appPreferences.getStr("CONNECT_TYPE")}" == "0") {
                                        // The drop must differ from the pickup by address id: if
                                        // both are 14, the selection is cleared and a toast asks
                                        // for another location.
                                        if (appPreferences.getInt("PICKUPID")!! !=
                                            appPreferences.getInt("SELECT_ADDRESS_ID")!!
                                        ) {
                                            activityPickupDropAddressBinding?.primaryText2!!.text =
                                                "${appPreferences.getStr("USER_ADDRESS1")}"
                                            activityPickupDropAddressBinding?.secondaryText2!!.text =
                                                "${appPreferences.getStr("PicknDrop_DeliveryAddress")}"
                                            activityPickupDropAddressBinding?.secondaryText2!!.visibility =
                                                View.VISIBLE

                                            // Single-order quote: the drop coordinates from
                                            // USER_LAT and USER_LONG plus the pickup coordinates.
                                            // The !! operators throw if any stored value is null.
                                            val root = PickDeliveryChargeInput()
                                            root.userLatitude = appPreferences.getStr("USER_LAT")!!
                                            root.userLongitude = appPreferences.getStr("USER_LONG")!!
                                            root.restaurantLatitude =
                                                appPreferences.getStr("PICKUPLATI")!!
                                            root.restaurantLongitude =
                                                appPreferences.getStr("PICKUPALONG")!!

                                            val call: Call<DeliveryCharges> =
                                                ApiUtils.apiService(this)
                                                    .getPickDeliverCharges(
                                                        "${appPreferences.getStr("USERTOKEN")}",
                                                        root
                                                    )
                                            call.enqueue(object : Callback<DeliveryCharges> {
                                                override fun onResponse(
                                                    call: Call<DeliveryCharges>,
                                                    response: Response<DeliveryCharges>
                                                ) {
                                                    val tokenvalue =
                                                        response.headers().get("authorization")
                                                    if (tokenvalue != null && tokenvalue != "") {
                                                        appPreferences.setStr(
                                                            "USERTOKEN",
                                                            tokenvalue
                                                        )
                                                    }

                                                    if (response.isSuccessful) {
                                                        val deliverData = response.body()!!
                                                        // A nonzero charge is stored in PICKUP_CHARGES and
                                                        // shown. A zero or missing charge, or an error
                                                        // response, only shows a toast and keeps the
                                                        // previous stored charge.
                                                        if (deliverData.deliveryCharge != null &&
                                                            deliverData.deliveryCharge != 0.0F
                                                        ) {
                                                            activityPickupDropAddressBinding?.bottomContainer!!.visibility =
                                                                View.VISIBLE
                                                            appPreferences.setFloat(
                                                                "PICKUP_CHARGES",
                                                                deliverData.deliveryCharge!!
                                                            )
                                                            activityPickupDropAddressBinding?.total!!.visibility =
                                                                View.VISIBLE
                                                            activityPickupDropAddressBinding?.total!!.text =
                                                                resources.getString(R.string.amount_symbol) + " " +
                                                                        "${deliverData.deliveryCharge!!}"
                                                        } else {
                                                            showCustomToast(
                                                                Toast(this@PickupDropScreen),
                                                                "No Service available for selection location",
                                                                this@PickupDropScreen
                                                            )
                                                        }
                                                    } else {
                                                        showCustomToast(
                                                            Toast(this@PickupDropScreen),
                                                            "No Service available for selection location",
                                                            this@PickupDropScreen
                                                        )
                                                    }
                                                }

                                                override fun onFailure(
                                                    call: Call<DeliveryCharges>,
                                                    t: Throwable
                                                ) {
                                                    showCustomToast(
                                                        Toast(this@PickupDropScreen),
                                                        "Please check details again",
                                                        this@PickupDropScreen
                                                    )
                                                }
                                            })

                                        } else {
                                            clearDropSelection()
                                            showCustomToast(
                                                Toast(this),
                                                "Please select different location",
                                                this
                                            )
                                        }
                                    } else if ("${appPreferences.getStr("CONNECT_TYPE")}" == "1") {

                                        // Collects the address ids of the saved entries. They were
                                        // stored as strings built from SELECT_ADDRESS_ID, and
                                        // toInt() throws if one is not numeric.
                                        val dbCartHandler = BatchDatabase(this)
                                        val itemsList = dbCartHandler.AllCartList()
                                        val avil = ArrayList<Int>()

                                        for (i in itemsList.indices) {
                                            avil.add(itemsList[i].address_id!!.toInt())
                                        }

                                        if (avil.isNotEmpty()) {

                                            // With saved entries for addresses 5 and 8, choosing 8
                                            // again clears the selection with a toast. Choosing 11
                                            // while the pickup is 3 shows the new drop. No quote
                                            // is requested here; loadBatchList requests one after
                                            // Add Task.
                                            if (avil.contains(appPreferences.getInt("SELECT_ADDRESS_ID")!!)) {
                                                clearDropSelection()
                                                showCustomToast(
                                                    Toast(this),
                                                    "Please select different location",
                                                    this
                                                )

                                            } else {
                                                if (appPreferences.getInt("PICKUPID")!! !=
                                                    appPreferences.getInt("SELECT_ADDRESS_ID")!!
                                                ) {
                                                    activityPickupDropAddressBinding?.primaryText2!!.text =
                                                        "${appPreferences.getStr("USER_ADDRESS1")}"
                                                    activityPickupDropAddressBinding?.secondaryText2!!.text =
                                                        "${appPreferences.getStr("PicknDrop_DeliveryAddress")}"
                                                    activityPickupDropAddressBinding?.secondaryText2!!.visibility =
                                                        View.VISIBLE
                                                } else {
                                                    clearDropSelection()
                                                }

                                            }

                                        } else {
                                            // With no saved entries, only the pickup check applies
                                            // before the drop is shown.
                                            if (appPreferences.getInt("PICKUPID")!! !=
                                                appPreferences.getInt("SELECT_ADDRESS_ID")!!
                                            ) {
                                                activityPickupDropAddressBinding?.primaryText2!!.text =
                                                    "${appPreferences.getStr("USER_ADDRESS1")}"
                                                activityPickupDropAddressBinding?.secondaryText2!!.text =
                                                    "${appPreferences.getStr("PicknDrop_DeliveryAddress")}"
                                                activityPickupDropAddressBinding?.secondaryText2!!.visibility =
                                                    View.VISIBLE
                                            } else {
                                                clearDropSelection()
                                            }

                                        }

                                    }

                                }

                            }
                            // The sheet closes after every branch, including the ones that cleared
                            // the selection.
                            bottomDialog.dismiss()
                        }

                        try {
                            // A missing RecyclerView makes the !! throw, and the catch below
                            // absorbs it, so the sheet still opens without a list.
                            addressRecyclerView!!.setLayoutManager(LinearLayoutManager(this))
                            addressRecyclerView.setAdapter(
                                AddressAdapter(
                                    this,
                                    addressList,
                                    types
                                )
                            )
                            addressRecyclerView.setNestedScrollingEnabled(false)
                            ApiUtils.loadAnimation(addressRecyclerView)

                        } catch (e: ArrayIndexOutOfBoundsException) {
                            e.printStackTrace()
                        } catch (e: NegativeArraySizeException) {
                            e.printStackTrace()
                        } catch (e: ArrayStoreException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        try {
                            // Show failures are only printed, as with the other dialogs on this
                            // screen.
                            bottomDialog.show()
                        } catch (bee: BadTokenException) {
                            bee.printStackTrace()
                        } catch (ise: IllegalStateException) {
                            ise.printStackTrace()
                        } catch (rte: RuntimeException) {
                            rte.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else {
                        // With no saved address that has coordinates, a prompt offers to open the
                        // add-address screen instead of the sheet.
                        val dialog = Dialog(this)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.window!!.attributes.windowAnimations =
                            R.style.DialogAnimation
                        dialog.setContentView(R.layout.dialog_ques_screen)
                        dialog.setCancelable(false)
                        dialog.window!!.setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT
                        )
                        val no: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                        val yes: AppCompatTextView =
                            dialog.findViewById(R.id.yes_btn)
                        val question1: AppCompatTextView =
                            dialog.findViewById(R.id.question1)
                        question1.text = "You need to add address to " +
                                "continue this process?"
                        yes.text = "Proceed"
                        no.text = "Cancel"
                        no.setOnClickListener {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                        }
                        // Proceed closes the prompt and opens AddUserAddress in add mode. The user
                        // must tap the card again afterwards to see the new address.
                        yes.setOnClickListener {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                            startActivity(
                                Intent(this, AddUserAddress::class.java)
                                    .putExtra("edit_mode", "no")
                                    .putExtra("address_id", "")
                                    .putExtra("activity", "")
                            )
                        }
                        try {
                            dialog.show()
                        } catch (bee: BadTokenException) {
                            bee.printStackTrace()
                        } catch (ise: IllegalStateException) {
                            ise.printStackTrace()
                        } catch (rte: RuntimeException) {
                            rte.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
            }
    }

    /**
     * Lists the user's addresses as radio rows. A tap writes the chosen address into
     * AppPreferences straight away, through its own AppPreferences instance on the same context,
     * and the sheet's confirm button reads those keys back.
     */
    inner class AddressAdapter(
        context: Context, data: ArrayList<SevaganGetUserAddress>,
        pickupDelivery: String
    ) :
        RecyclerView.Adapter<AddressAdapter.ViewHolder>() {
        private val mContext: Context
        private var mData: ArrayList<SevaganGetUserAddress>
        /**
         * -1 means no row is checked. A tap stores the tapped position, and the full rebind checks
         * only that row.
         */
        var selected_position = -1
        private var appPreferences: AppPreferences
        val type: String

        init {
            mData = data
            mContext = context
            appPreferences = AppPreferences(mContext)
            this.type = pickupDelivery
        }

        // inflates the row layout from xml when needed
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_address, parent, false)
            return ViewHolder(view)
        }

        // binds the data to the TextView in each row
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            // Prefixing "" makes a null name or address appear as the text "null" rather than
            // failing.
            holder.primaryText.text = "" + mData[position].addressName
            holder.secondaryText.text = "" + mData[position].address
            holder.addonCheck.isChecked = selected_position == position
            holder.addonLayout.setOnClickListener {
                selected_position = position

                // Pickup taps write the PICKUP* keys. Drop taps write the drop keys plus
                // DEFAULT_ADDRESS_ID as a string. In both cases addressId!! throws if the id is
                // null.
                if (type == "1") {
                    appPreferences.setInt("PICKUPID", mData[position].addressId!!)
                    appPreferences.setStr("PICKUPSHOP", mData[position].addressName)
                    appPreferences.setStr("PICKUPADDRESS", mData[position].address)
                    appPreferences.setStr("PICKUPLATI", mData[position].latitude)
                    appPreferences.setStr("PICKUPALONG", mData[position].longitude)

                } else if (type == "2") {
                    appPreferences.setStr("USER_ADDRESS1", mData[position].addressName)
                    appPreferences.setStr("PicknDrop_DeliveryAddress", mData[position].address)
                    appPreferences.setStr("USER_LAT", mData[position].latitude)
                    appPreferences.setStr("USER_LONG", mData[position].longitude)
                    appPreferences.setInt("SELECT_ADDRESS_ID", mData[position].addressId!!)
                    appPreferences.setStr(
                        "DEFAULT_ADDRESS_ID",
                        "" + mData[position].addressId!!
                    )
                }
                // Rebinding every row refreshes the radio buttons. After a tap on row 2,
                // selected_position is 2, so row 2 is checked and every other row is unchecked.
                notifyDataSetChanged()

            }

        }

        // total number of rows
        override fun getItemCount(): Int {
            return mData.size
        }

        // stores and recycles views as they are scrolled off screen
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var primaryText: AppCompatTextView
            var secondaryText: AppCompatTextView
            var addonCheck: RadioButton
            var addonLayout: RelativeLayout

            init {
                // The ids come from item_address. addon_layout receives the row click and
                // addon_check only shows the selection.
                primaryText = itemView.findViewById(R.id.primaryText)
                secondaryText = itemView.findViewById(R.id.secondaryText)
                addonCheck = itemView.findViewById(R.id.addon_check)
                addonLayout = itemView.findViewById(R.id.addon_layout)
            }
        }
    }

}
