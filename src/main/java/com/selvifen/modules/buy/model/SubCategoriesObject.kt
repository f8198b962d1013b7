/*
 * Carries a list of Category entries in data, extending CommonObject.
 */
package com.selvifen.modules.buy.model

import com.selvifen.dataclass.Category
import com.selvifen.dataclass.CommonObject

data class SubCategoriesObject(
    val data: List<Category>
) : CommonObject() {

}
