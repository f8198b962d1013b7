package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * The profile popup menu in both languages; null when the key is absent.
 */
data class ProfileListObject(
    @SerializedName("profilemenu") val profileMenu: CommonMenuListObject? = null
)
