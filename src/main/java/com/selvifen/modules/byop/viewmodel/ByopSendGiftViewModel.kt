/*
 * Holds BYOP gift state: a transaction id, the chosen quota and validity as plain strings, and the
 * selected product as observable LiveData.
 */
package com.selvifen.modules.byop.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.selvifen.dataclass.CommercialPackage
import com.selvifen.viewmodels.AndroidBaseViewModel

class ByopSendGiftViewModel(application: Application) : AndroidBaseViewModel(application) {
    var mTransId: String = ""
    var mByopQuota = ""
    var mByopValidity = ""

    val mSelectedProduct = MutableLiveData<CommercialPackage>()
}
