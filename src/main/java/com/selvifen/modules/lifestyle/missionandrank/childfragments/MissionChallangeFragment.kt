/*
 * Shows one challenge's missions, filtered by the mission status passed in the arguments, inside a
 * RecyclerView that has an empty state. Tapping a card opens a share action or a deeplink. Tapping
 * check-in sends a lifestyle event request through the view model. The success observer records
 * whether check-in was allowed and shows a dialog tagged with mRequestCheckin. When the user
 * presses OK, onOK restyles the row that was tapped. For this to work, btnCheckin must store the
 * row position and the item before the request goes out, because the response itself carries no
 * row.
 */
package com.selvifen.modules.lifestyle.missionandrank.childfragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.CustomTextView
import com.selvifen.controls.MnRCustomCheckin
import com.selvifen.controls.customrecycler.CustomRecyclerView
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.modules.lifestyle.missionandrank.MissionAndRankFragment
import com.selvifen.modules.lifestyle.missionandrank.adapter.MissionChallengeAdapter
import com.selvifen.modules.lifestyle.missionandrank.model.ChallengesItem
import com.selvifen.modules.lifestyle.missionandrank.model.EventObject
import com.selvifen.modules.lifestyle.missionandrank.model.MissionsItem
import com.selvifen.modules.lifestyle.viewmodel.LifeStyleViewModel
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.TraceUtils
import com.google.android.material.button.MaterialButton
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentMissionChallangeBinding
import kotlin.math.roundToInt

class MissionChallangeFragment : BaseFragment(), OnItemClickListener, IDialogCallbacks,
    CustomRecyclerView.NoRecordActionCallBack {

    lateinit var binding: FragmentMissionChallangeBinding
    /**
     * Challenge read from the "obj" argument. When it is null, initView returns before any adapter
     * is attached.
     */
    private var mBundleObject: ChallengesItem?= null
    /**
     * Set by the event response observer before the dialog opens. onOK reads it later to decide
     * between advancing the check-in row and showing the already-checked-in state.
     */
    private var isCheckinAllowed = false
    /**
     * Set only when the parent is a MissionAndRankFragment. Its null-safe calls make the share and
     * show-active actions do nothing otherwise.
     */
    private var missionAndRankFragment: MissionAndRankFragment?= null
    private var mAdapter: MissionChallengeAdapter?= null
    private val ACTIVE = "1"
    private val COMPLETED = "2"
    /**
     * Filled from the arguments with toString(), so a missing key gives the text "null", which
     * matches no filter or empty-state branch.
     */
    private var missionStatus = "0"
    private val mViewModel  by viewModels<LifeStyleViewModel>()
    /**
     * Item whose check-in was requested last. Together with clickListItemPosition, it is how onOK
     * finds the row to update.
     */
    private var missionsItem: MissionsItem? = null
    /**
     * Request id set on check-in dialogs so that onOK reacts only to them. The error dialog sets
     * no request id.
     */
    private val mRequestCheckin  = 1
    /**
     * Stays at -1 until a check-in is tapped. onOK returns early when no view holder is found at
     * this position.
     */
    private var clickListItemPosition = -1
    /**
     * State tag that logEvent attaches to every analytics event. onCreate replaces it with the
     * activity's state.
     */
    private var mState = "missions"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mState = mActivity.getState("missions")
        // From API 33 the typed getParcelable overload is used. Older versions fall back to the
        // deprecated untyped one.
        mBundleObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("obj", ChallengesItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("obj")
        }

        missionStatus = arguments?.getString("missionStatus").toString()
        TraceUtils.logE("MISSIONSTATUS",missionStatus)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding is inflated without the container, so the root is returned unattached.
        binding = FragmentMissionChallangeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before the observers are registered. Both observers use
        // viewLifecycleOwner, so each view creation registers them again.
        initView()

        handleSuccessAPIResponse()
        handleFailedAPIResponse()
    }

    private fun initView() {

        // List setup runs only when this fragment is nested in MissionAndRankFragment. Otherwise
        // the recycler gets no adapter and no empty state.
        if (parentFragment is MissionAndRankFragment) {
            missionAndRankFragment = parentFragment as MissionAndRankFragment
            val list : ArrayList<MissionsItem> = ArrayList()
            val challengesItem = mBundleObject ?: return
            challengesItem.missions.forEach {

                if (it != null) {
                    // With missionStatus "1", missions with status "0" or "1" are kept. With "2",
                    // only status "2" is kept. Any other value keeps nothing, so the list is
                    // empty.
                    when (missionStatus) {

                        ACTIVE -> {
                            if(it.status == "0" || it.status == "1") {
                                list.add(it)
                            }
                        }

                        COMPLETED -> {
                            if (it.status == "2") {
                                list.add(it)
                            }
                        }
                    }
                }


            }

            binding.run {
                rvList.run {
                    mAdapter = MissionChallengeAdapter().apply {
                        setItems(list)
                        setOnItemClickListener(this@MissionChallangeFragment)
                    }
                    adapter = mAdapter
                    // An empty filtered list switches the recycler to its no-record view, chosen
                    // by missionStatus.
                    if (list.isEmpty())
                        showEmptyState(missionStatus)
                }
            }
        }
    }

    private fun showEmptyState(missionStatus: String) {
        binding.rvList.run {

             // "0" falls into the active branch. Example: missionStatus "0" matches no filter in
             // initView, so the list is empty, and this shows the success image with the
             // already-completed message.
             when (missionStatus) {

                "0", ACTIVE -> {
                    setNoDataImage(R.drawable.ic_success)
                    setNoRecordMessages(
                        arrayOf(
                            resources.getString(R.string.you_have_already_completed_mission),
                            ""
                        )
                    )
                }

                // The completed-tab empty state adds a button. Its click comes back through
                // onRecordButtonClicked.
                COMPLETED -> {
                    setNoRecordMessages(
                        arrayOf(resources.getString(R.string.complete_mission_and_level_up_your_rank), "")
                    )
                    setNoDataImage(R.drawable.ic_launch)
                    setNoRecordButton(resources.getString(R.string.complete_mission))
                    setNoRecordActionCallback(this@MissionChallangeFragment)
                }
            }

        }

    }

    override fun onRecordButtonClicked(aLabel: String) {

        // Asks the parent to switch to the active missions page.
        missionAndRankFragment?.showActivePage()
    }

    private fun handleFailedAPIResponse() {
        // Every API error opens a failure dialog with this fragment as its callback. No request id
        // is set on it.
        mViewModel.getApiError().observe(viewLifecycleOwner) {
            DialogUtils.showBottomMessageDialog(mActivity, CommonDialogObject().apply {
                aImage = R.drawable.ic_failed
                aMessage = it.statusDesc
                aPositiveButton = PositiveButtonObject().apply {
                    aText = getString(R.string.ok)
                }
            }, this, null)
        }
    }

    private fun handleSuccessAPIResponse() {
        mViewModel.getApiLifeStyleEventSuccess().observe(viewLifecycleOwner) {
            if (it != null) {

                // Status is compared as the text "true". A null data object also takes the failure
                // branch, where the info lookup yields null and no popup appears.
                if (it.data?.status == "true") {
                    // Set before the popup so that onOK, which runs after OK is pressed, sees the
                    // result of this response.
                    isCheckinAllowed = true
                    showCheckinPopup(R.drawable.ic_success, it.data?.info?.get("event_success"))
                    logEvent("ui_myim3play_checkin", "Champion Level", "")

                } else {
                    isCheckinAllowed = false
                    showCheckinPopup(R.drawable.ic_failed, it.data?.info?.get("event_failure"))
                }
            }
        }
    }

    private fun showCheckinPopup(aDrawable : Int, aEventObject: EventObject?){

        // When info has no entry for the key, no dialog opens, so onOK never runs and the row
        // stays unchanged.
        if (aEventObject != null) {
            val commonDialogObject = CommonDialogObject().apply {

                aRequestId = mRequestCheckin
                aTitle = aEventObject.title
                aMessage = aEventObject.desc
                aImage = aDrawable
                aPositiveButton = PositiveButtonObject(
                ).apply {
                    aText = aEventObject.button
                }
            }

            DialogUtils.showBottomMessageDialog(mActivity, commonDialogObject, this, null)
        }
    }

    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        when (view.id) {

            R.id.clType1ListItem -> {

                // TelCo users get the guest pop-up instead of the mission action.
                if (mActivity.isTelCoUser()){
                    mActivity.showGuestAgnosticPopUp()
                } else {
                    val item = customObject as MissionsItem
                    // Cards already at their maximum ignore taps. Example: 3 of 3 does nothing,
                    // while 2 of 3 logs the click and continues.
                    if (item.achivedCount.toInt() < item.maxCount.toInt()) {

                        logEvent("click_card", "missionsandrank", item.title)

                        // A url of "share" goes to the parent's share flow. Every other url is
                        // passed with the item to the deeplink handler.
                        if (item.url == "share") {
                            missionAndRankFragment?.openShare()
                        } else
                            DeeplinkHandler.redirectToPage(
                                mActivity,
                                item
                            )
                    }
                }
            }

            R.id.btnCheckin -> {
                logEvent("click_btn_primary", "missionsandrank", mActivity.getString(R.string.check_in) )
                customObject?.let {

                    // Position and item are saved before the request because the response observer
                    // has no link to the tapped row.
                    clickListItemPosition = position
                    missionsItem = customObject as MissionsItem
                    mViewModel.requestLifeStyleEvent(mContext, missionsItem?.event, "")
                }

            }

        }
    }


    override fun onOK(aRequestId: Int, obj: Any?) {

        if (aRequestId == mRequestCheckin) {

            // The row must still be laid out at the saved position, or nothing is updated.
            val rowView = binding.rvList.rvCustomList.findViewHolderForAdapterPosition(clickListItemPosition)?.itemView ?: return
            val childView = rowView.findViewById<View>(R.id.clType2ListItem)

            childView.findViewById<View>(R.id.horizontalScrollView).visibility = View.VISIBLE
            val mnrCustomCheckin = childView.findViewById<MnRCustomCheckin>(R.id.mnrCustomCheckin)
            val tvCompletedPoints = childView.findViewById<CustomTextView>(R.id.tvCompletedPoints)
            tvCompletedPoints.visibility = View.VISIBLE

            if (isCheckinAllowed) {

                // When some check-ins already exist, one more is checked. Example: checkedCount 2
                // becomes 3, and the text reads 3 out of maxCount.
                if (mnrCustomCheckin.checkedCount > 0) {
                    mnrCustomCheckin.setChecked(mnrCustomCheckin.checkedCount + 1)
                    tvCompletedPoints.text = mContext.getString(R.string.value_out_of,"${mnrCustomCheckin.checkedCount}",missionsItem?.maxCount)

                } else {
                    // On the first check-in, maxCount check-in views are built and the first one
                    // is checked.
                    missionsItem?.maxCount?.let { mnrCustomCheckin.setCheckinViews(it.toInt()) }
                    mnrCustomCheckin.setChecked(1)
                    tvCompletedPoints.text = mContext.getString(R.string.value_out_of, "1", missionsItem?.maxCount)
                }
                // After a successful check-in, the button is resized to the 96dp by 32dp
                // dimensions and restyled with red text, a white rounded background and a chevron
                // icon.
                val button = childView.findViewById<MaterialButton>(R.id.btnCheckin)

                val params = RelativeLayout.LayoutParams(
                    button.resources.getDimension(R.dimen._96dp).roundToInt(),
                    button.resources.getDimension(com.selvifen.common.R.dimen._32dp).roundToInt()
                )
                button.layoutParams = params
                button.setTextColor(
                    ResourcesCompat.getColor(
                        button.resources,
                        R.color.pigment_red, null
                    )
                )
                button.background = ResourcesCompat.getDrawable(
                    button.resources,
                    R.drawable.bg_solid_touch_white_round, null
                )
                button.icon = ResourcesCompat.getDrawable(
                    button.resources,
                    com.selvifen.uitemplates.R.drawable.circle_chevron_right_light_red,
                    null
                )
                // setPadding takes raw pixel values, not dp.
                childView.findViewById<MaterialButton>(R.id.btnCheckin)
                    .setPadding(16, 0, 8, 0)
            }else{

                // A failed check-in shows the already-checked-in text and removes the button from
                // the layout.
                childView.findViewById<CustomTextView>(R.id.tvAlreadyCheckedInText)
                    .visibility = View.VISIBLE
                childView.findViewById<MaterialButton>(R.id.btnCheckin)
                    .visibility = View.GONE
            }
        }
    }

    /**
     * Cancelling a dialog leaves the row unchanged.
     */
    override fun onCancel(aRequestId: Int, obj: Any?) {

    }

    /**
     * The second no-record button has no action here.
     */
    override fun onRecordButtonClicked2(aLabel: String) {

    }

    /**
     * Wraps the current mState, the category, the event name and the label into an analytics
     * event. The values 1 and null are passed through to the activity's logEvent unchanged.
     */
    private fun logEvent(aEventName: String, aCategory: String, aLabel: String = "") {

        mActivity.logEvent(
            com.selvifen.dataclass.EventObject(mState, aCategory, null, aEventName, EventProperties(label = aLabel)),
            1,
            null
        )
    }

    companion object {

        /**
         * The bundle should carry "obj" (a ChallengesItem) and "missionStatus", which onCreate
         * reads.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): MissionChallangeFragment {
            return MissionChallangeFragment().apply {
                arguments = bundle
            }
        }
    }
}
