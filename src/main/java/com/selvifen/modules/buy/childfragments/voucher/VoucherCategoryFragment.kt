package com.selvifen.modules.buy.childfragments.voucher

/**
 * Inherits everything from BuyParentFragment; the annotation gives this page its title and
 * pageUrl.
 */
@FragmentDestination(pageTitle = R.string.vouchers, pageUrl = "voucherCategory")

class VoucherCategoryFragment : BuyParentFragment() {
}
