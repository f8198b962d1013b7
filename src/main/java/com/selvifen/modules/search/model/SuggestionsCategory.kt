package com.selvifen.modules.search.model

/**
 * One category of the search suggestions. Nothing reads its members yet.
 */
class SuggestionsCategory
