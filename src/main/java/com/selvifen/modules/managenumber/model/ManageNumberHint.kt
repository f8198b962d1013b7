package com.selvifen.modules.managenumber.model

/**
 * One language's hint text.
 */
data class ManageNumberHint(
    val hintMessage: String? = null
)
