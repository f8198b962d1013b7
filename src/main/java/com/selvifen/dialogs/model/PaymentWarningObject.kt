/*
 * Carries one payment warning's fields as a value that can be passed as a Parcelable.
 */
package com.selvifen.dialogs.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Defaults allow an empty object with aRequestId -1 and all strings empty.
 */
@Parcelize
data class PaymentWarningObject(
    var aRequestId: Int = -1,
    var aChannelIcon: String = "",
    var aChannelName: String = "",
    var aMSISDN: String = "",
    var aWarning: String = "",
    var aState: String = "",
    var aCategory: String = "",
) : Parcelable
