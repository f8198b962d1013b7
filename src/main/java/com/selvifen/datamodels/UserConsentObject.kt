/*
 * Wraps optional consent data in a CommonObject subclass; data stays null when the JSON omits it.
 */
package com.selvifen.datamodels

import com.selvifen.dataclass.CommonObject

data class UserConsentObject(
    val data: UserConsentData? = null
) : CommonObject()
