/*
 * Only list has no default; backticks allow the keyword continue as a property name.
 */
package com.selvifen.modules.advancepayment.model

import com.selvifen.modules.kios.model.FaqData

data class Terms(
    val `continue`: String = "",
    val desc: String = "",
    val link: String = "",
    val list: List<FaqData>,
    val title: String? = "",
    val tvLastUpdate: String? = "",
    val description: String? = ""
)
