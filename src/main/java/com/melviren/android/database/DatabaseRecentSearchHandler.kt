/*
 * Keeps a list of searched places in its own SQLite database, separate from the notification
 * store, with one method to append a place and one to read them all back. Each call opens a handle
 * and wraps its work in a transaction that commits only if no exception is caught, then ends the
 * transaction and closes the handle. Reading maps columns by position, so the order set in
 * onCreate must stay in step with the indices in getAllContacts.
 */
package com.melviren.android.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.melviren.android.model.notification.SearchPlaceLocation

class DatabaseRecentSearchHandler(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    /**
     * Latitude and longitude are stored as TEXT, so they come back as the same strings that were
     * inserted; positions 0 to 5 match the reads in getAllContacts.
     */
    override fun onCreate(db: SQLiteDatabase) {
        val CREATE_CONTACTS_TABLE = ("CREATE TABLE " + PlaceSearch + "("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + place_name + " TEXT," + place_address + " TEXT,"
                + place_id + " TEXT," + place_lat + " TEXT,"
                + place_long + " TEXT" + ")")
        db.execSQL(CREATE_CONTACTS_TABLE)

    }

    // Upgrading database
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS $PlaceSearch")
        // Create tables again
        onCreate(db)
    }

    // Adding new contact
    fun addContact(contact: SearchPlaceLocation) {

        val db = this.writableDatabase

        // Create a new map of values, where column names are the keys
        db.beginTransaction()
        // The final catch of Exception means any failure here is printed and not rethrown, so the
        // insert is rolled back and the caller receives no error.
        try {

            val values = ContentValues()
            values.put(place_name, contact.placeName) // Contact Name
            values.put(place_address, contact.placeAddress)
            values.put(place_id, contact.placeId)
            values.put(place_lat, contact.placeLat)
            values.put(place_long, contact.placeLong)
            // Inserting Row
            db.insert(PlaceSearch, null, values)
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close()
        }


    }

    /**
     * Returns all saved places, highest id first, so the most recently added place leads. The list
     * is empty when the table is empty, and holds only the rows read so far when an exception is
     * caught.
     */
    fun getAllContacts(): ArrayList<SearchPlaceLocation> {
        val contactsModels = ArrayList<SearchPlaceLocation>()
        // Select All Query
        val selectQuery = "SELECT  * FROM $PlaceSearch ORDER BY $KEY_ID DESC"

        // A writable handle is opened although only a query runs; the transaction around it is
        // still ended and the handle closed in finally.
        val db = writableDatabase

        db.beginTransaction()
        try {
            val cursor = db.rawQuery(selectQuery, null)

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    val contact = SearchPlaceLocation()
                    contact.id = cursor.getString(0)
                    contact.placeName = cursor.getString(1)
                    contact.placeAddress = cursor.getString(2)
                    contact.placeId = cursor.getString(3)
                    contact.placeLat = cursor.getString(4)
                    contact.placeLong = cursor.getString(5)
                    contactsModels.add(contact)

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
            db.close()
        }


        // return contact list
        return contactsModels
    }


    /**
     * Raising DATABASE_VERSION above 2 makes onUpgrade drop the PlaceSearch table and recreate it
     * empty.
     */
    companion object {

        // All Static variables
        // Database Version
        private const val DATABASE_VERSION = 2

        // Database Name
        private const val DATABASE_NAME = "PlaceSearchDB"

        // Place search table name
        const val PlaceSearch = "PlaceSearch"

        private const val KEY_ID = "id"
        private const val place_name = "place_name"
        private const val place_address = "place_address"
        private const val place_id = "place_id"
        private const val place_lat = "place_lat"
        private const val place_long = "place_long"


    }


}
