package app.modules.more.coverage.map.handlers;

import android.content.DialogInterface;

/** Negative button of the "turn on GPS" dialog: closes the dialog. */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    private CancelClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
