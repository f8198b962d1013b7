/*
 * Holds one mutable app-wide fold-device flag, false until set.
 */
package com.selvifen.utils

object Constants {
    var isFoldDevice: Boolean = false
}
