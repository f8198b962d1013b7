/*
 * A bottom-sheet dialog that shows a subscriber's SIM details: number, subscription type, grace
 * and active dates, and the device name. It also shows an optional numbered list of category
 * options and a segment badge. Callers pass profile and category data through the setters and the
 * segment through newInstance arguments. onViewCreated reads all of it once, so the setters must
 * run before the view is created. Rows whose value is null are made INVISIBLE and keep their
 * space, while the category block uses GONE. A valid segment overwrites the category text taken
 * from subsType.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.modules.account.model.UserCategoryData
import com.selvifen.modules.siminformation.model.CustomerProfileData
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.SimInformationDialogBinding
import java.util.Locale

class SimInformationDialog : BaseBottomDialog(), View.OnClickListener {

    /**
     * Kept only in memory, unlike the segment, which lives in arguments; it is read once in
     * onViewCreated.
     */
    private var mObject : UserCategoryData? = null
    private var mDialogObject : CustomerProfileData? = null
    var mCallbacks: IDialogCallbacks?= null
    private var segment: String? = null
    private lateinit var mBinding : SimInformationDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        dialogSettings()
        mBinding = SimInformationDialogBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // newInstance(null) stores a null value, so the "" default is returned and the segment
            // block below does nothing.
            segment = it.getString("segment", "")
        }

        mBinding.ivClose.setOnClickListener { dismiss() }

        mDialogObject?.let {

            val msisdn = it.packData.msisdn
            if (msisdn == null) {
                mBinding.tvCardNumValue.visibility = View.INVISIBLE
            } else {
                mBinding.tvCardNumValue.visibility = View.VISIBLE
                mBinding.tvCardNumValue.text = msisdn
            }

            val subsType = it.packData.subsType
            if (subsType == null) {
                mBinding.tvCardTypeValue.visibility = View.INVISIBLE
            } else {
                // First letter upper case, the rest lower case
                val type = subsType.take(1).uppercase(Locale.ROOT) +
                        subsType.drop(1).lowercase(Locale.ROOT)
                // For example, "PREPAID" becomes "Prepaid"; an empty subsType gives empty text but
                // the row stays visible.
                mBinding.tvCardTypeValue.visibility = View.VISIBLE
                mBinding.tvCardTypeValue.text = type
            }

            val gracePeriodUntil = it.prePaidInfo.gracePeriodUntil
            if (gracePeriodUntil == null) {
                mBinding.tvUserValue.visibility = View.INVISIBLE
            } else {
                mBinding.tvUserValue.visibility = View.VISIBLE
                mBinding.tvUserValue.text = gracePeriodUntil
            }

            // This reads the same subsType as the card type, but shows it unchanged. A valid
            // segment later replaces this text.
            val category = it.packData.subsType
            if (category == null) {
                mBinding.tvCategeoryValue.visibility = View.INVISIBLE
            } else {
                mBinding.tvCategeoryValue.visibility = View.VISIBLE
                mBinding.tvCategeoryValue.text = category
            }

            val cardActiveUntil = it.prePaidInfo.cardActiveUntil
            if (cardActiveUntil == null) {
                mBinding.tvActiveValue.visibility = View.INVISIBLE
            } else {
                mBinding.tvActiveValue.visibility = View.VISIBLE
                mBinding.tvActiveValue.text = cardActiveUntil
            }

            val context = mBinding.ivClose.context
            // DEVICE_NAME is read only on API 25 (N_MR1) and above. On older devices the empty
            // string keeps the row visible but blank; only a null from Settings hides it.
            val deviceName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                Settings.Global.getString(
                    context.contentResolver,
                    Settings.Global.DEVICE_NAME
                )
            } else {
                ""
            }

            if (deviceName == null) {
                mBinding.tvDeviceValue.visibility = View.INVISIBLE
            } else {
                mBinding.tvDeviceValue.visibility = View.VISIBLE
                mBinding.tvDeviceValue.text = deviceName
            }
        }

        mObject?.let { userCategoryData ->

            mBinding.tvTittle.text = userCategoryData.title
            // Numbering starts at 1, so three options render as "1.", "2.", "3." before their
            // text.
            var i = 1
            for (text in userCategoryData.options) {

                val inflatedView: View = layoutInflater
                    .inflate(R.layout.row_text_layout, null)
                val tvIndex = inflatedView.findViewById<TextView>(R.id.tvIndex)
                val tvTittle = inflatedView.findViewById<TextView>(R.id.tvTittle)

                tvIndex.text = "$i."
                tvTittle.text = text
                mBinding.linear.addView(inflatedView)
                i += 1
            }
        } ?: run {
            // With no category data the whole badge block is removed. The segment branch below
            // only sets its background, so the block stays hidden.
            mBinding.llType.visibility = View.GONE
        }

        segment?.let {
            // The "na" check ignores case, so "NA" or "Na" also skips the badge and category
            // overwrite.
            if (it.isNotEmpty() && !it.equals("na", true)) {

                mBinding.tvType.text = it
                mBinding.tvCategeoryValue.text = it

                // For example, "Platinum A" lowercases to "platinum a" and gets ic_platinum, while
                // an unlisted value such as "bronze" hides the badge block.
                when (it.lowercase()) {
                    "gold" -> mBinding.llType.setBackgroundResource(R.drawable.ic_gold)
                    "silver" -> mBinding.llType.setBackgroundResource(R.drawable.ic_silver)
                    "platinum" -> mBinding.llType.setBackgroundResource(R.drawable.container)
                    "platinum a" -> mBinding.llType.setBackgroundResource(R.drawable.ic_platinum)
                    "platinum b" -> mBinding.llType.setBackgroundResource(R.drawable.ic_platinum)
                    else -> mBinding.llType.visibility = View.GONE
                }
            }
        }
    }

    fun setObject(aObject: UserCategoryData?) {

        mObject = aObject
    }

    fun setDialogObject(dialogObj: CustomerProfileData) {

        mDialogObject = dialogObj
    }

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {

        this.mCallbacks = aCallbacks
    }

    override fun onClick(view: View?) {


    }

    companion object {
        @JvmStatic
        fun newInstance(segment: String?) =
            SimInformationDialog().apply {
                arguments = Bundle().apply {
                    putString("segment", segment)
                }
            }
    }
}
