package renvaro.sdk.lib.webview.interactor

import android.content.Context
import renvaro.sdk.lib.util.DataSession

/**
 * Stand-in for the e-wallet partner SDK's web session keeper (the SDK is not served): it remembers
 * the last user, and another user's arrival clears the stored session.
 */
class WebviewAuthSessionManager(context: Context) {
    private val prefs = context.getSharedPreferences("renvaro_sdk_session", Context.MODE_PRIVATE)

    fun checkLastUser(user: String) {
        if (prefs.getString("last_user", user) != user) prefs.edit().clear().apply()
        prefs.edit().putString("last_user", user).apply()
    }
}
