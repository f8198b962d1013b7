package app.care.ui.base.modules.agent;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.calnevia.indosat.care.modules.myagent.MyAgentPINValidateFragment;

/** The keyboard's done key on the PIN field verifies like the verify button, when it is usable. */
public class PinEditorActionListener implements TextView.OnEditorActionListener {

    private final MyAgentPINValidateFragment fragment;

    public PinEditorActionListener(MyAgentPINValidateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE && fragment.verifyButton.isEnabled()) {
            fragment.onClick(fragment.verifyButton);
        }
        return false;
    }
}
