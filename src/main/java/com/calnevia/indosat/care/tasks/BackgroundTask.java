package com.calnevia.indosat.care.tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background task which uses single Threaded executor interface to perform one time background task.
    it's based on executor service and can execute task in background
 */
public class BackgroundTask {
    /**
     * Each instance owns one worker thread. Jobs given to the same instance run one at a time, in
     * submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * @param runnable Job which should be executed in a background thread
     */
    public void executeJobInBackground(Runnable runnable) {
        executor.execute(runnable);
    }
}
