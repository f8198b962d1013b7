/*
 * Gson fills the non-null data field from the JSON key "data"; the class extends CommonObject.
 */
package com.selvifen.modules.activepacks.model

import com.selvifen.dataclass.CommonObject
import com.google.gson.annotations.SerializedName

data class DeactivatePackModel(

    @field:SerializedName("data")
    val data: Data
) : CommonObject()
