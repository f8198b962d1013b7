/*
 * Declares a class whose companion exposes m, a static method with an empty body that does
 * nothing.
 */
package com.selvifen.antispamlib.callmonitor

class ExternalSyntheticApiModelOutline3 {
    companion object {
        @JvmStatic
        fun m() {
        }
    }
}
