/*
 * The loyalty terms' OK: the dialog stays open showing a wait state while the callback gets the
 * request id and the Bundle given at construction.
 */
package app.ui.common.dialog.listeners;

import android.os.Bundle;
import android.view.View;

import com.calnevia.indosat.care.dialogs.LoyaltyTermsConditionsDialog;
import com.calnevia.indosat.care.utils.Utils;

/** The loyalty terms' OK: waits (no second press) and reports OK with the dialog's arguments. */
public class LoyaltyTermsOkClickListener implements View.OnClickListener {

    private final LoyaltyTermsConditionsDialog dialog;
    private final Bundle bundle;

    public LoyaltyTermsOkClickListener(LoyaltyTermsConditionsDialog dialog, Bundle bundle) {
        this.dialog = dialog;
        this.bundle = bundle;
    }

    @Override
    public void onClick(View v) {
        // The dialog is not closed here; the callback's handler is left to finish the flow.
        dialog.showPleaseWait();
        if (dialog.callback != null) {
            // The same Bundle supplies the request id and is sent back whole as the data.
            dialog.callback.onOK(Utils.getBundleInt("requestId", bundle, LoyaltyTermsConditionsDialog.NO_FLAG), bundle);
        }
    }
}
