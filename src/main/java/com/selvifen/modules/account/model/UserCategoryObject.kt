/*
 * Holds the category data in the fields en and id, and either of them may be null.
 */
package com.selvifen.modules.account.model

data class UserCategoryObject (
    val en: UserCategoryData?,
    val id: UserCategoryData?
)
