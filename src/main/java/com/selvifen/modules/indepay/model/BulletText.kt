/*
 * Holds a type label and a list of strings, both empty by default.
 */
package com.selvifen.modules.indepay.model

import java.util.ArrayList

data class BulletText(
    val type: String = "",
    val text: ArrayList<String> = ArrayList()
)
