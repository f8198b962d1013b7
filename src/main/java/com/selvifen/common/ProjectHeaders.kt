/*
 * Builds and caches the HTTP header map the app sends with its requests, held in one process-wide
 * instance reached through the companion. On first use, or after onDestroy has emptied it,
 * getHeaders fills the map from build info, package info, display metrics, the secure device id
 * and AppPreference values. On later calls it rereads the token, child line, deeplink and language
 * entries, and any user agent or ad id that is still empty, into the same map. Each call returns a
 * new HashMap copy, so neither callers' edits nor the extra JSON entries reach the cached map.
 */
package com.selvifen.common

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager
import com.selvifen.common.constants.Constants
import com.selvifen.storage.AppPreference
import com.selvifen.utils.TraceUtils
import org.json.JSONObject

/**
 * Holds one header set for the process. It is built once; later calls refresh only the values
 * that can still be empty (user agent, token, language, ad id).
 */
class ProjectHeaders {

    /**
     * Null until the first getHeaders call. onDestroy empties it but leaves it non-null, and
     * getHeaders treats both null and empty as a reason to rebuild.
     */
    private var headers: HashMap<String, String>? = null

    /**
     * The token id sent as X-IMI-TOKENID, or empty before the headers are first built.
     */
    val token: String
        get() = headers?.get("X-IMI-TOKENID") ?: ""

    /**
     * Width x height in pixels of the default display, for example 1080x2340. Falls back to 0x0
     * when the window service is missing or reading the metrics throws.
     */
    private fun getScreenResolution(aContext: Context): String {
        try {
            val wm = aContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            val metrics = DisplayMetrics()
            if (wm != null) {
                wm.defaultDisplay.getMetrics(metrics)
                return metrics.widthPixels.toString() + "x" + metrics.heightPixels
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return "0x0"
    }

    /**
     * Returns the package versionName, or empty when it is null or cannot be read. It is used both
     * inside the app user agent and as X-IMI-VERSION.
     */
    fun applicationVName(aContext: Context): String {
        return try {
            aContext.packageManager.getPackageInfo(aContext.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            TraceUtils.logException(e)
            ""
        }
    }

    /**
     * Returns the version code as a Long, or 0 when the package info cannot be read.
     */
    private fun applicationVCode(aContext: Context): Long {
        return try {
            val info = aContext.packageManager.getPackageInfo(aContext.packageName, 0)
            // Below API 28 only the int versionCode is available; from P on, longVersionCode is
            // read instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) info.versionCode.toLong() else info.longVersionCode
        } catch (e: Exception) {
            TraceUtils.logException(e)
            0L
        }
    }

    /**
     * Returns the ANDROID_ID from Settings.Secure, or empty when it is null or the lookup throws.
     */
    private fun getDeviceId(aContext: Context): String {
        try {
            return Settings.Secure.getString(aContext.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return ""
    }

    /**
     * Trims the stored language and upper-cases it, so " id " gives ID; an empty or blank value
     * falls back to EN.
     */
    private fun getLanguage(aPreference: AppPreference): String {
        val language = aPreference.getFromStore("language", "").trim()
        return if (language.isNotEmpty()) language.uppercase() else "EN"
    }

    /**
     * Runs on every getHeaders call, so the token, child line and deeplink headers follow
     * preference changes without a rebuild.
     */
    private fun addTokenHeaders(aPreference: AppPreference, aHeaders: HashMap<String, String>) {
        var tokenId = aPreference.getFromStore("tokenId", "")
        // With no stored token the current time is sent, so the header always has a value.
        if (tokenId.isEmpty()) {
            tokenId += System.currentTimeMillis()
        }
        aHeaders["X-IMI-TOKENID"] = tokenId
        // A managed number switched to (child_msisdn) is sent in the child header, which ApiService
        // encrypts; the parent's own session asks as that number.
        val childMsisdn = aPreference.getFromStore("child_msisdn", "")
        // The remove matters because the map is reused: without it, a child line set on an earlier
        // call would still be sent after switching back.
        if (childMsisdn.isNotBlank()) aHeaders["X-IMI-CHILD-LINENO"] = childMsisdn else aHeaders.remove("X-IMI-CHILD-LINENO")
        // Referer and external id are only ever added here, never removed, so once set they stay
        // in the cached map until onDestroy empties it.
        if (Constants.deeplinkSource.isNotEmpty()) {
            aHeaders["X-IMI-REFERER"] = Constants.deeplinkSource
            aHeaders["X-IMI-EXTERNALID"] = Constants.deeplinkTransId
        }
    }

    /**
     * A copy of the process headers, plus the entries of aAdditionalHeader when given.
     */
    @JvmOverloads
    fun getHeaders(aContext: Context, aAdditionalHeader: JSONObject? = null): Map<String, String> {
        // Reads the local copy once so the rest of the method works on a single map reference.
        val preference = AppPreference.getInstance(aContext)
        var lHeaders = headers
        // An empty map, as left by onDestroy, counts as not built, so every header is computed
        // again.
        if (lHeaders == null || lHeaders.isEmpty()) {
            lHeaders = HashMap()
            try {
                lHeaders["Authorization"] = "YOUR_AUTHORIZATION_KEY"
                lHeaders["User-Agent"] = preference.getFromStore("userAgent", "")
                lHeaders["X-IMI-App-User-Agent"] =
                    "ExampleVendor/" + applicationVName(aContext) + "/" + applicationVCode(aContext) + "/ExampleClient"
                // Prefixing with "" turns the Build field into text; a null field would become the
                // text "null".
                lHeaders["X-IMI-App-OEM"] = "" + Build.MANUFACTURER
                lHeaders["X-IMI-App-Model"] = "" + Build.MODEL
                lHeaders["X-IMI-App-OS"] = "Android"
                lHeaders["X-IMI-App-OSVersion"] = "" + Build.VERSION.RELEASE
                lHeaders["X-IMI-App-Res"] = getScreenResolution(aContext)
                lHeaders["X-IMI-VERSION"] = applicationVName(aContext)
                lHeaders["X-IMI-CHANNEL"] = "V2MYIM3"
                lHeaders["Content-Type"] = "application/json"
                lHeaders["X-IMI-LANGUAGE"] = getLanguage(preference)
                lHeaders["X-DEVICEID"] = getDeviceId(aContext)
                lHeaders["X-IMI-ADID"] = preference.getFromStore("adId", "")
                // The boolean is sent as the text "true" or "false".
                lHeaders["X-IMI-ADID-ISLIMITED"] = "" + preference.getBooleanFromStore("adLimited", false)
                addTokenHeaders(preference, lHeaders)
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
            // Storing the map sends later calls into the refresh branch below.
            headers = lHeaders
        } else {
            // The user agent is reread only while it is empty, for example when the stored value
            // arrived after the first build. Once it is non-empty it is kept as is.
            if (lHeaders["User-Agent"].isNullOrEmpty()) {
                lHeaders["User-Agent"] = preference.getFromStore("userAgent", "")
            }
            addTokenHeaders(preference, lHeaders)
            // The language is reread on every call, so a language change shows on the next
            // request.
            lHeaders["X-IMI-LANGUAGE"] = getLanguage(preference)
            // The ad id and its limited flag are refreshed together, and only while the id is
            // still blank.
            if (lHeaders["X-IMI-ADID"].isNullOrBlank()) {
                lHeaders["X-IMI-ADID"] = preference.getFromStore("adId", "")
                lHeaders["X-IMI-ADID-ISLIMITED"] = "" + preference.getBooleanFromStore("adLimited", false)
            }
        }
        // The copy is what callers receive and what the extra entries are written into.
        val result = HashMap(lHeaders)
        aAdditionalHeader?.let {
            // Extra entries overwrite same-named headers in the copy only. optString turns each
            // value into text, so a number 5 becomes "5".
            for (key in it.keys()) {
                result[key] = it.optString(key)
            }
        }
        return result
    }

    /**
     * Empties the header set, so the next getHeaders call rebuilds every header.
     */
    fun onDestroy() {
        // Clears the map instead of nulling it, and getHeaders treats the empty map as unbuilt.
        headers?.clear()
    }

    companion object {
        private var mInstance: ProjectHeaders? = null

        /**
         * Without this name the Java getter would be getInstance(), which would clash with the
         * getInstance() function below. The instance is created on first access.
         */
        @get:JvmName("instance")
        val instance: ProjectHeaders
            get() {
                if (mInstance == null) {
                    mInstance = ProjectHeaders()
                }
                return mInstance as ProjectHeaders
            }

        @JvmStatic
        fun getInstance(): ProjectHeaders = instance
    }
}
