package com.selvifen.modules.transferbalance.model

/**
 * The data part of the transfer-denominations response: the amounts that can be transferred.
 */
class TransferData(
    val denoms: ArrayList<DenomsItem>? = null
)
