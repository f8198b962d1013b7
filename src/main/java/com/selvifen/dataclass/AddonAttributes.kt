/*
 * Holds two optional string values that Gson maps from upper-case JSON keys.
 */
package com.selvifen.dataclass

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code, so instances can travel in a Bundle.
 */
@Parcelize
data class AddonAttributes(
    @SerializedName("GAME_ZONEID_REQUIRED")
    val zoneIdRequired: String? = null,
    @SerializedName("GAME_ZONEID_VERIFICATION")
    val zoneIdVerification: String? = null,
) : Parcelable
