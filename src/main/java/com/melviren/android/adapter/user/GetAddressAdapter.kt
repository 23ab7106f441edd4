/*
 * RecyclerView adapter that lists a user's saved addresses and lets the user pick a default, edit
 * or delete an address. Each bound row takes its text from the shared list, and its checkbox state
 * from the DEFAULT_ADDRESS_ID preference. Checking or unchecking a row writes or clears a set of
 * address preference keys. Deleting calls a Retrofit endpoint and, on success, clears the same
 * keys. After either change, and after a confirmed edit, the adapter restarts a screen and
 * finishes the current one, so the context passed in must be an Activity or the casts in the
 * handlers throw.
 */
package com.melviren.android.adapter.user

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.melviren.android.R
import com.melviren.android.activity.user.address.AddUserAddress
import com.melviren.android.activity.user.address.UserAddress
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.user.address.DeleteUserAddressInput
import com.melviren.android.model.user.address.SevaganGetUserAddress
import com.melviren.android.utils.AppPreferences

import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetAddressAdapter(
    context: Context,
    data: ArrayList<SevaganGetUserAddress>
) :
    RecyclerView.Adapter<GetAddressAdapter.ViewHolder>() {
    /**
     * This is the same ArrayList instance the caller passed, not a copy; every row lookup and
     * getItemCount read it directly.
     */
    private var mData: ArrayList<SevaganGetUserAddress> = data
    private val cont: Context = context
    /**
     * Each bind sets this to the row being bound, so after a bind it holds that row's position;
     * the checkbox lookup below reads it within the same bind.
     */
    var selectedposition: Int = -1
    /**
     * Holds the default-address keys (DEFAULT_ADDRESS_ID, SELECT_ADDRESS_ID, USER_ADDRESS1,
     * USER_ADDRESS2, USER_LAT, USER_LONG), plus USERID and USERTOKEN, which deleteAddress reads.
     */
    private val appPreferences: AppPreferences =
        AppPreferences(
            context
        )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_get_address, parent, false)
        return ViewHolder(view)
    }

    /**
     * Fills every field from mData[position] and installs click and check listeners that capture
     * this position for later use.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        selectedposition = position
        // An empty or null name clears whatever text the recycled holder already showed.
        if (mData[position].addressName != null && mData[position].addressName != "") {
            // capitalize changes only the first character, so "home office" becomes "Home office".
            holder.addressName.text = "" + mData[position].addressName!!.capitalize()
        } else {
            holder.addressName.text = ""
        }

        if (mData[position].user_alternate_number != null && mData[position].user_alternate_number != "") {
            // The number is appended to a fixed prefix, so "2512345" shows as "+2482512345"; the
            // row is hidden when there is no number.
            holder.alternate_mobile.text = "+248" + mData[position].user_alternate_number
            holder.alternate_mobile.visibility = View.VISIBLE
        } else {
            holder.alternate_mobile.visibility = View.GONE
        }

        // The old listener is detached before isChecked is set, so a recycled holder's previous
        // listener can't run, write preferences and restart the screen just because the row was
        // bound.
        holder.defaultAddress.setOnCheckedChangeListener(null)
        if (mData[selectedposition].addressId != null) {
            // Both sides are compared as strings; a stored "17" and an addressId of 17 mark this
            // row as checked.
            holder.defaultAddress.isChecked =
                (appPreferences.getStr("DEFAULT_ADDRESS_ID").toString() == mData[selectedposition].addressId.toString())
        }

        // Parts are added from the most to the least specific. City appears only with an address,
        // and country only with both. With only an address, newlines are removed so it stays on
        // one line. An empty address clears the old text.
        if (mData[position].address != null && mData[position].address != "") {
            if (mData[position].city != null && mData[position].city != "") {
                if (mData[position].country != null && mData[position].country != "") {
                    // Only this branch keeps newlines inside the address; for example, "12 Hill
                    // Rd", "north" and "east" give "12 Hill Rd, North, East".
                    holder.fullAddress.text =
                        mData[position].address.toString() + ", " + mData[position].city.toString()
                            .capitalize() + ", " + mData[position].country.toString().capitalize()
                } else {
                    holder.fullAddress.text =
                        mData[position].address!!.replace("\n", "") + ", " + mData[position].city.toString()
                            .capitalize()
                }
            } else {
                holder.fullAddress.text =
                    "" + mData[position].address!!.replace("\n", "")
            }
        } else {
            holder.fullAddress.text = ""
        }

        // Same nesting as the address: the street name appears only with a number, and the area
        // name only with both; "4", "palm street" and "centre" give "4, Palm street, Centre".
        if (mData[position].user_street_number != null && mData[position].user_street_number != "") {
            if (mData[position].user_street_name != null && mData[position].user_street_name != "") {
                if (mData[position].user_area_name != null && mData[position].user_area_name != "") {
                    holder.area.text =
                        mData[position].user_street_number.toString() + ", " + mData[position].user_street_name.toString()
                            .capitalize() + ", " + mData[position].user_area_name.toString()
                            .capitalize()
                } else {
                    holder.area.text =
                        mData[position].user_street_number!!.replace(
                            "\n",
                            ""
                        ) + ", " + mData[position].user_street_name.toString()
                            .capitalize() + ""
                }
            } else {
                holder.area.text =
                    "" + mData[position].user_street_number!!.replace("\n", "")
            }
        }

        // The landmark view is shown only when the value is non-empty, and otherwise takes no
        // space.
        if (mData[position].landmark != null && mData[position].landmark != "") {
            holder.landmark.visibility = View.VISIBLE
            holder.landmark.text = "" + mData[position].landmark!!.capitalize()

        } else {
            holder.landmark.visibility = View.GONE
        }
        // Checking saves this row as the default; unchecking clears the default. Both then rebuild
        // the address screen, so every row's checkbox is re-read from preferences.
        holder.defaultAddress.setOnCheckedChangeListener { _, isChecked ->

            if (isChecked) {
                // A row without an id writes nothing and does not restart the screen when checked.
                if (mData[position].addressId != null) {
                    if (mData[position].addressId != null) {
                        appPreferences.setStr(
                            "DEFAULT_ADDRESS_ID",
                            mData[position].addressId.toString()
                        )
                        // The same id is kept twice: as a string under DEFAULT_ADDRESS_ID, which
                        // onBindViewHolder compares against, and as an Int under
                        // SELECT_ADDRESS_ID.
                        appPreferences.setInt(
                            "SELECT_ADDRESS_ID",
                            mData[position].addressId!!
                        )
                    }
                    if (mData[position].addressName != null) {
                        appPreferences.setStr(
                            "USER_ADDRESS1",
                            mData[position].addressName!!.toString()
                        )
                    }
                    if (mData[position].address != null) {
                        appPreferences.setStr(
                            "USER_ADDRESS2",
                            mData[position].address.toString()
                        )
                    }
                    // Coordinates are saved as strings via toString; a null coordinate leaves the
                    // earlier stored value in place.
                    if (mData[position].latitude != null) {
                        appPreferences.setStr(
                            "USER_LAT",
                            mData[position].latitude.toString()
                        )
                    }
                    if (mData[position].longitude != null) {
                        appPreferences.setStr(
                            "USER_LONG",
                            mData[position].longitude.toString()
                        )
                    }

                    // The new UserAddress instance is started before this one finishes, and
                    // overridePendingTransition(0, 0) after finish suppresses the switch
                    // animation, so the reload looks like an in-place refresh.
                    cont.startActivity(
                        Intent(
                            cont,
                            UserAddress::class.java
                        )
                    )
                    (cont as Activity).finish()
                    (cont as Activity).overridePendingTransition(
                        0,
                        0
                    )
                }
            } else {
                // Unchecking resets all six keys; SELECT_ADDRESS_ID goes to 0 rather than an empty
                // string because it is stored as an Int.
                appPreferences.setStr("DEFAULT_ADDRESS_ID", "")
                appPreferences.setInt("SELECT_ADDRESS_ID", 0)
                appPreferences.setStr("USER_ADDRESS1", "")
                appPreferences.setStr("USER_ADDRESS2", "")
                appPreferences.setStr("USER_LAT", "")
                appPreferences.setStr("USER_LONG", "")

                cont.startActivity(
                    Intent(
                        cont,
                        UserAddress::class.java
                    )
                )
                (cont as Activity).finish()
                (cont as Activity).overridePendingTransition(
                    0,
                    0
                )
            }
        }
        // Only rows with an id open the confirmation; Ok dismisses the dialog and then calls
        // deleteAddress, and Cancel only dismisses.
        holder.deleteButton.setOnClickListener {
            if (mData[position].addressId != null) {

                val dialog = Dialog(cont)
                // requestFeature has to come before setContentView, because Android rejects window
                // features once content is set.
                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(R.layout.dialog_ques_screen)
                dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                // The size is set after the content so the dialog spans the full screen width and
                // wraps its height.
                dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Back and outside touches can't close the dialog, so one of the two buttons has
                // to be used.
                dialog.setCancelable(false)

                val noBtn = dialog.findViewById(R.id.no_btn) as AppCompatTextView
                val yesBtn = dialog.findViewById(R.id.yes_btn) as AppCompatTextView

                val question1 =
                    dialog.findViewById(R.id.question1) as AppCompatTextView
                question1.text = "Are you sure want to delete the address?"

                yesBtn.text = "Ok"
                yesBtn.setOnClickListener {
                    if (dialog.isShowing)
                        dialog.dismiss()

                    deleteAddress(mData[position].addressId!!)

                }

                noBtn.text = "Cancel"
                noBtn.setOnClickListener {
                    dialog.dismiss()
                }

                // Any exception from show is caught and only printed, so a failed show leaves the
                // list usable; the catches run from specific types down to Exception.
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
        // Same confirmation dialog as delete; confirming opens AddUserAddress in edit mode with
        // the id passed as a string extra, then finishes this screen.
        holder.editButton.setOnClickListener {
            if (mData[position].addressId != null) {

                val dialog = Dialog(cont)
                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(R.layout.dialog_ques_screen)
                dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog.setCancelable(false)

                val noBtn = dialog.findViewById(R.id.no_btn) as AppCompatTextView
                val yesBtn = dialog.findViewById(R.id.yes_btn) as AppCompatTextView

                val question1 =
                    dialog.findViewById(R.id.question1) as AppCompatTextView
                question1.text = "Are you sure want to edit the address?"

                yesBtn.text = "Ok"
                yesBtn.setOnClickListener {
                    if (dialog.isShowing)
                        dialog.dismiss()

                    // A launch failure is only printed; the dialog has already been dismissed and
                    // the current screen stays open.
                    try {

                        cont.startActivity(
                            Intent(cont, AddUserAddress::class.java)
                                .putExtra("edit_mode", "yes")
                                .putExtra("address_id", mData[position].addressId.toString())
                                .putExtra("activity", "")
                        )
                        (cont as Activity).finish()
                        (cont as Activity).overridePendingTransition(
                            0,
                            0
                        )
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                noBtn.text = "Cancel"
                noBtn.setOnClickListener {
                    dialog.dismiss()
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
    }

    override fun getItemCount(): Int {
        // The count follows the shared list, so it matches whatever the caller's list holds when
        // RecyclerView asks.
        return mData.size
    }

    /**
     * Looks up each row's views once per inflated layout, so binding never calls findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var addressName: AppCompatTextView = itemView.findViewById(R.id.address_name)
        var alternate_mobile: AppCompatTextView = itemView.findViewById(R.id.alternate_mobile)
        var fullAddress: AppCompatTextView = itemView.findViewById(R.id.full_address)
        var landmark: AppCompatTextView = itemView.findViewById(R.id.landmark)
        var area: AppCompatTextView = itemView.findViewById(R.id.area)
        var editButton: AppCompatTextView = itemView.findViewById(R.id.edit_button)
        var deleteButton: AppCompatTextView = itemView.findViewById(R.id.delete_button)
        var defaultAddress: AppCompatCheckBox = itemView.findViewById(R.id.default_address)
    }


    /**
     * Runs after the property initializers and ends with mData pointing at the caller's list
     * again.
     */
    init {
        mData = ArrayList()
        mData = data
    }

    /**
     * Builds the request from the given id and the stored USERID, then sends it with the USERTOKEN
     * string through enqueue, so the result arrives later in the callbacks instead of blocking the
     * click.
     */
    private fun deleteAddress(address_id: Int) {
        var signInInput =
            DeleteUserAddressInput()

        signInInput.addressId = address_id

        // The !! throws if no USERID is stored, before any request is made.
        signInInput.user_id = appPreferences.getInt("USERID")!!

        val call: Call<StatusMessage> =
            ApiUtils.apiService(cont).deleteUserAddress(
                appPreferences.getStr(
                    "USERTOKEN"
                ).toString(), signInInput
            )

        call.enqueue(object :
            Callback<StatusMessage> {
            override fun onResponse(
                call: Call<StatusMessage>,
                response:
                Response<StatusMessage>
            ) {

                // isSuccessful covers only the HTTP status (2xx); the StatusMessage body is not
                // inspected.
                if (response.isSuccessful) {
                    // The stored default is cleared after any successful delete, even when the
                    // deleted address was not the default; the screen is then rebuilt to drop the
                    // removed row.
                    appPreferences.setInt("SELECT_ADDRESS_ID", 0)
                    appPreferences.setStr("USER_ADDRESS1", "")
                    appPreferences.setStr("DEFAULT_ADDRESS_ID", "")
                    appPreferences.setStr("USER_ADDRESS2", "")
                    appPreferences.setStr("USER_LAT", "")
                    appPreferences.setStr("USER_LONG", "")

                    cont.startActivity(
                        Intent(
                            cont,
                            UserAddress::class.java
                        )
                    )
                    (cont as Activity).finish()
                    (cont as Activity).overridePendingTransition(
                        0,
                        0
                    )

                }
            }

            // A network failure changes nothing: the list, the preferences and the screen stay as
            // they were.
            override fun onFailure(call: Call<StatusMessage>, t: Throwable) {

            }

        })
    }
    /**
     * Inflates custom_toast, puts the message in its text view, places the toast at the bottom 250
     * pixels up with a short duration, and shows it.
     */
    private fun Toast.showCustomToast(message: String, activity: Activity) {
        val layout = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById(R.id.custom_toast_layout_id)
        )
        val text = layout.findViewById(R.id.text) as AppCompatTextView
        text.text = message
        this.setGravity(Gravity.BOTTOM, 0, 250)
        this.duration = Toast.LENGTH_SHORT
        this.view = layout
        this.show()
    }

}
