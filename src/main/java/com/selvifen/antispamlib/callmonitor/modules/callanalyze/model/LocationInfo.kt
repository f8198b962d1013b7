/*
 * Immutable country and region, nested as location_info in requests.
 */
package com.selvifen.antispamlib.callmonitor.modules.callanalyze.model

data class LocationInfo(
    val country: String,
    val region: String
)
