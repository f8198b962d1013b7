package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * ecDetail is only present when an emergency credit has been taken.
 */
data class EmergencyCredit(
    @SerializedName("ecdetail")
    val ecDetail: EmergencyCreditDetail? = null
)
