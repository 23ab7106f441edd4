/*
 * Renders the deal products in a RecyclerView and keeps each row's cart controls in step with a
 * local cart database. On each bind, the row gets its text, veg or non-veg marker and
 * first-variation prices. It then reads the cart to choose between the add button and a number
 * picker showing the quantity already held. Tapping add, or changing the picker, either writes the
 * new quantity and total into the database or hands the row's data to LoadAddonsProducts, and
 * every picker change then calls loadOrderCheckoutData(true). The activity's shopStatus and each
 * product's productStatus decide whether the action controls or the closed layout are shown.
 */
package com.melviren.android.activity.dealOfDay

import android.content.Context
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.R
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.utils.AppPreferences
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.travijuu.numberpicker.library.Enums.ActionEnum
import java.io.IOException

class DealProductsDetails : AppCompatActivity() {
    private var appPreferences: AppPreferences? = null
    private var orderProductDatabase: OrderProductAddonsDatabase? = null
    /**
     * Read by the adapter for products with status 1: 1 shows the action controls and 0 shows the
     * closed layout. Any other value, null included, leaves both views as they were.
     */
    private var shopStatus: Int? = 0

    // Binds each deal product row: name, prices, cart state and image
    inner class ServiceProductsAdapter(
        private val cont: Context, val allProductsArrayList: ArrayList<AllProducts>
    ) : RecyclerView.Adapter<ServiceProductsAdapter.ViewHolder>() {

        /**
         * Both adapter fields are replaced with new instances on every bind. The click and picker
         * lambdas read the field when the event fires, so they use whichever instance the latest
         * bind created, not necessarily the one made for their own row.
         */
        var appPreferences: AppPreferences? = null
        var orderProductDatabase: OrderProductAddonsDatabase? = null
        /**
         * The view is inflated with attachToRoot false because RecyclerView attaches the returned
         * holder view itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_product, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // These are rebuilt before any cart lookup below, so the later non-null assertions on
            // orderProductDatabase hold for the rest of this bind.
            appPreferences = AppPreferences(cont)
            orderProductDatabase = OrderProductAddonsDatabase(cont)

            // A null or empty name leaves the text view untouched, so a recycled row keeps
            // whatever it showed last.
            if (allProductsArrayList[position].productName != null && allProductsArrayList[position].productName != "") {
                // capitalize only upper-cases the first character, so "paneer tikka" becomes
                // "Paneer tikka".
                holder.productName.text = "" + allProductsArrayList[position].productName!!
                    .capitalize()
                holder.productName.isSelected = true
            }
            // The description is shown in productHotel and hidden when it is null or empty, so
            // this view is reset on every bind.
            if (allProductsArrayList[position].productDescription != null && allProductsArrayList[position].productDescription != "") {
                holder.productHotel.visibility = View.VISIBLE
                holder.productHotel.text = "" + allProductsArrayList[position].productDescription!!
                    .capitalize()
            } else {
                holder.productHotel.visibility = View.GONE
            }

            // Hidden for every row, whatever the product data holds.
            holder.bestSellerLayout.visibility = View.GONE

            if (allProductsArrayList[position].productType != null) {
                // Type 0 gets the non-veg icon and 1 the veg icon. Any other value keeps the
                // previous image.
                when (allProductsArrayList[position].productType) {
                    0 -> holder.vegNonVeg.setImageResource(R.drawable.nonveg)
                    1 -> holder.vegNonVeg.setImageResource(R.drawable.veg)
                }
            }
            // The cart state is only checked when the cart has rows. With an empty cart, neither
            // the picker nor the add button has its visibility set here.
            if (!orderProductDatabase!!.allCartList().isEmpty()) {
                if (allProductsArrayList[position].priceVariation != null && allProductsArrayList[position].priceVariation!!.isNotEmpty()) {
                    // A non-zero result means the product is in the cart for this shop. The picker
                    // then replaces the add button and shows the summed quantity.
                    if (orderProductDatabase!!.recipePresent(
                            allProductsArrayList[position].productId!!.toString(),
                            allProductsArrayList[position].shopId!!.toString(),
                            "0"
                        ) != 0
                    ) {
                        holder.addToBag.visibility = View.GONE
                        val arrayList: ArrayList<OrderProducts> =
                            orderProductDatabase!!.cartProduct(
                                allProductsArrayList[position].productId!!.toString(), "0"
                            )!!
                        // total quantity of this product already in the cart
                        var total = 0
                        // Each cart row stores its quantity as a string. Rows holding "2" and "3"
                        // give a picker value of 5. A non-numeric quantity throws
                        // NumberFormatException out of the bind, since no try surrounds this part.
                        for (i in 0 until arrayList.size) {
                            val addQty: Int = Integer.parseInt(arrayList[i].noQuantity!!)
                            total += addQty
                        }
                        holder.numberPicker.value = total
                        holder.numberPicker.visibility = View.VISIBLE
                    } else {
                        holder.numberPicker.visibility = View.GONE
                        holder.addToBag.visibility = View.VISIBLE
                    }
                }
            }
            // Only the first price variation is displayed. Unlike the check above, a null
            // priceVariation list throws here.
            if (allProductsArrayList[position].priceVariation!!.isNotEmpty()) {
                if (allProductsArrayList[position].priceVariation!![0].productPrice != null) {
                    // The price is shown only when it is set and non-zero, using Float's text
                    // form, so 120f appears as "120.0". A zero price leaves the previous text.
                    if (allProductsArrayList[position].priceVariation!![0].productPrice != 0.0f) {
                        holder.productAmount.text =
                            "" + allProductsArrayList[position].priceVariation!![0].productPrice!!
                    }
                }
                if (allProductsArrayList[position].priceVariation!![0].demoProductPrice != null) {
                    if (allProductsArrayList[position].priceVariation!![0].demoProductPrice != 0.0f) {
                        // A positive demo price is shown with a strike-through as the former
                        // price. Zero or null hides both demo views. A negative value passes the
                        // non-zero check but matches neither branch, so it leaves their visibility
                        // unchanged.
                        if (allProductsArrayList[position].priceVariation!![0].demoProductPrice!! > 0) {
                            holder.demoAmountSymbol.visibility = View.VISIBLE
                            holder.demoProductAmount.visibility = View.VISIBLE
                            holder.demoProductAmount.text =
                                "" + allProductsArrayList[position].priceVariation!![0].demoProductPrice!!

                            // The strike flag is OR-ed into the existing paint flags, so other
                            // flags survive and the strike stays set on the view.
                            holder.demoProductAmount.paintFlags =
                                holder.demoProductAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            holder.demoAmountSymbol.paintFlags =
                                holder.demoAmountSymbol.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        } else if (allProductsArrayList[position].priceVariation!![0].demoProductPrice == 0f) {
                            holder.demoAmountSymbol.visibility = View.GONE
                            holder.demoProductAmount.visibility = View.GONE
                        }
                    } else {
                        holder.demoAmountSymbol.visibility = View.GONE
                        holder.demoProductAmount.visibility = View.GONE
                    }
                } else {
                    holder.demoAmountSymbol.visibility = View.GONE
                    holder.demoProductAmount.visibility = View.GONE
                }
            }
            // The add button hides itself at once and passes the row's data to LoadAddonsProducts
            // with 0 as the variation argument, where picker changes pass the first variation's
            // id. The row is looked up by the position captured at bind time. The non-null
            // assertions on fees, userDetail and deliveryCoupon run inside the click with no try
            // around them.
            holder.addToBag.setOnClickListener {
                holder.addToBag.visibility = View.GONE

                LoadAddonsProducts(
                    allProductsArrayList[position].productId.toString(),
                    allProductsArrayList[position].productName.toString(),
                    allProductsArrayList[position].productType,
                    allProductsArrayList[position].productStatus,
                    allProductsArrayList[position].productImage.toString(),
                    allProductsArrayList[position].shopId.toString(),
                    allProductsArrayList[position].priceVariation!!,
                    allProductsArrayList[position].shopName.toString(),
                    allProductsArrayList[position].shopAddress.toString(),
                    allProductsArrayList[position].deliveryFee!!.toFloat(),
                    allProductsArrayList[position].platformFee!!.toFloat(),
                    holder,
                    0,
                    allProductsArrayList,
                    allProductsArrayList[position].userDetail!!.userName.toString(),
                    allProductsArrayList[position].userDetail!!.phoneNumber.toString(),
                    allProductsArrayList[position].userDetail!!.id.toString(),
                    allProductsArrayList[position].deliveryCoupon!!.deliveryFee!!.toFloat()
                )
            }

            // Every picker change runs inside one try, so any failure in the lookups or writes
            // below is logged rather than thrown. Visibility changes made before the failure stay
            // in place.
            holder.numberPicker.setValueChangedListener { value, action ->
                try {
                    if (action == ActionEnum.INCREMENT) {
                        // A value of 1 after an increment means the count rose from zero, so the
                        // picker replaces the add button.
                        if (value == 1) {
                            holder.numberPicker.visibility = View.VISIBLE
                            holder.addToBag.visibility = View.GONE
                        }
                        // The cart row is found by product id and the first variation's id. If
                        // none exists, nothing is written, but the checkout reload at the end
                        // still runs.
                        val productData: OrderProducts? =
                            orderProductDatabase!!.productDetails(
                                allProductsArrayList[position].productId!!.toString(),
                                allProductsArrayList[position].priceVariation!![0].productVariationId.toString()
                            )

                        if (productData != null) {
                            // A billingId other than "0" means the row is updated in place. A row
                            // with "0" is instead handed to LoadAddonsProducts with the first
                            // variation's id.
                            if (productData.billingId != "0") {
                                orderProductDatabase!!.updateProductQtyOfList(
                                    value,
                                    productData.priceVariationId!!
                                )

                                // Price times quantity is truncated to an Int. A price of 99.5 at
                                // quantity 3 gives 298.5, stored as 298.
                                val productTotalPrice =
                                    (allProductsArrayList[position].priceVariation!![0].productPrice!! * value).toInt()
                                val productTotalCount = productData.addonProduct!!.count()
                                var addonsQuantityTotal = 0

                                if (productTotalCount > 0) {
                                    for (i in 0 until productData.addonProduct!!.count()) {
                                        // Each addon adds its quantity times its price. One addon
                                        // with quantity 2 and price 15 adds 30, so the example
                                        // above stores 328. The addon quantity is not scaled by
                                        // the product quantity.
                                        addonsQuantityTotal = addonsQuantityTotal +
                                                (productData.addonProduct!![i].addonsQuantity!! *
                                                        productData.addonProduct!![i].addonsPrice!!
                                                            .toInt())
                                    }
                                    orderProductDatabase!!.updateProductQtyOfItem(
                                        productTotalPrice + addonsQuantityTotal,
                                        productData.productId,
                                        "0"
                                    )
                                } else {
                                    // With no addons, the item total is just the product price
                                    // times quantity.
                                    orderProductDatabase!!.updateProductQtyOfItem(
                                        productTotalPrice,
                                        productData.productId,
                                        "0"
                                    )
                                }
                            } else {
                                LoadAddonsProducts(
                                    allProductsArrayList[position].productId.toString(),
                                    allProductsArrayList[position].productName.toString(),
                                    allProductsArrayList[position].productType,
                                    allProductsArrayList[position].productStatus,
                                    allProductsArrayList[position].productImage.toString(),
                                    allProductsArrayList[position].shopId.toString(),
                                    allProductsArrayList[position].priceVariation!!,
                                    allProductsArrayList[position].shopName.toString(),
                                    allProductsArrayList[position].shopAddress.toString(),
                                    allProductsArrayList[position].deliveryFee!!.toFloat(),
                                    allProductsArrayList[position].platformFee!!.toFloat(),
                                    holder, allProductsArrayList[position].priceVariation!![0].productVariationId!!,
                                    allProductsArrayList, allProductsArrayList[position].userDetail!!.userName.toString(),
                                    allProductsArrayList[position].userDetail!!.phoneNumber.toString(),
                                    allProductsArrayList[position].userDetail!!.id.toString(),
                                    allProductsArrayList[position].deliveryCoupon!!.deliveryFee!!.toFloat()
                                )
                            }
                        }
                    } else {
                        // A decrement to zero brings the add button back. The same update path
                        // below still runs with value 0, so the stored item total becomes the
                        // addon sum alone.
                        if (value == 0) {
                            holder.numberPicker.visibility = View.GONE
                            holder.addToBag.visibility = View.VISIBLE
                        }
                        val productData = orderProductDatabase!!.productDetails(
                            allProductsArrayList[position].productId!!.toString(),
                            allProductsArrayList[position].priceVariation!![0].productVariationId.toString()
                        )

                        if (productData != null) {
                            if (productData.billingId != "0") {
                                orderProductDatabase!!.updateProductQtyOfList(
                                    value,
                                    productData.priceVariationId!!
                                )
                                // This is the same total as the increment path, worked out from
                                // the new lower quantity.
                                val productTotalPrice =
                                    (allProductsArrayList[position].priceVariation!![0].productPrice!! * value).toInt()

                                val productTotalCount = productData.addonProduct!!.count()
                                var addonsQuantityTotal = 0

                                if (productTotalCount > 0) {

                                    // Addon totals are summed as in the increment branch. A second
                                    // addon with quantity 1 and price 20 would add 20 more.
                                    for (i in 0 until productData.addonProduct!!.count()) {
                                        addonsQuantityTotal += productData.addonProduct!![i].addonsQuantity!! *
                                                productData.addonProduct!![i].addonsPrice!!.toInt()

                                    }
                                    orderProductDatabase!!.updateProductQtyOfItem(
                                        productTotalPrice + addonsQuantityTotal,
                                        productData.productId,
                                        "0"
                                    )
                                } else {
                                    orderProductDatabase!!.updateProductQtyOfItem(
                                        productTotalPrice, productData.productId, "0"
                                    )
                                }
                            } else {
                                // As in the increment branch, a cart row whose billingId is "0"
                                // goes to LoadAddonsProducts instead of being updated in place.
                                LoadAddonsProducts(
                                    allProductsArrayList[position].productId.toString(),
                                    allProductsArrayList[position].productName.toString(),
                                    allProductsArrayList[position].productType,
                                    allProductsArrayList[position].productStatus,
                                    allProductsArrayList[position].productImage.toString(),
                                    allProductsArrayList[position].shopId.toString(),
                                    allProductsArrayList[position].priceVariation!!,
                                    allProductsArrayList[position].shopName.toString(),
                                    allProductsArrayList[position].shopAddress.toString(),
                                    allProductsArrayList[position].deliveryFee!!.toFloat(),
                                    allProductsArrayList[position].platformFee!!.toFloat(),
                                    holder,
                                    allProductsArrayList[position].priceVariation!![0].productVariationId!!,
                                    allProductsArrayList,
                                    allProductsArrayList[position].userDetail!!.userName.toString(),
                                    allProductsArrayList[position].userDetail!!.phoneNumber.toString(),
                                    allProductsArrayList[position].userDetail!!.id.toString(),
                                    allProductsArrayList[position].deliveryCoupon!!.deliveryFee!!.toFloat()
                                )
                            }
                        }
                    }

                    // This runs after every picker change in either direction, whether or not a
                    // cart row was found or written.
                    loadOrderCheckoutData(true)

                } catch (ex: Exception) {
                    // Logged under the "adapter_product" tag, so a bad cart row or a null field
                    // does not crash the list.
                    Log.d("adapter_product", ex.toString())
                }
            }

            // Status 1 shows the row as orderable, subject to shopStatus. Status 0 always shows
            // the closed layout and the product message. Any other status skips this whole block,
            // so the image, the customizable badge and the message are not set at all.
            when (allProductsArrayList[position].productStatus) {
                1 -> {
                    when (shopStatus) {
                        1 -> {
                            holder.actionContainer.visibility = View.VISIBLE
                            holder.closed_layout1.visibility = View.GONE

                        }
                        0 -> {
                            holder.actionContainer.visibility = View.INVISIBLE
                            holder.closed_layout1.visibility = View.VISIBLE
                        }
                    }

                    // A product is marked customizable when it has more than one variation, or one
                    // variation plus any addons or beverages. A null list counts as none.
                    if (allProductsArrayList[position].priceVariation!!.size > 1) {
                        holder.customizable.visibility = View.VISIBLE
                    } else if (allProductsArrayList[position].priceVariation!!.size == 1) {
                        if (!allProductsArrayList[position].addonContent.isNullOrEmpty()) {
                            holder.customizable.visibility = View.VISIBLE
                        } else if (!allProductsArrayList[position].beverageContent.isNullOrEmpty()) {
                            holder.customizable.visibility = View.VISIBLE
                        } else {
                            holder.customizable.visibility = View.INVISIBLE
                        }
                    }

                    // The empty check keeps Picasso from being given an empty path. Without an
                    // image, the placeholder drawable is set directly and the loader is not
                    // hidden.
                    if (allProductsArrayList[position].productImage != null && allProductsArrayList[position].productImage != "") {
                        holder.productImg.visibility = View.VISIBLE
                        try {
                            // The image is resized to 540 by 540 before display. The loader is
                            // hidden whether the load succeeds or fails, and the error drawable is
                            // the same as the placeholder.
                            Picasso.get().load(allProductsArrayList[position].productImage)
                                .placeholder(R.drawable.banner_loading)
                                .error(R.drawable.banner_loading)
                                .resize(540, 540)
                                .into(holder.productImg!!, object : Callback {
                                    override fun onSuccess() {
                                        holder.productLoader.visibility = View.GONE
                                    }

                                    override fun onError(e: Exception?) {
                                        holder.productLoader.visibility = View.GONE
                                    }
                                })
                        } catch (e: IllegalStateException) {
                            // Any exception raised while building or starting the request is
                            // printed and the row is left as it is. Each catch clause does the
                            // same thing.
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
                        holder.productImg.setImageResource(R.drawable.banner_loading)
                    }
                    // Available products never show the product message, so a recycled row from an
                    // unavailable product hides it again.
                    holder.product_message!!.visibility = View.GONE
                }
                // Unavailable products hide the action controls whatever shopStatus is, and they
                // never touch the customizable badge.
                0 -> {
                    holder.actionContainer.visibility = View.INVISIBLE
                    holder.closed_layout1.visibility = View.VISIBLE
                    if (allProductsArrayList[position].productImage != null && allProductsArrayList[position].productImage != "") {
                        holder.productImg.visibility = View.VISIBLE
                        // This is the same image loading as in the available branch: a 540 by 540
                        // resize, with the loader hidden on success or error.
                        try {
                            Picasso.get().load(allProductsArrayList[position].productImage)
                                .placeholder(R.drawable.banner_loading)
                                .error(R.drawable.banner_loading)
                                .resize(540, 540)
                                .into(holder.productImg!!, object : Callback {
                                    override fun onSuccess() {
                                        holder.productLoader.visibility = View.GONE
                                    }

                                    override fun onError(e: Exception?) {
                                        holder.productLoader.visibility = View.GONE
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
                        holder.productImg.setImageResource(R.drawable.banner_loading)
                    }
                    // The message text comes straight from the product and may be null, which a
                    // TextView displays as empty.
                    holder.product_message!!.text = allProductsArrayList[position].productMessage
                    holder.product_message!!.visibility = View.VISIBLE
                }
            }

        }
    }
}
