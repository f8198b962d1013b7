/*
 * A shared, stateless show listener that opens a bottom sheet dialog fully expanded as soon as it
 * appears, rather than at its peek height.
 */
package app.core.ui.dialog.listeners;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Opens the top-up info sheet fully expanded. */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    /**
     * A single instance can serve every dialog because the listener keeps no fields.
     */
    public static final BottomSheetShowListener INSTANCE = new BottomSheetShowListener();

    private BottomSheetShowListener() {
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // design_bottom_sheet is the Material container holding the sheet's content. The cast
        // needs the listener to be set on a BottomSheetDialog.
        FrameLayout bottomSheet = ((BottomSheetDialog) dialogInterface).findViewById(com.calnevia.indosat.care.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
