package com.selvifen.dialogs.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Content of the level up/down popup. popupType 0 is a level up and 1 a level down. aImage is a
 * drawable id (-1 for the launcher icon) or an image URL.
 */
@Parcelize
data class LevelUpDownDialogObject(
    var aRequestId: Int = -1,
    var popupType: Int = -1,
    var aImage: @RawValue Any = -1,
    var aTitle: String = "",
    var aMessage: String = "",
    var positiveButton: PositiveButton? = null,
    var mState: String = "",
    var mNextState: String = ""
) : Parcelable
