/*
 * Holds a titled terms section with its option texts in a mutable ArrayList.
 */
package com.selvifen.datamodels

import java.util.ArrayList

data class TermConditionData(
    val title : String,
    val options : ArrayList<String>
)
