package app.ui.common.base.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Swallows the back key, so the rating dialog closes only through its own buttons. */
public final class RatingKeyListener implements DialogInterface.OnKeyListener {

    public static final RatingKeyListener INSTANCE = new RatingKeyListener();

    private RatingKeyListener() {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
