/*
 * Holds an optional title over a required, mutable list of FaqData entries.
 */
package com.selvifen.modules.kios.model

import java.util.ArrayList

data class FAQs(
    var list: ArrayList<FaqData>,
    var title: String?,
)
