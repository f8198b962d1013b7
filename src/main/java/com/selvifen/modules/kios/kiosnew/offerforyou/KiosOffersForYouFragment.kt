/*
 * Shows a list of offer banners passed in through the fragment arguments, first as four
 * placeholder cards and then, after a short delay, as the real items in list or grid form.
 * onCreate logs a screen view with the balance from KiosUtils and reads the "bannerInfo" list,
 * onCreateView inflates the binding and sets up the toolbar, and onViewCreated wires the adapter,
 * the view toggles and the delayed swap. Card taps log an event and open either the in-app browser
 * or a deeplink. onResume and onPause pair removeTopPadding with setTopPadding on the activity.
 */
package com.selvifen.modules.kios.kiosnew.offerforyou

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.constants.BGConstants
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.modules.kios.kiosnew.adapter.KiosOffersForYouAdapter
import com.selvifen.templates.kios.utils.KiosUtils
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.SpannableUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentKiosOffersForYouBinding
import com.ixranix.dynamicstrings.AppStrings
import org.json.JSONObject

class KiosOffersForYouFragment : BaseFragment(), OnItemClickListener, View.OnClickListener {

    private val mSharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Passed as the first argument of every EventObject that logEvent builds, so changing it
     * changes the state recorded on all events from this fragment.
     */
    var mState = "Kios offers for you"
    private var mBinding: FragmentKiosOffersForYouBinding? = null
    var kiosAdapter: KiosOffersForYouAdapter<BannerInfo>? = null
    /**
     * Starts empty but is replaced in onCreate by whatever the arguments hold, which is null when
     * the key is absent; the delayed block in onViewCreated then leaves the placeholders in place.
     */
    var bannerInfo: ArrayList<BannerInfo>? = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logEvent("Screenview", "", "", JSONObject().apply {
            put("Kios_balance", KiosUtils(mActivity, mSharedViewModel).getKiosBalance())
        })

        arguments?.let {
            // The typed getParcelableArrayList overload exists only from API 33, so older versions
            // fall back to the untyped call.
            bannerInfo =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelableArrayList(
                    "bannerInfo",
                    BannerInfo::class.java
                )
                else arguments?.getParcelableArrayList("bannerInfo")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentKiosOffersForYouBinding.inflate(layoutInflater)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_arrow_left,
            "-1",
            -1,
            "",
            true
        )
        mBinding?.apply {
            incToolbar.apply {
                // Setting the top margin to the status bar height keeps the toolbar below it; the
                // cast throws if the parent gives non-margin layout params.
                root.layoutParams =
                    (root.layoutParams as ViewGroup.MarginLayoutParams).apply { topMargin = mActivity.mStatusBarHeight }
                toolbarTitle.text = AppStrings.getInstance()
                    .getString(mActivity, "kios_offers_for_you", R.string.ofu)
            }
        }

        return mBinding?.root
    }

    /**
     * nextState and label default to empty strings, and aAny is forwarded unchanged to the
     * activity as extra event data.
     */
    private fun logEvent(
        aEventName: String,
        aNextState: String = "",
        aLabel: String = "",
        aAny: Any? = null
    ) {

        mActivity.logEvent(
            EventObject(
                mState, "offers",
                eventName = aEventName,
                eventProperties = EventProperties(label = aLabel, nextState = aNextState)
            ), 2, aAny
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        kiosAdapter = KiosOffersForYouAdapter(mActivity)
        kiosAdapter?.setOnItemClickListener(this)
        mBinding?.apply {
            ivList.setOnClickListener(this@KiosOffersForYouFragment)
            ivGrid.setOnClickListener(this@KiosOffersForYouFragment)

            // Placeholder items shown until the real offers are set
            val list = ArrayList<BannerInfo>()
            list.add(BannerInfo())
            list.add(BannerInfo())
            list.add(BannerInfo())
            list.add(BannerInfo())

            rvOfferList.apply {
                recyclerLayoutType(1)
                adapter = kiosAdapter
            }
            // Layout type -1 is used only while the placeholders are shown; the delayed block or
            // onClick replaces it with 1 or 2.
            kiosAdapter?.setLayoutType(-1)
            kiosAdapter?.setItems(list)
            kiosAdapter?.notifyDataSetChanged()

            // After 200 ms the placeholders give way to the real data. An empty list switches to
            // layout 1, shows the no-data message and hides the sort bar. A non-empty list of,
            // say, 3 banners fills the adapter and shows the count text with "[COUNT]" replaced by
            // "3".
            Handler(Looper.getMainLooper()).postDelayed({
                val banners = bannerInfo
                if (banners != null) {
                    if (banners.isEmpty()) {
                        kiosAdapter?.setLayoutType(1)
                        kiosAdapter?.setItems(banners)
                        showEmptyData(mActivity.getString(com.selvifen.network.R.string.oswwptaas))
                        clSort.visibility = View.GONE
                    } else {
                        kiosAdapter?.setItems(banners)
                        // Routes through onClick, so the list layout and icon tints are applied
                        // here, and a "List view" click event is also logged without a user tap.
                        ivList.performClick()
                        SpannableUtils().setBoldTextSpanStyle(
                            tvBannerCount.context,
                            tvBannerCount,
                            AppStrings.getInstance()
                                .getString(tvBannerCount.context, "kios_offer_package_count", R.string.kios_pct)
                                .replace("[COUNT]", banners.size.toString()),
                            "",
                            R.color.black
                        )
                        clSort.visibility = View.VISIBLE
                    }
                }
            }, 200)

        }
        mBinding?.incToolbar?.ivBack?.apply {
            setOnClickListener {
                // Logs the back tap with "Kios landing page" as the next state before leaving.
                logEvent("click_btn", "Kios landing page", "Back")
                mActivity.back()
            }
        }
    }

    override fun onItemClick(
        view: View,
        position: Int,
        customObject: Any?,
        accessControl: Int
    ) {

        // Payloads that are not BannerInfo are ignored; a null title or url becomes an empty
        // string before logging and routing.
        if (customObject != null && customObject is BannerInfo) {
            val name = customObject.title ?: ""
            val id = customObject.bannerId
            val url = customObject.url ?: ""
            val json = JSONObject()
            json.put("kios_balance", KiosUtils(mActivity, mSharedViewModel).getKiosBalance())
            json.put("Banner_name", name)
            json.put("Banner_id", id)
            logEvent("click_card", url, name, json)
            // Every url beginning with "http", which includes "https", opens in the in-app
            // browser; anything else, including an empty url, goes to DeeplinkHandler.
            if (url.startsWith("http") || url.startsWith("https")) {
                mActivity.openInAppBrowser(name, url)
            } else
                DeeplinkHandler.redirectToPage(mActivity, url, null)
        }

    }

    override fun onClick(v: View?) {
        val id = v?.id
        // The adapter layout type and the recycler layout type change together (1 and 1 for list,
        // 2 and 3 for grid), and the chosen icon is tinted black while the other turns black3.
        if (id == R.id.ivList) {
            logEvent("click_btn", aLabel = "List view")
            mBinding?.rvOfferList?.apply {
                kiosAdapter?.setLayoutType(1)
                recyclerLayoutType(1)
                mBinding?.ivGrid?.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.black3))
                mBinding?.ivList?.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.black))
            }
        } else if (id == R.id.ivGrid) {
            logEvent("click_btn", aLabel = "Grid view")
            mBinding?.rvOfferList?.apply {
                kiosAdapter?.setLayoutType(2)
                recyclerLayoutType(3)
                mBinding?.ivGrid?.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.black))
                mBinding?.ivList?.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.black3))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Removing the top padding here is undone by setTopPadding in onPause, so the two calls
        // stay paired across each resume and pause.
        mActivity.removeTopPadding()
        mBinding?.ivMainBlank?.apply {
            showBackgroundImage(BGConstants.KIOS_BG, this)
        }
    }

    override fun onPause() {
        super.onPause()
        mActivity.setTopPadding()
    }

    /**
     * Only the empty-list path calls this; the recycler shows the message and the no-data image in
     * place of rows.
     */
    private fun showEmptyData(aStatusDesc: String) {
        mBinding?.rvOfferList?.apply {
            setNoRecordMessages(arrayOf(aStatusDesc))
            setNoRecordImage(R.drawable.ic_no_data_found)
        }
    }
}
