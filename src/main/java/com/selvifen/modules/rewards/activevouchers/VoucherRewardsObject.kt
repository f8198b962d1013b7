/*
 * Wraps VoucherRewardsData in a CommonObject, with data null when absent.
 */
package com.selvifen.modules.rewards.activevouchers

import com.selvifen.dataclass.CommonObject

data class VoucherRewardsObject(
    val data: VoucherRewardsData? = null,
):CommonObject()
