/*
 * Holds one mutable reward entry, with -1, empty text and isLoading true as defaults until filled.
 */
package com.selvifen.dataclass

data class RewardObject(
    var position: Int = -1,
    var moduleId: Int = -1,
    var icon: Any = -1,
    var title: String = "",
    var titleTextColor: Int = -1,
    var descTextColor: Int = -1,
    var description: String = "",
    var url: String = "",
    var background: Pair<Int, Int> = -1 to -1,
    var isLoading: Boolean = true
)
