/*
 * Holds the user_info settings, whose auto_block flag defaults to false.
 */
package com.selvifen.antispamlib.callmonitor.modules.token.model

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("auto_block")
    val autoBlock: Boolean = false
)
