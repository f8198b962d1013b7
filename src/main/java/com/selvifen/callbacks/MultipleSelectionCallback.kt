/*
 * Reports an inbox item checked or unchecked for multiple delete, with its list position.
 */
package com.selvifen.callbacks

import com.selvifen.modules.inbox.model.InboxListData

interface MultipleSelectionCallback {
    fun onMultipleDeleteSelection(
        inboxListData: InboxListData, isChecked: Boolean,
        position: Int
    )
}
