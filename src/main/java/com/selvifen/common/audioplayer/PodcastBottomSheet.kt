/*
 * Mutable holder pairing a text label with a float and a checked flag.
 */
package com.selvifen.common.audioplayer

class PodcastBottomSheet(
    var text: String,
    var value: Float,
    var isChecked: Boolean
)
