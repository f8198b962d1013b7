/*
 * Wraps an ImpoinLmsData payload in a CommonObject subclass.
 */
package com.selvifen.modules.rewards.impoin.model

import com.selvifen.dataclass.CommonObject

data class IMPoinLMSObject(
    val data: ImpoinLmsData,
) : CommonObject()
