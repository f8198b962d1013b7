/*
 * Renders the loaded blocklist: it hides the spinner, then shows the empty view for an empty list
 * or the list otherwise.
 */
package com.selvifen.antispamlib.callmonitor.ui.blocklist.fragment

import com.selvifen.antispamlib.callmonitor.ui.blocklist.model.BlockedNumberItem

internal fun BlockedNumbersFragment.showBlockedItems(blockedItems: List<BlockedNumberItem>) {
    // Returns early when the fragment is detached or has no view.
    if (!isAdded || view == null) return

    showLoading(false)
    if (blockedItems.isEmpty()) {
        showNoData()
    } else {
        showData(blockedItems)
    }
}
