/*
 * Turns a contact-picker result Intent into a ContactDetails for the ContactSelectionCallback
 * given to the constructor. contactPicked reads the number and display name from the first row of
 * the Intent's URI and strips formatting and a leading 62 prefix. It reports null when the number
 * is empty or any step throws.
 */
package com.selvifen.common

import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import com.selvifen.modules.contactretrival.model.ContactDetails
import com.galbevel.card.utils.TraceUtils

class ContactPicked(aCallback: ContactSelectionCallback) {
    private val mCallback: ContactSelectionCallback = aCallback

    fun contactPicked(aContext: Context, data: Intent) {
        try {
            val uri = data.data
            if (uri != null) {
                val cursor = aContext.contentResolver.query(uri, null, null, null, null)
                if (cursor != null) {
                    var phoneNo: String?
                    val name: String?
                    try {
                        // On an empty cursor or a missing column, the getString calls throw, and
                        // the outer catch reports null.
                        cursor.moveToFirst()
                        val phoneIndex =
                            cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        val nameColumn = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                        phoneNo = cursor.getString(phoneIndex)
                        name = cursor.getString(nameColumn)
                    } finally {
                        cursor.close()
                    }

                    // For example, "+62 (812) 345-678" loses its spaces, dashes, brackets and plus
                    // sign to become "62812345678".
                    if (phoneNo.isNullOrEmpty().not()) {
                        phoneNo = phoneNo?.replace(" ", "")
                        phoneNo = phoneNo?.replace("-", "")
                        phoneNo = phoneNo?.replace("(", "")
                        phoneNo = phoneNo?.replace(")", "")
                        phoneNo = phoneNo?.replace("+", "")
                    }

                    if(phoneNo.isNullOrEmpty()) {
                        mCallback.onContactSelected(null)
                    } else {
                        if (phoneNo.startsWith("+62")) {
                            phoneNo = phoneNo.replace("+62", "")
                        }
                        // A leading "062", as in "0628123", is removed once, giving "8123".
                        if(phoneNo.startsWith("062")){
                            phoneNo = phoneNo.replaceFirst("062".toRegex(), "")
                        }
                        // The length check keeps short numbers whole: "62812345678" has 11
                        // characters and becomes "812345678", while "62123" stays as it is.
                        if(phoneNo.startsWith("62") && phoneNo.length > 9){
                            phoneNo = phoneNo.replaceFirst("62".toRegex(), "")
                        }

                        phoneNo = phoneNo.trim()
                        // The cleaned number fills both the third and fourth arguments, and a
                        // missing name becomes an empty string.
                        mCallback.onContactSelected(
                            ContactDetails(
                                "",
                                name ?: "",
                                phoneNo,
                                phoneNo,
                                "",
                                false,
                                ""
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure is logged and reported to the callback as no contact.
            TraceUtils.logException(e)
            mCallback.onContactSelected(null)
        }
    }

    interface ContactSelectionCallback {
        fun onContactSelected(aContact: ContactDetails?)
    }
}
