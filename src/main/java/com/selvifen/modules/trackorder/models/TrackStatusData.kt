/*
 * Holds mutable state for one tracking status step, with empty strings, false flags and icon -1 as
 * defaults.
 */
package com.selvifen.modules.trackorder.models

data class TrackStatusData(
    var title: String = "",
    var dateDetails: String = "",
    var isNextProcessStarted: Boolean = false,
    var isCompleted: Boolean = false,
    var icon: Int = -1
)
