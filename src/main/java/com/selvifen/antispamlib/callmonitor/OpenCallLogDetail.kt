package com.selvifen.antispamlib.callmonitor

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.selvifen.antispamlib.callmonitor.dialogs.ProgressDialogSdk
import com.selvifen.antispamlib.callmonitor.ui.calllog.activity.CallHistoryDetailActivity
import com.selvifen.antispamlib.callmonitor.ui.calllog.model.CallLogEntryObject
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

internal suspend fun openCallLogDetail(
    progressDialog: ProgressDialogSdk?,
    callLogList: ArrayList<CallLogEntryObject>,
    context: Context,
    position: Int,
    phoneNumber: String,
    callLogEntry: CallLogEntryObject,
) {
    // The dialog is dismissed before the list check, so it closes even when nothing opens.
    try {
        // Dismiss progress dialog
        progressDialog?.dismiss()
    } catch (e: Exception) {
        TraceUtils.logE("AntiSpamInitializer", "Error dismissing progress dialog: ${e.message}")
    }

    // Open call log details only if we have the call history
    if (callLogList.isNotEmpty()) {
        // Create Intent to open CallHistoryDetailActivity
        val intent =
            Intent(context, CallHistoryDetailActivity::class.java).apply {
                // Pass the call log entry
                putExtra("extra_call_log_entry", callLogEntry)

                // Pass the list of call logs for the same phone number for timeline
                putExtra("extra_call_history", ArrayList(callLogList))
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK, or Android throws.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }

        // Start the activity
        context.startActivity(intent)

        // Log the position if it is provided
        if (position >= 0) {
            // A negative position only skips this log; the activity is started anyway.
            TraceUtils.logE("AntiSpamInitializer", "Opening call log detail for position: $position")
        }
    } else {
        // An empty list opens nothing, and the caller is not told.
        TraceUtils.logE(
            "AntiSpamInitializer", "No call history found for phone number: $phoneNumber"
        )
    }
}
