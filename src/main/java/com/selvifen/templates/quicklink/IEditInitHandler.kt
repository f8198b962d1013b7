package com.selvifen.templates.quicklink

/**
 * Opens the quick menu editor; isEdit tells whether it opens in edit mode.
 */
interface IEditInitHandler {
    fun initClick(isEdit: Boolean)
}
