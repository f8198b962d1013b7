package com.selvifen.templates.quicklink

/**
 * What the quick-menu preview's edit button reports: its tag as the action status, "0" to enter
 * pin-edit mode and any other value to submit the changes.
 */
data class PinIconData(val actionStatus: String? = null)
