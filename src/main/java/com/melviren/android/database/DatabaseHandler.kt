/*
 * Stores notification records in one SQLite table and offers insert, list, count and delete
 * operations on it. Each public method opens its own database handle and runs its statement inside
 * a transaction. The transaction is marked successful only when the statement finishes without a
 * caught exception; the method then ends the transaction and closes the handle, so calls share no
 * open connection. Rows are read back by column position, so the column order fixed in onCreate
 * must match the indices used when reading. Lookup methods return a match count rather than rows,
 * so callers can test for existing entries before adding or deleting.
 */
package com.melviren.android.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.melviren.android.model.notification.News

class DatabaseHandler(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {


    override fun onCreate(db: SQLiteDatabase) {
        // Column order here defines positions 0 to 9 that getAllContacts reads; SQLite fills id
        // with an increasing value, so sorting by id descending lists the newest inserts first.
        val CREATE_CONTACTS_TABLE = ("CREATE TABLE " + TABLE_NEWS + "("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + KEY_TITLE + " TEXT," + KEY_BODY + " TEXT,"
                + KEY_IMAGE + " TEXT," + KEY_URL + " TEXT,"
                + KEY_TYPE + " TEXT," + KEY_CATID + " TEXT,"
                + KEY_ORDERID + " TEXT," + KEY_Status + " TEXT,"
                + dateTime + " TEXT" + ")")
        db.execSQL(CREATE_CONTACTS_TABLE)

    }

    // Upgrading database
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS $TABLE_NEWS")
        // Create tables again
        onCreate(db)
    }

    // Adding new contact
    fun addContact(contact: News) {
        val db = this.writableDatabase

        // If a NullPointerException or IllegalStateException is caught before
        // setTransactionSuccessful, endTransaction in finally rolls the insert back; any other
        // exception still propagates after finally runs.
        db.beginTransaction()
        try {

            val values = ContentValues()
            values.put(KEY_TITLE, contact.title) // Contact Name
            values.put(KEY_BODY, contact.body)
            values.put(KEY_IMAGE, contact.image)
            values.put(KEY_URL, contact.url)
            values.put(KEY_TYPE, contact.type)
            values.put(KEY_CATID, contact.categoryid)
            values.put(KEY_ORDERID, contact.orderid)
            values.put(KEY_Status, contact.status)
            values.put(dateTime, contact.dateTime)
            // Inserting Row
            db.insert(TABLE_NEWS, null, values)
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            // The handle is closed after every call, so each method reopens the database through
            // writableDatabase or readableDatabase.
            db.close()
        }


    }

    /**
     * Reads every row of the named table, highest id first, copying columns by position, so the
     * table must have the ten-column notification layout. An empty table yields an empty list, and
     * a caught exception returns whichever rows were collected before it.
     */
    fun getAllContacts(Table: String): ArrayList<News> {
        val newsList = ArrayList<News>()

        // Select All Query
        val selectQuery = "SELECT  * FROM $Table ORDER BY $KEY_ID DESC"

        val db = this.readableDatabase
        db.beginTransaction()
        try {
            val cursor = db.rawQuery(selectQuery, null)

            // moveToFirst returns false on an empty result, which skips the do-while body that
            // would otherwise read a row that is not there.
            if (cursor.moveToFirst()) {
                do {
                    val news = News()
                    news.id = cursor.getString(0)
                    news.title = cursor.getString(1)
                    news.body = cursor.getString(2)
                    news.image = cursor.getString(3)
                    news.url = cursor.getString(4)
                    news.type = cursor.getString(5)
                    news.categoryid = cursor.getString(6)
                    news.orderid = cursor.getString(7)
                    news.status = cursor.getString(8)
                    news.dateTime = cursor.getString(9)
                    newsList.add(news)


                } while (cursor.moveToNext())
            }
            cursor.close()
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close()
        }


        return newsList
    }

    /**
     * Counts rows whose title, dateTime and body all equal the given values exactly, bound as ?
     * parameters so they need no quoting; for example, a title "A" with time "t1" stored twice
     * gives 2. Returns 0 when nothing matches or when an exception is caught before the count is
     * read.
     */
    fun NotificationContains(name: String, datetime: String, body: String): Int {
        var count = 0

        val selectQuery = "SELECT * FROM " + TABLE_NEWS + " WHERE " +
                KEY_TITLE + "= ? AND " + dateTime + "= ? AND " + KEY_BODY + "= ? "

        val db = this.readableDatabase
        db.beginTransaction()
        try {
            val cursor = db.rawQuery(selectQuery, arrayOf(name, datetime, body))

            /**Total number of found records in Table  */
            count = cursor.count


            cursor.close()
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close()
        }


        return count
    }

    /**
     * Counts rows matching on title and on the order_id column; the second argument is compared
     * with order_id, not with url.
     */
    fun NotificationPresent(name: String, linkUrl: String): Int {
        var count = 0

        val selectQuery = ("SELECT * FROM " + TABLE_NEWS + " WHERE "
                + KEY_TITLE + "= ? AND " + KEY_ORDERID + "= ? ")

        val db = this.readableDatabase
        db.beginTransaction()
        try {
            val cursor = db.rawQuery(selectQuery, arrayOf(name, linkUrl))

            /**Total number of found records in Table  */
            count = cursor.count


            cursor.close()
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close()
        }


        return count
    }

    /**
     * Deletes every row whose title and order_id both match; zero matches deletes nothing and
     * raises no error.
     */
    fun deleteNotificationSelected(name: String, linkUrl: String) {

        val db = this.writableDatabase

        db.beginTransaction()
        try {
            db.delete(TABLE_NEWS, KEY_TITLE + "= ? AND " + KEY_ORDERID + "= ? ", arrayOf(name, linkUrl))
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
     * Matches title and dateTime but ignores body, so for the same title and time it can count
     * more rows than NotificationContains when bodies differ.
     */
    fun Notification(name: String, dateTime1: String): Int {
        var count = 0

        val selectQuery = ("SELECT * FROM " + TABLE_NEWS + " WHERE "
                + KEY_TITLE + "= ? AND " + dateTime + "= ? ")

        val db = this.readableDatabase
        db.beginTransaction()
        try {
            val cursor = db.rawQuery(selectQuery, arrayOf(name, dateTime1))

            /**Total number of found records in Table  */
            count = cursor.count


            cursor.close()
            db.setTransactionSuccessful()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
            db.close()
        }


        return count
    }

    /**
     * Removes exactly the set of rows that Notification counts for the same arguments.
     */
    fun deleteNotification(name: String, dateTime1: String) {

        val db = this.writableDatabase
        db.beginTransaction()
        try {
            db.delete(TABLE_NEWS, KEY_TITLE + "= ? AND " + dateTime + "= ? ", arrayOf(name, dateTime1))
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
     * Deletes by order_id alone, so every row sharing that value is removed whatever its title.
     */
    fun deleteNotificationSelected(linkUrl: String) {

        val db = this.writableDatabase
        db.beginTransaction()
        try {
            db.delete(TABLE_NEWS, "$KEY_ORDERID= ? ", arrayOf(linkUrl))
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
     * Empties the table but keeps its schema; with AUTOINCREMENT, SQLite does not reset the id
     * sequence, so later ids keep rising.
     */
    fun deleteAllNews() {

        val db = this.writableDatabase
        db.beginTransaction()
        try {
            db.execSQL("delete from $TABLE_NEWS")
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
     * Raising DATABASE_VERSION makes onUpgrade drop the table, losing every stored notification,
     * and recreate it empty.
     */
    companion object {

        // All Static variables
        // Database Version
        private const val DATABASE_VERSION = 7

        // Database Name
        private const val DATABASE_NAME = "NotificationDB"

        // Notification table name
        const val TABLE_NEWS = "Notification"

        // Notification table column names
        private const val KEY_ID = "id"
        private const val KEY_TITLE = "name"
        private const val KEY_BODY = "body"
        private const val KEY_IMAGE = "image"
        private const val KEY_URL = "url"
        private const val KEY_TYPE = "type"
        private const val KEY_CATID = "category_id"
        private const val KEY_ORDERID = "order_id"
        private const val KEY_Status = "status"
        private const val dateTime = "dateTime"

    }
}
