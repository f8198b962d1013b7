package com.calnevia.indosat.care.modules.payment.fragments;

import com.calnevia.indosat.care.callbacks.ContactSelectionCallback;
import com.calnevia.indosat.care.model.Contact;

/** A contact pick answered as the picked number, or as a failure when the contact has none. */
public interface IAddUser extends ContactSelectionCallback {

    void success(String msisdn);

    void failed();

    @Override
    default void onContactSelected(Contact contact) {
        if (contact != null && contact.getPhone() != null && !contact.getPhone().isEmpty()) {
            success(contact.getPhone());
        } else {
            failed();
        }
    }
}
