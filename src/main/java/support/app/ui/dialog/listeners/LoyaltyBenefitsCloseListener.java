/*
 * Click handler that dismisses the dialog it was built with. Any exception from the dismissal goes
 * to TraceUtils.logException instead of reaching the click dispatch.
 */
package support.app.ui.dialog.listeners;

import android.view.View;

import com.calnevia.indosat.care.dialogs.LoyaltyBenefitsDialog;
import com.calnevia.indosat.care.utils.TraceUtils;

/** Closes the loyalty benefits sheet. */
public class LoyaltyBenefitsCloseListener implements View.OnClickListener {

    private final LoyaltyBenefitsDialog dialog;

    public LoyaltyBenefitsCloseListener(LoyaltyBenefitsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
