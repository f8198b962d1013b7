package com.selvifen.modules.myim3.model

import com.google.gson.annotations.SerializedName

/**
 * The guest login template read from appconfig.json; null when the file has no "login" entry.
 */
data class LoginObject(
    @SerializedName("login")
    val loginDetails: LoginDetails? = null
)
