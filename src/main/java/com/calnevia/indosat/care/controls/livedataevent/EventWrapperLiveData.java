package com.calnevia.indosat.care.controls.livedataevent;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * The current generation's EventWrapperLiveData, observed with this package's EventObserver or a
 * plain Observer (lambda): each observer gets every value set after it registers, once.
 */
public class EventWrapperLiveData<T> extends com.selvifen.common.livedataevent.EventWrapperLiveData<T> {

    /** One wrapper per observer, so registering the same observer again replaces its registration. */
    public final Map<Object, com.selvifen.common.livedataevent.EventObserver<T>> wrappers = new HashMap<>();

    public EventWrapperLiveData(T data) {
        super(data);
    }

    public void observe(@NonNull LifecycleOwner owner, @NonNull final EventObserver<T> observer) {
        com.selvifen.common.livedataevent.EventObserver<T> wrapper = wrappers.get(observer);
        if (wrapper == null) {
            wrapper = new com.selvifen.common.livedataevent.EventObserver<T>() {
                @Override
                public void onEvent(T value) {
                    observer.onEvent(value);
                }
            };
            wrappers.put(observer, wrapper);
        }
        observe(owner, wrapper);
    }

    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<T> observer) {
        com.selvifen.common.livedataevent.EventObserver<T> wrapper = wrappers.get(observer);
        if (wrapper == null) {
            wrapper = new com.selvifen.common.livedataevent.EventObserver<T>() {
                @Override
                public void onEvent(T value) {
                    observer.onChanged(value);
                }
            };
            wrappers.put(observer, wrapper);
        }
        observe(owner, wrapper);
    }
}
