/*
 * Holds one process-wide flag; @Volatile makes cross-thread writes visible immediately.
 */
package com.selvifen.antispamlib.callmonitor.localrepo.phonelookup

object UpdateStateManager {
    @Volatile var isUpdating: Boolean = false
}
