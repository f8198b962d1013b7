/*
 * Response envelope for the promo call: a CommonObject with an optional data payload.
 */
package com.selvifen.modules.platinum.model

import com.selvifen.dataclass.CommonObject

data class PromoForYouObject(val data: PromoForYouData? = null) : CommonObject()
