/*
 * Re-enables list clicks and clears the loading state, but only while attached and the binding is
 * set.
 */
package com.selvifen.antispamlib.callmonitor.ui.blocklist.fragment

internal fun BlockedNumbersFragment.showLoadedState() {
    if (!isAdded || view == null) return

    _binding?.let {
        it.rvBlockedNumbers.isClickable = true
        showLoadingState(false)
    }
}
