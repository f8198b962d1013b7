package com.selvifen.modules.transferbalance.model

import com.selvifen.dataclass.CommonObject

/**
 * Answer of the balance-transfer init, OTP validate/resend and commit calls; data carries the
 * transaction id and is null when the backend sends none.
 */
data class TransferInitObject(
    val data: Data? = null
) : CommonObject()
