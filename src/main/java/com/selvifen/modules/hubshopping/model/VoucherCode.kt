/*
 * Holds one voucher code string, which is empty unless one is given.
 */
package com.selvifen.modules.hubshopping.model

data class VoucherCode(
    val voucherCode: String = ""
)
