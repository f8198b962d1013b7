/*
 * Holds one filter category as a parcelable value; img and icon are typed Any and marked RawValue,
 * so Parcelize writes them as untyped values.
 */
package com.selvifen.modules.rewards.impoin.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class FilterCategory(
    var img: @RawValue Any = -1,
    var name: String? = null,
    val catid: Int = 0,
    val type: String? = null,
    var categoryPosition: Int = 0,
    var iconDrawable: Int = -1,
    val icon: @RawValue Any? = null,
    val id: String? = null,
    val totalCount: Int = 0
) : Parcelable {
    /**
     * Fills only four fields; a null categoryPosition becomes 0, and img and iconDrawable keep
     * their -1 default.
     */
    constructor(catid: Int, name: String?, type: String?, categoryPosition: Int?) : this(
        name = name,
        catid = catid,
        type = type,
        categoryPosition = categoryPosition ?: 0
    )
}
