/*
 * Empty BuyParentFragment subclass set apart only by its annotation, which gives the for-you title
 * resource and route key.
 */
package com.selvifen.modules.buy.childfragments.foryou

import com.calnevia.indosat.care.R
import com.selvifen.modules.buy.BuyParentFragment
import com.selvifen.modules.buy.FragmentDestination

@FragmentDestination(pageTitle = R.string.for_you, pageUrl = "forYouCategory")
class ForYouCategoryFragment : BuyParentFragment() {
}
