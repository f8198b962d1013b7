package app.core.ui.common.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Swallows the back key, so the transaction-details sheet closes only through its own buttons. */
public final class BackKeyBlockingListener implements DialogInterface.OnKeyListener {

    public static final BackKeyBlockingListener INSTANCE = new BackKeyBlockingListener();

    private BackKeyBlockingListener() {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
