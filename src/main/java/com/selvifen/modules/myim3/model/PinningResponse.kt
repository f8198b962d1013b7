/*
 * Carries a pinning reply as four mutable strings: code, message, status and transid.
 */
package com.selvifen.modules.myim3.model

data class PinningResponse(
    var code: String,
    var message: String,
    var status: String,
    var transid: String
)
