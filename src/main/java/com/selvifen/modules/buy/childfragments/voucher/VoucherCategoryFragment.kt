/*
 * Voucher category screen that adds no members to BuyParentFragment; its annotation pairs the
 * vouchers title resource with its route key.
 */
package com.selvifen.modules.buy.childfragments.voucher

import com.calnevia.indosat.care.R
import com.selvifen.modules.buy.BuyParentFragment
import com.selvifen.modules.buy.FragmentDestination

@FragmentDestination(pageTitle = R.string.vouchers, pageUrl = "voucherCategory")

class VoucherCategoryFragment : BuyParentFragment() {
}
