package app.core.ui.common.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Swallows the back key, so the transaction-details sheet closes only through its own buttons. */
public final class BackKeyListener2 implements DialogInterface.OnKeyListener {

    public static final BackKeyListener2 INSTANCE = new BackKeyListener2();

    private BackKeyListener2() {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
