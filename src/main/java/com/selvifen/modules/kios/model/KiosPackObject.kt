package com.selvifen.modules.kios.model

import com.selvifen.dataclass.CommonObject

/** Answer of the KIOS denominations request (templatejson). */
data class KiosPackObject(
    val data: KiosPackList? = null
) : CommonObject()
