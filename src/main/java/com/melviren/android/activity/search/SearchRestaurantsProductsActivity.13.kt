package com.melviren.android.activity.search

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.R
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.utils.AppPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class SearchRestaurantsProductsActivity : AppCompatActivity() {
    private lateinit var appPreferences: AppPreferences
    private lateinit var orderProductDatabase: OrderProductAddonsDatabase

    // adapter for all products
    inner class ServiceProductsAdapter(private val cont: Context, private val allProductsArrayList: List<AllProducts>) : RecyclerView.Adapter<ServiceProductsAdapter.ViewHolder>() {
        /**
         * These adapter fields start as null and are dereferenced with !!, so they must be set
         * before any tap reaches the cart code. They are separate from the activity's own fields
         * of the same names.
         */
        private var appPreferences: AppPreferences? = null
        private var orderProductDatabase: OrderProductAddonsDatabase? = null

        override fun getItemCount(): Int {
            return allProductsArrayList.size
        }

        override fun onBindViewHolder(holder: ViewHolder, i: Int) {
            // When the list is empty, nothing is bound. Since getItemCount would then be zero,
            // this guard never changes the outcome.
            if (allProductsArrayList.size != 0) {
                // Rows are recycled, so old timing rows are removed before new ones are added.
                // Without this step, each rebind would stack duplicate rows.
                holder.foodProductsLL.removeAllViews()
                //set dynamic hours
                if (allProductsArrayList[i].productOpeningHour != null && allProductsArrayList[i].productClosingHour != null) {
                    // Opening and closing lists are paired by index, so rows are built only when
                    // both lists are non-empty and equal in length. A size mismatch skips the
                    // timing rows entirely.
                    if (allProductsArrayList[i].productOpeningHour!!.size > 0 && allProductsArrayList[i].productClosingHour!!.size > 0
                            && allProductsArrayList[i].productOpeningHour!!.size == allProductsArrayList[i].productClosingHour!!.size) {
                        val cal = Calendar.getInstance(TimeZone.getDefault())
                        /*-----------------current date-----------------*/
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                        sdf.timeZone = TimeZone.getTimeZone("UTC")
                        sdf.isLenient = false
                        // Formats today's date in UTC and parses it back, so the weekday below is
                        // the UTC day. Near midnight this can differ from the device's local day.
                        val date = sdf.parse(sdf.format(System.currentTimeMillis()))
                        val formatter = SimpleDateFormat("EEEE", Locale.ENGLISH)
                        val dayOfTheWeek = formatter.format(date!!)
                        val openTime = StringBuilder()
                        val closeTime = StringBuilder()
                        val inflaterTime = this@SearchRestaurantsProductsActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        for (n in 0 until allProductsArrayList[i].productOpeningHour!!.size) {
                            val inflatedTime = inflaterTime.inflate(R.layout.product_open_close_time, null)
                            val openingTimeTV = inflatedTime.findViewById<TextView>(R.id.openingTimeTV)
                            val closingTimeTV = inflatedTime.findViewById<TextView>(R.id.closingTimeTV)
                            val separator = inflatedTime.findViewById<TextView>(R.id.separator)
                            val dayTV = inflatedTime.findViewById<TextView>(R.id.dayTV)
                            // Each hour string must hold "time::day". A string without "::" has no
                            // index 1, so the next line throws and the bind fails.
                            val openingWithTimeMeridiemWithDay = allProductsArrayList[i].productOpeningHour!![n].openingTime!!.split("::").toTypedArray()
                            val closingWithTimeMeridiemWithDay = allProductsArrayList[i].productClosingHour!![n].closingTime!!.split("::").toTypedArray()
                            val openingDay = openingWithTimeMeridiemWithDay[1]
                            // The source pattern is 24-hour ("H"), and the target pattern is
                            // 12-hour ("h"). For example, "14:30 PM" becomes "2:30 PM". Because
                            // parsing is strict, text that does not match the pattern makes parse
                            // throw.
                            val sourceFormat = SimpleDateFormat("H:mm a")
                            sourceFormat.timeZone = TimeZone.getTimeZone("UTC")
                            sourceFormat.isLenient = false
                            var d = sourceFormat.parse(openingWithTimeMeridiemWithDay[0])
                            var targetFormat = SimpleDateFormat("h:mm a")
                            targetFormat.timeZone = TimeZone.getTimeZone("UTC")
                            targetFormat.isLenient = false
                            // The dots are stripped so that meridiem text such as "p.m.", which
                            // some locales produce, matches the "PM" style used elsewhere.
                            val newOpeningTime = targetFormat.format(d!!).replace(".", "")
                            val closingTime = closingWithTimeMeridiemWithDay[0]
                            d = sourceFormat.parse(closingTime)
                            targetFormat = SimpleDateFormat("h:mm a")
                            targetFormat.timeZone = TimeZone.getTimeZone("UTC")
                            targetFormat.isLenient = false
                            val newClosingTime = targetFormat.format(d!!).replace(".", "")
                            openTime.append(newOpeningTime)
                            closeTime.append(newClosingTime)
                            // Only the row whose day name equals today's (UTC) weekday, compared
                            // without regard to case, gets the opening-time colour. Every other
                            // row uses the day colour.
                            if (openingDay.equals(dayOfTheWeek, ignoreCase = true)) {
                                openingTimeTV.setTextColor(resources.getColor(R.color.opening_time_color))
                                closingTimeTV.setTextColor(resources.getColor(R.color.opening_time_color))
                                separator.setTextColor(resources.getColor(R.color.opening_time_color))
                            } else {
                                openingTimeTV.setTextColor(resources.getColor(R.color.day_text_color))
                                closingTimeTV.setTextColor(resources.getColor(R.color.day_text_color))
                                separator.setTextColor(resources.getColor(R.color.day_text_color))
                            }
                            dayTV.text = openingDay
                            openingTimeTV.text = "$newOpeningTime to"
                            closingTimeTV.text = newClosingTime
                            // The builders are cleared on each pass, so they never hold more than
                            // one row's times.
                            openTime.setLength(0)
                            closeTime.setLength(0)
                            holder.foodProductsLL.addView(inflatedTime)
                        }
                        // Both headers toggle the same list and indicator together, so the two
                        // views always stay in step.
                        holder.timingsLL.setOnClickListener {
                            if (holder.foodProductsLL.visibility == View.VISIBLE) {
                                holder.foodProductsLL.visibility = View.GONE
                                holder.timingsIndicator.visibility = View.GONE
                            } else {
                                holder.foodProductsLL.visibility = View.VISIBLE
                                holder.timingsIndicator.visibility = View.VISIBLE
                            }
                        }
                        holder.openingHoursLL.setOnClickListener {
                            if (holder.foodProductsLL.visibility == View.VISIBLE) {
                                holder.foodProductsLL.visibility = View.GONE
                                holder.timingsIndicator.visibility = View.GONE
                            } else {
                                holder.foodProductsLL.visibility = View.VISIBLE
                                holder.timingsIndicator.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                holder.clickLayout.setOnClickListener {
                    // Taps are ignored while isOpenRecently is set.
                    if (isOpenRecently) {
                        return@setOnClickListener
                    }
                    // A status of 1 means the product can be ordered. Any other status shows the
                    // product's message instead of adding it. A null status throws.
                    if (allProductsArrayList[i].productStatus!! == 1) {
                        // When addonContent is null, the tap does nothing. When it is empty, the
                        // product is added directly. Otherwise the add-on picker opens.
                        if (allProductsArrayList[i].addonContent != null) {
                            if (allProductsArrayList[i].addonContent!!.size == 0) {
                                val products = allProductsArrayList[i]
                                // The cart is limited to one shop. An empty cart, or one that
                                // already holds this shop, accepts the product without asking.
                                if (!orderProductDatabase!!.allCartList().isEmpty()) {
                                    if (orderProductDatabase!!.shopPresent(products.shopId!!.toString(), "0") != 0) { // this shop is already in the cart
                                        addProductWithoutAddons(products, holder.numberPicker, holder.addToBag)
                                    } else {
                                        // cart holds another shop's products: ask before clearing it
                                        val dialog = Dialog(cont)
                                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                        dialog.setContentView(R.layout.dialog_ques_screen)
                                        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                                        dialog.setCancelable(false)
                                        val no_btn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                                        val yes_btn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                                        val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                                        question1.text = "Do you want to add the other shop products in your cart?"
                                        yes_btn.text = "Proceed"
                                        no_btn.text = "Cancel"
                                        // On Cancel, the cart is left unchanged and the row
                                        // returns to the add-to-bag button.
                                        no_btn.setOnClickListener {
                                            if (dialog.isShowing) dialog.dismiss()
                                            holder.numberPicker.visibility = View.GONE
                                            holder.addToBag.visibility = View.VISIBLE
                                        }
                                        yes_btn.setOnClickListener {
                                            // The cart is emptied before the product is added, so
                                            // the new shop's item is the only one left. The tip is
                                            // reset because it applied to the old cart.
                                            orderProductDatabase!!.deleteAll()
                                            appPreferences!!.setFloat("TIP_CHARGES", 0f)
                                            if (dialog.isShowing) dialog.dismiss()
                                            addProductWithoutAddons(products, holder.numberPicker, holder.addToBag)
                                            // Coupon and offer selections are cleared after the
                                            // add, since they belonged to the previous shop's
                                            // cart.
                                            appPreferences!!.setFloat("Coupon_Applied", 0f)
                                            appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                                            appPreferences!!.setStr("SELECT_COUPON", "")
                                            appPreferences!!.setStr("SELECT_OFFERS", "")
                                        }
                                        // Showing the dialog can fail if the window is no longer
                                        // valid. Any exception is printed and the dialog is simply
                                        // not shown.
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
                                } else {
                                    addProductWithoutAddons(products, holder.numberPicker, holder.addToBag)
                                }
                            } else {
                                LoadAddonsProducts(allProductsArrayList[i], holder.numberPicker, holder.addToBag)
                            }
                        }
                    } else {
                        showCustomToast(
                                Toast(this@SearchRestaurantsProductsActivity),
                                allProductsArrayList[i].productMessage.toString() + "",
                                this@SearchRestaurantsProductsActivity
                        )
                    }
                }
            }
        }
    }
}
