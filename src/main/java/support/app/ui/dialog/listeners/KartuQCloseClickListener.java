/*
 * Close button of the KartuQ terms dialog. It dismisses the dialog, then reports cancel with the
 * dialog's request id and no payload.
 */
package support.app.ui.dialog.listeners;

import android.view.View;

import com.calnevia.indosat.care.dialogs.KartuQTermsConditionsDialog;
import com.calnevia.indosat.care.utils.TraceUtils;

/** Closes the KartuQ terms dialog and reports cancel. */
public class KartuQCloseClickListener implements View.OnClickListener {

    private final KartuQTermsConditionsDialog dialog;

    public KartuQCloseClickListener(KartuQTermsConditionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // Because state loss is allowed, dismissing after the state was saved does not throw;
            // any other failure is only logged.
            dialog.dismissAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        // Cancel is reported even when the dismissal failed.
        if (dialog.dialogCallbacks != null) {
            dialog.dialogCallbacks.onCancel(dialog.requestId, null);
        }
    }
}
