/*
 * Response wrapper for the CSAT fetch, where a null data is reported as a failure.
 */
package com.selvifen.modules.browser

import com.selvifen.dataclass.CommonObject

data class InboxCSATObject(val data: InboxCSATData?) : CommonObject()
