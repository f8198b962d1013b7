/*
 * Holds a nullable source string and an active flag that defaults to false.
 */
package com.selvifen.modules.activepacks.model

data class QuotasData(var source: String?, var active: Boolean = false)
