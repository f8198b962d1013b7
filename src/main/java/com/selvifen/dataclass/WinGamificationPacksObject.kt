/*
 * Parcelable pair of a status, defaulting to "success", and an optional GamePackage prize.
 */
package com.selvifen.dataclass

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WinGamificationPacksObject(
    var status: String? = "success",
    var prize: GamePackage? = null
) : Parcelable
