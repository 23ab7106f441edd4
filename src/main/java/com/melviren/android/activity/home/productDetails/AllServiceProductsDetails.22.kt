/*
 * Shows service products and their price variations as lists inside an activity, using two
 * RecyclerView adapters. The product adapter reads the outer products list by position and binds
 * each row's image, veg dot, first-variation price, offer strike-through and availability
 * controls. Its add button and number picker pass quantity changes to productPresenterImpl and
 * presenterProductPriceSetup. The variation adapter shows radio rows for one product's price
 * variations and keeps a single selected position. Tapping a row writes that variation's id, name
 * and prices to AppPreferences and then rebinds every row so only that radio stays checked.
 */
package com.melviren.android.activity.home.productDetails

import android.content.Context
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melviren.android.R
import com.melviren.android.model.all_products.products.ProductPriceVariation
import com.melviren.android.utils.AppConstants
import com.melviren.android.utils.AppPreferences
import com.makeramen.roundedimageview.RoundedImageView
import com.travijuu.numberpicker.library.Enums.ActionEnum
import com.travijuu.numberpicker.library.NumberPicker

class AllServiceProductsDetails : AppCompatActivity() {
    /**
     * Lateinit, so it must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appPreferences: AppPreferences
    /**
     * Every access goes through products!!, so the outer list must be non-null before the
     * RecyclerView asks for a count or binds a row.
     */
    inner class ServiceProductsAdapter : RecyclerView.Adapter<ServiceProductsAdapter.ViewHolder>() {
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // A showEditAmount of OFF hides the customizable label and ON fills it from
            // productCustomize. A null or any other value leaves the recycled view as the last
            // bind set it.
            if (products!![position].showEditAmount != null && products!![position].showEditAmount == AppConstants.OFF) {
                holder.customizable.visibility = View.GONE
            } else if (products!![position].showEditAmount != null && products!![position].showEditAmount == AppConstants.ON) {
                holder.customizable.visibility = View.VISIBLE
                holder.customizable.text = productPresenterImpl.generateCustomizable(products!![position].productCustomize)
            }
            if (products!![position].bestSellingProduct != null && products!![position].bestSellingProduct == AppConstants.ON) {
                holder.bestSellerLayout.visibility = View.VISIBLE
            } else {
                holder.bestSellerLayout.visibility = View.GONE
            }
            if (products!![position].productImages != null) {
                Log.d(TAG, "onBindViewHolder: ")
                // Only the first image is loaded, with its imageUrl appended to
                // AppConstants.IMAGE_URL; a null or empty image list leaves the image view
                // unchanged.
                if (products!![position].productImages != null && products!![position].productImages!!.isNotEmpty()) {
                    Glide.with(this@AllServiceProductsDetails)
                            .load(AppConstants.IMAGE_URL + products!![position].productImages!![0].imageUrl)
                            .into(holder.productImg)
                }
            }
            // ON gives the green dot and OFF the red one; any other value keeps whatever drawable
            // the recycled row already had.
            if (products!![position].productVeg != null) {
                if (products!![position].productVeg == AppConstants.ON) {
                    holder.vegNonVeg.setImageResource(R.drawable.ic_dot_green)
                } else if (products!![position].productVeg == AppConstants.OFF) {
                    holder.vegNonVeg.setImageResource(R.drawable.ic_dot_red)
                }
            }
            if (products!![position].productName != null) {
                holder.productName.text = products!![position].productName
            }
            if (products!![position].productDescription != null) {
                holder.productHotel.text = products!![position].productDescription
            }
            // The displayed price always comes from the first price variation, and only when that
            // variation has a price.
            if (!products!![position].priceVariation.isNullOrEmpty() && products!![position].priceVariation!![0].productPrice != null) {
                holder.productAmount.text = "${products!![position].priceVariation!![0].productPrice!!}"
                // The struck-through demo price appears only for offer products; a null
                // demoProductPrice shows as an empty string rather than "null".
                if (products!![position].productOffer != null && products!![position].productOffer == AppConstants.ON) {
                    holder.demoProductAmount.text = "${products!![position].priceVariation!![0].demoProductPrice ?: ""}"
                    holder.demoAmountSymbol.text = resources.getString(R.string.amount_symbol)
                    holder.demoProductAmount.paintFlags = holder.productAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }
            // Only products marked available get the action container; all others show the closed
            // layout and hide both the add button and the picker.
            if (products!![position].productAvailability != null && products!![position].productAvailability == AppConstants.ON) {
                holder.productAmount.setTextColor(resources.getColor(R.color.all_store_product_price))
                holder.actionContainer.visibility = View.VISIBLE
                // With productsInGrid at 0 the row shows the add button; at 2 it shows the picker,
                // seeded with the quantity saved for this productId when a saved entry exists.
                if (presenterProductEntityImpl.productsInGrid >= 1) {
                    holder.addToBag.visibility = View.GONE
                    holder.numberPicker.visibility = View.VISIBLE
                    val productEntity = productPresenterImpl.getSpecProduct(products!![position].productId)
                    if (productEntity != null) {
                        holder.numberPicker.value = productEntity.productQuantity.toInt()
                    }
                } else {
                    holder.addToBag.visibility = View.VISIBLE
                    holder.numberPicker.visibility = View.GONE
                }
            } else {
                holder.closed_layout1.visibility = View.VISIBLE
                holder.productAmount.setTextColor(resources.getColor(R.color.all_store_product_price))
                holder.actionContainer.visibility = View.GONE
                holder.addToBag.visibility = View.GONE
                holder.numberPicker.visibility = View.GONE
            }
            // The click swaps the add button for the picker set to ONE_PRODUCT. A product not yet
            // saved is either added directly (showEditAmount OFF) or sent to the customize dialog
            // (ON). A saved product gets its quantity reset instead.
            holder.addToBag.setOnClickListener(View.OnClickListener {
                holder.addToBag.visibility = View.GONE
                holder.numberPicker.visibility = View.VISIBLE
                holder.numberPicker.value = AppConstants.ONE_PRODUCT
                val productIsSaved = productPresenterImpl.productIfExists(products!![position].productId)
                if (!productIsSaved) {
                    if (products!![position].showEditAmount == AppConstants.OFF) {
                        presenterProductPriceSetup.addProductToList(products!![position].productId)
                    } else if (products!![position].showEditAmount == AppConstants.ON) {
                        showBottomCustomizeDialog(products!![position].productId, position)
                    }
                } else {
                    val productEntity = productPresenterImpl.getSpecProduct(products!![position].productId)
                    // The saved entry's variation id is copied to the presenter before the
                    // quantity update, so the update and the following increaseOrDecrease call see
                    // the variation already chosen for this product.
                    productPresenterImpl.productVariationId = productEntity.varians_id
                    productPresenterImpl.updateProductQuantity(products!![position].productId, AppConstants.ONE_PRODUCT)
                    presenterProductPriceSetup.increaseOrDecrease()
                }
            })
            // Every change is forwarded with the "service" tag together with the row position and
            // new value.
            holder.numberPicker.setValueChangedListener { newVal, _ ->
                presenterProductPriceSetup.updateQuantity(position, "service", newVal)
                // Ten is the cap: reaching 10 disables increment and shows a toast, and any other
                // value re-enables both buttons. For example, 9 to 10 locks increment and 10 to 9
                // unlocks it.
                if (newVal == 10) {
                    holder.numberPicker.setActionEnabled(ActionEnum.INCREMENT, false)
                    Toast.makeText(this@AllServiceProductsDetails, R.string.can_add_10, Toast.LENGTH_LONG).show()
                } else {
                    holder.numberPicker.setActionEnabled(ActionEnum.DECREMENT, true)
                    holder.numberPicker.setActionEnabled(ActionEnum.INCREMENT, true)
                }
                // Dropping to 0 swaps the picker back for the add button.
                if (newVal == 0) {
                    holder.addToBag.visibility = View.VISIBLE
                    holder.numberPicker.visibility = View.GONE
                }
            }
            // Tapping the image or the name opens the same alert for this position, with null as
            // the second argument.
            holder.productImg.setOnClickListener { openAlert(position, null) }
            holder.productName.setOnClickListener { openAlert(position, null) }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
            // attachToRoot is false because the RecyclerView attaches the row itself; the parent
            // is passed only so layout params are resolved.
            val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_list_products, viewGroup, false)
            return ViewHolder(v)
        }

        override fun getItemCount(): Int {
            return products!!.size
        }

        /**
         * Looks up every child view once per inflated row, so rebinding a recycled row does no
         * findViewById calls.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var bestSellerLayout: LinearLayout = itemView.findViewById(R.id.best_seller_layout)
            var productImg: RoundedImageView = itemView.findViewById(R.id.product_img)
            var vegNonVeg: ImageView = itemView.findViewById(R.id.veg_non_veg)
            var productName: AppCompatTextView = itemView.findViewById(R.id.product_name)
            var productHotel: AppCompatTextView = itemView.findViewById(R.id.product_description)
            var closed_layout1: LinearLayout = itemView.findViewById(R.id.closed_layout1)
            var productAmount: AppCompatTextView = itemView.findViewById(R.id.product_amount)
            var demoProductAmount: AppCompatTextView = itemView.findViewById(R.id.demo_product_amount)
            var amountSymbol: AppCompatTextView = itemView.findViewById(R.id.amount_symbol)
            var demoAmountSymbol: AppCompatTextView = itemView.findViewById(R.id.demo_amount_symbol)
            var actionContainer: LinearLayout = itemView.findViewById(R.id.action_container)
            var addToBag: LinearLayout = itemView.findViewById(R.id.add_to_bag)
            var numberPicker: NumberPicker = itemView.findViewById(R.id.number_picker)
            var product_message: AppCompatTextView = itemView.findViewById(R.id.product_message)
            var customizable: AppCompatTextView = itemView.findViewById(R.id.customizable)
        }
    }

    /**
     * Binds one row per ProductPriceVariation in societyDetails and tracks which row the user
     * picked.
     */
    inner class VariationSlotAdapter(private val mContext: Context, val societyDetails: List<ProductPriceVariation>) : RecyclerView.Adapter<VariationSlotAdapter.MyViewHolder>() {
        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val button: RadioButton = itemView.findViewById(R.id.button)
            val variation_name: AppCompatTextView = itemView.findViewById(R.id.variation_name)
            val variation_amount: AppCompatTextView = itemView.findViewById(R.id.variation_amount)
            val layout: RelativeLayout = itemView.findViewById(R.id.layout)

        }

        /**
         * -1 matches no row index, so no radio button is checked until the user taps a row.
         */
        private var selectedPosition = -1
        var appPreferences: AppPreferences? = null
        var context: Context

        init {
            context = mContext
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view: View = LayoutInflater.from(context).inflate(R.layout.item_date_list, parent, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // A new AppPreferences is built from mContext on each bind, so the click handler's
            // appPreferences!! is always set once any row has been bound.
            appPreferences = AppPreferences(mContext)
            // The label joins name and unit name with a space; if the name is null the label is
            // left as inflated or recycled.
            if (societyDetails.get(position).productVariationName != null) {
                holder.variation_name.text = (societyDetails.get(position).productVariationName
                        + " " + societyDetails.get(position).productVariationUnitName)
            }
            if (societyDetails.get(position).productPrice != null) {
                holder.variation_amount.text = (context.resources.getString(R.string.amount_symbol)
                        + " " + societyDetails.get(position).productPrice)
            }
            // Checked state is derived only from selectedPosition, so a recycled row never keeps
            // another row's check.
            holder.button.isChecked = position == selectedPosition
            // Selecting a row stores the chosen variation in preferences and refreshes the radio buttons
            holder.layout.setOnClickListener {
                selectedPosition = position
                holder.button.isChecked = true
                // Each field is stored only when present, so a variation with a null price leaves
                // the previously stored amount in preferences. For example, picking a row with id
                // 7 and no VAT-free price updates the id but keeps the old value under
                // Product_var_amount_without_tax.
                if (societyDetails.get(position).productVariationId != null) {
                    appPreferences!!.setInt("Product_variation_id", societyDetails.get(position).productVariationId!!)
                }
                if (societyDetails.get(position).productVariationName.toString() != null && societyDetails.get(position).productVariationName.toString() != "") {
                    appPreferences!!.setStr("Product_variation_name", societyDetails.get(position).productVariationName + " " + societyDetails.get(position).productVariationUnitName)
                }
                if (societyDetails.get(position).productPrice != null) {
                    appPreferences!!.setFloat("Product_variation_amount", societyDetails.get(position).productPrice!!)
                }
                if (societyDetails.get(position).product_price_without_vat != null) {
                    appPreferences!!.setFloat("Product_var_amount_without_tax", societyDetails.get(position).product_price_without_vat!!)
                }
                // A full rebind is used because the previously checked row's holder is not
                // tracked, so every row must re-run the isChecked comparison.
                notifyDataSetChanged()
            }
        }

        /**
         * One row per variation; an empty list shows no rows and nothing can be selected.
         */
        override fun getItemCount(): Int {
            return societyDetails.size
        }
    }
}
