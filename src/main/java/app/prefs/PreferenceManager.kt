// Written from its callers (TokenStorage, RefreshTokenContinuation, UserCacheStore, MessageRepository, MaintenanceStatusFetcher, ApiClientFactory...): the app's SharedPreferences wrapper.
package app.prefs

import android.content.Context
import android.content.SharedPreferences

class PreferenceManager(context: Context) {

    /**
     * Opened as the package name plus _preferences in private mode, the same file AndroidX's
     * getDefaultSharedPreferences uses, so both share values.
     */
    @JvmField
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /**
     * Null when the key is absent; a key stored with another type makes SharedPreferences throw
     * ClassCastException.
     */
    fun getString(key: String): String? = sharedPreferences.getString(key, null)

    /**
     * Value comes before key here, the reverse of SharedPreferences; a null value removes the key.
     */
    fun putString(value: String?, key: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    /** Stores a String, Boolean, Int, Long or Float under the key; null removes it. */
    fun save(value: Any?, key: String) {
        val editor = sharedPreferences.edit()
        // Double has no branch and is stored as its string, e.g. 1.5 as "1.5"; reading it back
        // with a Float default then throws ClassCastException.
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the value.
        editor.apply()
    }

    /** Reads the key with the type of the default value, which is returned when the key is absent. */
    fun read(defaultValue: Any, key: String): Any? = when (defaultValue) {
        is Boolean -> sharedPreferences.getBoolean(key, defaultValue)
        is Int -> sharedPreferences.getInt(key, defaultValue)
        is Long -> sharedPreferences.getLong(key, defaultValue)
        is Float -> sharedPreferences.getFloat(key, defaultValue)
        else -> sharedPreferences.getString(key, defaultValue.toString())
    }

    fun remove(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }
}
