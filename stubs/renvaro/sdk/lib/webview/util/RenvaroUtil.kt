package renvaro.sdk.lib.webview.util

import android.util.Log

/**
 * Stand-in for the e-wallet partner SDK's helpers (the SDK is not served): its debug log.
 */
object RenvaroUtil {
    fun setLog(tag: String, message: String) {
        Log.d(tag, message)
    }
}
