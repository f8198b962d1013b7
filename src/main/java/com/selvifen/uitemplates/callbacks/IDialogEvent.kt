package com.selvifen.uitemplates.callbacks

import com.selvifen.dataclass.EventObject

/**
 * Callers may omit type and payload, which then default to -1 and null.
 */
interface IDialogEvent {
    /**
     * Log dialog event
     *
     * @param aEventObject - A generic pojo
     * @param aType - A unique type to wrap event source
     * @param aAny - A custom object
     */
    fun logDialogEvent(aEventObject: EventObject, aType: Int = -1, aAny: Any? = null)
}
