package com.selvifen.modules.siminformation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * VoLTE details of the line: whether the handset and the current location are eligible ("Y",
 * "N" or "ELIGIBLE") and the handset type shown on the SIM information screens.
 */
@Parcelize
data class VoLTEData(
    val eligibleHandset: String = "",
    val location: String = "",
    val handsetType: String = ""
) : Parcelable
