package com.selvifen.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.constants.BGConstants
import com.selvifen.dataclass.EventObject
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.callbacks.TemplateEvent

/**
 * Base of the pages. The host activity ([mActivity], a [BaseActivity]) logs the page's events and
 * draws its header through [mListener]; the page answers the toolbar's icons ([onStartIconClick],
 * [onEndIconClick]) and back ([back]) and receives the results of its requests ([IDataHandler]).
 */
open class BaseFragment : BaseStateFragment(), IDataHandler, TemplateEvent {

    /**
     * The host's header: the page asks for a header type, its icons and title, and whether the
     * footer (bottom navigation) hides.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(
            aType: HeaderTypes,
            aStartImage: Int,
            aTitle: String,
            aEndImage: Int,
            aEndTitle: String,
            aHideFooter: Boolean
        )
    }

    /**
     * Back pressed on this page. True when the page did not use it, so the host pops the page.
     */
    open fun back(): Boolean = true

    /** The toolbar's start icon (usually back) was clicked. */
    open fun onStartIconClick() {
        if (back()) mActivity?.navController?.popBackStack()
    }

    /** The toolbar's end icon was clicked. */
    open fun onEndIconClick() {}

    /** A web page of this page asks to close and show the stored "tebus" offer; pages with one override it. */
    open fun closeAndDisplayTebusDialog() {}

    /**
     * A child page asks this (parent) page to keep its current tab positions before it navigates
     * away. Pages with tabs override it; the default keeps nothing.
     */
    open fun setCurTabPositions() {}

    /** Pages that scroll: back to the top, or to [aview] (a pinned module). */
    open fun scrollToUp() {}

    open fun scrollToCentre(aview: View, isAdjustmentReqd: Boolean) {}

    /** A deep link to a part of the page already on screen ([aBundle] names it). */
    open fun samePageDeepLinkHandling(aBundle: Bundle) {}

    /** Pages with sub-pages inside them: back to the page's main view. */
    open fun resetFragment() {}

    /** A parent page's search text, filters or reset, applied by a list page to its own list. */
    open fun filterByText(aInput: String) {}

    open fun filterByOtherOptions(aInput: Any?) {}

    open fun filterReset() {}

    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {}

    override fun onDataError(aOnError: APIOnError) {}

    /** Logs an event of this page through the host activity. */
    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
        mActivity?.logEvent(aEventObject, aType, aAny)
    }

    /** The page is attached to a live activity, so it may touch its views and its activity. */
    fun isActivityValid(): Boolean {
        val activity = activity ?: return false
        return isAdded && !isDetached && !activity.isFinishing && !activity.isDestroyed
    }

    /** The background image of the page [aPageTag], drawn by the host into [aView]. */
    fun showBackgroundImage(aPageTag: BGConstants, aView: Any?) {
        if (isActivityValid()) mActivity?.showBackgroundImage(aPageTag, aView)
    }

    /** Delivers the next value of [aLiveData] to [aObserver] once, then stops observing. */
    fun <T> observeOnce(aLiveData: LiveData<T>, aOwner: LifecycleOwner, aObserver: Observer<T>) {
        aLiveData.observe(aOwner, object : Observer<T> {
            override fun onChanged(value: T) {
                aLiveData.removeObserver(this)
                aObserver.onChanged(value)
            }
        })
    }

    /** The same, called on the LiveData. */
    @JvmName("observeOnceOn")
    fun <T> LiveData<T>.observeOnce(aOwner: LifecycleOwner, aObserver: Observer<T>) {
        observeOnce(this, aOwner, aObserver)
    }
}
