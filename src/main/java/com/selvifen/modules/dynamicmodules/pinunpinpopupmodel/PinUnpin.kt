/*
 * Pairs two PinCommonDialogData sets, one stored under en and one under id.
 */
package com.selvifen.modules.dynamicmodules.pinunpinpopupmodel

data class PinUnpin(
    var en: PinCommonDialogData,
    var id: PinCommonDialogData
)
