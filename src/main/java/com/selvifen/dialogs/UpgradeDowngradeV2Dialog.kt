/*
 * Shows a bottom-sheet confirmation that puts the user's current package beside a newly selected
 * one and reports the user's choice to a callback. Callers create it with newInstance and then set
 * the context, listener, packs and request id through the setters, because onViewCreated reads
 * these fields once to fill the two cards and the note. The popup opening and every button tap are
 * logged through logEvent. OK and Cancel dismiss the sheet and then pass mRequestId to the
 * listener, while the close icon goes through closeDialog instead.
 */
package com.selvifen.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvifen.MainActivity
import com.selvifen.base.BaseActivity
import com.selvifen.controls.CustomListV2CardLayout
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogUpgradeDowngradeConfirmationBinding
import com.ixranix.dynamicstrings.AppStrings

class UpgradeDowngradeV2Dialog : BaseBottomDialog() {

    lateinit var mBinding: DialogUpgradeDowngradeConfirmationBinding
    private var mCallbacks: IDialogCallbacks? = null
    private var mContext: Context? = null
    private var mCurrentPack: CommercialPackage? = null
    private var mSelectedPack: CommercialPackage? = null
    /**
     * Handed back unchanged to onOK and onCancel so the listener can tell which request was
     * answered; it stays -1 if setRequestId is never called.
     */
    private var mRequestId = -1

    private var mUserType: String = ""

    fun setContext(context: Context) {
        mContext = context
    }

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setCurrentPack(pack: CommercialPackage?) {
        this.mCurrentPack = pack
    }

    fun setSelectedPack(pack: CommercialPackage?) {
        this.mSelectedPack = pack
    }

    fun setUserType(aUserType: String) {
        mUserType = aUserType
    }

    override fun onStart() {
        super.onStart()
        // The fragment's root view sits inside the bottom-sheet container, and
        // BottomSheetBehavior.from needs that container, so the sheet opens at full height rather
        // than at its peek height.
        val parent = requireView().parent as View
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(parent)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, or it won't take
        // effect.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogSettings()
        mBinding = DialogUpgradeDowngradeConfirmationBinding.inflate(inflater, container, false)
        //Log Event
        logEvent("popupview")
        return mBinding.root
    }


    fun setRequestId(requestId: Int) {
        mRequestId = requestId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.ivClose.setOnClickListener {
            logEvent("click_close")
            closeDialog()
        }

        mBinding.btnOk.setOnClickListener {
            logEvent(
                "click_btn_primary",
                "payment process flow",
                mBinding.btnOk.text.toString()
            )
            // The sheet is dismissed before the listener runs, and the listener gets the request
            // id with a null second argument.
            dismiss()
            mCallbacks?.onOK(mRequestId, null)
        }
        mBinding.btnCancel.setOnClickListener {
            logEvent(
                "click_btn",
                "buy page",
                mBinding.btnCancel.text.toString()
            )
            dismiss()
            mCallbacks?.onCancel(mRequestId, null)
        }

        // A card is filled only when its pack is set; if a pack is null, that card keeps whatever
        // the inflated layout shows.
        mSelectedPack?.let { showPackageDetails(mBinding.cclNewPack, it) }
        mCurrentPack?.let { showPackageDetails(mBinding.cclExistingPack, it) }
        setNote()
    }

    private fun setNote() {
        mBinding.apply {
            ctNotes.setIcon(R.drawable.ic_info)
            ctNotes.let {
                // Without a context, the note keeps only its icon; the title, description and
                // background color are never set.
                mContext?.let { context ->
                    it.setText(AppStrings
                        .getInstance().getString(context,
                            "importantnotes",
                            R.string.importantnotes))
                    it.setDescText(AppStrings
                        .getInstance().getString(context,
                            "mqfppwa",
                            R.string.mqfppwa))
                    it.setBGColorId(R.color.grey16)
                }
            }
        }
    }

    private fun showPackageDetails(
        aCustomListCardLayout: CustomListV2CardLayout,
        aPack: CommercialPackage,
    ) {
        mContext?.let {
            // The context must be a MainActivity, or this cast throws. Only the second value of
            // the returned pair is used, as the bonus-text color.
            val packNFooterBGColor = (it as MainActivity).getDefaultPackNFooterBgColor()
            aCustomListCardLayout.run {
                setDescription(aPack.packageName)
                setInfoProductType(aPack.commercialAttribute?.infoProductType)
                setRibbon(
                    aPack.packageRibbon,
                    aPack.commercialAttribute?.packageRibbon2,
                    aPack.commercialAttribute?.antiSpamType,
                    aPack.commercialAttribute?.antiSpamColor
                )
                showDurationNAutoRenew(
                    aPack.commercialAttribute?.durationMonth,
                    aPack.commercialAttribute?.autoRenew
                )
                setBonusText(
                    aPack.packageFooterDesc,
                    packNFooterBGColor.second
                )
                (activity as? BaseActivity)?.let { baseActivity ->
                    setPackageBackground(baseActivity.getPackageDrawable())
                }
            }
        }
    }

    private fun logEvent(aEventName: String, aNextState: String = "", aLabel: String = "") {
        val context = mContext
        // With no context, the state is the literal "package detail"; otherwise the BaseActivity
        // computes it from that same string, and the cast throws if the context is some other kind
        // of Context.
        val state = if (context != null) (context as BaseActivity).getState("package detail") else "package detail"
        // The popupview and click_close events use the empty defaults for nextState and label,
        // while the buttons pass a target flow and their own text; every event carries the
        // selected pack.
        val eventObject = EventObject(
            state, "bottomDrawer_rebuyConsent",
            eventName = aEventName,
            eventProperties = EventProperties(
                nextState = aNextState,
                responsiveLabel = aLabel
            )
        )
        (requireActivity() as BaseActivity).logDialogEvent(eventObject,
            2, mSelectedPack)
    }

    companion object {
        /**
         * Returns an empty dialog, so the setters must be called before it is shown.
         */
        @JvmStatic
        fun newInstance(): UpgradeDowngradeV2Dialog {
            return UpgradeDowngradeV2Dialog()
        }
    }
}
