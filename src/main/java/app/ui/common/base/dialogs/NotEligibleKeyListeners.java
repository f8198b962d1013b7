package app.ui.common.base.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Swallows the back key, so the not-eligible dialog closes only through its own buttons. */
public final class NotEligibleKeyListeners implements DialogInterface.OnKeyListener {

    public static final NotEligibleKeyListeners INSTANCE = new NotEligibleKeyListeners();

    private NotEligibleKeyListeners() {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
