/*
 * Builds a promo-change confirmation bottom sheet in onViewCreated from a CommonDialogObject in
 * the arguments and two Platinum promos held in fields. Both promos must be set before the view is
 * created, because setPromo reads them only once, there. A promo left unset hides its card. Every
 * tap reports the promo from setPlatinum, or null, to the listener and then closes the sheet.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.platinum.model.Platinum
import com.selvifen.controls.CustomTextView
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogChangePromoBinding

/**
 * Bottom sheet confirming a promo change: the title and message of a CommonDialogObject, the promo
 * bundled with the chosen channel (setDefaultChannelPromo) in the first card and the newly chosen
 * promo (setPlatinum) in the second. A card without a promo is hidden. Change sends onOK and
 * cancel or close onCancel, with the request id and the new promo; the sheet closes either way.
 */
class ChangePromoDialog : BaseBottomDialog() {

    private lateinit var mBinding: DialogChangePromoBinding
    private var mCallbacks: IDialogCallbacks? = null
    private var mDefaultChannelPromo: Platinum? = null
    private var mPlatinum: Platinum? = null

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setDefaultChannelPromo(aPromo: Platinum) {
        mDefaultChannelPromo = aPromo
    }

    fun setPlatinum(aPlatinum: Platinum) {
        mPlatinum = aPlatinum
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialogSettings()
        mBinding = DialogChangePromoBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument falls back to a new CommonDialogObject instead of returning. The
        // sheet is therefore still built, and its buttons still wired.
        val dialogObject: CommonDialogObject = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("dialogObject", CommonDialogObject::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("dialogObject")
        }) ?: CommonDialogObject()
        val requestId = dialogObject.aRequestId

        // Title and message are set directly, so a blank value leaves an empty but visible view.
        // Button labels are replaced only when the object defines that button; otherwise the
        // layout's labels remain.
        mBinding.tvTitle.text = dialogObject.aTitle
        mBinding.tvSubtitle.text = dialogObject.aMessage
        dialogObject.aPositiveButton?.let { mBinding.btnChange.text = it.aText }
        dialogObject.aNegativeButton?.let { mBinding.btnCancel.text = it.aText }

        // The first card shows the promo from setDefaultChannelPromo, and the second card the one
        // from setPlatinum.
        setPromo(mDefaultChannelPromo, mBinding.cardGoPay, mBinding.ivGoPay, mBinding.tvGoPayPromo,
            mBinding.tvGoPayMinTransaction, mBinding.tvGoPayValidity)
        setPromo(mPlatinum, mBinding.cardOvo, mBinding.ivOvo, mBinding.tvOvoPromo,
            mBinding.tvOvoMinTransaction, mBinding.tvOvoValidity)

        // isCloseRequired only sets the icon's visibility. Close and cancel both report onCancel
        // with the same payload.
        mBinding.ivClose.visibility = if (dialogObject.isCloseRequired) View.VISIBLE else View.GONE
        mBinding.ivClose.setOnClickListener {
            mCallbacks?.onCancel(requestId, mPlatinum)
            closeDialog()
        }
        mBinding.btnCancel.setOnClickListener {
            mCallbacks?.onCancel(requestId, mPlatinum)
            closeDialog()
        }
        mBinding.btnChange.setOnClickListener {
            mCallbacks?.onOK(requestId, mPlatinum)
            closeDialog()
        }
    }

    /**
     * Hides the card when the promo is null. Otherwise it shows the card and fills in title,
     * description and expiry. The icon is loaded only when the promo's icon text is not blank; if
     * it is blank, the layout's image stays.
     */
    private fun setPromo(
        aPromo: Platinum?, aCard: View, aIcon: AppCompatImageView, aTitle: CustomTextView,
        aDescription: CustomTextView, aValidity: CustomTextView
    ) {
        if (aPromo == null) {
            aCard.visibility = View.GONE
            return
        }
        aCard.visibility = View.VISIBLE
        aTitle.text = aPromo.title
        aDescription.text = aPromo.description
        aValidity.text = aPromo.expires
        if (aPromo.icon.isNotBlank()) {
            AppImageUtils().loadImageResource(requireContext(), aIcon, aPromo.icon, null)
        }
    }

    companion object {
        /**
         * The dialog object goes into the arguments under "dialogObject".
         */
        @JvmStatic
        fun newInstance(aCommonDialogObject: CommonDialogObject): ChangePromoDialog {
            val fragment = ChangePromoDialog()
            fragment.arguments = Bundle().apply { putParcelable("dialogObject", aCommonDialogObject) }
            return fragment
        }
    }
}
