/*
 * Pairs an optional EmailOTPData, null by default, with members inherited from CommonObject.
 */
package com.selvifen.modules.emailverfication.model

import com.selvifen.dataclass.CommonObject

data class EmailOTPObject(

    val data: EmailOTPData? = null
):CommonObject()
