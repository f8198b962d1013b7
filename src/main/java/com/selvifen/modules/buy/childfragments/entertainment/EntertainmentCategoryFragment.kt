/*
 * Buy category screen that inherits all behaviour from BuyParentFragment; the annotation only
 * attaches the entertainment title resource and route key.
 */
package com.selvifen.modules.buy.childfragments.entertainment

import com.calnevia.indosat.care.R
import com.selvifen.modules.buy.BuyParentFragment
import com.selvifen.modules.buy.FragmentDestination

@FragmentDestination(pageTitle = R.string.entertainment_title, pageUrl = "entertainmentCategory")

class EntertainmentCategoryFragment : BuyParentFragment(){
}
