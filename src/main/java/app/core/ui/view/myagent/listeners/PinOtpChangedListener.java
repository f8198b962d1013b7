package app.core.ui.view.myagent.listeners;

import com.calnevia.indosat.care.controls.OtpView;
import com.calnevia.indosat.care.modules.myagent.MyAgentPINCreateResetFragment;
import com.calnevia.indosat.care.utils.Utils;

/** The PIN step's submit button is usable only while a full PIN is typed. */
public class PinOtpChangedListener implements OtpView.OnOtpChangedListener {

    private final MyAgentPINCreateResetFragment fragment;

    public PinOtpChangedListener(MyAgentPINCreateResetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOtpChanged(String otp) {
        fragment.submitButton.setEnabled(Utils.isValidOtp(otp));
    }
}
