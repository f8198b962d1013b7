/*
 * Holds one in-app popup read by Gson. The serialized names map the JSON keys catagory,
 * negativebutton, positivebutton and transactionid onto these fields.
 */
package com.selvifen.dialogs.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keep stops shrinking from renaming the fields that Gson fills by reflection, and Parcelize lets
 * the popup travel inside a Bundle.
 */
@Keep
@Parcelize
data class InAppPopupData(
    @SerializedName("catagory")
    val category :String,
    val desc: String,
    val image: String,
    @SerializedName("negativebutton")
    val negativeButton:NegativeButton?,
    @SerializedName("positivebutton")
    val positiveButton: PositiveButton?,
    val status: String,
    val title: String,
    val cvmType: String,
    val position: String,
    @SerializedName("transactionid")
    val transactionId: String?

): Parcelable
