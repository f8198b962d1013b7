package com.selvifen.modules.buy.childfragments.foryou

/**
 * Empty subclass, so this page differs only by its title and pageUrl.
 */
@FragmentDestination(pageTitle = R.string.for_you, pageUrl = "forYouCategory")
class ForYouCategoryFragment : BuyParentFragment() {
}
