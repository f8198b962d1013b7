/*
 * Wraps a required, non-null list of Package entries.
 */
package com.selvifen.modules.rewards.impoin.model

data class SearchResultsModules(
    val packages: List<Package>
)
