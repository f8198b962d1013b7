/*
 * Records whether a dashboard cache exists; any-cache availability simply mirrors that single
 * flag.
 */
package com.selvifen.modules.appWidget

/** Cache availability for home dashboard. */
data class DashboardOnlyCacheState(val hasDashboard: Boolean) {
    val hasAnyCache: Boolean get() = hasDashboard

    companion object {
        val EMPTY = DashboardOnlyCacheState(
            hasDashboard = false
        )
    }
}
