/*
 * Extends CommonObject with the category list read from the JSON "data" key, which is null when
 * absent.
 */
package com.selvifen.modules.hubshopping.model

import com.selvifen.dataclass.CommonObject
import com.google.gson.annotations.SerializedName

data class ShoppingCategoriesObject(
    @SerializedName("data")
    val hubShopCategories: ArrayList<HubShopCategory>? = null
) : CommonObject()
