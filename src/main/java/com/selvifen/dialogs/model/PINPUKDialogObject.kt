package com.selvifen.dialogs.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Content of the PIN/PUK dialog: the title, the message and the code that can be copied.
 */
@Parcelize
data class PINPUKDialogObject(
    var aRequestId: Int = -1,
    var aImage: @RawValue Any = -1,
    var aTitle: String = "",
    var aMessage: String = "",
    var aCode: String = "",
    var aPositiveButton: PositiveButtonObject? = null
) : Parcelable
