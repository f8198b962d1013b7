/*
 * Gson reads the service list from the servicelist key; ecLoan is optional.
 */
package com.selvifen.modules.emergencyservice.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class EmergencyData(
    @SerializedName("servicelist")
    val serviceList: ArrayList<ServiceList>?,
    val ecLoan: ECLoan?
)
