/*
 * Carries a list dialog's settings as a parcelable data class; all fields have defaults, and
 * aItems and aNote may stay null.
 */
package com.selvifen.dialogs.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListDialogObject(
    var aRequestId: Int = -1,
    var isCloseRequired: Boolean = true,
    var aTitle: String = "",
    var aItems: List<DialogListItem>? = null,
    var aState: String = "",
    var aNextState: String = "",
    var aSubCategory: String = "",
    var aCategory: String = "",
    var isDraggable: Boolean = true,
    var aNote: PlatinumNoteObject? = null
) : Parcelable
