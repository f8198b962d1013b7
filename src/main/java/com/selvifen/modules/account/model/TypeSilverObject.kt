/*
 * Gson model that maps the JSON key "silver" to its category details, which may be null.
 */
package com.selvifen.modules.account.model

import com.google.gson.annotations.SerializedName

data class TypeSilverObject (
    @SerializedName("silver")
    val userCategory: UserCategoryObject?
)
