/*
 * Wraps VoucherCountData as the data field of a CommonObject subclass.
 */
package com.selvifen.modules.rewards.activevouchers.model

import com.selvifen.dataclass.CommonObject

data class VoucherCountObject(val data: VoucherCountData): CommonObject()
