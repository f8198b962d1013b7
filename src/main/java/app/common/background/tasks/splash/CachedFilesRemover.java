package app.common.background.tasks.splash;

import android.content.Context;

import com.calnevia.indosat.care.activities.SplashActivity;

import java.io.File;

/** Deletes the response files that CacheManager keeps in its "cachefiles" folder, so a new session fetches them again. */
public class CachedFilesRemover implements Runnable {
    private final SplashActivity activity;

    public CachedFilesRemover(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        File[] files = activity.getDir("cachefiles", Context.MODE_PRIVATE).listFiles();
        if (files != null) {
            for (File file : files) {
                activity.deleteRecursive(file);
            }
        }
    }
}
