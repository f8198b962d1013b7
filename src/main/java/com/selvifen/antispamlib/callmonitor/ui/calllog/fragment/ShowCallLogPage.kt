/*
 * Applies a fetched page to the call log screen. It gives the entries to the adapter, then
 * switches the empty view, list and search bar, and sets the paging fields.
 */
package com.selvifen.antispamlib.callmonitor.ui.calllog.fragment

import android.view.View
import com.selvifen.antispamlib.callmonitor.utils.GetLocalCallLog
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

/**
 * Render a page of call logs into the RecyclerView and update UI states
 */
internal fun CallLogsFragment.showCallLogPage(result: GetLocalCallLog.CallLogPage) {
        // When callLogAdapter is null the entries are dropped, but the views below still switch.
        callLogAdapter?.apply {
            setLayoutType(2)
            setCallLogs(result.callLogs)
        }

        val hasAny = result.callLogs.isNotEmpty()
        // An empty page sets isLastPage to true without checking result.hasMore, and it hides
        // search along with the list.
        if (!hasAny) {
            mBinding.noLogFoundView.visibility = View.VISIBLE
            TraceUtils.logE("CallLogsFragment", "No call logs found, showing empty view")
            setLinearNoDataHeight(true)
            mBinding.rvCallLogList.visibility = View.GONE
            mBinding.clSearch.visibility = View.GONE
            isLastPage = true
            logNegativeEvents("Call_Logs_Empty", "", "", "No call logs found in database")
        } else {
            TraceUtils.logE("CallLogsFragment", "Showing ${result.callLogs.size} call logs")
            mBinding.noLogFoundView.visibility = View.GONE
            mBinding.rvCallLogList.visibility = View.VISIBLE
            mBinding.clSearch.visibility = View.VISIBLE
            // The page counts as page 1, and isLastPage follows hasMore. For example, hasMore
            // false leaves isLastPage true.
            currentPage = 1
            isLastPage = !result.hasMore
            setRecyclerViewHeightForNestedScroll()
        }
}
