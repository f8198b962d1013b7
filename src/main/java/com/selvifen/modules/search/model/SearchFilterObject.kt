package com.selvifen.modules.search.model

import com.selvifen.dataclass.CommonObject

/**
 * Response of the search-filter request. Nothing reads its members yet.
 */
class SearchFilterObject : CommonObject()
