/*
 * Holds the Filters object carried by a buy entry.
 */
package com.selvifen.modules.search.model

data class Buy(val filters: Filters)
