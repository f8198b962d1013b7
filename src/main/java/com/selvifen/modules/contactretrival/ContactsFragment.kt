/*
 * Shows the user's phone-book contacts in a searchable list and returns the tapped contact to the
 * previous fragment. When the view is created, a HandlerThread runs GetContactsThread. The
 * main-thread handler given to it reacts to a message whose what is 1: it removes duplicate phone
 * numbers, builds the ContactAdapter and quits the thread. Typing in the search box filters the
 * stored list by phone or name. A tap publishes the contact under "requestKey", may open the
 * manage-numbers popup, and then navigates back.
 */
package com.selvifen.modules.contactretrival

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.fragment.app.setFragmentResult
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.modules.contactretrival.adapter.ContactAdapter
import com.selvifen.modules.contactretrival.model.ContactDetails
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentContactsBinding
import java.util.Locale

/**
 * This class is used to display the phone book contacts of the user
 * **/
class ContactsFragment : BaseFragment(), OnItemClickListener {

    lateinit var binding: FragmentContactsBinding
    lateinit var mPrefixArray: ArrayList<String>
    /**
     * This comes from the showManageNumberPopup argument. When it is true, a tapped contact also
     * opens the AddNumberPopup.
     */
    var mShowManageNumberPopup = false
    /**
     * This stays null until the contacts message arrives, so a search before then updates nothing.
     */
    var mAdapter: ContactAdapter? = null
    /**
     * This is the full deduplicated list. filterList always filters from this list, never from the
     * adapter's current items.
     */
    var contactList: ArrayList<ContactDetails> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The prefixes are loaded here so they are ready when onViewCreated passes them to
        // GetContactsThread.
        mPrefixArray = AppUtils.getDefaultNumberPrefix()
        arguments?.let {
            mShowManageNumberPopup = it.getBoolean("showManageNumberPopup", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentContactsBinding.inflate(layoutInflater)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left,
            mContext.getString(R.string.contactlist), -1, "", true
        )
        return binding.root
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getPhoneBookContacts()
        binding.etSearchFavourite.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit filters again from the full list.
                filterList(s.toString());
            }
        })
    }

    private fun filterList(str: String) {
        val filterList = ArrayList<ContactDetails>()
        // An empty query restores the full list.
        if (str.isEmpty()) {
            mAdapter?.setItems(contactList)
        } else {
            // When no contacts are loaded, the adapter keeps whatever it already shows.
            if (contactList.isNotEmpty()) {
                for (mItem in contactList) {
                    // This is a case-insensitive substring match on phone or name. For example,
                    // the query "AN" matches the name "Dan", and "81" matches a phone containing
                    // "81".
                    if (mItem.phone.lowercase(Locale.ROOT)
                            .contains(str.lowercase(Locale.ROOT)) || mItem.name.lowercase(
                            Locale.ROOT
                        ).contains(str.lowercase(Locale.ROOT))
                    ) {
                        filterList.add(mItem)
                    }
                }
                mAdapter?.setItems(filterList)
            }
        }
        // Notify runs on every path, including the case where no contacts are loaded.
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * This method is used to get all phone book contacts of the user
     * **/
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun getPhoneBookContacts() {
        try {
            // The looper of this background thread runs GetContactsThread. The thread is quit only
            // after the contacts message is handled.
            val contactThread = HandlerThread("ContactThread")
            contactThread.start()
            // This handler is bound to the main looper, so the binding and adapter are touched on
            // the UI thread. Returning false at the end leaves the message to the Handler's own
            // handleMessage.
            val contactHandler = Handler(
                Looper.getMainLooper()
            ) {
                try {
                    if (it.what == 1) {
                        val mData = it.data.getStringArrayList("contacts")
                        contactList = it.data.getStringArrayList("contacts")
                                as ArrayList<ContactDetails>

                        // Keeps the first contact for each exact phone string. For example, phones
                        // "0811", "0812", "0811" keep the first two.
                        contactList = removeDuplicateContacts(contactList) as ArrayList<ContactDetails>

                        binding.rvContactList.apply {
                            // A new adapter is created for each contacts message and saved in
                            // mAdapter so that filterList can update it.
                            adapter = ContactAdapter(mContext).apply {
                                setOnItemClickListener(this@ContactsFragment)
                                setItems(contactList)
                            }
                            adapter?.notifyDataSetChanged()
                            mAdapter = adapter as? ContactAdapter
                        }

                        // The thread is quit only in this branch, so it keeps running until a
                        // message with what 1 is handled.
                        if (contactThread.isAlive) contactThread.quit()
                    }
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                }
                false
            }

            val mHandler = Handler(contactThread.looper)
            // The stored msisdn, or an empty string if none is stored, is passed to
            // GetContactsThread along with the prefixes.
            val mMsisdn = AppPreference.getInstance(mActivity)
                .getFromStore("msisdn") ?: ""
            // GetContactsThread runs on the background looper, not on the UI thread.
            mHandler.post(GetContactsThread(mContext, contactHandler, mPrefixArray, mMsisdn))
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * This method is used to get the Selected Item from the Contacts
     * Parcelable is used to get the data
     * FragmentResult is used to pass the data to the previous fragment
     * **/
    override fun onItemClick(
        view: View,
        position: Int,
        customObject: Any?,
        accessControl: Int
    ) {
        // A tap on an item that is not a ContactDetails publishes no result but still navigates
        // back.
        if (customObject != null && customObject is ContactDetails) {
            val bundle = Bundle().apply {
                putString("selectedName", customObject.name)
                putString("selectedMSISDN", customObject.phone)
                putParcelable("ContactDetails", customObject)
            }
            // The bundle carries the name and phone as strings and the whole contact as a
            // Parcelable, under the "requestKey" key.
            setFragmentResult("requestKey", bundle)
            if (mShowManageNumberPopup) mActivity.showManageNumbers("AddNumberPopup", customObject)
        }
        mActivity.back()
    }

    /**
     * ContactDetails and PhoneNumber are type parameters here, not the model classes, so this
     * works on any list. A HashSet records the keys already seen, and each element whose key is
     * new is kept in its original order.
     */
    private fun <ContactDetails, PhoneNumber> List<ContactDetails>.removeDuplicatesBy(selector: (ContactDetails) -> PhoneNumber): List<ContactDetails> {
        val set = HashSet<PhoneNumber>()
        val list = ArrayList<ContactDetails>()
        for (e in this) {
            if (set.add(selector(e))) {
                list.add(e)
            }
        }
        return list
    }

    private fun removeDuplicateContacts(contacts: List<ContactDetails>): List<ContactDetails> {
        return contacts.removeDuplicatesBy { it.phone }
    }
}
