/*
 * Notifies favorite-status changes through one lazily created instance that keeps weakly
 * referenced listeners. Registration goes through indexOfObserver, so a listener is added once and
 * matched by identity, not equals. postUpdate sends the item id and new status to each listener
 * still reachable, in registration order.
 */
package com.calnevia.indosat.care.common;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FavoriteUpdates {

    public List<WeakReference<OnFavoriteChanged>> observers = new ArrayList<>();

    public static FavoriteUpdates instance;

    public static FavoriteUpdates getInstance() {
        if (instance == null) {
            instance = new FavoriteUpdates();
        }

        return instance;
    }

    public void addObserver(OnFavoriteChanged changeListener) {
        int index = indexOfObserver(changeListener);
        if (index == -1) {
            observers.add(new WeakReference(changeListener));
        }
    }

    public void removeObserver(OnFavoriteChanged changeListener) {
        int index = indexOfObserver(changeListener);
        if (index != -1) {
            observers.remove(index);
        }
    }

    public void postUpdate(String id, boolean isFavorite) {
        OnFavoriteChanged changeListener;
        // A listener collected before this loop is skipped silently, and its empty reference stays
        // until the next add or remove.
        for (WeakReference<OnFavoriteChanged> changeListenerObj : observers) {
            changeListener = changeListenerObj.get();
            if (changeListener != null) {
                changeListener.postFavoriteChanged(id, isFavorite);
            }
        }
    }

    public interface OnFavoriteChanged {
        void postFavoriteChanged(String id, boolean favoriteStatus);
    }

    // Also drops references whose listeners were collected
    public final int indexOfObserver(OnFavoriteChanged observer) {
        WeakReference<OnFavoriteChanged> changeListenerObj;
        OnFavoriteChanged changeListener;
        // Scanning from the end means removing index i shifts only entries already checked, so
        // none is skipped.
        for (int i=observers.size()-1; i>=0; i--) {
            changeListenerObj = observers.get(i);
            changeListener = changeListenerObj.get();
            if (changeListener == null)
                observers.remove(i);
            else if (changeListener == observer)
                return i;
        }
        return -1;
    }
}
