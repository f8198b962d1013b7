/*
 * Callback that receives an integer status together with an optional object.
 */
package com.selvifen.dynamicasset.callbacks

interface AssetStatusRefresh {
    fun onStatusRefresh(aStatus: Int, customObject: Any?)
}
