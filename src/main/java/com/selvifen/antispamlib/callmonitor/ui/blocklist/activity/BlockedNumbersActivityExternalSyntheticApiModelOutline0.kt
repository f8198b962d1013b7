/*
 * Declares an empty class with no members or behavior.
 */
package com.selvifen.antispamlib.callmonitor.ui.blocklist.activity

class BlockedNumbersActivityExternalSyntheticApiModelOutline0 {
}
