package com.selvifen.dataclass

/**
 * One trivia question with its answer options. failCount and isParentSelect are view state.
 */
data class TriviaQuizObject(
    val triviaid: Int = 0,
    val title: String = "",
    val options: List<QuizOptions> = emptyList(),
    var failCount: Int = 0,
    var isParentSelect: Boolean = false
)
