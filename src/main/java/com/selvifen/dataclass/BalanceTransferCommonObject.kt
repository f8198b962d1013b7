package com.selvifen.dataclass

/**
 * Response of the balance transfer and contract calls that carry only status and message.
 */
class BalanceTransferCommonObject : CommonObject()
