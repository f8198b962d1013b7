/*
 * Parcelable arguments for a dialog showing a titled list of items.
 */
package com.selvifen.dialogs.model

import android.os.Parcelable
import com.selvifen.dataclass.Item
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates parceling for all four constructor properties, and omitted arguments take
 * their defaults.
 */
@Parcelize
data class GuestListDialogObject(
    var aRequestId: Int = -1,
    var isCloseRequired: Boolean = true,
    var aTitle: String = "",
    var aItems: List<Item>? = null
) : Parcelable
