/*
 * Mutable parcelable negative-button settings; colors default to -1, strings to empty, and
 * aNextState to null.
 */
package com.selvifen.dialogs.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NegativeButtonObject(
    var aText: String = "",
    var aTextColor: Int = -1,
    var aBgColor: Int = -1,
    var aSubTextColor: Int = -1,
    var aUrl: String = "",
    var aNextState: String? = null
) : Parcelable
