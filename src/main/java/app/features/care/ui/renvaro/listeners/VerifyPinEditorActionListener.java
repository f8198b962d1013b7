/*
 * Sends the keyboard's done action to the fragment's onClick with the verify button, the same path
 * a tap takes.
 */
package app.features.care.ui.renvaro.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.calnevia.indosat.care.modules.renvaro.RENVAROPinVerificationFragment;

/** The keyboard's done key on the PIN field verifies like the verify button. */
public class VerifyPinEditorActionListener implements TextView.OnEditorActionListener {

    private final RENVAROPinVerificationFragment fragment;

    public VerifyPinEditorActionListener(RENVAROPinVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The enabled check keeps the done key from verifying a PIN the button would refuse. Other
        // actions are ignored.
        if (actionId == EditorInfo.IME_ACTION_DONE && fragment.verifyButton.isEnabled()) {
            fragment.onClick(fragment.verifyButton);
        }
        // Returning false lets the default done handling still run.
        return false;
    }
}
