package app.main.ui.dialogs.callbacks;

import android.view.View;

import com.calnevia.indosat.care.dialogs.LoyaltyEnrollmentDialogNew;

/** The enrolment sheet's solid button: closes it and answers OK under its request id. */
public class LoyaltyEnrollmentSolidClickListener implements View.OnClickListener {

    private final LoyaltyEnrollmentDialogNew dialog;

    public LoyaltyEnrollmentSolidClickListener(LoyaltyEnrollmentDialogNew dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.closeDialog();
        if (dialog.listener != null) {
            dialog.listener.onOK(dialog.requestId, null);
        }
    }
}
