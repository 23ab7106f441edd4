/*
 * Fills the combo detail view whenever new combo data arrives. It loads the product image at the
 * shared index n and wires the forward and back buttons to step n and reload that image. It also
 * sets the combo name and price, and when products exist it sets loadStatus to true and installs a
 * ComboMenuAdapter on the menu list. The caller shares n and loadStatus through Ref holders, so
 * both the button listeners and the retry callbacks see every change to n.
 */
package com.melviren.android.activity.home.productDetails

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melviren.android.R
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.products.AllSingleComboProductsDetails
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import java.io.IOException
import kotlin.jvm.internal.Ref

class LoadSingleComboHandler constructor(
    private val n: Ref.IntRef,
    private val shopImage: RoundedImageView,
    private val forward: RoundedImageView,
    private val back: RoundedImageView,
    private val shopName: AppCompatTextView,
    private val comboPrice: AppCompatTextView,
    private val loadStatus: Ref.BooleanRef,
    private val menuRecyclerview: RecyclerView,
    private val outer: AllComboProductDetails,
    private val dialog: BottomSheetDialog
) : (AllSingleComboProductsDetails?) -> Unit {
    /**
     * Nothing happens when the value or its comboProducts is null.
     */
    override fun invoke(it: AllSingleComboProductsDetails?) {
        it?.comboProducts?.let { products ->
            try {
                // The list is kept here for the menu adapter. A null list makes label!! below
                // throw; the outer catch handles it, so the menu is never built.
                val label = products.allProductsArrayList

                try {
                    // The first image shows the product at the current n. A null list or an
                    // out-of-range n throws, and the catches below handle it.
                    Picasso.get().load(products.allProductsArrayList!![n.element].productImage)
                        .placeholder(R.drawable.banner_loading)
                        .error(R.drawable.banner_loading)
                        .resize(540, 720)
                        .into(
                            shopImage,
                            LoadSingleComboImageCallback(
                                products,
                                n,
                                shopImage
                            )
                        )

                } catch (e: IllegalStateException) {
                    // Every handler only prints the stack trace, so the method goes on to wire the
                    // buttons and texts even if this load failed.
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



                // Step to the next product image, then update the arrow buttons
                forward.setOnClickListener {
                    // The check runs before the increment, so n only steps while a next product
                    // exists. For example, with 3 products n stops at 2.
                    if (n.element < (products.allProductsArrayList?.size ?: 0) - 1) {
                        // The increment happens before the load, so the next product's image is
                        // requested.
                        n.element++
                        try {
                            Picasso.get().load(products.allProductsArrayList!![n.element].productImage)
                                .placeholder(R.drawable.banner_loading)
                                .error(R.drawable.banner_loading)
                                .resize(540, 720)
                                .into(
                                    shopImage,
                                    LoadSingleComboForwardCallback(
                                        products,
                                        n,
                                        shopImage
                                    )
                                )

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
                    }
                    // After the step, reaching the last index (size - 1) hides forward.
                    if (n.element < (products.allProductsArrayList?.size ?: 0)) {
                        if (n.element == products.allProductsArrayList!!.size -1) {
                            forward.visibility = View.GONE
                            back.visibility = View.VISIBLE
                        } else {
                            forward.visibility = View.VISIBLE
                            back.visibility = View.VISIBLE
                        }
                    } else if (n.element > 0) {
                        forward.visibility = View.VISIBLE
                        back.visibility = View.VISIBLE
                    } else if (n.element == 0) {
                        forward.visibility = View.VISIBLE
                        back.visibility = View.GONE
                    }
                }

                // The starting state fits n at 0. With one product, a forward tap leaves n at 0,
                // which equals size minus 1, so forward hides and back appears. A back tap then
                // restores this state through the else branch.
                forward.visibility = View.VISIBLE
                back.visibility = View.GONE
                back.setOnClickListener {
                    // Back only steps down from above 0. It sets visibility before loading, while
                    // forward sets visibility after loading. With n at 1, a tap makes n 0 and
                    // hides back.
                    if (n.element > 0) {
                        n.element--
                        if (n.element == 0) {
                            forward.visibility = View.VISIBLE
                            back.visibility = View.GONE
                        } else {
                            forward.visibility = View.VISIBLE
                            back.visibility = View.VISIBLE
                        }
                        try {
                            Picasso.get().load(products.allProductsArrayList!![n.element].productImage)
                                .placeholder(R.drawable.banner_loading)
                                .error(R.drawable.banner_loading)
                                .resize(540, 720)
                                .into(shopImage, LoadSingleComboBackCallback(products, n, shopImage))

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
                        forward.visibility = View.VISIBLE
                        back.visibility = View.GONE
                    }
                }

                // A null or empty name leaves the existing shopName text unchanged.
                products.comboName?.let { category ->
                    if ((category != null) && (category != "")) {
                        shopName.text = "" + products.comboName
                    }
                }
                // The price is shown via a string template. A null price leaves the text as it
                // was.
                products.comboPrice?.let { price -> comboPrice.text = "$price" }

                // Only a non-empty list marks loadStatus as true for the caller and builds the
                // menu. An empty list leaves loadStatus and the recycler untouched.
                if (label!!.isNotEmpty()) {
                    loadStatus.element = true
                    menuRecyclerview.layoutManager = LinearLayoutManager(
                        outer, LinearLayoutManager.VERTICAL, false
                    )
                    // The adapter is an inner class of the activity passed in as outer. It gets
                    // the same product list and the bottom sheet dialog.
                    val ComboMenuAdapter = outer.ComboMenuAdapter(outer, label, dialog)
                    menuRecyclerview.adapter = ComboMenuAdapter
                    menuRecyclerview.isNestedScrollingEnabled = false
                    ApiUtils.loadAnimation(menuRecyclerview)

                }
            } catch (e: java.lang.ArrayIndexOutOfBoundsException) {
                // These catches also only print, so any step after the one that threw is skipped.
                e.printStackTrace()
            } catch (e: java.lang.NegativeArraySizeException) {
                e.printStackTrace()
            } catch (e: java.lang.ArrayStoreException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
