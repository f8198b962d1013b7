/*
 * Appends a loaded call-log page to the list and refreshes the paging state and the load-more
 * spinner.
 */
package com.selvifen.antispamlib.callmonitor.ui.calllog.fragment

import android.view.View

import com.selvifen.antispamlib.callmonitor.utils.GetLocalCallLog

internal fun CallLogsFragment.appendLoadedCallLogs(result: GetLocalCallLog.CallLogPage) {
    if (result.callLogs.isNotEmpty()) {
        callLogAdapter?.appendCallLogs(result.callLogs)
        currentPage++
        mBinding.rvCallLogList.post { setRecyclerViewHeightForNestedScroll() }
    }
    // This is updated even when the page is empty, so an empty final page still ends further
    // paging.
    isLastPage = !result.hasMore
    mBinding.pagination.progressBar.setVisibility(View.GONE)
}
