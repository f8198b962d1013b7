package com.selvifen.modules.search.model

import com.selvifen.dataclass.CommonObject

/**
 * Response of the "packages" search suggestions. Nothing reads its members yet.
 */
class SearchPackageSuggestionObject : CommonObject()
