/*
 * Wraps the search module's Buy model as its only property.
 */
package com.selvifen.modules.buy.model

import com.selvifen.modules.search.model.Buy

data class BuySearchKeysData(
    val buy: Buy
)
