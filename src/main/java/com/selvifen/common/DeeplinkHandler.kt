package com.selvifen.common

/**
 * Deeplink feature keys that are not allowed for each kind of user.
 * */
const val notAllowedForGuest = "RELOADBALANCETRANSFERBALANCESENDPACKAGEMOREEDITPROFILELINKTOIM3E2ETRANSHISTORYTRANSACTIONHISTORYSAHABATAI"
const val notAllowedForTelco = "RELOADBALANCETRANSFERBALANCESENDPACKAGEE2E"
const val notAllowedForPrepaidPostPaid = "LINKTOIM3"
