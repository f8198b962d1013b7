package com.selvifen.modules.kios.model

import com.selvifen.dataclass.CommonObject

/** The KIOS sales summary: the total sold between dateStart and dateEnd. */
data class KiosHistorySalesObject(
    val data: KiosHistorySalesData? = null
) : CommonObject()

data class KiosHistorySalesData(
    val dateStart: String? = null,
    val dateEnd: String? = null,
    val total: String? = null
)
