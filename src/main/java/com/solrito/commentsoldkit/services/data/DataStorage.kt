/*
 * Wraps one private SharedPreferences file with typed getters and setters. Every setter writes
 * through apply, so later reads see the value at once while the disk write happens asynchronously.
 */
package com.solrito.commentsoldkit.services.data

import android.content.Context

/**
 * The app's stored preferences. A string that was never stored reads as [NOT_SET].
 */
class DataStorage(context: Context) {
    private val preferences = context.getSharedPreferences("commentsoldkit", Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = preferences.getBoolean(key, defaultValue)

    fun setBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun setInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    /**
     * The elvis covers getString's nullable return, so callers always get a non-null string.
     */
    fun getString(key: String, defaultValue: String = NOT_SET): String = preferences.getString(key, defaultValue) ?: defaultValue

    fun setString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    companion object {
        const val NOT_SET = "notSet"
    }
}
