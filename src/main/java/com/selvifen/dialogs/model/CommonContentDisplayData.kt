package com.selvifen.dialogs.model

/**
 * One language's text of a content block, with the same first four fields as
 * CommonDialogDisplayData. An icon of "ignore" marks the placeholder observers must skip.
 */
data class CommonContentDisplayData(
    val icon: String,
    val title: String,
    val desc: String,
    val desc2: String,
)
