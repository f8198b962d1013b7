package com.selvifen.modules.rewards.activevouchers.model

/**
 * A tab of the active vouchers page: its title, the page it opens (action: 1 IMPoin, 2 free,
 * 3 telco, 4 other) and the voucher status its list asks for ("" all).
 */
class TabInfo {
    var titleResId: Int = 0
    var action: Int = 0
    var status: String = ""
}
