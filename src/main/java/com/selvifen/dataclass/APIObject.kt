/*
 * Pairs a required transid with an optional untyped payload that defaults to null.
 */
package com.selvifen.dataclass

open class APIObject(val transid: String, val data: Any? = null): CommonObject()
