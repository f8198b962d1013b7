package com.selvifen.modules.inbox.model

import com.selvifen.dataclass.CommonObject

/** Answer of inquiryBill for an inbox message. No code reads its fields yet. */
class EnquireBilObject : CommonObject()
