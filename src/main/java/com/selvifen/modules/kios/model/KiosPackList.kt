package com.selvifen.modules.kios.model

/** The denominations a KIOS seller can sell (sell) and the ones to top up the KIOS balance (topup). */
data class KiosPackList(
    val sell: ArrayList<KiosPack> = ArrayList(),
    val topup: ArrayList<KiosPack> = ArrayList()
)
