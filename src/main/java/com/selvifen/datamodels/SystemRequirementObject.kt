/*
 * Carries requirement data as a CommonObject subclass, so it fits wherever that type is expected.
 */
package com.selvifen.datamodels

import com.selvifen.dataclass.CommonObject

data class SystemRequirementObject(val data: SystemRequirementData) : CommonObject()
