/*
 * Holds a Gson-parsed content search response: a transaction id plus content packs grouped under
 * string keys.
 */
package com.selvifen.modules.search.model

import com.selvifen.dataclass.CommonObject
import com.google.gson.annotations.SerializedName

data class ContentSearchObject(
    @SerializedName("transid")
    val transId: String = "",
    val data: Map<String, List<ContentPack>>
) : CommonObject()
