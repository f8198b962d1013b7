/*
 * Waits for typing to pause, filters the adapter by the query, then restores the search box's
 * focus and cursor.
 */
package com.selvifen.antispamlib.callmonitor.ui.calllog.fragment

import kotlinx.coroutines.delay

internal suspend fun CallLogsFragment.applySearchQuery(query: String) {
    // Debounce typing before filtering
    delay(300L)
    val cursorPosition = mBinding.etSearch.selectionStart
    val hasFocus = mBinding.etSearch.hasFocus()

    callLogAdapter?.filter(query)

    updateSearchUI()

    if (hasFocus) {
        mBinding.etSearch.requestFocus()
        // The cursor position saved before filtering is restored only if it still fits within the
        // query's length.
        if (cursorPosition <= query.length) {
            mBinding.etSearch.setSelection(cursorPosition)
        }
    }
}
