package com.selvifen.modules.kios.model

import com.selvifen.dataclass.CommonObject

/** Answer of the KIOS top-up and sales history requests: one page of transactions. */
data class KiosHistoryObject(
    val data: KiosHistoryResult? = null
) : CommonObject()

data class KiosHistoryResult(
    val data: ArrayList<KiosHistoryData>? = null,
    val info: Info? = null,
    val pagination: Pagination? = null,
    val total: Total? = null
)
