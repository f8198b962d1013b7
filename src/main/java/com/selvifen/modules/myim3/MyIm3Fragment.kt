/*
 * loadHome starts the SharedViewModel requests and places the modules child fragment. The answers
 * return through three observers registered in onViewCreated: dashboard data draws the cards and
 * alerts, IMPoin data fills its card, and an API error whose request id matches the dashboard call
 * switches to the error view. Whichever of these arrives turns off the shimmer and the refresh
 * spinner. mBinding is nulled in onDestroyView, so each view access goes through a null check.
 */
package com.selvifen.modules.myim3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.datamodels.DashboardData
import com.selvifen.modules.ChildBlankFragment
import com.selvifen.modules.myim3.model.ImPointData
import com.selvifen.templates.contextualcard.model.ContextualObject
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentMyIm3Binding

/**
 * The home tab (navigation_my_im3). A signed-in number (isMyIM3User) sees its dashboard: balance,
 * quota and IMPoin from the activity's SharedViewModel, and its smart alerts in the contextual
 * control; the home page's modules (home.json) are drawn below by a ChildBlankFragment. A guest or
 * telco-agnostic user gets the modules alone. Pull to refresh asks for all of it again; a failed
 * dashboard shows the error view, whose tap asks again.
 */
class MyIm3Fragment : BaseFragment(), OnItemClickListener {

    /**
     * Nullable because the fragment outlives its view; it is set in onCreateView and cleared in
     * onDestroyView.
     */
    private var mBinding: FragmentMyIm3Binding? = null
    /**
     * Scoped to the activity, so other screens share the same data and requests.
     */
    private val mSharedViewModel: SharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentMyIm3Binding.inflate(inflater, container, false)
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mBinding ?: return
        binding.swipeRefreshLayout.setOnRefreshListener { loadHome(true) }
        binding.clError.setOnClickListener { loadHome(true) }
        // Bound to viewLifecycleOwner, so the observers stop when the view is destroyed and do not
        // stack up when it is recreated.
        mSharedViewModel.mDashboard.observe(viewLifecycleOwner) { it?.let { showDashboard(it) } }
        mSharedViewModel.mImPointData.observe(viewLifecycleOwner) { it?.let { showImPoint(it) } }
        // Only errors from the dashboard request show the error view; other failures, such as
        // IMPoin, leave the page as it is.
        mSharedViewModel.apiError.observe(viewLifecycleOwner) {
            if (it?.aRequestId == mSharedViewModel.mDashboardAPIRId) showError()
        }
        // Passing false means the modules fragment is added only if the container is still empty.
        loadHome(false)
    }

    override fun onResume() {
        super.onResume()
        // The home draws its own header (dashBoardView) and keeps the bottom navigation.
        mListener?.onFragmentInteraction(HeaderTypes.NONE, -1, "", -1, "", false)
    }

    /** The dashboard (signed-in numbers only) and the page modules; aRefresh asks the server again. */
    private fun loadHome(aRefresh: Boolean) {
        val binding = mBinding ?: return
        binding.clError.visibility = View.GONE
        // Users who are not signed in make no dashboard requests, and no answer will come to stop
        // the spinner, so it is stopped here.
        if (mActivity.isMyIM3User()) {
            showShimmerLoading()
            mSharedViewModel.getProfile(mContext)
            // Only aRefresh chooses between the refresh calls and the plain get calls.
            if (aRefresh) {
                mSharedViewModel.refreshDashBoard(mContext)
                mSharedViewModel.refreshImPoint(mContext)
            } else {
                mSharedViewModel.getDashBoard(mContext, "MyIm3Fragment")
                mSharedViewModel.getImPoint(mContext)
            }
        } else {
            hideShimmerLoading()
            binding.clDashboard.visibility = View.GONE
            binding.cccMain.visibility = View.GONE
            binding.swipeRefreshLayout.isRefreshing = false
        }
        // On the first open, the container is empty and the child is added. When a fragment
        // already sits there, it is kept. Pull to refresh or an error-view tap always replaces it.
        if (aRefresh || childFragmentManager.findFragmentById(R.id.llMyIm3Container) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.llMyIm3Container, ChildBlankFragment.newInstance("", false, "home.json"))
                .commit()
        }
    }

    private fun showDashboard(aData: DashboardData) {
        val binding = mBinding ?: return
        hideShimmerLoading()
        binding.swipeRefreshLayout.isRefreshing = false
        binding.clError.visibility = View.GONE
        binding.clDashboard.visibility = View.VISIBLE
        // A blank balance becomes "0" before conversion; for example, "" is shown as the converted
        // "0".
        binding.cbBalance.priceData(
            AppUtils.getAmountWithConversion(aData.prepaidInfo.balance.ifBlank { "0" }, mContext)
        )
        val summary = aData.summary?.summaryData
        binding.cbQuota.priceData(
            summary?.let { AppUtils.convertBytesToReadableFormats(it.remainingQuota ?: 0L, it.quotaUnit.orEmpty()) } ?: ""
        )
        val smartAlerts = aData.smartAlerts
        // Null or empty alerts hide the contextual control.
        if (smartAlerts.isNullOrEmpty()) {
            binding.cccMain.visibility = View.GONE
        } else {
            binding.cccMain.visibility = View.VISIBLE
            // The view model, context object and listeners are set before showContextual draws the
            // alerts.
            binding.cccMain.setSharedViewModel(mSharedViewModel)
            binding.cccMain.setContextualObject(ContextualObject("home", mActivity.mLanguageId))
            binding.cccMain.setOnItemClickListener(this)
            binding.cccMain.setOnLogEventListener(this)
            binding.cccMain.showContextual(smartAlerts)
        }
    }

    private fun showImPoint(aData: ImPointData) {
        // A null redeemablePoints is shown as "0".
        mBinding?.cbImPoints?.priceData(aData.redeemablePoints ?: "0")
    }

    /**
     * Hides only the dashboard; the modules child stays visible below.
     */
    private fun showError() {
        val binding = mBinding ?: return
        hideShimmerLoading()
        binding.swipeRefreshLayout.isRefreshing = false
        binding.clDashboard.visibility = View.GONE
        binding.clError.visibility = View.VISIBLE
    }

    private fun showShimmerLoading() {
        mBinding?.homeShimmerView?.apply {
            startShimmer()
            visibility = View.VISIBLE
        }
    }

    private fun hideShimmerLoading() {
        mBinding?.homeShimmerView?.apply {
            stopShimmer()
            visibility = View.GONE
        }
    }

    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        // Forwards taps from the contextual alerts to the activity with the same position, object
        // and access control; the view is not passed on.
        mActivity.onItemClickForLifeStyle(position, customObject, accessControl)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so later callbacks find null and return early.
        mBinding = null
    }
}
