/*
 * Gson model of one terms body entry: text plus its bullet text.
 */
package com.selvifen.modules.indepay.model

import com.google.gson.annotations.SerializedName

data class TermsBody(
    val text: String = "",
    @SerializedName("bullet_txt")
    val bulletText: BulletText = BulletText()
)
