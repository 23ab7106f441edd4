package com.melviren.android.activity.search

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.utils.AllUtils
import com.melviren.android.utils.AppPreferences
import com.travijuu.numberpicker.library.Enums.ActionEnum
import com.travijuu.numberpicker.library.NumberPicker

class SearchRestaurantsProductsActivity : AppCompatActivity() {
    private var appPreferences: AppPreferences? = null
    private var orderProductDatabase: OrderProductAddonsDatabase? = null

    /**
     * Adapter for searched products; each row reflects the stored cart for its product and keeps
     * the cart in step with the quantity picker.
     */
    inner class ServiceProductsAdapter(private val cont: Context, private val allProductsArrayList: List<AllProducts>) : RecyclerView.Adapter<ServiceProductsAdapter.ViewHolder>(){
        private var appPreferences: AppPreferences? = null
        private var orderProductDatabase: OrderProductAddonsDatabase? = null

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /*
            * @param imageProduct : To show the product image
            * @param textProductName : To show the product name
            * @param addToBag : To check add to bag if product complete quantity*/

            val imageProduct: ImageView = itemView.findViewById(R.id.image_product)
            val textProductName: AppCompatTextView = itemView.findViewById(R.id.text_product_name)
            private val addProductLayout: LinearLayout = itemView.findViewById(R.id.add_product_layout)
            val addToBagTextLayout: LinearLayout = itemView.findViewById(R.id.addToBagTextLayout)
            val addToBag: LinearLayout = itemView.findViewById(R.id.add_to_bag)
            val addLayout: LinearLayout = itemView.findViewById(R.id.add_product)
            val addricon = itemView.findViewById<ImageView>(R.id.add_operation)
            val addProductText: AppCompatTextView = itemView.findViewById(R.id.add_product_text)
            val minusIcon: ImageView = itemView.findViewById(R.id.minus_operation)
            val numberPicker: NumberPicker = itemView.findViewById(R.id.number_picker)
            /**
             * is_bag is 1 when the row is drawn as already in the bag and 0 otherwise; bind sets
             * it on most paths, but some paths leave it as it was from the last product bound to
             * this holder.
             */
            var is_bag: Int = 0
            fun bind(allProductsArrayList: List<AllProducts>, position: Int) {
                itemView.visibility = View.VISIBLE
                itemView.findViewById<RelativeLayout>(R.id.dummy_layout).visibility = View.GONE

                textProductName.text = allProductsArrayList[position].productName

                // The image currently in the view is used as the placeholder, so a recycled row
                // shows the previous product's picture until the new image loads.
                val drawable: Drawable = imageProduct.drawable
                Glide.with(cont)
                    .load(allProductsArrayList[position].productImage)
                    .placeholder(drawable)
                    .into(imageProduct)
                //For Product Active Status
                if (allProductsArrayList[position].productStatus == 1) {
                    // This is checked only after the list has already been indexed at this
                    // position, so for a bound row it is always true.
                    if (allProductsArrayList.isNotEmpty()) {
                        textProductName.setTextColor(resources.getColor(R.color.Black))
                        //TO CHECK QUANTITY
                        if (allProductsArrayList[position].quantity == null
                            || allProductsArrayList[position].quantity == 0
                        ) {
                            is_bag = 0
                            minusIcon.setImageResource(R.drawable.ic_minus_color_unfocus)
                            addToBagTextLayout.isEnabled = false
                            numberPicker.visibility = View.GONE
                            addProductLayout.visibility = View.INVISIBLE
                            addricon.setImageResource(R.drawable.ic_plus_eight)
                            addLayout.isEnabled = false
                            addProductText.text = ""
                        } else {
                            //For To check price variation
                            if (allProductsArrayList[position].priceVariation != null) {
                                if (allProductsArrayList[position].priceVariation!!.isNotEmpty()) {
                                    addProductLayout.visibility = View.INVISIBLE
                                    numberPicker.visibility = View.GONE
                                    addricon.setImageResource(R.drawable.ic_plus_eight)
                                    addLayout.isEnabled = true
                                    // With exactly one price variation the cart can be matched to
                                    // a single variation id; with several, the rows are read per
                                    // product and summed below.
                                    if (allProductsArrayList[position].priceVariation!!.size == 1) {
                                        val priceVariationId =
                                            allProductsArrayList[position].priceVariation!![0].productVariationId
                                        //to Check Price variation Id
                                        if (orderProductDatabase!!.recipePricePresent(
                                                allProductsArrayList[position].productId.toString(),
                                                allProductsArrayList[position].shopId.toString(),
                                                priceVariationId.toString(), "0"
                                            ) != 0
                                        ) {
                                            numberPicker.visibility = View.VISIBLE
                                            addProductLayout.visibility = View.VISIBLE
                                            addricon.setImageResource(R.drawable.ic_plus_eight_focus)
                                            addLayout.isEnabled = true
                                            val recipePriceStatus =
                                                orderProductDatabase!!.getRecipePriceStatus(
                                                    allProductsArrayList[position].productId.toString(),
                                                    priceVariationId.toString(), "0"
                                                )
                                            // A null or "0" incremental unit falls through to
                                            // whole-number picker counts; any other unit is
                                            // treated as a fractional step size.
                                            if (allProductsArrayList[position].priceVariation!![0].incrementalUnit != null
                                                && allProductsArrayList[position].priceVariation!![0].incrementalUnit != "0"
                                            ) {
                                                val valueOfNumberPicker =
                                                    recipePriceStatus.totalQuantity!!.toFloat() / allProductsArrayList[position].priceVariation!![0].incrementalUnit!!.toFloat()
                                                addProductText.text = "" +
                                                        formatQuantityForCart(
                                                            valueOfNumberPicker
                                                        )
                                            } else {
                                                numberPicker.max =
                                                    allProductsArrayList[position].quantity!!
                                                numberPicker.value = recipePriceStatus.totalQuantity!!
                                                addProductText.text = ""
                                            }
                                            addToBagTextLayout.isEnabled = true
                                        } else {
                                            is_bag = 0
                                            minusIcon.setImageResource(R.drawable.ic_minus_color_unfocus)
                                            addToBagTextLayout.isEnabled = true
                                            numberPicker.visibility = View.GONE
                                            addProductLayout.visibility = View.INVISIBLE
                                            addricon.setImageResource(R.drawable.ic_plus_eight)
                                            addLayout.isEnabled = true
                                            addProductText.text = ""
                                        }
                                    }else {
                                        val cartProducts: ArrayList<OrderProducts> =
                                            orderProductDatabase!!.cartProduct(allProductsArrayList[position].productId.toString(),
                                            "0")!!
                                        if (!cartProducts.isNullOrEmpty()) {
                                            // The flags are compared as strings; a row whose
                                            // isRecipe is "0" and isAddons is "1" is treated as an
                                            // add-on product already in the bag.
                                            if (cartProducts[0].isRecipe.toString() == "0" && cartProducts[0].isAddons.toString() == "1") {
                                                var valueofnumberpicker = 0
                                                is_bag = 1
                                                addToBagTextLayout.isEnabled = true
                                                numberPicker.visibility = View.VISIBLE
                                                addricon.setImageResource(R.drawable.ic_plus_eight_focus)
                                                addProductLayout.visibility = View.VISIBLE
                                                // The picker shows the total quantity across all
                                                // cart rows for this product, for example rows of 2
                                                // and 3 give 5.
                                                cartProducts.forEach {
                                                    valueofnumberpicker += it.noQuantity!!.toInt()
                                                }
                                                numberPicker.max =
                                                    allProductsArrayList[position].quantity!!
                                                numberPicker.value = valueofnumberpicker
                                                // The label counts cart rows, not units: two rows
                                                // read "2 Products" even when the picker shows 5.
                                                if (cartProducts.size > 1) {
                                                    addProductText.text =
                                                        "" + cartProducts.size + " Products"
                                                } else {
                                                    addProductText.text =
                                                        "" + cartProducts.size + " Product"
                                                }
                                            } else if (cartProducts[0].isRecipe.toString() == "0" && cartProducts[0].isAddons.toString() == "0") {
                                                is_bag = 0
                                                minusIcon.setImageResource(R.drawable.ic_minus_color_unfocus)
                                                addToBagTextLayout.isEnabled = true
                                                numberPicker.visibility = View.GONE
                                                addProductLayout.visibility = View.INVISIBLE
                                                addricon.setImageResource(R.drawable.ic_plus_eight)
                                                addLayout.isEnabled = true
                                                addProductText.text = ""
                                            }
                                        } else {
                                            is_bag = 0
                                            minusIcon.setImageResource(R.drawable.ic_minus_color_unfocus)
                                            addToBagTextLayout.isEnabled = true
                                            numberPicker.visibility = View.GONE
                                            addProductLayout.visibility = View.INVISIBLE
                                            addricon.setImageResource(R.drawable.ic_plus_eight)
                                            addLayout.isEnabled = true
                                            addProductText.text = ""
                                        }
                                    }
                                } else if (allProductsArrayList[position].addonContent != null) {
                                    if (!allProductsArrayList[position].addonContent!!.isNullOrEmpty()) {
                                        if (allProductsArrayList[position].addonContent!!.size == 1) {
                                            //to check single addons
                                            val cartProducts: ArrayList<OrderProducts> =
                                                orderProductDatabase!!.cartProduct(allProductsArrayList[position].productId.toString(),
                                                    "0")!!
                                            if (cartProducts.isNullOrEmpty()) {
                                                is_bag = 0
                                                minusIcon.setImageResource(R.drawable.ic_minus_color_unfocus)
                                               addToBag.background = resources.getDrawable(R.drawable.bag_drawable_one)
                                               addToBagTextLayout.isEnabled = true
                                                numberPicker.visibility = View.GONE
                                                addProductLayout.visibility = View.INVISIBLE
                                              addToBag.visibility = View.GONE
                                                addricon.setImageResource(R.drawable.ic_plus_eight)
                                                addLayout.isEnabled = true
                                                addProductText.text = ""
                                            } else {
                                                is_bag = 1
                                                var valueOfPicker: Int = 0
                                                addProductLayout.visibility = View.VISIBLE
                                                addToBagTextLayout.isEnabled = true
                                                numberPicker.visibility = View.VISIBLE
                                                addricon.setImageResource(R.drawable.ic_plus_eight_focus)
                                                addLayout.isEnabled = true
                                                numberPicker.max =
                                                    allProductsArrayList[position].quantity!!
                                                cartProducts.forEach {
                                                    valueOfPicker += it.noQuantity!!.toInt()
                                                }
                                                numberPicker.value = valueOfPicker
                                                if (cartProducts.size > 1) {
                                                    addProductText.text =
                                                        "" + cartProducts.size + " Products"
                                                } else {
                                                    addProductText.text =
                                                        "" + cartProducts.size + " Product"
                                                }
                                            }
                                        } else {
                                            val cartProducts: ArrayList<OrderProducts> =
                                                orderProductDatabase!!.cartProduct(allProductsArrayList[position].productId.toString(),
                                                    "0")!!
                                            if (cartProducts.isNullOrEmpty()) {
                                                is_bag = 0
                                                minusIcon.setImageResource(R.drawable.ic_minus_color_unfocus)
                                                addToBag.background = resources.getDrawable(R.drawable.bag_drawable_one)
                                                addToBagTextLayout.isEnabled = true
                                                addProductLayout.visibility = View.INVISIBLE
                                              addToBag.visibility = View.VISIBLE
                                                addricon.setImageResource(R.drawable.ic_plus_eight)
                                                addLayout.isEnabled = true
                                                addProductText.text = ""
                                            } else {
                                                // cartCheck "0" means the row exists but is not
                                                // counted as in the bag, so the row is drawn as not
                                                // added.
                                                if (cartProducts[0].cartCheck.toString() == "0") {
                                                    is_bag = 0
                                                    minusIcon.setImageResource(R.drawable.ic_minus_color_unfocus)
                                                    addToBagTextLayout.isEnabled = true
                                                    numberPicker.visibility = View.GONE
                                                    addProductLayout.visibility = View.INVISIBLE
                                                  addToBag.visibility = View.VISIBLE
                                                    addLayout.background = resources.getDrawable(R.drawable.bag_drawable_one)
                                                    addricon.setImageResource(R.drawable.ic_plus_eight)
                                                    addLayout.isEnabled = true
                                                    addProductText.text = ""
                                                } else {
                                                    is_bag = 1
                                                    addToBagTextLayout.isEnabled = true
                                                    addProductLayout.visibility = View.VISIBLE
                                                    addLayout.setBackgroundColor(resources.getColor(R.color.transparent))
                                                    addricon.setImageResource(R.drawable.ic_plus_eight_focus)
                                                    addLayout.isEnabled = true
                                                    numberPicker.visibility = View.VISIBLE
                                                    var valueOfQuantity = 0
                                                    cartProducts.forEach {
                                                        valueOfQuantity += it.noQuantity!!.toInt()
                                                    }
                                                    numberPicker.max =
                                                        allProductsArrayList[position].quantity!!
                                                    numberPicker.value = valueOfQuantity
                                                    if (cartProducts.size > 1) {
                                                        addProductText.text =
                                                            "" + cartProducts.size + " Products"
                                                    } else {
                                                        addProductText.text =
                                                            "" + cartProducts.size + " Product"
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        is_bag = 0
                                        addToBagTextLayout.isEnabled = false
                                    }
                                } else {
                                    is_bag = 0
                                    addToBagTextLayout.isEnabled = false
                                }
                            } else if (!allProductsArrayList[position].recipePriceVariation.isNullOrEmpty()) {
                                is_bag = 0
                                if (orderProductDatabase!!.recipePricePresent(
                                        AllUtils.emptyIfNull(allProductsArrayList[position].productId),
                                        AllUtils.emptyIfNull(allProductsArrayList[position].shopId),
                                        AllUtils.emptyIfNull(allProductsArrayList[position].recipePriceVariation!![0].id),
                                        "0"
                                    ) != 0
                                ) {
                                    is_bag = 1
                                    addToBagTextLayout.isEnabled = true
                                } else {
                                    is_bag = 0
                                    addToBagTextLayout.isEnabled = false
                                }
                            } else if (allProductsArrayList[position].priceVariation.isNullOrEmpty() &&
                                    allProductsArrayList[position].priceVariation.isNullOrEmpty()
                            ) {
                                val cartProducts: ArrayList<OrderProducts> =
                                    orderProductDatabase!!.cartProduct(allProductsArrayList[position].productId.toString(),
                                        "0")!!
                                if (!cartProducts.isNullOrEmpty()) {
                                    is_bag = 1
                                    addToBagTextLayout.isEnabled = true
                                } else {
                                    is_bag = 0
                                    addToBagTextLayout.isEnabled = false
                                }
                            } else {
                                val cartProducts: ArrayList<OrderProducts> =
                                    orderProductDatabase!!.cartProduct(allProductsArrayList[position].productId.toString(),
                                        "0")!!
                                if (!cartProducts.isNullOrEmpty()) {
                                    if (cartProducts[0].isRecipe.toString() == "0" && cartProducts[0].isAddons.toString() == "1") {
                                        is_bag = 1
                                        addToBagTextLayout.isEnabled = true
                                    } else {
                                        // This repeats the query made just above with the same
                                        // arguments, so the result is the same non-empty list.
                                        val cartProducts: ArrayList<OrderProducts> =
                                            orderProductDatabase!!.cartProduct(allProductsArrayList[position].productId.toString(),
                                                "0")!!
                                        if (!cartProducts.isNullOrEmpty()) {
                                            is_bag = 1
                                        }
                                    }
                                } else {
                                    is_bag = 0
                                    addToBagTextLayout.isEnabled = false
                                }
                            }
                        }
                    } else {
                        //TO CHECK QUANTITY
                        if (allProductsArrayList[position].quantity == null
                            || allProductsArrayList[position].quantity == 0
                        ) {
                            is_bag = 0
                            addToBagTextLayout.isEnabled = false
                            numberPicker.visibility = View.GONE
                           addProductLayout.visibility = View.INVISIBLE
                            addricon.setImageResource(R.drawable.ic_plus_eight)
                            addLayout.isEnabled = false
                            addProductText.text = ""
                        } else {
                            //For To check price variation
                            if (allProductsArrayList[position].priceVariation != null) {
                                if (allProductsArrayList[position].priceVariation!!.isNotEmpty()) {
                                    addProductLayout.visibility = View.INVISIBLE
                                    numberPicker.visibility = View.GONE
                                   addToBag.visibility = View.VISIBLE
                                    addricon.setImageResource(R.drawable.ic_plus_eight)
                                    addLayout.isEnabled = true
                                    if (allProductsArrayList[position].priceVariation!!.size == 1) {
                                        val priceVariationId =
                                            allProductsArrayList[position].priceVariation!![0].productVariationId
                                        //to Check Price variation Id
                                        if (orderProductDatabase!!.recipePricePresent(
                                                allProductsArrayList[position].productId.toString(),
                                                allProductsArrayList[position].shopId.toString(),
                                                priceVariationId.toString(), "0"
                                            ) != 0
                                        ) {
                                            is_bag = 1 //For Show Number picker
                                            numberPicker.visibility = View.VISIBLE
                                            addProductLayout.visibility = View.VISIBLE
                                            addricon.setImageResource(R.drawable.ic_plus_eight_focus)
                                            addLayout.isEnabled = true
                                        } else {
                                            is_bag = 0
                                            addToBagTextLayout.isEnabled = true
                                            numberPicker.visibility = View.GONE
                                            addProductLayout.visibility = View.INVISIBLE
                                            addricon.setImageResource(R.drawable.ic_plus_eight)
                                            addLayout.isEnabled = true
                                            addProductText.text = ""
                                        }
                                    } else {
                                        val cartProducts: ArrayList<OrderProducts> =
                                            orderProductDatabase!!.cartProduct(allProductsArrayList[position].productId.toString(),
                                                "0")!!
                                        if (!cartProducts.isNullOrEmpty()) {
                                            if (cartProducts[0].isRecipe.toString() == "0" && cartProducts[0].isAddons.toString() == "1") {
                                                is_bag = 1
                                                addToBagTextLayout.isEnabled = true
                                                numberPicker.visibility = View.VISIBLE
                                                addricon.setImageResource(R.drawable.ic_plus_eight_focus)
                                                addProductLayout.visibility = View.VISIBLE
                                                var valueofnumberpicker = 0
                                                cartProducts.forEach {
                                                    valueofnumberpicker += it.noQuantity!!.toInt()
                                                }
                                                numberPicker.max = allProductsArrayList[position].quantity!!
                                                numberPicker.value = valueofnumberpicker
                                                if (cartProducts.size > 1) {
                                                    addProductText.text =
                                                        "" + cartProducts.size + " Products"
                                                } else {
                                                    addProductText.text =
                                                        "" + cartProducts.size + " Product"
                                                }
                                            } else if (cartProducts[0].isRecipe.toString() == "0" && cartProducts[0].isAddons.toString() == "0") {
                                                is_bag = 0
                                                addToBagTextLayout.isEnabled = true
                                                numberPicker.visibility = View.GONE
                                                addProductLayout.visibility = View.INVISIBLE
                                                addricon.setImageResource(R.drawable.ic_plus_eight)
                                                addLayout.isEnabled = true
                                                addProductText.text = ""
                                            }
                                        } else {
                                            is_bag = 0
                                            addToBagTextLayout.isEnabled = true
                                            numberPicker.visibility = View.GONE
                                            addProductLayout.visibility = View.INVISIBLE
                                            addricon.setImageResource(R.drawable.ic_plus_eight)
                                            addLayout.isEnabled = true
                                            addProductText.text = ""
                                        }
                                    }
                                } else if (allProductsArrayList[position].addonContent != null) {
                                    if (!allProductsArrayList[position].addonContent!!.isNullOrEmpty()) {
                                        if (allProductsArrayList[position].addonContent!!.size == 1) {
                                            //to check single addons
                                            val cartProducts: ArrayList<OrderProducts> =
                                                orderProductDatabase!!.cartProduct(allProductsArrayList[position].productId.toString(),
                                                    "0")!!
                                            if (cartProducts.isNullOrEmpty()) {
                                                is_bag = 0
                                                addToBagTextLayout.isEnabled = true
                                                numberPicker.visibility = View.GONE
                                                addProductLayout.visibility = View.INVISIBLE
                                                addricon.setImageResource(R.drawable.ic_plus_eight)
                                                addLayout.isEnabled = true
                                                addProductText.text = ""
                                            } else {
                                                is_bag = 1
                                                addToBagTextLayout.isEnabled = true
                                                numberPicker.visibility = View.VISIBLE
                                                addricon.setImageResource(R.drawable.ic_plus_eight_focus)
                                                addProductLayout.visibility = View.VISIBLE
                                                var valueOfPicker: Int = 0
                                                numberPicker.max = allProductsArrayList[position].quantity!!
                                                cartProducts.forEach {
                                                    valueOfPicker += it.noQuantity!!.toInt()
                                                }
                                                numberPicker.value = valueOfPicker
                                                if (cartProducts.size > 1) {
                                                    addProductText.text =
                                                        "" + cartProducts.size + " Products"
                                                } else {
                                                    addProductText.text =
                                                        "" + cartProducts.size + " Product"
                                                }
                                            }
                                        } else {
                                            val cartProducts: ArrayList<OrderProducts> =
                                                orderProductDatabase!!.cartProduct(allProductsArrayList[position].productId.toString(),
                                                    "0")!!
                                            if (cartProducts.isNullOrEmpty()) {
                                                is_bag = 0
                                                addToBagTextLayout.isEnabled = true
                                                numberPicker.visibility = View.GONE
                                               addToBag.visibility = View.VISIBLE
                                                addProductLayout.visibility = View.INVISIBLE
                                                addricon.setImageResource(R.drawable.ic_plus_eight)
                                                addLayout.isEnabled = true
                                                addProductText.text = ""
                                            } else {
                                                if (cartProducts[0].cartCheck.toString() == "0") {
                                                    is_bag = 0
                                                    addToBagTextLayout.isEnabled = true
                                                    addProductLayout.visibility = View.INVISIBLE
                                                    addricon.setImageResource(R.drawable.ic_plus_eight)
                                                    addLayout.isEnabled = true
                                                    numberPicker.visibility = View.GONE
                                                    addToBag.visibility = View.VISIBLE
                                                    addLayout.background = resources.getDrawable(R.drawable.bag_drawable_one)
                                                    addProductText.text = ""
                                                } else {
                                                    is_bag = 1
                                                    addToBagTextLayout.isEnabled = true
                                                    addProductLayout.visibility = View.VISIBLE
                                                    addricon.setImageResource(R.drawable.ic_plus_eight_focus)
                                                    addLayout.isEnabled = true
                                                    numberPicker.visibility = View.VISIBLE
                                                    addToBag.visibility = View.GONE
                                                    addLayout.setBackgroundColor(resources.getColor(R.color.transparent))
                                                    var valueOfQuantity = 0
                                                    cartProducts.forEach {
                                                        valueOfQuantity += it.noQuantity!!.toInt()
                                                    }
                                                    numberPicker.max = allProductsArrayList[position].quantity!!
                                                    numberPicker.value = valueOfQuantity
                                                    if (cartProducts.size > 1) {
                                                        addProductText.text =
                                                            "" + cartProducts.size + " Products"
                                                    } else {
                                                        addProductText.text =
                                                            "" + cartProducts.size + " Product"
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        is_bag = 0
                                        addToBagTextLayout.isEnabled = false
                                    }
                                } else {
                                    is_bag = 0
                                    addToBagTextLayout.isEnabled = false
                                }
                            } else if (!allProductsArrayList[position].recipePriceVariation.isNullOrEmpty()) {
                                is_bag = 0
                                if (orderProductDatabase!!.recipePricePresent(
                                        AllUtils.emptyIfNull(allProductsArrayList[position].productId),
                                        AllUtils.emptyIfNull(allProductsArrayList[position].shopId),
                                        AllUtils.emptyIfNull(allProductsArrayList[position].recipePriceVariation!![0].id),
                                        "0"
                                    ) != 0
                                ) {
                                    is_bag = 1
                                    addToBagTextLayout.isEnabled = true
                                } else {
                                    is_bag = 0
                                    addToBagTextLayout.isEnabled = false
                                }
                            } else if (allProductsArrayList[position].priceVariation.isNullOrEmpty() &&
                                allProductsArrayList[position].priceVariation.isNullOrEmpty()
                            ) {
                                val cartProducts: ArrayList<OrderProducts> =
                                    orderProductDatabase!!.cartProduct(allProductsArrayList[position].productId.toString(), "0")!!
                                if (!cartProducts.isNullOrEmpty()) {
                                    is_bag = 1
                                    addToBagTextLayout.isEnabled = true
                                } else {
                                    is_bag = 0
                                    // Unlike the matching branch above, the add control stays
                                    // enabled here when the cart holds none of this product.
                                    addToBagTextLayout.isEnabled = true
                                }
                            } else {
                                val cartProducts: ArrayList<OrderProducts> =
                                    orderProductDatabase!!.cartProduct(allProductsArrayList[position].productId.toString(),
                                        "0")!!
                                if (!cartProducts.isNullOrEmpty()) {
                                    if (cartProducts[0].isRecipe.toString() == "0" && cartProducts[0].isAddons.toString() == "1") {
                                        is_bag = 1
                                        addToBagTextLayout.isEnabled = true
                                    } else {
                                        val cartProducts: ArrayList<OrderProducts> =
                                            orderProductDatabase!!.cartProduct(allProductsArrayList[position].productId.toString(),
                                                "0")!!
                                        if (!cartProducts.isNullOrEmpty()) {
                                            is_bag = 1
                                        }
                                    }
                                } else {
                                    is_bag = 0
                                    addToBagTextLayout.isEnabled = false
                                }
                            }
                        }
                    }
                }
            }

        }
        /*
        * @param parent : adapter view
        * @param viewType : to make layout inflate
        *  @return : Inflate service products view*/
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceProductsAdapter.ViewHolder {
            // Each row inflates the service item layout without attaching it; the RecyclerView
            // attaches it.
            return ViewHolder(
                LayoutInflater.from(parent!!.context)
                    .inflate(R.layout.layout_service_adapter_item, parent, false)
            )
        }

        /*
         * @param holder : recycler view holder
         * @param position : current adapter position
         * Binds the product and sets the click and quantity listeners*/
        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int
        ) {
            // A new database helper and preferences object are made on each bind and stored in
            // adapter fields, so every listener set up below reads whatever instance the most
            // recent bind created.
            orderProductDatabase = OrderProductAddonsDatabase(this@SearchRestaurantsProductsActivity)
            appPreferences = AppPreferences(this@SearchRestaurantsProductsActivity)
            holder.bind(allProductsArrayList, position)
            holder.addToBag.setOnClickListener{
                articleActivity2(holder.itemView, position)
            }
            // This sets the activity-wide cart button, so it is reset on every bind; the last
            // bound row's listener is the one that stays.
            findViewById<View>(R.id.head_btn_cart).setOnClickListener {
                startActivity(Intent(this@SearchRestaurantsProductsActivity, CartListActivity::class.java).putExtra("activity", "AllProductActivity"))
                finish()
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }

            // Keeps the cart in step with the quantity picker, within the cart limit
            holder.numberPicker.setValueChangedListener { value, action ->
                if (value <= appPreferences!!.getStr("Cart_Limit")!!.toInt()) {
                    if (allProductsArrayList[position].productStatus!! == 1) {
                        if (allProductsArrayList[position].addonContent != null) {
                            // Products with an empty add-on list take the plain quantity path; the
                            // shop check only runs when the cart already holds something.
                            if (allProductsArrayList[position].addonContent!!.size == 0) {
                                val allProducts = allProductsArrayList[position]
                                if (orderProductDatabase!!.allCartList().isNotEmpty()) {
                                    // A non-zero count means the cart already holds this shop's
                                    // products, so the quantity can change without clearing the
                                    // cart.
                                    if (orderProductDatabase!!.shopPresent(allProducts.shopId!!.toString(), "0") != 0) {
                                        updateProductWithoutAddons(allProducts, holder.numberPicker, holder.addToBag, value, action)
                                    } else {
                                        // The cart holds another shop's products: ask before replacing them
                                        val dialog = Dialog(cont)
                                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                        dialog.setContentView(R.layout.dialog_ques_screen)
                                        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                                        dialog.setCancelable(false)
                                        val noBtn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                                        val yesBtn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                                        val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                                        question1.text = "Do you want to add the other shop products in your cart?"
                                        yesBtn.text = "Proceed"
                                        noBtn.text = "Cancel"
                                        // Declining leaves the cart untouched and puts the row
                                        // back to its add-to-bag state, so the picker change that
                                        // opened the dialog has no effect.
                                        noBtn.setOnClickListener {
                                            if (dialog.isShowing) {
                                                dialog.dismiss()
                                            }
                                            holder.numberPicker.visibility = View.GONE
                                            holder.addToBag.visibility = View.VISIBLE
                                        }
                                        yesBtn.setOnClickListener {
                                            // Accepting clears every cart row of every shop and
                                            // the tip, then adds this product, then resets coupon
                                            // and offer choices, so the new cart starts with no
                                            // discount left over from the other shop.
                                            orderProductDatabase!!.deleteAll()
                                            appPreferences!!.setFloat("TIP_CHARGES", 0.0F)
                                            if (dialog.isShowing) {
                                                dialog.dismiss()
                                            }
                                            addProductWithoutAddons(allProducts, holder.numberPicker, holder.addToBag)
                                            appPreferences!!.setFloat("Coupon_Applied", 0.0F)
                                            appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                                            appPreferences!!.setStr("SELECT_COUPON", "")
                                            appPreferences!!.setStr("SELECT_OFFERS", "")
                                        }
                                        // Showing the dialog can fail once the activity window is
                                        // gone; every error is logged and ignored, leaving the
                                        // picker as it is.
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
                                    updateProductWithoutAddons(allProducts, holder.numberPicker, holder.addToBag, value, action)
                                }
                            } else {
                                val product = allProductsArrayList[position]
                                if (product.addonContent != null) {
                                    if (product.addonContent!!.isNotEmpty()) {
                                        if (product.addonContent!!.size == 1) {
                                            if (action == ActionEnum.INCREMENT) {
                                                // The picker has already advanced by one, so it is
                                                // rolled back first; RepeatCartDialog receives the
                                                // requested value and decides whether the extra unit
                                                // is really added.
                                                holder.numberPicker.value = value - 1
                                                RepeatCartDialog(product, holder.numberPicker, holder.addToBag, value)
                                            } else if (action == ActionEnum.DECREMENT) {
                                                // The picker has already dropped by one, so it is
                                                // put back; the cart rows are changed below and the
                                                // shown value comes from them, not from the picker's
                                                // own step.
                                                holder.numberPicker.value = value + 1
                                                // Dropping to zero removes the product: the
                                                // single-variation case deletes the variation entry,
                                                // and the multi-variation case deletes the one cart
                                                // row.
                                                if (value == 0) {
                                                    if (product.priceVariation != null) {
                                                        if (product.priceVariation!!.isNotEmpty()) {
                                                            if (product.priceVariation!!.size == 1) {
                                                                if (orderProductDatabase!!.recipePricePresent(
                                                                        product.productId!!.toString(),
                                                                        product.shopId!!.toString(),
                                                                        product.priceVariation!![0].productVariationId!!.toString(),
                                                                        "0"
                                                                    ) != 0
                                                                ) {
                                                                    orderProductDatabase!!.deleteRecipePriceSelected(
                                                                        product.productId!!.toString(),
                                                                        product.priceVariation!![0].productVariationId!!.toString()
                                                                    )
                                                                    getOrderStatus()
                                                                    holder.numberPicker.visibility = View.GONE
                                                                    holder.addToBag.visibility = View.VISIBLE
                                                                }
                                                            } else {
                                                                val cartProducts: ArrayList<OrderProducts> =
                                                                    orderProductDatabase!!.cartProduct(product.productId!!.toString(), "0")!!
                                                                if (cartProducts.isNotEmpty()) {
                                                                    // Only a single cart row can be changed from this
                                                                    // screen; with several customized rows the user is
                                                                    // sent to the cart instead.
                                                                    if (cartProducts.size == 1) {
                                                                        orderProductDatabase!!.deleteCart(cartProducts[0].cartId!!)
                                                                        getOrderStatus()
                                                                        holder.numberPicker.visibility = View.GONE
                                                                        holder.addToBag.visibility = View.VISIBLE
                                                                    } else {
                                                                        // Several customized entries: send the user to the cart to edit them
                                                                        val dialog = Dialog(this@SearchRestaurantsProductsActivity)
                                                                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                                        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                                        dialog.setContentView(R.layout.dialog_ques_screen)
                                                                        dialog.setCancelable(false)
                                                                        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                                                                        val noBtn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                                                                        val yesBtn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                                                                        val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                                                                        val question2: AppCompatTextView = dialog.findViewById(R.id.question2)
                                                                        question2.visibility = View.VISIBLE
                                                                        question2.text = "Multiple customized products added to your cart"
                                                                        question1.text = "Do you want edit this product in cart?"
                                                                        yesBtn.text = "Proceed"
                                                                        noBtn.text = "Cancel"
                                                                        noBtn.setOnClickListener {
                                                                            if (dialog.isShowing) {
                                                                                dialog.dismiss()
                                                                            }
                                                                        }
                                                                        yesBtn.setOnClickListener {
                                                                            if (dialog.isShowing) {
                                                                                dialog.dismiss()
                                                                            }
                                                                            startActivity(
                                                                                Intent(this@SearchRestaurantsProductsActivity, CartListActivity::class.java)
                                                                                    .putExtra("activity", "AllProductActivity")
                                                                            )
                                                                            finish()
                                                                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                                                                        }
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
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    val cartProducts: ArrayList<OrderProducts> =
                                                        orderProductDatabase!!.cartProduct(product.productId!!.toString(), "0")!!
                                                    if (cartProducts.isNotEmpty()) {
                                                        if (cartProducts.size == 1) {
                                                            // The quantity is written to the single cart row,
                                                            // then read back and summed, so the picker shows
                                                            // what was stored rather than the requested value.
                                                            orderProductDatabase!!.updateCart(value.toString(), cartProducts[0].cartId!!, "0")
                                                            val updatedProducts: ArrayList<OrderProducts> =
                                                                orderProductDatabase!!.cartProduct(product.productId!!.toString(), "0")!!
                                                            var totalQuantity = 0
                                                            for (index in 0 until updatedProducts.size) {
                                                                totalQuantity += updatedProducts[index].noQuantity!!.toInt()
                                                            }
                                                            holder.numberPicker.value = totalQuantity
                                                            holder.numberPicker.visibility = View.VISIBLE
                                                            holder.addToBag.visibility = View.GONE
                                                            getOrderStatus()
                                                        } else {
                                                            // Several customized entries: send the user to the cart to edit them
                                                            val dialog = Dialog(this@SearchRestaurantsProductsActivity)
                                                            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                            dialog.setContentView(R.layout.dialog_ques_screen)
                                                            dialog.setCancelable(false)
                                                            dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                                                            val noBtn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                                                            val yesBtn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                                                            val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                                                            val question2: AppCompatTextView = dialog.findViewById(R.id.question2)
                                                            question2.visibility = View.VISIBLE
                                                            question2.text = "Multiple customized products added to your cart"
                                                            question1.text = "Do you want edit this product in cart?"
                                                            yesBtn.text = "Proceed"
                                                            noBtn.text = "Cancel"
                                                            noBtn.setOnClickListener {
                                                                if (dialog.isShowing) {
                                                                    dialog.dismiss()
                                                                }
                                                            }
                                                            yesBtn.setOnClickListener {
                                                                if (dialog.isShowing) {
                                                                    dialog.dismiss()
                                                                }
                                                                startActivity(
                                                                    Intent(this@SearchRestaurantsProductsActivity, CartListActivity::class.java)
                                                                        .putExtra("activity", "AllProductActivity")
                                                                )
                                                                finish()
                                                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                                                            }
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
                                                    }
                                                }
                                            }
                                        } else {
                                            // With several add-ons, the stored cart row decides
                                            // the path: isAddons "1" goes through the add-on flow
                                            // and "0" goes through the plain quantity flow.
                                            val recipeAddonsPresent = orderProductDatabase!!.getRecipeAddonsPresent(
                                                product.productId!!.toString(),
                                                product.shopId!!.toString(),
                                                "0"
                                            )
                                            if (recipeAddonsPresent.isAddons.toString() == "1") {
                                                // Compared as a string, a null addonId becomes
                                                // "null", which also passes this check.
                                                if (recipeAddonsPresent.addonId.toString() != "") {
                                                    if (action == ActionEnum.INCREMENT) {
                                                        holder.numberPicker.value = value - 1
                                                        if (product.priceVariation != null) {
                                                            if (product.priceVariation!!.isNotEmpty()) {
                                                                if (product.priceVariation!!.size == 1) {
                                                                    if (product.addonContent != null) {
                                                                        if (product.addonContent!!.isNotEmpty()) {
                                                                            if (product.addonContent!!.size == 1) {
                                                                                val cartProducts: ArrayList<OrderProducts> =
                                                                                    orderProductDatabase!!.cartProduct(product.productId!!.toString(), "0")!!
                                                                                // Only one existing row is updated in place; in
                                                                                // every other case nothing happens in this branch.
                                                                                if (cartProducts.isNotEmpty() && cartProducts.size == 1) {
                                                                                    orderProductDatabase!!.updateCart(value.toString(), cartProducts[0].cartId!!, "0")
                                                                                    val updatedProducts: ArrayList<OrderProducts> =
                                                                                        orderProductDatabase!!.cartProduct(product.productId!!.toString(), "0")!!
                                                                                    var totalQuantity = 0
                                                                                    for (index in 0 until updatedProducts.size) {
                                                                                        totalQuantity += updatedProducts[index].noQuantity!!.toInt()
                                                                                    }
                                                                                    holder.numberPicker.value = totalQuantity
                                                                                    holder.numberPicker.visibility = View.VISIBLE
                                                                                    holder.addToBag.visibility = View.GONE
                                                                                    getOrderStatus()
                                                                                }
                                                                            } else {
                                                                                // Several add-ons go through the repeat dialog so
                                                                                // the user chooses which customization to add again.
                                                                                RepeatCartDialog(product, holder.numberPicker, holder.addToBag, value)
                                                                            }
                                                                        }
                                                                    }
                                                                } else if (product.addonContent != null) {
                                                                    if (product.addonContent!!.isNotEmpty()) {
                                                                        if (product.addonContent!!.size == 1) {
                                                                            val cartProducts: ArrayList<OrderProducts> =
                                                                                orderProductDatabase!!.cartProduct(product.productId!!.toString(), "0")!!
                                                                            if (cartProducts.isNotEmpty() && cartProducts.size == 1) {
                                                                                orderProductDatabase!!.updateCart(value.toString(), cartProducts[0].cartId!!, "0")
                                                                                val updatedProducts: ArrayList<OrderProducts> =
                                                                                    orderProductDatabase!!.cartProduct(product.productId!!.toString(), "0")!!
                                                                                var totalQuantity = 0
                                                                                for (index in 0 until updatedProducts.size) {
                                                                                    totalQuantity += updatedProducts[index].noQuantity!!.toInt()
                                                                                }
                                                                                holder.numberPicker.value = totalQuantity
                                                                                holder.numberPicker.visibility = View.VISIBLE
                                                                                holder.addToBag.visibility = View.GONE
                                                                                getOrderStatus()
                                                                            }
                                                                        } else {
                                                                            RepeatCartDialog(product, holder.numberPicker, holder.addToBag, value)
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } else if (action == ActionEnum.DECREMENT) {
                                                        holder.numberPicker.value = value + 1
                                                        if (value == 0) {
                                                            if (product.priceVariation != null) {
                                                                if (product.priceVariation!!.isNotEmpty()) {
                                                                    if (product.priceVariation!!.size == 1) {
                                                                        if (orderProductDatabase!!.recipePricePresent(
                                                                                product.productId!!.toString(),
                                                                                product.shopId!!.toString(),
                                                                                product.priceVariation!![0].productVariationId!!.toString(),
                                                                                "0"
                                                                            ) != 0
                                                                        ) {
                                                                            orderProductDatabase!!.deleteRecipePriceSelected(
                                                                                product.productId!!.toString(),
                                                                                product.priceVariation!![0].productVariationId!!.toString()
                                                                            )
                                                                            getOrderStatus()
                                                                            holder.numberPicker.visibility = View.GONE
                                                                            holder.addToBag.visibility = View.VISIBLE
                                                                        }
                                                                    } else {
                                                                        val cartProducts: ArrayList<OrderProducts> =
                                                                            orderProductDatabase!!.cartProduct(product.productId!!.toString(), "0")!!
                                                                        if (cartProducts.isNotEmpty()) {
                                                                            if (cartProducts.size == 1) {
                                                                                orderProductDatabase!!.deleteCart(cartProducts[0].cartId!!)
                                                                                getOrderStatus()
                                                                                holder.numberPicker.visibility = View.GONE
                                                                                holder.addToBag.visibility = View.VISIBLE
                                                                            } else {
                                                                                // Several customized entries: send the user to the cart to edit them
                                                                                val dialog = Dialog(this@SearchRestaurantsProductsActivity)
                                                                                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                                                dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                                                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                                                dialog.setContentView(R.layout.dialog_ques_screen)
                                                                                dialog.setCancelable(false)
                                                                                dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                                                                                val noBtn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                                                                                val yesBtn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                                                                                val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                                                                                val question2: AppCompatTextView = dialog.findViewById(R.id.question2)
                                                                                question2.visibility = View.VISIBLE
                                                                                question2.text = "Multiple customized products added to your cart"
                                                                                question1.text = "Do you want edit this product in cart?"
                                                                                yesBtn.text = "Proceed"
                                                                                noBtn.text = "Cancel"
                                                                                noBtn.setOnClickListener {
                                                                                    if (dialog.isShowing) {
                                                                                        dialog.dismiss()
                                                                                    }
                                                                                }
                                                                                yesBtn.setOnClickListener {
                                                                                    if (dialog.isShowing) {
                                                                                        dialog.dismiss()
                                                                                    }
                                                                                    startActivity(
                                                                                        Intent(this@SearchRestaurantsProductsActivity, CartListActivity::class.java)
                                                                                            .putExtra("activity", "AllProductActivity")
                                                                                    )
                                                                                    finish()
                                                                                    // This path closes with no transition animation,
                                                                                    // unlike the other cart openings, which slide.
                                                                                    overridePendingTransition(0, 0)
                                                                                }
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
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        } else {
                                                            val cartProducts: ArrayList<OrderProducts> =
                                                                orderProductDatabase!!.cartProduct(product.productId!!.toString(), "0")!!
                                                            if (cartProducts.isNotEmpty()) {
                                                                if (cartProducts.size == 1) {
                                                                    orderProductDatabase!!.updateCart(value.toString(), cartProducts[0].cartId!!, "0")
                                                                    val updatedProducts: ArrayList<OrderProducts> =
                                                                        orderProductDatabase!!.cartProduct(product.productId!!.toString(), "0")!!
                                                                    var totalQuantity = 0
                                                                    for (index in 0 until updatedProducts.size) {
                                                                        totalQuantity += updatedProducts[index].noQuantity!!.toInt()
                                                                    }
                                                                    holder.numberPicker.value = totalQuantity
                                                                    holder.numberPicker.visibility = View.VISIBLE
                                                                    holder.addToBag.visibility = View.GONE
                                                                    getOrderStatus()
                                                                } else {
                                                                    // Several customized entries: send the user to the cart to edit them
                                                                    val dialog = Dialog(this@SearchRestaurantsProductsActivity)
                                                                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                                    dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                                    dialog.setContentView(R.layout.dialog_ques_screen)
                                                                    dialog.setCancelable(false)
                                                                    dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                                                                    val noBtn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                                                                    val yesBtn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                                                                    val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                                                                    val question2: AppCompatTextView = dialog.findViewById(R.id.question2)
                                                                    question2.visibility = View.VISIBLE
                                                                    question2.text = "Multiple customized products added to your cart"
                                                                    question1.text = "Do you want edit this product in cart?"
                                                                    yesBtn.text = "Proceed"
                                                                    noBtn.text = "Cancel"
                                                                    noBtn.setOnClickListener {
                                                                        if (dialog.isShowing) {
                                                                            dialog.dismiss()
                                                                        }
                                                                    }
                                                                    yesBtn.setOnClickListener {
                                                                        if (dialog.isShowing) {
                                                                            dialog.dismiss()
                                                                        }
                                                                        startActivity(
                                                                            Intent(this@SearchRestaurantsProductsActivity, CartListActivity::class.java)
                                                                                .putExtra("activity", "AllProductActivity")
                                                                        )
                                                                        finish()
                                                                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                                                                    }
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
                                                            }
                                                        }
                                                    }
                                                }
                                            } else if (recipeAddonsPresent.isAddons.toString() == "0") {
                                                val allProducts = allProductsArrayList[position]
                                                if (orderProductDatabase!!.allCartList().isNotEmpty()) {
                                                    if (orderProductDatabase!!.shopPresent(allProducts.shopId!!.toString(), "0") != 0) {
                                                        updateProductWithoutAddons(allProducts, holder.numberPicker, holder.addToBag, value, action)
                                                    } else {
                                                        // The cart holds another shop's products: ask before replacing them
                                                        val dialog = Dialog(cont)
                                                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                        dialog.setContentView(R.layout.dialog_ques_screen)
                                                        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                                                        dialog.setCancelable(false)
                                                        val noBtn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                                                        val yesBtn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                                                        val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                                                        question1.text = "Do you want to add the other shop products in your cart?"
                                                        yesBtn.text = "Proceed"
                                                        noBtn.text = "Cancel"
                                                        noBtn.setOnClickListener {
                                                            if (dialog.isShowing) {
                                                                dialog.dismiss()
                                                            }
                                                            holder.numberPicker.visibility = View.GONE
                                                            holder.addToBag.visibility = View.VISIBLE
                                                        }
                                                        yesBtn.setOnClickListener {
                                                            orderProductDatabase!!.deleteAll()
                                                            appPreferences!!.setFloat("TIP_CHARGES", 0.0F)
                                                            if (dialog.isShowing) {
                                                                dialog.dismiss()
                                                            }
                                                            addProductWithoutAddons(allProducts, holder.numberPicker, holder.addToBag)
                                                            appPreferences!!.setFloat("Coupon_Applied", 0.0F)
                                                            appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                                                            appPreferences!!.setStr("SELECT_COUPON", "")
                                                            appPreferences!!.setStr("SELECT_OFFERS", "")
                                                        }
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
                                                    updateProductWithoutAddons(allProducts, holder.numberPicker, holder.addToBag, value, action)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // An inactive product shows its own message and does not change the cart.
                        Toast(this@SearchRestaurantsProductsActivity).showCustomToast(
                            "" + allProductsArrayList[position].productMessage,
                            this@SearchRestaurantsProductsActivity
                        )
                    }
                } else if (value > appPreferences!!.getStr("Cart_Limit")!!.toInt()) {
                    // A value over the limit snaps the picker back to the limit itself, so the
                    // largest reachable quantity is exactly Cart_Limit.
                    holder.numberPicker.value = appPreferences!!.getStr("Cart_Limit")!!.toInt()
                    Toast(this@SearchRestaurantsProductsActivity).showCustomToast(
                        "Maximum limit exceed",
                        this@SearchRestaurantsProductsActivity
                    )
                }
            }


            val deliveryDate = appPreferences!!.getStr("delivery_date")

            val deliveryTime = appPreferences!!.getStr("delivery_time")

            val actualAddress = appPreferences!!.getStr("ACTUAL_ADDRESS")

            // The add icon only gets this toast listener when date, time or address is blank;
            // otherwise no listener is set here, and a recycled holder keeps whatever listener it
            // had before.
            if (deliveryDate!!.isBlank() || deliveryTime!!.isBlank() || actualAddress!!.isBlank()) {
                holder.addricon.setOnClickListener {
                    Toast.makeText(this@SearchRestaurantsProductsActivity, "Please select date and time and address!", Toast.LENGTH_SHORT).show()
                }
            }
        }

        /*
        * Getting the list size of the products to be displayed in service
        * @return : returns the list size of the service products
        * */
        override fun getItemCount(): Int {
            // Every item in the list is counted, so a row is bound for each product even when it
            // is inactive.
            return allProductsArrayList.size
        }

        /*
        * @param itemView : To get the views
        * @param adapterPosition : To get the module adapter position
        * Opens the cart*/
        private fun articleActivity2(itemView: View?, adapterPosition: Int) {
            // This opens the cart with no extras, so the cart screen gets no "activity" value on
            // this path; the position argument is not used.
            val intent = Intent(itemView!!.context, CartListActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_edit, R.anim.slide_out_edit)
        }
    }
}
