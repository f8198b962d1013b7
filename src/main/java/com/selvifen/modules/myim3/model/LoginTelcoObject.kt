package com.selvifen.modules.myim3.model

import com.google.gson.annotations.SerializedName

/**
 * The login template for TELCOAGNOSTIC users, read from appconfig.json; null when the file has no
 * "logintelco" entry.
 */
data class LoginTelcoObject(
    @SerializedName("logintelco")
    val loginDetails: LoginDetails? = null
)
