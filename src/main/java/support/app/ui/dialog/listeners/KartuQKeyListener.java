package support.app.ui.dialog.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Swallows the back key, so the KartuQ terms dialog closes only through its own buttons. */
public final class KartuQKeyListener implements DialogInterface.OnKeyListener {

    public static final KartuQKeyListener INSTANCE = new KartuQKeyListener();

    private KartuQKeyListener() {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
