/*
 * Titled list of step strings with a mutable selection flag that stays false until set.
 */
package com.selvifen.modules.payment.model

data class STEPS(

    val steps: MutableList<String>,
    val title: String,
    var isSelected: Boolean = false
)
