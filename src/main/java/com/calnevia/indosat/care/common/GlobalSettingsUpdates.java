/*
 * Signals that global settings changed, with no payload, to weakly held listeners reached through
 * a lazily created shared instance. Listeners must re-read whatever settings they need when
 * onGlobalSettingsUpdated fires. Adding and removing both call indexOfObserver, which matches by
 * identity and also prunes references whose listeners are gone.
 */
package com.calnevia.indosat.care.common;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GlobalSettingsUpdates {

    public static GlobalSettingsUpdates instance;

    /**
     * Final only fixes the list object; its contents change through add, remove and pruning.
     */
    public final List<WeakReference<GlobalSettingsUpdateListener>> observers = new ArrayList<>();

    public static GlobalSettingsUpdates getInstance() {
        if (instance == null) {
            instance = new GlobalSettingsUpdates();
        }

        return instance;
    }

    public void addObserver(GlobalSettingsUpdateListener updateListener) {
        int index = indexOfObserver(updateListener);
        if (index == -1) {
            observers.add(new WeakReference<>(updateListener));
        }
    }

    public void removeObserver(GlobalSettingsUpdateListener updateListener) {
        int index = indexOfObserver(updateListener);
        if (index != -1) {
            observers.remove(index);
        }
    }

    public void postUpdate() {
        GlobalSettingsUpdateListener updateListener;
        for (WeakReference<GlobalSettingsUpdateListener> updateListenerObj : observers) {
            // Only reachable listeners are called; empty references are skipped without being
            // removed.
            if ((updateListener = updateListenerObj.get()) != null) {
                updateListener.onGlobalSettingsUpdated();
            }
        }
    }

    public interface GlobalSettingsUpdateListener {
        void onGlobalSettingsUpdated();
    }

    // Also drops references whose listeners were collected
    public final int indexOfObserver(GlobalSettingsUpdateListener observer) {
        WeakReference<GlobalSettingsUpdateListener> updateListenerObj;
        GlobalSettingsUpdateListener updateListener;
        // Example: with [cleared, X] and a search for Y, index 1 is not a match, index 0 is
        // removed, and -1 is returned, leaving [X].
        for (int i = observers.size()-1; i>=0; i--) {
            updateListenerObj = observers.get(i);
            if ((updateListener = updateListenerObj.get()) == null) {
                observers.remove(i);
            }
            else if (updateListener == observer) {
                return i;
            }
        }
        return -1;
    }
}
