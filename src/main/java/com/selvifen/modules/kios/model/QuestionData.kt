/*
 * Pairs a mutable question text with its qid, and is parcelable for passing between components.
 */
package com.selvifen.modules.kios.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestionData(
    var question: String,
    var qid: String
) : Parcelable
