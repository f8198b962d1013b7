/*
 * Declares one callback that reports a request's state change, with optional JSON file attributes.
 */
package com.selvifen.network.callbacks

import org.json.JSONObject

interface IFileUploadCallback {

    fun onStateChange(
        requestId: Int,
        what: Int,
        arg1: Int,
        arg2: Int,
        obj: Any?,
        fileAttributes: JSONObject?
    )
}
