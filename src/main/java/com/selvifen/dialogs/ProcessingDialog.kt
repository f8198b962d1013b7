/*
 * Shows a bottom-sheet dialog that takes its image, title, message and state from a
 * ProcessingDialogObject stored under "dialogObject" in the fragment arguments. newInstance
 * attaches the bundle. onCreateView inflates the binding, onViewCreated reads the object and fills
 * the views, and onStart forces the sheet fully open. The close handler and logEvent both read the
 * state held in mDialogObject. mCallbacks must be set before the view is created if the progress
 * check is to report anything.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.ProcessingDialogObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.SpannableUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogBottomProcessingBinding
import java.util.Locale

class ProcessingDialog : BaseBottomDialog() {
    var mCallbacks: IDialogCallbacks? = null
    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    var mObject: Any? = null
    fun setObject(aObject: Any) {
        mObject = aObject
    }

    private var mDialogObject: ProcessingDialogObject? = null
    private lateinit var mBinding: DialogBottomProcessingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onStart() {
        super.onStart()

        // The parent of the fragment's root view is the sheet container. BottomSheetBehavior.from
        // throws IllegalArgumentException if that view's layout params carry no
        // BottomSheetBehavior.
        val parent = requireView().parent as View
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(parent)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogSettings()
        // The binding is assigned here, before onViewCreated and its helpers use it; reading the
        // lateinit field any earlier would throw.
        mBinding = DialogBottomProcessingBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // From API 33 the typed getParcelable overload is used, and older releases use the untyped
        // one. If the arguments or the entry are missing, mDialogObject stays null and no view is
        // filled.
        mDialogObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("dialogObject", ProcessingDialogObject::class.java)
        } else {
            arguments?.getParcelable("dialogObject")
        }

        mDialogObject?.let {
            // log event
            logEvent("popupview", aLabel = it.aTitle)

            setCloseIcon(true)

            // Popup Image
            setPopupImage(it.aImage)

            // Title
            setTitle(it.aTitle)

            // Message
            setMessage(it.aMessage)

            // Progress Complete callback
            setOnProgressComplete(it.aRequestId)
        }
    }

    /**
     * The bar's value is read only once, when the view is created. A value of 40 does nothing;
     * only exactly 100 calls onOK with the request id and a null payload, and nothing is called
     * while mCallbacks is null.
     */
    private fun setOnProgressComplete(aRequestId:Int){
        val value = mBinding.pbProgress.progress
        if (value == 100) mCallbacks?.onOK(aRequestId,null)
    }
    /**
     * hide/show close icon based on boolean
     * @param value: boolean
     */
    private fun setCloseIcon(value: Boolean) {
        mBinding.ivClose.visibility = if (value) {
            InstrumentationCallbacks.setOnClickListenerCalled(mBinding.ivClose) {
                // The state is lowercased with Locale.ROOT, so "KIOS_REG" and "kios" both match. A
                // null state makes the chain null, which fails the == true test and logs the
                // generic close event.
                if (mDialogObject?.aState?.lowercase(Locale.ROOT)?.contains("kios") == true) {
                    logEvent("click_btn", "Kios registration page", "Close", "Bottom drawer up")
                } else {
                    logEvent("click_close", "", "close")
                }
                // The event is logged before closeDialog runs, while the fragment is still
                // attached, because logEvent calls requireActivity.
                closeDialog()
            }
            View.VISIBLE
        } else View.GONE
    }

    /**
     * check popup image type and load resources
     * @param item: Any
     */
    private fun setPopupImage(item: Any?) {
        // The Int -1 maps to the timer drawable, and any other Int is used as a drawable resource
        // id. A String goes to AppImageUtils for loading. Null or any other type leaves the icon
        // as the layout set it.
        when (item) {
            is Int -> mBinding.ivIcon.setImageResource(
                if (item == -1) R.drawable.ic_timer
                else item
            )

            is String -> {
                AppImageUtils().loadImageResource(
                    requireContext(),
                    mBinding.ivIcon as AppCompatImageView,
                    item,
                    null
                )
            }
        }
    }

    /**
     * setData Title View
     * @param aTitle: String
     */
    private fun setTitle(aTitle: String) {
        mBinding.tvTitle.apply {
            // isBlank hides a title that is only whitespace. The message check uses isEmpty, so a
            // message of "  " is still shown.
            visibility = if (aTitle.isBlank()) View.GONE
            else {
                text = aTitle
                View.VISIBLE
            }
        }
    }

    /**
     * setData Message View
     * @param aMessage: String
     */
    private fun setMessage(aMessage: String) {
        mBinding.tvMessage.apply {
            visibility = if (aMessage.isEmpty()) View.GONE
            else {
                // spannable changes
                SpannableUtils().setBoldTextSpanStyle(
                    context, mBinding.tvMessage, aMessage, "",
                    R.color.black, com.selvifen.common.R.dimen._16sp
                )
                View.VISIBLE
            }
        }
    }

    /**
     * common method to trigger log analytics events with event name
     * @param aEventName: String
     * @param aNextState: String
     * @param aLabel: String
     * @param aCategory: String
     */
    private fun logEvent(
        aEventName: String,
        aNextState:String = "",
        aLabel: String = "",
        aCategory: String = "progressDrawer"
    ) {
        // A missing object or state is logged as an empty string.
        val state = mDialogObject?.aState ?: ""
        // log event
        (requireActivity() as BaseActivity).logDialogEvent(
            EventObject(
                state, aCategory, aEventName = aEventName, aEventInfo = EventProperties(aNextState = aNextState, aLabel = aLabel)
            ),
            2,
            null
        )
    }

    companion object {
        /**
         * newInstance method is factory for creating ProcessingDialog() instance
         * @param bundle: Bundle
         * @return ProcessingDialog
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): ProcessingDialog {
            // The bundle should hold a ProcessingDialogObject under "dialogObject". With a null
            // bundle the dialog still opens, but its views are left unfilled.
            return ProcessingDialog().apply { arguments = bundle }
        }
    }
}
