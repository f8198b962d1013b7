/*
 * Runs the referral screen: it shows the user's referral code, the count of friends who redeemed
 * it and an info card, and lets the user copy the code or share it. onViewCreated registers
 * observers on the view model's LiveData, then asks for the card details and the referral info.
 * Each referral-info result stores the limit settings and fills a shared bundle with code, message
 * and url, then runs handleInvite(false) to check limits without redirecting. A reached limit
 * makes the view model emit popup data, which opens a bottom dialog. Confirming that dialog, or
 * tapping share while under both limits, redirects to the INVITE page with the bundle.
 */
package com.selvifen.modules.rewards.mgm

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.base.BaseFragment
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NoteObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.rewards.mgm.adapter.BimaMgmAdapter
import com.selvifen.modules.rewards.mgm.model.LimitSetting
import com.selvifen.modules.rewards.mgm.viewmodel.MgmViewModel
import com.selvifen.utils.DialogUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentBimaMgmBinding

class BimaMGM : BaseFragment(), View.OnClickListener, IDialogCallbacks {
    lateinit var binding: FragmentBimaMgmBinding
    val mViewModel: MgmViewModel by viewModels()

    /**
     * Filled from the second limit setting each time handleInvite runs; it is read only there.
     */
    private var totalMax: Int? = null
    /**
     * Stays null until the first referral-info result arrives, so handleInvite does nothing before
     * then.
     */
    private var limitSetting: List<LimitSetting>? = null
    /**
     * Redirects to INVITE carry this bundle: it holds code, msg and url, plus any popup flag that
     * onOK adds.
     */
    private var bundle: Bundle? = null

    /**
     * These values serve both as the popUpType argument and as the dialog request id that onOK
     * matches by its literal 1 or 2.
     */
    private val daliyPopUp = 1
    private val maxQuotaPopUp = 2

    companion object {
        @JvmStatic
        fun newInstance(): BimaMGM {
            return BimaMGM()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBimaMgmBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must exist before the referral-info observer fires, because the putString calls use safe
        // calls and would silently store nothing on null.
        bundle = Bundle()

        // Each emission overwrites limitSetting and the bundle values, then checks limits with
        // direct = false, so loading can show a limit popup but never redirects by itself.
        mViewModel.mgmInfo.observe(viewLifecycleOwner) { mgmObject ->
            val data = mgmObject.data
            binding.tvJoined.text =
                mContext.resources.getString(R.string.friend, data.friendsRedeemed)
            binding.tvRefrralCode.text = data.redeemCode
            data.message
            limitSetting = data.limitSettings

            bundle?.putString("code", data.redeemCode)
            bundle?.putString("msg", data.message)
            bundle?.putString("url", data.url)
            handleInvite(false)
        }

        // Null emissions are skipped; only non-null data opens the daily-limit dialog.
        mViewModel.dailyReachedObject.observe(viewLifecycleOwner) { data ->

            if (data != null) {
                showLimitReachedPopUpDialog(data, daliyPopUp)
            }
        }

        mViewModel.maxDailyReachedObject.observe(viewLifecycleOwner) { data ->

            if (data != null) {
                showLimitReachedPopUpDialog(data, maxQuotaPopUp)
            }
        }

        mViewModel.bimaMgmObject.observe(viewLifecycleOwner) {
            binding.tvBimaTittle.text = it.card_title

            // The shimmer stops on both failure and success but is hidden only on success, so a
            // failed icon leaves the static placeholder in view. Returning false lets Glide
            // continue its default handling of the target.
            val utils = AppImageUtils()
            utils.loadImageResource(
                mContext,
                binding.ivIcon,
                it.inviteFriendIcon,
                object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.shimmerView.stopShimmer()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.shimmerView.stopShimmer()
                        binding.shimmerView.visibility = View.GONE
                        return false
                    }
                })


            // A new adapter is built on every emission, so the list always shows only the latest
            // items.
            binding.rvInvite.adapter = BimaMgmAdapter(mContext).also { adapter ->
                adapter.setItems(it.text)
            }
            binding.tvPointTittle.text = it.header
            binding.tvInviteTitle.text = it.inviteFriendTitle
            binding.tvInviteDesc.text = it.desc

        }

        mViewModel.apiError.observe(viewLifecycleOwner) { data ->
            if (data.aRequestId == mViewModel.mRequestMgmInfo) {
                val dialog = CommonDialogObject()
                dialog.aImage = R.drawable.ic_failed
                dialog.aMessage = data.statusDesc
                val okButton = PositiveButtonObject()
                okButton.aText = mContext.getString(R.string.ok)
                dialog.aPositiveButton = okButton
                DialogUtils.showBottomMessageDialog(
                    mActivity,
                    dialog,
                    this,
                    null
                )
            }

        }
        // The observers above are already registered, so the details fill the card and the info
        // fills the code, count and limits when they arrive.
        mViewModel.getMGMDetails()
        mViewModel.getMgmInfo(mContext)
        binding.rvInvite.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        binding.tvCopyCode.setOnClickListener(this)
        binding.btnShareCode.setOnClickListener(this)
    }

    /**
     * Both types share title, message, note and button text; they differ only in the icon, which
     * is the server-sent icon for the daily type and a local warning drawable for max quota. Any
     * other type leaves the dialog with only its request id set.
     */
    private fun showLimitReachedPopUpDialog(data: CommonDialogDisplayData, popUpType: Int) {
        val dialog = CommonDialogObject()
        dialog.aRequestId = popUpType
        if (popUpType == daliyPopUp) {
            dialog.aImage = data.icon
            dialog.aTitle = data.title
            dialog.aMessage = data.desc
            dialog.aNote = NoteObject(
                1,
                com.calnevia.indosat.care.R.drawable.ic_toast_warning,
                "",
                com.calnevia.indosat.care.R.color.yellow_99841C,
                data.hint.desc,
                com.selvifen.controls.R.color.yellow_FFF8D3
            )
            val okButton = PositiveButtonObject()
            // Assigns the same value already set from popUpType.
            dialog.aRequestId = 1
            okButton.aText = data.positiveButtonTitle
            dialog.aPositiveButton = okButton
        } else if (popUpType == maxQuotaPopUp) {
            dialog.aImage =
                R.drawable.ic_warning
            dialog.aTitle = data.title
            dialog.aMessage = data.desc
            dialog.aNote = NoteObject(
                1,
                com.calnevia.indosat.care.R.drawable.ic_toast_warning,
                "",
                com.calnevia.indosat.care.R.color.yellow_99841C,
                data.hint.desc,
                com.selvifen.controls.R.color.yellow_FFF8D3
            )
            val okButton = PositiveButtonObject()
            dialog.aRequestId = 2
            okButton.aText = data.positiveButtonTitle
            dialog.aPositiveButton = okButton
        }

        DialogUtils.showBottomMessageDialog(
            mActivity,
            dialog,
            this,
            null
        )
    }

    // The first limit setting is the daily limit, the second one the total limit
    fun handleInvite(direct: Boolean) {
        if (limitSetting != null && limitSetting?.isNotEmpty() == true) {
            val dailyMax = limitSetting?.get(0)?.max?.toInt()
            val dailyCurrent = limitSetting?.get(0)?.current?.toInt()

            totalMax = limitSetting?.get(1)?.max?.toInt()
            val totlaCurrent = limitSetting?.get(1)?.current?.toInt()

            // The elvis operator binds tighter than >=, so a missing value counts as 0; with no
            // max given, 0 >= 0 is true and the popup shows. For example, current 5 and max 5
            // shows the daily popup, while current 3 and max 5 falls through to the total check.
            // The daily check always wins when both limits are reached.
            if (dailyCurrent ?: 0 >= dailyMax ?: 0) {
                mViewModel.getDailyReachedPopUp()
            } else if (totlaCurrent ?: 0 >= totalMax ?: 0) {
                mViewModel.getMaxBonusReached()
            } else if (direct) {
                DeeplinkHandler.redirectToPage(mActivity, "INVITE", bundle)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnShareCode -> {
                handleInvite(true)
            }
            // Copies whatever text the code view currently shows, labelled with the voucher_code
            // string.
            R.id.tvCopyCode -> {
                val clipboard: ClipboardManager =
                    mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(
                    resources.getString(R.string.voucher_code),
                    binding.tvRefrralCode.text.toString()
                )
                clipboard.setPrimaryClip(clip)
            }
        }
    }

    /**
     * Ids 1 and 2 match daliyPopUp and maxQuotaPopUp. The flag stays in the shared bundle until
     * the view is recreated, so later redirects still carry it. Any other id, such as the error
     * dialog's, does not redirect.
     */
    override fun onOK(aRequestId: Int, aAdditionalData: Any?) {
        when (aRequestId) {
            1 -> {
                bundle?.putString("dailypopup", "dailypopup")
            }
            2 -> {
                bundle?.putString("maxpopup", "maxpopup")
            }
        }
        if (aRequestId == 1 || aRequestId == 2) DeeplinkHandler.redirectToPage(mActivity, "INVITE", bundle)

    }

    /**
     * Dismissing a dialog neither sets a popup flag nor redirects.
     */
    override fun onCancel(aRequestId: Int, aAdditionalData: Any?) {
    }
}
