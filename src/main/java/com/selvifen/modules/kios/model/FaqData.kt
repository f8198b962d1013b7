/*
 * Holds one question and answer pair with an id, and any of the three fields may be null.
 */
package com.selvifen.modules.kios.model

data class FaqData(
    var id: String?,
    var question: String?,
    var answer: String?,
)
