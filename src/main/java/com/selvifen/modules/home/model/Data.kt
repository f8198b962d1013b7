/*
 * One module entry of the home page response, with display and source identifiers and a nested
 * Metadata block.
 */
package com.selvifen.modules.home.model

data class Data(
    val category: Int,
    val description: String,
    val display_type: Int,
    val id: Int,
    val metadata: Metadata,
    val method: String,
    val module_type: Int,
    val moduleid: Int,
    val name: String,
    val position: Int,
    val ruleid: String,
    val sourceid: Int,
    val uniqueid: String,
    val version: String
)
