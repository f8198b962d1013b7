/*
 * Callback that records whether a lookup returned a real contact name, then flags that the lookup
 * completed.
 */
package com.selvifen.antispamlib.callmonitor.receivers

import kotlin.jvm.internal.Ref

internal class ContactExistsCallback(
    private val result: Ref.BooleanRef,
    private val phoneNumber: String,
    private val completed: Ref.BooleanRef
) : (String) -> Unit {
    override fun invoke(contactName: String) {
        // A name that is empty or equals the number itself counts as not found.
        result.element = contactName != phoneNumber && contactName.isNotEmpty()
        completed.element = true
    }
}
