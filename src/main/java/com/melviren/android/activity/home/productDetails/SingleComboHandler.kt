/*
 * Fills the combo bottom sheet once the combo details arrive. It shows the product image at a
 * shared index and wires forward and back buttons that move that index and reload the image. It
 * also sets the combo name and price and lists the combo's products through the owner's
 * ComboMenuAdapter. The index and load flag are Ref holders shared with the caller, so changes to
 * them are seen outside this handler. Each image load is paired with a retry callback for its
 * direction.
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

internal class SingleComboHandler(
    private val index: Ref.IntRef,
    private val shopImage: RoundedImageView,
    private val forwardButton: RoundedImageView,
    private val backButton: RoundedImageView,
    private val shopName: AppCompatTextView,
    private val comboPrice: AppCompatTextView,
    private val loadStatus: Ref.BooleanRef,
    private val menuRecyclerview: RecyclerView,
    private val owner: AllServiceProductsDetails,
    private val dialog: BottomSheetDialog
) : (AllSingleComboProductsDetails?) -> Unit {
    override fun invoke(details: AllSingleComboProductsDetails?) {
        // A null response or a null comboProducts skips everything, leaving the sheet as it was.
        details?.comboProducts?.let {comboProducts ->
            try {
                val productsArrayList = comboProducts.allProductsArrayList

                try {
                    // Starts at whatever index the caller left; an out-of-range value throws and
                    // is caught below, so no image is requested.
                    Picasso.get().load(comboProducts.allProductsArrayList!![index.element].productImage)
                        .placeholder(R.drawable.banner_loading)
                        .error(R.drawable.banner_loading)
                        .resize(540, 720).into(shopImage, InitialComboImageCallback(comboProducts, index, shopImage))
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

                // Forward and back listeners share the one index object with the retry callbacks,
                // so a retry loads the image for the position current when it fails.
                forwardButton.setOnClickListener(View.OnClickListener {

                    // The index steps only while a next product exists, so it stays within the
                    // list.
                    if (index.element < (comboProducts.allProductsArrayList?.size ?: 0) - 1) {
                        index.element++

                        try {
                            Picasso.get().load(comboProducts.allProductsArrayList!![index.element].productImage)
                                .placeholder(R.drawable.banner_loading)
                                .error(R.drawable.banner_loading)
                                .resize(540, 720).into(
                                    shopImage,
                                    ForwardComboImageCallback(comboProducts, index, shopImage)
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


                    // Button visibility is decided after the move. The last index hides forward.
                    if (index.element < (comboProducts.allProductsArrayList?.size ?: 0)) {
                        if (index.element == comboProducts.allProductsArrayList!!.size - 1) {
                            forwardButton.visibility = View.GONE
                            backButton.visibility = View.VISIBLE
                        } else {

                            forwardButton.visibility = View.VISIBLE
                            backButton.visibility = View.VISIBLE
                        }
                    } else if (index.element > 0) {

                        forwardButton.visibility = View.VISIBLE
                        backButton.visibility = View.VISIBLE
                    } else if (index.element == 0) {
                        forwardButton.visibility = View.VISIBLE
                        backButton.visibility = View.GONE
                    }

                })

                // Start state: forward shown and back hidden, whatever the list size, so a
                // single-product combo shows forward until it is tapped.
                forwardButton.visibility = View.VISIBLE
                backButton.visibility = View.GONE

                backButton.setOnClickListener(View.OnClickListener {

                    // Visibility follows the new index before the image is requested; stepping
                    // back to 0 hides back again.
                    if (index.element > 0) {
                        index.element--
                        if (index.element == 0) {
                            forwardButton.visibility = View.VISIBLE
                            backButton.visibility = View.GONE
                        } else {
                            forwardButton.visibility = View.VISIBLE
                            backButton.visibility = View.VISIBLE
                        }

                        try {
                            Picasso.get().load(comboProducts.allProductsArrayList!![index.element].productImage)
                                .placeholder(R.drawable.banner_loading)
                                .error(R.drawable.banner_loading)
                                .resize(540, 720).into(
                                    shopImage,
                                    BackComboImageCallback(comboProducts, index, shopImage)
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

                    } else {
                        // Already at the first product: nothing moves, and the buttons are reset
                        // to the start state.
                        forwardButton.visibility = View.VISIBLE
                        backButton.visibility = View.GONE
                    }

                })


                // A null or empty name keeps the text view's existing text.
                if (comboProducts.comboName != null && comboProducts.comboName != "") {
                    shopName.text = "" + comboProducts.comboName
                }

                if (comboProducts.comboPrice != null) {

                    // Concatenating with an empty string turns the price into its string form.
                    comboPrice.text = "" + comboProducts.comboPrice

                }


                // A null list throws here and is caught below, after the buttons, name and price
                // are already set; an empty list leaves the menu and load flag untouched.
                if (productsArrayList!!.isNotEmpty()) {

                    // Set only when there are products to list, so the caller holding this flag
                    // can tell that the menu was filled.
                    loadStatus.element = true

                    menuRecyclerview.layoutManager = LinearLayoutManager(owner, LinearLayoutManager.VERTICAL, false)

                    // The adapter gets the bottom sheet dialog as well as the products.
                    val comboMenuAdapter = owner.ComboMenuAdapter(owner, productsArrayList, dialog)
                    menuRecyclerview.adapter = comboMenuAdapter
                    menuRecyclerview.isNestedScrollingEnabled = false
                    ApiUtils.loadAnimation(menuRecyclerview)

                }

            } catch (e: ArrayIndexOutOfBoundsException) {
                // Any failure in the steps above is only logged, and whatever was already set on
                // the views stays.
                e.printStackTrace()
            } catch (e: NegativeArraySizeException) {
                e.printStackTrace()
            } catch (e: ArrayStoreException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }
}
