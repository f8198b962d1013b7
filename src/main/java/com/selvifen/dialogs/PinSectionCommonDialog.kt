/*
 * Shows a bottom-sheet dialog with a title, a message, an optional note and a tappable PIN
 * section, all filled from a CommonDialogObject and an optional "moduleSize" Int passed in the
 * fragment arguments. onCreateView inflates the binding first, and onViewCreated then reads the
 * arguments and runs each private setter against that binding. The callback, payload, coach-mark
 * view and dim option must be set before the dialog is shown, because the click handlers and
 * onStart read them later. Tapping the PIN section reports the request id and payload through onOK
 * and then closes the dialog.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.selvifen.base.BaseActivity
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NoteObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.materialintro.view.MaterialIntroView
import com.selvifen.storage.AppPreference
import com.selvifen.utils.SpannableUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogBottomCommonPinSectionBinding
import com.ixranix.bimatri.databinding.TemplateDialogNoteIconTextCloseBinding

@StabilityInferred(parameters = 0)
class PinSectionCommonDialog : BaseBottomDialog() {
    private lateinit var mBinding: DialogBottomCommonPinSectionBinding
    /**
     * Receives onOK when the PIN section is tapped; while it is null, the tap still closes the
     * dialog but reports nothing.
     */
    var mCallbacks: IDialogCallbacks? = null
    private var mDialogObject: CommonDialogObject? = null
    /**
     * Sent unchanged as the second argument of onOK; it may still be null if setObject was never
     * called.
     */
    var mObject: Any? = null
    /**
     * When this is set, the close icon finishes the coach mark instead of closing the dialog.
     */
    private var materialIntroView: MaterialIntroView? = null
    private var dimBackground: Boolean? = false
    /**
     * Replaced in onViewCreated. It becomes null when there are no arguments, and 0 when the key
     * is missing, because getInt defaults to 0.
     */
    private var moduleSize: Int? = 0


    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setObject(aObject: Any) {
        mObject = aObject
    }

    fun setMaterialIntro(materialIntroView: MaterialIntroView) {
        this.materialIntroView = materialIntroView
    }

    /**
     * Passing true does not add dimming. It makes onStart clear FLAG_DIM_BEHIND, so the screen
     * behind the sheet stays undimmed.
     */
    fun setDimBg(dimBg: Boolean) {
        dimBackground = dimBg
    }

    override fun onStart() {
        super.onStart()
        // The fragment's root view sits inside the bottom-sheet container, so its parent is what
        // BottomSheetBehavior is taken from. Setting the state to expanded opens the sheet fully
        // instead of at its peek height.
        val bottomSheet = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        if (dimBackground == true) {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.DialogStyle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogSettings()

        mBinding =
            DialogBottomCommonPinSectionBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside touches cannot dismiss the dialog. It closes only through the
        // close icon or the PIN section.
        dialog?.setCancelable(false)

        // From API 33 the typed getParcelable overload is used; older releases fall back to the
        // untyped call and a cast.
        mDialogObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getParcelable(
                "dialogObject",
                CommonDialogObject::class.java
            ) else arguments?.getParcelable("dialogObject") as CommonDialogObject?
        moduleSize = arguments?.getInt("moduleSize")
        mDialogObject?.let { dialogObject ->
            setCloseIcon(dialogObject.isCloseRequired)
            setTitle(dialogObject.aTitle, dialogObject.aTitleGravity)
            setMessage(
                dialogObject.aMessage,
                dialogObject.aMessageGravity,
                dialogObject.aMessageTextColor
            )
            setPositiveButton(dialogObject.aRequestId, dialogObject.aPositiveButton)
            setNote(dialogObject.aNote)
            // The key includes the host activity's user type, so each user type keeps its own
            // flag. The cast requires the host activity to be a BaseActivity.
            val settingsValue =
                AppPreference.getInstance(requireContext())
                    .getBooleanFromStore(
                        "showmyim3pinintro" + (requireContext() as BaseActivity).mUserType,
                        false
                    )
            // Pulse the PIN section until the intro has been seen, only when no other modules are shown
            if (settingsValue != true) {
                // A null moduleSize (no arguments) also fails this check, so the pulse starts only
                // when the count is exactly 0.
                if (moduleSize == 0) {
                    mBinding.ripplePulse.startRippleAnimation()
                }
            }

        }
    }

    private fun setCloseIcon(isRequired: Boolean) {
        val icon = mBinding.ivClose
        if (isRequired) {
            mBinding.ivClose.setOnClickListener {
                if (materialIntroView!=null)
                    materialIntroView?.finishCoachMark()
                else
                    closeDialog()
            }
            icon.visibility = View.VISIBLE
        } else {
            icon.visibility = View.GONE
        }
    }

    private fun setTitle(aTitle: String, aTitleGravity: Int) {
        // A title made only of whitespace is hidden, whereas setMessage hides only a truly empty
        // message.
        if (aTitle.isBlank()) {
            mBinding.tvTitle.visibility = View.GONE
        } else {
            val message = mBinding.tvTitle
            message.visibility = View.VISIBLE
            message.text = aTitle
            // The plain text set just before is replaced by whatever this helper writes into
            // tvTitle, styled in black at 14sp.
            SpannableUtils().setBoldTextSpanStyle(
                message.context,
                mBinding.tvTitle,
                aTitle,
                "",
                R.color.black,
                com.selvifen.common.R.dimen._14sp
            )
            message.gravity = aTitleGravity
        }
    }

    private fun setMessage(
        aMessage: String,
        aMessageGravity: Int,
        aMessageTextColor: Int
    ) {
        if (aMessage.isEmpty()) {
            mBinding.tvPinSection.visibility = View.GONE
        } else {
            val message = mBinding.tvPinSection
            message.visibility = View.VISIBLE
            // Messages containing "^^" go through the bold-span helper with the given color. Any
            // other message is parsed as HTML in legacy mode, and aMessageTextColor is not applied
            // to it.
            if (aMessage.contains("^^")) {
                SpannableUtils().setBoldTextSpanStyle(
                    message.context,
                    mBinding.tvPinSection,
                    aMessage,
                    "",
                    aMessageTextColor,
                    com.selvifen.common.R.dimen._14sp
                )
            } else {
                message.text = HtmlCompat.fromHtml(aMessage, HtmlCompat.FROM_HTML_MODE_LEGACY)

            }
            message.gravity = aMessageGravity
        }
    }

    private fun setPositiveButton(
        aRequestId: Int,
        aPositiveButton: PositiveButtonObject?
    ) {
        // Only the presence of the button object matters here; none of its contents are read.
        // Without it the PIN section has no click action.
        if (aPositiveButton != null) {
            mBinding.llPinSection.setOnClickListener {
                mCallbacks?.onOK(
                    aRequestId,
                    mObject
                )
                closeDialog()
            }
        }
    }

    private fun setNote(
        aNoteObject: NoteObject?
    ) {
        // A null note leaves both note text views with whatever text the layout already holds.
        aNoteObject?.let { noteObj ->
            mBinding.tvMessage.text = noteObj.aText
            mBinding.tvMessage2.text = noteObj.aMessage
        }
    }

    /**
     * This helper and the ones after it change a note-template binding passed in by the caller,
     * not this dialog's own views.
     */
    fun hideClose(templateDialogNoteIconTextCloseBinding: TemplateDialogNoteIconTextCloseBinding) {
        templateDialogNoteIconTextCloseBinding.ivClose.visibility = View.GONE
    }

    fun setMessageColorId(
        aColorId1: TemplateDialogNoteIconTextCloseBinding,
        aColorId: Int
    ) {
        // Nothing happens when the fragment is detached and context is null. aColorId must be a
        // color resource id.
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
            // The tint is applied only if the template root has a background drawable.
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

    fun setText(
        aDrawableId1: TemplateDialogNoteIconTextCloseBinding,
        toastMsg: String?
    ) {
        // A null message is skipped. The helper receives -1 as its last argument instead of a
        // color resource.
        toastMsg?.let {
            SpannableUtils().setBoldTextSpanStyle(
                context,
                aDrawableId1.tvMessage,
                toastMsg,
                "",
                -1
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): PinSectionCommonDialog {
            val dialog = PinSectionCommonDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

}
