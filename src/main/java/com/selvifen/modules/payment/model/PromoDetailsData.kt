/*
 * Groups a titled list of promotions; PromoDetailsObject carries a list of these groups.
 */
package com.selvifen.modules.payment.model

data class PromoDetailsData(
    val channels: MutableList<PromoDetails>,
    val title: String
)
