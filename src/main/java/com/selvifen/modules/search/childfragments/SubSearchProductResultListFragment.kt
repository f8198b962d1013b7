package com.selvifen.modules.search.childfragments

/**
 * A top-level constant visible across this package, with the same text as mContentTag.
 */
const val TAG = "Search Result List"
