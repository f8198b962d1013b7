/*
 * Mutable button settings (image, text, colours and a timer in seconds) that can be passed through
 * Android Parcels.
 */
package com.selvifen.dialogs.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfilePositiveButtonObject(
    var aImage: Int = -1,
    var aText: String = "",
    var aTextColor: Int = -1,
    var aBgColor: Int = -1,
    var timerInSec: Long = 0
) : Parcelable
