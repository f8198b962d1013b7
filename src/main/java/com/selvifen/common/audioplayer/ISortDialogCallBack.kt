package com.selvifen.common.audioplayer

/**
 * Callback fired when the user selects a sort option from the sort-selection
 * dialog.
 */
interface ISortDialogCallBack
{
    /**
     * Invoked when the user applies a sort option.
     *
     * @param option The selected sort option.
     * @param text   The display label of the selected sort option.
     */
    fun onApplySorting(option: Int, text: String)
}
