/*
 * Defines three string labels that name a call as incoming, ongoing or outgoing.
 */
package com.selvifen.antispamlib.voip

object VOIPConstants {
    const val INCOMING: String = "incoming"
    const val ONGOING: String = "ongoing"
    const val OUTGOING: String = "outgoing"
}
