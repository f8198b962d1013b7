package app.client.ui.main.dialogs.csat;

import android.view.View;

import com.calnevia.indosat.care.dialogs.csatdialog.CSATFeedbackDialog;

/** The survey's close icon: the survey sheet goes away unanswered. */
public class CsatCloseClickListener implements View.OnClickListener {
    private final CSATFeedbackDialog dialog;

    public CsatCloseClickListener(CSATFeedbackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
