package app.client.ui.main.dialogs.csat;

import com.calnevia.indosat.care.dialogs.csatdialog.CSATFeedbackDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Once the survey's view is laid out, its sheet opens at full height. */
public class CsatFeedbackPostRunnable implements Runnable {
    private final CSATFeedbackDialog dialog;

    public CsatFeedbackPostRunnable(CSATFeedbackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
