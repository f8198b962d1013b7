/*
 * Parcelable profile-email dialog content: optional buttons and two optional notes, plus request
 * id, state and next-event strings.
 */
package com.selvifen.dialogs.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Null buttons and notes are parcelled as null and restored as null.
 */
@Parcelize
class ProfileEmailDialogObject(
    var aRequestId: Int = -1,
    var aImage: @RawValue Any = -1,
    var aTitle: String = "",
    var aMessage: String = "",
    var aPositiveButton: ProfilePositiveButtonObject? = null,
    var aNegativeButton: ProfileNegativeButtonObject? = null,
    var aNote: NoteObject? = null,
    var aNote2: NoteObject? = null,
    var aState: String = "",
    var aNextEvent: String = ""
) : Parcelable
