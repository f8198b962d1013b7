/*
 * Pairs a button title with a url, and only title can change after construction.
 */
package com.selvifen.dialogs.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PositiveButton(
    var title: String = "",
    val url: String = ""
) : Parcelable
