package com.selvifen.dataclass

/**
 * Response of the trivia module; only the first question of data is shown.
 */
data class QuizTemplateObject(
    val data: List<TriviaQuizObject>? = null
) : CommonObject()
