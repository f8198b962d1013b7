/*
 * A single shared instance with no state. When the sheet shows, it finds the container by the
 * design_bottom_sheet id and sets its behaviour to expanded. The cast means it only fits a
 * BottomSheetDialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Opens the loyalty QR sheet fully expanded. */
public final class QrDialogShowListener implements DialogInterface.OnShowListener {

    public static final QrDialogShowListener INSTANCE = new QrDialogShowListener();

    private QrDialogShowListener() {
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        FrameLayout bottomSheet = ((BottomSheetDialog) dialogInterface).findViewById(com.calnevia.indosat.care.R.id.design_bottom_sheet);
        // If the container is not found, the sheet keeps whatever state it opened in.
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
