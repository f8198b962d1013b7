/*
 * Holds an update dialog's content and behaviour flags, with optional buttons, as a Parcelable so
 * it can travel between Android components.
 */
package com.selvifen.dialogs.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class AppUpdateDialogObject(
    var aRequestId: Int = -1,
    var aImage: @RawValue Any = -1,
    var aTitle: String = "",
    var aMessage: String = "",
    var aCode: String = "1",
    var aBgColor: String = "",
    var aUpdateMode: String = "",
    var aTitleGravity: Int = 17,
    var aMessageGravity: Int = 17,
    var aPositiveButton: PositiveButtonObject? = null,
    var aNegativeButton: NegativeButtonObject? = null,
    var isCloseRequired: Boolean = true,
    var isMandatory: Boolean = false,
    var aState: String = "",
    var aNextState: String = "",
    var blockBackClick: Boolean = false,
) : Parcelable
