package com.selvifen.modules.inbox.model

import com.selvifen.dataclass.CommonObject

/** Answer of getTransDetails for an inbox message: the transaction it tells of. */
data class InboxDetailObject(val data: Transaction? = null) : CommonObject()
