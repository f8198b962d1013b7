/*
 * Mutable, Parcelable set of dialog values: request id, close flag, title, optional contact items
 * and three strings, all with defaults so it can start empty.
 */
package com.selvifen.dialogs.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
data class ContactListDialogObject(
    var aRequestId: Int = -1,
    var isCloseRequired: Boolean = true,
    var aTitle: String = "",
    var aItems: List<DialogContactListItem>? = null,
    var aState: String = "",
    var aNextState: String = "",
    var aCategory: String = ""
) : Parcelable
