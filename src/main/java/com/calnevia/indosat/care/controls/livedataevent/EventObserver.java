package com.calnevia.indosat.care.controls.livedataevent;

/**
 * Receives the values of an EventWrapperLiveData, each at most once.
 */
public class EventObserver<T> {

    public void onEvent(T value) {
    }
}
