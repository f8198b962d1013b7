package com.selvifen.common.livedataevent;

import androidx.annotation.Nullable;

/**
 * Wraps a value so it is consumed once: the first getContentIfNotHandled call returns it, and
 * later calls return null.
 */
public class Event<T> {

    public final Object mContent;
    public boolean hasBeenHandled = false;

    public Event(@Nullable T content) {
        this.mContent = content;
    }

    /**
     * Method returns the content, even if it has already been handled.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public T getContent() {
        return (T)mContent;
    }

    /**
     * Method returns the content, if it's not handled yet, and then marks it as handled.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public T getContentIfNotHandled() {
        // Callers can't tell an already handled event from one whose content is null.
        if (hasBeenHandled) {
            return null;
        } else {
            hasBeenHandled = true;
            return (T)mContent;
        }
    }

    /**
     * Method returns whether the content was handled.
     */
    public boolean hasBeenHandled() {
        return hasBeenHandled;
    }
}
