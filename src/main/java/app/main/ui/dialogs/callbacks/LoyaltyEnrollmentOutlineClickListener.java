package app.main.ui.dialogs.callbacks;

import android.view.View;

import com.calnevia.indosat.care.dialogs.LoyaltyEnrollmentDialogNew;

/** The enrolment sheet's outline button ("later"): closes it and answers cancel under its request id. */
public class LoyaltyEnrollmentOutlineClickListener implements View.OnClickListener {

    private final LoyaltyEnrollmentDialogNew dialog;

    public LoyaltyEnrollmentOutlineClickListener(LoyaltyEnrollmentDialogNew dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.closeDialog();
        if (dialog.listener != null) {
            dialog.listener.onCancel(dialog.requestId, null);
        }
    }
}
