/*
 * Passes an Event's content to the overridable onEvent only once, and ignores null events.
 */
package com.selvifen.common.livedataevent;

import androidx.lifecycle.Observer;

public class EventObserver<T> implements Observer<Event<T>> {

    @Override
    public void onChanged(Event<T> event) {
        if (event != null && !event.hasBeenHandled()) {
            onEvent(event.getContentIfNotHandled());
        }
    }

    public void onEvent(T value) {
    }
}
