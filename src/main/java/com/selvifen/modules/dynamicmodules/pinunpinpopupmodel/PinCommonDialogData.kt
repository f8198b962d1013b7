/*
 * Holds a dialog's title, descriptions, button titles and icon as nullable strings, each
 * defaulting to empty.
 */
package com.selvifen.modules.dynamicmodules.pinunpinpopupmodel

data class PinCommonDialogData(
    var desc1: String? = "",
    var negativebuttontitle: String? = "",
    var desc2: String? = "",
    var positivebuttontitle: String? = "",
    var title: String? = "",
    var desc: String? = "",
    var icon:String?=""
)
