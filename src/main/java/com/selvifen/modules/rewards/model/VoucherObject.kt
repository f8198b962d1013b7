/*
 * Wraps the voucher payload in a data field and extends the shared CommonObject type.
 */
package com.selvifen.modules.rewards.model

import com.selvifen.dataclass.CommonObject

data class VoucherObject(
    val data: VoucherObjectData
) : CommonObject()
