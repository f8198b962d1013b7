package com.calnevia.indosat.care.utils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/** LiveData helpers of the older screens. */
public final class LiveDataUtils {

    private LiveDataUtils() {
    }

    /** Delivers the next value of liveData to observer once, then stops observing. */
    public static <T> void observeOnce(LiveData<T> liveData, LifecycleOwner owner, Observer<T> observer) {
        liveData.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T value) {
                liveData.removeObserver(this);
                observer.onChanged(value);
            }
        });
    }
}
