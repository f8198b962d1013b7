package com.selvifen.dialogs.model

/**
 * One answer of a survey question.
 */
data class Option(
    val id: Int = 0,
    val title: String = ""
)
