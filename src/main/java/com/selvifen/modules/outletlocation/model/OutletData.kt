package com.selvifen.modules.outletlocation.model

/**
 * The data part of the outlet-list response: the outlets, one row (RowOutletBinding) each.
 */
data class OutletData(
    val outlets: List<Outlet>? = null
)
