/*
 * Shows a confirmation popup as a bottom sheet, built from a CommonDialogObject and an optional
 * list of key/value rows read from the fragment arguments. The host creates it with newInstance.
 * It should call setActivity, setIDialogListener and setObject before the view exists, because
 * image loading, sizing and event logging use mActivity, and button clicks use mCallbacks and
 * mObject. onViewCreated reads the arguments, then fills the close icon, image, title, message,
 * buttons and reward rows, and logs a popupview event. Each button or close click logs an event,
 * may report to the callbacks with the request id and mObject, and then dismisses the dialog.
 */
package com.selvifen.dialogs

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.antispamlib.callmonitor.utils.JavaUtils
import com.selvifen.base.BaseActivity
import com.selvifen.common.AppFonts
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.datamodels.KeyValueData
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowItemEmergencyServiceCardBinding
import com.ixranix.bimatri.databinding.TemplateDialogNoteIconTextCloseBinding
import com.ixranix.bimatri.databinding.VoucherClaimConfirmationDialogBinding
import kotlin.jvm.JvmStatic

class VoucherClaimConfirmationDialog : BaseBottomDialog() {

    private lateinit var mBinding: VoucherClaimConfirmationDialogBinding
    /**
     * Stays null until onViewCreated parses the arguments, so logEvent falls back to empty state,
     * category and subcategory strings before then.
     */
    private var mDialogObject: CommonDialogObject? = null
    /**
     * Rows for the reward detail section; when null, setRewardDetail adds nothing.
     */
    private var mKeyValueList: ArrayList<KeyValueData>? = null
    /**
     * Used for image loading, viewport sizing and event logging; if it is never set, logEvent
     * silently logs nothing because of the safe call.
     */
    private var mActivity: BaseActivity? = null
    var mCallbacks: IDialogCallbacks? = null
    /**
     * Opaque payload that is handed back unchanged to the callbacks and to the logged events.
     */
    var mObject: Any? = null
    private val mJavaUtils: JavaUtils = JavaUtils()

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setObject(aObject: Any) {
        mObject = aObject
    }

    fun setActivity(activity: BaseActivity) {
        mActivity = activity
    }

    override fun onStart() {
        super.onStart()
        // The fragment's root view sits inside the bottom sheet container, so its parent is the
        // view that BottomSheetBehavior controls; requireView throws if no view was created.
        val bottomSheet = requireView().parent as View
        val behaviour = BottomSheetBehavior.from(bottomSheet)
        // Forcing the expanded state shows tall content in full rather than at the collapsed peek
        // height.
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?) = VoucherClaimConfirmationDialog().apply {
            arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created, for it to take effect.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogSettings()
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        mBinding = VoucherClaimConfirmationDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // API 33 and later use the type-checked getParcelable overload, and older versions use
            // the untyped call with a cast; the same split applies to the list below.
            mDialogObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("dialogObject", CommonDialogObject::class.java)
            } else {
                (it.getParcelable("dialogObject") as CommonDialogObject?)
            }

            mKeyValueList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                (it.getParcelableArrayList("keyValueList", KeyValueData::class.java) as ArrayList<KeyValueData>?)
            } else {
                (it.getParcelableArrayList<KeyValueData>("keyValueList") as ArrayList<KeyValueData>?)
            }
        }
        // Without a dialog object nothing is configured and no popupview event is logged.
        mDialogObject?.let {
            setCloseIcon(
                it.aRequestId,
                it.isCloseRequired,
                it.aCloseAction,
                it.aCloseActionNextState
            )
            setPopupImage(it.aImage.toString())
            setTitle(it.aTitle, it.aTitleGravity, it.aTitleTextColor)
            setMessage(it.aMessage, it.aMessageGravity, it.aMessageTextColor)
            setPositiveButton(it.aRequestId, it.aPositiveButton)
            setNegativeButton(
                it.aRequestId,
                it.aNegativeButton,
                it.aNextState
            )
            setRewardDetail()
            logEvent("popupview", "", it.aTitle, mObject)
        }
    }

    private fun setCloseIcon(
        aRequestId: Int,
        isRequired: Boolean,
        aCloseAction: Boolean,
        aCloseActionNextState: String? = null
    ) {
        mBinding.ivClose.run {
            // The icon is shown with a click listener when required and hidden otherwise.
            visibility = when {
                isRequired -> {
                    setOnClickListener {
                        logEvent("click_close", aCloseActionNextState ?: "", "close", null)
                        // onCancel is reported only when aCloseAction is true, but the dialog
                        // closes either way.
                        if (aCloseAction) mCallbacks?.onCancel(aRequestId, mObject)
                        closeDialog()
                    }
                    View.VISIBLE
                }

                isRequired.not() -> View.GONE
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    private fun setPopupImage(aImage: String) {
        mBinding.sfIcon.run {
            // A shimmer placeholder runs while the image loads, and both listener outcomes stop it
            // and hide it.
            startShimmer()
            visibility = View.VISIBLE
        }
        AppImageUtils().loadImageResource(mActivity, mBinding.ivIcon, aImage,
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    e?.let { TraceUtils.logException(it) }
                    mBinding.sfIcon.run {
                        stopShimmer()
                        visibility = View.GONE
                    }
                    // Returning false lets Glide go on with its normal handling of the target,
                    // such as applying an error drawable.
                    return false

                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // ivIcon is made visible only on success; after a failure it keeps its layout
                    // visibility.
                    mBinding.ivIcon.visibility = View.VISIBLE
                    mBinding.sfIcon.run {
                        stopShimmer()
                        visibility = View.GONE
                    }
                    return false
                }

            })
    }

    private fun setTitle(aTitle: String, aTitleGravity: Int, aTitleTextColor: Int?) {
        // The title is hidden when it is blank, which includes text that is only whitespace; the
        // inner when can then only take its false branch.
        val onlyDigits: Boolean = aTitle.isBlank()
        when (onlyDigits) {
            true -> mBinding.tvTitle.visibility = View.GONE
            false -> {
                when (onlyDigits) {
                    true -> {}
                    false -> mBinding.tvTitle.run {
                        visibility = View.VISIBLE
                        text = aTitle
                        // A null or non-positive colour falls back to R.color.black; for example,
                        // 0 gives black, while a positive value is passed through unchanged.
                        val btnColor =
                            if (aTitleTextColor != null && aTitleTextColor > 0) aTitleTextColor else R.color.black
                        SpannableUtils().setBoldTextSpanStyle(
                            context,
                            mBinding.tvTitle,
                            aTitle, "", btnColor, com.selvifen.common.R.dimen._16sp
                        )
                        gravity = aTitleGravity
                    }
                }
            }
        }
    }

    private fun setMessage(aMessage: String, aMessageGravity: Int, aMessageTextColor: Int) {
        // Unlike the title, the message is hidden only when empty, so a message of only whitespace
        // is still shown.
        val onlyDigits: Boolean = aMessage.isEmpty()
        when (onlyDigits) {
            true -> mBinding.tvMessage.visibility = View.GONE
            false -> {
                when (onlyDigits) {
                    true -> {}
                    false -> mBinding.tvMessage.run {
                        visibility = View.VISIBLE
                        // Messages containing "^^" go through SpannableUtils for bold styling; any
                        // other message is parsed as legacy-mode HTML, so markup such as bold tags
                        // renders.
                        if (aMessage.contains("^^")) {
                            SpannableUtils().setBoldTextSpanStyle(
                                context,
                                mBinding.tvMessage,
                                aMessage,
                                "",
                                aMessageTextColor,
                            )
                        } else {
                            text = HtmlCompat.fromHtml(aMessage, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        }
                        gravity = aMessageGravity
                    }
                }
            }
        }
    }

    private fun setPositiveButton(aRequestId: Int, aPositiveButton: PositiveButtonObject?) {
        aPositiveButton?.let {
            mBinding.btnPositive.run {
                visibility = View.VISIBLE
                text = it.aText
                // -1 means no override, so the icon, text colour and background tint keep the
                // layout defaults unless a resource id is given.
                if (it.aImage != -1)
                    icon = ContextCompat.getDrawable(mBinding.btnPositive.context, it.aImage)
                if (it.aTextColor != -1)
                    setTextColor(
                        ContextCompat.getColor(
                            mBinding.btnNegative.context, it.aTextColor
                        )
                    )
                if (it.aBgColor != -1)
                    background.setTint(
                        ContextCompat.getColor(
                            mBinding.btnPositive.context,
                            it.aBgColor
                        )
                    )
                setOnClickListener {
                    // The label logged is the button's current text, which may differ from
                    // it.aText if it was changed after setup.
                    logEvent("click_popup_btn", "", mBinding.btnPositive.text.toString(), mObject)
                    mCallbacks?.onOK(aRequestId, mObject)
                    closeDialog()
                }
            }
        }
    }

    /**
     * The negative button takes only its text from the object; its colours and icon come from the
     * layout.
     */
    private fun setNegativeButton(aRequestId: Int, aNegativeButtonObject: NegativeButtonObject?, aNextState: String? = null) {
        aNegativeButtonObject?.let {
            mBinding.btnNegative.run {
                visibility = View.VISIBLE
                text = it.aText
                // A click logs the event, reports onCancel with the request id and mObject, then
                // dismisses the dialog.
                setOnClickListener {
                    logEvent("click_popup_btn", "", mBinding.btnNegative.text.toString(), mObject)
                    mCallbacks?.onCancel(aRequestId, mObject)
                    closeDialog()
                }
            }
        }
    }

    /**
     * Builds an EventObject from the dialog object's state, category and subcategory plus the
     * given next state and label, and passes it with aAny to the activity's logDialogEvent.
     */
    private fun logEvent(aEventName: String, aNextState: String = "", aLabel: String = "", aAny: Any? = null) {
        val aState = mDialogObject?.aState ?: ""
        val aCategory = mDialogObject?.aCategory ?: ""
        val aSubCategory = mDialogObject?.aSubCategory ?: ""
        val aEventProperties = EventProperties(aNextState = aNextState, aLabel = aLabel)
        val lEvent = EventObject(aState, aCategory, aSubCategory, aEventName, aEventProperties)
        mActivity?.logDialogEvent(lEvent, 2, aAny)
    }

    fun setIcon(aDrawableId1: TemplateDialogNoteIconTextCloseBinding, aDrawableId: Int) {
        // Acts only on the binding passed in, not on this dialog's own layout.
        aDrawableId1.ivToastIcon.setImageResource(aDrawableId)
    }

    private fun setRewardDetail() {
        mKeyValueList?.let {
            // Existing rows are removed first, so calling this again replaces the rows instead of
            // adding duplicates.
            mBinding.llVmsItems.removeAllViews()
            for (i in it.indices) {
                // Each row is inflated without a parent; tvKey's margin parameters come from its
                // place inside the row layout, which is what allows the cast below.
                val binding = RowItemEmergencyServiceCardBinding.inflate(layoutInflater)
                val items = it[i]
                binding.run {
                    divider.visibility = View.GONE
                    tvKey.run {
                        text = items.key
                        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, mJavaUtils.getSizeByViewport(16, mActivity), 0, 0)
                        setTextColor(ContextCompat.getColor(context, R.color.black_484848))
                    }
                    tvValue.run {
                        text = items.value
                        typeface = AppFonts.getInstance(context).getTypeface(2)
                        setTextColor(ContextCompat.getColor(context, R.color.back_black))
                    }
                }
                // The details section is shown only once at least one row is added, so an empty
                // list leaves it at its layout visibility.
                mBinding.vmsDetails.isVisible = true
                mBinding.llVmsItems.addView(binding.root)
            }

        }
    }
}
