package app.care.ui.base.modules.agent;

import com.calnevia.indosat.care.controls.OtpView;
import com.calnevia.indosat.care.modules.myagent.MyAgentPINValidateFragment;

/** Verify is usable once six digits are typed, but not while the wrong-PIN wait is counting down. */
public class PinChangedListener implements OtpView.OnOtpChangedListener {

    private final MyAgentPINValidateFragment fragment;

    public PinChangedListener(MyAgentPINValidateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOtpChanged(String otp) {
        fragment.verifyButton.setEnabled(otp.length() == 6 && !fragment.timerActive);
    }
}
