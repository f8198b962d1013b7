/*
 * Shows a bottom-sheet dialog built from a CommonDialogObject that arrives in the fragment
 * arguments under "dialogObject". The arguments are attached by newInstance and read in
 * onViewCreated, which passes each field to a private setter for the close icon, image, title, two
 * messages and two buttons. Callers should set mCallbacks through setIDialogListener and the
 * payload through setObject before the user acts, because each button and close-icon click passes
 * mObject on and then closes the dialog. Every logged event goes through logEvent, which takes its
 * state and category from the same parsed object.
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
import androidx.core.view.isGone
import androidx.core.view.isVisible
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.MultiLineDialogBinding
import com.ixranix.bimatri.databinding.TemplateDialogNoteIconTextCloseBinding

class MultiLineDialog : BaseBottomDialog() {

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: MultiLineDialogBinding
    /**
     * Optional; when null, button clicks still log and close but notify nobody.
     */
    var mCallbacks: IDialogCallbacks? = null
    /**
     * Stays null until onViewCreated, and also when the bundle has no "dialogObject"; then no
     * views are filled and logEvent falls back to an empty state and the "bottomDrawer" category.
     */
    private var mDialogObject: CommonDialogObject? = null
    /**
     * Payload with no fixed type, handed back unchanged in onOK and onCancel and attached to every
     * logged event.
     */
    var mObject: Any? = null

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setObject(aObject: Any) {
        mObject = aObject
    }

    override fun onStart() {
        super.onStart()
        // The fragment's root view sits inside the sheet container, so its parent is the view
        // whose behavior is forced to STATE_EXPANDED each time the dialog starts.
        val bottomSheetDialog = requireView().parent as View
        BottomSheetBehavior.from(bottomSheetDialog).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run in onCreate, before the dialog is built, or the style is not applied.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogSettings()
        mBinding = MultiLineDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From API 33 the typed getParcelable overload is used; older versions use the untyped
        // call and rely on the inferred return type.
        mDialogObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getParcelable("dialogObject", CommonDialogObject::class.java)
        else
            arguments?.getParcelable("dialogObject")

        // The order matters for logging: setTitle runs before logEvent, so the "popupview" label
        // reads the title text. A blank title leaves the layout's own text in place.
        mDialogObject?.let {
            setCloseIcon(it.isCloseRequired)
            setPopupImage(it.aImage)
            setTitle(it.aTitle, it.aTitleGravity)
            setMessage(it.aMessage, it.aMessageGravity, it.aMessageTextColor)
            setMessageTwo(it.aMessageTwo, it.aMessageGravity, it.aMessageTextColor)
            setPositiveButton(it.aRequestId, it.aPositiveButton)
            setNegativeButton(it.aRequestId, it.aNegativeButton)
            // The host activity must be a BaseActivity, or this cast throws ClassCastException.
            NoteUtils.setNote(requireActivity() as BaseActivity, it.aNote, mBinding.frameLayout)
            logEvent("popupview", aLabel = mBinding.tvTitle.text.toString(), aData = mObject)

        }
    }

    /**
     * A null second message leaves the view as the layout defines it, and an empty one hides it.
     * Any other text containing "^^", such as "Pay ^^now^^", goes to SpannableUtils; text without
     * it, such as "<b>Pay</b>", is parsed as HTML.
     */
    private fun setMessageTwo(aMessageTwo: String?, aMessageGravity: Int, aMessageTextColor: Int) {
        // A missing second message leaves the view untouched
        if (aMessageTwo == null) return
        when {
            aMessageTwo.isEmpty() -> {
                mBinding.tvMessageTwo.visibility = View.GONE
            }

            else -> {
                mBinding.tvMessageTwo.apply {
                    visibility = View.VISIBLE
                    if (aMessageTwo.contains("^^")) SpannableUtils().setBoldTextSpanStyle(
                        context,
                        mBinding.tvMessageTwo,
                        aMessageTwo,
                        "",
                        aMessageTextColor
                    )
                    else text = HtmlCompat.fromHtml(aMessageTwo, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    // Gravity is set for both the span path and the HTML path.
                    gravity = aMessageGravity
                }
            }
        }
    }

    private fun setCloseIcon(isRequired: Boolean) {
        // The click listener is attached only when the icon is shown. A hidden icon gets no
        // listener.
        mBinding.ivClose.isVisible = if (isRequired) {
            mBinding.ivClose.setOnClickListener {
                logEvent(
                    "click_close_popup",
                    aLabel = "close",
                    aData = mObject
                )
                closeDialog()
            }
            true
        } else false
    }

    /**
     * An Int of -1 selects the launcher icon, any other Int is used as a drawable resource id, and
     * a String is loaded through AppImageUtils. Null or any other type leaves the layout's image.
     */
    private fun setPopupImage(aImage: Any?) {
        when (aImage) {
            is Int -> {
                mBinding.ivIcon.setImageResource(
                    when (aImage) {
                        -1 -> R.mipmap.ic_launcher
                        else -> aImage
                    }
                )
            }

            is String -> {
                AppImageUtils().loadImageResource(
                    requireContext(),
                    mBinding.ivIcon as AppCompatImageView,
                    aImage,
                    null
                )
            }
        }
    }

    /**
     * isBlank hides a title made only of whitespace, while setMessage hides only an empty string.
     * So "  " hides the title but still shows a message.
     */
    private fun setTitle(aTitle: String, aTitleGravity: Int) {
        when {
            aTitle.isBlank() -> {
                mBinding.tvTitle.isGone = true
                return
            }

            else -> {
                mBinding.tvTitle.apply {
                    visibility = View.VISIBLE
                    // The plain text is set first, then always passed to the span helper in black
                    // at the _16sp size, whether or not it contains "^^".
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
    }

    /**
     * Unlike setMessageTwo, the message cannot be null, so an empty string is the only way to hide
     * it.
     */
    private fun setMessage(aMessage: String, aMessageGravity: Int, aMessageTextColor: Int) {
        when {
            aMessage.isEmpty() -> {
                mBinding.tvMessage.visibility = View.GONE

            }

            else -> {
                mBinding.tvMessage.apply {
                    visibility = View.VISIBLE
                    if (aMessage.contains("^^")) SpannableUtils().setBoldTextSpanStyle(
                        context,
                        mBinding.tvMessage,
                        aMessage,
                        "",
                        aMessageTextColor
                    )
                    else text = HtmlCompat.fromHtml(aMessage, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    gravity = aMessageGravity
                }
            }
        }
    }

    private fun setPositiveButton(aRequestId: Int, aPositiveButton: PositiveButtonObject?) {
        aPositiveButton?.let {
            mBinding.btnPositive.apply {
                text = it.aText
                // The value -1 for the image, text colour or background means the layout's value
                // is kept. Any other value must be a valid resource id, or the lookup fails.
                if (it.aImage != -1)
                    icon = ContextCompat.getDrawable(context, it.aImage)
                if (it.aTextColor != -1)
                    setTextColor(
                        ContextCompat.getColor(
                            mBinding.btnNegative.context,
                            it.aTextColor
                        )
                    )
                if (it.aBgColor != -1)
                    // Tints the button's existing background drawable rather than replacing it.
                    background.setTint(
                        ContextCompat.getColor(
                            context,
                            it.aBgColor
                        )
                    )

                setOnClickListener {
                    // The next state is read when the click happens, not when the button is set
                    // up.
                    val aNextState = mDialogObject?.aNextState ?: ""
                    logEvent(
                        "click_popup_btn",
                        aNextState,
                        mBinding.btnPositive.text.toString(),
                        aData = mObject
                    )
                    // The callback runs before closeDialog, so the listener gets the request id
                    // while the dialog is still attached.
                    mCallbacks?.onOK(aRequestId, mObject)
                    closeDialog()
                }
            }
        }
    }

    /**
     * The negative button is shown only when an object is supplied. The positive setter never
     * changes visibility, so the layout decides whether that button shows.
     */
    private fun setNegativeButton(
        aRequestId: Int,
        aNegativeButtonObject: NegativeButtonObject?
    ) {
        aNegativeButtonObject?.let {
            mBinding.btnNegative.apply {
                isVisible = true
                text = it.aText
                if (it.aText.contains("^^"))
                    SpannableUtils().setBoldTextSpanStyle(
                        context,
                        mBinding.btnNegative,
                        it.aText,
                        "",
                        if (it.aSubTextColor == -1) R.color.black else it.aSubTextColor,
                        com.selvifen.common.R.dimen._16sp
                    )
                if (it.aTextColor != -1)
                    setTextColor(
                        ContextCompat.getColor(
                            mBinding.btnNegative.context,
                            it.aTextColor
                        )
                    )
                if (it.aBgColor != -1)
                    background.setTint(
                        ContextCompat.getColor(
                            context,
                            it.aBgColor
                        )
                    )
                // The click logs the same event name as the close icon but uses the button text as
                // the label, then calls onCancel before closing.
                setOnClickListener {
                    logEvent(
                        "click_close_popup",
                        aLabel = mBinding.btnNegative.text.toString(),
                        aData = mObject
                    )
                    mCallbacks?.onCancel(aRequestId, mObject)
                    closeDialog()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): MultiLineDialog {
            val dialog = MultiLineDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * This helper and the four after it work on a TemplateDialogNoteIconTextCloseBinding passed in
     * by the caller, not on mBinding.
     */
    fun hideClose(templateDialogNoteIconTextCloseBinding: TemplateDialogNoteIconTextCloseBinding) {
        templateDialogNoteIconTextCloseBinding.ivClose.isVisible = false
    }

    fun setMessageColorId(aColorId1 :TemplateDialogNoteIconTextCloseBinding,aColorId :Int) {
        // When the fragment is detached, context is null and nothing is changed.
        context?.let { aColorId1.tvMessage.setTextColor(ContextCompat.getColor(it, aColorId)) }
    }

    fun setBGColorId(aColorId1 :TemplateDialogNoteIconTextCloseBinding, aColorId :Int) {
        // The safe call on background skips the tint if the root view has no drawable.
        context?.let { aColorId1.root.background?.setTint(ContextCompat.getColor(it, aColorId)) }
    }

    fun setIcon(aDrawableId1 :TemplateDialogNoteIconTextCloseBinding, aDrawableId :Int) {
        aDrawableId1.ivToastIcon.setImageResource(aDrawableId)
    }

    /**
     * A null message is ignored. Otherwise the text goes to the span helper with -1 as the colour
     * argument.
     */
    fun setText(aDrawableId1 :TemplateDialogNoteIconTextCloseBinding, toastMsg :String?) {
        toastMsg?.let {
            SpannableUtils().setBoldTextSpanStyle(
                context,
                aDrawableId1.tvMessage,
                it,
                "",
                -1
            )
        }
    }

    /**
     * The next state and label default to empty strings. The event is passed with the fixed
     * argument 2 and the payload to the host BaseActivity, so the same cast rule applies here.
     */
    private fun logEvent(
        aEventName: String,
        aNextState: String = "",
        aLabel: String = "",
        aData: Any?
    ) {
        val aState = mDialogObject?.aState ?: ""
        val aCategory = mDialogObject?.aCategory ?: "bottomDrawer"
        val eventObject = EventObject(
            aState, aCategory, aEventName = aEventName,
            aProperties = EventProperties(aLabel = aLabel, aNextState = aNextState)
        )
        (requireActivity() as BaseActivity).logDialogEvent(eventObject, 2, aData)
    }
}
