/*
 * Declares an empty class that has no members, state or behavior.
 */
package com.selvifen.antispamlib.callmonitor.ui.calllog.activity

class CallHistoryDetailActivityExternalSyntheticApiModelOutline0
