package com.melviren.android.activity.home.productDetails

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.R
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivitySingleShopPageBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.products.ComboProducts
import com.melviren.android.utils.AppPreferences
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.travijuu.numberpicker.library.Enums.ActionEnum
import java.io.IOException

/**
 * Screen for a single shop. Its shop and availability flags decide whether items can be added to
 * the cart.
 */
class AllServiceProductsDetails : AppCompatActivity() {
    lateinit var activitySingleShopPageBinding: ActivitySingleShopPageBinding
    private var orderProductDatabase: OrderProductAddonsDatabase? = null
    lateinit var appPreferences: AppPreferences
    /**
     * shopStatus 1 means open and 0 means closed; other values leave add-to-bag handling without
     * any action.
     */
    private var shopStatus: Int? = 0
    /**
     * availableStatus 1 allows adding items while the shop is open.
     */
    private var availableStatus: Int? = 0

    // Lists the shop's combos, each with a quantity picker and an add-to-bag button.
    inner class RestaurantsComboAdapter constructor(
        context: Context,
        data: ArrayList<ComboProducts>
    ) : RecyclerView.Adapter<RestaurantsComboAdapter.ViewHolder>() {
        val cont: Context
        /**
         * The list passed in is kept as given and is not copied here.
         */
        private var mData = ArrayList<ComboProducts>()
        private val appPreferences: AppPreferences

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_shop_combo,
                    parent, false
                )
            return ViewHolder(view)
        }

        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int
        ) {
            // The image is loaded only when comboImage is non-empty and contains an http or https
            // scheme; any other value hides the image view.
            if (mData[position].comboImage != null && mData[position].comboImage != "") {
                if (mData[position].comboImage.toString().contains("http://") || mData[position].comboImage
                        .toString().contains("https://")
                ) {
                    holder.offer_image!!.visibility = View.VISIBLE
                    try {
                        // Requests are tagged with the context so they can be grouped with that
                        // context, and they are resized to 580 by 740.
                        Picasso.get()
                            .load(mData[position].comboImage.toString())
                            .placeholder(R.drawable.banner_loading)
                            .tag(cont)
                            .error(R.drawable.banner_loading)
                            .resize(580, 740)
                            .into(holder.offer_image, object : Callback {
                                override fun onSuccess() {
                                    holder.offer_image!!.visibility = View.VISIBLE
                                }

                                // A failed load hides the image view rather than leaving the
                                // placeholder in place.
                                override fun onError(e: java.lang.Exception) {
                                    holder.offer_image!!.visibility = View.GONE
                                }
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
                        e.printStackTrace()
                    }
                } else {
                    holder.offer_image!!.visibility = View.GONE
                }
            } else {
                holder.offer_image!!.visibility = View.GONE
            }
            // Add-to-bag is shown only when both shopStatus and availableStatus equal 1; INVISIBLE
            // keeps the row's layout space.
            if (shopStatus != null && shopStatus == 1) {
                if (availableStatus != null && availableStatus == 1) {
                    holder.addToBag!!.visibility = View.VISIBLE
                } else {
                    holder.addToBag!!.visibility = View.INVISIBLE
                }
            } else if (shopStatus != null && shopStatus == 0) {
                holder.addToBag!!.visibility = View.INVISIBLE
            }
            holder.numberPicker.setValueChangedListener { value: Int, action: ActionEnum? ->
                // Undo the picker's own step; the shown quantity is taken from the cart below
                when (action) {
                    // The picker has already stepped by the time this runs, so value holds the
                    // quantity the user asked for while the picker is put back to its previous
                    // number.
                    ActionEnum.INCREMENT -> holder.numberPicker!!.value = value - 1
                    else -> holder.numberPicker!!.value = value + 1
                }
                if (shopStatus != null && shopStatus == 1) {
                    if (availableStatus != null && availableStatus == 1) {
                        // The cart limit is read from preferences on every change and parsed as an
                        // integer; a requested quantity equal to the limit is still accepted.
                        if (value <= appPreferences.getStr("Cart_Limit")!!.toInt()) {
                            when (action) {
                                ActionEnum.INCREMENT -> {
                                    val cartComboPresent =
                                        orderProductDatabase!!.recipeComboPresent(
                                            mData[position].comboId!!.toString(),
                                            mData[position].allProductsArrayList!![0].shopId!!.toString(),
                                            "1"
                                        )

                                    // The quantity changes only when this combo is already in the
                                    // cart for this shop; otherwise the picker keeps its reverted
                                    // number and nothing is written.
                                    if (cartComboPresent != 0) {
                                        //Update the quantity of the Order
                                        orderProductDatabase!!.updateComboCart(
                                            value.toString() + "",
                                            mData[position].comboId.toString(),
                                            "1"
                                        )
                                        // The shown quantity is rebuilt from the stored rows
                                        // rather than taken from value, so the picker matches what
                                        // the cart holds.
                                        val comboProductArrayList =
                                            orderProductDatabase!!.cartComboProduct(
                                                mData[position].comboId!!.toString(), "1"
                                            )!!
                                        // The total is the sum of noQuantity over every stored row
                                        // of this combo; for example, rows holding 2 and 3 show 5.
                                        val productQuantityLength = comboProductArrayList.size
                                        var totalComboProductQuantity = 0
                                        for (j in 0 until productQuantityLength) {
                                            val quantityAddOns =
                                                comboProductArrayList[j].noQuantity
                                            totalComboProductQuantity += quantityAddOns!!.toInt()
                                        }
                                        holder.numberPicker!!.value = totalComboProductQuantity
                                        getOrderStatus()
                                        holder.numberPicker!!.visibility = View.VISIBLE
                                        holder.addToBag!!.visibility = View.GONE
                                    }
                                }

                                // Stepping down to zero removes the combo from the cart and brings
                                // back the add-to-bag button instead of storing a zero quantity.
                                ActionEnum.DECREMENT -> if (value == 0) {
                                    val cartComboPresent =
                                        orderProductDatabase!!.recipeComboPresent(
                                            mData[position].comboId!!.toString(),
                                            mData[position].allProductsArrayList!![0].shopId!!.toString(),
                                            "1"
                                        )

                                    if (cartComboPresent != 0) {
                                        orderProductDatabase!!.deleteComboCart(
                                            mData[position].comboId.toString(),
                                            "1"
                                        )
                                        getOrderStatus()
                                        holder.numberPicker!!.visibility = View.GONE
                                        holder.addToBag!!.visibility = View.VISIBLE
                                    }
                                } else {
                                    // A decrement that stays above zero writes the new quantity
                                    // and then shows the summed stored quantity, the same way as
                                    // an increment.
                                    val cartComboPresent =
                                        orderProductDatabase!!.recipeComboPresent(
                                            mData[position].comboId!!.toString(),
                                            mData[position].allProductsArrayList!![0].shopId!!.toString(),
                                            "1"
                                        )

                                    if (cartComboPresent != 0) {
                                        //Update the quantity of the Order
                                        orderProductDatabase!!.updateComboCart(
                                            value.toString() + "",
                                            mData[position].comboId.toString(),
                                            "1"
                                        )
                                        val comboProductArrayList =
                                            orderProductDatabase!!.cartComboProduct(
                                                mData[position].comboId!!.toString(), "1"
                                            )!!
                                        val productQuantityLength = comboProductArrayList.size
                                        var totalComboProductQuantity = 0
                                        for (i in 0 until productQuantityLength) {
                                            val quantityAddOns =
                                                comboProductArrayList[i].noQuantity
                                            totalComboProductQuantity += quantityAddOns!!.toInt()
                                        }
                                        holder.numberPicker!!.value = totalComboProductQuantity
                                        getOrderStatus()
                                        holder.numberPicker!!.visibility = View.VISIBLE
                                        holder.addToBag!!.visibility = View.GONE
                                    }
                                }

                                else -> {}
                            }
                        } else if (value > appPreferences.getStr("Cart_Limit")!!.toInt()) {
                            // The limit is parsed again here, so the picker shows exactly the
                            // stored limit.
                            holder.numberPicker!!.value = appPreferences.getStr("Cart_Limit")!!.toInt()
                            showCustomToast(
                                Toast(this@AllServiceProductsDetails),
                                "Maximum limit exceed",
                                this@AllServiceProductsDetails
                            )
                        }
                    } else {
                        // When the shop is open but the item is unavailable, the message shown is
                        // whatever text the service-timing view currently holds.
                        showCustomToast(
                            Toast(this@AllServiceProductsDetails),
                            "" + activitySingleShopPageBinding.serviceTiming!!.text,
                            this@AllServiceProductsDetails
                        )
                    }
                } else {
                    // When the shop is not open, the same service-timing text is used as the
                    // message.
                    showCustomToast(
                        Toast(this@AllServiceProductsDetails),
                        "" + activitySingleShopPageBinding.serviceTiming!!.text,
                        this@AllServiceProductsDetails
                    )
                }
            }
            holder.addToBag!!.setOnClickListener { v: View? ->
                if (shopStatus != null && shopStatus == 1) {
                    if (availableStatus != null && availableStatus == 1) {
                        // The network is checked before the combo is loaded; with no connection
                        // only a toast is shown.
                        if (ApiUtils.hasNetwork(cont)) {
                            // A combo needs at least one product, because the shop id for cart
                            // lookups is taken from the first product.
                            if (mData[position].allProductsArrayList!!.isNotEmpty()) {
                                // The button and picker are passed along so the load can switch
                                // this row between the two views.
                                loadSingleCombo(
                                    mData[position].comboId,
                                    mData[position],
                                    holder.addToBag,
                                    holder.numberPicker
                                )
                            } else {
                                showCustomToast(
                                    Toast(cont),
                                    "No Combo Product is there",
                                    cont as Activity
                                )
                            }
                        } else {
                            showCustomToast(
                                Toast(cont),
                                "Please check your Internet Connection",
                                cont as Activity
                            )
                        }
                    } else {
                        showCustomToast(
                            Toast(this@AllServiceProductsDetails),
                            "" + activitySingleShopPageBinding.serviceTiming!!.text,
                            this@AllServiceProductsDetails
                        )
                    }
                } else if (shopStatus != null && shopStatus == 0) {
                    showCustomToast(
                        Toast(this@AllServiceProductsDetails),
                        "" + activitySingleShopPageBinding.serviceTiming!!.text,
                        this@AllServiceProductsDetails
                    )
                }
            }
            // The cart state is restored only when the cart holds something and the combo has
            // products; otherwise the visibility set above stays as it is.
            if (orderProductDatabase!!.allCartList().isNotEmpty()) {
                if (mData[position].allProductsArrayList != null && !mData[position].allProductsArrayList!!.isEmpty()) {
                    val cartComboPresent = orderProductDatabase!!.recipeComboPresent(
                        mData[position].comboId!!.toString(),
                        mData[position].allProductsArrayList!![0].shopId!!.toString(),
                        "1"
                    )
                    // A combo already in the cart shows its summed quantity in the picker in place
                    // of the add-to-bag button.
                    if (cartComboPresent != 0) {
                        holder.addToBag!!.visibility = View.GONE
                        val comboProductArrayList = orderProductDatabase!!.cartComboProduct(
                            mData[position].comboId!!.toString(), "1"
                        )!!
                        val productQuantityLength = comboProductArrayList.size
                        var totalComboProductQuantity = 0
                        for (j in 0 until productQuantityLength) {
                            val quantityAddOns = comboProductArrayList[j].noQuantity
                            totalComboProductQuantity += quantityAddOns!!.toInt()
                        }
                        holder.numberPicker!!.value = totalComboProductQuantity
                        holder.numberPicker!!.visibility = View.VISIBLE
                    } else {
                        // A combo that is not in the cart hides the picker and offers add-to-bag.
                        holder.numberPicker!!.visibility = View.GONE
                        holder.addToBag!!.visibility = View.VISIBLE
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        /**
         * The adapter builds its own AppPreferences from the given context, separate from the
         * activity's.
         */
        init {
            mData = data
            cont = context
            appPreferences = AppPreferences(context)
        }
    }

}
