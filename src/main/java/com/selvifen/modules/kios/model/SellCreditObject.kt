package com.selvifen.modules.kios.model

import com.selvifen.dataclass.CommonObject

/** Answer of a KIOS credit or pack sale. */
data class SellCreditObject(
    val data: SellCreditData? = null
) : CommonObject()
