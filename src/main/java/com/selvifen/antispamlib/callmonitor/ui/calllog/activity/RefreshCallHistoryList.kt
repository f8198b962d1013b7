package com.selvifen.antispamlib.callmonitor.ui.calllog.activity

/**
 * Rebuilds the list without changing the loading indicator, unlike finishCallHistoryLoading.
 */
internal fun refreshCallHistoryList(activity: CallHistoryDetailActivity) {
    // Refresh the call history list
    activity.setupCallHistoryList()
}
