/*
 * Opens the system contact picker and turns the result into a Contact with a normalized phone
 * number, which it delivers to a callback. pickContact starts the picker with request code
 * RESULT_PICK_CONTACT. Because this class is not an Activity, results reach it only when the host
 * activity forwards them to onActivityResult. Failures and empty numbers are reported as a null
 * contact, not as an exception.
 */
package com.calnevia.indosat.care.controls;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.ContactSelectionCallback;
import com.calnevia.indosat.care.model.Contact;
import com.calnevia.indosat.care.utils.TraceUtils;

public class ContactsPicker {
    public final static int RESULT_PICK_CONTACT = 1901;
    public final MyIM3 activity;
    public final ContactSelectionCallback callback;

    /** Takes the picked contact's name and number (both null when nothing usable was picked). */
    public interface NameNumberCallback {
        void onPicked(String name, String mobileNo);
    }

    /**
     * Adapts a name/number callback to ContactSelectionCallback, passing nulls for both when the
     * contact is null.
     */
    public ContactsPicker(final MyIM3 act, final NameNumberCallback callback) {
        this(act, contact -> callback.onPicked(contact != null ? contact.getName() : null, contact != null ? contact.getPhone() : null));
    }

    public ContactsPicker(final MyIM3 act, final ContactSelectionCallback contactSelectionCallback) {
        activity = act;
        callback = contactSelectionCallback;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled picks are ignored, and no callback is made for them.
        if (requestCode == RESULT_PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            try {
                Uri contactData = data.getData();
                if (contactData != null) {
                    Cursor contactCursor = activity.getContentResolver().query(contactData, null, null, null, null);
                    String contactNo = "";
                    String contactName = "";
                    if (contactCursor != null) {
                        try {
                            // A missing column gives index -1 and makes getString throw; the outer
                            // catch turns that into a null contact.
                            contactCursor.moveToFirst();
                            int phoneIndex = contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                            int contactIndex = contactCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                            contactNo = contactCursor.getString(phoneIndex);
                            contactName = contactCursor.getString(contactIndex);
                        } finally {
                            contactCursor.close();
                        }
                    }

                    if (!TextUtils.isEmpty(contactNo)) {
                        // Strips spacing, dashes, brackets and plus signs: "+62 812-3456-7890"
                        // becomes "6281234567890".
                        contactNo = contactNo.replace(" ", "").replace("-", "").replace("(", "")
                                .replace(")", "").replace("+", "");
                    }

                    if (TextUtils.isEmpty(contactNo)) {
                        if (callback != null) {
                            callback.onContactSelected(null);
                        }
                    } else {
                        if (contactNo.startsWith("+62")) {
                            contactNo = contactNo.replace("+62", "");
                        }

                        if (contactNo.startsWith("062")) {
                            contactNo = contactNo.replaceFirst("062", "");
                        }

                        // The length check keeps short numbers that merely start with 62:
                        // "6281234567890" (13 digits) becomes "81234567890", while "628123" stays
                        // as it is.
                        if (contactNo.startsWith("62") && contactNo.length() > 9) {
                            contactNo = contactNo.replaceFirst("62", "");
                        }

                        contactNo = contactNo.trim();
                        Contact contact = new Contact();
                        contact.setPhone(contactNo);
                        contact.setName(contactName);
                        if (callback != null) {
                            callback.onContactSelected(contact);
                        }
                    }
                }
            } catch (Exception ex) {
                TraceUtils.logException(ex);
                if (callback != null) {
                    callback.onContactSelected(null);
                }
            }
        }
    }


    public void pickContact() {
        try {
            // The phone-data URI returns rows that carry a NUMBER column; if no activity accepts
            // it, the plain contacts URI is tried next, and a toast is shown only when both fail.
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            activity.startActivityForResult(intent, RESULT_PICK_CONTACT);
        } catch (Exception ex) {
            TraceUtils.logException(ex);
            try {
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                activity.startActivityForResult(intent, RESULT_PICK_CONTACT);
            } catch (Exception innerEx) {
                TraceUtils.logException(innerEx);
                activity.showToast(activity.getResources().getString(R.string.no_apps_installed));
            }
        }

    }
}
