/*
 * Reads the device's contacts off the main thread and posts the filtered list back through a
 * Handler. run calls getContacts, which first queries raw contacts to map each contact ID to its
 * account types. It then walks the phone rows, sorted by name, labels each with resolveSource and
 * passes it to addContact for digit cleanup and filtering. The Context and Handler are held
 * weakly: a collected context yields an empty list, and a collected handler means the message is
 * silently dropped.
 */
package com.selvifen.modules.contactretrival

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.ContactsContract
import com.selvifen.modules.contactretrival.model.ContactDetails
import com.selvifen.utils.AppUtils
import com.selvifen.utils.TraceUtils
import java.lang.ref.WeakReference

class GetContactsThread(
    aContext: Context,
    aMainThreadHandler: Handler,
    aPrefixArray: ArrayList<String>,
    aMSISDN: String
) : Runnable {

    private val mContext: WeakReference<Context?>
    private val mMainThreadHandler: WeakReference<Handler?>
    private val mPrefixArray: ArrayList<String>
    private val mMSISDN: String

    /**
     * Inclusive bounds on the cleaned number's length, checked in addContact: 9 and 13 digits
     * pass, while 8 or 14 are dropped.
     */
    private val minLength = 9

    private val maxLength = 13

    init {
        mContext = WeakReference(aContext)
        mMainThreadHandler = WeakReference(aMainThreadHandler)
        mPrefixArray = aPrefixArray
        mMSISDN = aMSISDN
    }

    override fun run() {
        try {
            val contacts = getContacts()

            // The message is created without a target; sendMessage assigns the handler. The
            // receiver finds the list in the data bundle under the "contacts" key.
            val lMessage = Message.obtain(
                /* h = */ null,
                /* what = */ 1
            )
            val lBundle = Bundle()
            lBundle.putParcelableArrayList(
                /* key = */ "contacts",
                /* value = */ contacts
            )
            lMessage.data = lBundle

            //Send message to the main thread.
            mMainThreadHandler.get()?.sendMessage(
                /* msg = */ lMessage
            )
        } catch (aException: Exception) {
            // On any failure, such as a query or missing-column error, the exception is logged and
            // no message is sent, so the receiver gets nothing rather than an empty list.
            TraceUtils.logException(aException)
        }
    }


    private fun getContacts(): ArrayList<ContactDetails> {
        val lContactList = ArrayList<ContactDetails>()
        // If the context has been collected, an empty list is returned, and run still posts it.
        val lContextRef = mContext.get() ?: return lContactList
        val cr: ContentResolver = lContextRef.contentResolver

        // ---------------------------------------------------------------
        // 1) Build CONTACT_ID -> [ACCOUNT_TYPE...] map from raw contacts
        // This tells you whether a contact exists in GOOGLE, LOCAL, both, etc.
        // ---------------------------------------------------------------
        val rawSourceMap = HashMap<Long, MutableSet<String>>()

        val rawProjection = arrayOf(
            ContactsContract.RawContacts.CONTACT_ID,
            ContactsContract.RawContacts.ACCOUNT_TYPE,
            ContactsContract.RawContacts.ACCOUNT_NAME
        )

        cr.query(
            ContactsContract.RawContacts.CONTENT_URI,
            rawProjection,
            null,
            null,
            null
        )?.use { c ->
            val idxCid = c.getColumnIndexOrThrow(ContactsContract.RawContacts.CONTACT_ID)
            val idxType = c.getColumnIndexOrThrow(ContactsContract.RawContacts.ACCOUNT_TYPE)

            while (c.moveToNext()) {
                val contactId = c.getLong(idxCid)
                // A null account type is recorded as "local", which resolveSource counts as a
                // local source.
                val accountType = c.getString(idxType) ?: "local"
                // One contact can have several raw contacts; their types accumulate in a set, so
                // repeated types collapse into one entry.
                rawSourceMap.getOrPut(contactId) { mutableSetOf() }.add(accountType)
            }
        }

        // ---------------------------------------------------------------
        // 2) Query PHONE numbers + include thumb + photo uri
        // ---------------------------------------------------------------
        val url: Uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI

        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
            ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI
        )

        // Sorts by name without regard to case; the result list keeps this order because rows are
        // appended in sequence.
        val sortOrder = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " COLLATE NOCASE ASC"

        cr.query(url, projection, null, null, sortOrder)?.use { cursor ->
            val indexId = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
            val indexName = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val indexNumber = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)
            val indexPhotoUri = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.PHOTO_URI)

            while (cursor.moveToNext()) {
                val contactId = cursor.getLong(indexId)
                val name = cursor.getString(indexName).orEmpty()
                // Rows without a number are skipped, while a null name or photo URI becomes an
                // empty string.
                val number = cursor.getString(indexNumber) ?: continue

                val photoUri = cursor.getString(indexPhotoUri).orEmpty()

                // A contact with no raw-contact entry is treated as local.
                val sources = rawSourceMap[contactId] ?: setOf("local")
                val source = resolveSource(sources)

                addContact(
                    lContactList = lContactList,
                    aCurrent = contactId,
                    aName = name,
                    aContacts = listOf(number),
                    aUri = photoUri,
                    aSource = source
                )
            }
        }

        return lContactList
    }

    private fun resolveSource(types: Set<String>): String {
        // The Google check matches a substring anywhere, so any account type containing
        // "com.google" counts.
        val hasGoogle = types.any { it.contains("com.google", ignoreCase = true) }
        val hasLocal = types.any {
            it == "local" ||
                    it.equals("com.android.contacts", true) ||
                    it.equals("vnd.sec.contact.phone", true) ||
                    it.startsWith("com.android.huawei", true)
        }

        // Example: the set {"com.google", "local"} gives BOTH, while {"org.example"} matches
        // neither check and gives OTHER.
        return when {
            hasGoogle && hasLocal -> "BOTH"
            hasGoogle -> "GOOGLE"
            hasLocal -> "LOCAL"
            else -> "OTHER"
        }
    }

    private fun addContact(
        lContactList: ArrayList<ContactDetails>,
        aCurrent: Long,
        aName: String,
        aContacts: List<String>,
        aUri: String,
        aSource: String
    ) {
        for (contact in aContacts) {
            // Strips every non-digit, so "+1 (555) 010-2030" becomes "15550102030" before AppUtils
            // normalisation.
            var phoneWithCountryCode = contact.replace("[^0-9]".toRegex(), "")
            phoneWithCountryCode = AppUtils.getMsisdnZeroAppended(phoneWithCountryCode)

            if (phoneWithCountryCode.isEmpty()) continue
            if (AppUtils.isInvalidPrefix(mPrefixArray, phoneWithCountryCode)) continue
            // Skips the user's own number; both sides go through the same AppUtils normalisation
            // before comparing.
            if (AppUtils.getMsisdnZeroAppended(mMSISDN) == phoneWithCountryCode) continue

            val length = phoneWithCountryCode.trim().length
            // Example: a cleaned number of 10 digits is kept, while one of 7 digits is skipped.
            if (length !in minLength..maxLength) continue

            // Each phone row that survives adds its own entry, so a contact with two numbers
            // appears twice. Each entry holds the ID as a string, the cleaned number and the raw
            // number.
            lContactList.add(
                ContactDetails(
                    aCurrent.toString(),
                    aName,
                    phoneWithCountryCode,
                    contact,
                    aUri,
                    source = aSource
                )
            )
        }
    }
}
