/*
 * Wraps the SharedPreferences instance held by AppApplication with typed read and write helpers.
 * Every write takes a fresh editor, stores one key and commits it synchronously. Every read
 * returns the given default when the key is absent.
 */
package com.belrania.beepnvisit.comman

import android.content.SharedPreferences

import com.belrania.loyalty.AppApplication

fun getSharedPreferences(): SharedPreferences {
    // The !! throws NullPointerException if AppApplication.sharedPreferences is still null, so
    // every helper here needs it set first.
    return AppApplication.sharedPreferences!!
}

fun getPreferencesEditor(): SharedPreferences.Editor {
    return getSharedPreferences().edit()
}

fun writePreferenceDataString(key: String, value: String) {
    // commit writes to storage on the calling thread before returning, so each write blocks its
    // caller, including the main thread.
    getPreferencesEditor().putString(key, value).commit()
}

fun writePreferenceDataLong(key: String, value: Long) {
    getPreferencesEditor().putLong(key, value).commit()
}

fun writePreferenceDataInt(key: String, value: Int) {
    getPreferencesEditor().putInt(key, value).commit()
}

fun writePreferenceDataBoolean(key: String, value: Boolean) {
    getPreferencesEditor().putBoolean(key, value).commit()
}

fun writePreferenceDataFloat(key: String, value: Float) {
    getPreferencesEditor().putFloat(key, value).commit()
}

fun readPreferencesDataLong(key: String, defaultValue: Long): Long {
    // Reading a key that was stored under another type, such as a String read as Long, throws
    // ClassCastException.
    return getSharedPreferences().getLong(key, defaultValue)
}

fun readPreferencesDataString(key: String, defaultValue: String): String? {
    return getSharedPreferences().getString(key, defaultValue)
}

fun readPreferencesDataInt(key: String, defaultValue: Int): Int {
    return getSharedPreferences().getInt(key, defaultValue)
}

fun readPreferencesDataBoolean(key: String, defaultValue: Boolean): Boolean {
    return getSharedPreferences().getBoolean(key, defaultValue)
}

fun readPreferencesDataFloat(key: String, defaultValue: Float): Float {
    return getSharedPreferences().getFloat(key, defaultValue)
}
