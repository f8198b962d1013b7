package com.selvifen.modules.kios.model

/** The sale result: its transaction id and the message the server shows. */
data class SellCreditData(
    val transid: String? = null,
    val message: String? = null
)
