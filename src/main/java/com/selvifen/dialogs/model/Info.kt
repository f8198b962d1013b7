package com.selvifen.dialogs.model

/**
 * The texts shown at the top of a survey.
 */
data class Info(
    val title: String = "",
    val desc: String = ""
)
