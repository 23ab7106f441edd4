/*
 * An activity that defines two inner RecyclerView adapters which inflate product and combo-offer
 * rows. ServiceProductsAdapter chooses its row layout from the type passed to its constructor and
 * takes its row count from the supplied list. RestaurantsComboAdapter chooses its layout from the
 * viewType RecyclerView passes in and always reports five rows. Being inner classes, the adapters
 * keep a reference to the enclosing activity.
 */
package com.melviren.android.activity.home.productDetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.R
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.utils.AppPreferences
import com.makeramen.roundedimageview.RoundedImageView
import com.travijuu.numberpicker.library.NumberPicker

class AllServiceProductsDetails : AppCompatActivity() {

    /**
     * Activity-level fields start as null; nothing shown here assigns them.
     */
    var appPreferences: AppPreferences? = null
    private var orderProductDatabase: OrderProductAddonsDatabase? = null

    inner class ServiceProductsAdapter(
        private val cont: Context,
        val allProductsArrayList: ArrayList<AllProducts>,
        val type: Int
    ) : RecyclerView.Adapter<ServiceProductsAdapter.ViewHolder>() {

        /**
         * These same-named fields shadow the activity's fields, so inside the adapter the
         * unqualified names refer to these instances.
         */
        var appPreferences: AppPreferences? = null
        var orderProductDatabase: OrderProductAddonsDatabase? = null

        // type 1 uses the full product row, anything else the recent-product row
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // The type is fixed for each adapter instance, so every row it creates uses the same
            // layout; viewType plays no part.
            if (type == 1) {
                return ViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false)
                )
            } else {
                return ViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_recent_product, parent, false)
                )
            }


        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        override fun getItemCount(): Int {
            /**
             * The count follows the list's current size, so changes to the list appear only after
             * the adapter is notified.
             */
            return allProductsArrayList.size
        }
    }

    inner class RestaurantsComboAdapter : RecyclerView.Adapter<RestaurantsComboAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // This adapter does not override getItemViewType, so RecyclerView passes viewType 0
            // and every row inflates item_image_offer1; item_image_offer_combo needs viewType 1.
            if (viewType == 1) {
                return ViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_image_offer_combo, parent, false)
                )
            } else {
                return ViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_image_offer1, parent, false)
                )
            }


        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        }


        /**
         * Both layouts are inflated into this holder, so each must contain all five ids; a missing
         * id makes findViewById return null and the non-null assignment throws.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var offer_image: RoundedImageView = itemView.findViewById(R.id.offer_image)
            var layout: RelativeLayout = itemView.findViewById(R.id.layout)
            var addToBag: LinearLayout = itemView.findViewById(R.id.add_to_bag)
            var numberPicker: NumberPicker = itemView.findViewById(R.id.number_picker)
            var customizable: AppCompatTextView = itemView.findViewById(R.id.customizable)
        }

        override fun getItemCount(): Int {
            // The count is fixed at five, with no backing list.
            return 5
        }
    }


}
