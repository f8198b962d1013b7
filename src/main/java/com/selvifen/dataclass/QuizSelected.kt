package com.selvifen.dataclass

/**
 * The answer picked in a trivia question, sent with the click event.
 */
data class QuizSelected(
    val triviaid: Int,
    val title: String,
    val option: String
)
