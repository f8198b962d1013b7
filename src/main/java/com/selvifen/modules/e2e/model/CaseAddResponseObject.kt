/*
 * Wraps a CaseAddResponseData under the JSON key data and extends CommonObject.
 */
package com.selvifen.modules.e2e.model

import com.selvifen.dataclass.CommonObject

data class CaseAddResponseObject(val data: CaseAddResponseData): CommonObject()
