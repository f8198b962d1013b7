package app.core.ui.view.myagent.listeners;

import android.view.View;

import com.calnevia.indosat.care.modules.myagent.MyAgentPINCreateResetFragment;

/** "Enter code" puts the cursor in the SMS code field and brings up the keyboard. */
public class EnterCodeClickListener implements View.OnClickListener {

    private final MyAgentPINCreateResetFragment fragment;

    public EnterCodeClickListener(MyAgentPINCreateResetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.otpView != null) {
            fragment.otpView.requestFocus();
            fragment.mActivity.showSoftKeyboard();
        }
    }
}
