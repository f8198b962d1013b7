/*
 * Takes the detail screen out of its loading state, then rebuilds its call history list.
 */
package com.selvifen.antispamlib.callmonitor.ui.calllog.activity

internal fun finishCallHistoryLoading(activity: CallHistoryDetailActivity) {
    activity.showLoadingState(false)
    activity.setupCallHistoryList()
}
