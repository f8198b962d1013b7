/*
 * Wraps an optional Icons object read from the icons JSON key, null when absent.
 */
package com.selvifen.modules.kios.model

import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("icons")
    val icons: Icons? = null
)
