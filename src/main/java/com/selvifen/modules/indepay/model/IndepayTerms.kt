/*
 * Wraps an optional terms data object in a CommonObject subtype.
 */
package com.selvifen.modules.indepay.model

import com.selvifen.dataclass.CommonObject

data class IndepayTerms(val data: TermsDataObject?) : CommonObject()
