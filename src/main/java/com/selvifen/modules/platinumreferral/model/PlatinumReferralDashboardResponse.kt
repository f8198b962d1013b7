/*
 * Wraps the dashboard data under the JSON key data, on top of whatever CommonObject declares.
 */
package com.selvifen.modules.platinumreferral.model

import com.selvifen.dataclass.CommonObject
import com.google.gson.annotations.SerializedName

class PlatinumReferralDashboardResponse(
	@SerializedName("data") val data: PlatinumReferralDashboardData? = null
) : CommonObject() {
}
