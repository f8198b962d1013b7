/*
 * Gson model that maps the JSON key "platinuma" to its category details, which may be null.
 */
package com.selvifen.modules.account.model

import com.google.gson.annotations.SerializedName

data class TypePlatinumAObject (
    @SerializedName("platinuma")
    val userCategory: UserCategoryObject?
)
