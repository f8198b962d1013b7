/*
 * Wraps a single NativeContentData feed as a CommonObject response.
 */
package com.selvifen.dataclass

data class NativeContentObject(val data: NativeContentData) : CommonObject()
