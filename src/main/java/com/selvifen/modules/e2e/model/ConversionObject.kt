package com.selvifen.modules.e2e.model

import com.selvifen.dataclass.CommonObject

/**
 * Answer of e2egetcasecomments: a case's conversation, its comments as records (CommentBody).
 */
data class ConversionObject(val data: CaseDetailData? = null) : CommonObject()
