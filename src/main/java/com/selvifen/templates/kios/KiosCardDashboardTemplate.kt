/*
 * Renders a kios card into a container, showing either a registered view with balance and sales
 * history or a join prompt, depending on the user's profile. bindData registers LiveData observers
 * on the shared view model for profile, kios balance and API errors. It then inflates the binding,
 * wires the buttons, and either uses cached profile data or requests it. Profile results go to
 * checkUserProfile. For registered users, that method loads the balance through the kios observer
 * and the sales history through a callback. Shimmer placeholders cover each half while loading.
 * The context must be a BaseActivity, because it is cast for observers and redirects.
 */
package com.selvifen.templates.kios

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.selvifen.base.BaseActivity
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.modules.kios.model.KiosHistorySalesObject
import com.selvifen.modules.kios.model.KiosObject
import com.selvifen.modules.profile.model.ProfileData
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DateUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.KiosJoinCardTemplateBinding
import com.ixranix.dynamicstrings.AppStrings
import org.json.JSONObject

/**
 * Holds the context, the binding and the shared view model, which are read by the click listeners,
 * observers and callbacks long after bindData returns.
 */
class KiosCardDashboardTemplate : BaseTemplate {
    private var mContext: Context? = null
    /**
     * Stays null until bindData inflates it, and most helpers quietly do nothing while it is null.
     */
    private var mBinding: KiosJoinCardTemplateBinding? = null
    private var mSharedViewModel: SharedViewModel? = null

    constructor(aContext: Context, aSharedViewModel: SharedViewModel?) : super() {
        mContext = aContext
        mSharedViewModel = aSharedViewModel
    }

    /**
     * Does nothing at all when templateData is null, so no view is added to llContainer.
     */
    fun bindData(llContainer: LinearLayout) {
        val templateData = this.templateData
        if (templateData != null) {
            // The observers are attached before the binding is inflated. If a value is delivered
            // while mBinding is still null, the kios observer takes its error branch, which does
            // nothing without a binding.
            handleSuccessResponse()
            handleFailureResponse()
            mBinding = KiosJoinCardTemplateBinding.inflate(LayoutInflater.from(mContext))
            mBinding?.let { binding ->
                binding.btnHistory.setOnClickListener {
                    // The balance logged is the text currently shown in tvPriceLeft, passed
                    // through AppUtils.removeRp. During loading or after a failure, that text is
                    // whatever the view holds at that time.
                    logEvent("click_btn", "kios dashboard", 2, 1, "Transaction history page",
                        binding.btnHistory.text.toString(),
                        JSONObject().apply {
                            put("Kios balance", AppUtils.removeRp(binding.tvPriceLeft.text.toString()))
                        })
                    // Navigation goes through the host's item listener, so the click does nothing
                    // if no listener is set.
                    mItemClickListener?.onItemClick(
                        binding.root,
                        0,
                        DeeplinkObject("P2PTRANSACTION")
                    )
                }
                binding.btnTopUp.setOnClickListener {
                    // Unlike the history button, this one navigates first and logs afterwards.
                    mItemClickListener?.onItemClick(
                        binding.root,
                        0,
                        DeeplinkObject("KIOSTOPUP")
                    )
                    logEvent("click_btn", "kios dashboard", 2, 1, "Kios top up page",
                        binding.btnTopUp.text.toString(),
                        JSONObject().apply {
                            put("Kios balance", AppUtils.removeRp(binding.tvPriceLeft.text.toString()))
                        })
                }
            }
            mBinding?.let { _ ->
                mContext?.let { context ->
                    mSharedViewModel?.let { sViewModel ->
                        val profileData = sViewModel.profileData
                        // A cached profile is applied at once. Otherwise getProfile starts a fetch
                        // whose result arrives later through the mProfileObject observer, or
                        // through apiError on failure.
                        profileData?.let {
                            checkUserProfile(it)
                        } ?: sViewModel.getProfile(context)
                    }
                }
            }
            // The card is inserted at templateData.positionId only after its content and listeners
            // are set up.
            mBinding?.let { binding ->
                positionTheView(llContainer, templateData.positionId, binding.root)
            }
        }
    }

    /**
     * Can run again on every profile emission. It only ever makes one card visible and never hides
     * the other, so a change in p2pStatus could leave both cards shown.
     */
    private fun checkUserProfile(aProfileData: ProfileData) {
        mBinding?.llMainError?.visibility = View.GONE
        if (aProfileData.p2pStatus) {
            mBinding?.mcvRegistered?.visibility = View.VISIBLE
            // Balance and history load independently, and each half has its own shimmer and error
            // handling.
            getKiosData()
            getKiosHistorySales()
        } else {
            mBinding?.mcvNonRegistered?.visibility = View.VISIBLE
            templateData?.metadata?.let { metadata ->
                val metaObject = getMetaObject(metadata)
                mBinding?.let { binding ->
                    metaObject?.run {
                        binding.tvNRTitle.text = title
                        binding.tvNRMsg.text = title2
                        binding.btnRegisterNow.setOnClickListener {
                            // A null url becomes empty, which sends the user to the fixed
                            // "KIOS_REGISTRATION" target instead.
                            val url = url ?: ""
                            logEvent("click_btn", "Join kios", 2, 1, "Kios registration page",
                                binding.btnRegisterNow.text.toString(),
                                JSONObject().apply {
                                    put("Kios_active", "no")
                                }
                            )
                            if (url.isNotEmpty()) {
                                // The cast throws if mContext is not a BaseActivity.
                                DeeplinkHandler.redirectToPage(mContext as BaseActivity, url, null)
                            } else {
                                DeeplinkHandler.redirectToPage(mContext as BaseActivity, "KIOS_REGISTRATION", null)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun getKiosData() {
        mContext?.let { context ->
            mSharedViewModel?.let { sViewModel ->
                val kiosData = sViewModel.kiosObject
                // A cached kios object is bound immediately. Otherwise the balance shimmer is
                // shown and the fetched result is delivered to the mKiosObject observer in
                // handleSuccessResponse.
                if (kiosData != null && mBinding != null) {
                    bindKios(kiosData)
                } else {
                    showBalanceShimmer()
                    sViewModel.getKios(context)
                }
            }
        }
    }

    private fun getKiosHistorySales() {
        // The shimmer starts before the context is checked. Only a KiosHistorySalesObject result
        // or an error callback hides it again.
        showHistoryShimmer()
        mContext?.let {
            mSharedViewModel?.getKiosHistorySales(it, object : IDataHandler {
                override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                    when (aResults) {
                        is KiosHistorySalesObject -> {
                            hideHistoryShimmer()
                            // The labels are made visible even when aResults.data is null, in
                            // which case they keep their layout text.
                            mBinding?.tvTitleRight?.visibility = View.VISIBLE
                            mBinding?.tvPriceRight?.visibility = View.VISIBLE
                            mBinding?.btnHistory?.visibility = View.VISIBLE
                            aResults.data?.let { data ->
                                val startDate = if (!data.dateStart.isNullOrEmpty() && data.dateStart.trim().isNotEmpty()) {
                                    DateUtils().getParsedDate(
                                        data.dateStart,
                                        DateUtils.DATE_FORMAT_1,
                                        DateUtils.DATE_FORMAT_37
                                    ).toString()
                                } else {
                                    ""
                                }
                                val endDate = if (!data.dateEnd.isNullOrEmpty() && data.dateEnd.trim().isNotEmpty()) {
                                    DateUtils().getParsedDate(
                                        data.dateEnd,
                                        DateUtils.DATE_FORMAT_1,
                                        DateUtils.DATE_FORMAT_6
                                    ).toString()
                                } else {
                                    ""
                                }
                                mContext?.let { context ->
                                    mBinding?.let { binding ->
                                        if (startDate.trim().isNotEmpty() && endDate.trim().isNotEmpty()) {
                                            binding.tvTitleRight.text = AppStrings.getInstance().getString(
                                                context,
                                                "kios_landing_history_date_range",
                                                R.string.kios_dr, startDate, endDate
                                            )
                                        }
                                        val balancePriceText = AppStrings.getInstance().getString(
                                            context, "kios_dashboard_history_failed_to_load",
                                            R.string.kios_ftl
                                        )
                                        // A null or blank total shows the failed-to-load string in
                                        // place of an amount.
                                        val priceText = if (!data.total.isNullOrEmpty() && data.total.trim().isNotEmpty()) {
                                            AppUtils.getAmountWithConversion(data.total, context)
                                        } else {
                                            balancePriceText
                                        }
                                        binding.tvPriceRight.text = priceText
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onDataError(aOnError: APIOnError) {
                    // Only the shimmer is removed on error. The history labels stay invisible, and
                    // the history button is brought back so the user can still open the
                    // transaction page.
                    showKiosHistorySalesErrorUI()
                    mBinding?.btnHistory?.visibility = View.VISIBLE
                }
            })
        }
    }

    /**
     * Both observers are bound to the activity's lifecycle, so each call to bindData adds another
     * pair of observers to the same LiveData.
     */
    private fun handleSuccessResponse() {
        mContext?.let { context ->
            mSharedViewModel?.let { sViewModel ->
                (context as BaseActivity).let { baseActivity ->
                    sViewModel.mProfileObject.observe(baseActivity) {
                        it?.let {
                            checkUserProfile(it)
                        }
                    }

                    // With no binding, this falls back to the balance error path, which itself
                    // needs a binding and so changes nothing.
                    sViewModel.mKiosObject.observe(baseActivity) {
                        mBinding?.let { _ ->
                            bindKios(it)
                        } ?: kotlin.run { showKiosBalanceErrorUi() }
                    }
                }
            }
        }
    }

    /**
     * A successful reload reaches checkUserProfile through the profile observer, and that hides
     * llMainError again.
     */
    private fun showProfileApiFailedErrorUI() {
        mBinding?.llMainError?.visibility = View.VISIBLE
        mBinding?.let { binding ->
            binding.btnReload?.let {
                it.setOnClickListener {
                    mContext?.let { context ->
                        mSharedViewModel?.getProfile(context)
                    }
                }
            }
        }
    }

    private fun showBalanceShimmer() {
        // INVISIBLE keeps the real views' space in the layout while the shimmers cover them. The
        // top-up button is GONE, and sflTopup takes its place.
        mBinding?.ivImageLeft?.visibility = View.INVISIBLE
        mBinding?.tvTitleLeft?.visibility = View.INVISIBLE
        mBinding?.btnTopUp?.visibility = View.GONE
        mBinding?.let { binding ->
            binding.sflLeftIcon?.apply {
                startShimmer()
                visibility = View.VISIBLE
            }
        }
        mBinding?.let { binding ->
            binding.sflLeftTitle?.apply {
                startShimmer()
                visibility = View.VISIBLE
            }
        }
        mBinding?.let { binding ->
            binding.sflLeftPrice?.apply {
                startShimmer()
                visibility = View.VISIBLE
            }
        }
        mBinding?.let { binding ->
            binding.sflTopup?.apply {
                startShimmer()
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * This only removes the placeholders. Restoring the real views is left to bindKios or to the
     * kios branch of handleFailureResponse.
     */
    private fun hideBalanceShimmer() {
        mBinding?.let { binding ->
            binding.sflLeftIcon?.apply {
                stopShimmer()
                visibility = View.GONE
            }
        }
        mBinding?.let { binding ->
            binding.sflLeftTitle?.apply {
                stopShimmer()
                visibility = View.GONE
            }
        }
        mBinding?.let { binding ->
            binding.sflLeftPrice?.apply {
                stopShimmer()
                visibility = View.GONE
            }
        }
        mBinding?.let { binding ->
            binding.sflTopup?.apply {
                stopShimmer()
                visibility = View.GONE
            }
        }
    }

    private fun showHistoryShimmer() {
        // This mirrors showBalanceShimmer for the right half. The history button is hidden until
        // the history call succeeds or fails.
        mBinding?.tvTitleRight?.visibility = View.INVISIBLE
        mBinding?.tvPriceRight?.visibility = View.INVISIBLE
        mBinding?.btnHistory?.visibility = View.GONE
        mBinding?.let { binding ->
            binding.sflRightTitle?.apply {
                startShimmer()
                visibility = View.VISIBLE
            }
        }
        mBinding?.let { binding ->
            binding.sflRightPrice?.apply {
                startShimmer()
                visibility = View.VISIBLE
            }
        }
        mBinding?.let { binding ->
            binding.sflHistory?.apply {
                startShimmer()
                visibility = View.VISIBLE
            }
        }
    }

    private fun hideHistoryShimmer() {
        mBinding?.let { binding ->
            binding.sflRightTitle?.apply {
                stopShimmer()
                visibility = View.GONE
            }
        }
        mBinding?.let { binding ->
            binding.sflRightPrice?.apply {
                stopShimmer()
                visibility = View.GONE
            }
        }
        mBinding?.let { binding ->
            binding.sflHistory?.apply {
                stopShimmer()
                visibility = View.GONE
            }
        }
    }

    private fun showKiosHistorySalesErrorUI() {
        hideHistoryShimmer()
    }

    /**
     * Called from the kios observer and from the error handler. On its own, it leaves the
     * left-hand views in their shimmer-time state.
     */
    private fun showKiosBalanceErrorUi() {
        hideBalanceShimmer()
    }

    /**
     * API errors are told apart by request id. Ids other than the profile and kios ids are ignored
     * here, since history errors arrive through their own callback.
     */
    private fun handleFailureResponse() {
        mSharedViewModel?.let { sViewModel ->
            sViewModel.apiError.observe(mContext as BaseActivity) {
                it.run {
                    when (aRequestId) {
                        sViewModel.mGetProfileAPIRId -> {
                            mBinding?.let {
                                showProfileApiFailedErrorUI()
                            }
                        }

                        // A failed balance restores the icon, title and top-up button, and shows
                        // the failure string where the amount would be.
                        sViewModel.mKiosAPIRId -> {
                            showKiosBalanceErrorUi()
                            mBinding?.let { binding ->
                                binding.ivImageLeft.visibility = View.VISIBLE
                                binding.tvTitleLeft.visibility = View.VISIBLE
                                binding.btnTopUp.visibility = View.VISIBLE
                                mContext?.let { context ->
                                    binding.tvPriceLeft.text = AppStrings.getInstance().getString(
                                        context, "kios_dashboard_history_balance_failed_to_load",
                                        R.string.kios_ftl
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A KiosObject with null data changes nothing, so the balance shimmer keeps running.
     */
    private fun bindKios(aObject: KiosObject) {
        aObject.data?.let { kiosData ->
            hideBalanceShimmer()
            mBinding?.let { binding ->
                binding.ivImageLeft.visibility = View.VISIBLE
                binding.tvTitleLeft.visibility = View.VISIBLE
                binding.btnTopUp.apply {
                    // The button's text, tag, visibility and icon are set only when mContext is
                    // non-null.
                    mContext?.let { context ->
                        text = AppStrings.getInstance().getString(context, "kios_dashboard_topup", R.string.topup_1)
                        tag = "topup"
                        visibility = View.VISIBLE
                        icon = ContextCompat.getDrawable(context, R.drawable.ic_plus_white)
                    }
                }
                // A null amount leaves tvPriceLeft with its previous text, such as the layout
                // default or an earlier value.
                kiosData.amount?.let {
                    mContext?.let { context ->
                        binding.tvPriceLeft.text = AppUtils.getAmountWithConversion(it, context)
                    }
                }
            }
        }
    }
}
