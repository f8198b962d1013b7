package com.selvifen.modules.siminformation.model

import com.google.gson.annotations.SerializedName
import com.selvifen.datamodels.PackData
import com.selvifen.datamodels.PrepaidInfo

/**
 * The data part of the customer-profile response: the line's subscriber part and its prepaid
 * dates, as the dashboard gives them (SimInformationDialog reads the number, the subscription type,
 * the grace period and the card's active-until date).
 */
data class CustomerProfileData(
    @SerializedName("packdata")
    val packData: PackData = PackData(),
    @SerializedName("prepaidinfo")
    val prePaidInfo: PrepaidInfo = PrepaidInfo()
)
