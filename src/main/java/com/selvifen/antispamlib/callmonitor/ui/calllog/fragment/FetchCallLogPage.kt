package com.selvifen.antispamlib.callmonitor.ui.calllog.fragment

import com.selvifen.antispamlib.callmonitor.utils.GetLocalCallLog
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

/**
 * Fetch the first page of call logs
 */
internal suspend fun CallLogsFragment.fetchCallLogPage(): GetLocalCallLog.CallLogPage {
    return try {
        // Use merged call logs (device + WhatsApp)
        val mergedPage = getLocalCallLog.fetchMergedCallLogsPaginated(0, 20)
        TraceUtils.logE("Call Logs", "Merged Call Logs (Device + WhatsApp) ::$mergedPage")
        mergedPage
    } catch (e: Exception) {
        logNegativeEvents("Call_Logs_Exception", "", "", e.message ?: "Failed to query call logs")
        // Fallback to manual pagination
        getLocalCallLog.fetchCallLogsWithManualPagination(0)
    }
}
