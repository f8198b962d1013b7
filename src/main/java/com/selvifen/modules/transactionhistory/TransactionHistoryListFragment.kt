/*
 * Shows one page-by-page list of transactions filtered by the status string passed through
 * newInstance. When the view is created, the fragment shows a shimmer and asks the view model for
 * the first 20 records, then observes the view model's transaction and error results. Each
 * successful page is appended to the adapter, and the recycler is told the total record count so
 * it can call lazyLoading for the next page, using the adapter's item count as the offset. Empty
 * or failed results switch the recycler to its no-record state, whose two buttons and each item
 * tap navigate through DeeplinkHandler.
 */
package com.selvifen.modules.transactionhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.customrecycler.CustomRecyclerView
import com.selvifen.materialintro.utils.TraceUtils
import com.selvifen.modules.transactionhistory.adapter.TransactionHistoryAdapter
import com.selvifen.modules.transactionhistory.model.TransactionItem
import com.selvifen.modules.transactionhistory.model.TransactionObject
import com.selvifen.modules.transactionhistory.viewmodel.TransactionHistoryViewModel
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentTransactionHistoryListBinding

class TransactionHistoryListFragment : BaseFragment(), OnItemClickListener,
    CustomRecyclerView.LazyLoadingCallBack, CustomRecyclerView.NoRecordActionCallBack {
    /**
     * The status is stored under the "status" key, which onCreateView reads back into mStatus.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            aStatus: String
        ): TransactionHistoryListFragment {
            val mFrag = TransactionHistoryListFragment()
            val bundle = Bundle()
            bundle.putString("status", aStatus)
            mFrag.arguments = bundle
            return mFrag
        }
    }

    /**
     * Stays empty when the fragment has no arguments or no "status" entry, and is sent with every
     * list request.
     */
    var mStatus: String = ""
    lateinit var binding: FragmentTransactionHistoryListBinding
    /**
     * Null until onViewCreated creates the adapter, so lazyLoading requests nothing before then.
     */
    var mAdapter: TransactionHistoryAdapter? = null
    private val mViewModel: TransactionHistoryViewModel by viewModels()
    var status: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentTransactionHistoryListBinding.inflate(getLayoutInflater())

        arguments?.let {
            mStatus = it.getString("status") ?: ""
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showShimmerLoading()
        // The first request starts at offset 0 with a page size of 20.
        mViewModel.getTransactionList(getMContext(), mStatus, 0, 20)

        binding.rvHistoryList.adapter = TransactionHistoryAdapter(getMContext()).apply {
            setOnItemClickListener(this@TransactionHistoryListFragment)
            mAdapter = this
        }
        binding.rvHistoryList.lazyLoadingCallBack = this
        binding.rvHistoryList.noRecordActionCallback = this

        handleSuccessResponse()
        handleFailedResponse()
    }

    fun handleSuccessResponse() {
        // Adding a page appends to what is already shown. For example, 20 loaded items plus a
        // returned page of 20 give a new list of 40, the adapter is refreshed in full, and the
        // recycler gets totalRecords so it can decide whether to load more.
        mViewModel.transactionObject.observe(viewLifecycleOwner) {
            val mTransactionObject = it as TransactionObject
            hideShimmerLoading()
            mTransactionObject.data?.let {
                if (!(it.transactions.isNullOrEmpty()) && mAdapter != null) {
                    mAdapter?.let {
                        TraceUtils.logE("adapter data:", it.getItems().toString())
                        val list: ArrayList<TransactionItem> = it.getItems().plus(
                            mTransactionObject.data?.transactions!!
                        ) as ArrayList<TransactionItem>
                        it.setItems(list)
                        it.notifyDataSetChanged()
                        binding.rvHistoryList.setmTotalPageRecords(
                            mTransactionObject.data?.totalRecords!!
                        )
                    }
                } else if (it.transactions.isNullOrEmpty() && !(mAdapter?.getItems()
                        .isNullOrEmpty())
                ) {
                    return@observe
                } else {
                    // The let block yields non-null whenever message is non-null, so its
                    // empty-string branch covers "" and the outer check covers a null message.
                    // Both cases fall back to the nodatafound text.
                    if (mTransactionObject.message?.let {
                            return@let if (it.length == 0) {
                                val status = resources.getString(R.string.nodatafound)
                                showEmptyData(status)
                            } else {
                                showEmptyData(it)
                            }
                        } == null) {
                        val status = resources.getString(R.string.nodatafound)
                        showEmptyData(status)
                    }
                }
            } ?: run {
                // Keep the already loaded items visible
                if (!(mAdapter?.getItems().isNullOrEmpty())) {
                    return@observe
                }
                if (mTransactionObject.message?.let {
                        return@let if (it.length == 0) {
                            val status = resources.getString(R.string.nodatafound)
                            showEmptyData(status)
                        } else {
                            showEmptyData(it)
                        }
                    } == null) {
                    val status = resources.getString(R.string.nodatafound)
                    showEmptyData(status)
                }
            }

        }
    }

    fun handleFailedResponse() {
        mViewModel.apiError.observe(viewLifecycleOwner) {
            val errorData = it as APIOnError
            // Errors from other requests that share this view model are ignored. Only the
            // transaction list request's id clears the shimmer.
            if (errorData.aRequestId == mViewModel.mTransactionRId) {
                hideShimmerLoading()
                val status = resources.getString(R.string.nodatafound)
                showEmptyData(status)

            }
        }
    }

    /**
     * The list is hidden while the shimmer runs, and hideShimmerLoading reverses both changes.
     */
    fun showShimmerLoading() {
        binding.shimmerView.startShimmer()
        binding.shimmerView.visibility = View.VISIBLE
        binding.rvHistoryList.visibility = View.GONE
    }

    fun hideShimmerLoading() {
        binding.shimmerView.stopShimmer()
        binding.shimmerView.visibility = View.GONE
        binding.rvHistoryList.visibility = View.VISIBLE

    }

    /**
     * Configures the recycler's no-record view with two fixed messages, an image and two buttons.
     * Clicks on those buttons return through onRecordButtonClicked and onRecordButtonClicked2.
     */
    private fun showEmptyData(aStatusDesc: String) {
        binding.rvHistoryList.let {
            val mesageList: MutableList<String> = mutableListOf()
            mesageList.add(getMActivity().getString(R.string.yhnth))
            mesageList.add(getMActivity().getString(R.string.tuyboedpoofy))

            it.setNoRecordMessages(mesageList.toTypedArray())
            it.setNoRecordImage(R.drawable.ic_no_data_found)
            it.setNoRecordButton(getMActivity().getString(R.string.buypackages))
            it.setNoRecordButton2(getMActivity().getString(R.string.reloadbalance))
        }
    }


    /**
     * A transaction whose status matches "PENDING", ignoring case, opens the payment reminder page
     * with only its tId. Any other status opens the details page with the whole item as a
     * Parcelable.
     */
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        if (customObject != null && customObject is TransactionItem) {
            if (customObject.status.equals("PENDING", true)) {
                val bundle = Bundle()
                bundle.putString(
                    "transactionId",
                    customObject.tId
                )
                DeeplinkHandler.redirectToPage(getMActivity(), "PAYMENTREMAINDER", bundle)
            } else {
                val bundle = Bundle()
                bundle.putParcelable("detail", customObject)
                DeeplinkHandler.redirectToPage(getMActivity(), "TRANSACTIONHISTORYDETAILS", bundle)
            }

            // The click is logged as "operationType productName" only when this list sits inside a
            // TransactionHistoryFragment.
            if (getParentFragment() is TransactionHistoryFragment) {
                (getParentFragment() as TransactionHistoryFragment)
                    .logEventClick("${customObject.operationType} ${customObject.productName}")
            }
        }
    }

    /**
     * The offset comes from the adapter's item count rather than currentPage. With 40 items
     * loaded, the next request asks for 20 records starting at 40.
     */
    override fun lazyLoading(currentPage: Int) {
        mAdapter?.let {
            mViewModel.getTransactionList(getMContext(), mStatus, it.itemCount, 20)
        }
    }

    /**
     * The first no-record button opens the "BUY" page without extra data.
     */
    override fun onRecordButtonClicked(aLabel: String) {
        DeeplinkHandler.redirectToPage(
            getMActivity(), "BUY", null
        )
    }

    /**
     * The second no-record button opens the "RELOADBALANCE" page without extra data.
     */
    override fun onRecordButtonClicked2(aLabel: String) {
        DeeplinkHandler
            .redirectToPage(
                getMActivity(), "RELOADBALANCE",
                null
            )
    }
}
