package com.selvifen.utils

import android.content.Context
import android.os.Build
import android.webkit.WebView

/**
 * Finds the package that provides the system WebView.
 */
class WebViewUtils {

    companion object {

        /**
         * The WebView provider's package name, or null when none is installed or it can't be
         * read.
         */
        @JvmStatic
        fun getWebViewPackageNameAlternative(aContext: Context): String? {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    return WebView.getCurrentWebViewPackage()?.packageName
                }
                for (name in arrayOf("com.google.android.webview", "com.android.webview")) {
                    try {
                        aContext.packageManager.getPackageInfo(name, 0)
                        return name
                    } catch (e: Exception) {
                        // not installed
                    }
                }
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
            return null
        }
    }
}
