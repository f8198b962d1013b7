package app.ui.dialog.common.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Swallows the back key, so the gift-enrol banner dialog closes only through its own buttons. */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {

    public static final DialogKeyListener INSTANCE = new DialogKeyListener();

    private DialogKeyListener() {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
