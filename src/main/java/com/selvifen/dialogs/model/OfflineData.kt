/*
 * Describes an offline dialog's title, descriptions, icon and up to two buttons, for Gson to read
 * from JSON and for passing as a Parcelable.
 */
package com.selvifen.dialogs.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * timeInterval is filled from the JSON key "timeintravel"; desc2, timeInterval and both buttons
 * are declared nullable.
 */
@Parcelize
data class OfflineData(
    val button1: ButtonObject?,
    val button2: ButtonObject?,
    val buttonTitle: String,
    val desc: String,
    val desc2: String?,
    val icon: String,
    @SerializedName("timeintravel")
    val timeInterval: String?,
    val title: String
) : Parcelable
