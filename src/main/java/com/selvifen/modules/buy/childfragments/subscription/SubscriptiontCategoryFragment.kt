package com.selvifen.modules.buy.childfragments.subscription

/**
 * Class body is empty; only pageUrl and pageTitle distinguish this destination.
 */
@FragmentDestination(pageTitle = R.string.subscription, pageUrl = "subscriptionCategory")

class SubscriptiontCategoryFragment : BuyParentFragment() {
}
