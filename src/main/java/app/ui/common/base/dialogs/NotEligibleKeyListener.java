package app.ui.common.base.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Swallows the back key, so the not-eligible dialog closes only through its own buttons. */
public final class NotEligibleKeyListener implements DialogInterface.OnKeyListener {

    public static final NotEligibleKeyListener INSTANCE = new NotEligibleKeyListener();

    private NotEligibleKeyListener() {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
