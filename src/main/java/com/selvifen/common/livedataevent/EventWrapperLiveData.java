/*
 * Lets several observers each consume the same value once. observe gives every EventObserver its
 * own MutableLiveData. setValue puts a new Event into the shared liveEvent and a separate new
 * Event into each of those per-observer LiveData. If the direct set throws IllegalStateException,
 * the same fan-out is retried with postValue.
 */
package com.selvifen.common.livedataevent;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.galbevel.card.utils.TraceUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventWrapperLiveData<T> {
    public final MutableLiveData<Event<T>> liveEvent;

    /**
     * Maps each observer to its own LiveData, in insertion order. That order is the order setValue
     * delivers in. Registering the same observer again replaces its entry.
     */
    public final LinkedHashMap<EventObserver<T>, MutableLiveData> mObservers = new LinkedHashMap<>();

    public EventWrapperLiveData(T data) {
        liveEvent = new MutableLiveData<Event<T>>();
        // The initial value is set before any observer exists, so it reaches only liveEvent.
        // Observers added later never see it through their own LiveData.
        setValue(data);
    }

    public T getValue() {
        try {
            // getContent ignores the handled flag, so this read never consumes the value. It
            // returns null when nothing has been set.
            return liveEvent.getValue() != null ? liveEvent.getValue().getContent() : null;
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        return null;
    }

    public void observe(@NonNull LifecycleOwner owner, @NonNull EventObserver<T> observer) {
        try {
            MutableLiveData<Event<T>> observerSingleLiveWrapper = new MutableLiveData<>();
            // The observer is bound to its own LiveData and the owner's lifecycle, not to
            // liveEvent. It only sees values set after it registers.
            observerSingleLiveWrapper.observe(owner, observer);
            mObservers.put(observer, observerSingleLiveWrapper);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void setValue(T data) {
        try {
            Event<T> dataEvent = new Event<>(data);
            liveEvent.setValue(dataEvent);

            // Each observer gets its own event, so one handling it doesn't hide it from the others
            for (Map.Entry<EventObserver<T>, MutableLiveData> observerSingleLiveWrapperEntry : mObservers.entrySet()) {
                if (observerSingleLiveWrapperEntry.getValue() != null) {
                    observerSingleLiveWrapperEntry.getValue().setValue(new Event<>(data));
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
            // LiveData.setValue throws IllegalStateException when called off the main thread.
            // postValue queues the same values for the main thread.
            if (e instanceof IllegalStateException) {
                    try {
                        Event<T> dataEvent = new Event<>(data);
                        liveEvent.postValue(dataEvent);

                        // Each observer gets its own event, so one handling it doesn't hide it from the others
                        for (Map.Entry<EventObserver<T>, MutableLiveData> observerSingleLiveWrapperEntry : mObservers.entrySet()) {
                            if (observerSingleLiveWrapperEntry.getValue() != null) {
                                observerSingleLiveWrapperEntry.getValue().postValue(new Event<>(data));
                            }
                        }
                    } catch (Exception innerException) {
                        TraceUtils.logException(innerException);
                    }
            }
        }
    }
}
