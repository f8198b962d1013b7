/*
 * Connects the code field's keyboard action to the OTP screen's submit.
 */
package shared.app.ui.base.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.calnevia.indosat.care.activities.OTPActivity;

/** The keyboard's done key on the code field submits the code. */
public class OtpEditorActionListener implements TextView.OnEditorActionListener {

    private final OTPActivity activity;

    public OtpEditorActionListener(OTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the done action is handled, and returning true marks it as consumed. Other actions
        // return false, so the field's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.submitOtp();
            return true;
        }
        return false;
    }
}
