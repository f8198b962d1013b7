/*
 * Shows a fixed, non-localized toast saying the number is not blocked.
 */
package com.selvifen.antispamlib.callmonitor.ui.calllog.activity

internal fun showNumberNotBlocked(activity: CallHistoryDetailActivity) {
    activity.showToast("Number is not currently blocked")
}
