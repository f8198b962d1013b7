/*
 * Routes the keyboard's done action through the fragment's own click handler, so the PIN is
 * submitted by the same path as a tap on the button.
 */
package app.features.care.ui.renvaro.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.calnevia.indosat.care.modules.renvaro.RENVAROPinCreateFragment;

/** The keyboard's done key on the PIN field submits like the submit button. */
public class PinEditorActionListener implements TextView.OnEditorActionListener {

    private final RENVAROPinCreateFragment fragment;

    public PinEditorActionListener(RENVAROPinCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE && fragment.submitButton.isEnabled()) {
            fragment.onClick(fragment.submitButton);
        }
        // Returning false leaves the action to the default handling, even after a submit.
        return false;
    }
}
