/*
 * Wraps BuyAddOnData as the data payload of a CommonObject subtype.
 */
package com.selvifen.modules.buy.model

import com.selvifen.dataclass.CommonObject

data class BuyAddOnObject(
    val data: BuyAddOnData? = null,
) : CommonObject()
