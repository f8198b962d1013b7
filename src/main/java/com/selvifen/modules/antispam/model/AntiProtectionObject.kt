/*
 * Wraps an optional AntiProtectionInfoData as data, extending CommonObject.
 */
package com.selvifen.modules.antispam.model

import com.selvifen.dataclass.CommonObject

data class AntiProtectionObject(val data: AntiProtectionInfoData? = null) : CommonObject()
