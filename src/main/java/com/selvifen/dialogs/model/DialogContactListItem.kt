package com.selvifen.dialogs.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** Dialog Row Item **/
@Parcelize
data class DialogContactListItem(
    var aId: Int = -1,
    var aImage: @RawValue Any = -1,
    var aText: String = "",
    var aTextNum: String = "",
    var aTextType: String = "",
    var aBgColor: Int = -1,
    var aTextColor: Int = -1,
    var aURL: String = ""
) : Parcelable
