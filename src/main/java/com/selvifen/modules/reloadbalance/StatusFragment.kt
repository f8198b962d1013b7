package com.selvifen.modules.reloadbalance

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentStatusBinding
import com.ixranix.bimatri.databinding.RowItemBalanceConfirmBinding
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.datamodels.KeyValueData
import com.selvifen.dialogs.model.DialogListItem
import com.selvifen.modules.payment.viewmodel.PaymentViewModel
import com.selvifen.modules.reloadbalance.adapter.PaymentBonusAdapter
import com.selvifen.modules.reloadbalance.model.Bonus
import com.selvifen.storage.AppPreference
import com.selvifen.utils.CustomUtils
import com.selvifen.utils.JavaUtils
import java.util.Locale

/**
 * The status page of a payment (navigate_status), written from FragmentStatusBinding and the
 * arguments its callers pass (the pack, roaming, reload and payment pages, the waiting page): the
 * status ("status") with its picture and heading, the transaction id ("transId"), the rows
 * ("keyValueList", "ecKeyValueList"), the pro tip ("proTip") and the bonus list ("bonusList").
 * With "doStatusCheck" a PENDING payment is checked as the waiting page does, at the
 * "countIntervals" given (calls||seconds), until it is no longer pending or the calls run out.
 */
class StatusFragment : BaseFragment() {

    lateinit var binding: FragmentStatusBinding
    private val mPaymentViewModel: PaymentViewModel by viewModels()
    private val mHandler = Handler(Looper.getMainLooper())
    private var mTransId = ""
    private var mTotalCalls = 5
    private var mTimeDelay = 5L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStatusBinding.inflate(inflater, container, false)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_arrow_left,
            mContext.getString(R.string.transactiondetails),
            -1,
            "",
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        val status = args.getString("status").orEmpty()
        mTransId = args.getString("transId").orEmpty()
        showStatus(status)
        binding.tvTransactionId.text =
            if (mTransId.isEmpty()) "" else "${mContext.getString(R.string.transactionid)} $mTransId"
        addRows(binding.llItems, keyValueList(args, "keyValueList"))
        val ecRows = keyValueList(args, "ecKeyValueList")
        binding.ecLayoutDetails.visibility = if (ecRows.isNullOrEmpty()) View.GONE else View.VISIBLE
        addRows(binding.llECItems, ecRows)
        showProTip(args.getString("proTip"))
        showBonus(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelableArrayList("bonusList", Bonus::class.java)
            } else {
                args.getParcelableArrayList("bonusList")
            }
        )
        // Close returns to the home, as the back key does (the callers open this page over it).
        binding.cbClose.setOnClickListener {
            mActivity.navController?.popBackStack(R.id.navigation_my_im3, false)
        }
        binding.cbTransaction.setOnClickListener {
            DeeplinkHandler.redirectToPage(mActivity, "TRANSACTIONHISTORY", null)
        }
        if (args.getBoolean("doStatusCheck") && status == "PENDING") {
            checkStatus(args.getString("countIntervals", "10||5"))
        }
    }

    private fun keyValueList(aArgs: Bundle, aKey: String): ArrayList<KeyValueData>? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            aArgs.getParcelableArrayList(aKey, KeyValueData::class.java)
        } else {
            aArgs.getParcelableArrayList(aKey)
        }

    /** Heading (the status' text, as the transaction pages name it) and picture of SUCCESS, PENDING or FAILED. */
    private fun showStatus(aStatus: String) {
        val picture = when (aStatus) {
            "SUCCESS" -> R.raw.success_trans
            "PENDING" -> R.raw.pending_trans
            "FAILED" -> R.raw.failed_trans
            else -> return
        }
        binding.tvHeading.text = CustomUtils(mActivity).getStatusText(aStatus)
        binding.ivIcon.setAnimation(picture)
        binding.ivIcon.playAnimation()
    }

    private fun showProTip(aProTip: String?) {
        if (aProTip.isNullOrBlank()) return
        binding.tvPTText.text = aProTip
        binding.clProTip.visibility = View.VISIBLE
    }

    /** One row each (RowItemBalanceConfirm), as the emergency status page draws them. */
    private fun addRows(aParent: LinearLayout, aRows: List<KeyValueData>?) {
        aParent.removeAllViews()
        // The bill's voucher-discount row comes empty unless the waiting page filled it: it takes
        // the stored discount once, as the waiting page does, or is left out.
        val rows = aRows?.filter { data ->
            if (!(data.extra as? String).equals("VOUCHER_DISCOUNT_AMOUNT", true) || data.value.isNotBlank()) return@filter true
            data.value = AppPreference.getInstance(mActivity).getFromStore("VOUCHER_DISCOUNT_AMOUNT", "")
            AppPreference.getInstance(mActivity).removeFromStore("VOUCHER_DISCOUNT_AMOUNT")
            data.value.isNotBlank()
        }
        rows?.forEachIndexed { index, data ->
            val itemBinding = RowItemBalanceConfirmBinding.inflate(layoutInflater)
            itemBinding.tvKey.text = data.key
            itemBinding.tvValue.text = data.value
            itemBinding.view2.visibility = if (index != rows.lastIndex) View.VISIBLE else View.GONE
            aParent.addView(itemBinding.root)
        }
    }

    /** The bonus list as the purchase confirmation shows it: name, quota/validity. */
    private fun showBonus(aBonusList: List<Bonus>?) {
        if (aBonusList.isNullOrEmpty()) return
        val items = aBonusList.map { bonus ->
            DialogListItem(
                aImage = bonus.banner ?: R.drawable.ic_bonus_quota,
                aText = bonus.title ?: bonus.identifier,
                aDesc = listOfNotNull(bonus.quota?.takeIf { it.isNotBlank() }, bonus.validity).joinToString("/")
            )
        }
        val javaUtils = JavaUtils()
        binding.rvBonusList.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.rvBonusList.adapter = PaymentBonusAdapter(mContext).apply {
            mWidth = javaUtils.getSizeByViewport(152, mContext)
            mHeight = javaUtils.getSizeByViewport(52, mContext)
            setItems(ArrayList(items))
        }
        binding.clBonus.visibility = View.VISIBLE
    }

    /** Checks the transaction as the waiting page does: a pending answer asks again after the interval while calls are left. */
    private fun checkStatus(aCountIntervals: String) {
        if (aCountIntervals.contains("||")) {
            val seconds = aCountIntervals.split(Regex("\\|\\|"))
            if (TextUtils.isDigitsOnly(seconds[0].trim())) mTotalCalls = seconds[0].trim().toInt()
            if (TextUtils.isDigitsOnly(seconds[1].trim())) mTimeDelay = seconds[1].trim().toLong()
        }
        mPaymentViewModel.mCheckPaymentStatus.observe(viewLifecycleOwner) {
            it?.let {
                val status = it.data.checkStatusResp.statusTransaction.uppercase(Locale.ROOT)
                if (status == "PENDING") {
                    if (mTotalCalls > 0) {
                        mHandler.postDelayed({
                            mTotalCalls--
                            mPaymentViewModel.checkPaymentStatus(mActivity, mTransId)
                        }, mTimeDelay * 1000)
                    }
                } else {
                    showStatus(if (status == "SUCCESS") "SUCCESS" else "FAILED")
                    showProTip(it.data.checkStatusResp.proTip)
                }
            }
        }
        if (mPaymentViewModel.mCheckPaymentStatus.value == null) {
            mPaymentViewModel.checkPaymentStatus(mActivity, mTransId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mHandler.removeCallbacksAndMessages(null)
    }
}
