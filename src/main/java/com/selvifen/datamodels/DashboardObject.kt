package com.selvifen.datamodels

import com.selvifen.dataclass.CommonObject

/**
 * Response wrapper of the dashboard API. data is null when the response has no data payload.
 */
data class DashboardObject(
    val data: DashboardData? = null
) : CommonObject()
