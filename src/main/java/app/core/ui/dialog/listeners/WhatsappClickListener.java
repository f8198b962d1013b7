/*
 * Opens a wa.me chat link built by appending the dialog's whatsappUrl to the wa.me path. Whichever
 * app handles that link opens the chat.
 */
package app.core.ui.dialog.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calnevia.indosat.care.dialogs.EmergencyNotificationDialog;
import com.calnevia.indosat.care.utils.TraceUtils;

/** Opens a WhatsApp chat with the dialog's support number. */
public class WhatsappClickListener implements View.OnClickListener {

    private final EmergencyNotificationDialog dialog;

    public WhatsappClickListener(EmergencyNotificationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // If no app can handle the link, or the start fails in any other way, the exception is
            // only logged.
            dialog.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + dialog.whatsappUrl)));
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
