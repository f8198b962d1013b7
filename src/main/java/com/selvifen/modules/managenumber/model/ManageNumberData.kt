package com.selvifen.modules.managenumber.model

/**
 * Lines response of getNumberList: the parent line (set when the logged-in number is a child),
 * the other numbers and the localized hint shown on the manage-number screens.
 */
data class ManageNumberData(
    val parent: ParentData? = null,
    val numberList: ArrayList<OtherNumberListItemData> = ArrayList(),
    val info: ManageNumberInfo? = null
)
