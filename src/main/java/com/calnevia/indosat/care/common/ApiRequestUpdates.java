/*
 * Keeps a shared list of listeners to notify. addObserver and removeObserver both look entries up
 * through findObserverIndex, which also prunes collected ones, and postUpdate hands the same JSON
 * object to each listener still alive.
 */
package com.calnevia.indosat.care.common;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Process-wide registry of listeners told which API a screen asks to be called again. Entries are
 * weak references, so a registered screen can still be collected if it never unregisters.
 */
public class ApiRequestUpdates {

    public List<WeakReference<APIRequestListener>> observers;
    public static ApiRequestUpdates instance;

    public ApiRequestUpdates() {
        observers = new ArrayList<>();
    }

    public static ApiRequestUpdates getInstance() {
        if (instance == null) {
            instance = new ApiRequestUpdates();
        }
        return instance;
    }

    public final int findObserverIndex(APIRequestListener listener) {
        // Walks backwards so that removing a cleared entry never shifts an index still to be
        // visited, and so the index returned stays valid after the pruning above it.
        for (int i = observers.size() - 1; i >= 0; i--) {
            final APIRequestListener o = observers.get(i).get();
            if (o == null) {
                observers.remove(i);
            } else if (o == listener) {
                return i;
            }
        }
        return -1;
    }

    public void addObserver(APIRequestListener listener) {
        if (findObserverIndex(listener) == -1) {
            observers.add(new WeakReference<>(listener));
        }
    }

    public void postUpdate(JSONObject apiHit) {
        // Loops over a copy, so a listener that adds or removes itself during its callback does
        // not disturb the iteration.
        for (WeakReference<APIRequestListener> ref : new ArrayList<>(observers)) {
            APIRequestListener observer = ref.get();
            if (observer != null) {
                observer.onAPIRequested(apiHit);
            }
        }
    }

    public void removeObserver(APIRequestListener listener) {
        int index = findObserverIndex(listener);
        if (index != -1) {
            observers.remove(index);
        }
    }

    public interface APIRequestListener {
        void onAPIRequested(JSONObject apiHit);
    }
}
