/*
 * A plain, non-suspending function that only forwards to manager.resetOverlayState.
 */
package com.selvifen.antispamlib.callmonitor.utils

fun resetOverlayStateCoroutine(manager: OverlayManager) {
    manager.resetOverlayState()
}
