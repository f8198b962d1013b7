/*
 * Plain data holder of six string fields describing a case to add; it is not Parcelable.
 */
package com.selvifen.modules.e2e.model

data class AddCaseObject(
    val Origin: String,
    val code: String,
    val description: String,
    val priority: String,
    val subject: String,
    val type: String
)
