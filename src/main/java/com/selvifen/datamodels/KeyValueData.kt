package com.selvifen.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * One label/value row of a summary list. extra carries whatever the row needs besides the two
 * texts (an icon, a mark, a flag, a colour or a JSONObject of display options), so readers check
 * its type before using it. The colours are optional overrides.
 */
@Parcelize
data class KeyValueData(
    val key: String,
    var value: String,
    val extra: @RawValue Any? = null,
    val customColor: String? = null,
    val subCustomColor: String? = null,
    val subTitleColor: String? = null,
    val textColor: Int? = null,
    val valueColor: String? = null
) : Parcelable
