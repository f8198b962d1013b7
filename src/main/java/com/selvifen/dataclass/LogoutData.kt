/*
 * Holds a logout reply, mapping JSON key "tokenid" to tokenId; both fields default to empty
 * strings.
 */
package com.selvifen.dataclass

import com.google.gson.annotations.SerializedName

data class LogoutData(
    @SerializedName("tokenid") val tokenId: String = "", val status: String = ""
)
