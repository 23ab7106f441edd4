package com.melviren.android.activity.home.productDetails

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melviren.android.R
import com.melviren.android.databinding.ActivitySingleShopPageBinding
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.model.category.HomeCategory
import com.melviren.android.utils.AppPreferences
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso

import java.util.ArrayList

// Shop product screen, with the category menu and combo list adapters.
class AllServiceProductsDetails : AppCompatActivity() {
    lateinit var activitySingleShopPageBinding: ActivitySingleShopPageBinding
    var appPreferences: AppPreferences? = null

    inner class MenuAdapter(
        private val mContext: Context,
        val societyDetails: ArrayList<HomeCategory>
    ) : RecyclerView.Adapter<MenuAdapter.MyViewHolder>() {
        /**
         * -1 means no row is selected, so no radio button starts checked.
         */
        private var selectedPosition = -1
        var appPreferences: AppPreferences? = null
        var context: Context

        init {
            context = mContext
        }
        // create ViewHolder
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuAdapter.MyViewHolder {
            // create a new view
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_menu_list, parent, false)
            return MyViewHolder(itemView)
        }

        // Replace the contents of a view (invoked by the layout manager)
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // A new AppPreferences is created on every bind and replaces the previous one. This
            // adapter's field shadows the activity's appPreferences.
            appPreferences = AppPreferences(mContext)
            if (societyDetails[position].categoryName != null) {
                holder.variation_name.text = societyDetails[position].categoryName
            }
            // A categoryId of 0 hides the count badge. A null categoryId falls into the else
            // branch and shows the badge.
            if (societyDetails[position].categoryId!=null && societyDetails[position].categoryId==0){
                holder.variation_amount.visibility= View.GONE
            }else{
                holder.variation_amount.visibility= View.VISIBLE
                // With a null count, the badge stays visible and keeps whatever text the recycled
                // view last held.
                if (societyDetails[position].productCount!=null){
                    holder.variation_amount.text = societyDetails[position].productCount.toString()
                }

            }
            // Rebinding from selectedPosition is what clears the old checked row: a recycled
            // holder keeps its last checked state, so every row is reset here, not just the one
            // that was clicked.
            holder.button.isChecked = position == selectedPosition
            holder.layout.setOnClickListener {
                // The listener captures the bind-time position. Rows are not rebound when the list
                // is only reordered or inserted into, so a click can pass a stale index to the tab
                // lookup below.
                selectedPosition = position
                holder.button.isChecked = true
                val itemNumber = selectedPosition
                if (activitySingleShopPageBinding.slidingTabs!=null){
                    // Rows map one-to-one onto tabs by index. If the list has more entries than
                    // slidingTabs has tabs, getTabAt returns null and the !! throws.
                    activitySingleShopPageBinding.slidingTabs!!.getTabAt(selectedPosition)!!.select()
                    activitySingleShopPageBinding.slidingTabs!!.setScrollPosition(selectedPosition, 0f, true)
                    // notifyDataSetChanged is only called when slidingTabs is present. Without
                    // tabs, the previously checked row keeps its checked state until it is rebound
                    // some other way.
                    notifyDataSetChanged()
                }

                // backgroundView is only hidden when no transform is running. finishTransform is
                // still always called, so the layout always moves toward its finished state.
                if(!activitySingleShopPageBinding.transformationLayout.isTransforming) {
                    activitySingleShopPageBinding.backgroundView.visibility = View.GONE
                }
                activitySingleShopPageBinding.transformationLayout.finishTransform()

            }
        }

        // Return the size of your data set (invoked by the layout manager)
        override fun getItemCount(): Int {
            return societyDetails.size
        }

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            // init the item view's
            val button: RadioButton = itemView.findViewById(R.id.button)
            val variation_name: AppCompatTextView = itemView.findViewById(R.id.variation_name)
            val variation_amount: AppCompatTextView = itemView.findViewById(R.id.variation_amount)
            val layout: RelativeLayout = itemView.findViewById(R.id.layout)
        }
    }
    inner class ComboMenuAdapter(private val mContext: Context, val societyDetails: MutableList<AllProducts>, val dialog12 : BottomSheetDialog) :
        RecyclerView.Adapter<ComboMenuAdapter.MyViewHolder>() {
        private var selectedPosition = -1
        var appPreferences: AppPreferences? = null
        var context: Context

        init {
            context = mContext
        }
        // create ViewHolder
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComboMenuAdapter.MyViewHolder {
            // create a new view
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_combo_product_list, parent, false)
            return MyViewHolder(itemView)
        }

        // Replace the contents of a view (invoked by the layout manager)
        override fun onBindViewHolder(holder: ComboMenuAdapter.MyViewHolder, position: Int) {
            appPreferences = AppPreferences(mContext)
            // A null or empty name skips the assignment, so the recycled view keeps the previous
            // row's name.
            if (societyDetails[position].productName != null) {
                if (!societyDetails[position].productName.equals("")){
                    holder.productName.text = societyDetails[position].productName!!.capitalize()
                    // isSelected is set so the single-line name can scroll as a marquee, if the
                    // layout enables marquee.
                    holder.productName.isSelected = true
                }
            }
            if (societyDetails[position].productDescription != null && !societyDetails[position].productDescription.equals("")) {
                holder.productHotel.visibility= View.VISIBLE
                holder.productHotel.text = societyDetails[position].productDescription.toString().capitalize()
            }else{
                holder.productHotel.visibility = View.GONE
            }
            // Only the first price variation is read. A null priceVariation throws on the !!, and
            // an empty list throws on [0], so every product bound here needs at least one
            // variation.
            if (societyDetails[position].priceVariation!![0].productPrice != null) {
                holder.productAmount.text = "" + societyDetails[position].priceVariation!![0].productPrice!!
                // Each call replaces productAmount's paint flags with another view's flags plus
                // strike-through. The second call wins, so productAmount ends up with
                // demoAmountSymbol's flags plus strike-through.
                holder.productAmount.setPaintFlags(holder.demoProductAmount.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
                holder.productAmount.setPaintFlags(holder.demoAmountSymbol.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
            }
            holder.demoAmountSymbol.visibility= View.GONE
            if (societyDetails[position].productType != null) {
                // productType 0 selects the nonveg icon and 1 selects veg. Any other value leaves
                // the icon from whichever row last used this view.
                if (societyDetails[position].productType!=null && societyDetails[position].productType==0){
                    holder.vegNonVeg.setImageResource(R.drawable.nonveg)
                }else if (societyDetails[position].productType!=null && societyDetails[position].productType==1) {
                    holder.vegNonVeg.setImageResource(R.drawable.veg)
                }
            }
             if (societyDetails[position].productImage !=null  ){
                 if (!societyDetails[position].productImage.equals("")){
                     holder.productImg.visibility = View.VISIBLE
                     // These catches only cover errors thrown synchronously while building and
                     // starting the request. Load failures arrive in onError, which does nothing
                     // here, so the error drawable stays shown.
                     try {
                         Picasso.get()
                             .load(societyDetails[position].productImage)
                             .placeholder(R.drawable.banner_loading)
                             .error(R.drawable.banner_loading)
                             .resize(540, 540)
                             .into(holder.productImg,
                                 object : com.squareup.picasso.Callback {
                                     override fun onSuccess() {
                                         // The currency symbol is only written after the image
                                         // loads. It is empty when the image fails, when the image
                                         // is blank or null (no load happens), or when a recycled
                                         // row still shows another row's value.
                                         holder.amountSymbol.text = appPreferences!!.defaultCurrency.toString() +""
                                         holder.demoAmountSymbol.text = appPreferences!!.defaultCurrency.toString() +""
                                     }

                                     override fun onError(e: java.lang.Exception) {
                                     }
                                 }
                             )
                     } catch (e: IllegalStateException) {
                         e.printStackTrace()
                     } catch (e: IllegalArgumentException) {
                         e.printStackTrace()
                     } catch (e: java.io.IOException) {
                         e.printStackTrace()
                     } catch (e: IndexOutOfBoundsException) {
                         e.printStackTrace()
                     }catch (e: Exception) {
                         e.printStackTrace()
                     }
                 }else{
                     holder.productImg.setImageResource(R.drawable.banner_loading)
                 }

            }else{
                 holder.productImg.setImageResource(R.drawable.banner_loading)
             }

        }

        override fun getItemCount(): Int {
            return societyDetails.size
        }
        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            // init the item view's
            var productImg: RoundedImageView = itemView.findViewById(R.id.product_img)
            var vegNonVeg: ImageView = itemView.findViewById(R.id.veg_non_veg)
            var productName: AppCompatTextView = itemView.findViewById(R.id.product_name)
            var productHotel: AppCompatTextView = itemView.findViewById(R.id.product_description)
            var productAmount: AppCompatTextView = itemView.findViewById(R.id.product_amount)
            var demoProductAmount: AppCompatTextView = itemView.findViewById(R.id.demo_product_amount)
            var amountSymbol: AppCompatTextView = itemView.findViewById(R.id.amount_symbol)
            var demoAmountSymbol: AppCompatTextView = itemView.findViewById(R.id.demo_amount_symbol)
        }
    }
}
