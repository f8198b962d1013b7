/*
 * Holds an inbox notification list as observable state for screens that share this view model.
 */
package com.selvifen.modules.inbox.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selvifen.modules.inbox.model.InboxListData
import com.selvifen.viewmodels.AndroidBaseViewModel
import java.util.ArrayList

class CTInboxViewModel (application: Application) : AndroidBaseViewModel(application) {
    /**
     * It starts with no value, so observers get nothing until a list is set.
     */
    var cleverTapNotificationsList = MutableLiveData<ArrayList<InboxListData>>()
}
