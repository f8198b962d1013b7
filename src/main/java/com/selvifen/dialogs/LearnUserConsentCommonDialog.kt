/*
 * Shows a bottom-sheet consent dialog whose content comes from a CommonDialogObject parcelable
 * stored under the "dialogObject" argument key. newInstance attaches the arguments, onCreateView
 * inflates the binding, onViewCreated reads the object and hands its fields to the private
 * setters, and onStart opens the sheet fully. Close and button clicks record an analytics event
 * through logEvent, notify the IDialogCallbacks listener with the request id and the caller's
 * extra object, then close the dialog. The public helpers near the end style a note/toast binding
 * passed in by the caller, not this dialog's own views.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.utils.NoteUtils
import com.selvifen.utils.SpannableUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.LearnUserConsentDialogBinding
import com.ixranix.bimatri.databinding.TemplateDialogNoteIconTextCloseBinding
import java.util.Locale

class LearnUserConsentCommonDialog : BaseBottomDialog() {
    /**
     * Assigned only in onCreateView, so every setter below must run after inflation or it throws
     * an uninitialized-property error.
     */
    private lateinit var mBinding: LearnUserConsentDialogBinding

    /**
     * Listener told which button was pressed; when it is null, clicks still log and close the
     * dialog.
     */
    var mCallbacks: IDialogCallbacks? = null

    /**
     * Opaque caller data passed back in onOK/onCancel, and used as the log payload when the state
     * matches neither registration case in logEvent.
     */
    var mObject: Any? = null

    /**
     * Filled from the arguments in onViewCreated; while it is null nothing is configured and
     * logEvent records nothing.
     */
    private var mDialogObject: CommonDialogObject? = null

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setObject(aObject: Any) {
        mObject = aObject
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?) = LearnUserConsentCommonDialog().apply {
            arguments = bundle
        }
    }

    override fun onStart() {
        super.onStart()
        // The fragment's root view sits inside the bottom-sheet container, whose
        // BottomSheetBehavior controls how far the sheet opens.
        val parent = requireView().parent as View
        val behaviour: BottomSheetBehavior<*> = BottomSheetBehavior.from(parent)
        // Forcing STATE_EXPANDED makes the sheet open at full height rather than at its peek
        // height, so the buttons are visible.
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before the binding exists, so it cannot touch any view in mBinding.
        dialogSettings()
        mBinding = LearnUserConsentDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 and later use the typed getParcelable overload; older releases only have the
        // untyped form, which infers the type from the assignment.
        mDialogObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                "dialogObject", CommonDialogObject::class.java
            )
        } else {
            arguments?.getParcelable("dialogObject")
        }

        mDialogObject?.let {

            // Order matters only for the final log: the view setters run first, then one
            // "popupview" event is recorded labelled with the title.
            setCloseIcon(it.isCloseRequired)

            setTitle(it.aTitle, it.aTitleGravity)

            setMessage(it.aMessage, it.aMessageGravity, it.aMessageTextColor)

            // The second title and message are optional: when null, their views keep the
            // visibility from the layout.
            it.aTitleTwo?.let { title ->
                setTitleOne(title, it.aTitleGravity)
            }

            it.aMessageTwo?.let { message ->
                setMessageOne(message, it.aMessageGravity, it.aMessageTextColor)
            }

            setPositiveButton(it.aRequestId, it.aPositiveButton)

            setNegativeButton(it.aRequestId, it.aNegativeButton)

            val aNote = it.aNote
            val frameLayout = mBinding.frameLayout
            // The note area is filled by NoteUtils into frameLayout; it needs the host to be a
            // BaseActivity, otherwise the cast throws.
            NoteUtils.setNote(requireActivity() as BaseActivity, aNote, frameLayout)

            logEvent("popupview", aLabel = it.aTitle)
        }
    }

    private fun setCloseIcon(isRequired: Boolean) {
        mBinding.ivClose.let {
            if (isRequired) {
                it.setOnClickListener {
                    // Closing passes "close" as the label and leaves the next state empty, so
                    // logEvent falls back to the object's aNextState.
                    logEvent("click_close", "", "close")
                    closeDialog()
                }
                it.visibility = VISIBLE
            } else {
                it.visibility = GONE
            }
        }
    }

    private fun setTitle(aTitle: String, aTitleGravity: Int) {
        // isBlank hides the title when it is only whitespace, whereas the message setters use
        // isEmpty and still show a whitespace-only message.
        if (aTitle.isBlank()) {
            mBinding.tvTitle.visibility = GONE
        } else {
            mBinding.tvTitle.let {
                it.visibility = VISIBLE
                // Plain text is set first, then SpannableUtils restyles the same view in bold
                // black at 16sp with an empty highlight argument.
                it.text = aTitle
                val utils = SpannableUtils()
                utils.setBoldTextSpanStyle(
                    it.context,
                    mBinding.tvTitle,
                    aTitle,
                    "",
                    R.color.black,
                    com.selvifen.common.R.dimen._16sp,
                )
                it.gravity = aTitleGravity
            }
        }

    }

    /**
     * Same rules as setTitle, applied to the second title view tvTitleOne.
     */
    private fun setTitleOne(aTitle: String, aTitleGravity: Int) {
        if (aTitle.isBlank()) {
            mBinding.tvTitleOne.visibility = GONE
        } else {
            mBinding.tvTitleOne.let {
                it.visibility = VISIBLE
                it.text = aTitle
                val utils = SpannableUtils()
                utils.setBoldTextSpanStyle(
                    it.context,
                    mBinding.tvTitleOne,
                    aTitle,
                    "",
                    R.color.black,
                    com.selvifen.common.R.dimen._16sp,
                )
                it.gravity = aTitleGravity
            }
        }
    }

    private fun setMessage(aMessage: String, aMessageGravity: Int, aMessageTextColor: Int) {
        if (aMessage.isEmpty()) {
            mBinding.tvMessage.visibility = GONE
        } else {
            mBinding.tvMessage.let {
                it.visibility = VISIBLE
                // Parts are separated by "^^"; a part containing "#" turns the message into a bullet list
                if (aMessage.contains("^^")) {
                    // Trailing empty parts are dropped, so "Hi $B1$^^you^^" gives ["Hi $B1$",
                    // "you"].
                    val array = aMessage.split("\\^\\^".toRegex()).dropLastWhile { str -> str.isEmpty() }
                    var replace = array.toTypedArray()
                    var mMessage: String = array.toTypedArray()[0]
                    // Each later part i replaces the token "$Bi$" in the first part; for the
                    // example above mMessage becomes "Hi you". The text is set on every pass, so
                    // the last part decides whether plain or bullet text is shown.
                    for (i in 1..<replace.size) {
                        mMessage = mMessage.replace("\$B${i}\$", replace[i])
                        if (replace[i].contains("#")) {
                            // The bullet branch splits the whole original message on "#", not the
                            // substituted text, so each "#"-separated piece becomes one bullet
                            // line.
                            val mChildMessage = aMessage.split("#")
                            // Indent between the bullet and its text: 8dp converted to pixels,
                            // e.g. 22 px at a density of 2.75.
                            val mLeadingMargin = dp(8).toInt()
                            val mSpannableStringBuilder = SpannableStringBuilder()
                            mChildMessage.forEachIndexed { index, s ->
                                val mSpannable = SpannableUtils().setBulletBoldTextSpanStyle(
                                    it.context,
                                    mBinding.tvMessage,
                                    s,
                                    "",
                                    -1
                                )
                                // The bullet span covers the whole piece, so a piece is drawn as a
                                // single bullet item.
                                mSpannable?.let { span ->
                                    span.setSpan(
                                        BulletSpan(mLeadingMargin),
                                        0,
                                        span.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                                mSpannableStringBuilder.append(mSpannable)
                                // A newline goes between pieces but not after the last one, so
                                // "A#B#C" becomes three bulleted lines with no trailing blank
                                // line.
                                if (index < mChildMessage.size - 1) {
                                    mSpannableStringBuilder.append("\n")
                                }
                            }
                            mBinding.tvMessage.text = mSpannableStringBuilder
                        } else {
                            mBinding.tvMessage.text = mMessage
                        }
                    }
                } else {
                    mBinding.tvMessage.text = aMessage
                }
                // Gravity is applied last and in every branch, so it holds for plain, substituted
                // and bullet text alike.
                it.gravity = aMessageGravity
            }
        }
    }

    private fun setMessageOne(aMessage: String, aMessageGravity: Int, aMessageTextColor: Int) {
        // An empty second message hides tvMessageOne.
        if (aMessage.isEmpty()) {
            mBinding.tvMessageOne.visibility = GONE
        } else {
            mBinding.tvMessageOne.let {
                it.visibility = VISIBLE
                // Parts are separated by "^^"; a part containing "#" turns the message into a bullet list
                if (aMessage.contains("^^")) {
                    val array = aMessage.split("\\^\\^".toRegex()).dropLastWhile { str -> str.isEmpty() }
                    var replace = array.toTypedArray()
                    var mMessage: String = array.toTypedArray()[0]
                    for (i in 1..<replace.size) {
                        mMessage = mMessage.replace("\$B${i}\$", replace[i])
                        if (replace[i].contains("#")) {
                            val mChildMessage = aMessage.split("#")
                            val mLeadingMargin = dp(8).toInt()
                            val mSpannableStringBuilder = SpannableStringBuilder()
                            mChildMessage.forEachIndexed { index, s ->
                                val mSpannable = SpannableUtils().setBulletBoldTextSpanStyle(
                                    it.context,
                                    mBinding.tvMessageOne,
                                    s,
                                    "",
                                    -1
                                )
                                mSpannable?.let { span ->
                                    span.setSpan(
                                        BulletSpan(mLeadingMargin),
                                        0,
                                        span.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                                mSpannableStringBuilder.append(mSpannable)
                                if (index < mChildMessage.size - 1) {
                                    mSpannableStringBuilder.append("\n")
                                }
                            }
                            mBinding.tvMessageOne.text = mSpannableStringBuilder
                        } else {
                            mBinding.tvMessageOne.text = mMessage
                        }
                    }
                } else {
                    mBinding.tvMessageOne.text = aMessage
                }
                it.gravity = aMessageGravity
            }
        }
    }

    private fun setPositiveButton(aRequestId: Int, aPositiveButton: PositiveButtonObject?) {
        // A null button object leaves the positive button exactly as the layout defines it.
        aPositiveButton?.let {
            mBinding.btnPositive.let { btn ->
                btn.text = aPositiveButton.aText
                // -1 is the marker for "not set" on the image, text colour and background colour,
                // keeping the layout defaults.
                if (aPositiveButton.aImage != -1) {
                    val drawable = ContextCompat.getDrawable(
                        btn.context,
                        aPositiveButton.aImage
                    )
                    mBinding.btnPositive.icon = drawable
                }
                if (aPositiveButton.aTextColor != -1) btn.setTextColor(
                    ContextCompat.getColor(
                        mBinding.btnNegative.context,
                        aPositiveButton.aTextColor
                    )
                )
                // Tinting the existing background keeps its shape and only recolours it.
                if (aPositiveButton.aBgColor != -1) btn.background.setTint(
                    ContextCompat.getColor(btn.context, aPositiveButton.aBgColor)
                )
                btn.setOnClickListener {
                    // The label is the button text at click time, which is what the user saw.
                    logEvent("click_btn_primary", "", mBinding.btnPositive.text.toString())
                    // The listener is notified before the dialog closes, with the same request id
                    // the dialog was created with.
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
            mBinding.btnNegative.let { btn ->
                btn.visibility = VISIBLE
                btn.text = aNegativeButtonObject.aText
                // Text containing "^^" is restyled by SpannableUtils in bold at 16sp, using
                // aSubTextColor or black when that is -1.
                if (aNegativeButtonObject.aText.contains("^^")) {
                    btn.let {
                        val aColorId = if (aNegativeButtonObject.aSubTextColor == -1) {
                            R.color.black
                        } else {
                            aNegativeButtonObject.aSubTextColor
                        }
                        val utils = SpannableUtils()
                        utils.setBoldTextSpanStyle(
                            it.context,
                            mBinding.btnNegative,
                            aNegativeButtonObject.aText,
                            "",
                            aColorId,
                            com.selvifen.common.R.dimen._16sp,
                        )
                    }
                }

                // The colour overrides run after the span styling, and -1 again means "keep the
                // layout default".
                if (aNegativeButtonObject.aTextColor != -1) btn.setTextColor(
                    ContextCompat.getColor(
                        mBinding.btnNegative.context,
                        aNegativeButtonObject.aTextColor
                    )
                )
                if (aNegativeButtonObject.aBgColor != -1) btn.background.setTint(
                    ContextCompat.getColor(btn.context, aNegativeButtonObject.aBgColor)
                )
                btn.setOnClickListener {
                    logEvent("click_btn", "", mBinding.btnNegative.text.toString())
                    // Cancel is reported to the listener with the request id and mObject, then the
                    // dialog closes.
                    mCallbacks?.onCancel(aRequestId, mObject)
                    closeDialog()
                }
            }
        }
    }

    /**
     * Converts dp to pixels with the screen density; returns 0 when the fragment has no context,
     * which would give bullets no indent.
     */
    private fun dp(dp: Int): Float {
        context?.let {
            return it.resources.displayMetrics.density * dp
        }
        return 0f
    }

    /**
     * Acts on a binding the caller passes in, not on mBinding, so it works for any note/toast
     * template view.
     */
    fun hideClose(templateDialogNoteIconTextCloseBinding: TemplateDialogNoteIconTextCloseBinding) {
        templateDialogNoteIconTextCloseBinding.ivClose.visibility = GONE
    }

    fun setMessageColorId(
        aColorId1: TemplateDialogNoteIconTextCloseBinding,
        aColorId: Int
    ) {
        // Does nothing while the fragment is detached, because a colour resource id cannot be
        // resolved without a context.
        context?.let {
            aColorId1.tvMessage.setTextColor(
                ContextCompat.getColor(
                    it,
                    aColorId
                )
            )
        }
    }

    fun setBGColorId(
        aColorId1: TemplateDialogNoteIconTextCloseBinding,
        aColorId: Int
    ) {
        context?.let {
            // The safe call skips tinting when the template root has no background drawable.
            aColorId1.root.background?.setTint(
                ContextCompat.getColor(
                    it,
                    aColorId
                )
            )
        }
    }

    fun setIcon(
        aDrawableId1: TemplateDialogNoteIconTextCloseBinding,
        aDrawableId: Int
    ) {
        aDrawableId1.ivToastIcon.setImageResource(aDrawableId)
    }

    fun setText(aDrawableId1: TemplateDialogNoteIconTextCloseBinding, toastMsg: String?) {
        toastMsg?.let {
            val utils = SpannableUtils()
            // The context is passed as-is and may be null if the fragment is detached; a null
            // message leaves the text view unchanged.
            utils.setBoldTextSpanStyle(
                context,
                aDrawableId1.tvMessage,
                toastMsg,
                "",
                -1,
            )
        }
    }

    private fun logEvent(aEventName: String, aNextState: String = "", aLabel: String = "") {
        // Events are recorded only when the dialog object and its aState exist; aState becomes the
        // event's current state.
        mDialogObject?.let { it ->
            it.aState?.let {
                // An explicit next state wins; otherwise the object's aNextState is used, or ""
                // when that is null.
                val aNextState1 = if (aNextState.isEmpty()) {
                    mDialogObject?.aNextState ?: ""
                } else {
                    aNextState
                }

                val aCategory = mDialogObject?.aCategory ?: ""

                val properties = EventProperties(
                    aNextState = aNextState1,
                    aLabel = aLabel
                )
                val eventObject = EventObject(
                    aCurrentState = it,
                    aCategory = aCategory,
                    aEvent = aEventName,
                    aEventProps = properties
                )

                // "unregistered" must be tested before "registered" because it contains
                // "registered": a state of "Unregistered_Home" matches the first branch, while
                // "registered_home" reaches the second.
                val mObjectLocal = when {
                    mDialogObject?.aState?.lowercase(Locale.ROOT)?.contains("unregistered") == true -> {
                        Pair("registration status", "registered")
                    }

                    mDialogObject?.aState?.lowercase(Locale.ROOT)?.contains("registered") == true -> {
                        Pair("registration status", "not yet register")
                    }

                    else -> mObject
                }
                (requireActivity() as BaseActivity).logDialogEvent(
                    eventObject,
                    2,
                    mObjectLocal
                )
            }
        }
    }
}
