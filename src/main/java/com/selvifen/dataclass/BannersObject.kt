/*
 * Wraps a list of BannersData groups in a single field named data.
 */
package com.selvifen.dataclass

data class BannersObject(
    val data: ArrayList<BannersData>
)
