/*
 * Handles the activate button. The sheet is dismissed first, then the tapped view is passed to the
 * click listener the dialog holds, if one is set.
 */
package app.core.ui.dialog.listeners;

import android.view.View;

import com.calnevia.indosat.care.dialogs.RENVAROActivateNowBottomSheetDialog;
import com.calnevia.indosat.care.utils.TraceUtils;

/** Dismisses the activation sheet and hands the activate tap to the caller's click listener. */
public class ActivateNowClickListener implements View.OnClickListener {

    private final RENVAROActivateNowBottomSheetDialog dialog;

    public ActivateNowClickListener(RENVAROActivateNowBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // If dismiss throws, the exception is only logged, so the caller's listener below
            // still gets the tap.
            dialog.dismiss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        if (dialog.clickListener != null) {
            dialog.clickListener.onClick(v);
        }
    }
}
