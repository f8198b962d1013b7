package com.selvifen.modules.kios.model

import com.selvifen.dataclass.CommonObject

/** Answer of kiosHistoryCheck: status true when the number may be sold to. */
data class KiosHistoryCheckObject(
    val data: KiosHistoryCheckData? = null
) : CommonObject()

data class KiosHistoryCheckData(
    val status: Boolean? = null
)
