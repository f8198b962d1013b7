/*
 * Parcelable button data: icon and title are fixed, while url stays mutable.
 */
package com.selvifen.dialogs.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ButtonObject(
    val icon: String,
    val title: String,
    var url: String,
) : Parcelable
