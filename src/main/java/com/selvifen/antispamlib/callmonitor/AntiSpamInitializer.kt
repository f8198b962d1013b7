package com.selvifen.antispamlib.callmonitor

import android.content.Context
import com.selvifen.antispamlib.callmonitor.localrepo.UpdateWorkScheduler
import com.selvifen.antispamlib.callmonitor.model.FeedbackNegativeOption
import com.selvifen.antispamlib.callmonitor.model.ReportOption
import com.selvifen.antispamlib.callmonitor.storage.AppPreference

const val SUCCESS_RESPONSE="Success response"
const val SESSION_EXPIRED="Session Expired"
/**
 * Names of MIUI's security center package, permissions editor activity and intent action.
 */
const val COM_MIUI_SECURITYCENTER="com.miui.securitycenter"
const val COM_MIUI_PERMCENTER_PERMISSIONS_PERMISSIONS_EDITOR_ACTIVITY= "com.miui.permcenter.permissions.PermissionsEditorActivity"
const val MIUI_APP_PERM="miui.intent.action.APP_PERM_EDITOR"

/**
 * Entry point of the anti-spam library: the host app hands it its context; library components
 * read it back, with the report and feedback option lists from the configuration.
 */
class AntiSpamInitializer private constructor() {

    private var mContext: Context? = null

    private var reportData: List<ReportOption>? = null

    private var feedbackData: List<FeedbackNegativeOption>? = null

    /**
     * The language stored by the app ("en" when none).
     */
    val language: String
        get() = mContext?.let { AppPreference.getInstance(it).getFromStore("language", "en") } ?: "en"

    fun setContext(aContext: Context) {
        mContext = aContext.applicationContext
    }

    fun getAppContext(): Context? = mContext

    /**
     * Sets the context only when none is held yet, e.g. when a service starts before the app.
     */
    fun updateContextIfAvailable(aContext: Context?) {
        if (mContext == null && aContext != null) {
            mContext = aContext.applicationContext
        }
    }

    fun setReportData(aReportOptions: List<ReportOption>) {
        reportData = aReportOptions
    }

    fun setFeedbackData(aFeedbackOptions: List<FeedbackNegativeOption>) {
        feedbackData = aFeedbackOptions
    }

    fun cancelUpdateWorkScheduler(aContext: Context) {
        UpdateWorkScheduler(aContext.applicationContext).cancelPeriodicUpdateWork()
    }

    companion object {
        private var mInstance: AntiSpamInitializer? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): AntiSpamInitializer {
            if (mInstance == null) {
                mInstance = AntiSpamInitializer()
            }
            return mInstance as AntiSpamInitializer
        }
    }
}
