/*
 * Broadcasts dashboard JSON updates from a lazily created shared instance to listeners that it
 * holds only through weak references, so registering does not keep a listener alive. addObserver
 * and removeObserver both rely on indexOfObserver, which matches by identity, so the same listener
 * is stored at most once. postUpdate hands the same JSONObject to each live listener in the order
 * they registered.
 */
package com.calnevia.indosat.care.common;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DashboardDataUpdates {

    public List<WeakReference<OnDashboardRefresh>> observers = new ArrayList<>();

    public static DashboardDataUpdates instance;

    public static DashboardDataUpdates getInstance() {
        if (instance == null)
            instance = new DashboardDataUpdates();

        return instance;
    }

    public void addObserver(OnDashboardRefresh refreshListener) {
        int index = indexOfObserver(refreshListener);
        if (index == -1) {
            observers.add(new WeakReference(refreshListener));
        }
    }

    public void removeObserver(OnDashboardRefresh refreshListener) {
        int index = indexOfObserver(refreshListener);
        if (index != -1) {
            observers.remove(index);
        }
    }

    public void postUpdate(JSONObject updateData) {
        OnDashboardRefresh refreshListener;
        // Cleared references are skipped here but left in the list; they are pruned only when add
        // or remove scans the list.
        for (WeakReference<OnDashboardRefresh> refreshListenerObj : observers) {
            refreshListener = refreshListenerObj.get();
            if (refreshListener != null) {
                refreshListener.postUpdateDashboard(updateData);
            }
        }
    }

    public interface OnDashboardRefresh {
        void postUpdateDashboard(JSONObject dashboardData);
    }

    // Also drops references whose listeners were collected
    public final int indexOfObserver(OnDashboardRefresh observer) {
        WeakReference<OnDashboardRefresh> refreshListenerObj;
        OnDashboardRefresh refreshListener;
        // Walking backwards keeps removal safe: with the list [A, cleared, B] and a search for A,
        // index 2 is B, index 1 is removed, and index 0 then still points at A.
        for (int i=observers.size()-1; i>=0; i--) {
            refreshListenerObj = observers.get(i);
            refreshListener = refreshListenerObj.get();
            if (refreshListener == null)
                observers.remove(i);
            else if (refreshListener == observer)
                return i;
        }
        return -1;
    }
}
