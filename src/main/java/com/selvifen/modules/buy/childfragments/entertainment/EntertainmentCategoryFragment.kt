package com.selvifen.modules.buy.childfragments.entertainment

/**
 * No body of its own; behaviour comes from BuyParentFragment, only the annotation differs.
 */
@FragmentDestination(pageTitle = R.string.entertainment_title, pageUrl = "entertainmentCategory")

class EntertainmentCategoryFragment : BuyParentFragment(){
}
