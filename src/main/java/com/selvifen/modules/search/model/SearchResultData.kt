package com.selvifen.modules.search.model

/**
 * One row of the search list. Nothing reads its members yet.
 */
class SearchResultData
