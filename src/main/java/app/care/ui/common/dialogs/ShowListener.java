/*
 * A single shared instance with no state serves every sheet it is set on. On show, it finds the
 * sheet's container view and sets that view's behavior to expanded.
 */
package app.care.ui.common.dialogs;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Opens the advance-payment sheet fully expanded. */
public final class ShowListener implements DialogInterface.OnShowListener {

    public static final ShowListener INSTANCE = new ShowListener();

    private ShowListener() {
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The cast assumes this listener is set only on a BottomSheetDialog; on any other dialog
        // it throws ClassCastException.
        FrameLayout bottomSheet = ((BottomSheetDialog) dialogInterface).findViewById(com.calnevia.indosat.care.R.id.design_bottom_sheet);
        // If the container is not found, the sheet keeps its default state.
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
