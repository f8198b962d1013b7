package com.selvifen.callbacks

/**
 * Interface class for updating UI
 */
interface ICustomUIUpdater {
    /**
     * Method will be used to update UI
     */
    fun update(aValue: String? = null)
}
