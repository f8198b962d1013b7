/*
 * Delegates to lookupContactInfo and returns its pair of nullable strings unchanged.
 */
package com.selvifen.antispamlib.callmonitor.ui.blocklist.fragment

internal fun BlockedNumbersFragment.resolveContactInfo(phoneNumber: String): Pair<String?, String?> =
    lookupContactInfo(phoneNumber)
