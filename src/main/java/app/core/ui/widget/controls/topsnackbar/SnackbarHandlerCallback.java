package app.core.ui.widget.controls.topsnackbar;

import android.os.Handler;
import android.os.Message;

import com.calnevia.indosat.care.controls.topsnackbar.SnackbarManager;

/**
 * The main-thread handler of SnackbarManager's timeouts: the record that timed out (the message's obj) is dismissed
 * if it is still the current or the next one.
 */
public class SnackbarHandlerCallback implements Handler.Callback {

    /** SnackbarManager.MSG_TIMEOUT. */
    private static final int MSG_TIMEOUT = 0;
    /** The dismissal event of a timeout, as in the design library's snackbars (DISMISS_EVENT_TIMEOUT). */
    private static final int DISMISS_EVENT_TIMEOUT = 2;

    private final SnackbarManager manager;

    public SnackbarHandlerCallback(SnackbarManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != MSG_TIMEOUT) {
            return false;
        }
        SnackbarManager.SnackbarRecord record = (SnackbarManager.SnackbarRecord) message.obj;
        synchronized (manager.lock) {
            if (record == manager.currentRecord || record == manager.nextRecord) {
                manager.dismissRecord(record, DISMISS_EVENT_TIMEOUT);
            }
        }
        return true;
    }
}
