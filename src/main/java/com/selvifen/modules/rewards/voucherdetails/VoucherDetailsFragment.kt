/*
 * Shows one voucher in one of two modes chosen from the arguments, the Product winning if both are
 * given: a reward Product fills the page at once and its button opens the redeem confirmation,
 * while a promotionid alone is fetched and its button claims it. onOK of the confirmation sends
 * the redeem; a reply refreshes the shared IMPoin balance, disables the button and shows a toast.
 * Details and claim replies both go through showCampaign, so a claim that returns a code swaps the
 * button for the code and its copy action. Any request error opens the error dialog with the
 * server's status text.
 */
package com.selvifen.modules.rewards.voucherdetails

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentVoucherDetailsBinding
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.modules.rewards.impoin.model.Product
import com.selvifen.modules.rewards.model.Campaign
import com.selvifen.modules.rewards.viewmodel.RewardViewModel
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.viewmodels.SharedViewModel
import org.json.JSONObject

/**
 * The details of a voucher (navigate_voucher_details, navigate_reward_details): an IMPoin reward
 * ("reward_details", a [Product]) is redeemed for its points after the redeem confirmation; a free
 * voucher ("promotionid") is read from the server and claimed, and then shows its code. A refused
 * redeem or claim shows the server's message in the app's error dialog.
 */
class VoucherDetailsFragment : BaseFragment(), View.OnClickListener, IDialogCallbacks {

    /**
     * Set in onCreateView and cleared in onDestroyView; callbacks return early when it is null.
     */
    private var mBinding: FragmentVoucherDetailsBinding? = null
    /**
     * Scoped to this fragment, so its LiveData start empty on each new instance of the page.
     */
    private val mViewModel: RewardViewModel by viewModels()
    /**
     * Activity-scoped, which lets a redeem refresh the points balance other pages show.
     */
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Non-null selects redeem mode for the button and the page.
     */
    private var mProduct: Product? = null
    private var mTier: String? = null
    /**
     * Stays empty when the argument is missing, and then no details are fetched.
     */
    private var mPromotionId = ""
    /**
     * Tag of the redeem confirmation; onOK acts only on this id.
     */
    private val mRedeemRequestId = 1
    private val mErrorRequestId = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // API 33 and up use the typed getParcelable; older versions fall back to the
            // deprecated untyped call.
            mProduct = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable("reward_details", Product::class.java) else @Suppress("DEPRECATION") it.getParcelable("reward_details")
            mTier = it.getString("impoin_tier")
            mPromotionId = it.getString("promotionid", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentVoucherDetailsBinding.inflate(inflater, container, false)
        mBinding = binding
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, mContext.getString(R.string.detailvoucher), -1, "", true
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mBinding ?: return
        binding.btnUserVoucher.setOnClickListener(this)
        binding.tvCopyCode.setOnClickListener(this)
        // Hidden until showCampaign gets a campaign that carries a code.
        binding.clVoucherCode.visibility = View.GONE
        mViewModel.apiError.observe(viewLifecycleOwner) { showError(it.statusDesc) }
        mViewModel.redeemVoucher.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            mSharedViewModel.refreshImPoint(mContext)
            // Stays disabled for the life of this view after a redeem reply.
            binding.btnUserVoucher.isEnabled = false
            binding.customToastView.setText(result.message)
            binding.customToastView.show()
        }
        // Only the first campaign is shown; an empty list leaves the page as it was.
        mViewModel.voucherDetails.observe(viewLifecycleOwner) { it.campaigns.firstOrNull()?.let(::showCampaign) }
        mViewModel.claimVoucher.observe(viewLifecycleOwner) { it.campaigns.firstOrNull()?.let(::showCampaign) }
        mProduct?.let { showProduct(it) }
        // Fetch only in free-voucher mode; a product page needs no request.
        if (mProduct == null && mPromotionId.isNotEmpty()) {
            mViewModel.getVoucherDetails(mContext, JSONObject().put("promotionid", mPromotionId))
        }
    }

    private fun showProduct(aProduct: Product) {
        val binding = mBinding ?: return
        binding.tvVoucherTitle.text = aProduct.productname
        binding.tvVoucherDetailsDesc.text = aProduct.productdescriptionen
        // A null points value is formatted as "0".
        binding.tvPintsVouchers.text = "${AppUtils.fetchDecimalFormatter(aProduct.productpoints ?: "0")} ${getString(R.string.poin)}"
        binding.tvVoucherExpiredDate.text = aProduct.productvalidity
        binding.tvVoucherAvailable.text = aProduct.stock?.toString() ?: ""
        binding.btnUserVoucher.text = getString(R.string.rnp, AppUtils.fetchDecimalFormatter(aProduct.productpoints ?: "0"))
    }

    /** A free voucher: claimable while it has no code, its code once claimed. */
    private fun showCampaign(aCampaign: Campaign) {
        val binding = mBinding ?: return
        binding.tvVoucherTitle.text = aCampaign.title
        binding.tvVoucherDetailsDesc.text = aCampaign.description
        binding.tvVoucherExpiredDate.text = aCampaign.end_date
        // A missing count shows as 0.
        binding.tvVoucherAvailable.text = (aCampaign.availableVouchers ?: 0).toString()
        // Free vouchers cost no points, so the points row is hidden.
        binding.clPoints.visibility = View.GONE
        val code = aCampaign.vouchercode.orEmpty()
        binding.clVoucherCode.visibility = if (code.isEmpty()) View.GONE else View.VISIBLE
        binding.tvCouponCode.text = code
        binding.btnUserVoucher.visibility = if (code.isEmpty()) View.VISIBLE else View.GONE
        // Set even when hidden, replacing any redeem label.
        binding.btnUserVoucher.text = getString(R.string.claim)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // With no product the button claims the free voucher by mPromotionId instead.
            R.id.btnUserVoucher -> mProduct?.let {
                // The confirmation dialog reads its image from the product.
                it.dialogImage = R.drawable.ic_confirmation
                // This fragment is the callback, so confirming reaches onOK with the product.
                DialogUtils.showIMPoinRedeemPointDialog(mActivity, it, mRedeemRequestId, this, null, mTier)
            } ?: mViewModel.claimVoucher(mContext, JSONObject().put("promotionid", mPromotionId))

            R.id.tvCopyCode -> {
                // Copies the code as shown on screen, empty if none was set.
                val code = mBinding?.tvCouponCode?.text?.toString().orEmpty()
                (mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText("voucher", code))
                mActivity.showToast(getString(R.string.copied))
            }
        }
    }

    /** The request GiftingRewardFragment sends for a redeem, for the signed-in number. */
    override fun onOK(aRequestId: Int, obj: Any?) {
        // Body sent: productid, productname and shortcode "999".
        if (aRequestId == mRedeemRequestId && obj is Product) {
            mViewModel.readRedeemVoucher(
                mContext,
                JSONObject().put("productid", obj.productid).put("productname", obj.productname).put("shortcode", "999")
            )
        }
    }

    /**
     * Cancelling the confirmation sends nothing.
     */
    override fun onCancel(aRequestId: Int, obj: Any?) {}

    /**
     * Passes no callbacks, so this fragment hears nothing back from the dialog.
     */
    private fun showError(aMessage: String) {
        val dialog = CommonDialogObject()
        dialog.aRequestId = mErrorRequestId
        dialog.aImage = R.drawable.ic_failed
        dialog.aTitle = getString(R.string.failed_to_load_content)
        dialog.aMessage = aMessage
        dialog.aPositiveButton = PositiveButtonObject().apply { aText = getString(R.string.ok) }
        DialogUtils.showBottomMessageDialog(mActivity, dialog, null, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view can be freed while the fragment lives on.
        mBinding = null
    }
}
