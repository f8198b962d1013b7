/*
 * Top-level holder that places a BuyFilters value under the filters property.
 */
package com.selvifen.modules.buy.model

data class BuySearchKeysObject(
    val filters: BuyFilters
)
