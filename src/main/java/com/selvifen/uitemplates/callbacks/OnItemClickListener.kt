package com.selvifen.uitemplates.callbacks

import android.view.View

/**
 * Item click listener
 */
interface OnItemClickListener {

    /**
     * On an item click provides link of corresponding item
     *
     * @param view           The view which got clicked
     * @param position       The position of the item which got clicked
     * @param customObject   The object which differs based on the link clicked
     * @param accessControl  Access control value of the clicked item
     */
    fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int = -1)
}
