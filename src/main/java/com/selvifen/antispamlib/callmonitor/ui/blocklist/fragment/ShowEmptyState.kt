/*
 * Hides loading and shows the no-data view, but only while attached with a view.
 */
package com.selvifen.antispamlib.callmonitor.ui.blocklist.fragment

internal fun BlockedNumbersFragment.showEmptyState() {
    if (!isAdded || view == null) return

    showLoading(false)
    showNoData()
}
