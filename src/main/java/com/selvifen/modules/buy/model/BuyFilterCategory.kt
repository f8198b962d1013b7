package com.selvifen.modules.buy.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * img is typed Any and defaults to the Int -1, so parcelling works only for values Parcel can
 * write.
 */
@Parcelize
data class BuyFilterCategory(
    var img: @RawValue Any = -1,
    var name: String? = null,
    val catid: Int = 0,
    val type: String? = null,
    var categoryPosition: Int = 0,
    var iconDrawable: Int = -1,
) : Parcelable {
    // The arguments are passed to the primary constructor; a null position becomes 0.
    constructor(
        catid: Int,
        name: String?,
        type: String?,
        categoryPosition: Int?
    ) : this(-1, name, catid, type, categoryPosition ?: 0)
}
