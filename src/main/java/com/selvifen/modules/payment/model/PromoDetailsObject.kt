/*
 * Extends CommonObject with a nullable list of promotion groups, so readers must handle null.
 */
package com.selvifen.modules.payment.model

import com.selvifen.dataclass.CommonObject

data class PromoDetailsObject(
    val data: List<PromoDetailsData>?
) : CommonObject()
