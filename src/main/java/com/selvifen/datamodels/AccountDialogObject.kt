/*
 * Carries the content of a dialog between Android components: its text, image, optional buttons
 * and social profile, and two state strings.
 */
package com.selvifen.datamodels

import android.os.Parcelable
import android.view.Gravity
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.PositiveButtonObject
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class AccountDialogObject(
    var aRequestId: Int = -1,
    var aImage: @RawValue Any = -1,
    var aTitle: String = "",
    var aMessage: String = "",
    var aMessageGravity: Int = Gravity.CENTER,
    var aPositiveButton: PositiveButtonObject? = null,
    var aNegativeButton: NegativeButtonObject? = null,
    var aSocialProfileObject: SocialProfileObject? = null,
    var aMessageTwo: String? = "",
    var aState: String = "",
    var aNextState: String = ""
) : Parcelable
