package com.selvifen.modules.buy.childfragments.im3sim

/**
 * Adds nothing to BuyParentFragment; the annotation alone sets this page's title and pageUrl.
 */
@FragmentDestination(pageTitle = R.string.buy_im3sim, pageUrl = "im3PackageCategory")
class IM3SimCategoryFragment : BuyParentFragment(){
}
