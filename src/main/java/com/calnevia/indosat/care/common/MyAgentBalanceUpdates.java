/*
 * Pushes agent balance JSON to listeners kept through weak references in a single lazily created
 * instance, so a registered listener can still be garbage-collected. addObserver and
 * removeObserver use indexOfObserver to find a listener by identity, so the same one is never
 * added twice. postUpdate forwards the balance object to each listener still alive, in the order
 * they were added.
 */
package com.calnevia.indosat.care.common;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyAgentBalanceUpdates {

    public List<WeakReference<MyAgentBlanaceUpdateListener>> observers = new ArrayList<>();

    public static MyAgentBalanceUpdates instance;

    public static MyAgentBalanceUpdates getInstance() {
        if (instance == null) {
            instance = new MyAgentBalanceUpdates();
        }

        return instance;
    }

    public void addObserver(MyAgentBlanaceUpdateListener updateListener) {
        int index = indexOfObserver(updateListener);
        if (index == -1) {
            observers.add(new WeakReference(updateListener));
        }
    }

    public void removeObserver(MyAgentBlanaceUpdateListener updateListener) {
        int index = indexOfObserver(updateListener);
        if (index != -1) {
            observers.remove(index);
        }
    }

    public void postUpdate(JSONObject balanceData) {
        MyAgentBlanaceUpdateListener observer;
        // Listeners that were collected are skipped here without removal; their empty references
        // are pruned by indexOfObserver.
        for (WeakReference<MyAgentBlanaceUpdateListener> observerObj : observers) {
            observer = observerObj.get();
            if (observer != null) {
                observer.onMyAgentBalanceUpdated(balanceData);
            }
        }
    }

    public interface MyAgentBlanaceUpdateListener {
        void onMyAgentBalanceUpdated(JSONObject balanceData);
    }

    // Also drops references whose listeners were collected
    public final int indexOfObserver(MyAgentBlanaceUpdateListener observer) {
        WeakReference<MyAgentBlanaceUpdateListener> observerObj;
        MyAgentBlanaceUpdateListener refreshListener;
        // Iterating backwards means removing index i leaves lower indices unchanged: with
        // [cleared, M], a search for M returns 1 before index 0 is removed.
        for (int i=observers.size()-1; i>=0; i--) {
            observerObj = observers.get(i);
            refreshListener = observerObj.get();
            if (refreshListener == null)
                observers.remove(i);
            else if (refreshListener == observer)
                return i;
        }
        return -1;
    }
}
