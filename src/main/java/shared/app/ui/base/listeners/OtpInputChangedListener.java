/*
 * Hides the OTP screen's error view on every edit of the code view, so an old error does not stay
 * next to new input.
 */
package shared.app.ui.base.listeners;

import android.view.View;

import com.calnevia.indosat.care.activities.OTPActivity;
import com.calnevia.indosat.care.controls.OtpView;

/** A changed code hides the error of the last one. */
public class OtpInputChangedListener implements OtpView.OnOtpChangedListener {

    private final OTPActivity activity;

    public OtpInputChangedListener(OTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOtpChanged(String otp) {
        // This runs on each change, whatever the new code is, including an empty one.
        activity.binding.errorView.setVisibility(View.GONE);
    }
}
