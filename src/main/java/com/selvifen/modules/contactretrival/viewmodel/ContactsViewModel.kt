/*
 * Exposes the selected contact as shared LiveData on an Android view model, logging its current
 * value whenever it is read.
 */
package com.selvifen.modules.contactretrival.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selvifen.modules.contactretrival.model.ContactDetails
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.AndroidBaseViewModel

class ContactsViewModel(application: Application) : AndroidBaseViewModel(application) {
    private val mContactDetails: MutableLiveData<ContactDetails> = MutableLiveData<ContactDetails>()

    fun getSelectedContact(): MutableLiveData<ContactDetails> {
        // Logs the contact's text form, or an empty string before any value is set, then returns
        // the same mutable holder so callers can both observe and set it.
        TraceUtils.logE("GETVIEWMODEL",mContactDetails.value?.toString() ?: "")
        return mContactDetails
    }
}
