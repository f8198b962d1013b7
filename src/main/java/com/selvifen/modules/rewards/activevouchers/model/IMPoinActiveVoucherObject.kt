/*
 * Wraps the active voucher list, null when absent, alongside CommonObject's inherited fields.
 */
package com.selvifen.modules.rewards.activevouchers.model

import com.selvifen.dataclass.CommonObject

data class IMPoinActiveVoucherObject(

    val data: List<IMPoinActiveVoucherData>? = null,

    ) : CommonObject()
