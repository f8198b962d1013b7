/*
 * Holds one category's title and its list of option strings.
 */
package com.selvifen.modules.account.model

data class UserCategoryData (
    val title: String,
    val options: ArrayList<String>
)
