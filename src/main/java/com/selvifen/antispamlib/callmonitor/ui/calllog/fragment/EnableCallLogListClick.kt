/*
 * Turns clicks back on for the call-log list view.
 */
package com.selvifen.antispamlib.callmonitor.ui.calllog.fragment

internal fun CallLogsFragment.enableCallLogListClick() {
    mBinding.rvCallLogList.isClickable = true
}
