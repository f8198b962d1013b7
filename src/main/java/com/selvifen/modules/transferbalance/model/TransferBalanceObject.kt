package com.selvifen.modules.transferbalance.model

import com.selvifen.dataclass.CommonObject

/**
 * Response of the transfer-denominations request; data is null when the server sent none.
 */
data class TransferBalanceObject(
    val data: TransferData? = null
) : CommonObject()
