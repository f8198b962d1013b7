package app.core.ui.view.myagent.listeners;

import com.calnevia.indosat.care.controls.OtpView;
import com.calnevia.indosat.care.modules.myagent.MyAgentPINCreateResetFragment;
import com.calnevia.indosat.care.utils.Utils;

/** The SMS code step's verify button is usable only while a full code is typed. */
public class OtpChangedListener implements OtpView.OnOtpChangedListener {

    private final MyAgentPINCreateResetFragment fragment;

    public OtpChangedListener(MyAgentPINCreateResetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOtpChanged(String otp) {
        fragment.verifyButton.setEnabled(Utils.isValidOtp(otp));
    }
}
