/*
 * Persists one WidgetProfileData per widget id as JSON in AppPreference, under a key built from
 * the prefix and the id. save trims the inputs before serializing, and get returns null for a
 * missing or blank entry or for a record whose fields are all blank; clear removes the entry.
 * Every method catches exceptions, logs them and carries on, so get also yields null on failure.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import com.selvifen.storage.AppPreference
import com.google.gson.Gson

object WidgetProfileStore {
    const val KEY_PREFIX = "widget_profile_"

    @JvmField
    val gson = Gson()

    fun save(context: Context, appWidgetId: Int, userType: String, msisdn: String, userName: String) {
        try {
            val data = WidgetProfileData(
                userType = userType.trim(),
                msisdn = msisdn.trim(),
                userName = userName.trim()
            )
            val key = keyFor(appWidgetId)
            AppPreference.getInstance(context).addToStore(key, gson.toJson(data))
        } catch (e: Exception) {
            logWidgetException(context, "WidgetProfileStore", "save", e)
        }
    }

    fun get(context: Context, appWidgetId: Int): WidgetProfileData? {
        return try {
            val key = keyFor(appWidgetId)
            val json = AppPreference.getInstance(context).getFromStore(key, "")
            // An all-blank record is treated like no record, so callers can fall back to other
            // sources.
            if (json.isBlank()) null else gson.fromJson(json, WidgetProfileData::class.java)?.takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            logWidgetException(context, "WidgetProfileStore", "get", e)
            null
        }
    }

    fun clear(context: Context, appWidgetId: Int) {
        try {
            val key = keyFor(appWidgetId)
            AppPreference.getInstance(context).removeFromStore(key)
        } catch (e: Exception) {
            logWidgetException(context, "WidgetProfileStore", "clear", e)
        }
    }

    /**
     * For id 7 the key is widget_profile_7.
     */
    private fun keyFor(appWidgetId: Int): String = KEY_PREFIX + appWidgetId
}
