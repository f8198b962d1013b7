package com.selvifen.modules.search.model

import com.selvifen.dataclass.CommonObject

/**
 * Response of the "suggestions" search suggestions. Nothing reads its members yet.
 */
class SearchSuggestionObject : CommonObject()
