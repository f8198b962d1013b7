/*
 * Holds a network's type, whether it is available and a reason string for when it is not,
 * defaulting to unavailable mobile with a blank reason.
 */
package com.selvifen.utils.model

data class WidgetNetworkObject(
    var type: String = "mobile",
    var available: Boolean = false,
    var unavailableReason: String = ""
)
