/*
 * Holds search suggestions and categories parsed by Gson, with every list nullable.
 */
package com.selvifen.modules.search.model

import com.google.gson.annotations.SerializedName

/**
 * suggestionsCategory carries no SerializedName annotation, unlike the other two lists.
 */
data class Data(
    @SerializedName("suggestions")
    var suggestions: List<Suggestions>? = null,
    @SerializedName("categories")
    var categories: List<Categories>? = null,
    var suggestionsCategory: List<SuggestionsCategory>? = null
)
