/*
 * Stores delivery batches in one local SQLite table, one row per batch, holding address fields, a
 * phone number, coordinates and an items text. Each method opens the writable database, runs one
 * insert, update, query or delete inside a transaction, marks it successful, then ends the
 * transaction and closes the database in finally. Only NullPointerException and
 * IllegalStateException are caught and printed; any other exception still ends and closes the
 * database before propagating. Rows are keyed by an autoincrement batch_id, which AllCartList
 * returns as a string for use with the update and delete methods.
 */
package com.melviren.android.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.melviren.android.model.BatchProducts

/**
 * A null context is accepted by the constructor; the database is only opened on the first call to
 * writableDatabase.
 */
class BatchDatabase(context: Context?) : SQLiteOpenHelper(context, All_DATABASE_NAME, null, All_DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        val recipeTable = "CREATE TABLE $All_TABLE_NAME (" +
                "$batch_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "$address_id TEXT," +
                "$address_name TEXT, " +
                "$address_details TEXT, " +
                "$mobile_number TEXT, " +
                "$address_latitude TEXT, " +
                "$address_longitude TEXT, " +
                "$items TEXT)"

        // Column order here sets the indexes that AllCartList reads from a SELECT * query, so new
        // columns must be added at the end or the reads must change.
        db.execSQL(recipeTable)


    }


    /**
     * Any version increase drops the table and recreates it, so every stored batch is lost on
     * upgrade.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Drop the table
        db.execSQL("DROP TABLE IF EXISTS $All_TABLE_NAME")

        //Create table again
        onCreate(db)
    }

    /**
     * batch_id is left out so SQLite assigns the next autoincrement value; the insert's result,
     * including a failure result, is ignored.
     */
    fun AddtoCartFile(listRadio: BatchProducts) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            val values = ContentValues()
            values.put(address_id, listRadio.address_id)
            values.put(address_name, listRadio.address_name)
            values.put(address_details, listRadio.address_details)
            values.put(mobile_number, listRadio.mobile_number)
            values.put(address_latitude, listRadio.address_latitude)
            values.put(address_longitude, listRadio.address_longitude)
            values.put(items, listRadio.items)

            db.insert(All_TABLE_NAME, null, values)
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close()
        }
    }

    /**
     * Replaces only the items text of the row whose batch_id equals cart_id1; an id that matches
     * no row changes nothing and raises no error.
     */
    fun UpdatetoCartItems(items1: String,cart_id1:String) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            val values = ContentValues()

            values.put(items, items1)

            db.update(All_TABLE_NAME, values, "batch_id= ?", arrayOf(cart_id1))
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close()
        }
    }




    /**
     * Reads go through a write transaction on the writable database. An empty table leaves the
     * cursor after the last row at once, so an empty list is returned.
     */
    fun AllCartList(): ArrayList<BatchProducts> {
        val allRecipeList = ArrayList<BatchProducts>()
        var cursor: Cursor? = null
        val db = writableDatabase
        db.beginTransaction()
        try {

            val selectQuery = "SELECT * FROM $All_TABLE_NAME"
            cursor = db.rawQuery(selectQuery, null)
            if (cursor != null) {
                cursor!!.moveToFirst()
                while (!cursor!!.isAfterLast) {
                    val recipeDetails = BatchProducts()
                    // batch_id is stored as INTEGER but read as text, so a row with id 3 gives
                    // "3".
                    recipeDetails.batch_id = cursor!!.getString(0)
                    recipeDetails.address_id = cursor!!.getString(1)
                    recipeDetails.address_name = cursor!!.getString(2)
                    recipeDetails.address_details = cursor!!.getString(3)
                    recipeDetails.mobile_number = cursor!!.getString(4)
                    recipeDetails.address_latitude = cursor!!.getString(5)
                    recipeDetails.address_longitude= cursor!!.getString(6)
                    recipeDetails.items = cursor!!.getString(7)

                    allRecipeList.add(recipeDetails)
                    cursor!!.moveToNext()
                }
                // The cursor is closed only when the loop finishes; an exception caught below
                // skips this close.
                cursor!!.close()
            }
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close()
        }

        return allRecipeList
    }


    /**
     * Deletes at most one row, since batch_id is the primary key.
     */
    fun deleteCart(cart_id1: String) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            db.delete(All_TABLE_NAME, "batch_id = ?", arrayOf<String>(cart_id1))
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close()
        }
    }




    /**
     * Matches on address_id, which is not unique, so every batch for that address is removed.
     */
    fun deleteRecipeSelected(recipe_id: String) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            db.delete(All_TABLE_NAME, "address_id= ?", arrayOf<String>(recipe_id))
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close()
        }
    }

    /**
     * Removes all rows but keeps the AUTOINCREMENT counter, so new rows continue numbering after
     * the highest id used before.
     */
    fun deleteAll() {
        val db = writableDatabase
        db.beginTransaction()
        try {
            db.execSQL("delete from $All_TABLE_NAME")
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close()
        }
    }

    /**
     * The column constants are used for table creation and inserts, while the update and delete
     * clauses spell batch_id and address_id out literally, so a rename must change both.
     */
    companion object {

        // Database Version
        private const val All_DATABASE_VERSION = 3

        // Database Name
        private const val All_DATABASE_NAME = "BatchDatabase"

        // Table Name
        private const val All_TABLE_NAME = "BatchTable"


        private const val batch_id = "batch_id"
        private const val address_id = "address_id"
        private const val address_name = "address_name"
        private const val address_details = "address_details"
        private const val mobile_number = "mobile_number"
        private const val address_latitude = "address_latitude"
        private const val address_longitude = "address_longitude"
        private const val items = "items"
    }
}
