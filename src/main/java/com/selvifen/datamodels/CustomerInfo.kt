/*
 * Holds customer flags read from JSON by Gson; only newUser has a default (false).
 */
package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

data class CustomerInfo(
    val sim4G: Boolean,
    val corporateUser:Boolean,
    @SerializedName("upgradeeligible") val upgradeEligible: Boolean,
    @SerializedName("lmsenrolled")val lmsEnrolled: Boolean,
    @SerializedName("newuser") val newUser: Boolean = false,
)
