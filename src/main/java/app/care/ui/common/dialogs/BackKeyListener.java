package app.care.ui.common.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Swallows the back key, so the blocked-ADID dialog closes only through its buttons. */
public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public static final BackKeyListener INSTANCE = new BackKeyListener();

    private BackKeyListener() {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
