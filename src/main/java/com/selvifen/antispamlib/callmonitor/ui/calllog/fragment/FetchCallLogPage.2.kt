package com.selvifen.antispamlib.callmonitor.ui.calllog.fragment

import com.selvifen.antispamlib.callmonitor.utils.GetLocalCallLog

internal suspend fun CallLogsFragment.fetchCallLogPage(): GetLocalCallLog.CallLogPage {
    return try {
        // The offset is the page times 20, so page 2 reads rows 40 to 59.
        getLocalCallLog.fetchMergedCallLogsPaginated(
            currentPage * 20,
            20
        )
    } catch (e: Exception) {
        // The failure is logged first; errors from the fallback are not caught here.
        logNegativeEvents(
            "Call_Logs_Exception",
            "",
            "",
            e.message ?: "Failed to query call logs"
        )
        // Fall back to paging in memory when the paged query fails
        getLocalCallLog.fetchMergedCallLogsWithManualPagination(currentPage)
    }
}
