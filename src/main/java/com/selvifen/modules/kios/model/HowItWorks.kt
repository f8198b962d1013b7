/*
 * Holds a nullable title and description with a required list of plain strings.
 */
package com.selvifen.modules.kios.model

import java.util.ArrayList

data class HowItWorks(
    var title: String?,
    var description: String?,
    var list: ArrayList<String>,
)
