/*
 * Shows a bottom-sheet confirmation for redeeming a voucher Product passed in the fragment
 * arguments, and reports the user's choice through IDialogCallbacks. The host creates it with
 * newInstance, then attaches the listener, an optional cancel object and a tier level before the
 * view is built. onViewCreated reads the arguments, fills the views and logs a view event. onClick
 * sends a click event, passes the request id to the callback and closes the sheet. Every analytics
 * event goes through logEvent, which sends nothing while no tier level has been set.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.rewards.impoin.model.Product
import com.selvifen.utils.AppUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogImpoinRedeemPointsBinding
import com.ixranix.dynamicstrings.AppStrings
import org.json.JSONObject
import kotlin.jvm.JvmStatic

/**
 * Custom Dialog Fragment to show Impoin Redeem PopUp  which extends from BaseBottomDialog.
 * Used to display Title, voucher details, IconImage, recipient number and Buttons.
 * The bottom sheet is expanded when the dialog starts.
 * To receive callback, which Attach IDialogCallbacks to this DialogFragment.
 * @see IDialogCallbacks
 */

class IMPoinRedeemPointDialog : BaseBottomDialog(), View.OnClickListener {

    private var mCallbacks: IDialogCallbacks? = null
    /**
     * Stays null when no arguments were given; in that case neither button calls the listener.
     */
    private var mRequestId: Int? = null
    private lateinit var mBinding: DialogImpoinRedeemPointsBinding
    /**
     * Read once from the "productObject" argument in onViewCreated; the click handlers and the
     * analytics payload read it later.
     */
    private var mDialogObject: Product? =null


    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): IMPoinRedeemPointDialog {
            val frag = IMPoinRedeemPointDialog()
            // The bundle should hold "productObject" (a Parcelable Product) and "requestId" (an
            // Int).
            frag.arguments = bundle
            return frag
        }
    }

    /**
     * Method to set the listener from App
     * @param aCallbacks implemented IDialogCallbacks interface for this DialogFragment to receive the action.
     */
    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    /**
     * Method to set the object from App
     * @param aObject Any Object incase if user wants to carry some object along with onCancel
     */
    private var mObject: Any? = null

    /**
     * The object given here goes only to onCancel; onOK gets the Product instead.
     */
    fun setObject(aObject: Any) {
        mObject = aObject
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the style is set before the dialog window is built.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialogSettings()
        mBinding = DialogImpoinRedeemPointsBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mDialogObject = arguments?.getParcelable("productObject", Product::class.java)
            // Both branches fall back to 0 when the key is missing, so mRequestId is null only
            // when there are no arguments at all.
            mRequestId = arguments?.getInt("requestId", 0)
        } else {
            mDialogObject = arguments?.getParcelable("productObject")
            mRequestId = arguments?.getInt("requestId")
        }
        // Missing product fields become empty strings, so every key is always present.
        // Level_active uses the tier level as it is at view creation.
        val jsonObject = JSONObject()
            .put("cost_points", mDialogObject?.productpoints?:"")
            .put("voucher", mDialogObject?.productname?:"")
            .put("partner", mDialogObject?.partnername?:"")
            .put("product_type", mDialogObject?.producttype?:"")
            .put("Voucher_available", mDialogObject?.stock?:"")
            .put("Level_active", mTierLevel?:"")

        logEvent("popupview", aAny = jsonObject)
        mDialogObject?.let {
            // Inside this block `it` is the Context, not the Product.
            context?.let {
                setTitle(
                    AppStrings.getInstance().getString(it, "impoin_redeem_title", R.string.ayswtrtr), Gravity.CENTER
                )
            }
            mBinding.tvVoucherTitle.text = it.productname
            mBinding.tvVoucherPoints.text =
                it.productpoints?.let { points -> AppUtils.fetchDecimalFormatter(points) } + " point"
            mBinding.tvVoucherValidate.text = it.productvalidity
            context?.let {
                mBinding.btnPositive.text= AppStrings.getInstance().getString(it,"impoin_redeem_positive_title",R.string.rn)
                mBinding.btnNegative.text= AppStrings.getInstance().getString(it,"impoin_redeem_negative_title",R.string.cancel)
            }


            // The recipient rows are made visible only for a non-empty number; otherwise they keep
            // the visibility set in the layout.
            if(!it.recipientNumber.isNullOrEmpty())
            {
                mBinding.tvReceipientNumber.visibility = View.VISIBLE
                mBinding.clRecipientNumber.visibility = View.VISIBLE
                mBinding.tvContactNo.text=it.recipientNumber
            }

            // The image value is converted with toInt, so only the Int branch of setPopupImage is
            // reached from here.
            it.dialogImage?.let { image -> setPopupImage(image.toInt()) }

        }

        mBinding.ivClose.setOnClickListener {
            // Closing with the X logs its own event but notifies neither onOK nor onCancel.
            logEvent("click_close", "close",aAny =  jsonObject)
            closeDialog()
        }

        mBinding.btnPositive.setOnClickListener(this)
        mBinding.btnNegative.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // The inflated root sits inside the sheet container. BottomSheetBehavior.from throws if
        // that parent has no BottomSheetBehavior.
        val dialog = requireView().parent as View
        val behavior = BottomSheetBehavior.from(dialog)
        // Forcing STATE_EXPANDED in onStart opens the sheet fully instead of at its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Set the Popup Image from the object.
     */
    private fun setPopupImage(aImage: Any) {
        when (aImage) {
            is Int -> {
                // A value of -1 stands for "no image", and the launcher icon is shown in its
                // place.
                mBinding.ivIcon.setImageResource(
                    if(aImage==-1) R.mipmap.ic_launcher else aImage
                )

                if(aImage == -1){
                    mBinding.ivIcon.setImageResource(R.mipmap.ic_launcher)
                }else{
                    mBinding.ivIcon.setImageResource(aImage)
                }
            }
            is String -> {
                AppImageUtils().loadImageResource(requireContext(),mBinding.ivIcon,aImage,null)
            }
        }
    }

    /** Set the Title from the text.
     * @param aTitle Title from Object
     * @param aTitleGravity Used to change Gravity of Title.
     * */
    private fun setTitle(aTitle: String, aTitleGravity: Int) {
        // A blank title (empty or whitespace only) hides the title view.
        if (aTitle.isBlank())
            mBinding.tvTitle.visibility = View.GONE
        else {
            mBinding.tvTitle.apply {
                visibility = View.VISIBLE
                text = aTitle
                gravity = aTitleGravity
            }
        }
    }

    override fun onClick(view: View?) {
        // The payload is rebuilt on each click, so it picks up a tier level set after the view was
        // created.
        val jsonObject = JSONObject()
            .put("cost_points", mDialogObject?.productpoints?: "")
            .put("voucher", mDialogObject?.productname?: "")
            .put("partner", mDialogObject?.partnername?: "")
            .put("product_type", mDialogObject?.producttype?: "")
            .put("Voucher_available", mDialogObject?.stock?: "")
            .put("Level_active", mTierLevel?: "")
        when (view?.id) {
            R.id.btnPositive -> {
                // Tapping on Redeem button
                logEvent("click_popup_btn", mBinding.btnPositive.text.toString(), jsonObject)
                // The listener runs before closeDialog, and the sheet closes even when no listener
                // or request id is set.
                mRequestId?.let { mCallbacks?.onOK(it,mDialogObject) }
                closeDialog()
            }
            R.id.btnNegative -> {
                logEvent("click_popup_btn", mBinding.btnNegative.text.toString(),jsonObject)
                mRequestId?.let { mCallbacks?.onCancel(it,mObject) }
                closeDialog()
            }
        }
    }
    /**
     * Also acts as the switch for analytics in logEvent, so it should be set before the view is
     * created.
     */
    private var mTierLevel :String? = null
    fun setTierLevel(aTier : String?){
        mTierLevel = aTier
    }
    /**
     * requireActivity throws when the dialog is detached, and the cast fails if the host is not a
     * BaseActivity.
     */
    private fun logEvent(aEventName: String, aLabel: String = "", aAny: Any? = null) {
        // Events are logged only when a tier level is set.
         if (mTierLevel != null){
             (requireActivity() as BaseActivity).logDialogEvent(
                 EventObject(
                     "Impoin voucher detail page", "Redeem confirmation drawer","", aEventName,
                     EventProperties(label = aLabel)),2,aAny
             )
         }

    }
}
