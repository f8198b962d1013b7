package com.selvifen.dialogs.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** Dialog Row Item **/
@Parcelize
data class DialogListItem(
    var aId: @RawValue Any = -1,
    var aImage: @RawValue Any = -1,
    var aText: String? = "",
    var aDesc: String? = null,
    var aURL: String? = "",
    var ruleId: String = "10"
) : Parcelable
