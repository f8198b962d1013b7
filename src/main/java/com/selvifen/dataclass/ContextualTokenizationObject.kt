/*
 * Extends CommonObject with one optional ContextualTokenizationData payload, null by default.
 */
package com.selvifen.dataclass

data class ContextualTokenizationObject(
    val data: ContextualTokenizationData? = null
) : CommonObject()
