package com.selvifen.modules.myim3.model

/**
 * One login template per language key; either may be null when absent.
 */
data class LoginDetails(
    val en: LoginData? = null,
    val id: LoginData? = null
)
