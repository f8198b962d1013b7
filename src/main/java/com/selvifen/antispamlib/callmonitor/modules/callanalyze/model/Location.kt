/*
 * Mutable country and place pair; both nullable, defaulting to null.
 */
package com.selvifen.antispamlib.callmonitor.modules.callanalyze.model

data class Location(var country: String? = null, var place: String? = null)
