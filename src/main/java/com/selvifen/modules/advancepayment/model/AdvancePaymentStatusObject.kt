package com.selvifen.modules.advancepayment.model

import com.selvifen.dataclass.CommonObject

/**
 * Answer of the "dashboardStatus" request: the advance-payment package on the dashboard; data
 * stays null when the answer carries none.
 */
data class AdvancePaymentStatusObject(
    val data: DashboardDetailData? = null
) : CommonObject()
