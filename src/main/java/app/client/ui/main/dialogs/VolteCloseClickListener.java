package app.client.ui.main.dialogs;

import android.view.View;

import com.calnevia.indosat.care.dialogs.VolteReadinessDialog;

/** The close icon: the only way out of the VoLTE sheet. */
public class VolteCloseClickListener implements View.OnClickListener {

    private final VolteReadinessDialog dialog;

    public VolteCloseClickListener(VolteReadinessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
