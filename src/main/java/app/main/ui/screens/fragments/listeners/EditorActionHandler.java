/*
 * Handles the keyboard action on the advance payment number field. Only the done action is
 * consumed: it hides the keyboard and, if the fragment's mobile check passes, requests the
 * subscriber type.
 */
package app.main.ui.screens.fragments.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.calnevia.indosat.care.modules.advpayment.AdvPaymentDenomsFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

/** The keyboard's done key checks the typed number, as picking one does. */
public class EditorActionHandler implements TextView.OnEditorActionListener {

    private final AdvPaymentDenomsFragment fragment;

    public EditorActionHandler(AdvPaymentDenomsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            // Returning false leaves every other action to the default handling.
            return false;
        }
        try {
            fragment.mActivity.hideOnlySoftKeyboard();
            if (fragment.validateMobileInput()) {
                fragment.requestSubscriberType();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        // True marks the done action as consumed even when the check fails or an exception was
        // logged.
        return true;
    }
}
