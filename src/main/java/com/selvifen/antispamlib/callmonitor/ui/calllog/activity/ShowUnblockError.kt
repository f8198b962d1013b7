/*
 * Shows a fixed, non-localized toast saying the unblock attempt failed.
 */
package com.selvifen.antispamlib.callmonitor.ui.calllog.activity

internal fun showUnblockError(activity: CallHistoryDetailActivity) {
    activity.showToast("Error unblocking number")
}
