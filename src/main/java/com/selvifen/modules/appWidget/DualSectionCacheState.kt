package com.selvifen.modules.appWidget

/** Cache availability for dual-section widgets (dashboard + secondary section). */
data class DualSectionCacheState(
    val hasDashboard: Boolean,
    val hasSecondary: Boolean
) {
    /**
     * True if either section is cached; false only when both are missing.
     */
    val hasAnyCache: Boolean get() = hasDashboard || hasSecondary

    companion object {
        val EMPTY = DualSectionCacheState(
            hasDashboard = false,
            hasSecondary = false
        )
    }
}
