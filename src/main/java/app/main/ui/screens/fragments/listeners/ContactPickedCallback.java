/*
 * Receives the contact picked from the phonebook for the advance payment screen and stores its
 * trimmed phone number in the fragment. When the fragment's mobile input check then passes, it
 * requests the subscriber type. A null contact does nothing, and a missing or blank number shows
 * an alert instead.
 */
package app.main.ui.screens.fragments.listeners;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.ContactSelectionCallback;
import com.calnevia.indosat.care.model.Contact;
import com.calnevia.indosat.care.modules.advpayment.AdvPaymentDenomsFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

/** The contact picked from the phonebook becomes the advance payment's number and is checked. */
public class ContactPickedCallback implements ContactSelectionCallback {

    private final AdvPaymentDenomsFragment fragment;

    public ContactPickedCallback(AdvPaymentDenomsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onContactSelected(Contact contact) {
        try {
            if (contact == null) {
                return;
            }
            String phone = contact.getPhone();
            // A number of only spaces counts as missing, so the alert fires rather than an empty
            // number being stored.
            if (phone == null || phone.trim().isEmpty()) {
                fragment.mActivity.showTopAlert("", fragment.mActivity.getResources().getString(R.string.unable_to_fetch_contact_no));
                return;
            }
            fragment.setMsisdn(phone.trim());
            if (fragment.validateMobileInput()) {
                fragment.requestSubscriberType();
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, so the picker's caller never sees it.
            TraceUtils.logException(e);
        }
    }
}
