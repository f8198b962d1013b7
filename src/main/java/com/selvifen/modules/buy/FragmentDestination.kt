package com.selvifen.modules.buy

/** Names a buy category page: its title (a string resource) and its pageUrl. */
@Target(AnnotationTarget.CLASS)
annotation class FragmentDestination(val pageTitle: Int, val pageUrl: String)
