/*
 * Holds one shared registry that sends page and module updates to observers held by weak
 * reference, so registering does not keep an observer alive. getInstance creates the instance on
 * first use. Adding and removing find observers by identity through findObserverIndex, which also
 * prunes cleared references.
 */
package com.calnevia.indosat.care.common;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PageModuleDataUpdates {


    /**
     * Receives data updates broadcast to all registered observers.
     */
    public interface OnDataRefresh {

        void postPageModuleData(String fromModuleName, int actionId, Object object);
    }

    public static PageModuleDataUpdates instance = null;

    public final List<WeakReference<OnDataRefresh>> observers = new ArrayList<>();

    public static PageModuleDataUpdates getInstance() {
        if (instance == null) {
            instance = new PageModuleDataUpdates();
        }
        return instance;
    }

    // Returns the observer's index, dropping cleared references on the way; -1 if absent.
    public final int findObserverIndex(OnDataRefresh observer) {

        OnDataRefresh onDataRefresh;
        // Walks backwards so that removing a cleared entry does not shift indices still to be
        // visited.
        for (int i = observers.size() - 1; i >= 0; i--) {
            onDataRefresh = observers.get(i).get();
            if (onDataRefresh == null) {
                observers.remove(i);
            } else if (onDataRefresh == observer) {
                return i;
            }
        }

        return -1;
    }

    public void addObserver(OnDataRefresh observer) {
        // The identity check keeps an observer from being registered twice.
        if (findObserverIndex(observer) == -1) {
            observers.add(new WeakReference<>(observer));
        }
    }

    public void removeObserver(OnDataRefresh observer) {
        final int index = findObserverIndex(observer);
        if (index != -1) {
            observers.remove(index);
        }
    }

    public void postUpdate(final String fromModuleName, final int actionId, final Object object) {

        if (observers.isEmpty()) {
            return;
        }

        // Cleared references are skipped but not removed here; each callback runs synchronously on
        // the caller's thread.
        for (final WeakReference<OnDataRefresh> observer : observers) {
            final OnDataRefresh target = observer.get();
            if (target != null)
                target.postPageModuleData(fromModuleName, actionId, object);
        }
    }
}
