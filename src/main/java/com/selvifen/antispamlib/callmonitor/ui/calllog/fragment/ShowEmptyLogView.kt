package com.selvifen.antispamlib.callmonitor.ui.calllog.fragment

import android.view.View

/**
 * Show view when no logs have been read
 */
internal fun CallLogsFragment.showEmptyLogView() {
    // Only visibility changes here; the search bar and paging state are left as they were.
    mBinding.noLogFoundView.visibility = View.VISIBLE
    mBinding.rvCallLogList.visibility = View.GONE
}
