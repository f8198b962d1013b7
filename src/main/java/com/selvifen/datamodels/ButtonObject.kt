package com.selvifen.datamodels

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * A button of a vertical pager card. icon and miniIconError are drawable ids, -1 for none; the
 * colours are colour resource ids. pUrl, when set, replaces url for postpaid users. iconPosition "right"
 * puts the icon after the text.
 */
data class ButtonObject(
    var text: String = "",
    @DrawableRes var icon: Int = -1,
    @ColorRes var textColor: Int = 0,
    @ColorRes var bgColor: Int = 0,
    var url: String = "",
    var pUrl: String? = null,
    @DrawableRes var miniIconError: Int = -1,
    var iconPosition: String? = null
)
