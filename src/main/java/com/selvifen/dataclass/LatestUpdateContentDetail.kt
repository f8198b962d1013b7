/*
 * Wraps an optional LatestUpdateData payload as a CommonObject response; data defaults to null.
 */
package com.selvifen.dataclass

data class LatestUpdateContentDetail(val data: LatestUpdateData? = null) : CommonObject()
