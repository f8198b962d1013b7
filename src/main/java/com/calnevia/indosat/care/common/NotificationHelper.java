package com.calnevia.indosat.care.common;

import android.content.Context;
import android.os.Bundle;

import com.calnevia.indosat.care.utils.TraceUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The duplicate check of CleverTap pushes: one queue on which tasks run in order, and the push ids
 * ("wzrk_pid") already shown, kept in the app's preferences.
 */
public class NotificationHelper {
    private static final String SHOWN_IDS = "shown_push_ids";
    private static NotificationHelper instance;

    private final Context context;
    private final ExecutorService queue = Executors.newSingleThreadExecutor();

    private NotificationHelper(Context context) {
        this.context = context;
    }

    public static synchronized NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context.getApplicationContext());
        }
        return instance;
    }

    /** Runs the task on the helper's queue; a failure is logged under the task's name. */
    public void postAsyncSafely(final String name, final Runnable task) {
        queue.execute(() -> {
            try {
                task.run();
            } catch (Exception e) {
                TraceUtils.logE(name, String.valueOf(e.getMessage()));
                TraceUtils.logException(e);
            }
        });
    }

    /** Whether a push with this bundle's id was shown already; a push without an id never counts as shown. */
    public boolean isNotificationPresent(Bundle extras) {
        String id = extras.getString("wzrk_pid", "");
        return !id.isEmpty() && shownIds().contains(id);
    }

    /** Keeps this bundle's push id as shown. */
    public void saveNotification(Bundle extras) {
        String id = extras.getString("wzrk_pid", "");
        if (id.isEmpty()) {
            return;
        }
        Set<String> ids = new HashSet<>(shownIds());
        ids.add(id);
        AppPreferences.getInstance(context).getPreferences().edit().putStringSet(SHOWN_IDS, ids).apply();
    }

    private Set<String> shownIds() {
        return AppPreferences.getInstance(context).getPreferences().getStringSet(SHOWN_IDS, new HashSet<>());
    }
}
