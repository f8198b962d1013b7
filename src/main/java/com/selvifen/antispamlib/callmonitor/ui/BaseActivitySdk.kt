/*
 * Base activity that tints the status bar and applies a stored app language to the activity's
 * resources when it is created. onCreate reads the "language" entry from AppPreference, narrows it
 * to "id" or "en", and keeps it in mLanguageId. It then passes the code to changeLanguage, which
 * writes it back to the store and sets both the resources' locale and the JVM default Locale.
 * Subclasses call super.onCreate before inflating views so strings load in the chosen language.
 */
package com.selvifen.antispamlib.callmonitor.ui

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

import java.util.Locale

open class BaseActivitySdk : AppCompatActivity() {

    /**
     * Resolved language code; starts as "en" and is overwritten from the store in onCreate.
     */
    var mLanguageId = "en"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupStatusBarSDK()
        mLanguageId = getLanguageCode()
        // Runs after the read, so the normalized code replaces whatever raw value was stored.
        changeLanguage(mLanguageId)
    }

    /**
     * Open so subclasses can switch language at runtime; only this activity's resources are
     * updated here.
     */
    open fun changeLanguage(languageToLoad: String) {
        try {
            // Persisting comes first, so the code stays stored even if applying it throws; any
            // exception is only logged.
            AppPreference.getInstance(this).addToStore("language", languageToLoad)
            updateResourcesLegacy(this, languageToLoad)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    private fun updateResourcesLegacy(context: Context, language: String): Context {
        val locale = Locale(language)
        // This changes the process-wide default locale, not just this activity's resources.
        Locale.setDefault(locale)

        val resources: Resources = context.resources
        val configuration = Configuration()
        configuration.locale = locale
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }

    /**
     * Returns the cached code without reading the store again.
     */
    open fun getLangCode() : String{
        return mLanguageId
    }

    /**
     * Matching ignores case and allows two outcomes, e.g. "ID" gives "id" while "fr" or a missing
     * entry gives "en".
     */
    private fun getLanguageCode(): String {
        val mLanguageId = AppPreference.getInstance(this).getFromStore("language") ?: "en"
        return when (mLanguageId.lowercase()) {
            "id" -> "id"
            else -> "en"
        }
    }

    private fun getDeviceLanguage(aContext: Context): String {
        val deviceLanguage: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val locList: LocaleList = aContext.getResources().configuration.getLocales()
            if (locList.isEmpty()) {
                Locale.getDefault().language
            } else {
                locList.get(0).language
            }
        } else {
            Locale.getDefault().language
        }
        return deviceLanguage
    }

    /**
     * Empty by default; open so subclasses can record events.
     */
    open fun logEvent(
        aState: String,
        aEventName: String,
        aNextState: String,
        aLabel: String,
        aType: Int = -1
    ) {

    }

    private fun setupStatusBarSDK() {
        val version = Build.VERSION.SDK_INT
        val window = this.window
        window.statusBarColor = ContextCompat.getColor(this, R.color.grayE8_sdk)
        if (version >= Build.VERSION_CODES.M) {
            // A light status bar uses dark icons, which keeps them readable on the light gray
            // color set above.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * Empty by default; subclasses may override.
     */
    open fun back() {

    }
}
