/*
 * Groups the filter option lists a search screen can offer, each a list of Filter parsed by Gson.
 */
package com.selvifen.modules.search.model

import com.selvifen.modules.rewards.impoin.model.Filter
import com.google.gson.annotations.SerializedName

/**
 * packages and contents carry no SerializedName annotation, while the four sort lists map to
 * lowercase or snake_case JSON keys; none of the lists is nullable.
 */
data class Filters(
    val packages: List<Filter>,
    val contents: List<Filter>,
    @SerializedName("packsort")
    val packSort: List<Filter>,
    @SerializedName("packsubscriptionsort")
    val packSubscriptionSort: List<Filter>,
    @SerializedName("roamingsinglecountrysort")
    val roamingSingleCountrySort: List<Filter>,
    @SerializedName("platinum_family_packages")
    val platinumFamilyPackageSort: List<Filter>,
)
