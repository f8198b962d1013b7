package com.selvifen.modules.e2e.search.adapter

/**
 * Declares no supertype or members, so instances hold no state.
 */
class SearchListAdapter
