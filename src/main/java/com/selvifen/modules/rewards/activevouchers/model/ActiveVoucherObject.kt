/*
 * Wraps optional active-voucher data in a response type built on CommonObject.
 */
package com.selvifen.modules.rewards.activevouchers.model

import com.selvifen.dataclass.CommonObject

@Suppress("SpellCheckingInspection")
data class ActiveVoucherObject(
    val data: ActiveVoucherData? = null
) : CommonObject()
