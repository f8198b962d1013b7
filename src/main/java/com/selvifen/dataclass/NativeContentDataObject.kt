/*
 * Wraps a bare list of NCItem values as a CommonObject response.
 */
package com.selvifen.dataclass

data class NativeContentDataObject(val data: List<NCItem>) : CommonObject()
