/*
 * Makes the keyboard's done action on the PIN field run the fragment's own click handler for the
 * submit button, but only while that button is enabled.
 */
package app.core.ui.view.myagent.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.calnevia.indosat.care.modules.myagent.MyAgentPINCreateResetFragment;

/** The keyboard's done key on the PIN field submits like the submit button. */
public class PinOtpEditorActionListener implements TextView.OnEditorActionListener {

    private final MyAgentPINCreateResetFragment fragment;

    public PinOtpEditorActionListener(MyAgentPINCreateResetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The enabled check reuses the full-PIN rule that turns the button on, so an incomplete
        // PIN is never submitted.
        if (actionId == EditorInfo.IME_ACTION_DONE && fragment.submitButton.isEnabled()) {
            fragment.onClick(fragment.submitButton);
        }
        // Returning false leaves the action unconsumed, so the keyboard's default done handling,
        // such as hiding itself, still runs.
        return false;
    }
}
