package support.app.ui.dialog.listeners;

import android.view.View;

import com.calnevia.indosat.care.dialogs.KartuQTermsConditionsDialog;
import com.calnevia.indosat.care.utils.TraceUtils;

/** Closes the KartuQ terms dialog and reports OK with no payload: the caller starts the SDK. */
public class KartuQOkClickListener implements View.OnClickListener {

    private final KartuQTermsConditionsDialog dialog;

    public KartuQOkClickListener(KartuQTermsConditionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            dialog.dismissAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        if (dialog.dialogCallbacks != null) {
            dialog.dialogCallbacks.onOK(dialog.requestId, null);
        }
    }
}
