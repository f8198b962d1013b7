/*
 * Shared registry that pairs each banner listener, held weakly, with a location key stored at the
 * same index in a parallel list. Adding, removing and pruning keep the two lists aligned, and
 * postUpdate delivers a JSONArray to the listener registered under the given key.
 */
package com.calnevia.indosat.care.common;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class TopBannersUpdates {
    public final List<WeakReference<TopBannersCallback>> callbacks;
    public static TopBannersUpdates instance;
    /**
     * Must stay the same length as callbacks; entry i is the key for callback i.
     */
    public final List<String> keys;

    public TopBannersUpdates() {
        callbacks = new ArrayList<>();
        keys = new ArrayList<>();
    }

    public static TopBannersUpdates getInstance() {
        if (instance == null) {
            instance = new TopBannersUpdates();
        }
        return instance;
    }

    public final int findCallbackIndex(TopBannersCallback callback) {
        // Scans backwards so pruning does not skip entries. Cleared references are removed from
        // callbacks and keys at the same index.
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            final WeakReference<TopBannersCallback> ref = callbacks.get(i);
            final TopBannersCallback o = ref.get();
            if (o == null) {
                callbacks.remove(i);
                keys.remove(i);
            } else {
                if (o == callback) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void addObserver(TopBannersCallback callback, String key) {
        int index = findCallbackIndex(callback);
        // A listener already present keeps its first key; registering it again with a new key
        // changes nothing.
        if (index == -1) {
            callbacks.add(new WeakReference<>(callback));
            keys.add(key);
        }
    }

    public void postUpdate(JSONArray data, String key) {
        // indexOf finds the first listener registered with this key, so with keys ["home",
        // "promo"] a "promo" update goes to the callback at index 1; if that listener has been
        // collected, nothing is delivered.
        int index = keys.indexOf(key);
        final TopBannersCallback target = index != -1 && callbacks.get(index) != null ? callbacks.get(index).get() : null;
        if (target != null) {
            target.onTopBannersAvailable(data, key);
        }
    }

    public void removeObserver(TopBannersCallback callback, String key) {
        int index = findCallbackIndex(callback);
        if (index != -1) {
            callbacks.remove(index);
            keys.remove(index);
        }
    }

    public interface TopBannersCallback {
        void onTopBannersAvailable(JSONArray banners, String location);
    }
}
