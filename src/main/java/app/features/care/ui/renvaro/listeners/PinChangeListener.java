package app.features.care.ui.renvaro.listeners;

import com.calnevia.indosat.care.controls.OtpView;
import com.calnevia.indosat.care.modules.renvaro.RENVAROPinCreateFragment;
import com.calnevia.indosat.care.utils.Utils;

/** The create/confirm PIN button is usable only while a full PIN is typed. */
public class PinChangeListener implements OtpView.OnOtpChangedListener {

    private final RENVAROPinCreateFragment fragment;

    public PinChangeListener(RENVAROPinCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOtpChanged(String otp) {
        fragment.submitButton.setEnabled(Utils.isValidOtp(otp));
    }
}
