/*
 * Holds a question's id, title, type, model and its list of options.
 */
package com.selvifen.dialogs.model

data class Question(val model: Int,
                    val options: ArrayList<Option>,
                    val qid: Int, val title: String, val type: Int)
