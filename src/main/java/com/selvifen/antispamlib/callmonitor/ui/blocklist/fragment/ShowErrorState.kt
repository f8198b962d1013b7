/*
 * Hides loading and shows the error view, but only while attached with a view.
 */
package com.selvifen.antispamlib.callmonitor.ui.blocklist.fragment

internal fun BlockedNumbersFragment.showErrorState() {
    if (!isAdded || view == null) return

    showLoading(false)
    showError()
}
