package renvaro.sdk.lib.util

import android.content.Context

/**
 * Stand-in for the partner SDK's stored session (the SDK is not served): the SDK's token, the
 * line's number and the page the SDK's web screen opens, kept in the SDK's own preferences.
 */
class DataSession(context: Context) {
    private val prefs = context.getSharedPreferences("renvaro_sdk_session", Context.MODE_PRIVATE)

    var token: String
        get() = prefs.getString("token", "") ?: ""
        set(value) = prefs.edit().putString("token", value).apply()

    var phoneNumber: String
        get() = prefs.getString("phone_number", "") ?: ""
        set(value) = prefs.edit().putString("phone_number", value).apply()

    var url: String
        get() = prefs.getString("url", "") ?: ""
        set(value) = prefs.edit().putString("url", value).apply()
}
