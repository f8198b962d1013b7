/*
 * Holds a pack's order, banner, type and title, all optional, as a Parcelable.
 */
package com.selvifen.dataclass

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PackTypeObject(
    val order: Int? = null,
    val banner: String? = null,
    val type: String? = null,
    val title: String? = null
) : Parcelable
