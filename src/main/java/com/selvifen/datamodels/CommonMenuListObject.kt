/*
 * Holds one menu data entry under each of the keys en and id, either of which may be null.
 */
package com.selvifen.datamodels

data class CommonMenuListObject(
    val en: CommonMenuListData?,
    val id: CommonMenuListData?,
)
