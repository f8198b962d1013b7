/*
 * Fetches remote configuration and persists it before the caller hears of success.
 * getConfiguration sends an empty body through ConfigurationRepository, and a non-null result is
 * written by saveConfigurationData into AppPreference keys and AntiSpamInitializer before it is
 * forwarded to the IDataHandler. Errors are passed on as they are, a null result becomes an error,
 * and session expiry is logged and forwarded.
 */
package com.selvifen.antispamlib.callmonitor.modules.token.viewmodel

import android.app.Application
import android.content.Context
import com.selvifen.antispamlib.callmonitor.AntiSpamInitializer
import com.selvifen.antispamlib.callmonitor.model.ConfigurationObject
import com.selvifen.antispamlib.callmonitor.modules.token.repositories.ConfigurationRepository
import com.selvifen.antispamlib.callmonitor.network.IDataHandler
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.viewmodels.AndroidBaseViewModel

/**
 * Keeps one ConfigurationRepository for its lifetime and creates a fresh IResponseHandler on each
 * getConfiguration call, so each call reports to its own handler.
 */
class ConfigurationViewModel(application: Application) : AndroidBaseViewModel(application)
{
    private var mRepository = ConfigurationRepository()

    fun getConfiguration(aContext:Context, aLanguage:String, aIDataHandler: IDataHandler)
    {
        mRepository.getConfiguration(aContext,"", aLanguage, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                if(aResults != null)
                {
                    // Saving runs before onDataSuccess, so a handler that reads preferences inside
                    // its callback already sees the new values.
                    saveConfigurationData(aResults,aContext)
                    aIDataHandler.onDataSuccess(aRequestId, aResults,aRequestUrl)
                }
                else
                {
                    // A success with no payload becomes an error that carries the same request id,
                    // so the handler still gets exactly one callback.
                    aIDataHandler.onDataError(APIOnError(aRequestId,"Something went wrong"))
                }
            }

            override fun onError(aOnError: APIOnError) {

                aIDataHandler.onDataError(aOnError)
            }

            // Logged and passed on to aIDataHandler.
            override fun onSessionExpired(aOnError: APIOnError) {
                TraceUtils.logE("onSessionExpired", aOnError.statusDesc)
                aIDataHandler.onSessionExpired(aOnError)
            }
        })
    }

    /**
     * Writes only the fields that are present: a null field leaves the previously stored key as it
     * was, so a partial response updates only what it contains. Results that are not a
     * ConfigurationObject are skipped here, while getConfiguration still reports success for them.
     */
    private fun saveConfigurationData(configurationObject: Any?,context: Context){

        if(configurationObject is ConfigurationObject){
            val configuration = configurationObject
            val isReportEnabled = configuration.isReportEnabled
            if(isReportEnabled != null){
                // Numeric flags map to booleans by equality with 1: 1 gives true, while 0, 2 or
                // any other value gives false.
                AppPreference.getInstance(context).addBooleanToStore("isreportenabled", isReportEnabled.toInt() == 1)
            }
            val popupUrl = configuration.popupLabelUrl
            // Blank or whitespace-only URLs are skipped, but a non-blank URL is stored untrimmed.
            if(popupUrl != null && popupUrl.trim().isNotEmpty()){
                AppPreference.getInstance(context).addToStore("popupbg", popupUrl)
            }
            val retryCount = configuration.retryCount
            if(retryCount != null){
                AppPreference.getInstance(context).addIntegerToStore("retrycount", retryCount.toInt())
            }
            val analyseCacheTime = configuration.analyseCacheTime
            if(analyseCacheTime != null){
                AppPreference.getInstance(context).addLongToStore("analyserefreshtime", analyseCacheTime.toLong())
            }

            val analyseLocalDirectoryTime = configuration.analyseLocalDirectoryTime
            if(analyseLocalDirectoryTime != null){
                AppPreference.getInstance(context).addLongToStore("zip_download_time_interval", analyseLocalDirectoryTime.toLong())
            }

            val zipDownloadInterval = configuration.zipLocalDirectoryTime
            // Example: with nothing stored, the default 0 is used, so an incoming 3600 stores 3600
            // and sets the flag true, and a later fetch with 3600 again sets it false. An incoming
            // 0 on a fresh install stores nothing and sets false, so the flag describes only the
            // latest fetch.
            if(zipDownloadInterval != null){
                // Store the interval and flag it as changed only when it differs from the saved one
                if(zipDownloadInterval.toLong() != AppPreference.getInstance(context).getLongFromStore("zip_download_interval",
                        0L)){
                    AppPreference.getInstance(context).addLongToStore("zip_download_interval",zipDownloadInterval.toLong())
                    AppPreference.getInstance(context).addBooleanToStore("zip_interval_changed",true)

                }else{
                    AppPreference.getInstance(context).addBooleanToStore("zip_interval_changed", false)
                }
            }


            val packInfoTimeInterval = configuration.packInfoTime
            if(packInfoTimeInterval != null){
                AppPreference.getInstance(context).addLongToStore("pack_time_interval", packInfoTimeInterval.toLong())
            }

            val isLocalDirectoryEnable = configuration.localDirectoryFeatureEnabled
            if(isLocalDirectoryEnable != null){
                AppPreference.getInstance(context).addBooleanToStore("localdirectoryenabled", isLocalDirectoryEnable.toInt() == 1)
            }
            val isAutoblockEnable = configuration.autoBlockFeatureEnabled
            if(isAutoblockEnable != null){
                AppPreference.getInstance(context).addBooleanToStore("autoblockapienabled", isAutoblockEnable.toInt() == 1)
            }
            val isManualBlockEnable = configuration.manualBlockfeatureEnabled
            if(isManualBlockEnable != null){
                AppPreference.getInstance(context).addBooleanToStore("manualblockapienabled", isManualBlockEnable.toInt() == 1)
            }
            val isHeCheckEnabled = configuration.heCheckEnabled

            if(isHeCheckEnabled != null){
                AppPreference.getInstance(context).addBooleanToStore("allowOperatorChecks",
                        isHeCheckEnabled.toInt() == 1)
            }

            val reportOptionList = configuration.reportOptions
            // Report options go to the AntiSpamInitializer singleton rather than to AppPreference,
            // and a null list leaves the current data untouched.
            if(reportOptionList != null){
                AntiSpamInitializer.getInstance().setReportData(reportOptionList)
            }

            val feedbackNegativeOption = configuration.feedbackNegativeOptions
            if(feedbackNegativeOption != null){
                AntiSpamInitializer.getInstance().setFeedbackData(feedbackNegativeOption)
            }

            val isFeedbackEnabled= configuration.isFeedbackEnabled
            if(isFeedbackEnabled != null){
                AppPreference.getInstance(context).addBooleanToStore("isfeedbackenabled", isFeedbackEnabled.toInt() == 1)
            }

        }
    }
}
