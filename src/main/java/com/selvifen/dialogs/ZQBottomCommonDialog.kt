/*
 * Shows a bottom-sheet dialog built from a CommonDialogObject read from the arguments under
 * "dialogObject", and forces the sheet fully expanded when it starts. onViewCreated hands each
 * part of that object (close icon, image, title, message, buttons, note) to its own setter, and
 * each setter hides or leaves its view when the content is blank or absent. Button taps report to
 * mCallbacks with the request id and mObject, so setIDialogListener and setObject must run before
 * a tap for the caller to hear of it. Every shown popup and every tap is logged through logEvent,
 * which needs the host activity to be a BaseActivity. The later public helpers style a separate
 * TemplateDialogNoteIconTextCloseBinding passed in, not this dialog's own views.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.NoteUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogBottomZqCommonBinding
import com.ixranix.bimatri.databinding.TemplateDialogNoteIconTextCloseBinding

class ZQBottomCommonDialog : BaseBottomDialog() {

    /**
     * When null, button taps still log and close the dialog but notify no one.
     */
    var mCallbacks: IDialogCallbacks? = null
    private lateinit var mBinding: DialogBottomZqCommonBinding
    /**
     * Handed back unchanged as the second argument of onOK and onCancel.
     */
    var mObject: Any? = null

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): ZQBottomCommonDialog {
            val fragment = ZQBottomCommonDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        try {
            // Skips expanding when the host is gone, since requireView and the sheet lookup would
            // have nothing to act on.
            if (activity == null || activity?.isFinishing == true || activity?.isDestroyed == true) {
                return
            }
            // The dialog's root view sits inside the bottom-sheet container, so its parent is the
            // view that carries the behavior; if it does not, BottomSheetBehavior.from throws and
            // the catch below logs it.
            val bottomSheet = requireView().parent as View
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set in onCreate, before the dialog window is created, for the style to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        dialogSettings()
        mBinding = DialogBottomZqCommonBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    private var mDialogObject: CommonDialogObject? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 and later use the typed getParcelable; older versions use the untyped form.
        mDialogObject =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(
                "dialogObject", CommonDialogObject::class.java
            ) else arguments?.getParcelable("dialogObject")
        // logEvent runs first and reads aState from mDialogObject, which is why the field is
        // assigned just above.
        mDialogObject?.apply {
            logEvent("popupview", "", aTitle)
            setCloseIcon(isCloseRequired)
            setPopupImage(aImage)
            setTitle(aTitle, aTitleGravity)
            setMessage(aMessage, aMessageGravity, aMessageTextColor)
            setPositiveButton(aRequestId, aPositiveButton)
            setNegativeButton(aRequestId, aNegativeButton)

            // The cast throws if the host activity is not a BaseActivity.
            NoteUtils.setNote((requireActivity() as BaseActivity), aNote, mBinding.frameLayout)
            mBinding.btnClose.setOnClickListener {
                // The label logged is whatever text the close button currently shows.
                logEvent("click_btn", aLabel = mBinding.btnClose.text.toString()) //click_btn
                closeDialog()
            }

        }

    }

    private fun setCloseIcon(isRequired: Boolean) {
        // When isRequired is false the icon is hidden and no click listener is attached.
        mBinding.ivClose.visibility = when (isRequired) {
            true -> {
                mBinding.ivClose.setOnClickListener {
                    logEvent("click_close", "", "close")
                    closeDialog()
                }
                View.VISIBLE
            }

            else -> View.GONE
        }
    }

    private fun setPopupImage(aImage: Any?) {
        // An Int of -1 shows the launcher icon, any other Int is used as a drawable id, a String
        // is loaded through AppImageUtils, and null or any other type leaves ivIcon unchanged.
        if (aImage is Int) {
            val image = if (aImage == -1) R.mipmap.ic_launcher else aImage
            mBinding.ivIcon.setImageResource(image)
        } else if (aImage is String) {
            AppImageUtils().loadImageResource(
                requireContext(),
                mBinding.ivIcon as AppCompatImageView,
                aImage,
                null
            )
        }
    }

    private fun setTitle(aTitle: String, aTitleGravity: Int) {
        when {
            // Blank covers whitespace too, so a title of "  " is hidden; the second branch is
            // always the exact complement.
            aTitle.isBlank() -> mBinding.tvTitle.visibility = View.GONE
            aTitle.isNotBlank() -> mBinding.tvTitle.apply {
                visibility = View.VISIBLE
                text = aTitle
                SpannableUtils().setBoldTextSpanStyle(
                    context,
                    mBinding.tvTitle,
                    aTitle,
                    "",
                    R.color.black,
                    com.selvifen.common.R.dimen._16sp
                )
                gravity = aTitleGravity
            }
        }
    }

    /**
     * Unlike setTitle this tests isEmpty, so a message of "  " is still shown.
     */
    private fun setMessage(aMessage: String, aMessageGravity: Int, aMessageTextColor: Int) {
        val isEmpty = aMessage.isEmpty()
        when {
            isEmpty -> mBinding.tvMessage.visibility = View.GONE
            !isEmpty -> {

                mBinding.tvMessage.apply {
                    visibility = View.VISIBLE
                    // Text with the "^^" marker goes to SpannableUtils with the given colour;
                    // anything else is parsed as HTML, e.g. "<b>Hi</b>" renders bold.
                    if (aMessage.contains("^^")) {
                        SpannableUtils().setBoldTextSpanStyle(
                            context,
                            mBinding.tvMessage,
                            aMessage,
                            "", aMessageTextColor
                        )
                    } else {
                        text = HtmlCompat.fromHtml(aMessage, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }

                    gravity = aMessageGravity
                }
            }
        }
    }

    private fun setPositiveButton(aRequestId: Int, aPositiveButton: PositiveButtonObject?) {
        // A null button object leaves btnPositive as the layout defines it; no visibility is set
        // here.
        aPositiveButton?.let {
            mBinding.btnPositive.apply {

                text = it.aText

                // For image, text colour and background colour, -1 means keep the button's
                // existing value.
                if (it.aImage != -1) mBinding.btnPositive.icon =
                    ContextCompat.getDrawable(context, it.aImage)

                if (it.aTextColor != -1) setTextColor(
                    ContextCompat.getColor(
                        mBinding.btnNegative.context,
                        it.aTextColor
                    )
                )

                if (it.aBgColor != -1) background.setTint(ContextCompat.getColor(context, it.aBgColor))

                setOnClickListener { view: View? ->
                    logEvent("click_btn_primary", "open call dialer page", text.toString()) //click_btn_primary
                    // The callback fires before the dialog is closed.
                    mCallbacks?.onOK(aRequestId, mObject)
                    closeDialog()
                }
            }
        }

    }

    private fun setNegativeButton(
        aRequestId: Int,
        aNegativeButtonObject: NegativeButtonObject?
    ) {
        aNegativeButtonObject?.let {
            mBinding.btnNegative.apply {
                // The negative button is made visible explicitly, so a null object leaves it in
                // its layout state.
                visibility = View.VISIBLE
                text = it.aText

                if (it.aText.contains("^^")) {
                    val subTextColor =
                        if (it.aSubTextColor == -1) R.color.black else it.aSubTextColor
                    SpannableUtils().setBoldTextSpanStyle(
                        context, mBinding.btnNegative, it.aText, "",
                        subTextColor, com.selvifen.common.R.dimen._16sp
                    )
                }
                if (it.aTextColor != -1) setTextColor(
                    ContextCompat.getColor(
                        mBinding.btnNegative.context,
                        it.aTextColor
                    )
                )
                if (it.aBgColor != -1) background.setTint(ContextCompat.getColor(context, it.aBgColor))
                setOnClickListener { view: View? ->
                    logEvent("click_btn", "open call dialer page", text.toString())
                    // Reports onCancel with the same request id and mObject as the positive path
                    // reports onOK.
                    mCallbacks?.onCancel(aRequestId, mObject)
                    closeDialog()
                }
            }
        }

    }

    /**
     * Must be called before the user taps a button; taps read mCallbacks at click time.
     */
    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setObject(aObject: Any) {
        mObject = aObject
    }

    /**
     * Acts on the binding passed in, not on this dialog's mBinding.
     */
    fun hideClose(templateDialogNoteIconTextCloseBinding: TemplateDialogNoteIconTextCloseBinding) {
        templateDialogNoteIconTextCloseBinding.ivClose.visibility = View.GONE
    }

    fun setMessageColorId(
        aColorId1: TemplateDialogNoteIconTextCloseBinding,
        aColorId: Int
    ) {
        // Does nothing when the fragment has no context, e.g. before attach or after detach.
        context?.apply {
            aColorId1.tvMessage.setTextColor(ContextCompat.getColor(this, aColorId))
        }
    }

    fun setBGColorId(aColorId1: TemplateDialogNoteIconTextCloseBinding, aColorId: Int) {
        context?.apply {
            // A root without a background is skipped by the safe call.
            aColorId1.root.background?.setTint(ContextCompat.getColor(this, aColorId))
        }
    }

    fun setIcon(aDrawableId1: TemplateDialogNoteIconTextCloseBinding, aDrawableId: Int) {
        aDrawableId1.ivToastIcon.setImageResource(aDrawableId)
    }

    fun setText(aDrawableId1: TemplateDialogNoteIconTextCloseBinding, toastMsg: String?) {
        // A null message leaves tvMessage untouched; -1 is passed as the colour argument.
        toastMsg?.apply {
            SpannableUtils().setBoldTextSpanStyle(context, aDrawableId1.tvMessage, toastMsg, "", -1)
        }
    }

    private fun logEvent(aEventName: String, aNextState: String = "", aLabel: String = "") {
        // Events logged before mDialogObject is set get an empty state.
        val aState = mDialogObject?.aState ?: ""
        val eventObject =
            EventObject(
                state = aState,
                eventType = "bottomDrawer",
                eventName = aEventName,
                eventProperties = EventProperties(
                    nextState = aNextState,
                    label = aLabel,
                )
            )
        (requireActivity() as BaseActivity).logDialogEvent(eventObject, -1, null)
    }
}
