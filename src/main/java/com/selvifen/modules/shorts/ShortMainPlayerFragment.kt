/*
 * Plays a paged list of shorts. It reads the list and paging info from its arguments, builds one
 * ShortPlayerFragment per item into a ViewPager2 adapter, and resumes at the last viewed position
 * kept in the shared ShortsViewModel. Each page selection logs an event, may report a visit, and
 * asks for the next page once the last loaded item is shown. An API result either appends new
 * players or, in the "hashTagPageOne" mode, is handed to the hashtag page. On destroy, every child
 * player is torn down and the adapter is emptied.
 */
package com.selvifen.modules.shorts

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.selvifen.analytics.AppAnalytics
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.adapter.BaseViewPagerAdapterNew
import com.selvifen.dataclass.APIObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.ShortData
import com.selvifen.dataclass.VideoShort
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.network.ApiService
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.common.AppSettings
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentMainShortsPlayerBinding
import org.json.JSONObject

class ShortMainPlayerFragment : BaseFragment(), ShortPlayerFragment.ShortPlayCallback, IDialogCallbacks,
    IResponseHandler {
    private lateinit var mBinding: FragmentMainShortsPlayerBinding
    /**
     * Index to open at. showFragments replaces it with mViewModel.previousVideoPosition whenever
     * that is nonzero.
     */
    private var position: Int = 0
    private lateinit var shortData: ShortData
    /**
     * Shorts loaded so far. When it is null or empty, no adapter is built. Pages append to it, and
     * its size drives the last-item check in onPageSelected.
     */
    private var shorts: ArrayList<ShortData>? = null
    private val mViewModel: ShortsViewModel by viewModels()
    private var mPagerAdapter: BaseViewPagerAdapterNew? = null
    /**
     * Screen name that is logged once in onCreate.
     */
    private var mState = "lifestyleShorts"
    /**
     * Chooses the endpoint in callAPI: "highlight", "hashtag" or "hashTagPageOne". Any other value
     * sends an empty URL and an empty body.
     */
    private var callingFromTag: String = ""
    private var highlightUrl: String = ""
    private var hashTag: String = ""
    /**
     * Paging cursor. A next page is requested only while currentPage < totalPage, and a new
     * request raises currentPage first.
     */
    private var currentPage: Int = 0
    private var totalPage: Int = 0
    /**
     * Request id for the paging calls. onSuccess does not check it.
     */
    private var mAPIRId: Int = 1
    private var isHashTag = false

    companion object {
        @JvmStatic
        fun newInstance(): ShortMainPlayerFragment {
            return ShortMainPlayerFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppAnalytics.getAnalyticsInstance(mContext).logScreenView(mContext, mState, mActivity.mUserType)
        arguments?.let { bundle ->
            isHashTag = bundle.getBoolean("isFromHashTag", false)
            position = bundle.getInt("position", 0)
            callingFromTag = bundle.getString("tag", "")
            highlightUrl = bundle.getString("url", "")
            hashTag = bundle.getString("hashTag", "")
            // Both page values default to 1, so missing paging info means currentPage equals
            // totalPage and no further page loads.
            currentPage = bundle.getInt("currentPage", 1)
            totalPage = bundle.getInt("totalPage", 1)
            accessControl = bundle.getInt("accessControl", 0)
            // On API 33 and above the typed getParcelableArrayList overload is used; the untyped
            // one is deprecated there.
            shorts = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArrayList("shorts", ShortData::class.java)
            } else {
                bundle.getParcelableArrayList("shorts")
            }

            TraceUtils.logE("ShortPlayer", "url: $highlightUrl,\n " +
                    "currentPage: $currentPage, \n" +
                    "callingFromTag: $callingFromTag, \n " +
                    " totalPage: $totalPage" +
                    ", \n ShortPlayer: " +
                    "position:$position,\n" +
                    " shorts: ${shorts},\n Shorts size: ${shorts?.size}")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // Inflated from the fragment's own layoutInflater and not attached to the container.
        mBinding = FragmentMainShortsPlayerBinding.inflate(layoutInflater)

        // Asks the host listener to set up its header with a back-arrow icon before the view is
        // returned.
        mListener?.onFragmentInteraction(HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_arrow_left,
            "-1",
            -1,
            "",
            true)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            TraceUtils.logE("IsCallingFromHashTag", "$isHashTag")
            // Removing the callback first keeps a re-created view from registering it twice.
            // showFragments adds it back after the delayed jump.
            mBinding.vpData.unregisterOnPageChangeCallback(onPageChangeCallback)
            mBinding.ivStart.setOnClickListener {
                // Sets the same flag that onPause sets, then leaves the screen.
                mViewModel.clickedOnBack.value = true
                mActivity.back()
            }
            showFragments()
            mBinding.vpData.isNestedScrollingEnabled = false

        } catch (ex: Exception) {
            TraceUtils.logException(ex)
        }
    }

    fun setData(data: ShortData) {
        this.shortData = data
    }

    private fun showFragments() {
        if (shorts.isNullOrEmpty()) return
        // Each child gets the shared view model and this fragment as its callback, so all players
        // share one state holder.
        mPagerAdapter = BaseViewPagerAdapterNew(childFragmentManager, mActivity.lifecycle)
        shorts?.forEach { shortData ->
            val shortPlayerFragment = ShortPlayerFragment.newInstance(shortData)
            shortPlayerFragment.setShortsViewModel(mViewModel)
            shortPlayerFragment.setCallback(this)
            mPagerAdapter?.items?.add(shortPlayerFragment)
        }

        mBinding.vpData.adapter = mPagerAdapter
        if (mViewModel.previousVideoPosition != 0) {
            position = mViewModel.previousVideoPosition
        }

        // After a 100 ms delay the pager jumps without animation, and only then is the callback
        // registered.
        Handler(Looper.getMainLooper()).postDelayed({
            mBinding.vpData.setCurrentItem(position, false)
            mBinding.vpData.registerOnPageChangeCallback(onPageChangeCallback)
        },100)
    }

    override fun onPause() {
        super.onPause()
        // Set on every pause, not only when the back button is used.
        mViewModel.clickedOnBack.value = true
    }

    override fun onDestroy() {
        super.onDestroy()
        clearObjects()
        TraceUtils.logE("--------->onDestroy", "--------->onDestroy")
    }

    /**
     * Only logs the state together with the item count and the current index.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        try {

            TraceUtils.logE(
                "ShortPlayer",
                "ShortPlayer: Main: onPlaybackStateChanged(): playbackState: $playbackState: size: ${mPagerAdapter?.itemCount}, currentItem: ${mBinding.vpData.currentItem}"
            )
        } catch (ex: Exception) {
            TraceUtils.logException(ex)
        }
    }

    fun logEvent(
        aEventName: String, aLabel: String, aNextState: String, aAny: Any?
    ) {

        // Screen and category are fixed. Only the event name, next state and label vary, and the
        // label and next state go into EventProperties.
        var eventObject = EventObject("lifestyleShorts", "Shorts", null, aEventName,
            EventProperties(null,
                0,
                0,
                0,
                aNextState,
                null,
                null,
                aLabel),
            null,
            null,
            null)

        mActivity.logEvent(eventObject, 1, aAny)
    }

    private fun callAPI(page: Int, hashTag: String = "") {
        val propName: String
        val aRequest: String
        when (callingFromTag) {
            "highlight" -> {
                // Example: a call for page 3 posts {"page":"3"} to the domain setting followed by
                // highlightUrl.
                propName = "${AppSettings.getInstance().getPropertyValue("domain")}${highlightUrl}"
                aRequest = "{\"" +
                        "page\":\"$page\"" +
                        "}"
            }

            "hashtag", "hashTagPageOne" -> {
                propName = AppSettings.getInstance().getPropertyValue("hashTagDetails")
                // Example: page 2 with tag "cats" posts {"page":"2","tag":"cats"} to the
                // hashTagDetails URL.
                aRequest = JSONObject().put("page", page.toString()).put("tag", hashTag).toString()
            }

            else -> {
                propName = ""
                aRequest = ""
            }
        }
        val service = ApiService(mContext, this)
        // Paging runs in the background, with no progress indicator.
        service.disableProgress()
        service.initRequest(mAPIRId,
            propName,
            aRequest,
            VideoShort::class.java,
            mContext.getString(R.string.pyr))
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        val response = aResults as VideoShort

        // If contents is null, nothing changes, and currentPage keeps the value it was raised to.
        response.data.contents?.let { contentsList ->

            val totalVideo = response.data.totalVideo
            // A first hashtag page is passed to the HASHTAG page instead of being appended.
            // isFirstTime is set so that the next page selection skips the visit report.
            if (callingFromTag == "hashTagPageOne") {
                DeeplinkHandler.redirectToPage(mActivity, "HASHTAG", Bundle().apply {
                    putString("hashtag", hashTag)
                    putInt("accessControl", accessControl)
                    putParcelableArrayList("shorts", contentsList)
                    putInt("totalVideoCount", totalVideo)
                })
                isFirstTime = true

            } else {
                // If the fragment is leaving or hidden, the results are dropped and currentPage is
                // rolled back, so the same page is asked for again the next time the last item is
                // reached.
                if (isRemoving || isDetached || !isVisible) {
                    currentPage--
                    return
                }

                totalPage = response.data.pageTotal

                val fragments = mutableListOf<Fragment>()

                contentsList.forEach { shortData ->
                    val shortPlayerFragment = ShortPlayerFragment.newInstance(shortData)
                    shortPlayerFragment.setShortsViewModel(mViewModel)
                    shortPlayerFragment.setCallback(this)
                    fragments.add(shortPlayerFragment)
                }

                // The list and the adapter items are appended in the same order, which keeps each
                // index in shorts matching its player.
                shorts?.addAll(contentsList)

                mPagerAdapter?.items?.addAll(fragments)
                mPagerAdapter?.notifyDataSetChanged()
            }

        }
    }

    override fun onError(aOnError: APIOnError) {
        // Only the hashtag first-page request reacts to errors: it redirects with the message and
        // an empty list. Errors from other paging requests are ignored.
        if (callingFromTag == "hashTagPageOne") {
            DeeplinkHandler.redirectToPage(mActivity, "HASHTAG", Bundle().apply {
                putString("errorMsg", aOnError.statusDesc)
                putParcelableArrayList("shorts",
                    arrayListOf<ShortData>())
            })
        }
    }

    var onPageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                shorts?.let { list ->
                    logEvent("video_slider_view",
                        "",
                        "next short",
                        null)
                    // Stored so that a re-created view resumes at this index.
                    mViewModel.previousVideoPosition = position
                    callLifestyleVisit()
                    // Load the next page once the last loaded short is reached
                    if ((mBinding.vpData.currentItem == list.size - 1) && currentPage < totalPage) {
                        currentPage++
                        callAPI(currentPage, hashTag)
                    }
                }
            }
        }

    fun isCallingFromHashTag(): Boolean {
        return isHashTag
    }

    /**
     * Default volume state shared with the child players through the getter and setter below. It
     * starts unmuted.
     */
    private var isVideoDefaultUnmute = true
    fun isVideoVolDefaultAsUnMute(): Boolean {
        return isVideoDefaultUnmute

    }
    fun setVideoVolDefaultAsUnMute(aValue: Boolean) {
        isVideoDefaultUnmute=aValue
    }

    fun callHashTagApi(stringWithoutHash: String) {
        // Switches the fragment into redirect mode, so onSuccess and onError hand the result to
        // the hashtag page rather than append it.
        callingFromTag = "hashTagPageOne"
        currentPage=1
        hashTag=stringWithoutHash
        callAPI(page = currentPage, hashTag)
    }

    override fun onCSATSurvey(aSurvey: String) {

    }

    override fun onOK(aRequestId: Int, aObject: Any?) {

    }

    override fun onCancel(aRequestId: Int, aObject: Any?) {
    }

    override fun onSessionExpired(aOnError: APIOnError) {
    }
    private fun callLifestyleVisit() {

        // The first call after isFirstTime is set reports nothing and only clears the flag.
        if (isFirstTime) {
            isFirstTime = false
            return
        }
        // A visit is reported only when accessControl is 1. The request uses id 9001 and an empty
        // JSON body.
        if (accessControl == 1) {
            ApiService(mActivity, object : IResponseHandler {
                override fun onSuccess(
                    aRequestId: Int,
                    aResults: Any?,
                    isCachedData: Boolean,
                ) {
                }

                override fun onError(aOnError: APIOnError) {
                    // On failure the viewer is shut down: paging stops, the child players are
                    // destroyed, the screen is left and the guest popup is shown.
                    mBinding.vpData.unregisterOnPageChangeCallback(onPageChangeCallback)
                    clearObjects()
                    mActivity.back()
                    mActivity.showGuestAgnosticPopUp()
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }

                override fun onCSATSurvey(aSurvey: String) {
                }
            }).initRequest(9001, "lifestylevisits", "{}", APIObject::class.java, "")
        }
    }

    private fun clearObjects() {
        try {
            mPagerAdapter?.let { adapter ->
                for (fragment in adapter.items) {
                    (fragment as BaseFragment).onDestroy()
                }
                adapter.items.clear()
                // Both adapter collections are emptied before the adapter is notified.
                adapter.objects.clear()
                adapter.notifyDataSetChanged()
            }
        } catch (ex: Exception) {
            TraceUtils.logException(ex)
        }
    }

    /**
     * Starts true, so the first visit report after creation is skipped.
     */
    private var isFirstTime = true
    /**
     * Read from the arguments. A value of 1 turns on the visit reporting in callLifestyleVisit.
     */
    private var accessControl = 0

}
