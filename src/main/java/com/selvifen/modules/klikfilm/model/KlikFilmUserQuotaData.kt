/*
 * Quota flags read from the lowquota and outofquota keys; each defaults to false.
 */
package com.selvifen.modules.klikfilm.model

import com.google.gson.annotations.SerializedName

data class KlikFilmUserQuotaData(
    @SerializedName("lowquota") val lowQuota : Boolean = false,
    @SerializedName("outofquota") val outOfQuota : Boolean = false
)
