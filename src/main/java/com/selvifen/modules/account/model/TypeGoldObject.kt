/*
 * Gson model that reads the category details stored under the JSON key "gold", which may be null.
 */
package com.selvifen.modules.account.model

import com.google.gson.annotations.SerializedName

data class TypeGoldObject (
    @SerializedName("gold")
    val userCategory: UserCategoryObject?
)
