/*
 * Keeps one shared, lazily created registry of OnUcanRefresh listeners held through weak
 * references. findObserverIndex locates a listener while pruning collected entries, and
 * addObserver and removeObserver rely on it to avoid duplicates and to find the entry to drop.
 * postUpdate sends a JSONObject to one given listener or, when that argument is null, to every
 * listener still alive.
 */
package com.calnevia.indosat.care.common;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UcanDataUpdates {

    public List<WeakReference<OnUcanRefresh>> observers;
    public static UcanDataUpdates instance;

    public UcanDataUpdates() {
        observers = new ArrayList<>();
    }

    public static UcanDataUpdates getInstance() {
        if (instance == null) {
            instance = new UcanDataUpdates();
        }
        return instance;
    }

    /**
     * The reverse scan keeps indexes valid while removing; it returns at the first match, so only
     * cleared entries after it are pruned, and -1 means not registered.
     */
    public final int findObserverIndex(OnUcanRefresh onUcanRefresh) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            final WeakReference<OnUcanRefresh> ref = observers.get(i);
            final OnUcanRefresh o = ref.get();
            if (o == null) {
                observers.remove(i);
            } else {
                if (o == onUcanRefresh) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void addObserver(OnUcanRefresh onUcanRefresh) {
        int index = findObserverIndex(onUcanRefresh);
        if (index == -1) {
            observers.add(new WeakReference<>(onUcanRefresh));
        }
    }

    public void postUpdate(JSONObject data, OnUcanRefresh onUcanRefresh) {
        for (WeakReference<OnUcanRefresh> ref : observers) {
            // A non-null target restricts delivery to that listener, and only while it is
            // registered and alive.
            if (onUcanRefresh != null) {
                if (ref.get() != null && ref.get() == onUcanRefresh) {
                    ref.get().postUpdateUcan(data);
                }
            } else {
                OnUcanRefresh observer = ref.get();
                if (observer != null) {
                    observer.postUpdateUcan(data);
                }
            }
        }
    }

    public void removeObserver(OnUcanRefresh onUcanRefresh) {
        int index = findObserverIndex(onUcanRefresh);
        if (index != -1) {
            observers.remove(index);
        }
    }

    public interface OnUcanRefresh {
        void postUpdateUcan(JSONObject user);
    }
}
