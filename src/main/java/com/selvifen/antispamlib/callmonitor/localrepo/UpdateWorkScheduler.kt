/*
 * Schedules, cancels and inspects background runs of UpdateWorker through WorkManager.
 * schedulePeriodicUpdateWork reads the stored download interval via getInterval and turns it into
 * a minute count with fallbacks. It then replaces any periodic request under the unique name
 * PERIODIC_UPDATE_WORK_NAME with a network-constrained one. The query methods read that same
 * unique name, so they see only the periodic work, while scheduleImmediateWork enqueues separate
 * one-time work under its own tag. Scheduling and cancel failures are logged and swallowed rather
 * than thrown.
 */
package com.selvifen.antispamlib.callmonitor.localrepo

import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.selvifen.antispamlib.callmonitor.localrepo.phonelookup.services.UpdateWorker
import com.selvifen.antispamlib.callmonitor.localrepo.phonelookup.utils.DateUtils
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import java.util.concurrent.TimeUnit

/**
 * Simple utility class for scheduling periodic update work
 */
class UpdateWorkScheduler(@JvmField val context: Context) {

    companion object {
        const val PERIODIC_UPDATE_WORK_NAME = "periodic_update_work"
        const val UPDATE_WORK_TAG = "update_work_tag"
        const val DEFAULT_ZIP_DOWNLOAD_INTERVAL = 2 * 60 * 60 * 1000L // 2 hours default
        /**
         * Acts as a floor in getInterval: stored intervals under 900,000 ms are replaced by
         * DEFAULT_ZIP_DOWNLOAD_INTERVAL (7,200,000 ms), not raised to this value.
         */
        const val DEFAULT_REPEAT_INTERVAL =
            15 * 60 * 1000L // 15 minutes default
        const val RETRY_BACKOFF_DELAY = 30L
    }


    /**
     * Schedule periodic update work using the stored zip download interval
     */
    fun schedulePeriodicUpdateWork() {
        try {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(false)
                .apply {
                    // setRequiresDeviceIdle exists from API 23, hence the version check; passing
                    // false leaves idle state out of the constraints.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) setRequiresDeviceIdle(
                        false
                    )
                }
                .build()

            val (time, units) = getInterval()
            TraceUtils.logE("Interval Time", "Time: $time")
            TraceUtils.logE("Interval Time", "Units: $units")
            // defaultTime is the first element of the pair DateUtils returns for the 2-hour
            // default, and it serves as the minute count for every fallback below.
            var defaultTime = DateUtils.convertMillisToMinutes(DEFAULT_ZIP_DOWNLOAD_INTERVAL).first.toLong()
            var finalTime = if (time.isBlank()) {
                TraceUtils.logE("UpdateWorkScheduler", "Time value is empty, using default 15 minutes")
                defaultTime
            } else {
                try {
                    // toLongOrNull returns null instead of throwing on text such as "12.5" or
                    // "abc", so the null branch handles bad input and the catch only guards
                    // unexpected errors.
                    val parsedTime = time.toLongOrNull()
                    if (parsedTime != null) parsedTime else {
                        TraceUtils.logE(
                            "UpdateWorkScheduler",
                            "Failed to parse time value '$time', using default 15 minutes"
                        )
                        defaultTime
                    }
                } catch (e: Exception) {
                    TraceUtils.logE(
                        "UpdateWorkScheduler",
                        "Error parsing time value '$time': ${e.message}, using default 15 minutes"
                    )
                    defaultTime
                }
            }

            // Ensure minimum 15 minutes interval
            if (finalTime < 15) {
                TraceUtils.logE("UpdateWorkScheduler", "Time value $finalTime is less than minimum 15 minutes, using 15 minutes")
                finalTime = defaultTime
            }

            TraceUtils.logE("UpdateWorkScheduler", "Final time value: $finalTime minutes")
            val periodicWorkRequest = PeriodicWorkRequestBuilder<UpdateWorker>(
                finalTime,
                TimeUnit.MINUTES // Set interval in minutes
            ).apply {
                // The UPDATE_WORK_TAG tag lets cancelPeriodicUpdateWork also remove this work by
                // tag.
                setConstraints(constraints)
                    .addTag(UPDATE_WORK_TAG)
                    .setInitialDelay(
                        0,
                        TimeUnit.MINUTES
                    )   // No initial delay
            }.build()

            // Cancel existing work before scheduling new one
            WorkManager.getInstance(context).cancelUniqueWork(PERIODIC_UPDATE_WORK_NAME)

            // With the cancel just before and REPLACE, the old schedule is dropped, and the zero
            // initial delay lets the new request run as soon as its constraints are met.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                PERIODIC_UPDATE_WORK_NAME,
                ExistingPeriodicWorkPolicy.REPLACE, // Replace with new time interval
                periodicWorkRequest
            )

            TraceUtils.logE(
                "UpdateWorkScheduler",
                "Periodic update work scheduled successfully"
            )

        } catch (e: Exception) {
            // Any failure, including WorkManager.getInstance throwing, is only logged, so callers
            // get no signal that scheduling failed.
            TraceUtils.logE("UpdateWorkScheduler", "Failed to schedule periodic work" + e)
        }
    }


    /**
     * Cancel periodic update work
     */
    fun cancelPeriodicUpdateWork() {
        try {
            val workManager = WorkManager.getInstance(context)
            workManager.cancelUniqueWork(PERIODIC_UPDATE_WORK_NAME)
            // The tag pass also removes UPDATE_WORK_TAG work that was not enqueued under the
            // unique name; the immediate test work carries a different tag and is left alone.
            workManager.cancelAllWorkByTag(UPDATE_WORK_TAG)

            TraceUtils.logE("UpdateWorkScheduler", "Periodic update work cancelled")
        } catch (e: Exception) {
            TraceUtils.logE("UpdateWorkScheduler", "Failed to cancel update work: ${e.message}")
        }
    }

    /**
     * Check if periodic update work is currently scheduled
     */
    fun isUpdateWorkScheduled(): Boolean {
        // get() blocks the calling thread until the query completes, and unlike the other methods
        // any exception from it reaches the caller.
        val workInfoList = WorkManager.getInstance(context)
            .getWorkInfosForUniqueWork(PERIODIC_UPDATE_WORK_NAME)
            .get()

        // An empty list, meaning nothing was enqueued under the name, gives false; finished,
        // blocked and cancelled states also count as not scheduled.
        return workInfoList.any { workInfo ->
            workInfo.state == WorkInfo.State.ENQUEUED ||
                    workInfo.state == WorkInfo.State.RUNNING
        }
    }

    /**
     * Get work information for monitoring
     */
    fun getWorkStatus(): LiveData<List<WorkInfo>> {
        // The LiveData does not block; it delivers the same unique-name query to observers and
        // updates as the work's state changes.
        return WorkManager.getInstance(context)
            .getWorkInfosForUniqueWorkLiveData(PERIODIC_UPDATE_WORK_NAME)
    }


    /**
     * Check the current status of scheduled work
     */
    fun checkWorkStatus() {
        try {
            // This is the same blocking query as in isUpdateWorkScheduled, but here errors are
            // caught and logged.
            val workInfoList = WorkManager.getInstance(context)
                .getWorkInfosForUniqueWork(PERIODIC_UPDATE_WORK_NAME)
                .get()

            TraceUtils.logE("UpdateWorkScheduler", "Work status check:")
            workInfoList.forEach { workInfo ->
                TraceUtils.logE(
                    "UpdateWorkScheduler",
                    "Work ID: ${workInfo.id}, " +
                            "State: ${workInfo.state}, " +
                            "Tags: ${workInfo.tags}"
                )
                TraceUtils.logE("UpdateWorkScheduler", "Run attempt count: ${workInfo.runAttemptCount}")
            }
        } catch (e: Exception) {
            TraceUtils.logE("UpdateWorkScheduler", "Failed to check work status" + e)
        }
    }

    /**
     * Schedule immediate work for testing purposes
     */
    fun scheduleImmediateWork() {
        try {
            // No unique name is used, so each call enqueues another run, and no constraints are
            // set, so the run can start without a network.
            val immediateWorkRequest = OneTimeWorkRequestBuilder<UpdateWorker>()
                .addTag("immediate_update_work")
                .build()

            WorkManager.getInstance(context).enqueue(immediateWorkRequest)

            TraceUtils.logE("UpdateWorkScheduler", "Immediate work scheduled for testing")
        } catch (e: Exception) {
            TraceUtils.logE("UpdateWorkScheduler", "Failed to schedule immediate work" + e)
        }
    }

    private fun getInterval(): Pair<String, String> {
        // A missing preference comes back as -1, which the next check turns into the 2-hour
        // default.
        var interval = AppPreference.getInstance(context)
            .getLongFromStore("zip_download_interval", -1L)
        TraceUtils.logE("Zip Interval", "Zip Interval Time From AppPreferences::$interval")
        interval = if (interval > 0) interval else DEFAULT_ZIP_DOWNLOAD_INTERVAL
        TraceUtils.logE("Zip Interval", "Zip Interval Time::${DateUtils.convertMillisToMinutes(interval)}")
        // Worked values: a stored 0 or -1 becomes 7,200,000 ms; a stored 600,000 ms (10 minutes)
        // is below 900,000 and also becomes 7,200,000; a stored 3,600,000 is kept.
        interval = if (interval >= DEFAULT_REPEAT_INTERVAL) interval else DEFAULT_ZIP_DOWNLOAD_INTERVAL
        // The caller uses the first pair element as the minute count and only logs the second.
        return DateUtils.convertMillisToMinutes(interval)
    }
}
