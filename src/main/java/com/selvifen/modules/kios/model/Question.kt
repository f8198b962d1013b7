/*
 * Holds one mutable question text with no id; unlike QuestionData, it is not parcelable.
 */
package com.selvifen.modules.kios.model

data class Question(
    var question: String
)
