/*
 * Parcelable account model that Gson fills from JSON; IdcCMsisdnNoC is read from the key named in
 * @SerializedName, not from its property name.
 */
package com.selvifen.modules.e2e.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Account(
    @SerializedName("IDCC_MSISDN_No__c") val IdcCMsisdnNoC: String,
    val Name: String,
    val attributes: Attributes
) : Parcelable
