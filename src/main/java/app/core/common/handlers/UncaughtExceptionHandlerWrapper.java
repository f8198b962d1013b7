/*
 * Wraps the default handler that was installed before. Each uncaught throwable is logged first and
 * then forwarded, so the earlier crash handling still runs.
 */
package app.core.common.handlers;

import androidx.annotation.NonNull;

import com.calnevia.indosat.care.utils.TraceUtils;

/** Logs an uncaught exception, then hands it to the handler that was the default before. */
public final class UncaughtExceptionHandlerWrapper implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler systemHandler;

    public UncaughtExceptionHandlerWrapper(Thread.UncaughtExceptionHandler systemHandler) {
        this.systemHandler = systemHandler;
    }

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
        // A failure while logging is swallowed, so it cannot stop the handoff to the earlier
        // handler.
        try {
            // logException takes only an Exception, so Errors and other throwables are logged as
            // their string form under a fixed tag.
            if (throwable instanceof Exception) {
                TraceUtils.logException((Exception) throwable);
            } else {
                TraceUtils.logE("UncaughtException", String.valueOf(throwable));
            }
        } catch (Exception ignored) {
        }
        if (systemHandler != null) {
            systemHandler.uncaughtException(thread, throwable);
        }
    }
}
