/*
 * Wraps nullable pack status data in a response that extends CommonObject.
 */
package com.selvifen.modules.activepacks.model

import com.selvifen.dataclass.CommonObject

data class ActivePacksStatusResponse(
    var data: ActivePacksStatusResponseData?
) : CommonObject()
