/*
 * Parcelable positive-button settings, where -1 and empty strings are the defaults for omitted
 * arguments.
 */
package com.selvifen.dialogs.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PositiveButtonObject(
    var aImage: Int = -1, var aText: String = "", var aTextColor: Int = -1,
    var aBgColor: Int = -1, var aUrl: String = ""
) : Parcelable
