package com.selvifen.modules.buy.model

import com.selvifen.modules.search.model.Filters

/**
 * The buy and search filters of the appinit asset filters.json.
 */
data class BuySearchFilters(
    val buySearchFilter: Filters? = null
)
