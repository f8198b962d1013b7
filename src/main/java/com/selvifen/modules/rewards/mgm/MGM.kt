/*
 * Shows the member-get-member referral screen and sends the user on to the invite page. Observers
 * on the view model's LiveData are registered first, then the info and bonus requests are fired;
 * responses fill the views and store the redeem code, message and url in a shared bundle. The
 * invite button stays disabled until the info arrives and is disabled again when a limit is
 * reached. A click checks the daily limit, then the total limit; the view model then emits popup
 * data that is shown as a bottom dialog. Pressing OK on that dialog redirects with a popup flag
 * added to the same bundle.
 */
package com.selvifen.modules.rewards.mgm

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.analytics.AppAnalytics
import com.selvifen.base.BaseFragment
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NoteObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.rewards.mgm.adapter.MgmAdapter
import com.selvifen.modules.rewards.mgm.model.LimitSetting
import com.selvifen.modules.rewards.mgm.model.MgmData
import com.selvifen.modules.rewards.mgm.viewmodel.MgmViewModel
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentMgmBinding

class MGM : BaseFragment(), View.OnClickListener, IDialogCallbacks {

    /**
     * Obtained through viewModels(), so it is scoped to this fragment and outlives view
     * recreation.
     */
    private val mViewModel : MgmViewModel by viewModels()
    lateinit var binding : FragmentMgmBinding

    var mAdapter : MgmAdapter? = null
    /**
     * Extras handed to DeeplinkHandler for the "INVITE" page; it collects code, msg and url from
     * showDataOnUi and the popup flags from onOK.
     */
    var bundle : Bundle? = null

    var daily_limit_reached : String? = null
    var quota_limit_reached : String? = null
    var limitSetting : List<LimitSetting>? = null

    /**
     * Both start at -1 and are set from the second limit entry in checkLimit; handleInvite reads
     * them only once limitSetting holds entries from the same response.
     */
    private var totalMax: Int = -1
    private var totalCurrent: Int = -1

    /**
     * The values 1 and 2 double as dialog request ids, which onOK matches as literals.
     */
    val daliyPopUp = 1
    val maxQuotaPopUp = 2

    var mState = "rewards"

    companion object {
        @JvmStatic
        fun newInstance() = MGM().apply {
            // Arguments start as an empty bundle; nothing is read from them here.
            arguments = Bundle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMgmBinding.inflate(layoutInflater)
        // Reused as the analytics category in logEvent and as the screen name in onResume.
        mState = mActivity.getState("rewards")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new bundle for each created view, so popup flags from an earlier view are dropped.
        bundle = Bundle()
        // Observers are attached before the requests below start, so no response is emitted before
        // it can be handled.
        handleApiSuccessResponse()
        handleApiFailureResponse()

        mViewModel.getHowToGetBonusDetails()
        mViewModel.getMgmInfo(mContext)
        setUpAdapter()

        // Kept off until showDataOnUi runs, so a click cannot reach handleInvite before limits are
        // known.
        binding.btnInviteNow.isEnabled = false
        binding.btnInviteNow.setOnClickListener(this)

        // The banner size is computed from the viewport-relative values 148 and 328 through
        // getSizeByViewport.
        binding.ivMgmBanner.layoutParams.height = JavaUtils().getSizeByViewport(148, mContext)
        binding.ivMgmBanner.layoutParams.width = JavaUtils().getSizeByViewport(328, mContext)
    }

    private fun handleApiFailureResponse() {
        mViewModel.apiError.observe(viewLifecycleOwner) { it ->
            if (it.aRequestId == mViewModel.mRequestMgmInfo) {
                val dialogObject = CommonDialogObject().apply {
                    aImage = R.drawable.ic_failed
                    aMessage = it.statusDesc
                    aPositiveButton = PositiveButtonObject().apply {
                        aText = mContext.getString(R.string.ok)
                    }
                }
                DialogUtils.showBottomMessageDialog(mActivity, dialogObject, this, null)
            }
        }
    }

    private fun setUpAdapter() {
        binding.rvInvite.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    private fun handleApiSuccessResponse() {
        mViewModel.mgmInfo.observe(viewLifecycleOwner) {
            showDataOnUi(it.data)
        }

        mViewModel.howToGetBonusObject.observe(viewLifecycleOwner) {
            binding.tvDetailsBonus.setText(it.title)

            // A new adapter replaces the old one on every emission of the bonus details.
            mAdapter = MgmAdapter(mContext).apply {
                setItems(it.options)
            }
            binding.rvInvite.adapter = mAdapter

            val appImageUtils = AppImageUtils()
            // The loaded bitmap is not used; the callback body is empty.
            appImageUtils.loadImageResource(mContext, binding.ivMgmBanner, it.banner, object : AppImageUtils.LoadImageCallback{
                override fun onLoaded(bitmap: Bitmap?, isAlreadyCashed: Boolean) {
                }
            })
        }

        mViewModel.dailyReachedObject.observe(viewLifecycleOwner){
            // Null emissions are skipped, so the dialog appears only when popup data is present.
            it?.let { it1 -> showLimitReachedPopUpDialog(it1,daliyPopUp) }
        }

        mViewModel.maxDailyReachedObject.observe(viewLifecycleOwner){
            it?.let { it1 -> showLimitReachedPopUpDialog(it1,maxQuotaPopUp) }
        }
    }

    private fun showDataOnUi(data: MgmData) {
        // Enabled first, so that checkLimit can still disable it if a limit is already reached.
        binding.btnInviteNow.isEnabled = true

        bundle?.putString("code", data.redeemCode)
        bundle?.putString("msg", data.message)

        binding.tvInvitedCount.setText(data.friendsRedeemed)
        // The same quotaEarned value is split by two AppUtils helpers between the count view and
        // the units view.
        binding.tvQuotaEarned.setText(AppUtils.extractNumericString(data.quotaEarned))
        binding.tvQuotaUnits.setText(AppUtils.extractNonNumericString(data.quotaEarned))

        // Kept for handleInvite, which checks the limits again on each click.
        limitSetting = data.limitSettings

        bundle?.putString("url", data.url)
        data.limitSettings?.let {
            checkLimit(it)
        }
    }

    private fun checkLimit(limitSettings: List<LimitSetting>) {
        // Index 1 is read as the total limit and index 0 as the daily one, so at least two entries
        // are needed. toInt throws NumberFormatException on non-numeric text.
        totalMax = limitSettings[1].max.toInt()
        totalCurrent = limitSettings[1].current.toInt()

        // Neither warning is checked unless the first entry's type is "daily"; otherwise the toast
        // and button are left as they are.
        if (limitSettings[0].type == "daily") {
            // limits are numeric strings, so compare them as numbers
            if (compareValues(limitSettings[0].max.toIntOrNull(), limitSettings[0].current.toIntOrNull()) <= 0) {
                // When the message is null, the button stays enabled and no toast is shown.
                daily_limit_reached?.let {
                    handleLimitCondition(
                        it, com.selvifen.controls.R.drawable.ic_toast_warning,
                        ContextCompat.getColor(mContext, R.color.yellow3),
                        ContextCompat.getColor(mContext, R.color.yellow)
                    )
                }
            }

            // This runs after the daily check, so when both limits are reached the quota message
            // overwrites the daily text in the toast.
            if (totalMax <= totalCurrent) {
                quota_limit_reached?.let {
                    handleLimitCondition(
                        it, com.selvifen.controls.R.drawable.ic_toast_warning,
                        ContextCompat.getColor(mContext, R.color.yellow3),
                        ContextCompat.getColor(mContext, R.color.yellow)
                    )
                }
            }
        }
    }

    private fun handleLimitCondition(
        msg: String,
        icon: Int,
        messageColor: Int,
        bgColor: Int
    ) {
        // A disabled button stops onClick from being called, so a limit found here also blocks the
        // popup path.
        binding.btnInviteNow.isEnabled = false
        binding.customToastView.setBackgroundColor(bgColor)
        binding.customToastView.setMessageColorId(messageColor)
        binding.customToastView.setIcon(icon)
        binding.customToastView.setText(msg)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnInviteNow -> {
                // The button's current text is logged as the event label.
                logEvent("click_btn_primary", binding.btnInviteNow.text.toString())
                handleInvite(true)
            }
        }
    }

    private fun handleInvite(isInvited : Boolean) {
        // With null or empty limits a click does nothing.
        if (!limitSetting.isNullOrEmpty())  {
            // Here toInt throws on non-numeric text, unlike toIntOrNull in checkLimit.
            val dailyMax = limitSetting!![0].max.toInt()
            val dailyCurrent = limitSetting!![0].current.toInt()
            when {
                // The daily limit wins. With daily 3/3 and total 10/10, only the daily popup is
                // requested.
                dailyCurrent >= dailyMax -> mViewModel.getDailyReachedPopUp()
                totalCurrent >= totalMax -> mViewModel.getMaxBonusReached()
                // onClick always passes true, so this branch redirects whenever neither limit is
                // reached.
                isInvited ->  DeeplinkHandler.redirectToPage(mActivity, "INVITE" , bundle)
                else -> {}
            }
        }
    }

    private fun showLimitReachedPopUpDialog(data: CommonDialogDisplayData, requestid : Int) {
        val dialogObject = CommonDialogObject().apply {
            // Set from the popup type, which onOK later receives to decide whether to redirect.
            aRequestId = requestid
            aState = "MGM"
            aNextState = "referral page"
            aCategory = "bottomDrawer"
        }

        // The daily popup takes its image from the server data; the quota popup uses the local
        // warning drawable.
        if (requestid == daliyPopUp) {
            dialogObject.apply {
                aImage = data.icon
                aTitle = data.title
                aMessage = data.desc

                // A warning note is added only when the data carries a hint.
                data.hint?.let {
                    aNote = NoteObject(1,
                        com.selvifen.controls.R.drawable.ic_toast_warning,
                        "",
                        com.selvifen.controls.R.color.yellow_99841C,
                        it.desc,
                        com.selvifen.controls.R.color.yellow_FFF8D3)
                }

                aPositiveButton = PositiveButtonObject().apply {
                    aText = data.positiveButtonTitle
                }

                // Sets the same value 1 that daliyPopUp holds.
                dialogObject.aRequestId = 1
            }
        } else if (requestid == maxQuotaPopUp) {
            dialogObject.apply {
                aImage = R.drawable.ic_warning
                aTitle = data.title
                aMessage = data.desc

                data.hint?.let {
                    aNote = NoteObject(
                        1,
                        com.selvifen.controls.R.drawable.ic_toast_warning,
                        "",
                        com.selvifen.controls.R.color.yellow_99841C,
                        it.desc,
                        com.selvifen.controls.R.color.yellow_FFF8D3
                    )
                }
                aPositiveButton = PositiveButtonObject().apply {
                    aText = data.positiveButtonTitle
                }

                // Sets the same value 2 that maxQuotaPopUp holds.
                aRequestId = 2
            }
        }

        // Passing this as the callback routes the dialog's buttons to onOK and onCancel.
        DialogUtils.showBottomMessageDialog(mActivity, dialogObject, this, null)
    }

    /**
     * Redirects to the invite page only for request ids 1 and 2, each of which adds a popup flag,
     * and that flag stays in the shared bundle for later redirects.
     */
    override fun onOK(aRequestId: Int, `object`: Any?) {
        when (aRequestId) {
            1 -> bundle?.putString("dailypopup", "dailypopup")
            2 -> bundle?.putString("maxpopup", "maxpopup")
        }
        if (aRequestId == 1 || aRequestId == 2) DeeplinkHandler.redirectToPage(mActivity, "INVITE", bundle)
    }

    /**
     * Dismissing a popup does not redirect and adds no flag.
     */
    override fun onCancel(aRequestId: Int, `object`: Any?) {}

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including returns from the invite page.
        mActivity.logScreenView(mState, 2)
    }

    /**
     * Both arguments default to empty strings.
     */
    private fun logEvent(aEventName: String? = "", aLabel: String? = "") {

        val mEventObject = EventObject(
            aCategory = mState,
            aAction = "Invite friends",
            aLabel = "Member get Member",
            aEventName = aEventName,
            eventProperties = EventProperties(subState = "invite friend page", itemName = aLabel)
        )
        // The analytics instance is fetched with the application context, while the event is
        // logged against the activity.
        AppAnalytics.getAnalyticsInstance(mActivity.applicationContext).logEventView(mActivity, mEventObject)
    }
}
