/*
 * Closes the loyalty terms dialog, then reports cancel with the request id read from the dialog's
 * own arguments.
 */
package app.ui.common.dialog.listeners;

import android.view.View;

import com.calnevia.indosat.care.dialogs.LoyaltyTermsConditionsDialog;
import com.calnevia.indosat.care.utils.Utils;

/** The loyalty terms' close button: closes the dialog and reports cancel. */
public class LoyaltyTermsCloseClickListener implements View.OnClickListener {

    private final LoyaltyTermsConditionsDialog dialog;

    public LoyaltyTermsCloseClickListener(LoyaltyTermsConditionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.closeDialog();
        if (dialog.callback != null) {
            // Unlike OK, which reads the Bundle given at construction, cancel reads the request id
            // from getArguments, with NO_FLAG passed to getBundleInt.
            dialog.callback.onCancel(Utils.getBundleInt("requestId", dialog.getArguments(), LoyaltyTermsConditionsDialog.NO_FLAG), null);
        }
    }
}
