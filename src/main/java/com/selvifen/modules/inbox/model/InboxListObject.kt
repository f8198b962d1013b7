package com.selvifen.modules.inbox.model

import com.selvifen.dataclass.CommonObject

/** Answer of inboxNotification: the number's messages, newest first. */
data class InboxListObject(val data: List<InboxListData>? = null) : CommonObject()
