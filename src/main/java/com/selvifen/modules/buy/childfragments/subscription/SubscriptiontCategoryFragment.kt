/*
 * Empty BuyParentFragment subclass for subscriptions; it has no members of its own, and the
 * annotation supplies its title resource and route key.
 */
package com.selvifen.modules.buy.childfragments.subscription

import com.calnevia.indosat.care.R
import com.selvifen.modules.buy.BuyParentFragment
import com.selvifen.modules.buy.FragmentDestination

@FragmentDestination(pageTitle = R.string.subscription, pageUrl = "subscriptionCategory")

class SubscriptiontCategoryFragment : BuyParentFragment() {
}
