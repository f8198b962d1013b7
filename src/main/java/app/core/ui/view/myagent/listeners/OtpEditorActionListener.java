/*
 * Makes the keyboard's done action on the SMS code field run the fragment's own click handler for
 * the verify button, but only while that button is enabled.
 */
package app.core.ui.view.myagent.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.calnevia.indosat.care.modules.myagent.MyAgentPINCreateResetFragment;

/** The keyboard's done key on the SMS code field verifies like the verify button. */
public class OtpEditorActionListener implements TextView.OnEditorActionListener {

    private final MyAgentPINCreateResetFragment fragment;

    public OtpEditorActionListener(MyAgentPINCreateResetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The enabled check reuses the full-code rule that turns the button on, so an incomplete
        // code is never sent.
        if (actionId == EditorInfo.IME_ACTION_DONE && fragment.verifyButton.isEnabled()) {
            fragment.onClick(fragment.verifyButton);
        }
        // Returning false leaves the action unconsumed, so the keyboard's default done handling,
        // such as hiding itself, still runs.
        return false;
    }
}
