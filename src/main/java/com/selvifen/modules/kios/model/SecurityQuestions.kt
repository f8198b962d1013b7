package com.selvifen.modules.kios.model

/** The kios security questions a reseller chooses two of (the security question page). */
data class SecurityQuestions(
    val questions: List<String>? = null
)
