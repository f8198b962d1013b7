/*
 * Parcelable negative-button settings for profile dialogs; -1 and empty strings are defaults.
 */
package com.selvifen.dialogs.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileNegativeButtonObject(
    var aText: String = "", var aTextColor: Int = -1, var aBgColor: Int = -1
) : Parcelable
