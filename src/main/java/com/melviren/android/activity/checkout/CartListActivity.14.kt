/*
 * Connects each cart row's quantity picker to the locally stored order rows and to a product limit
 * fetched through GetCategoryProductViewModel. On each picker change, the listener first checks
 * the new count against the Cart_Limit preference. It then deletes the row when the count reaches
 * zero, stores the new count directly, or, for an increment on a recipe with stored addons, holds
 * the old count until a one-shot response says whether the raise is allowed. Every path that
 * changes stored rows also clears the wallet amount field and the Wallet_Pay and Wallet_Status
 * preferences. The adapter keeps its own preferences, database, analytics and bundle fields, but
 * reads the enclosing activity's binding and uses the activity as context and lifecycle owner.
 */
package com.melviren.android.activity.checkout

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivitySingleCartPageBinding
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.singleshop.GetCategoryProductViewModel
import com.travijuu.numberpicker.library.Enums.ActionEnum

/**
 * The activity supplies the binding whose walletAmount field the adapter clears, and it is the
 * lifecycle owner for the one-shot observer in the adapter.
 */
class CartListActivity : AppCompatActivity() {
    /**
     * Inside CartProductsAdapter, the adapter's own appPreferences field shadows this one, so
     * listener code reads the adapter's field, not this.
     */
    var appPreferences: AppPreferences? = null
    /**
     * The adapter declares its own private mFirebaseAnalytics, so analytics calls in the listener
     * go through that field and not this one.
     */
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * This is lateinit because the listener reads walletAmount through it. Reading it before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var activitysinglecartpageBinding: ActivitySingleCartPageBinding
    /**
     * The adapter's own bundle field shadows this one, and the analytics code in the listener
     * fills that field.
     */
    private var bundle: Bundle? = null
    /**
     * It is declared inner so rows can reach the activity's binding and pass the activity as
     * context and lifecycle owner. Every index into lapAllProducts uses the adapter position of
     * the bound row.
     */
    inner class CartProductsAdapter(
        private val mContext: Context,
        var lapAllProducts: ArrayList<OrderProducts>
    ) :
        RecyclerView.Adapter<CartProductsAdapter.ViewHolder>() {
        /**
         * The constructor does not set this field. The listener dereferences it with !!, so it
         * must be assigned before any picker changes, or a NullPointerException is thrown.
         */
        var appPreferences: AppPreferences? = null
        /**
         * The listener uses this for every presence check, delete and updateCart call, always
         * through !!, so it must be assigned before a picker changes.
         */
        var orderProductDatabase: OrderProductAddonsDatabase? = null
        /**
         * The listener reads this with !! only when logging an update, so it only needs to be set
         * before the first non-zero update in either branch.
         */
        private var mFirebaseAnalytics: FirebaseAnalytics? = null
        /**
         * One Bundle serves every analytics event from this adapter. Each put overwrites the value
         * left under the same key by the previous event.
         */
        private var bundle: Bundle? = null

        /**
         * Delivers exactly one value from liveData to observer. This matters because the increment
         * path reuses one shared LiveData across taps and rows.
         */
        private fun <T> observeOnce(liveData: LiveData<T>, observer: Observer<T>) {
            // With the activity as lifecycle owner, LiveData delivers only while the activity is
            // at least started and drops the wrapper when the activity is destroyed.
            liveData.observe(this@CartListActivity, object : Observer<T> {
                override fun onChanged(t: T) {
                    // Detaching comes before forwarding, so a later emission never reaches this
                    // tap's handler again, even if that handler throws.
                    liveData.removeObserver(this)
                    observer.onChanged(t)
                }
            })
        }


        /**
         * Installs the quantity listener for the row being bound. All cart edits for a row go
         * through this one callback.
         */
        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            // The lambda captures position and viewHolder from this bind. The stored Cart_Limit
            // string must parse as an integer, or parseInt throws. A value equal to Cart_Limit is
            // still accepted.
            viewHolder.numberPicker!!.setValueChangedListener { quantity, action ->
                if (quantity <= Integer.parseInt(appPreferences!!.getStr("Cart_Limit")!!)) {
                    // Looks up stored addons for this recipe, restaurant and combo flag. With a
                    // non-empty addonId, increments wait for the product-limit lookup; otherwise
                    // every non-zero change is stored directly.
                    val orderRecipeAddonsDb = orderProductDatabase!!.getRecipeAddonsPresent(
                        lapAllProducts[position].recipeId,
                        lapAllProducts[position].restaurantId,
                        lapAllProducts[position].isCombo
                    )

                    // product with stored addons
                    if (orderRecipeAddonsDb.addonId != "") {
                        // on decrement value
                        if (action == ActionEnum.DECREMENT) {

                            // For a decrement to zero, the isAddons flag and whether priceId is
                            // empty together pick one of four presence checks and matching delete
                            // calls.
                            if (quantity == 0) { // delete from database
                                // The same list item feeds both the check and the delete. Its ids
                                // are forced non-null with !!, so a null recipeId, restaurantId,
                                // isCombo or priceId in the chosen path throws.
                                val recipeDatabse = lapAllProducts[position]

                                // Rows without addons are matched on the recipe alone or on recipe
                                // plus price.
                                if (lapAllProducts[position].isAddons == "0") {
                                    // An empty priceId takes the recipe-only check. Any non-empty
                                    // value takes the priced check below.
                                    if (lapAllProducts[position].priceId == "") {

                                        // Deletion only happens when recipePresent returns a
                                        // non-zero count. On zero, nothing is deleted and the
                                        // wallet values stay as they are, but loadShopList still
                                        // runs.
                                        if (orderProductDatabase!!.recipePresent(
                                                recipeDatabse.recipeId!!,
                                                recipeDatabse.restaurantId!!,
                                                recipeDatabse.isCombo!!
                                            ) != 0
                                        ) {
                                            // The delete is keyed by recipeId alone, while the
                                            // presence check also used restaurantId and isCombo.
                                            orderProductDatabase!!.deleteRecipeSelected(
                                                recipeDatabse.recipeId!!
                                            )
                                            // Clearing the field, Wallet_Pay and Wallet_Status
                                            // together drops any wallet payment once the cart
                                            // contents change. The same three steps follow every
                                            // stored change in this listener.
                                            activitysinglecartpageBinding.walletAmount!!.setText("")
                                            appPreferences!!.setFloat(
                                                "Wallet_Pay",
                                                0.0f
                                            )
                                            appPreferences!!.setStr(
                                                "Wallet_Status",
                                                "0"
                                            )
                                        }
                                    } else if (lapAllProducts[position].priceId != "") {
                                        // The priced variant includes priceId in the presence
                                        // check and deletes by recipeId and priceId together.
                                        if (orderProductDatabase!!.recipePricePresent(
                                                lapAllProducts[position].recipeId!!,
                                                lapAllProducts[position].restaurantId!!,
                                                lapAllProducts[position].priceId!!,
                                                lapAllProducts[position].isCombo!!
                                            ) != 0
                                        ) {
                                            // Both ids come from the same item that passed the
                                            // presence check, so the delete targets that price
                                            // variant of the recipe.
                                            orderProductDatabase!!.deleteRecipePriceSelected(
                                                recipeDatabse.recipeId!!,
                                                recipeDatabse.priceId!!
                                            )
                                            activitysinglecartpageBinding.walletAmount!!.setText("")
                                            appPreferences!!.setFloat(
                                                "Wallet_Pay",
                                                0.0f
                                            )
                                            appPreferences!!.setStr(
                                                "Wallet_Status",
                                                "0"
                                            )
                                        }

                                    }


                                } else if (lapAllProducts[position].isAddons == "1") {
                                    // Rows with addons include addonId and beveragesId in both the
                                    // check and the delete, so only the row with this exact addon
                                    // and beverage selection is removed.
                                    if (lapAllProducts[position].priceId == "") {

                                        // A non-zero count from recipeAddonsPresent gates the
                                        // delete, in the same way recipePresent does for plain
                                        // rows.
                                        if (orderProductDatabase!!.recipeAddonsPresent(
                                                recipeDatabse.recipeId!!,
                                                recipeDatabse.restaurantId!!,
                                                recipeDatabse.addonId,
                                                recipeDatabse.beveragesId,
                                                recipeDatabse.isCombo!!
                                            ) != 0
                                        ) {
                                            orderProductDatabase!!.deleteRecipeAddonsSelected(
                                                recipeDatabse.recipeId!!,
                                                recipeDatabse.addonId,
                                                recipeDatabse.beveragesId
                                            )
                                            activitysinglecartpageBinding.walletAmount!!.setText("")
                                            appPreferences!!.setFloat(
                                                "Wallet_Pay",
                                                0.0f
                                            )
                                            appPreferences!!.setStr(
                                                "Wallet_Status",
                                                "0"
                                            )
                                        }
                                    } else if (lapAllProducts[position].priceId != "") {
                                        // The priced addon variant matches on recipe, restaurant,
                                        // price, addon, beverage and combo flag before deleting.
                                        if (orderProductDatabase!!.recipePriceAddonsPresent(
                                                lapAllProducts[position].recipeId!!,
                                                lapAllProducts[position].restaurantId!!,
                                                lapAllProducts[position].priceId!!,
                                                recipeDatabse.addonId,
                                                recipeDatabse.beveragesId, recipeDatabse.isCombo
                                            ) != 0
                                        ) {
                                            // The delete key is recipe, price, addon and beverage,
                                            // which is four of the six values checked above.
                                            orderProductDatabase!!.deleteRecipePriceAddonsSelected(
                                                recipeDatabse.recipeId!!,
                                                recipeDatabse.priceId!!,
                                                recipeDatabse.addonId,
                                                recipeDatabse.beveragesId
                                            )
                                            activitysinglecartpageBinding.walletAmount!!.setText("")
                                            appPreferences!!.setFloat(
                                                "Wallet_Pay",
                                                0.0f
                                            )
                                            appPreferences!!.setStr(
                                                "Wallet_Status",
                                                "0"
                                            )
                                        }

                                    }
                                }


                                // Runs after every decrement to zero, even when no delete ran,
                                // including when isAddons is neither "0" nor "1".
                                loadShopList()

                            } else {// update into database
                                // A decrement that leaves a positive count is stored immediately.
                                // Only increments in this addon branch wait for the limit lookup.
                                val recipeDatabse = lapAllProducts[position]
                                // The count is stored as text; for example, quantity 3 becomes
                                // "3".
                                val orderQuantity = "" + quantity
                                val orderPrice = recipeDatabse.recipePrice!!
                                val orderPriceSingle = recipeDatabse.recipePrice!!

                                // Writes that same number back to the picker before the row is
                                // stored.
                                viewHolder.numberPicker!!.setValue(orderQuantity.toInt())

                                // updateCart finds the row by cartId and isCombo and stores the
                                // new count as text.
                                orderProductDatabase!!.updateCart(
                                    orderQuantity,
                                    recipeDatabse.cartId!!, recipeDatabse.isCombo!!
                                )

                                // This is the same wallet reset as after a delete, so any stored
                                // change clears the wallet choice.
                                activitysinglecartpageBinding.walletAmount!!.setText("")
                                appPreferences!!.setFloat(
                                    "Wallet_Pay",
                                    0.0f
                                )
                                appPreferences!!.setStr(
                                    "Wallet_Status",
                                    "0"
                                )

                                // firebase add to cart analytic event
                                bundle!!.putString("currency", mContext.resources.getString(R.string.amount_symbol))
                                // ITEM_CATEGORY carries the restaurantId of the item.
                                bundle!!.putString(
                                    FirebaseAnalytics.Param.ITEM_CATEGORY,
                                    recipeDatabse.restaurantId
                                )
                                bundle!!.putString(
                                    FirebaseAnalytics.Param.ITEM_ID,
                                    recipeDatabse.recipeId!!
                                )
                                bundle!!.putString(
                                    FirebaseAnalytics.Param.ITEM_NAME,
                                    recipeDatabse.recipeName
                                )
                                bundle!!.putDouble(
                                    FirebaseAnalytics.Param.PRICE,
                                    recipeDatabse.recipePrice!!.toDouble()
                                )
                                // QUANTITY is read from the item's noQuantity field as loaded into
                                // lapAllProducts. It is not the new count passed to updateCart,
                                // because the list item is not changed here.
                                bundle!!.putLong(
                                    FirebaseAnalytics.Param.QUANTITY,
                                    recipeDatabse.noQuantity!!.toLong()
                                )
                                bundle!!.putDouble(
                                    FirebaseAnalytics.Param.VALUE,
                                    (recipeDatabse.noQuantity!!.toInt().toFloat() * recipeDatabse.recipePrice!!).toString().toDouble()
                                )
                                // This branch handles DECREMENT only, so the logged ADD_TO_CART
                                // event follows a lowered count.
                                mFirebaseAnalytics!!.logEvent(
                                    FirebaseAnalytics.Event.ADD_TO_CART,
                                    bundle
                                )

                                // Runs after the update and the analytics event.
                                loadShopList()
                            }


                        } else if (action == ActionEnum.INCREMENT) { // on incriment value

                            // hold the previous value until the product limit is known
                            viewHolder.numberPicker!!.setValue(quantity - 1)

                            // ViewModelProviders.of with the activity returns the same
                            // GetCategoryProductViewModel for every row and tap, so
                            // categoryProductLiveData is shared. init runs again on each
                            // increment.
                            val viewModel = ViewModelProviders.of(this@CartListActivity).get(
                                GetCategoryProductViewModel::class.java
                            )
                            viewModel.init()

                            // Requests the products of the row's category. categoryId is parsed
                            // with toInt, which throws on non-numeric text, and the stored
                            // USERTOKEN string is passed along.
                            viewModel.getCategoryProduct(
                                this@CartListActivity,
                                lapAllProducts[position].categoryId!!.toInt(),
                                appPreferences!!.getStr("USERTOKEN").toString(),
                                appPreferences!!
                            )

                            // Handles one response per tap. Until it arrives, the picker shows the
                            // held previous value, and it only moves up if a limit branch below
                            // allows it.
                            observeOnce(
                                viewModel.categoryProductLiveData!!,
                                Observer { apiResponse ->
                                    val productDatabase = lapAllProducts[position]
                                    // limits below are checked against the held previous value
                                    val quantity = quantity - 1
                                    // The checks below are the same for isAddons "0" and "1". For
                                    // any other flag, no branch raises the picker, so nothing is
                                    // stored.
                                    if (productDatabase.isAddons == "0") {
                                        // Without a price variant, the category-level
                                        // product_limit from the response applies.
                                        if (productDatabase.priceId == "") {

                                            // A product_limit of 0 falls back to a cap of 10.
                                            if (apiResponse.data!!.product_limit == 0) {
                                                // For example, a held value of 9 passes 9 < 10 and
                                                // the picker goes to 10. A held value of 10 shows
                                                // the toast and the picker stays at 10.
                                                if (quantity < 10) {
                                                    viewHolder.numberPicker!!.setValue(quantity + 1)
                                                } else {
                                                    Toast(
                                                        this@CartListActivity
                                                    ).showCustomToast(
                                                        "Product maximum limit is 10",
                                                        this@CartListActivity
                                                    )
                                                }
                                            } else {
                                                // For example, with product_limit 5, a held value of
                                                // 4 raises the picker to 5. A held value of 5 leaves
                                                // it at 5, and the toast names 5.
                                                if (quantity < apiResponse.data!!.product_limit) {
                                                    viewHolder.numberPicker!!.setValue(quantity + 1)
                                                } else {
                                                    Toast(
                                                        this@CartListActivity
                                                    ).showCustomToast(
                                                        "Product maximum limit is " + apiResponse.data!!.product_limit,
                                                        this@CartListActivity
                                                    )
                                                }
                                            }
                                        } else if (productDatabase.priceId != "") {
                                            // With a price variant, the limit comes from the entry
                                            // of data.recipe whose getProductId equals this row's
                                            // recipeId. If no entry matches, the picker stays at
                                            // the held value.
                                            if (lapAllProducts[position].priceId != "") {

                                                // Walks every returned entry. Entries whose id
                                                // differs from recipeId are passed over in both arms
                                                // below.
                                                for (i in 0 until apiResponse.data!!.recipe!!.size) {

                                                    // A per-entry product_limit of 0 falls back to the
                                                    // same cap of 10 as the category-level check.
                                                    if (apiResponse.data!!.recipe!![i].product_limit == 0) {

                                                        if (lapAllProducts[position].recipeId == apiResponse.data!!.recipe!![i].getProductId()
                                                        ) {
                                                            if (quantity < 10) {
                                                                viewHolder.numberPicker!!.setValue(
                                                                    quantity + 1
                                                                )
                                                            } else {
                                                                Toast(
                                                                    this@CartListActivity
                                                                ).showCustomToast(
                                                                    "Product maximum limit is 10",
                                                                    this@CartListActivity
                                                                )
                                                            }
                                                        }
                                                    } else {

                                                        // Only the matching entry's own product_limit is
                                                        // compared with the held value.
                                                        if (lapAllProducts[position].recipeId == apiResponse.data!!.recipe!![i].getProductId()
                                                        ) {
                                                            // The comparison is strict, so a held value equal to
                                                            // the limit cannot be raised.
                                                            if (quantity < apiResponse.data!!.recipe!![i].product_limit
                                                            ) {
                                                                viewHolder.numberPicker!!.setValue(
                                                                    quantity + 1
                                                                )
                                                            } else {
                                                                Toast(
                                                                    this@CartListActivity
                                                                ).showCustomToast(
                                                                    "Product maximum limit is " + apiResponse.data!!.recipe!![i].product_limit,
                                                                    this@CartListActivity
                                                                )
                                                            }
                                                        }

                                                    }

                                                }

                                            }

                                        }
                                    } else if (productDatabase.isAddons == "1") {
                                        // The same category-level rule applies as in the isAddons
                                        // "0" branch: 0 means a cap of 10, otherwise
                                        // product_limit.
                                        if (productDatabase.priceId == "") {


                                            // For example, a held value of 3 with product_limit 0
                                            // passes 3 < 10 and becomes 4.
                                            if (apiResponse.data!!.product_limit == 0) {
                                                if (quantity < 10) {
                                                    viewHolder.numberPicker!!.setValue(quantity + 1)
                                                } else {
                                                    Toast(
                                                        this@CartListActivity
                                                    ).showCustomToast(
                                                        "Product maximum limit is 10",
                                                        this@CartListActivity
                                                    )
                                                }
                                            } else {
                                                if (quantity < apiResponse.data!!.product_limit) {
                                                    viewHolder.numberPicker!!.setValue(quantity + 1)
                                                } else {
                                                    Toast(
                                                        this@CartListActivity
                                                    ).showCustomToast(
                                                        "Product maximum limit is " + apiResponse.data!!.product_limit,
                                                        this@CartListActivity
                                                    )
                                                }
                                            }
                                        } else if (productDatabase.priceId != "") {
                                            // As above, the matching data.recipe entry supplies
                                            // the limit for a priced row with addons.
                                            if (lapAllProducts[position].priceId != "") {

                                                for (i in 0 until apiResponse.data!!.recipe!!.size) {

                                                    // An entry limit of 0 again means a cap of 10.
                                                    if (apiResponse.data!!.recipe!![i].product_limit == 0) {

                                                        if (lapAllProducts[position].recipeId == apiResponse.data!!.recipe!![i].getProductId()
                                                        ) {
                                                            if (quantity < 10) {
                                                                viewHolder.numberPicker!!.setValue(
                                                                    quantity + 1
                                                                )
                                                            } else {
                                                                Toast(
                                                                    this@CartListActivity
                                                                ).showCustomToast(
                                                                    "Product maximum limit is 10",
                                                                    this@CartListActivity
                                                                )
                                                            }
                                                        }
                                                    } else {

                                                        if (lapAllProducts[position].recipeId == apiResponse.data!!.recipe!![i].getProductId()
                                                        ) {
                                                            // For example, an entry limit of 2 with a held value
                                                            // of 1 raises the picker to 2. A held value of 2
                                                            // shows the toast instead.
                                                            if (quantity < apiResponse.data!!.recipe!![i].product_limit
                                                            ) {
                                                                viewHolder.numberPicker!!.setValue(
                                                                    quantity + 1
                                                                )
                                                            } else {
                                                                Toast(
                                                                    this@CartListActivity
                                                                ).showCustomToast(
                                                                    "Product maximum limit is " + apiResponse.data!!.recipe!![i].product_limit,
                                                                    this@CartListActivity
                                                                )
                                                            }
                                                        }

                                                    }

                                                }

                                            }

                                        }
                                    }
                                    // a raised value is stored like any other quantity update
                                    if (viewHolder.numberPicker!!.getValue() == quantity + 1) {
                                        // getValue equals quantity + 1 only when a branch above
                                        // raised the picker from the held value; for example, held
                                        // 4 raised to 5 stores "5". At the limit it stays 4, and
                                        // the row is neither updated nor reloaded.
                                        orderProductDatabase!!.updateCart(
                                            "" + (quantity + 1),
                                            productDatabase.cartId!!, productDatabase.isCombo!!
                                        )
                                        // The wallet reset runs only when the raised count was
                                        // actually stored.
                                        activitysinglecartpageBinding.walletAmount!!.setText("")
                                        appPreferences!!.setFloat(
                                            "Wallet_Pay",
                                            0.0f
                                        )
                                        appPreferences!!.setStr(
                                            "Wallet_Status",
                                            "0"
                                        )
                                        // Runs only in the raised case, after the stored count
                                        // changes.
                                        loadShopList()
                                    }
                                })
                        }

                    }
                    // normal update/delete product
                    else if (quantity == 0) { // delete from database
                        // For rows without stored addons, a drop to zero runs the same four
                        // presence-checked delete paths as the addon branch.
                        val recipeDatabse = lapAllProducts[position]

                        // The isAddons flag still selects the addon-aware check and delete, even
                        // though the stored addon lookup found no addonId.
                        if (lapAllProducts[position].isAddons == "0") {
                            if (lapAllProducts[position].priceId == "") {

                                // The delete runs only on a non-zero count from recipePresent.
                                if (orderProductDatabase!!.recipePresent(
                                        recipeDatabse.recipeId!!,
                                        recipeDatabse.restaurantId!!,
                                        recipeDatabse.isCombo!!
                                    ) != 0
                                ) {
                                    orderProductDatabase!!.deleteRecipeSelected(
                                        recipeDatabse.recipeId!!
                                    )
                                    activitysinglecartpageBinding.walletAmount!!.setText("")
                                    appPreferences!!.setFloat(
                                        "Wallet_Pay",
                                        0.0f
                                    )
                                    appPreferences!!.setStr(
                                        "Wallet_Status",
                                        "0"
                                    )
                                }
                            } else if (lapAllProducts[position].priceId != "") {
                                // Priced rows are matched on recipe, restaurant, price and combo
                                // flag.
                                if (orderProductDatabase!!.recipePricePresent(
                                        lapAllProducts[position].recipeId!!,
                                        lapAllProducts[position].restaurantId!!,
                                        lapAllProducts[position].priceId!!,
                                        lapAllProducts[position].isCombo!!
                                    ) != 0
                                ) {
                                    orderProductDatabase!!.deleteRecipePriceSelected(
                                        recipeDatabse.recipeId!!,
                                        recipeDatabse.priceId!!
                                    )
                                    activitysinglecartpageBinding.walletAmount!!.setText("")
                                    appPreferences!!.setFloat(
                                        "Wallet_Pay",
                                        0.0f
                                    )
                                    appPreferences!!.setStr(
                                        "Wallet_Status",
                                        "0"
                                    )
                                }

                            }


                        } else if (lapAllProducts[position].isAddons == "1") {
                            if (lapAllProducts[position].priceId == "") {

                                // Addon rows are matched on addonId and beveragesId as well.
                                if (orderProductDatabase!!.recipeAddonsPresent(
                                        recipeDatabse.recipeId!!,
                                        recipeDatabse.restaurantId!!,
                                        recipeDatabse.addonId,
                                        recipeDatabse.beveragesId,
                                        recipeDatabse.isCombo
                                    ) != 0
                                ) {
                                    orderProductDatabase!!.deleteRecipeAddonsSelected(
                                        recipeDatabse.recipeId!!,
                                        recipeDatabse.addonId,
                                        recipeDatabse.beveragesId
                                    )
                                    activitysinglecartpageBinding.walletAmount!!.setText("")
                                    appPreferences!!.setFloat(
                                        "Wallet_Pay",
                                        0.0f
                                    )
                                    appPreferences!!.setStr(
                                        "Wallet_Status",
                                        "0"
                                    )
                                }
                            } else if (lapAllProducts[position].priceId != "") {
                                // This is the priced addon match on all six values, followed by a
                                // delete on four.
                                if (orderProductDatabase!!.recipePriceAddonsPresent(
                                        lapAllProducts[position].recipeId!!,
                                        lapAllProducts[position].restaurantId!!,
                                        lapAllProducts[position].priceId!!,
                                        recipeDatabse.addonId,
                                        recipeDatabse.beveragesId, recipeDatabse.isCombo
                                    ) != 0
                                ) {
                                    orderProductDatabase!!.deleteRecipePriceAddonsSelected(
                                        recipeDatabse.recipeId!!,
                                        recipeDatabse.priceId!!,
                                        recipeDatabse.addonId,
                                        recipeDatabse.beveragesId
                                    )
                                    activitysinglecartpageBinding.walletAmount!!.setText("")
                                    appPreferences!!.setFloat(
                                        "Wallet_Pay",
                                        0.0f
                                    )
                                    appPreferences!!.setStr(
                                        "Wallet_Status",
                                        "0"
                                    )
                                }

                            }
                        }


                        // Runs after every zero-quantity change in this branch, whether or not a
                        // delete ran.
                        loadShopList()

                    } else {// update into database
                        // Any non-zero change, increment or decrement, is stored at once, with no
                        // product-limit lookup. The only cap on this path is the Cart_Limit check
                        // at the top of the listener.
                        val recipeDatabse = lapAllProducts[position]
                        // Stored as text, as in the addon branch; for example, 7 becomes "7".
                        val orderQuantity = "" + quantity
                        val orderPrice = recipeDatabse.recipePrice!!
                        val orderPriceSingle = recipeDatabse.recipePriceWithoutVAT!!

                        viewHolder.numberPicker!!.setValue(orderQuantity.toInt())

                        // Keyed by cartId and isCombo, the same as the addon branch update.
                        orderProductDatabase!!.updateCart(
                            orderQuantity,
                            recipeDatabse.cartId!!, recipeDatabse.isCombo!!
                        )

                        // This wallet reset matches the one after every other stored change.
                        activitysinglecartpageBinding.walletAmount!!.setText("")
                        appPreferences!!.setFloat(
                            "Wallet_Pay",
                            0.0f
                        )
                        appPreferences!!.setStr(
                            "Wallet_Status",
                            "0"
                        )

                        // firebase add to cart analytic event
                        bundle!!.putString("currency", mContext.resources.getString(R.string.amount_symbol))
                        // These are the same event fields as the addon branch, written into the
                        // shared bundle.
                        bundle!!.putString(
                            FirebaseAnalytics.Param.ITEM_CATEGORY,
                            recipeDatabse.restaurantId
                        )
                        bundle!!.putString(
                            FirebaseAnalytics.Param.ITEM_ID,
                            recipeDatabse.recipeId!!
                        )
                        bundle!!.putString(
                            FirebaseAnalytics.Param.ITEM_NAME,
                            recipeDatabse.recipeName
                        )
                        bundle!!.putDouble(
                            FirebaseAnalytics.Param.PRICE,
                            recipeDatabse.recipePrice!!.toDouble()
                        )
                        // QUANTITY again comes from the loaded item's noQuantity, not from the
                        // count just stored.
                        bundle!!.putLong(
                            FirebaseAnalytics.Param.QUANTITY,
                            recipeDatabse.noQuantity!!.toLong()
                        )
                        // For example, noQuantity "2" and price 4.25 log a VALUE of 8.5.
                        bundle!!.putDouble(
                            FirebaseAnalytics.Param.VALUE,
                            (recipeDatabse.noQuantity!!.toInt().toFloat() * recipeDatabse.recipePrice!!).toString().toDouble()
                        )
                        // Logged for both increments and decrements on this path, since no action
                        // check comes first.
                        mFirebaseAnalytics!!.logEvent(
                            FirebaseAnalytics.Event.ADD_TO_CART,
                            bundle
                        )

                        // Runs after the update and the analytics event.
                        loadShopList()
                    }
                }
                else {
                    // This else is reached only when quantity is above Cart_Limit. For example,
                    // with Cart_Limit "20", a new value of 21 sets the picker back to 20, shows
                    // the toast, and stores nothing.
                    if (quantity > Integer.parseInt(appPreferences!!.getStr("Cart_Limit")!!)) {
                        // Cart_Limit is read and parsed again here, so the picker is clamped to
                        // the current stored limit.
                        viewHolder.numberPicker!!.setValue(Integer.parseInt(appPreferences!!.getStr("Cart_Limit")!!))
                        Toast(
                            this@CartListActivity
                        ).showCustomToast(
                            "Maximum limit exceed",
                            this@CartListActivity
                        )

                    }
                }
            }

        }
    }
}
