package app.client.ui.main.dialogs.csat;

import android.view.View;

import com.calnevia.indosat.care.dialogs.csatdialog.CSATFeedbackDialog;

/** The end screen's done button: the answered survey's sheet goes away. */
public class CsatDoneClickListener implements View.OnClickListener {
    private final CSATFeedbackDialog dialog;

    public CsatDoneClickListener(CSATFeedbackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
