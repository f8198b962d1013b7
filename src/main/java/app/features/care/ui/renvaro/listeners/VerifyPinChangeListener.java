/*
 * Runs on every PIN edit, so the button state follows the latest text and turns off again as soon
 * as Utils.isValidOtp stops accepting it.
 */
package app.features.care.ui.renvaro.listeners;

import com.calnevia.indosat.care.controls.OtpView;
import com.calnevia.indosat.care.modules.renvaro.RENVAROPinVerificationFragment;
import com.calnevia.indosat.care.utils.Utils;

/** The verify button is usable only while a full PIN is typed. */
public class VerifyPinChangeListener implements OtpView.OnOtpChangedListener {

    private final RENVAROPinVerificationFragment fragment;

    public VerifyPinChangeListener(RENVAROPinVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOtpChanged(String otp) {
        fragment.verifyButton.setEnabled(Utils.isValidOtp(otp));
    }
}
