package com.selvifen.common.audioplayer

/**
 * One row of the podcast bottom sheet: its text, and whether it is the chosen one.
 */
data class PocastBottomSheet(
    var text: String? = null,
    var isChecked: Boolean = false
)
