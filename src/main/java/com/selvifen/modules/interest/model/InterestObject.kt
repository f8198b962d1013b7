/*
 * Response wrapper that adds the interest category list to CommonObject.
 */
package com.selvifen.modules.interest.model

import com.selvifen.dataclass.CommonObject

data class InterestObject(
    val data : ArrayList<InterestData>
) : CommonObject()
