/*
 * Bundles the PageModule values with a date string and three further Double values.
 */
package com.selvifen.modules.splash.model

data class VersionControl(
    val pagemodule: PageModule,
    val payments_updateddate: String,
    val specialpackages: Double,
    val tooltip: Double,
    val topbanner: Double
)
