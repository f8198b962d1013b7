/*
 * Holds two OfflineData variants under en and id, passed together as one Parcelable.
 */
package com.selvifen.dialogs.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class OfflineObject(
    val en: OfflineData,
    val id: OfflineData
) : Parcelable
