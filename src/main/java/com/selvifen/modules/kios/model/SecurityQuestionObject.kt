package com.selvifen.modules.kios.model

import com.selvifen.dataclass.CommonObject

/**
 * Answer of the P2PQuestions call; the questions sit one level down, in data.data. Either level is
 * null when the backend leaves it out.
 */
data class SecurityQuestionObject(
    val data: SecurityQuestionData? = null,
    var transid: String? = null
) : CommonObject() {

    data class SecurityQuestionData(
        val data: SecurityQuestions? = null
    )
}
