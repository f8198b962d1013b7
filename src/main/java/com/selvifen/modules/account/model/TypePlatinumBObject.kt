/*
 * Gson model that maps the JSON key "platinumb" to its category details, which may be null.
 */
package com.selvifen.modules.account.model

import com.google.gson.annotations.SerializedName

data class TypePlatinumBObject (
    @SerializedName("platinumb")
    val userCategory: UserCategoryObject?
)
