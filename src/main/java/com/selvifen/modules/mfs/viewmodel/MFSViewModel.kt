/*
 * Android view model exposing one observable list of Module entries to its observers.
 */
package com.selvifen.modules.mfs.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selvifen.dataclass.Module
import com.selvifen.viewmodels.AndroidBaseViewModel

class MFSViewModel(application: Application) : AndroidBaseViewModel(application) {

    /**
     * Created without an initial value, so observers receive nothing until one is set.
     */
    var mLifeStyleModule = MutableLiveData<List<Module>>()
}
