/*
 * Pairs one channel's optional balance data with a code in a CommonObject response.
 */
package com.selvifen.modules.tokenisation.model

import com.selvifen.dataclass.CommonObject

data class BalanceObject(
    val data: BalanceData? = null,
    val code: String? = null
) : CommonObject()
