/*
 * Keeps a local SQLite cart of ordered products, one row per product line with its price
 * variation, chosen addons and beverages, combo flag and quantity. Every value is stored as text
 * apart from the auto-numbered row id. Callers add a line with addToCartFile and check whether a
 * matching line exists through the count methods (recipePresent, recipePricePresent,
 * recipeAddonsPresent and the like) or the fetch methods. They then change its quantity or extras
 * with the update methods, or remove it with the delete methods. Every public method opens the
 * database, works inside one transaction and closes the connection in its finally block, so
 * nothing stays open between calls. Failures are printed and swallowed, and reads address columns
 * by position, so they depend on the column order fixed in onCreate.
 */
package com.melviren.android.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.melviren.android.model.all_products.OrderProducts

import java.util.ArrayList

/**
 * SQLiteOpenHelper opens the file named by All_DATABASE_NAME. On the first open it calls onCreate,
 * and when the stored schema version is lower than All_DATABASE_VERSION it calls onUpgrade.
 */
class OrderProductAddonsDatabase(context: Context) :
    SQLiteOpenHelper(context, All_DATABASE_NAME, null, All_DATABASE_VERSION) {

    /**
     * Table and column names used to build every SQL string in the class. Renaming a constant
     * changes the SQL everywhere, but a table already on a device keeps its old column names until
     * the version is raised and onUpgrade rebuilds it.
     */
    companion object {

        /**
         * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open. That drops
         * the table, so every cart row stored on the device is lost. Raise it whenever the schema
         * in onCreate changes.
         */
        private const val All_DATABASE_VERSION = 5
        private const val All_DATABASE_NAME = "OrderAddonsDB"
        private const val All_TABLE_NAME = "OrderAddons"
        private const val product_category_id = "product_category_id"
        /**
         * Auto-numbered row id, read back as cartId at position 0. updateCart, updateAddonsCart
         * and deleteCart address a single line through it.
         */
        private const val KEY_ID = "id"
        private const val product_id = "product_id"
        private const val shop_id = "shop_id"
        private const val product_name = "product_name"
        private const val product_price = "product_price"
        /**
         * Holds OrderProducts.recipePriceWithoutVAT on write, and is read back into that same
         * property from position 6.
         */
        private const val product_price_unchange = "product_price_unchange"
        private const val product_quantity = "product_quantity"
        private const val product_price_id = "product_price_id"
        private const val product_price_name = "product_price_name"
        private const val product_service_id = "product_service_id"
        /**
         * The column itself is named pre_order_id and sits at position 11. shopPresent filters on
         * it together with the shop id.
         */
        private const val RECIPE_PRE_ORDER = "pre_order_id"
        private const val product_isAddons = "product_isAddons"
        private const val product_addons_id = "product_addons_id"
        private const val product_addons_name = "product_addons_name"
        private const val product_addons_price = "product_addons_price"
        private const val product_addons_price_without_vat = "product_addons_price_without_vat"
        private const val product_isBeverages = "product_isbeverages"
        private const val product_beverages_id = "product_beverages_id"
        private const val product_beverages_name = "product_beverages_name"
        private const val product_beverages_price = "product_beverages_price"
        private const val product_beverages_price_without_vat = "product_beverages_price_without_vat"
        /**
         * Most lookups and updates filter on this value, so the same product stored with two
         * different combo values behaves as two separate cart lines.
         */
        private const val product_combo = "product_combo"
    }

    /***
     * Create All In one Cart Product
     */
    override fun onCreate(database: SQLiteDatabase) {
        // The order of columns here fixes the positions read by cursor.getString(n) elsewhere: 0
        // id, 1 product, 2 category, 3 shop, 4 name, 5 price, 6 price without VAT, 7 quantity, 8
        // price id, 9 price name, 10 service, 11 pre-order, 12–16 addon flag, id, name and prices,
        // 17–21 beverage flag, id, name and prices, 22 combo. Inserting a column in the middle
        // shifts every later index. Because the value columns have TEXT affinity, numbers are
        // stored as text and WHERE filters compare text, so "2" does not match "2.0".
        val createAll = "CREATE TABLE $All_TABLE_NAME ($KEY_ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "$product_id TEXT,$product_category_id TEXT,$shop_id TEXT, $product_name TEXT, $product_price TEXT, $product_price_unchange TEXT, $product_quantity TEXT, $product_price_id TEXT, $product_price_name TEXT, $product_service_id TEXT, $RECIPE_PRE_ORDER TEXT, $product_isAddons TEXT, $product_addons_id TEXT, $product_addons_name TEXT, $product_addons_price TEXT, $product_addons_price_without_vat TEXT, $product_isBeverages TEXT, $product_beverages_id TEXT, $product_beverages_name TEXT, $product_beverages_price TEXT, $product_beverages_price_without_vat TEXT, $product_combo TEXT)"
        database.execSQL(createAll)
    }

    /**
     * Called only when the stored version differs from All_DATABASE_VERSION.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // There is no migration step: whatever the old version was, the table and all cart rows
        // are discarded before being recreated empty.
        db.execSQL("DROP TABLE IF EXISTS $All_TABLE_NAME")
        onCreate(db)
    }

    // Add File
    fun addToCartFile(listRadio: OrderProducts) {
        // Each call takes a fresh handle from the helper. The finally block closes it, so the next
        // call reopens the database.
        val db = this.writableDatabase
        // Writes are committed only if setTransactionSuccessful is reached before endTransaction
        // runs in the finally block. An exception thrown in between rolls the insert back.
        db.beginTransaction()
        try {
            val values = ContentValues()
            // Maps OrderProducts properties onto columns by name. The order of the puts does not
            // matter, because ContentValues is keyed by column name rather than position.
            values.put(product_id, listRadio.recipeId)
            values.put(product_category_id, listRadio.categoryId)
            values.put(shop_id, listRadio.restaurantId)
            values.put(product_name, listRadio.recipeName)
            values.put(product_price, listRadio.recipePrice)
            values.put(product_price_unchange, listRadio.recipePriceWithoutVAT)
            values.put(product_quantity, listRadio.noQuantity)
            values.put(product_price_id, listRadio.priceId)
            values.put(product_price_name, listRadio.priceName)
            values.put(product_service_id, listRadio.serviceId)
            values.put(product_addons_id, listRadio.addonId)
            values.put(product_addons_name, listRadio.addonName)
            values.put(product_addons_price, listRadio.addonAmount)
            values.put(product_addons_price_without_vat, listRadio.addonAmountWithoutVAT)
            values.put(product_beverages_id, listRadio.beveragesId)
            values.put(product_beverages_name, listRadio.beveragesName)
            values.put(product_beverages_price, listRadio.beveragesAmount)
            values.put(product_beverages_price_without_vat, listRadio.beveragesAmountWithoutVAT)
            values.put(RECIPE_PRE_ORDER, listRadio.preOrderId)
            values.put(product_isAddons, listRadio.isAddons)
            values.put(product_isBeverages, listRadio.isBeverages)
            values.put(product_combo, listRadio.isCombo)

            // Inserting Row
            //2nd argument is String containing nullColumnHack
            db.insert(All_TABLE_NAME, null, values)
            // Marks the insert for commit. Without this call, endTransaction would roll the row
            // back.
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Ending the transaction first makes sure the commit or rollback happens on this
            // handle before it is closed on the next line.
            db.endTransaction()
            db.close() // Closing database connection
        }
    }

    // Update every Product Price Value Update
    fun updateToCartPriceFile(listRadio: OrderProducts, recipe_id: String?, price_id: String?) {
        // Rewrites every column from listRadio on every row whose product id and price id match.
        // That can be several lines that differ in addons, beverages or combo flag. For example,
        // two rows for product "7" with price "3" but different addon ids both end up with
        // listRadio's addon id.
        val db = this.writableDatabase
        db.beginTransaction()
        try {
            val values = ContentValues()
            values.put(product_id, listRadio.recipeId)
            values.put(product_category_id, listRadio.categoryId)
            values.put(shop_id, listRadio.restaurantId)
            values.put(product_name, listRadio.recipeName)
            values.put(product_price, listRadio.recipePrice)
            values.put(product_price_unchange, listRadio.recipePriceWithoutVAT)
            values.put(product_quantity, listRadio.noQuantity)
            values.put(product_price_id, listRadio.priceId)
            values.put(product_price_name, listRadio.priceName)
            values.put(RECIPE_PRE_ORDER, listRadio.preOrderId)
            values.put(RECIPE_PRE_ORDER, listRadio.preOrderId)
            values.put(product_service_id, listRadio.serviceId)
            values.put(product_addons_id, listRadio.addonId)
            values.put(product_addons_name, listRadio.addonName)
            values.put(product_addons_price, listRadio.addonAmount)
            values.put(product_addons_price_without_vat, listRadio.addonAmountWithoutVAT)
            values.put(product_isAddons, listRadio.isAddons)
            values.put(product_beverages_id, listRadio.beveragesId)
            values.put(product_beverages_name, listRadio.beveragesName)
            values.put(product_beverages_price, listRadio.beveragesAmount)
            values.put(product_beverages_price_without_vat, listRadio.beveragesAmountWithoutVAT)
            values.put(product_isBeverages, listRadio.isBeverages)
            values.put(product_combo, listRadio.isCombo)

            // A row whose product_id or product_price_id is SQL NULL never satisfies "= ?", so
            // such rows are never changed by this update.
            db.update(
                All_TABLE_NAME, values, "$product_id= ? AND $product_price_id= ? ", arrayOf(
                    recipe_id,
                    price_id
                )
            )
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close() // Closing database connection
        }
    }

    // Update every Product Price Value Update
    fun updateToCartPriceFile(
        listRadio: OrderProducts,
        recipe_id: String?,
        price_id: String?,
        addons_list: String?,
        beverges_list: String?
    ) {
        // This overload also matches on addon id and beverage id, narrowing the update to one
        // combination of extras. It writes the columns listed below and leaves the addon name, the
        // addon prices and the addon flag as they were stored.
        val db = this.writableDatabase
        db.beginTransaction()
        try {
            val values = ContentValues()
            values.put(product_id, listRadio.recipeId)
            values.put(product_category_id, listRadio.categoryId)
            values.put(shop_id, listRadio.restaurantId)
            values.put(product_name, listRadio.recipeName)
            values.put(product_price, listRadio.recipePrice)
            values.put(product_price_unchange, listRadio.recipePriceWithoutVAT)
            values.put(product_quantity, listRadio.noQuantity)
            values.put(product_price_id, listRadio.priceId)
            values.put(product_price_name, listRadio.priceName)
            values.put(product_service_id, listRadio.serviceId)
            values.put(product_addons_id, listRadio.addonId)
            values.put(product_beverages_id, listRadio.beveragesId)
            values.put(RECIPE_PRE_ORDER, listRadio.preOrderId)
            values.put(product_beverages_name, listRadio.beveragesName)
            values.put(product_beverages_price, listRadio.beveragesAmount)
            values.put(product_beverages_price_without_vat, listRadio.beveragesAmountWithoutVAT)
            values.put(product_isBeverages, listRadio.isBeverages)
            values.put(product_combo, listRadio.isCombo)

            // Arguments bind in placeholder order, so addons_list is compared with
            // product_addons_id and beverges_list with product_beverages_id. With ("7", "3", "a1",
            // "b2"), only rows holding all four of those values change.
            db.update(
                All_TABLE_NAME,
                values,
                "$product_id= ? AND $product_price_id= ? AND $product_addons_id= ?AND $product_beverages_id= ? ",
                arrayOf(recipe_id, price_id, addons_list, beverges_list)
            )
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close() // Closing database connection
        }
    }

    // Update Cart Page
    fun updateCart(noQuantity: String?, id: String?, is_Combo: String?) {
        // Targets one line by row id, and only if that line's combo column already equals
        // is_Combo. Writing is_Combo back into the combo column therefore leaves it unchanged, so
        // in practice only the quantity changes. If the combo value differs, no row is updated and
        // nothing is reported.
        val db = this.writableDatabase
        db.beginTransaction()
        try {
            val values = ContentValues()
            values.put(product_quantity, noQuantity)
            values.put(product_combo, is_Combo)

            // The text id is compared with the INTEGER PRIMARY KEY column, and SQLite applies
            // numeric affinity to the bound value, so "5" matches row 5.
            db.update(All_TABLE_NAME, values, "$KEY_ID= ? AND $product_combo = ?", arrayOf(id, is_Combo))
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close() // Closing database connection
        }
    }

    //Update Addons Cart Page
    fun updateAddonsCart(
        noQuantity: String?, id: String?,
        addonId: String?,
        addonName: String?,
        addonAmount: String?,
        addonAmountWithoutVAT: String?,
        beverageId: String?,
        beverageName: String?,
        beverageAmount: String?,
        beverageAmountWithoutVAT: String?
    ) {
        // Replaces the quantity and all addon and beverage id, name and price columns of one line
        // chosen by row id. The addon and beverage flag columns keep their stored values.
        val db = this.writableDatabase
        db.beginTransaction()
        try {
            val values = ContentValues()
            values.put(product_quantity, noQuantity)
            values.put(product_addons_id, addonId)
            values.put(product_addons_name, addonName)
            values.put(product_addons_price, addonAmount)
            values.put(product_addons_price_without_vat, addonAmountWithoutVAT)
            values.put(product_beverages_id, beverageId)
            values.put(product_beverages_name, beverageName)
            values.put(product_beverages_price, beverageAmount)
            values.put(product_beverages_price_without_vat, beverageAmountWithoutVAT)

            // Matches at most one row, because the id column is the primary key.
            db.update(All_TABLE_NAME, values, "$KEY_ID= ? ", arrayOf(id))
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close() // Closing database connection
        }
    }

    // Update Cart Page
    fun updateComboCart(noQuantity: String?, id: String?, is_combo: String?) {
        // Matches on product id rather than row id, so every line of that product with the given
        // combo value gets the same quantity. For example, product "12" stored twice with combo
        // "1" and quantities "1" and "4" ends with both rows at "3" after a call with "3".
        val db = this.writableDatabase
        db.beginTransaction()
        try {
            val values = ContentValues()
            values.put(product_quantity, noQuantity)
            values.put(product_combo, is_combo)

            db.update(All_TABLE_NAME, values, "$product_id= ? AND $product_combo= ?  ", arrayOf(id, is_combo))
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close() // Closing database connection
        }
    }

    // Delete Cart Page
    fun deleteCart(id: String?) {
        // Removes a single line by its row id. A text id such as "5" matches row 5 through
        // SQLite's numeric affinity on the key column.
        val db = this.writableDatabase
        db.beginTransaction()
        try {
            db.delete(All_TABLE_NAME, "$KEY_ID= ? ", arrayOf(id))
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close() // Closing database connection
        }
    }

    // Delete Cart Page
    fun deleteComboCart(id: String?, is_combo: String?) {
        // Removes every line of the product that carries the given combo value, across all price
        // variations, extras and shops.
        val db = this.writableDatabase
        db.beginTransaction()
        try {
            db.delete(All_TABLE_NAME, " $product_id= ? AND $product_combo= ?", arrayOf(id, is_combo))
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close() // Closing database connection
        }
    }

    // Get Cart Page
    fun allCartList(): ArrayList<OrderProducts> {
        // Returns every cart row as a fully filled OrderProducts. There is no ORDER BY, so the
        // list follows whatever order SQLite returns.
        val contactList = ArrayList<OrderProducts>()
        val db = this.readableDatabase
        // The read runs inside a transaction like the writes, so it follows the same begin,
        // mark-successful, end and close sequence.
        db.beginTransaction()
        try {
            val selectQuery = "SELECT * FROM $All_TABLE_NAME"
            val cursor = db.rawQuery(selectQuery, null)
            // Get List
            if (cursor.moveToFirst()) {
                do {
                    val products = OrderProducts()
                    // Positions must match the column order created in onCreate; see the index map
                    // there.
                    products.cartId = cursor.getString(0)
                    products.recipeId = cursor.getString(1)
                    products.categoryId = cursor.getString(2)
                    products.restaurantId = cursor.getString(3)
                    products.recipeName = cursor.getString(4)
                    // The price columns hold text, and getFloat lets SQLite convert it, so "12.50"
                    // becomes 12.5f. Text that does not parse as a number converts to 0.
                    products.recipePrice = cursor.getFloat(5)
                    products.recipePriceWithoutVAT = cursor.getFloat(6)
                    products.noQuantity = cursor.getString(7)
                    products.priceId = cursor.getString(8)
                    products.priceName = cursor.getString(9)
                    products.serviceId = cursor.getString(10)
                    products.preOrderId = cursor.getString(11)
                    products.isAddons = cursor.getString(12)
                    products.addonId = cursor.getString(13)
                    products.addonName = cursor.getString(14)
                    products.addonAmount = cursor.getString(15)
                    products.addonAmountWithoutVAT = cursor.getString(16)
                    products.isBeverages = cursor.getString(17)
                    products.beveragesId = cursor.getString(18)
                    products.beveragesName = cursor.getString(19)
                    products.beveragesAmount = cursor.getString(20)
                    products.beveragesAmountWithoutVAT = cursor.getString(21)
                    products.isCombo = cursor.getString(22)
                    contactList.add(products)
                } while (cursor.moveToNext())
            }
            // The cursor is closed before the transaction is marked successful, so the whole
            // result set has been read by then.
            cursor.close()
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close() // Closing database connection
        }
        return contactList
    }

    /**
     * Looks up lines by product, shop and combo value. Each matching row overwrites the same
     * object, so the result holds the quantity and combo value of the last row returned. With
     * several price variations of one product, only one of their quantities comes back. With no
     * match, the returned object keeps its default field values.
     */
    fun getRecipeQuantity(recipe_id: String?, restaurantId: String?, is_combo: String?): OrderProducts {
        val contactList = OrderProducts()
        val db = this.readableDatabase
        db.beginTransaction()
        try {
            val selectQuery =
                "SELECT * FROM $All_TABLE_NAME WHERE $product_id= ? AND $shop_id= ? AND $product_combo= ? "
            val cursor = db.rawQuery(selectQuery, arrayOf(recipe_id, restaurantId, is_combo))
            // Get List
            if (cursor.moveToFirst()) {
                do {
                    // Position 7 is product_quantity and position 22 is product_combo.
                    contactList.noQuantity = cursor.getString(7)
                    contactList.isCombo = cursor.getString(22)
                } while (cursor.moveToNext())
            }
            cursor.close()
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close() // Closing database connection
        }
        return contactList
    }

    /**
     * Narrows the lookup with addon id and beverage id as well. The array order (product, shop,
     * addon, combo, beverage) follows the placeholder order in the query, not the order of the
     * parameters.
     */
    fun getRecipeQuantity(
        recipe_id: String?,
        restaruantId: String?,
        addon_id: String?,
        is_combo: String?,
        beverges_id: String?
    ): OrderProducts {
        val contactList = OrderProducts()
        val db = this.readableDatabase
        db.beginTransaction()
        try {
            val selectQuery =
                "SELECT * FROM $All_TABLE_NAME WHERE $product_id= ? AND $shop_id= ? AND $product_addons_id= ? AND $product_combo= ? AND $product_beverages_id= ?"
            val cursor =
                db.rawQuery(selectQuery, arrayOf(recipe_id, restaruantId, addon_id, is_combo, beverges_id))
            // Get List
            if (cursor.moveToFirst()) {
                do {
                    contactList.noQuantity = cursor.getString(7)
                    contactList.isCombo = cursor.getString(22)
                } while (cursor.moveToNext())
            }
            cursor.close()
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close() // Closing database connection
        }
        return contactList
    }

    /**
     * Uses the same filter as the three-argument getRecipeQuantity, but also copies the row id,
     * pre-order id and all addon and beverage columns. As there, the last matching row wins, and a
     * blank object is returned when nothing matches.
     */
    fun getRecipeAddonsPresent(recipe_id: String?, restaruant_id: String?, is_combo: String?): OrderProducts {
        val contactList = OrderProducts()
        val db = this.readableDatabase
        db.beginTransaction()
        try {
            val selectQuery =
                "SELECT * FROM $All_TABLE_NAME WHERE $product_id= ? AND $shop_id= ? AND $product_combo= ? "
            val cursor = db.rawQuery(selectQuery, arrayOf(recipe_id, restaruant_id, is_combo))
            // Get List
            if (cursor.moveToFirst()) {
                do {
                    contactList.cartId = cursor.getString(0)
                    contactList.noQuantity = cursor.getString(7)
                    contactList.preOrderId = cursor.getString(11)
                    contactList.isAddons = cursor.getString(12)
                    contactList.addonId = cursor.getString(13)
                    contactList.addonName = cursor.getString(14)
                    contactList.addonAmount = cursor.getString(15)
                    contactList.addonAmountWithoutVAT = cursor.getString(16)
                    contactList.isBeverages = cursor.getString(17)
                    contactList.beveragesId = cursor.getString(18)
                    contactList.beveragesName = cursor.getString(19)
                    contactList.beveragesAmount = cursor.getString(20)
                    contactList.beveragesAmountWithoutVAT = cursor.getString(21)
                    contactList.isCombo = cursor.getString(22)
                } while (cursor.moveToNext())
            }
            cursor.close()
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close() // Closing database connection
        }
        return contactList
    }

    /**
     * Same as the overload above, with the price variation added to the filter. This narrows the
     * result to one price of the product; the last matching row still wins.
     */
    fun getRecipeAddonsPresent(recipe_id: String?, restaruantId: String?, price_id: String?, is_combo: String?): OrderProducts {
        val contactList = OrderProducts()
        val db = this.readableDatabase
        db.beginTransaction()
        try {
            val selectQuery =
                "SELECT * FROM $All_TABLE_NAME WHERE $product_id= ? AND $shop_id= ? AND $product_price_id= ? AND $product_combo= ? "
            val cursor = db.rawQuery(selectQuery, arrayOf(recipe_id, restaruantId, price_id, is_combo))
            // Get List
            if (cursor.moveToFirst()) {
                do {
                    contactList.cartId = cursor.getString(0)
                    contactList.noQuantity = cursor.getString(7)
                    contactList.preOrderId = cursor.getString(11)
                    contactList.isAddons = cursor.getString(12)
                    contactList.addonId = cursor.getString(13)
                    contactList.addonName = cursor.getString(14)
                    contactList.addonAmount = cursor.getString(15)
                    contactList.addonAmountWithoutVAT = cursor.getString(16)
                    contactList.isBeverages = cursor.getString(17)
                    contactList.beveragesId = cursor.getString(18)
                    contactList.beveragesName = cursor.getString(19)
                    contactList.beveragesAmount = cursor.getString(20)
                    contactList.beveragesAmountWithoutVAT = cursor.getString(21)
                    contactList.isCombo = cursor.getString(22)
                } while (cursor.moveToNext())
            }
            cursor.close()
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close() // Closing database connection
        }
        return contactList
    }

    /**
     * Returns how many lines match product, shop and combo value. For example, a product stored
     * with two price variations in one shop returns 2. Any failure leaves the preset 0.
     */
    fun recipePresent(recipe_id: String?, restaruant_id: String?, is_combo: String?): Int {
        val db = this.readableDatabase
        db.beginTransaction()
        var ret = 0
        try {
            val selectQuery =
                "SELECT * FROM $All_TABLE_NAME WHERE $product_id= ? AND $shop_id= ? AND $product_combo= ? "
            val cursor = db.rawQuery(selectQuery, arrayOf(recipe_id, restaruant_id, is_combo))
            // cursor.count steps through the whole result to count it, so no rows are copied out.
            ret = cursor.count
            cursor.close()
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close() // Closing database connection
        }
        return ret
    }

    /**
     * Runs the same query with the same arguments as recipePresent, so for equal inputs it returns
     * the same count.
     */
    fun recipeComboPresent(recipe_id: String?, restaruant_id: String?, is_combo: String?): Int {
        val db = this.readableDatabase
        db.beginTransaction()
        var ret = 0
        try {
            val selectQuery =
                "SELECT * FROM $All_TABLE_NAME WHERE $product_id= ? AND $shop_id= ? AND $product_combo= ?"
            val cursor = db.rawQuery(selectQuery, arrayOf(recipe_id, restaruant_id, is_combo))
            ret = cursor.count
            cursor.close()
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close() // Closing database connection
        }
        return ret
    }

    /**
     * Counts lines matching product, shop, price variation and combo value. A result above 0 means
     * that price of the product is already in the cart.
     */
    fun recipePricePresent(recipe_id: String?, restaruant_id: String?, price_id: String?, is_combo: String?): Int {
        val db = this.readableDatabase
        db.beginTransaction()
        var ret = 0
        try {
            val selectQuery =
                "SELECT * FROM $All_TABLE_NAME WHERE $product_id= ? AND $shop_id= ? AND $product_price_id= ? AND $product_combo= ? "
            val cursor = db.rawQuery(selectQuery, arrayOf(recipe_id, restaruant_id, price_id, is_combo))
            ret = cursor.count
            cursor.close()
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close() // Closing database connection
        }
        return ret
    }

    /**
     * Total quantity in the cart of one product's price variation (search list rows), in
     * totalQuantity of the returned object; 0 when no row matches.
     */
    fun getRecipePriceStatus(recipe_id: String?, price_id: String?, is_combo: String?): OrderProducts {
        // The shop is not part of this filter, so quantities are summed across shops. The method
        // opens no transaction and only closes the database afterwards.
        val status = OrderProducts()
        status.totalQuantity = 0
        val db = this.readableDatabase
        try {
            val selectQuery =
                "SELECT $product_quantity FROM $All_TABLE_NAME WHERE $product_id= ? AND $product_price_id= ? AND $product_combo= ? "
            val cursor = db.rawQuery(selectQuery, arrayOf(recipe_id, price_id, is_combo))
            while (cursor.moveToNext()) {
                // Quantities are text, so each is parsed, and a null or non-numeric cell counts as
                // 0. For example, rows "2", "3" and "x" give 5. The !! cannot fail because
                // totalQuantity was set to 0 before the query.
                status.totalQuantity = status.totalQuantity!! + (cursor.getString(0)?.toIntOrNull() ?: 0)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.close()
        }
        return status
    }

    /**
     * Counts lines matching product, shop, addon id, beverage id and combo value. The argument
     * order matches the placeholders in that sequence.
     */
    fun recipeAddonsPresent(recipe_id: String?, restaruant_id: String?, addons_list: String?, beverage_list: String?, is_combo: String?): Int {
        val db = this.readableDatabase
        db.beginTransaction()
        var ret = 0
        try {
            val selectQuery =
                "SELECT * FROM $All_TABLE_NAME WHERE $product_id= ? AND $shop_id= ? AND $product_addons_id= ? AND $product_beverages_id= ? AND $product_combo= ? "
            val cursor = db.rawQuery(
                selectQuery,
                arrayOf(recipe_id, restaruant_id, addons_list, beverage_list, is_combo)
            )
            ret = cursor.count
            cursor.close()
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close() // Closing database connection
        }
        return ret
    }

    /**
     * The strictest count: product, shop, price variation, addon id, beverage id and combo value
     * must all match. Any other difference, such as another price or another addon id, makes the
     * line count as absent.
     */
    fun recipePriceAddonsPresent(
        recipe_id: String?,
        restaruant_id: String?,
        price_id: String?,
        addons_list: String?,
        beverage_list: String?,
        is_combo: String?
    ): Int {
        val db = this.readableDatabase
        db.beginTransaction()
        var ret = 0
        try {
            val selectQuery =
                "SELECT * FROM $All_TABLE_NAME WHERE $product_id= ? AND $shop_id= ? AND $product_price_id= ? AND $product_addons_id= ? AND $product_beverages_id= ? AND $product_combo= ?"
            val cursor = db.rawQuery(
                selectQuery,
                arrayOf(recipe_id, restaruant_id, price_id, addons_list, beverage_list, is_combo)
            )
            ret = cursor.count
            cursor.close()
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close() // Closing database connection
        }
        return ret
    }

    /**
     * This overload returns the matching lines instead of a count: one OrderProducts per row for
     * the product, shop and combo value. Each carries its row id, quantity, price variation and
     * extras, while name, category and prices stay unset.
     */
    fun recipePriceAddonsPresent(recipe_id: String?, restaruant_id: String?, is_combo: String?): ArrayList<OrderProducts> {
        val contactList = ArrayList<OrderProducts>()
        val db = this.readableDatabase
        db.beginTransaction()
        try {
            val selectQuery =
                "SELECT * FROM $All_TABLE_NAME WHERE $product_id= ? AND $shop_id= ?AND $product_combo= ? "
            val cursor = db.rawQuery(selectQuery, arrayOf(recipe_id, restaruant_id, is_combo))
            // Get List
            if (cursor.moveToFirst()) {
                do {
                    val products = OrderProducts()
                    products.cartId = cursor.getString(0)
                    products.noQuantity = cursor.getString(7)
                    products.priceId = cursor.getString(8)
                    products.priceName = cursor.getString(9)
                    products.preOrderId = cursor.getString(11)
                    products.isAddons = cursor.getString(12)
                    products.addonId = cursor.getString(13)
                    products.addonName = cursor.getString(14)
                    products.addonAmount = cursor.getString(15)
                    products.addonAmountWithoutVAT = cursor.getString(16)
                    products.isBeverages = cursor.getString(17)
                    products.beveragesId = cursor.getString(18)
                    products.beveragesName = cursor.getString(19)
                    products.beveragesAmount = cursor.getString(20)
                    products.beveragesAmountWithoutVAT = cursor.getString(21)
                    products.isCombo = cursor.getString(22)
                    contactList.add(products)
                } while (cursor.moveToNext())
            }
            cursor.close()
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close() // Closing database connection
        }
        return contactList
    }


    /**
     * Counts cart lines that belong to the given shop and carry the given pre-order id. It returns
     * 0 when there are none or when the query fails.
     */
    fun shopPresent(restaruantId: String?, pre_order: String?): Int {
        val db = this.readableDatabase
        db.beginTransaction()
        var ret = 0
        try {
            val selectQuery =
                "SELECT * FROM $All_TABLE_NAME WHERE $shop_id= ? AND $RECIPE_PRE_ORDER= ?"
            val cursor = db.rawQuery(selectQuery, arrayOf(restaruantId, pre_order))
            ret = cursor.count
            cursor.close()
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close() // Closing database connection
        }
        return ret
    }

    /**
     * Returns every line of the product with the given combo value from any shop. Only the row id,
     * quantity, price id, price name and combo value are filled in.
     */
    fun cartProduct(recipe_id: String?, is_combo: String?): ArrayList<OrderProducts> {
        val contactList = ArrayList<OrderProducts>()
        val db = this.readableDatabase
        db.beginTransaction()
        try {
            val selectQuery =
                "SELECT * FROM $All_TABLE_NAME WHERE $product_id= ? AND $product_combo= ? "
            val cursor = db.rawQuery(selectQuery, arrayOf(recipe_id, is_combo))
            // Get List
            if (cursor.moveToFirst()) {
                do {
                    val products = OrderProducts()
                    products.cartId = cursor.getString(0)
                    products.noQuantity = cursor.getString(7)
                    products.priceId = cursor.getString(8)
                    products.priceName = cursor.getString(9)
                    products.isCombo = cursor.getString(22)
                    contactList.add(products)
                } while (cursor.moveToNext())
            }
            cursor.close()
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close() // Closing database connection
        }
        return contactList
    }

    /**
     * Same filter as cartProduct, but it also fills in the product name. is_combo is declared
     * non-null here.
     */
    fun cartComboProduct(recipe_id: String?, is_combo: String): ArrayList<OrderProducts> {
        val contactList = ArrayList<OrderProducts>()
        val db = this.readableDatabase
        db.beginTransaction()
        try {
            val selectQuery =
                "SELECT * FROM $All_TABLE_NAME WHERE $product_id= ? AND $product_combo= ? "
            val cursor = db.rawQuery(selectQuery, arrayOf(recipe_id, is_combo))
            // Get List
            if (cursor.moveToFirst()) {
                do {
                    val products = OrderProducts()
                    products.cartId = cursor.getString(0)
                    products.recipeName = cursor.getString(4)
                    products.noQuantity = cursor.getString(7)
                    products.priceId = cursor.getString(8)
                    products.priceName = cursor.getString(9)
                    products.isCombo = cursor.getString(22)
                    contactList.add(products)
                } while (cursor.moveToNext())
            }
            cursor.close()
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close() // Closing database connection
        }
        return contactList
    }

    /**
     * Like cartProduct, but narrowed to one price variation. Each entry carries the row id,
     * quantity, price id, price name and combo value.
     */
    fun cartPriceProduct(recipe_id: String?, price_id: String?, is_combo: String?): ArrayList<OrderProducts> {
        val contactList = ArrayList<OrderProducts>()
        val db = this.readableDatabase
        db.beginTransaction()
        try {
            val selectQuery =
                "SELECT * FROM $All_TABLE_NAME WHERE $product_id= ? AND $product_price_id= ? AND $product_combo= ? "
            val cursor = db.rawQuery(selectQuery, arrayOf(recipe_id, price_id, is_combo))
            // Get List
            if (cursor.moveToFirst()) {
                do {
                    val products = OrderProducts()
                    products.cartId = cursor.getString(0)
                    products.noQuantity = cursor.getString(7)
                    products.priceId = cursor.getString(8)
                    products.priceName = cursor.getString(9)
                    products.isCombo = cursor.getString(22)
                    contactList.add(products)
                } while (cursor.moveToNext())
            }
            cursor.close()
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close() // Closing database connection
        }
        return contactList
    }

    // Delete Recipe
    fun deleteRecipeSelected(recipe_id: String?) {
        // Removes every line of the product, whatever its price variation, extras, combo value or
        // shop.
        val db = this.writableDatabase
        db.beginTransaction()
        try {
            db.delete("$All_TABLE_NAME", "$product_id= ? ", arrayOf(recipe_id))
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close() // Closing database connection
        }
    }

    // Delete Recipe
    fun deleteRecipePriceSelected(recipe_id: String?, price_id: String?) {
        // Removes every line of the product with this price variation, across all extras, combo
        // values and shops.
        val db = this.writableDatabase
        db.beginTransaction()
        try {
            db.delete("$All_TABLE_NAME", "$product_id= ? AND $product_price_id= ? ", arrayOf(recipe_id, price_id))
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close() // Closing database connection
        }
    }

    // Delete Recipe
    fun deleteRecipeAddonsSelected(recipe_id: String?, addons_list: String?, beverage_list: String?) {
        // Removes the product's lines with this addon id and beverage id under any price
        // variation. Rows holding NULL in those columns never match "= ?".
        val db = this.writableDatabase
        db.beginTransaction()
        try {
            db.delete("$All_TABLE_NAME", "$product_id= ?  AND $product_addons_id= ? AND $product_beverages_id= ? ", arrayOf(recipe_id, addons_list, beverage_list))
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close() // Closing database connection
        }
    }

    // Delete Recipe
    fun deleteRecipePriceAddonsSelected(
        recipe_id: String?,
        price_id: String?,
        addons_list: String?,
        beverage_list: String?
    ) {
        // Removes only the lines matching product, price variation, addon id and beverage id,
        // under any combo value or shop.
        val db = this.writableDatabase
        db.beginTransaction()
        try {
            db.delete("$All_TABLE_NAME", "$product_id= ? AND $product_price_id= ? AND $product_addons_id= ? AND $product_beverages_id= ? ", arrayOf(recipe_id, price_id, addons_list, beverage_list))
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close() // Closing database connection
        }
    }

    // Delete all
    fun deleteAll() {
        // Empties the table but keeps it in place. Because the id column is AUTOINCREMENT, SQLite
        // does not reuse old ids: after rows 1 to 4 are cleared, the next insert gets id 5.
        val db = this.writableDatabase
        db.beginTransaction()
        try {
            db.execSQL("delete from $All_TABLE_NAME")
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close() // Closing database connection
        }
    }
}
