package support.app.ui.dialog.listeners;

import android.view.View;

import com.calnevia.indosat.care.dialogs.LoyaltyEnrollmentDialog;

/** The enrolment popup's button: closes it and tells the caller, with its request id. */
public class LoyaltyEnrollmentOkListener implements View.OnClickListener {

    private final LoyaltyEnrollmentDialog dialog;

    public LoyaltyEnrollmentOkListener(LoyaltyEnrollmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.closeDialog();
        if (dialog.dialogCallbacks != null) {
            dialog.dialogCallbacks.onOK(dialog.requestId, null);
        }
    }
}
