/*
 * Buy category screen with no members of its own; the annotation binds the IM3 SIM title resource
 * to the im3PackageCategory route key.
 */
package com.selvifen.modules.buy.childfragments.im3sim

import com.calnevia.indosat.care.R
import com.selvifen.modules.buy.BuyParentFragment
import com.selvifen.modules.buy.FragmentDestination

@FragmentDestination(pageTitle = R.string.buy_im3sim, pageUrl = "im3PackageCategory")
class IM3SimCategoryFragment : BuyParentFragment(){
}
