package com.selvifen.modules.transferbalance.model

/**
 * The data part of the transfer-denominations response. Nothing reads its members yet.
 */
class TransferData
