package com.selvifen.modules.outletlocation.model

/**
 * One outlet of the outlet list: the row binding (RowOutletBinding) shows its name, distance and address.
 */
data class Outlet(
    val name: String? = null,
    val distance: String? = null,
    val address: String? = null
)
