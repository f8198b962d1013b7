/*
 * A bottom-sheet dialog that reads a VoLTEDialogObject from its arguments and shows whether the
 * device, SIM and network support VoLTE (type 1) or 4G+ (type 2). newInstance stores the bundle,
 * onCreateView inflates the binding, and onViewCreated unpacks the object, wires both buttons and
 * fills the title, message and three status badges. onStart then expands the sheet. Each branch
 * sets mCategory before it logs, so every later event through logEvent carries that category. The
 * listener must be set before the positive button is tapped, or the tap only closes the dialog.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.VoLTEDialogObject
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogVolteBinding

class VoLTE4GDialog : BaseBottomDialog() {

    /**
     * Receives onOK with the request id from the positive button. If it is null, the tap still
     * logs and closes.
     */
    var mCallbacks: IDialogCallbacks? = null
    private lateinit var mBinding: DialogVolteBinding
    /**
     * Read from the "dialogObject" argument in onViewCreated. If it is absent, no text is filled
     * in and the positive button only closes.
     */
    private var mDialogObject: VoLTEDialogObject? = null
    var mObject: Any? = null
    /**
     * Stays empty until the type 1 or type 2 branch sets it, so events from other types are logged
     * with an empty category.
     */
    private var mCategory: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before the dialog window is built.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setObject(aObject: Any) {
        this.mObject = aObject
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialogSettings()
        mBinding = DialogVolteBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()

        // The fragment's view sits inside the bottom-sheet container, and the behaviour is looked
        // up on that parent. This runs in onStart because the view is attached by then.
        // requireView throws if there is no view.
        val parent = (requireView().parent as View)

        val behaviour = BottomSheetBehavior.from(parent)
        // Opens the sheet fully instead of at peek height, so the badges below the message are
        // visible at once.
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // API 33 adds a typed getParcelable. Older versions use the deprecated untyped one with
        // the same key.
        mDialogObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("dialogObject", VoLTEDialogObject::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<VoLTEDialogObject>("dialogObject")
        }

        //Click Listeners
        InstrumentationCallbacks.setOnClickListenerCalled(mBinding.ivClose) {
            logEvent(aEventName = "click_close",aNextState = "sim information page", aLabel = "close")
            closeDialog()
        }
        InstrumentationCallbacks.setOnClickListenerCalled(mBinding.btnPositive) {
            // Copied to a local val so the null check smart-casts. onOK is sent only when the
            // object was read, but the dialog closes either way.
            val data = mDialogObject
            if (data != null) {
                logEvent(aEventName = "click_btn_primary",aNextState = "sim information page", aLabel = mBinding.btnPositive.text.toString())
                // Passes the model's request id and a null second argument back to the caller.
                mCallbacks?.onOK(data.aRequestId, null)
            }
            closeDialog()
        }

        //Setting data
        mDialogObject?.let { model ->

            when (model.aType){
                // Type 1 is VoLTE. A type other than 1 or 2 leaves the title, message and button
                // as the layout defines them.
                1 -> {
                    mCategory = "bottomDrawer_volteSupport"
                    mBinding.tvTitle.setText(R.string.volte_support)
                    logEvent(aEventName = "popupview", aLabel = mBinding.tvTitle.text.toString())
                    mBinding.btnPositive.apply {
                        setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_START)
                        icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_sim_info_reg)
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.black1_text))
                        background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_solid_touch_grayf4_round)
                        setText(R.string.more_about_volte)
                    }
                    // eligibleHandset is upper-cased before matching, so "y", "Y", "eligible" and
                    // "Eligible" all give the positive message, and anything else, such as "N",
                    // gives the negative one. If aVoLTEData is null, the message is left unset.
                    model.aVoLTEData?.let { data ->
                        when (data.eligibleHandset.uppercase()) {
                            "Y", "ELIGIBLE" -> {
                                mBinding.tvMessage.setText(R.string.yay_you_can_enjoy_volte_technology_from_your_device)
                            } else -> {
                                mBinding.tvMessage.setText(R.string.unfortunately_you_cannot_use_volte_technology_for_now)
                            }
                        }
                    }
                }
                2 -> {
                    mCategory = "bottomDrawer_4gplusSupport"
                    mBinding.tvTitle.setText(R.string.four_g_plus_support)
                    logEvent(aEventName = "popupview", aLabel = mBinding.tvTitle.text.toString())

                    mBinding.btnPositive.apply {
                        setText(R.string.got_it)
                    }

                    when {
                        // 4G+ needs all three conditions: is4GSupported, an eligible handset and
                        // an eligible location. For example, handset "Y" with location "eligible"
                        // and 4G support gives the positive text, while location "N" gives the
                        // negative one. A null aVoLTEData makes each comparison false.
                        model.is4GSupported() && (model.aVoLTEData?.eligibleHandset?.uppercase().equals("Y", false)|| model.aVoLTEData?.eligibleHandset?.uppercase().equals("ELIGIBLE", false)) && (model.aVoLTEData?.location?.uppercase().equals("Y", false) || model.aVoLTEData?.location?.uppercase().equals("ELIGIBLE", false)) ->{
                            mBinding.tvMessage.setText(R.string.yay_you_can_enjoy_4Gplus)
                        }
                        else -> { mBinding.tvMessage.setText(R.string.unfortunately_you_cannot_use_4Gplus) }
                    }
                }
            }

            // The badges and device description are filled only when aVoLTEData is present, for
            // either type.
            model.aVoLTEData?.let { simInfoObject ->
                mBinding.tvDeviceDesc.text = simInfoObject.handsetType
                // The SIM badge follows is4GSupported alone: a green tick for supported and a red
                // alert for not supported.
                if(model.is4GSupported()){
                    mBinding.tvSIMCardStatus.apply {
                        setText(R.string.supported)
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                        background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_solid_green_rectangle)
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick_green, 0, 0, 0)
                    }
                } else if(!model.is4GSupported()){
                    mBinding.tvSIMCardStatus.apply {
                        setText(R.string.not_supported)
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.pigment_red))
                        background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_solid_orange_rectangle)
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_alert_triangle, 0, 0, 0)
                    }
                }

                // The match ignores case, so "y", "Y", "eligible" and "ELIGIBLE" count as
                // supported. This is the same rule the 4G+ message uses for location.
                val supportNetwork = simInfoObject.location.equals("Y",true) || simInfoObject.location.equals("Eligible", true)
                when (supportNetwork) {
                    true -> {
                        mBinding.tvNetworkStatus.apply {
                            setText(R.string.supported)
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                            background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_solid_green_rectangle)
                            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick_green, 0, 0, 0)
                        }
                    }
                    false -> {
                        mBinding.tvNetworkStatus.apply {
                            setText(R.string.not_supported)
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.pigment_red))
                            background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_solid_orange_rectangle)
                            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_alert_triangle, 0, 0, 0)
                        }
                    }
                }

                // The same case-insensitive rule applies to the handset. It matches the check that
                // picks the VoLTE message, so the badge and the text agree.
                val supportedDevice = simInfoObject.eligibleHandset.equals("Y",true) || simInfoObject.eligibleHandset.equals("Eligible", true)
                when (supportedDevice) {
                    true -> {
                        mBinding.tvDeviceStatus.apply {
                            setText(R.string.supported)
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                            background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_solid_green_rectangle)
                            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick_green, 0, 0, 0)
                        }
                    }
                    false -> {
                        mBinding.tvDeviceStatus.apply {
                            setText(R.string.not_supported)
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.pigment_red))
                            background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_solid_orange_rectangle)
                            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_alert_triangle, 0, 0, 0)
                        }
                    }
                }
            }
        }

    }

    /**
     * This method is used to log events while VoLTEDialog is open
     */
    private fun logEvent(aEventName: String, aNextState: String = "", aLabel: String ="") {
        // Reads mCategory at call time, so the close and positive events use the category chosen
        // when the view was filled.
        val event = EventObject(
            mCategory = mCategory,
            mEventName = aEventName,
            mEventProperties = EventProperties(mNextScreen = aNextState, mLabel = aLabel)
        )
        (requireActivity() as BaseActivity).logDialogEvent(event, -1, null)
    }

    companion object {
        /**
         * Lets Java callers use VoLTE4GDialog.newInstance without going through Companion.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?) = VoLTE4GDialog().apply {
            // The bundle should hold a VoLTEDialogObject under "dialogObject". A null bundle
            // leaves the dialog showing only the layout defaults.
            arguments = bundle
        }
    }
}
