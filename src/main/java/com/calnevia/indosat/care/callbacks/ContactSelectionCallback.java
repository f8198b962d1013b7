/*
 * Callback handed the Contact that was chosen in a selection.
 */
package com.calnevia.indosat.care.callbacks;

import com.calnevia.indosat.care.model.Contact;

public interface ContactSelectionCallback {
    public void onContactSelected(Contact contact);
}
