/*
 * Top-level home page response: status fields plus the list of module entries.
 */
package com.selvifen.modules.home.model

data class PageModuleData(
    val code: String,
    val data: List<Data>,
    val message: String,
    val status: String,
    val transid: String
)
