/*
 * Holds every value as a string, amounts and percentages included, so callers parse numbers
 * themselves; Parcelize makes it Parcelable.
 */
package com.selvifen.modules.emergencyservice.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class SOSData(
    val eligible: String,
    @SerializedName("eligibilitystatus")
    val eligibilityStatus: String,
    val amount: String,
    val fee: String,
    @SerializedName("feepercentage")
    val feePercentage: String,
    val period: String,
    @SerializedName("periodunit")
    val periodUnit: String,
) : Parcelable
