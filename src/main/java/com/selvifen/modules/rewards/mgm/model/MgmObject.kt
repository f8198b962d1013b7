/*
 * Wraps an MgmData in its data field and extends CommonObject.
 */
package com.selvifen.modules.rewards.mgm.model

import com.selvifen.dataclass.CommonObject

data class MgmObject(val data: MgmData) : CommonObject()
