/*
 * Shows a full-screen welcome dialog for the rewards points programme, filled from a
 * WelcomeIMPoinData parcel in the fragment arguments. The host builds it with newInstance and sets
 * a callback, request id and object, which are passed back unchanged when the user taps close, the
 * primary button or the clickable terms text. onViewCreated reads the parcel and fills each view
 * in turn; if there is no parcel, no view is filled and no listener is set. The screen view and
 * every tap are logged through the hosting BaseActivity.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.adapter.JoinIMPoinAdapter
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.Hint
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.rewards.impoin.model.Moreinfo
import com.selvifen.modules.rewards.impoin.model.WelcomeIMPoinData
import com.selvifen.utils.SpannableUtils
import com.ixranix.bimatri.databinding.DialogJoinImpoinBinding

class JoinIMPoinDialog: DialogFragment() {

    var mCallbacks: IDialogCallbacks?= null
    /**
     * Stays -1 unless setRequestId is called; it is passed back as-is to onOK and onCancel.
     */
    private var mRequestId = -1
    /**
     * Passed back untouched with every callback.
     */
    var mObject: Any? = null
    private lateinit var mBinding: DialogJoinImpoinBinding
    private var mAdapter: JoinIMPoinAdapter? = null
    private var mDialogObject: WelcomeIMPoinData? = null

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setObject(aObject: Any) {
        mObject = aObject
    }

    fun setRequestId(requestId: Int) {
        mRequestId = requestId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it has to run here rather
        // than in onViewCreated.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogJoinImpoinBinding.inflate(inflater, container, false)
        // Logs a screen view each time the view is created, so recreating the view logs it again.
        logEvent("screenview")
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // API 33 and later use the typed overload, and older versions use the deprecated untyped
        // one. The key must match the one the caller put in the bundle.
        mDialogObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getParcelable("dialogObject", WelcomeIMPoinData::class.java)
        else
            @Suppress("DEPRECATION")
            arguments?.getParcelable("dialogObject")
        mDialogObject?.let {
            setCloseIcon()
            setPopupImage(it.image)
            setTitle(it.title)
            setMessage(it.desc)
            setMoreDesc(it.moredesc)
            setPositiveButton(it.moreinfo.positivebuttontitle)
            setTermsAndCondition(it.moreinfo.tnc)
            setList(it.moreinfo)
        }
    }

    /**
     * Always builds exactly three rows, in the order buy, collect, redeem, with an empty first
     * Hint argument. The collect and redeem rows also read a field named buytitle.
     */
    private fun setList(aMoreInfo: Moreinfo) {
        val list: MutableList<Hint?> = ArrayList()
        list.add(Hint("", aMoreInfo.buy.icon,aMoreInfo.buy.buytitle))
        list.add(Hint("", aMoreInfo.collect.icon, aMoreInfo.collect.buytitle))
        list.add(Hint("", aMoreInfo.redeem.icon, aMoreInfo.redeem.buytitle))

        mAdapter = JoinIMPoinAdapter(requireContext()).apply{
            setItems(list)
        }
        mBinding.rvIMPoin.adapter = mAdapter
    }


    private fun setTermsAndCondition(tnc: String) {
        // Only an empty string hides the view, so whitespace-only terms stay visible.
        if (tnc.isEmpty()){
            mBinding.tvIMPoinTermsCond.isVisible = false
            return
        }
        mBinding.tvIMPoinTermsCond.isVisible = true
        // Text containing "^^" gets a clickable bold span. Tapping it logs the event, reports
        // onCancel rather than onOK, and dismisses the dialog. Other text is parsed as legacy
        // HTML.
        if (tnc.contains("^^")) {
            SpannableUtils().setClickableBoldSpanText(
                mBinding.tvIMPoinTermsCond.context,
                mBinding.tvIMPoinTermsCond, tnc, "", 1, com.ixranix.bimatri.R.color.gray12
            ) {
                logEvent(
                    "tnc_click", "impoin webview", "tnc"
                )
                mCallbacks?.onCancel(mRequestId, mObject)
                dialog?.dismiss()
            }
        } else mBinding.tvIMPoinTermsCond.text = HtmlCompat.fromHtml(tnc, HtmlCompat.FROM_HTML_MODE_LEGACY)

    }

    private fun setMoreDesc(moreDesc: String) {
        // Uses isBlank, unlike the terms and message, so a string holding only whitespace also
        // hides the view.
        if (moreDesc.isBlank()){
            mBinding.tvMoreDesc.isVisible = false
            return
        }
        mBinding.tvMoreDesc.apply {
            isVisible = true
            text = moreDesc
        }
    }

    private fun setCloseIcon() {
        mBinding.ivClose.setOnClickListener {
            logEvent(
                "click_close", "impoin welcome page", "close"
            )
            mCallbacks?.onOK(mRequestId, mObject)
            dialog?.dismiss()
        }
    }

    private fun setPopupImage(aImage: Any?) {
        // An Int is a resource id, with -1 falling back to the launcher icon. A String is loaded
        // through AppImageUtils. Null or any other type leaves the image as laid out.
        when (aImage) {
            is Int -> { mBinding.ivIcon.setImageResource(if (aImage == -1) com.ixranix.bimatri.R.mipmap.ic_launcher else aImage) }
            is String -> { AppImageUtils().loadImageResource(requireContext(), mBinding.ivIcon as AppCompatImageView, aImage, null) }
        }
    }

    private fun setTitle(aTitle: String) {
        if (aTitle.isBlank()){
            mBinding.tvTitle.isVisible = false
            return
        }
        mBinding.tvTitle.apply {
            isVisible = true
            text = aTitle
        }

    }

    private fun setMessage(aMessage: String) {
        // Same split as the terms, except the "^^" span is bold but not clickable.
        if (aMessage.isEmpty()){
            mBinding.tvMessage.isVisible = false
            return
        }
        mBinding.tvMessage.isVisible = true
        if (aMessage.contains("^^")) {
            SpannableUtils().setBoldTextSpanStyle(
                mBinding.tvMessage.context, mBinding.tvMessage, aMessage, "", -1
            )
        } else mBinding.tvMessage.text = HtmlCompat.fromHtml(aMessage, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun setPositiveButton(aPositiveButtonTitle: String?) {
        mBinding.btnPositive.apply {
            // A null title gives an empty button label.
            text = aPositiveButtonTitle
            setOnClickListener {
                // The label logged is whatever text the button shows at tap time.
                logEvent(
                    "click_btn_primary", "impoin welcome page", mBinding.btnPositive.text.toString()
                )

                mCallbacks?.onOK(mRequestId, mObject)
                dialog?.dismiss()
            }
        }
    }

    /**
     * The next-state and label fields default to empty strings. The cast throws if the fragment is
     * detached or the host is not a BaseActivity.
     */
    private fun logEvent(aEventName: String,
                         aNextState: String = "",
                         aLabel: String = "",) {
        val screenViewEvent = EventObject(
            "rewards",
            "impoin",
            eventName = aEventName,
            eventProperties = EventProperties(
                nextState = aNextState,
                daLabel = aLabel
            )
        )
        (requireActivity() as BaseActivity).logEvent(screenViewEvent, -1, null)
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): JoinIMPoinDialog {
            val joinIMPoinDialog = JoinIMPoinDialog()
            joinIMPoinDialog.arguments = bundle
            return joinIMPoinDialog
        }
    }
}
