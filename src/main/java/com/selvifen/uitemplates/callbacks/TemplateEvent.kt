package com.selvifen.uitemplates.callbacks

import com.selvifen.dataclass.EventObject

/**
 * Template event
 *
 */
interface TemplateEvent {

    /**
     * Log event provides an event object which can be used for logging events
     *
     * @param aEventObject - A generic pojo
     * @param aType - The source view type can be used for logging
     */
    fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?)
}
