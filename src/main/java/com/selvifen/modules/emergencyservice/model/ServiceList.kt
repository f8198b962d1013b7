/*
 * Describes one entry that Gson builds from JSON, nesting an SOSData object, and both are
 * Parcelable so a whole entry can be passed in a Bundle.
 */
package com.selvifen.modules.emergencyservice.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceList(
    @SerializedName("seqid")
    val seqId: String,
    val name: String,
    @SerializedName("producttype")
    val productType: String,
    @SerializedName("actiontype")
    val actionType: String,
    val price: String,
    @SerializedName("actioncode")
    val actionCode: String,
    val param: String,
    val sos: SOSData,
) : Parcelable
