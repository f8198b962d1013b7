/*
 * Shows a bottom-sheet dialog announcing a level change, built from a LevelUpDownDialogObject
 * passed in the arguments bundle under "dialogObject". onCreateView inflates the binding, and
 * onViewCreated then reads that object to fill the title, message, centre image and arrow images.
 * Pressing the button logs a click, reports the object's request id to the registered
 * IDialogCallbacks, and closes the dialog. Every logged event goes through the host activity,
 * which must be a BaseActivity.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.LevelUpDownDialogObject
import com.selvifen.imagemodule.AppImageUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogLevelUpBinding
import kotlin.jvm.JvmStatic

class LevelUpDownDialog : BaseBottomDialog() {

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): LevelUpDownDialog {
            // The bundle is stored as-is, so it must hold the parcelable under "dialogObject" for
            // the dialog to show any content.
            val dialog = LevelUpDownDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    private lateinit var mBinding: DialogLevelUpBinding
    /**
     * Stays null unless setIDialogListener is called, in which case the button only logs and
     * closes.
     */
    var mCallbacks: IDialogCallbacks? = null
    private var levelUpDownDialogObject: LevelUpDownDialogObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        dialogSettings()
        // mBinding is lateinit and is assigned only here, so the helpers below must not run before
        // onCreateView.
        mBinding = DialogLevelUpBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //log event
        logEvent("popupview", "rank & missions page")

        // From API 33 the typed getParcelable overload is used, and older versions fall back to
        // the untyped call.
        levelUpDownDialogObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                    "dialogObject", LevelUpDownDialogObject::class.java)
        } else {
            arguments?.getParcelable("dialogObject")
        }
        mBinding.btnGotIt.text = levelUpDownDialogObject?.positiveButton?.title

        mBinding.btnGotIt.setOnClickListener {
            val mNextState = levelUpDownDialogObject?.mNextState ?: ""
            logEvent("click_btn_primary", mNextState, mBinding.btnGotIt.text.toString())
            // onOK runs only when the object was found, but the dialog closes in either case.
            levelUpDownDialogObject?.apply {
                mCallbacks?.onOK(aRequestId, null)
            }
            closeDialog()
        }

        levelUpDownDialogObject?.apply {
            setTitle(aTitle)
            setMessage(aMessage)
            setPopupImage(aImage)
            setLeftRightImage(popupType)
        }
    }

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    private fun setLeftRightImage(popupType: Int) {
        // 0 gives green up arrows and 1 gives red down arrows; any other value leaves the layout's
        // images.
        if (popupType == 0) {
            mBinding.ivLeftArrow.setImageResource(R.drawable.level_up_green)
            mBinding.ivRightArrow.setImageResource(R.drawable.level_up_green)
        } else if (popupType == 1) {
            mBinding.ivLeftArrow.setImageResource(R.drawable.level_down_red)
            mBinding.ivRightArrow.setImageResource(R.drawable.level_down_red)
        }
    }

    private fun setMessage(aMessage: String?) {
        mBinding.tvContent.text = aMessage
    }

    private fun setTitle(aTitle: String?) {
        mBinding.tvTitle.text = aTitle
    }

    private fun setPopupImage(aImage: Any?) {
        // An Int of -1 shows the launcher icon and any other Int is used as a drawable id, while a
        // String goes to the image loader and other types change nothing.
        if (aImage is Int) {
            mBinding.ivCenterImage.setImageResource(if (aImage == -1) R.mipmap.ic_launcher else aImage)
        } else if(aImage is String) {
            AppImageUtils().loadImageResource(requireContext(), mBinding.ivCenterImage, aImage, null)
        }
    }

    private fun logEvent(aEventName: String, aNextState: String = "", aLabel: String = "") {
        // The page name is the object's mState, or empty when the object is null.
        val mState = levelUpDownDialogObject?.mState ?: ""
        val eventProperties = EventProperties(aNextState = aNextState, aLabel = aLabel)
        val eventObject = EventObject(aPageName = mState, aComponentWise = "bottomDrawer_rank",
                aEventName = aEventName, mEventProperties = eventProperties)
        (requireActivity() as BaseActivity).logDialogEvent(eventObject, 1, null)
    }
}
