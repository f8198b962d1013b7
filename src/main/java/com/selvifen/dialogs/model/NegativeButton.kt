/*
 * Immutable parcelable pair of a button title and URL, both required.
 */
package com.selvifen.dialogs.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NegativeButton(
    val title: String,
    val url: String
): Parcelable
