/*
 * Shows a bottom-sheet dialog whose content is read from a CommonDialogObject parcelable stored
 * under the "dialogObject" argument key. The caller builds it through newInstance, then sets the
 * listener and an optional payload object before showing it. In onViewCreated the object fills the
 * close icon, image, title, message, both buttons and a note, and a "popupview" event is logged.
 * The close icon and each button log an event, call IDialogCallbacks with the request id and
 * mObject, and then close the dialog. Every logged event takes its state, category and fallback
 * next state from the same dialog object.
 */
package com.selvifen.dialogs

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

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
import com.ixranix.bimatri.databinding.BorderDialogBottomCommonBinding
import com.ixranix.bimatri.databinding.TemplateDialogNoteIconTextCloseBinding

class BorderBottomCommonDialog : BaseBottomDialog() {


    /**
     * Assigned in onCreateView, so reading it before the view is inflated throws.
     */
    private lateinit var mBinding: BorderDialogBottomCommonBinding

    private var mDialogObject: CommonDialogObject? = null

    // listener for event
    var mCallbacks: IDialogCallbacks? = null

    /**
     * Passed back with every onOK and onCancel call, and sent with logged events when no
     * registration-status pair applies.
     */
    var mObject: Any? = null


    companion object {
        /**
         * listener should be added before showing dialog
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): BorderBottomCommonDialog {
            // The bundle should hold a CommonDialogObject under "dialogObject"; without it
            // onViewCreated binds nothing and logs no event.
            val dialog = BorderBottomCommonDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        this.mCallbacks = aCallbacks
    }


    fun setObject(aObject: Any) {
        mObject = aObject
    }


    override fun onStart() {
        super.onStart()
        try {
            // Skips expanding while the host activity is finishing or destroyed.
            if (activity != null && activity?.isFinishing != true) {
                if (activity?.isDestroyed != true) {
                    // The sheet behavior is attached to the parent of the fragment's view, not to
                    // the view itself; BottomSheetBehavior.from throws if that parent has no such
                    // behavior, which the catch below logs.
                    val view = requireView().parent as View
                    val behavior = BottomSheetBehavior.from(view)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }catch (e:Exception){
            TraceUtils.logException(e)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogSettings()
        mBinding = BorderDialogBottomCommonBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Android 13 and later use the typed getParcelable overload, and older releases use the
        // deprecated untyped one.
        @Suppress("DEPRECATION")
        mDialogObject =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(
                "dialogObject", CommonDialogObject::class.java
            ) else arguments?.getParcelable("dialogObject")

        mDialogObject?.let {
            // The order of these calls sets the order of the listeners but does not otherwise
            // affect the result; the popup event is logged only after all views are bound.
            setCloseIcon(
                it.aRequestId, it.isCloseRequired, it.aCloseAction, it.aCloseActionNextState
            )//close action

            setPopupImage(it.aImage)
            setTitle(it.aTitle, it.aTitleGravity, it.aTitleTextColor)
            setMessage(it.aMessage, it.aMessageGravity, it.aMessageTextColor)
            setPositiveButton(it.aRequestId, it.aPositiveButton)
            setNegativeButton(it.aRequestId, it.aNegativeButton, it.aNextState)
            val activity = requireActivity()
            // Requires the host activity to be a BaseActivity, or the cast throws.
            NoteUtils.setNote(activity as BaseActivity, it.aNote, mBinding.frameLayout)

            logEvent("popupview", aLabel = it.aTitle)
        }
    }

    private fun setCloseIcon(
        aRequestId: Int,
        isRequired: Boolean,
        aCloseAction: Boolean,
        aCloseActionNextState: String? = null
    ) {
        // When hidden, no click listener is attached. When shown, onCancel fires only if
        // aCloseAction is true, but the dialog always closes and the click is always logged.
        mBinding.ivClose.visibility = if (isRequired) {
            mBinding.ivClose.setOnClickListener {
                val message = aCloseActionNextState ?: ""
                logEvent("click_close", message, "close")
                if (aCloseAction) {
                    mCallbacks?.onCancel(aRequestId, mObject)
                }
                closeDialog()
            }

            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun setPopupImage(aImage: Any?) {
        // An Int of -1 selects the launcher icon; any other Int is used as a drawable resource. A
        // String is loaded through AppImageUtils, and any other type or null keeps the layout's
        // image.
        if (aImage is Int) {
            mBinding.ivIcon.setImageResource(if (aImage == -1) R.mipmap.ic_launcher else aImage)
        } else if (aImage is String) {
            val loadImage = AppImageUtils()
            loadImage.loadImageResource(
                requireContext(), mBinding.ivIcon as AppCompatImageView, aImage, null
            )
        }
    }

    private fun setTitle(aTitle: String, aTitleGravity: Int, aTitleTextColor: Int?) {
        if (aTitle.isBlank()) {
            mBinding.tvTitle.visibility = View.GONE
        } else {
            // only a positive color resource id overrides the default
            val id = aTitleTextColor?.takeIf { it > 0 } ?: R.color.black
            mBinding.tvTitle.visibility = View.VISIBLE
            mBinding.tvTitle.text = aTitle

            // Sets the text again as a span, using the resolved color resource and a 16sp size,
            // replacing the plain text set just above.
            SpannableUtils().setBoldTextSpanStyle(
                mBinding.tvTitle.context,
                mBinding.tvTitle,
                aTitle,
                "",
                id, com.selvifen.common.R.dimen._16sp
            )
            mBinding.tvTitle.gravity = aTitleGravity
        }
    }

    private fun setMessage(aMessage: String, aMessageGravity: Int, aMessageTextColor: Int) {
        // An empty message hides the view. A blank but non-empty one, such as " ", is still shown.
        val isEmpty = aMessage.isEmpty()
        if (isEmpty) {
            mBinding.tvMessage.visibility = View.GONE
        } else if (!isEmpty) {
            mBinding.tvMessage.visibility = View.VISIBLE


            // Markers are checked in order: "^^" text goes to SpannableUtils and is the only path
            // that uses aMessageTextColor, text containing "unpin" goes to boldStyle, and anything
            // else is parsed as legacy HTML.
            if (aMessage.contains("^^")) {
                SpannableUtils().setBoldTextSpanStyle(
                    mBinding.tvMessage.context,
                    mBinding.tvMessage,
                    aMessage,
                    "",
                    aMessageTextColor
                )
            } else if (aMessage.contains("unpin")) {
                mBinding.tvMessage.text = boldStyle(aMessage)
            } else {
                mBinding.tvMessage.text = HtmlCompat.fromHtml(aMessage, HtmlCompat.FROM_HTML_MODE_LEGACY);
            }


            mBinding.tvMessage.gravity = aMessageGravity
        }
    }

    // bolds the text of the last $...$ pair and strips the $ markers
    private fun boldStyle(name: String): Spannable {
        var boldText = ""
        val regex = Regex("\\$(.*?)\\$")
        regex.findAll(name).forEach { boldText = it.groupValues[1] }


        // For a message with no $...$ pair, startIndex is -1, so no span is applied. Otherwise
        // startIndex is where the last pair's bold text begins once the markers are stripped.
        val startIndex = regex.findAll(name).lastOrNull()
            ?.let { m -> m.range.first - name.take(m.range.first).count { c -> c == '$' } } ?: -1
        // The +1 extends the span over the character after the bold text. For example, "Tap $Pin$
        // now" gives startIndex 4, boldText "Pin" and endIndex 8, which covers "Pin ".
        val endIndex = startIndex + boldText.length + 1

        var text = name.replace("$","")

        // The appended space keeps endIndex within the text when the bold part ends the message.
        // For example, "Tap $Pin$" becomes "Tap Pin " with length 8, so endIndex 8 is valid and
        // setSpan does not throw.
        text+= " "


        val spannable: Spannable = SpannableString(text)

        if (startIndex != -1) {
            // A single state set with no entries matches every state, so the bold text is always
            // black.
            val states = arrayOf<IntArray>(
                intArrayOf() // default state color
            )
            val colors = intArrayOf(
                Color.BLACK
            )
            val textColor =
                ColorStateList(states, colors)
            spannable.setSpan(
                TextAppearanceSpan(null, Typeface.BOLD, -1, textColor, null),
                startIndex, endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }

        return spannable
    }

    private fun setPositiveButton(aRequestId: Int, aPositiveButton: PositiveButtonObject?) {
        aPositiveButton?.let {
            // Unlike the negative button, visibility is left to the layout, and a null object
            // leaves the button without a click listener.
            mBinding.btnPositive.text = it.aText

            // -1 in aImage, aTextColor or aBgColor means the layout's default is kept.
            if (it.aImage != -1) {
                mBinding.btnPositive.icon = ContextCompat.getDrawable(
                    mBinding.btnPositive.context, it.aImage
                )
            }

            if (it.aTextColor != -1) {
                mBinding.btnPositive.setTextColor(
                    ContextCompat.getColor(
                        mBinding.btnNegative.context, it.aTextColor
                    )
                )
            }

            if (it.aBgColor != -1) {
                mBinding.btnPositive.background.setTint(
                    ContextCompat.getColor(
                        mBinding.btnPositive.context, it.aBgColor
                    )
                )
            }

            mBinding.btnPositive.setOnClickListener {
                logEvent("click_btn_primary", "", mBinding.btnPositive.text.toString())
                mCallbacks?.onOK(aRequestId, mObject)
                closeDialog()
            }
        }
    }

    private fun setNegativeButton(
        aRequestId: Int, aNegativeButtonObject: NegativeButtonObject?, aNextState: String? = null
    ) {
        aNegativeButtonObject?.let {
            mBinding.btnNegative.visibility = View.VISIBLE
            mBinding.btnNegative.text = it.aText

            // The plain text set above is replaced by a styled span when "^^" is present; an
            // aSubTextColor of -1 falls back to black.
            if (it.aText.contains("^^")) {
                val idWithoutSpaces =
                    if (it.aSubTextColor == -1) R.color.black else it.aSubTextColor
                SpannableUtils().setBoldTextSpanStyle(
                    mBinding.btnNegative.context,
                    mBinding.btnNegative,
                    it.aText,
                    "",
                    idWithoutSpaces, com.selvifen.common.R.dimen._16sp
                )
            }

            if (it.aTextColor != -1) {
                mBinding.btnNegative.setTextColor(
                    ContextCompat.getColor(
                        mBinding.btnNegative.context, it.aTextColor
                    )
                )
            }

            if (it.aBgColor != -1) {
                mBinding.btnNegative.background.setTint(
                    ContextCompat.getColor(
                        mBinding.btnNegative.context, it.aBgColor
                    )
                )
            }

            // Differs from the close icon in that it always calls onCancel and logs "click_btn"
            // with the dialog's own aNextState rather than the close-specific one.
            mBinding.btnNegative.setOnClickListener {
                val nextState = aNextState ?: ""
                logEvent("click_btn", nextState, mBinding.btnNegative.text.toString())
                mCallbacks?.onCancel(aRequestId, mObject)
                closeDialog()
            }
        }
    }

    private fun logEvent(aEventName: String, aNextState: String = "", aLabel: String = "") {
        // An empty aNextState falls back to the dialog object's aNextState, and then to an empty
        // string.
        val nextState = aNextState.ifEmpty { mDialogObject?.aNextState ?: "" }
        val state = mDialogObject?.aState ?: ""
        val category = mDialogObject?.aCategory ?: ""

        var isRegisterd: Pair<String, String>? = null
        // The order of the checks matters: "unregistered" also contains "registered", so testing
        // for "registered" first would catch both states. States matching neither leave the pair
        // null, and mObject is sent instead.
        if (mDialogObject?.aState?.lowercase()?.contains("unregistered") == true) {
            isRegisterd = Pair("registration status", "registered")
        } else if (mDialogObject?.aState?.lowercase()?.contains("registered") == true) {
            isRegisterd = Pair("registration status", "not yet register")
        }

        val eventObject = EventObject(
            state,
            category,
            null,
            aEventName,
            EventProperties(aNextState = nextState, aLabel = aLabel)
        )



        (requireActivity() as BaseActivity).logDialogEvent(eventObject, 2, isRegisterd ?: mObject)
    }

    /**
     * These helpers change the TemplateDialogNoteIconTextCloseBinding passed to them, not this
     * dialog's own binding.
     */
    fun hideClose(templateDialogNoteIconTextCloseBinding: TemplateDialogNoteIconTextCloseBinding) {
        templateDialogNoteIconTextCloseBinding.ivClose.visibility = View.GONE
    }

    fun setMessageColorId(
        aColorId1: TemplateDialogNoteIconTextCloseBinding,
        @ColorRes aColorId: Int
    ) {

        // Does nothing while the fragment has no context, for example when it is detached.
        context?.let {
            aColorId1.tvMessage.setTextColor(ContextCompat.getColor(it, aColorId))
        }
    }

    fun setBGColorId(aColorId1: TemplateDialogNoteIconTextCloseBinding, @ColorRes aColorId: Int) {
        context?.let {
            aColorId1.root.background?.setTint(ContextCompat.getColor(it, aColorId))
        }
    }

    fun setIcon(
        aDrawableId1: TemplateDialogNoteIconTextCloseBinding, @DrawableRes aDrawableId: Int
    ) {
        aDrawableId1.ivToastIcon.setImageResource(aDrawableId)
    }

    fun setText(aDrawableId1: TemplateDialogNoteIconTextCloseBinding, toastMsg: String?) {
        // A null message leaves the current text unchanged.
        toastMsg?.let { SpannableUtils().setBoldTextSpanStyle(context, aDrawableId1.tvMessage, it,"",Color.WHITE) }
    }
}
