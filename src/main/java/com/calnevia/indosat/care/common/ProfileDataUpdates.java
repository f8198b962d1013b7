/*
 * Keeps one shared, lazily created registry of profile listeners held through weak references, so
 * registering a listener does not keep it alive. addObserver and removeObserver locate entries
 * through findObserverIndex, which also drops cleared references it passes over. postUpdate hands
 * a JSONObject either to one given listener or, when that argument is null, to every listener
 * still alive.
 */
package com.calnevia.indosat.care.common;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProfileDataUpdates {

    public List<WeakReference<OnProfileRefresh>> observers;
    public static ProfileDataUpdates instance;

    public ProfileDataUpdates() {
        observers = new ArrayList<>();
    }

    public static ProfileDataUpdates getInstance() {
        if (instance == null) {
            instance = new ProfileDataUpdates();
        }
        return instance;
    }

    /**
     * Walks from the end so that removing index i does not shift entries still to be visited; it
     * returns at the first match, so only cleared entries after that match are pruned, and -1
     * means the listener is not registered.
     */
    public final int findObserverIndex(OnProfileRefresh onProfileRefresh) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            final WeakReference<OnProfileRefresh> ref = observers.get(i);
            final OnProfileRefresh o = ref.get();
            if (o == null) {
                observers.remove(i);
            } else {
                if (o == onProfileRefresh) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void addObserver(OnProfileRefresh onProfileRefresh) {
        int index = findObserverIndex(onProfileRefresh);
        // Registering the same listener twice leaves a single entry.
        if (index == -1) {
            observers.add(new WeakReference<>(onProfileRefresh));
        }
    }

    public void postUpdate(JSONObject data, OnProfileRefresh onProfileRefresh) {
        for (WeakReference<OnProfileRefresh> ref : observers) {
            if (onProfileRefresh != null) {
                if (ref.get() != null && ref.get() == onProfileRefresh) {
                    ref.get().postUpdateProfile(data);
                }
            } else {
                OnProfileRefresh observer = ref.get();
                if (observer != null) {
                    observer.postUpdateProfile(data);
                }
            }
        }
    }

    public void removeObserver(OnProfileRefresh onProfileRefresh) {
        int index = findObserverIndex(onProfileRefresh);
        if (index != -1) {
            observers.remove(index);
        }
    }

    public interface OnProfileRefresh {
        void postUpdateProfile(JSONObject user);
    }
}
