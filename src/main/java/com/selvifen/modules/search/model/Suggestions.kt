package com.selvifen.modules.search.model

/**
 * One entry of the search suggestions. Nothing reads its members yet.
 */
class Suggestions
