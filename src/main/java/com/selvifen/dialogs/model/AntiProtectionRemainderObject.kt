/*
 * Holds one AntiProtectionRemainderData under each of the en and id keys, and either one may be
 * null.
 */
package com.selvifen.dialogs.model

data class AntiProtectionRemainderObject(
    val en: AntiProtectionRemainderData? = null,
    val id: AntiProtectionRemainderData? = null,
)
