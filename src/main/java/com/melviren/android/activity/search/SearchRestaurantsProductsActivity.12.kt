package com.melviren.android.activity.search

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melviren.android.R
import com.melviren.android.activity.home.productDetails.AllServiceProductsDetails
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.utils.AppPreferences
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.travijuu.numberpicker.library.NumberPicker
import java.io.IOException
import kotlin.jvm.internal.Ref

// This excerpt is one part of the activity class. It holds the static helper that forwards the
// addon dialog click, and the inner adapter that binds each product card in the search list.
// Other parts of the class declare the members listed below and the rest of the class.
// Used here, declared in other parts:
//   private fun onAddToBagClick(activity: SearchRestaurantsProductsActivity, adapter: ServiceProductsAdapter, position: Int, holder: ServiceProductsAdapter.ViewHolder, view: View)
//   private fun onQuantityChanged(adapter: ServiceProductsAdapter, position: Int, activity: SearchRestaurantsProductsActivity, holder: ServiceProductsAdapter.ViewHolder, value: Int, action: ActionEnum)
//   inner class ViewHolder : RecyclerView.ViewHolder
//   private fun loadAddonsProductsConfirm(dialog: Dialog, products: AllProducts, picker: NumberPicker, layout: LinearLayout, ref: Ref.ObjectRef<*>, ref1: Ref.ObjectRef<*>, ref2: Ref.ObjectRef<*>, ref3: Ref.ObjectRef<*>, ref4: Ref.ObjectRef<*>, ref5: Ref.ObjectRef<*>, ref6: Ref.ObjectRef<*>, ref7: Ref.ObjectRef<*>, bottomSheetDialog: BottomSheetDialog, view: View)
class SearchRestaurantsProductsActivity : AppCompatActivity() {

    private var appPreferences: AppPreferences? = null
    private var orderProductDatabase: OrderProductAddonsDatabase? = null

    companion object {

        /**
         * Static entry point that forwards the dialog's inputs, unchanged and in the same order,
         * to the activity's private confirm handler. The Ref holders carry mutable values shared
         * with the caller.
         */
        @JvmStatic
        fun addonsDialogClick(activity: SearchRestaurantsProductsActivity, dialog: Dialog, allProducts: AllProducts, picker: NumberPicker, layAddons: LinearLayout, addOnSubTotalAmount: Ref.ObjectRef<*>, priceInt: Ref.ObjectRef<*>, qty: Ref.ObjectRef<*>, unitPrice: Ref.ObjectRef<*>, totalOrderAmount: Ref.ObjectRef<*>, totalProductTaxPrice: Ref.ObjectRef<*>, discountAmount: Ref.ObjectRef<*>, grandTotalString: Ref.ObjectRef<*>, mBottomSheetDialog: BottomSheetDialog, view: View) {

            activity.loadAddonsProductsConfirm(dialog, allProducts,  picker,  layAddons,  addOnSubTotalAmount,  priceInt,  qty,  unitPrice,  totalOrderAmount,
                    totalProductTaxPrice, discountAmount, grandTotalString, mBottomSheetDialog, view)
        }

    }

    inner class ServiceProductsAdapter(private val cont: Context, val allProductsArrayList: List<AllProducts>) : RecyclerView.Adapter<ServiceProductsAdapter.ViewHolder>() {

        var appPreferences: AppPreferences? = null
        var orderProductDatabase: OrderProductAddonsDatabase? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceProductsAdapter.ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_product, parent, false))
        }

        override fun onBindViewHolder(holder: ServiceProductsAdapter.ViewHolder, position: Int) {
            // New preference and database helpers are created on every bind for this adapter's
            // context. The rest of the bind relies on them being non-null.
            appPreferences = AppPreferences(cont)
            orderProductDatabase = OrderProductAddonsDatabase(cont)
            // The name is written only when present. Otherwise a recycled holder keeps the
            // previous product's name.
            if (allProductsArrayList!![position]!!.productName != null && allProductsArrayList!![position]!!.productName != "" && allProductsArrayList!![position]!!.productName!!.isNotEmpty()
            ) {
                holder.productName.text = allProductsArrayList!![position]!!.productName!!.capitalize()
                // Marking the text view selected lets a marquee-style label scroll if the layout
                // enables it.
                holder.productName.isSelected = true
            }
            if (allProductsArrayList!![position]!!.shopName != null && allProductsArrayList!![position]!!.shopName != "" && allProductsArrayList!![position]!!.shopName!!.isNotEmpty()) {
                holder.search_title!!.text = allProductsArrayList!![position]!!.shopName!!.capitalize()
                // A shop id of null or 0 makes the tap do nothing. Otherwise STORE_ID is stored
                // before the details screen starts, so that screen can read it.
                holder.search_title!!.setOnClickListener(View.OnClickListener {
                    if (allProductsArrayList!![position]!!.shopId != null) {
                        if (allProductsArrayList!![position]!!.shopId != 0) {
                            appPreferences!!.setInt("STORE_ID", allProductsArrayList!![position]!!.shopId!!)
                            val intent = Intent(cont, AllServiceProductsDetails::class.java)
                            cont.startActivity(intent)
                            (cont as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        }
                    }
                })
            }
            if (allProductsArrayList!![position]!!.productDescription != null && allProductsArrayList!![position]!!.productDescription != "" && allProductsArrayList!![position]!!.productDescription!!.length > 0) {
                holder.productHotel.visibility = View.VISIBLE
                holder.productHotel.text = allProductsArrayList!![position]!!.productDescription!!.capitalize()
            } else {
                holder.productHotel.visibility = View.GONE
            }
            // The best-seller banner is always hidden in search results.
            holder.bestSellerLayout.visibility = View.GONE
            // productType 0 shows the non-veg icon and 1 the veg icon. Other values leave the icon
            // unchanged.
            if (allProductsArrayList!![position]!!.productType != null && allProductsArrayList!![position]!!.productType == 0) {
                holder.vegNonVeg.setImageResource(R.drawable.nonveg)
            } else if (allProductsArrayList!![position]!!.productType != null && allProductsArrayList!![position]!!.productType == 1) {
                holder.vegNonVeg.setImageResource(R.drawable.veg)
            }
            // The cart state is applied only when the cart is non-empty and the product has price
            // variations. Otherwise the picker and add button keep whatever visibility a recycled
            // holder last had.
            if (!orderProductDatabase!!.allCartList().isEmpty() && allProductsArrayList!![position]!!.priceVariation != null && allProductsArrayList!![position]!!.priceVariation!!.isNotEmpty()) {
                // recipePresent returns a non-zero value when the product is already in the cart
                // for this shop. In that case the stepper replaces the add button.
                if (orderProductDatabase!!.recipePresent(allProductsArrayList!![position]!!.productId!!.toString(), allProductsArrayList!![position]!!.shopId!!.toString(), "0") != 0) {
                    holder.addToBag!!.visibility = View.GONE
                    // The quantity shown is the sum of noQuantity over every cart row for this
                    // product with the "0" flag. For example, rows holding "2" and "3" show 5. A
                    // noQuantity that is not a whole number makes toInt throw.
                    var cartData = orderProductDatabase!!.cartProduct(allProductsArrayList!![position]!!.productId!!.toString(), "0")
                    var itemCnt = 0
                    for (m in cartData?.indices!!) {
                        itemCnt += cartData.get(m).noQuantity!!.toInt()
                    }
                    holder.numberPicker.value = itemCnt
                    holder.numberPicker.visibility = View.VISIBLE
                } else {
                    holder.numberPicker.visibility = View.GONE
                    holder.addToBag!!.visibility = View.VISIBLE
                }
            }
            // This dereferences priceVariation unconditionally. Unlike the check above, a null
            // list throws here, while an empty list skips the price block and leaves the previous
            // texts in place.
            if (allProductsArrayList!![position]!!.priceVariation!!.isNotEmpty()) {
                if (allProductsArrayList!![position]!!.priceVariation!![0]!!.productPrice != null) {
                    holder.productAmount.text = "" + allProductsArrayList!![position]!!.priceVariation!![0]!!.productPrice
                }
                if (allProductsArrayList!![position]!!.priceVariation!![0]!!.demoProductPrice != null) {
                    // The struck-through demo price appears only when it is greater than zero. A
                    // negative value falls through both branches and keeps the old visibility.
                    if (allProductsArrayList!![position]!!.priceVariation!![0]!!.demoProductPrice!! > 0.0f) {
                        holder.demoAmountSymbol!!.visibility = View.VISIBLE
                        holder.demoProductAmount!!.visibility = View.VISIBLE
                        holder.demoProductAmount!!.text = "" + allProductsArrayList!![position]!!.priceVariation!![0]!!.demoProductPrice
                        // The strike-through flag is OR-ed in and never cleared. A recycled holder
                        // that once showed a demo price keeps the flag on these views.
                        holder.demoProductAmount!!.paintFlags = holder.demoProductAmount!!.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        holder.demoAmountSymbol!!.paintFlags = holder.demoAmountSymbol!!.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    } else if (allProductsArrayList!![position]!!.priceVariation!![0]!!.demoProductPrice == 0.0f) {
                        holder.demoAmountSymbol!!.visibility = View.GONE
                        holder.demoProductAmount!!.visibility = View.GONE
                    }
                } else {
                    holder.demoAmountSymbol!!.visibility = View.GONE
                    holder.demoProductAmount!!.visibility = View.GONE
                }
            }


            // The listeners capture the bind-time position. They are replaced on every bind, so
            // the captured index matches the item currently shown.
            holder!!.addToBag.setOnClickListener { view ->
                onAddToBagClick(this@SearchRestaurantsProductsActivity,this, position, holder, view)
            }
            holder!!.numberPicker.setValueChangedListener { value, action ->
                onQuantityChanged(this, position, this@SearchRestaurantsProductsActivity, holder, value, action)
            }
            // productStatus 1 shows the add or quantity controls. 0 hides them with INVISIBLE, so
            // the card keeps its layout, and shows productMessage instead. Any other value, or
            // null, changes none of these views.
            when (allProductsArrayList!![position]!!.productStatus) {
                1 -> {
                    holder.actionContainer.visibility = View.VISIBLE
                    // Several price variations always mark the item customizable. With exactly
                    // one, it depends on whether addonContent is non-empty, and addonContent must
                    // not be null.
                    if (allProductsArrayList!![position]!!.priceVariation!!.isNotEmpty() && allProductsArrayList!![position]!!.priceVariation!!.size > 1) {
                        holder.customizable.visibility = View.VISIBLE
                    } else if (allProductsArrayList!![position]!!.priceVariation!!.isNotEmpty() && allProductsArrayList!![position]!!.priceVariation!!.size == 1) {
                        if (allProductsArrayList!![position]!!.addonContent!!.isNotEmpty()) {
                            holder.customizable.visibility = View.VISIBLE
                        } else {
                            // INVISIBLE rather than GONE keeps the badge's space, so the card
                            // layout stays the same with or without it.
                            holder.customizable.visibility = View.INVISIBLE
                        }
                    }
                    if (allProductsArrayList!![position]!!.productImage != null && allProductsArrayList!![position]!!.productImage != "") {
                        holder.productImg.visibility = View.VISIBLE
                        try {
                            Picasso.get().load(allProductsArrayList!![position]!!.productImage)
                                    .placeholder(R.drawable.banner_loading)
                                    .error(R.drawable.banner_loading)
                                    .resize(540, 540)
                                    .into(holder.productImg!!, object : Callback {
                                        override fun onSuccess() {}
                                        override fun onError(e: Exception) {}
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
                            e.printStackTrace();
                        }
                    } else {
                        // With no image URL the placeholder is set directly. This also overwrites
                        // any image left from a recycled row.
                        holder.productImg.setImageResource(R.drawable.banner_loading)
                    }
                    holder.product_message!!.visibility = View.GONE
                }
                0 -> {
                    holder.actionContainer.visibility = View.INVISIBLE
                    if (allProductsArrayList!![position]!!.productImage != null && allProductsArrayList!![position]!!.productImage != "") {
                        holder.productImg.visibility = View.VISIBLE
                        try {
                            Picasso.get().load(allProductsArrayList!![position]!!.productImage)
                                    .placeholder(R.drawable.banner_loading)
                                    .error(R.drawable.banner_loading)
                                    .resize(540, 540)
                                    .into(holder.productImg!!, object : Callback {
                                        override fun onSuccess() { }
                                        override fun onError(e: Exception) {}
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
                            e.printStackTrace();
                        }
                    } else {
                        holder.productImg.setImageResource(R.drawable.banner_loading)
                    }
                    holder.product_message!!.text = allProductsArrayList!![position]!!.productMessage
                    holder.product_message!!.visibility = View.VISIBLE
                }
            }
        }
    }
}
