/*
 * Shows a bottom-sheet dialog that asks the user to confirm removing a package or subscription.
 * Package fields come from a PackagesList, and the title, message, image, buttons and note come
 * from an optional CommonDialogObject. Callers create it with newInstance and then call the
 * setters before it is shown, because onViewCreated reads their values only once. Each button
 * reports to IDialogCallbacks with a request id and the package, then closes the dialog. Events
 * are logged through the host activity, which must be a BaseActivity.
 */
package com.selvifen.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.datamodels.PackagesList
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.NoteObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.SpannableUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogUnsubscribeBinding
import com.ixranix.dynamicstrings.AppStrings

class PackageRemovalDialog : BaseBottomDialog() {

    companion object {
        @JvmStatic fun newInstance() = PackageRemovalDialog()
    }

    private lateinit var mBinding: DialogUnsubscribeBinding

    //<editor-fold desc="Variables">
    private var mObject: PackagesList? = null
    /**
     * Chooses the wording and the date field: true shows the "subscription" label with endDate,
     * and false shows the "_package" label with expMsg.
     */
    private var isSubscription = false
    private var mCallbacks: IDialogCallbacks? = null
    private var mDialogObject: CommonDialogObject? = null
    /**
     * Stays -1 unless setRequestId is called, and the listeners set at the end of onViewCreated
     * report this value.
     */
    private var mRequestId = -1
    //</editor-fold>


    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setObject(aObject: PackagesList) {
        mObject = aObject
    }

    fun setIsSubscription(flag: Boolean) {
        isSubscription = flag
    }

    fun setDialogObject(dialogObj: CommonDialogObject) {
        mDialogObject = dialogObj
    }

    fun setRequestId(aRequestId: Int) {
        mRequestId = aRequestId
    }

    override fun onStart() {
        super.onStart()
        // The sheet container is the parent of the inflated view, and forcing STATE_EXPANDED shows
        // the whole content at once. requireView throws if the fragment has no view yet.
        val bottomSheetBehavior = BottomSheetBehavior.from(requireView().parent as View)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, or it has no effect on
        // this instance.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogSettings()
        mBinding = DialogUnsubscribeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close icon is shown by default, and a dialog object can hide it through
        // isCloseRequired.
        setCloseIcon(true)
        // When mObject is null, the three package text views keep whatever the layout gives them.
        mObject?.let { item ->
            when (isSubscription) {
                true -> {
                    mBinding.tvPackageText.text =
                        AppStrings.getInstance().getString(requireContext(), "subscription", R.string.subscription)
                    mBinding.tvEndsOnText.text = item.endDate
                }

                false -> {
                    mBinding.tvPackageText.text =
                        AppStrings.getInstance().getString(requireContext(), "_package", R.string._package)
                    mBinding.tvEndsOnText.text = item.expMsg
                }
            }
            mBinding.tvPackNameText.text = item.serviceDescription
        }
        mDialogObject?.let { aDialogRequest ->
            setCloseIcon(aDialogRequest.isCloseRequired)
            setPopupImage(aDialogRequest.aImage)
            setTitle(aDialogRequest.aTitle, aDialogRequest.aTitleGravity)
            setMessage(aDialogRequest.aMessage, aDialogRequest.aMessageGravity)
            setPositiveButton(aDialogRequest.aRequestId, aDialogRequest.aPositiveButton)
            setNegativeButton(aDialogRequest.aRequestId, aDialogRequest.aNegativeButton)
            setNote(aDialogRequest.aNote)
            // A popupview event is logged with the title as its label, but only when a dialog
            // object was supplied.
            logEvent("popupview", "", aDialogRequest.aTitle)
        }
        // This listener is set after the dialog-object block, so it replaces the one from
        // setPositiveButton. A click then reports mRequestId rather than
        // aDialogRequest.aRequestId, and it logs no click event.
        mBinding.btnPositive.setOnClickListener {
            mCallbacks?.onOK(mRequestId, mObject)
            closeDialog()
        }
        // This replaces the listener from setNegativeButton in the same way, so a click reports
        // mRequestId without logging.
        mBinding.btnNegetive.setOnClickListener {
            mCallbacks?.onCancel(mRequestId, mObject)
            closeDialog()
        }
    }

    /**
     * When isRequired is true, the icon is shown and a tap logs click_close and closes the dialog.
     * When it is false, the icon is GONE.
     */
    private fun setCloseIcon(isRequired: Boolean) {
        when (isRequired) {
            true -> {
                mBinding.ivClose.setOnClickListener {
                    logEvent("click_close", "", "close")
                    closeDialog()
                }
                mBinding.ivClose.visibility = View.VISIBLE
            }

            false -> mBinding.ivClose.visibility = View.GONE
        }
    }

    /**
     * An Int of -1 selects the launcher icon, and any other Int is used as a drawable resource id.
     * A String is handed to AppImageUtils to load. Null or any other type leaves the image
     * unchanged.
     */
    private fun setPopupImage(aImage: Any?) {
        when (aImage) {
            is Int -> mBinding.ivIcon.setImageResource(if (aImage == -1) R.mipmap.ic_launcher else aImage)
            is String -> AppImageUtils().loadImageResource(
                requireContext(),
                mBinding.ivIcon as AppCompatImageView,
                aImage,
                null
            )
        }
    }

    private fun setTitle(aTitle: String, aTitleGravity: Int) {
        // isBlank hides a title made only of spaces, while setMessage uses isEmpty, so a
        // whitespace-only message is still shown.
        when (aTitle.isBlank()) {
            true -> mBinding.tvTitle.visibility = View.GONE
            false -> {
                mBinding.tvTitle.visibility = View.VISIBLE
                mBinding.tvTitle.text = aTitle
                mBinding.tvTitle.gravity = aTitleGravity
            }
        }
    }

    private fun setMessage(aMessage: String, aMessageGravity: Int) {
        when (aMessage.isEmpty()) {
            true -> mBinding.tvMessage.visibility = View.GONE
            false -> {
                mBinding.tvMessage.visibility = View.VISIBLE
                // The message is rendered through SpannableUtils in black at the _16sp size, not
                // assigned as plain text.
                SpannableUtils().setBoldTextSpanStyle(
                    mBinding.tvMessage.context,
                    mBinding.tvMessage,
                    aMessage,
                    "",
                    R.color.black,
                    com.selvifen.common.R.dimen._16sp
                )
                mBinding.tvMessage.gravity = aMessageGravity
            }
        }
    }

    private fun setPositiveButton(aRequestId: Int, aPositiveButton: PositiveButtonObject?) {
        aPositiveButton?.let { aButton ->
            mBinding.btnPositive.text = aButton.aText
            // A value of -1 keeps the layout's colour. Any other value is treated as a colour
            // resource id and resolved with ContextCompat.getColor.
            if (aButton.aTextColor != -1) mBinding.btnPositive.setTextColor(
                ContextCompat.getColor(
                    mBinding.btnPositive.context,
                    aButton.aTextColor
                )
            )
            // The colour tints the existing background drawable, so the button's shape stays the
            // same.
            if (aButton.aBgColor != -1) mBinding.btnPositive.background.setTint(
                ContextCompat.getColor(
                    mBinding.btnPositive.context,
                    aButton.aBgColor
                )
            )
            mBinding.btnPositive.setOnClickListener {
                // The positive click is logged with next state "package removal view page" and the
                // button's current text as its label.
                logEvent("click_btn_primary", "package removal view page", aLabel = mBinding.btnPositive.text.toString())
                mCallbacks?.onOK(aRequestId, mObject)
                closeDialog()
            }
        }
    }

    private fun setNegativeButton(aRequestId: Int, aNegativeButtonObject: NegativeButtonObject?) {
        aNegativeButtonObject?.let { aButton ->
            mBinding.btnNegetive.visibility = View.VISIBLE
            mBinding.btnNegetive.text = aButton.aText
            if (aButton.aTextColor != -1) mBinding.btnNegetive.setTextColor(
                ContextCompat.getColor(
                    mBinding.btnNegetive.context,
                    aButton.aTextColor
                )
            )
            if (aButton.aBgColor != -1) mBinding.btnNegetive.background.setTint(
                ContextCompat.getColor(
                    mBinding.btnNegetive.context,
                    aButton.aBgColor
                )
            )
            mBinding.btnNegetive.setOnClickListener {
                logEvent("click_btn", aLabel = mBinding.btnNegetive.text.toString())
                mCallbacks?.onCancel(aRequestId, mObject)
                closeDialog()
            }
        }
    }

    private fun setNote(aNoteObject: NoteObject?) {
        // A null note leaves cToastView untouched.
        aNoteObject?.let { aNote ->
            mBinding.cToastView.setText(aNote.aMessage)
        }
    }

    private fun logEvent(aEventName: String, aNextState: String = "", aLabel: String = "") {
        // The state comes from the dialog object, falling back to an empty state when none was
        // set.
        val aState = mDialogObject?.aState ?: ""
        val aEventProperties = EventProperties(aNextState = aNextState, aLabel = aLabel)
        // The event is passed to the activity together with the fixed value 2 and the current
        // package. requireActivity throws if the fragment is detached, and the cast throws if the
        // host is not a BaseActivity.
        val aEventObject = EventObject(aState = aState, aEventName = aEventName, aEventProperties = aEventProperties)
        (requireActivity() as BaseActivity).logDialogEvent(aEventObject, 2, mObject)
    }

}
