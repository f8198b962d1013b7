/*
 * Response wrapper with optional flash sale data and an optional code.
 */
package com.selvifen.modules.vasflashsale.model

import com.selvifen.dataclass.CommonObject

data class VASFlashSaleObject(
    val data: VASFlashSaleData? = null,
    val code: String? = null
) : CommonObject()
