/*
 * Base view model that receives network callbacks. It forwards session expiry and CSAT survey
 * events to the application's current activity and leaves success and error handling to
 * subclasses. At construction it copies the activity's user class, if there is one, into a field
 * that subclasses can read.
 */
package com.selvifen.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.selvifen.IOHApplication
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError

open class AndroidBaseViewModel(application: Application) : AndroidViewModel(application),
    IResponseHandler {
    /**
     * The cast from the given Application throws ClassCastException unless the app's Application
     * is an IOHApplication. JvmName renames the generated getter so it does not clash with
     * getMApplication below.
     */
    @get:JvmName("mApplicationValue")
    var mApplication: IOHApplication = application as IOHApplication

    /** [mApplication] through its accessor, the form some view models call. */
    fun getMApplication(): IOHApplication = mApplication

    var mUserClass = ""

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        //base class on Success
    }

    /**
     * Does nothing when no activity is attached.
     */
    override fun onSessionExpired(aOnError: APIOnError) {
        mApplication.activity?.onSessionExpired()
    }

    override fun onError(aOnError: APIOnError) {
        //base class on Error
    }


    /**
     * This block runs after the property initializers above, so mApplication is already set.
     * Without an activity or a user class, mUserClass stays empty.
     */
    init {
        mApplication.activity?.userClass?.let {
            mUserClass = it
        }
    }

    override fun onCSATSurvey(aSurvey: String) {
        mApplication.activity?.onCSATSurvey(aSurvey)
    }
}
