/*
 * Receives the contact picked for the top-up screen and puts its trimmed phone number into the
 * fragment. A missing or blank number raises an alert through the fragment's activity, and a null
 * contact does nothing.
 */
package app.shared.core.ui.payment.topup.listeners;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.ContactSelectionCallback;
import com.calnevia.indosat.care.model.Contact;
import com.calnevia.indosat.care.modules.payment.fragments.TopUpFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

/** The contact picked for the top-up screen: its number becomes the number to top up; a contact without one is reported. */
public class ContactPickCallback implements ContactSelectionCallback {

    private final TopUpFragment fragment;

    public ContactPickCallback(TopUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onContactSelected(Contact contact) {
        try {
            if (contact == null) {
                return;
            }
            String phone = contact.getPhone();
            if (phone != null && !phone.trim().isEmpty()) {
                fragment.setMobileNumber(phone.trim());
            } else if (fragment.mActivity != null) {
                fragment.mActivity.showTopAlert("", fragment.mActivity.getResources().getString(R.string.unable_to_fetch_contact_no));
            }
        } catch (Exception e) {
            // Exceptions are logged, not rethrown to the picker.
            TraceUtils.logException(e);
        }
    }
}
