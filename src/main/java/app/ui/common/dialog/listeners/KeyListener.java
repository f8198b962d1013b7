package app.ui.common.dialog.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Swallows the back key: the loyalty terms close only through their own buttons. */
public final class KeyListener implements DialogInterface.OnKeyListener {

    public static final KeyListener instance = new KeyListener();

    private KeyListener() {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
