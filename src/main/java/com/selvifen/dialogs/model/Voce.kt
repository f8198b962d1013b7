package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

/**
 * A survey: its info block and its questions. csatType 1 is the survey shown by the
 * anti-protection page.
 */
data class Voce(
    val info: Info,
    val questions: List<Question>,
    @SerializedName("csattype")
    val csatType: Int = 0
)
