/*
 * Promo payload with payment and platinum lists, either of which may be null.
 */
package com.selvifen.modules.platinum.model

data class PromoForYouData(
    val payment: List<Payment>? = null,
    val platinum: List<Platinum>? = null
)
