/*
 * Result of a cache lookup: call the API with a reason code, or act on cached call info.
 */
package com.selvifen.antispamlib.callmonitor.receivers

sealed class CacheDecisionNew {
    data class CallAPI(val reason: Int) : CacheDecisionNew()
    data class UseCached(val data: CallReceiverNew.CachedCallInfo) : CacheDecisionNew()
    data class UseSpamPhoneNumber(val data: CallReceiverNew.CachedCallInfo) : CacheDecisionNew()
}
