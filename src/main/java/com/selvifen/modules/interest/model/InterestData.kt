/*
 * Parcelable interest category parsed with Gson; its id comes from the categoryid key, and other
 * fields are mutable.
 */
package com.selvifen.modules.interest.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class InterestData(
    @SerializedName("categoryid")
    val categoryId: String,
    var title: String ,
    var icon: String,
    var order: String,
    var isSelected: Boolean
) : Parcelable {
}
