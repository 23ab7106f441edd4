package com.melviren.android.activity.pickupDrop

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.R
import com.melviren.android.database.BatchDatabase
import com.melviren.android.model.BatchProducts
import java.io.IOException
import java.util.ArrayList

/**
 * Lists the cart's pickup-and-drop entries and lets each be edited or deleted.
 */
class PickupDropCartListActivity : AppCompatActivity() {

    // Cart list adapter: builds the drop-address rows and the edit and delete dialogs.
    inner class GetBatchAdapter(
        val cont: Context,
        val mData: ArrayList<BatchProducts>
    ) : RecyclerView.Adapter<GetBatchAdapter.ViewHolder>() {
        /**
         * One database helper is created per adapter and shared by every row's edit and delete
         * actions.
         */
        private val database: BatchDatabase = BatchDatabase(cont)
        var selectedposition: Int = -1

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            val layoutId = R.layout.item_get_batch
            val view = LayoutInflater.from(parent.context)
                .inflate(layoutId, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int
        ) {

            // This holds the last position bound, which during scrolling is not necessarily the
            // row the user tapped.
            selectedposition = position

            // Positions are zero-based, so the first row is labelled "Drop Address - 1".
            holder.title_template1.text="Drop Address - ${position + 1}"

            // Name and address are only written when present; otherwise the view keeps whatever
            // text it already holds.
            if(mData.get(position).address_name!=null&&mData.get(position).address_name!="")
                holder.addressName.text = "${mData.get(position).address_name}"

            if(mData.get(position).address_details!=null&&mData.get(position).address_details!="")
            holder.fullAddress.text = "${mData.get(position).address_details}"

            // The phone line is hidden entirely when there is no number, rather than showing an
            // empty label.
            if(mData.get(position).mobile_number!=null&&mData.get(position).mobile_number!=""){
                holder.mobile_number.visibility = View.VISIBLE
                holder.mobile_number.text = "Phone no: ${mData.get(position).mobile_number}"
            }else{
                holder.mobile_number.visibility = View.GONE
            }

            // The items line follows the same rule as the phone line: visible with text, or gone
            // when empty.
            if(mData.get(position).items!=null&&mData.get(position).items!=""){
                holder.items.visibility = View.VISIBLE
                holder.items.text = "${mData.get(position).items}"
            }else{
                holder.items.visibility = View.GONE
            }

            holder.deleteButton.setOnClickListener {

                val dialog = Dialog(cont)
                val window = dialog.window!!
                // Window feature requests must come before setContentView, so this call has to
                // stay ahead of the layout being set; feature 1 is Window.FEATURE_NO_TITLE.
                window.requestFeature(1)
                // A transparent window background lets the dialog layout's own shape and corners
                // show instead of the default frame.
                window.setBackgroundDrawable(ColorDrawable(0))
                dialog.setContentView(R.layout.dialog_ques_screen)
                window.getAttributes().windowAnimations = R.style.DialogAnimation
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the dialog spans
                // the screen width and sizes to its content.
                window.setLayout(-1, -2)
                // Back and outside touches do not close the dialog; only the two buttons dismiss
                // it.
                dialog.setCancelable(false)
                val noDialog = dialog.findViewById<AppCompatTextView>(R.id.no_btn)
                val yesDialog = dialog.findViewById<AppCompatTextView>(R.id.yes_btn)
                val question1 = dialog.findViewById<AppCompatTextView>(R.id.question1)
                val question2 = dialog.findViewById<AppCompatTextView>(R.id.question2)
                question2!!.visibility = View.VISIBLE
                // The delete prompt shows the row's items text so the user sees what is about to
                // be removed.
                question2.text = "${mData.get(position).items}"
                question1.text =
                    "Are you sure want to delete below item and drop address?"
                yesDialog.text = "Ok"
                yesDialog.setOnClickListener {
                    if (dialog.isShowing)
                        dialog.dismiss()

                    // The row is removed from the database by batch_id, and then the list is
                    // rebuilt from storage rather than edited in place.
                    database.deleteCart(mData.get(position).batch_id.toString())
                    loadBatchList()

                    // When the last cart entry is gone, the screen closes with no transition
                    // animation, so an empty list is never left on screen.
                    if(database.AllCartList().size==0){
                        finish()
                        overridePendingTransition(0, 0)
                    }
                }

                noDialog.text = "Cancel"
                noDialog.setOnClickListener {
                    if (dialog.isShowing)
                        dialog.dismiss()
                }

                // Any failure while showing the dialog is printed and swallowed, so the tap simply
                // shows nothing and the screen does not crash.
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

            holder.editButton.setOnClickListener {
                val dialog = Dialog(cont)
                val window = dialog.window!!
                window.requestFeature(1)
                window.setBackgroundDrawable(ColorDrawable(0))
                dialog.setContentView(R.layout.dialog_edit_items_screen)
                window.getAttributes().windowAnimations = R.style.DialogAnimation
                window.setLayout(-1, -2)
                dialog.setCancelable(false)

                val noDialog: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                val yesDialog: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                val question2: AppCompatTextView = dialog.findViewById(R.id.question2)
                val addMoney: AppCompatEditText = dialog.findViewById(R.id.add_money)
                // The input type holds only the multi-line flag, which together with unlimited max
                // lines lets the item details wrap over several lines.
                addMoney.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
                addMoney.setMaxLines(Int.MAX_VALUE);

                question2.visibility = View.VISIBLE
                addMoney.hint = "Enter Your Items Details"
                question1.text =  "Edit Your Items Details"
                // The dialog repeats the row's name and address so the user can tell which drop
                // location is being edited.
                question2.text =  "For Delivery location \n\n${mData.get(position).address_name}\n${mData.get(position).address_details}"
                noDialog.setOnClickListener {
                    if (dialog.isShowing)
                        dialog.dismiss()
                }
                yesDialog.setOnClickListener {
                    // Empty input keeps the dialog open and marks the field with an error plus a
                    // toast; only non-empty text is saved.
                    if(addMoney.text.toString()!=null&&addMoney.text.toString()!=""){
                        if (dialog.isShowing)
                            dialog.dismiss()
                        // The new item text replaces the stored items for this batch_id, and the
                        // list is then reloaded so the row shows it.
                        database.UpdatetoCartItems(
                            addMoney.text.toString(),
                            mData.get(position).batch_id.toString()
                        )
                        loadBatchList()
                    }else{
                        addMoney.error = "Please enter items details"
                        showCustomToast(Toast(this@PickupDropCartListActivity),"Please enter the items details",this@PickupDropCartListActivity)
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

        /**
         * The row count always matches the list passed in; rows change only when a new list is
         * supplied.
         */
        override fun getItemCount(): Int {
            return mData.size
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            var title_template1 : AppCompatTextView = itemView.findViewById(R.id.title_template1)
            var addressName : AppCompatTextView = itemView.findViewById(R.id.address_name)
            var fullAddress : AppCompatTextView = itemView.findViewById(R.id.full_address)
            var mobile_number : AppCompatTextView = itemView.findViewById(R.id.mobile_number)
            var items : AppCompatTextView = itemView.findViewById(R.id.items)
            var editButton: AppCompatTextView = itemView.findViewById(R.id.edit_button)
            var deleteButton: AppCompatTextView = itemView.findViewById(R.id.delete_button)

        }
    }
}
