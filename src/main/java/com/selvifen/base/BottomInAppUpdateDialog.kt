/*
 * A bottom-sheet dialog fragment that shows an update prompt built from an AppUpdateDialogObject
 * passed in its arguments under "dialogObject". newInstance attaches the bundle, and onViewCreated
 * reads the object and fills in the close icon, image, title, message and two buttons, each of
 * which is hidden or left alone when its input is missing. Clicks on the close icon or either
 * button log an event through the hosting BaseActivity, report to mCallbacks with the request id
 * and the dialog object, and close the dialog. onStart forces the sheet open, and mBinding is set
 * in onCreateView, so the setters may only run after it.
 */
package com.selvifen.base

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.BaseBottomDialog
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.AppUpdateDialogObject
import com.selvifen.dialogs.model.NegativeButtonObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.common.AppFonts
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.basemodule.R
import com.ixranix.basemodule.databinding.DialogInappBottomBinding

class BottomInAppUpdateDialog : BaseBottomDialog() {
    private lateinit var mBinding: DialogInappBottomBinding
    /**
     * When this is null, clicks still log their events and close the dialog, but no one is
     * notified.
     */
    var mCallbacks: IDialogCallbacks? = null
    private var mDialogObject: AppUpdateDialogObject? = null

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    override fun onStart() {
        super.onStart()

        try {
            // Returns early once the host activity is gone or closing, so the view and the sheet
            // behavior are not looked up on a torn-down screen.
            if (activity == null || activity!!.isFinishing || activity!!.isDestroyed) {
                return
            }

            // BottomSheetBehavior.from needs the view that carries the behavior, which is the
            // parent of this fragment's view; a null parent or a missing behavior throws, and the
            // catch logs it instead of crashing.
            val parent: View? = requireView().parent as View?
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(parent!!)
            // Opens the sheet fully rather than at its peek height, so tall content is shown
            // without the user dragging it.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called here
        // and not in a later callback.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogSettings()
        mBinding = DialogInappBottomBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // API 33 adds the typed getParcelable overload, and older versions use the untyped one. If
        // the arguments or the key are missing, mDialogObject stays null, the whole apply block is
        // skipped, and the views keep their layout defaults.
        mDialogObject =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                arguments?.getParcelable("dialogObject", AppUpdateDialogObject::class.java)
            else
                @Suppress("DEPRECATION")
                arguments?.getParcelable("dialogObject")

        mDialogObject?.apply {
            setCloseIcon(this.isCloseRequired, this.aRequestId)
            setPopupImage(this.aImage)
            setTitle(this.aTitle, this.aTitleGravity)
            setMessage(this.aMessage, this.aMessageGravity)
            setPositiveButton(this.aRequestId, this.aPositiveButton)
            setNegativeButton(this.aRequestId, this.aNegativeButton)
            // logEvent reads mDialogObject.aState, so the assignment above must come before this
            // call.
            logEvent("popupview", aLabel = this.aTitle)
            if (this.blockBackClick) {
                // A non-cancelable dialog ignores the back key and taps outside the sheet, so only
                // the close icon or a button can dismiss it.
                this@BottomInAppUpdateDialog.dialog?.setCancelable(false)
            }
        }
        // Both buttons get the same typeface, even when a button object is null.
        val ooredooHeavy = AppFonts.getInstance(activity).ooredooHeavy
        mBinding.btnPositive.typeface = ooredooHeavy
        mBinding.btnNegative.typeface = ooredooHeavy
    }

    private fun setCloseIcon(isRequired: Boolean, aRequestId: Int) {
        // The click listener is attached only in the visible case, so a hidden icon has no
        // handler.
        mBinding.ivClose.visibility =
            when (isRequired) {
                true -> {
                    mBinding.ivClose.setOnClickListener {
                        logEvent("click_close", aLabel = "close")
                        this.closeDialog()
                        // Here the dialog is closed before onCancel is called, while the positive
                        // button calls onOK first and closes afterwards.
                        mCallbacks?.onCancel(aRequestId, mDialogObject)
                    }
                    View.VISIBLE
                }

                false -> View.GONE
            }
    }

    private fun setPopupImage(aImage: Any?) {
        // An Int is a drawable resource id, and -1 selects the launcher icon. A String is loaded
        // through AppImageUtils. Null or any other type leaves the image view unchanged.
        when (aImage) {
            is Int -> {
                mBinding.ivIcon.setImageResource(if (aImage == -1) R.drawable.ic_launcher else aImage)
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

    private fun setTitle(aTitle: String, aTitleGravity: Int) {
        when {
            // isBlank hides a whitespace-only title such as "  ", whereas setMessage checks
            // isEmpty, so a whitespace-only message is still shown.
            aTitle.isBlank() -> mBinding.tvTitle.visibility = View.GONE
            aTitle.isNotBlank() -> {
                mBinding.tvTitle.apply {
                    visibility = View.VISIBLE
                    text = aTitle
                    SpannableUtils().setBoldTextSpanStyle(
                        this.context,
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

    private fun setMessage(aMessage: String, aMessageGravity: Int) {
        when {
            aMessage.isEmpty() -> mBinding.tvMessage.visibility = View.GONE
            aMessage.isNotEmpty() -> {
                mBinding.tvMessage.apply {
                    visibility = View.VISIBLE
                    SpannableUtils().setBoldTextSpanStyle(
                        this.context,
                        mBinding.tvMessage,
                        aMessage,
                        "",
                        R.color.black,
                        com.selvifen.common.R.dimen._16sp
                    )
                    gravity = aMessageGravity

                }
            }
        }
    }

    private fun setPositiveButton(
        aRequestId: Int,
        aPositiveButton: PositiveButtonObject?
    ) {
        // With no button object, the positive button keeps its layout text and colours and gets no
        // click listener.
        if (aPositiveButton == null) return

        mBinding.btnPositive.apply {
            text = aPositiveButton.aText

            // -1 means keep the layout colour; any other value is a colour resource id that is
            // resolved through ContextCompat.getColor.
            if (aPositiveButton.aTextColor != -1) {
                setTextColor(
                    ContextCompat.getColor(
                        mBinding.btnNegative.context,
                        aPositiveButton.aTextColor
                    )
                )
            }

            if (aPositiveButton.aBgColor != -1) {
                background.setTint(
                    ContextCompat.getColor(
                        this.context,
                        aPositiveButton.aBgColor
                    )
                )
            }

            setOnClickListener {
                // The label is read from the button's current text at click time, not from the
                // object.
                val label: String = this.text.toString()
                // A missing aNextState is logged as an empty string.
                val nextState: String = mDialogObject?.aNextState ?: ""
                logEvent("click_btn_primary", nextState, label)
                mCallbacks?.onOK(aRequestId, mDialogObject)
                this@BottomInAppUpdateDialog.closeDialog()
            }
        }
    }

    private fun setNegativeButton(
        aRequestId: Int,
        aNegativeButtonObject: NegativeButtonObject?
    ) {
        if (aNegativeButtonObject == null) return

        mBinding.btnNegative.apply {
            // The button is made visible first and then hidden again if aText is empty, so an
            // empty label hides it whatever the layout default is.
            visibility = View.VISIBLE
            text = aNegativeButtonObject.aText

            if (this.text.length == 0) {
                this.visibility = View.GONE
            }

            if (aNegativeButtonObject.aTextColor != -1) {
                setTextColor(
                    ContextCompat.getColor(
                        this.context,
                        aNegativeButtonObject.aTextColor
                    )
                )
            }

            if (aNegativeButtonObject.aBgColor != -1) {
                background.setTint(
                    ContextCompat.getColor(
                        this.context,
                        aNegativeButtonObject.aBgColor
                    )
                )
            }

            setOnClickListener {
                // The secondary button logs no next state, unlike the primary one.
                logEvent("click_btn", aLabel = this.text.toString())
                mCallbacks?.onCancel(aRequestId, mDialogObject)
                this@BottomInAppUpdateDialog.closeDialog()
            }
        }
    }

    /**
     * The event type comes from the dialog object's aState, or "" when there is no object. The
     * host activity must be a BaseActivity, or the cast throws.
     */
    private fun logEvent(aEventName: String, aNextState: String = "", aLabel: String = "") {
        val event = EventObject(
            type = mDialogObject?.aState ?: "",
            event = aEventName,
            properties = EventProperties(
                nextState = aNextState,
                label = aLabel
            )
        )
        (requireActivity() as BaseActivity).logDialogEvent(event)
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): BottomInAppUpdateDialog {
            val fragment = BottomInAppUpdateDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}
