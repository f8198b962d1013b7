/*
 * Opens the phone dialer with the dialog's USSD code filled in. ACTION_DIAL only shows the number
 * and does not place the call.
 */
package app.core.ui.dialog.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calnevia.indosat.care.dialogs.EmergencyNotificationDialog;
import com.calnevia.indosat.care.utils.TraceUtils;

/** Opens the dialer with the dialog's USSD code. */
public class UmbClickListener implements View.OnClickListener {

    private final EmergencyNotificationDialog dialog;

    public UmbClickListener(EmergencyNotificationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // Uri.encode turns "#" into "%23" so it is not read as a URI fragment, e.g. *123#
            // becomes *123%23. If no dialer can start, the exception is only logged.
            dialog.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(dialog.ussdCode))));
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
