/*
 * Reads and writes typed values in one app-private SharedPreferences file, looking the file up
 * again on every call. Setters write through apply, so the new value is visible to later reads at
 * once while the disk write happens later and reports no failure. Getters fall back to 0, 0.0f, an
 * empty string or false for absent keys, so a stored default cannot be told apart from a missing
 * key without the existence check.
 */
package com.melviren.android.utils

import android.content.Context

class AppPreferences(private val context: Context) {
    companion object {
        private const val PREFS_NAME = "Knock_Knock_Prefs"
    }

    // Returns true when the key is NOT stored
    fun sharedPreferenceExist(key: String?): Boolean {
        val sharedPreference = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return !sharedPreference.contains(key)
    }

    fun setInt(key: String?, value: Int) {
        val sharedPreference = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreference.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun getInt(key: String?): Int? {
        val sharedPreference = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // An absent key gives 0, never null, despite the nullable return type.
        return sharedPreference.getInt(key, 0)
    }

    fun setFloat(key: String?, value: Float) {
        val sharedPreference = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreference.edit()
        editor.putFloat(key, value)
        editor.apply()
    }

    fun getFloat(key: String?): Float? {
        val sharedPreference = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // An absent key gives 0.0f, never null.
        return sharedPreference.getFloat(key, 0.0f)
    }

    fun setStr(key: String?, value: String?) {
        val sharedPreference = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreference.edit()
        // A null value removes the key, after which getStr returns the empty string.
        editor.putString(key, value)
        editor.apply()
    }

    fun getStr(key: String?): String? {
        val sharedPreference = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // An absent key gives the empty string rather than null.
        return sharedPreference.getString(key, "")
    }

    fun setBool(key: String, value: Boolean) {
        val sharedPreference = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreference.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun getBool(key: String): Boolean {
        val sharedPreference = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // An absent key reads as false.
        return sharedPreference.getBoolean(key, false)
    }

    fun removeKey(key: String?) {
        val sharedPreference = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreference.edit()
        editor.remove(key)
        editor.apply()
    }
}
