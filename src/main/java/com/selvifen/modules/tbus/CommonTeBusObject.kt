/*
 * Open response wrapper whose fields, including the TeBusData payload, default to null.
 */
package com.selvifen.modules.tbus

open class CommonTeBusObject(
    val status: String? = null,
    val code: String? = null,
    val message: String? = null,
    val transid: String? = null,
    val data: TeBusData? = null
)
