/*
 * Parcelable holder of one integer id, which defaults to -1 when omitted.
 */
package com.selvifen.dataclass

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CoachMarkObject(
    val id: Int = -1
) : Parcelable
