package com.selvifen.dataclass

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this by JSON name: the key "option" goes to optionText and "icon" to toastIcon.
 * isSelected can be changed after parsing.
 */
class QuizOptions(
    val optionid: Int,
    @SerializedName("option") val optionText: String,
    val optdesc: String,
    val style: String?,
    @SerializedName("icon") val toastIcon: String?,
    val actiontitle: String,
    val actionurl: String,
    val responsetext: String?,
    val headertitle: String?,
    var isSelected: Boolean
) {
    /** Set when the option is the right answer (1). */
    val answer: Int = 0

    /** The same selected state as isSelected, under the name the question list uses. */
    var selectItem: Boolean
        get() = isSelected
        set(value) {
            isSelected = value
        }
}
