/*
 * Shows a bottom sheet with two selectable pin options, built from a CommonDialogObject passed in
 * the fragment arguments, and reports the user's choice through IDialogCallbacks. newInstance
 * stores the bundle, and onViewCreated reads "dialogObject" and fills the title, options, positive
 * button and note. Tapping an option records its text in mSelectedOption, enables the positive
 * button and calls onOK(0, text) at once. The positive button then looks up that text among the
 * names of the Modules list held in mObject, sends each match with the request id, and closes the
 * sheet. Callbacks and the module list are read only when clicks happen, so set them before the
 * user interacts.
 */
package com.selvifen.dialogs

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NoteObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.modules.myim3.model.dynamicmodule.Modules
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogBottomCommonReplacePinSectionBinding
import com.ixranix.bimatri.databinding.TemplateDialogNoteIconTextCloseBinding

@Suppress("DEPRECATION", "unused", "MemberVisibilityCanBePrivate", "CyclomaticComplexMethod")
class ReplacePinSectionCommonDialog : BaseBottomDialog() {

    /**
     * Assigned in onCreateView; every setter that touches the layout must run after that point.
     */
    private lateinit var mBinding: DialogBottomCommonReplacePinSectionBinding

    var mCallbacks: IDialogCallbacks? = null

    /**
     * Read only by the positive button, where it is cast to a list of Modules; any other value
     * produces no module callback.
     */
    var mObject: Any? = null

    private var mDialogObject: CommonDialogObject? = null

    /**
     * Text of the last tapped option, matched case-insensitively against module names; for
     * example, option "Games" matches a module named "games".
     */
    private var mSelectedOption: String = ""

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setObject(aObject: Any) {
        mObject = aObject
    }

    override fun onStart() {
        super.onStart()
        // The fragment's root view sits inside the bottom-sheet container, so its parent is what
        // BottomSheetBehavior controls; forcing EXPANDED opens the sheet at full height instead of
        // the peek height.
        val dialog = requireView().parent as View
        BottomSheetBehavior.from(dialog).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, to take effect.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogSettings()
        mBinding = DialogBottomCommonReplacePinSectionBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 and later use the typed getParcelable; older versions use the untyped overload,
        // hence the DEPRECATION suppression. If the arguments or key are missing, nothing below
        // runs and the views keep their layout defaults.
        mDialogObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("dialogObject", CommonDialogObject::class.java)
        } else {
            arguments?.getParcelable("dialogObject")
        }

        // Cleared on every view creation so a recreated view starts with no carried-over choice.
        mSelectedOption = ""


        if (mDialogObject != null) {
            setCloseIcon(mDialogObject!!.isCloseRequired)
            setTitle(mDialogObject!!.aTitle, mDialogObject!!.aTitleGravity)
            setChooseTitle(mDialogObject!!.aTitleTwo, mDialogObject!!.aTitleGravity)
            setMessage(
                mDialogObject!!.aMessage,
                mDialogObject!!.aMessageGravity,
                mDialogObject!!.aMessageTextColor
            )
            setMessageTwo(
                mDialogObject!!.aMessageTwo.toString(),
                mDialogObject!!.aMessageGravity,
                mDialogObject!!.aMessageTextColor
            )
            // The button is wired before any option is tapped and starts disabled.
            setPositiveButton(mDialogObject!!.aRequestId, mDialogObject!!.aPositiveButton)
            setNote(mDialogObject!!.aNote)
        }

    }

    private fun setChooseTitle(aTitleTwo: String?, aTitleGravity: Int) {
        // A null or blank second title hides its view; when the else branch is reached, its check
        // is always true.
        if (aTitleTwo.isNullOrBlank()) {
            mBinding.tvChoosePinTitle.visibility = View.GONE
        } else if (aTitleTwo.toString().isNotBlank()) {
            mBinding.tvChoosePinTitle.run {
                visibility = View.VISIBLE
                text = aTitleTwo
                SpannableUtils().setBoldTextSpanStyle(
                    context,
                    mBinding.tvChoosePinTitle,
                    aTitleTwo.toString(),
                    "",
                    R.color.black,
                    com.selvifen.common.R.dimen._14sp
                )
                gravity = aTitleGravity
            }
        }
    }

    /**
     * The close icon is shown and given a listener only when required; otherwise it is hidden and
     * has no listener.
     */
    private fun setCloseIcon(isRequired: Boolean) {
        mBinding.ivClose.run {
            if (isRequired) {
                setOnClickListener { closeDialog() }
                visibility = View.VISIBLE
            } else visibility = View.GONE
        }
    }

    private fun setTitle(aTitle: String, aTitleGravity: Int) {
        if (aTitle.isBlank()) {
            mBinding.tvTitle.visibility = View.GONE
        } else if (aTitle.isNotBlank()) {
            mBinding.tvTitle.run {
                visibility = View.VISIBLE
                text = aTitle
                SpannableUtils().setBoldTextSpanStyle(
                    context,
                    mBinding.tvTitle,
                    aTitle,
                    "",
                    R.color.black,
                    com.selvifen.common.R.dimen._14sp
                )
                gravity = aTitleGravity
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setMessageTwo(aMessage: String, aMessageGravity: Int, aMessageTextColor: Int) {
        // For an empty message, the option shows the app name, or "myIm3" when the fragment has no
        // activity. Its visibility is left unchanged, and a tap selects the empty string.
        if (aMessage.isEmpty()) {
            mBinding.rbPin2.run {
                text = activity?.getString(R.string.app_name) ?: "myIm3"
                setOnClickListener {
                    enableButton()
                    mSelectedOption = aMessage
                    mCallbacks?.onOK(0, aMessage)
                }
            }
        } else {
            mBinding.rbPin2.run {
                visibility = View.VISIBLE
                // Text containing the "^^" marker goes through SpannableUtils for bold styling;
                // any other text is parsed as legacy-mode HTML.
                if (aMessage.contains("^^")) {
                    SpannableUtils().setBoldTextSpanStyle(
                        context,
                        mBinding.rbPin2,
                        aMessage,
                        "",
                        aMessageTextColor,
                        com.selvifen.common.R.dimen._14sp
                    )
                } else {
                    text = HtmlCompat.fromHtml(aMessage, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                // Each tap notifies immediately with request id 0, before confirmation, so a
                // listener can get several onOK calls before the module result arrives.
                setOnClickListener {
                    enableButton()
                    mSelectedOption = aMessage
                    mCallbacks?.onOK(0, aMessage)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setMessage(aMessage: String, aMessageGravity: Int, aMessageTextColor: Int) {
        // Mirrors setMessageTwo for the first option, rbPin1.
        if (aMessage.isEmpty()) {
            mBinding.rbPin1.run {
                text = activity?.getString(R.string.app_name) ?: "myIm3"
                setOnClickListener {
                    enableButton()
                    mSelectedOption = aMessage
                    mCallbacks?.onOK(0, aMessage)
                }
            }
        } else {

            mBinding.rbPin1.run {
                visibility = View.VISIBLE
                if (aMessage.contains("^^")) {
                    SpannableUtils().setBoldTextSpanStyle(
                        context,
                        mBinding.rbPin1,
                        aMessage,
                        "",
                        aMessageTextColor,
                        com.selvifen.common.R.dimen._14sp
                    )
                } else {
                    text = HtmlCompat.fromHtml(aMessage, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                setOnClickListener {
                    enableButton()
                    mSelectedOption = aMessage
                    mCallbacks?.onOK(0, aMessage)
                }
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun setPositiveButton(aRequestId: Int, aPositiveButton: PositiveButtonObject?) {
        // Without a PositiveButtonObject, the button keeps its layout state and gets no listener,
        // so no module is ever delivered.
        if (aPositiveButton != null) {
            mBinding.btnPositive.run {
                isEnabled = false
                text = aPositiveButton.aText
                setOnClickListener {
                    @Suppress("UNCHECKED_CAST")
                    for (modules in (mObject as? List<Modules>).orEmpty()) {
                        if (modules.name?.equals(mSelectedOption, true) == true) {
                            mCallbacks?.onOK(aRequestId, modules)
                        }
                    }
                    closeDialog()
                }
            }

        }
    }

    @SuppressLint("SetTextI18n")
    private fun setNote(aNoteObject: NoteObject?) {
        // A null note leaves both message views at their layout text.
        if (aNoteObject != null) {
            TraceUtils.logE("NOteMeaage", aNoteObject.aMessage)
            mBinding.tvMessage.text = aNoteObject.aText
            mBinding.tvMessage2.text = aNoteObject.aMessage
        }
    }

    /**
     * Acts on a separately supplied template binding, not on this dialog's own layout.
     */
    fun hideClose(templateDialogNoteIconTextCloseBinding: TemplateDialogNoteIconTextCloseBinding) {
        templateDialogNoteIconTextCloseBinding.ivClose.visibility = View.GONE
    }

    fun setMessageColorId(
        aColorId1: TemplateDialogNoteIconTextCloseBinding,
        aColorId: Int
    ) {
        // A detached fragment has no context, so the colour change is skipped; the int is resolved
        // as a colour resource id.
        context?.let {
            aColorId1.tvMessage.setTextColor(ContextCompat.getColor(it, aColorId))
        }
    }

    /**
     * Called only from option clicks, so confirming stays impossible until a choice is made.
     */
    private fun enableButton() {
        mBinding.run {
            btnPositive.isEnabled = true
        }
    }

    fun setBGColorId(
        aColorId1: TemplateDialogNoteIconTextCloseBinding,
        aColorId: Int
    ) {
        context?.let {
            // A view with no background drawable is left untinted.
            aColorId1.root.background?.setTint(ContextCompat.getColor(it, aColorId))
        }
    }

    fun setIcon(
        aDrawableId1: TemplateDialogNoteIconTextCloseBinding,
        aDrawableId: Int
    ) {
        // The int is used as a drawable resource id.
        aDrawableId1.ivToastIcon.setImageResource(aDrawableId)
    }

    fun setText(
        aDrawableId1: TemplateDialogNoteIconTextCloseBinding,
        toastMsg: String?
    ) {
        // A null message leaves the view unchanged; -1 is passed as the colour argument to the
        // span helper.
        if (toastMsg != null) {
            SpannableUtils().setBoldTextSpanStyle(
                context, aDrawableId1.tvMessage, toastMsg, "", -1
            )
        }
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment ReplacePinSectionCommonDialog.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?) = ReplacePinSectionCommonDialog().apply {
            // The bundle should carry a CommonDialogObject under "dialogObject"; a null bundle
            // gives a dialog with no content wired up.
            arguments = bundle
        }
    }
}
