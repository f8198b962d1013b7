/*
 * Wraps KiosPackageCategoryData under the JSON "data" key, and extends CommonObject.
 */
package com.selvifen.modules.kios.model

import com.selvifen.dataclass.CommonObject
import com.google.gson.annotations.SerializedName

data class KiosPackageCategoryObject(
    @SerializedName("data")
    val data: KiosPackageCategoryData,
) : CommonObject()
