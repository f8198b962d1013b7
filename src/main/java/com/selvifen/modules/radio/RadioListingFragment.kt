/*
 * Shows radio items grouped into categories, with one tab for each key of the EntertainmentObject
 * passed in the arguments and the chosen category's items in a RecyclerView. onCreate reads the
 * arguments. onViewCreated registers the tab listener before it builds the tabs, so the first
 * programmatic selection already loads a list. Selecting a tab scrolls the tab strip, logs the
 * click and calls initAdapter, which takes the item list at the same index of the map's entries.
 * That makes tab order and entry order the link between a tab and its items. Clicks, back and
 * share actions are all reported through logEvent.
 */
package com.selvifen.modules.radio

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.controls.CustomTextView
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.NCItem
import com.selvifen.modules.buy.model.EntertainmentObject
import com.selvifen.templates.radio.RadioAdapter
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentRadioListingBinding
import org.json.JSONObject
import kotlin.math.abs

class RadioListingFragment : BaseFragment() {

    private var mBinding: FragmentRadioListingBinding? = null
    var mTitle: String = ""
    var mAccessControl: Int = -1
    /**
     * Tab selected on start; the default is 1 when the argument is missing, and 0 skips the
     * startup selection in onViewCreated.
     */
    var mSelectedTabPos = 1
    /**
     * Last selected tab, used to tell whether the next selection moves right or left.
     */
    var currentTabPos = 0
    /**
     * Sent as the first field of every EventObject this screen logs.
     */
    private var mState: String = "lifestyle_radio_category"
    var deviceWidth = 0

    private var mRadioListData: EntertainmentObject? = null

    private val mSharedViewModel: SharedViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mTitle = it.getString("title", "")
            mAccessControl = it.getInt("accessControl", -1)
            mSelectedTabPos = it.getInt("selectedTabPosition", 1)

            // From API 33 the typed getParcelable overload is used; older versions fall back to
            // the deprecated untyped one.
            mRadioListData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("radioItems", EntertainmentObject::class.java)
            } else {
                @Suppress("DEPRECATION") it.getParcelable<EntertainmentObject>("radioItems")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentRadioListingBinding.inflate(layoutInflater)

        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT_IMAGE,
            R.drawable.ic_arrow_left,
            mTitle,
            R.drawable.share_24,
            "",
            true
        )
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logEvent("screenview")
        deviceWidth = resources.displayMetrics.widthPixels

        mBinding?.apply {
            // This listener is added before the tabs exist, so the select() in the posted block
            // below fires it and fills the list.
            tlRadioListing.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val view = tab.view
                    val left = view.left
                    val right = view.right
                    // Example: deviceWidth 1080, tab left 900, right 1120. Moving right, right >
                    // 1080 gives a scroll of 220 + 50 = 270. With right at 1040 the gap of 40 is
                    // within 60, so it also scrolls 270. With right at 900 it does not scroll at
                    // all.
                    if (tab.position > currentTabPos) {
                        if (right > deviceWidth) {
                            hslScroll.smoothScrollBy((right - left) + 50, 0)
                        } else if (right == deviceWidth || abs(deviceWidth - right) <= 60) {
                            hslScroll.smoothScrollBy((right - left) + 50, 0)
                        }
                    } else {
                        // Any move to a lower or equal position scrolls left by the tab width
                        // minus 50, for example -(220 - 50) = -170.
                        hslScroll.smoothScrollBy(-((right - left) - 50), 0)
                    }
                    currentTabPos = tab.position
                    val tvTab: CustomTextView? =
                        tab.customView?.findViewById(com.selvifen.controls.R.id.tvTab)
                    val name = tvTab?.text?.toString() ?: ""
                    // Tab order in the event is one-based.
                    logEvent("click_tab", name, "", name, 1, currentTabPos + 1)
                    initAdapter(currentTabPos)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

            mRadioListData?.let { radioData ->
                val categories = radioData.data.keys
                tlRadioListing.createTabs(
                    getTabs(
                        categories
                    )
                )
            }
            // post waits until the current UI pass is done, so the tabs created above exist and
            // moveTheTab reads positions that have been laid out.
            if (mSelectedTabPos > 0) {
                tlRadioListing.post {
                    tlRadioListing.getTabAt(mSelectedTabPos)?.let { tabAt ->
                        tabAt.select()
                        moveTheTab(tabAt)
                    }
                }
            }
        }
    }

    /**
     * Returns the list of the entry whose iteration index matches the tab. For example, keys [A,
     * B, C] with tab 1 return B's items. When the data is null or the index is out of range, it
     * returns an empty list.
     */
    private fun getRadioItem(aTabPosition: Int): ArrayList<NCItem> {
        var itemData = ArrayList<NCItem>()

        mRadioListData?.apply {
            data.entries.forEachIndexed { index, entertainmentList ->
                if (index == aTabPosition) {
                    // The entry value is cast unchecked to ArrayList<NCItem>.
                    itemData = entertainmentList.value as ArrayList<NCItem>
                }
            }
        }
        return itemData
    }

    private fun getTabs(categories: Set<String>): ArrayList<TabObject> {
        val tabs = ArrayList<TabObject>()
        // A Set keeps no duplicates, so each category gives exactly one tab, in the map's key
        // order.
        categories.forEach {
            tabs.add(TabObject(it, "", ""))
        }
        return tabs
    }

    @SuppressLint("UseRequireInsteadOfGet", "NotifyDataSetChanged")
    private fun initAdapter(aTabPosition: Int) {
        val itemData = getRadioItem(aTabPosition)
        mBinding?.let { binding ->
            if (itemData.isNotEmpty()) {
                val adapter = RadioAdapter(mContext)
                // The same size is used for width and height, so each radio cell is square.
                val radioHeight = JavaUtils().getSizeByViewport(156, mContext)
                adapter.apply {
                    setMWidth(radioHeight)
                    setMHeight(radioHeight)
                    setOnClickListener { view ->
                        binding.rvRadio.rvCustomList?.let {
                            val position = it.getChildAdapterPosition(view)
                            // A negative position means the view is not bound to an adapter
                            // position, for example while it is being removed, so the click is
                            // ignored.
                            if (position < 0) return@setOnClickListener
                            val item = adapter.getItems()[position] as NCItem
                            // The item is marked shareable before it is passed to the activity's
                            // click handler.
                            item.enableShare = true
                            val dataEngagement = JSONObject()
                            dataEngagement.put("BannerName", item.name ?: "")
                            dataEngagement.put(
                                "Banner ID", item.id
                            )
                            // The card and tab positions are logged one-based.
                            logEvent(
                                "click_card",
                                item.title ?: "",
                                item.url ?: "",
                                item.title ?: "",
                                position + 1,
                                binding.tlRadioListing.selectedTabPosition + 1,
                                dataEngagement
                            )
                            mActivity?.onItemClickForLifeStyle(position, item, mAccessControl)
                        }
                    }
                    setItems(itemData)
                }
                adapter.setIsFromListing(true)
                binding.rvRadio.adapter = adapter
            }
        }
    }

    /**
     * Wraps the arguments in an EventObject under mState and the "Radio" category. The order and
     * tab indexes default to 1, and aAny is passed through as extra payload.
     */
    private fun logEvent(
        aEventName: String,
        aSubCategory: String = "",
        aNextState: String = "",
        aLabel: String = "",
        aOrder: Int = 1,
        aTabOrder: Int = 1,
        aAny: Any? = null,
    ) {
        mActivity?.logEvent(
            EventObject(
                mState,
                "Radio",
                aSubCategory,
                aEventName,
                EventProperties(order = aOrder, tab = aTabOrder, nextPage = aNextState, label = aLabel)
            ),
            1,
            aAny
        )
    }

    override fun onEndIconClick() {
        // The share text is the Indonesian setting when the activity language is "id" (ignoring
        // case), otherwise the English one.
        mActivity?.openShare(
            "${
                if (mActivity?.getMLanguageId()
                        ?.equals("id", ignoreCase = true) == true
                ) mSharedViewModel.availableSettingsObject?.MYIM3_RADIO_LIST_SHARE_ID else mSharedViewModel.availableSettingsObject?.MYIM3_RADIO_LIST_SHARE_EN
            }"
        )

        logEvent(
            "click_share",
            getTabTitle(),
            "bottom drawer",
            "share",
            1,
            (mBinding?.tlRadioListing?.selectedTabPosition ?: 0) + 1
        )
    }

    override fun onStartIconClick() {
        logEvent(
            "click_back",
            getTabTitle(),
            "lifestyle_radio",
            "back",
            1,
            (mBinding?.tlRadioListing?.selectedTabPosition ?: 0) + 1
        )
        // The back event is logged before the base behaviour runs.
        super.onStartIconClick()
    }

    /**
     * Gives "" when the binding, the selected tab, its custom view or the tvTab text is missing.
     * getTabAt returns null for -1, so "" is also what it gives when nothing is selected.
     */
    private fun getTabTitle(): String {
        mBinding?.let { binding ->
            binding.tlRadioListing.let { tabs ->
                tabs.getTabAt(tabs.selectedTabPosition)?.let { tab ->
                    val tvTab: CustomTextView? =
                        tab.customView?.findViewById(com.selvifen.controls.R.id.tvTab)
                    return tvTab?.text?.toString() ?: ""
                }
            }
        }
        return ""
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun moveTheTab(
        aTab: TabLayout.Tab
    ) {
        try {
            mBinding?.let { binding ->
                val childAt = binding.tlRadioListing.getChildAt(0)
                if (childAt != null) {
                    (childAt as ViewGroup).getChildAt(aTab.position)?.let {
                        // Center the selected tab inside the horizontal scroll view
                        val i =
                            it.left - (binding.hslScroll.width - it.width) / 2
                        binding.hslScroll.smoothScrollTo(i, 0)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure here, such as the cast to ViewGroup, is only logged, so the tab stays
            // unscrolled.
            TraceUtils.logException(e)
        }
    }
}
