package com.selvifen.modules.kios.model

import com.selvifen.dataclass.CommonObject

/**
 * Answer of the KIOS balance request: the balance and today's sales count against the daily
 * maximum, all as the strings the server sends.
 */
data class KiosObject(
    val data: KiosBalanceData? = null
) : CommonObject()

data class KiosBalanceData(
    val amount: String? = null,
    val trans: String? = null,
    val maxtrans: String? = null
)
