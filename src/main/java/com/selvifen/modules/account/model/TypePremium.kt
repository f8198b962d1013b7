/*
 * Gson model that maps the JSON key "premium" to its category details, which may be null.
 */
package com.selvifen.modules.account.model

import com.google.gson.annotations.SerializedName

data class TypePremium (
    @SerializedName("premium")
    val userCategory: UserCategoryObject?
)
