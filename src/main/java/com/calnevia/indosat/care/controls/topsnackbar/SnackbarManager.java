package com.calnevia.indosat.care.controls.topsnackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.core.ui.widget.controls.topsnackbar.SnackbarHandlerCallback;

import java.lang.ref.WeakReference;

/**
 * Keeps track of the current and the next alert dialog and schedules their timeouts.
 * Show actions and callbacks are dispatched to {@link Callback}s.
 */

public class SnackbarManager {
    /**
     * The message's obj carries the SnackbarRecord that timed out.
     */
    static final int MSG_TIMEOUT = 0;

    private static final int SHORT_DURATION_MS = 1500;
    private static final int LONG_DURATION_MS = 2750;

    public static SnackbarManager instance;

    public static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    public final Object lock;
    public final Handler handler;

    public SnackbarRecord currentRecord;
    public SnackbarRecord nextRecord;

    public SnackbarManager() {
        lock = new Object();
        // Timeout messages are delivered on the main thread to SnackbarHandlerCallback.
        handler = new Handler(Looper.getMainLooper(), new SnackbarHandlerCallback(this));
    }

    /**
     * SnackbarManager callback object, allowing the caller to be notified of alert dialog events.
     */
    public interface Callback {
        /**
         * Called when an alert dialog should be shown.
         */
        void show();

        /**
         * Called when an alert dialog should be dismissed.
         *
         * @param event The event which caused the dismissal.
         */
        void dismiss(int event);
    }

    public final boolean isCurrent(Callback callback) {
        // Compares by identity. Once its callback is collected, a record never matches.
        return currentRecord != null && callback != null && currentRecord.callbackRef.get() == callback;
    }

    public final boolean isNext(Callback callback) {
        return nextRecord != null && callback != null && nextRecord.callbackRef.get() == callback;
    }

    /**
     * Record holding the information about alert dialog to be shown and it`s callback.
     */
    public static class SnackbarRecord {
        /**
         * Held weakly so a queued record does not keep its caller alive.
         */
        public final WeakReference<Callback> callbackRef;
        public int duration;

        public SnackbarRecord(final int duration, final Callback callback) {
            callbackRef = new WeakReference<>(callback);
            this.duration = duration;
        }
    }

    /**
     * Promotes next to current. If the next callback was already collected, current becomes null
     * and nothing is shown.
     */
    public final void showNext() {
        // Check if we have a next alert dialog
        if (nextRecord != null) {
            currentRecord = nextRecord;
            nextRecord = null;

            final Callback callback = currentRecord.callbackRef.get();
            if (callback != null) {
                callback.show();
            } else {
                // The callback doesn`t exist, clear currentRecord with the alert dialog being dismissed
                currentRecord = null;
            }
        }
    }

    /**
     * Returns false when the callback was collected, meaning nothing was dismissed.
     */
    public final boolean dismissRecord(SnackbarRecord record, int event) {
        Callback callback = record.callbackRef.get();
        if (callback != null) {
            callback.dismiss(event);
            return true;
        } else {
            return false;
        }
    }

    public final void scheduleTimeout(SnackbarRecord record) {
        // Duration codes: -2 is indefinite, -1 is 1500 ms, and a positive value is taken as
        // milliseconds. Anything else, such as 0, gets 2750 ms.
        if (record.duration == -2) {
            // If we`re set to indefinite, we don`t want to set a timeout
            return;
        }

        // Calculate the alert dialog`s duration
        int durationMs = LONG_DURATION_MS;
        if (record.duration > 0) {
            durationMs = record.duration;
        } else if (record.duration == -1) {
            durationMs = SHORT_DURATION_MS;
        }

        // Remove any existing callbacks for the record, then schedule it`s timeout
        handler.removeCallbacksAndMessages(record);
        // Messages are matched by their obj token, so rescheduling a record restarts its clock.
        // Only one timeout stays pending per record.
        handler.sendMessageDelayed(Message.obtain(handler, MSG_TIMEOUT, record), durationMs);
    }
}
