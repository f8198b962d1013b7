package com.selvifen.modules.reloadbalance

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.ActivityResultHandler
import com.selvifen.controls.CustomDenomRecipientControl.OnChangeNumberListener
import com.selvifen.controls.PaymentMethodControlV1.PaymentMethodCallBack
import com.selvifen.datamodels.KeyValueData
import com.selvifen.datamodels.TopUpRecommended
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.materialintro.view.MaterialIntroView
import com.selvifen.modules.contactretrival.model.ContactDetails
import com.selvifen.modules.payment.model.Channel
import com.selvifen.modules.payment.model.ChannelsData
import com.selvifen.modules.payment.viewmodel.PaymentViewModel
import com.selvifen.modules.reloadbalance.adapter.ReloadAmountAdapter
import com.selvifen.modules.reloadbalance.model.DenomsItem
import com.selvifen.modules.reloadbalance.viewmodel.ReloadBalanceViewModel
import com.selvifen.modules.tokenisation.viewmodel.TokenizationViewModel
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentReloadBalanceBinding

/**
 * Reload-balance screen. It also receives dialog, intro, recipient-number-change and
 * payment-method callbacks.
 */
class ReloadBalanceFragment : BaseFragment(), View.OnClickListener,
    IDialogCallbacks, MaterialIntroView.IntroCallback, OnChangeNumberListener,
    PaymentMethodCallBack {

    private val mViewModel: ReloadBalanceViewModel by viewModels<ReloadBalanceViewModel>()
    private val mPaymentViewModel: PaymentViewModel by viewModels<PaymentViewModel>()
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    private val mTokenizationViewModel: TokenizationViewModel by viewModels()

    private var mPaymentChannelsData: ChannelsData? = null
    private var mSelectedChannel: Channel? = null
    private var mAdapter: ReloadAmountAdapter? = null
    private var mAdapterRecommended: ReloadAmountAdapter? = null
    private var mKeyValueList: ArrayList<KeyValueData>? = null
    private var mTopRecommendColorData: ArrayList<TopUpRecommended>? = null
    lateinit var binding: FragmentReloadBalanceBinding
    private val mVoucherRequestId: Int = 5
    private val minLength: Int = 9
    private val maxLength: Int = 13
    var fetchedNumbers: ArrayList<ContactDetails> = arrayListOf()
    private var mSelectedMSISDN: String = ""
    private var mSelectedName: String = ""
    private var mServiceType: String = ""
    private var mSelectedPhoto: String = ""
    private var mTag: String = ""
    private var mSegment: String = ""
    private var mState = "Reload balance page"
    private var showDynamicTopUpTotalView: Boolean = false
    private var isDynamicTopup: Boolean = false
    private var mDenominationList: ArrayList<DenomsItem> = arrayListOf()
    private var mRecommendationList: ArrayList<DenomsItem> = arrayListOf()
    private var resettingViewHeight = true
    private var isParentNumber: Boolean = true
    private var selectedPosition: Int = -1
    private var lastSelectedPosition: Int = -1
    private var aDenomsItem: DenomsItem? = null
    private var mSelectedType = ""
    private var isFullListVisible: Boolean = false
    private var isSelectedParentNumber = false
    private var isSelectedNewNumber = false
    private var mSelectedContact: String = ""
    private var isItemsSelectionEnabled = true
    private var permissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>? =
        null
    var isPermissionGranted: Boolean = false
    private val mPaymentWarningDRId = 400
    private var customReloadMaximum = 0
    private var customReloadMinimum = 0
    private var customReloadInputValue = 0
    private var emergencyDueAmount = 0.0

    private var mJavaUtils: JavaUtils = JavaUtils()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mState = mActivity.getState(mState)
        logEvent("reloadBalance")
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?
    ): View {
        binding = FragmentReloadBalanceBinding.inflate(getLayoutInflater())
        binding.cDenomRecipient.setOrigin("reloadbalance")
        permissionLauncher = ActivityResultHandler.registerPermissionForResult(this)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT_IMAGE,
            R.drawable.ic_arrow_left,
            mContext.getString(R.string.reloadbalance),
            R.drawable.ic_note, "", true
        )
        // Runs on every layout pass of the root view. It acts only when the keyboard goes from
        // open to closed.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // Kept inside the listener object so it persists between layout passes. It starts
            // false, so the first pass can never count as a dismissal.
            private var wasKeyboardOpen = false
            override fun onGlobalLayout() {
                try {
                    val rect = Rect()
                    binding.root.getWindowVisibleDisplayFrame(rect)

                    // Keyboard counts as open when the visible frame is more than 200dp shorter than the root view
                    val screenHeight = binding.root.rootView.height
                    // Whatever the visible frame loses against the full root height is taken as
                    // the keyboard. For example, a 2400 px root with a 1500 px visible frame gives
                    // 900 px.
                    val keypadHeight = screenHeight - rect.height()
                    val isKeyboardOpen = keypadHeight > dpToPx(200)

                    // Track keyboard state changes
                    if (wasKeyboardOpen && !isKeyboardOpen) {
                        // Fires once per open-to-closed transition, not on every layout pass while
                        // the keyboard stays closed.
                        onKeyboardDismissed()
                    }

                    // Updated after the check so the next pass compares against this pass's state.
                    wasKeyboardOpen = isKeyboardOpen
                } catch (exp: java.lang.Exception) {
                    // The exception is logged and swallowed, so a failed layout pass does not
                    // crash the screen.
                    TraceUtils.logException(exp)
                }
            }
        })
        return binding.root
    }

    /**
     * Brings the bottom action view back once the keyboard closes. This happens only when a
     * non-blank amount is entered and the dynamic top-up total view is enabled.
     */
    private fun onKeyboardDismissed() {
        if(binding.etAmount.text.toString().trim().isNotEmpty() &&  showDynamicTopUpTotalView) {
            // The payment-method shimmer follows the progress view: hidden when the progress view
            // is gone, shown otherwise.
            if (binding.clProgressView.visibility == View.GONE) {
                binding.pmc.hideShimmerLoading()
            } else {
                binding.pmc.showShimmerLoading()
            }
            handleBottomActionView(View.VISIBLE, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun dpToPx(dp: Int): Int {
        // The result is truncated toward zero. For example, 200 dp at density 2.625 gives 525 px.
        return (dp * mActivity.resources.displayMetrics.density).toInt()
    }

}
