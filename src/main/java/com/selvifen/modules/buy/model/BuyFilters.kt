/*
 * Holds the content and package filter groups, each a list of titled option sets.
 */
package com.selvifen.modules.buy.model

data class BuyFilters(
    val contents: List<Content>,
    val packages: List<Package>
)
