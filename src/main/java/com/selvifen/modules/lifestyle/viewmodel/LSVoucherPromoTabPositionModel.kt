package com.selvifen.modules.lifestyle.viewmodel

/**
 * The tab positions of the lifestyle vouchers and promotions pages, kept in SharedViewModel so a
 * page reopens on the tab left. -1 means no position is stored.
 */
class LSVoucherPromoTabPositionModel {
    var mVoucherPromoPosition: Int = -1
    var mImpoinFreePosition: Int = -1
    var mImpoinFreeVoucherTabSelectPosition: Int = -1
    var mFreeTabSubPosition: Int = -1
    var mImpoinTabSubPosition: Int = -1
    var mPromoTabSubPosition: Int = -1
}
