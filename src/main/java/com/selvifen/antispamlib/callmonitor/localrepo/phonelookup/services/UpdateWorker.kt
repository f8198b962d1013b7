/*
 * Runs the update as a WorkManager coroutine job: it gets an UpdateManager from ServiceLocator,
 * calls checkAndDownloadUpdates, and maps the result to a WorkManager Result. A success holding
 * DownloadErrorInfo becomes a failure with that info as output data, and a success holding null
 * becomes success. An exceptional result or a thrown exception becomes a failure with no data.
 */
package com.selvifen.antispamlib.callmonitor.localrepo.phonelookup.services

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.selvifen.antispamlib.callmonitor.analytics.AppAnalyticsSdk
import com.selvifen.antispamlib.callmonitor.localrepo.phonelookup.di.ServiceLocator
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

class UpdateWorker(val mContext: Context, params: WorkerParameters) :
    CoroutineWorker(mContext, params) {
    override suspend fun doWork(): Result {
        TraceUtils.logE("UpdateWorker", "UpdateWorker Starting update check")

        return try {
            TraceUtils.logE("UpdateWorker", "UpdateWorker Starting update check 1")
            val updateManager = ServiceLocator.provideUpdateManager(mContext)

            val success = updateManager.checkAndDownloadUpdates()
            if (success.isSuccess) {
                val errorInfo = success.getOrNull()
                // A non-null info is a handled failure that UpdateManager returned as success. It
                // is logged again here and returned as Result.failure with errorCode, errorMessage
                // and contentType as output data.
                if (errorInfo != null) {
                    TraceUtils.logE("UpdateWorker", "UpdateWorker In config Failed with error: ${errorInfo.errorCode} - ${errorInfo.errorMsg}")

                    val errorData = errorInfo.toData()
                    TraceUtils.logE("UpdateWorker", "UpdateWorker In config Failed with errorDta: $errorData")
                    AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents(errorInfo.state, "${errorInfo.errorCode} | ${errorInfo.errorMsg}")

                    Result.failure(errorInfo.toData()) // Return failure Result with the DownloadErrorInfo data
                } else {
                    TraceUtils.logE("UpdateWorker", "UpdateWorker In config success")
                    Result.success()
                }
            } else {
                TraceUtils.logE("UpdateWorker", "UpdateWorker In config Failed with exception")
                // UPDATE_WORKER_FAILED is logged only when the exception has a message; the work
                // fails either way.
                success.exceptionOrNull()?.message?.let {
                    AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents("UPDATE_WORKER_FAILED", it)
                }
                Result.failure() // Return failure Result without data
            }
        } catch (e: Exception) {
            TraceUtils.logE("UpdateWorker", "UpdateWorker Exception in doWork: ${e.message}")
            e.message?.let { AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents("UPDATE_WORKER_EXCEPTION", it) }
            Result.failure() // Return failure Result
        }
    }
}
