/*
 * Wraps CaseTermsData under the JSON key data and extends CommonObject, as the other response
 * wrappers do.
 */
package com.selvifen.modules.e2e.model

import com.selvifen.dataclass.CommonObject

data class CaseTermsObject(val data: CaseTermsData): CommonObject()
