/*
 * Shows promo offers from KiosPromoViewModel in a custom list view that switches between list and
 * grid layouts. onViewCreated wires the click listeners and adapter, registers the LiveData
 * observers, then asks the view model for offers. A non-empty result fills the adapter, reveals
 * the filter and message bars and writes a bold count line. An empty result or an error sets the
 * list's no-record message and image instead. The fragment is the one click listener for the
 * layout toggles, the pack filter and every adapter item, and onClick tells them apart by view id
 * and parent.
 */
package com.selvifen.modules.kios.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.dataclass.BannerInfo
import com.selvifen.modules.kios.adapter.KiosPromoAdapter
import com.selvifen.modules.kios.viewmodel.KiosPromoViewModel
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.SpannableUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentKiosPromoBinding

class KiosPromoFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set in onCreateView, so any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentKiosPromoBinding
    private val mViewModel: KiosPromoViewModel by viewModels()
    /**
     * Null until setupViews runs, which is why every later use goes through the safe-call
     * operator.
     */
    var mAdapter: KiosPromoAdapter? = null

    companion object {
        fun newInstance() = KiosPromoFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentKiosPromoBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupObservers()
        loadData()
        mActivity.setTopPadding()
    }

    private fun setupViews() {
        // Setup click listeners
        mBinding.ivList.setOnClickListener(this)
        mBinding.ivGrid.setOnClickListener(this)
        mBinding.tvPackFilter.setOnClickListener(this)

        // Setup RecyclerView
        with(mBinding.rvPromoList) {
            // The list starts in list mode, and the adapter below is given the same type 1 so that
            // both agree with the ivList branch of onClick.
            recyclerLayoutType(1)
            rvCustomList?.setHasFixedSize(false)

            mAdapter = KiosPromoAdapter(mContext).apply {
                setLayoutType(1)
                // The adapter's items report their clicks to this fragment, where they reach the
                // else branch of onClick.
                setOnClickListener(this@KiosPromoFragment)
            }

            setAdapter(mAdapter)
        }
    }

    private fun setupObservers() {
        // Observe promo offers
        mViewModel.promoOffers.observe(viewLifecycleOwner) { offers ->
            handlePromoOffers(offers)
        }

        // Observe errors
        mViewModel.error.observe(viewLifecycleOwner) { error ->
            showEmptyData(error)
        }
    }

    private fun loadData() {
        mViewModel.getPromoOffers(mContext)
    }

    private fun handlePromoOffers(offers: List<BannerInfo>) {
        // No offers is treated like an API error: a message from a string resource fills the empty
        // state, and the filter and message bars are hidden.
        if (offers.isEmpty()) {
            showEmptyData(
                APIOnError(
                    statusDesc = mActivity.getString(com.selvifen.network.R.string.oswwptaas)
                )
            )
            mBinding.clMoreMessage.visibility = View.GONE
            mBinding.clFilter.visibility = View.GONE
        } else {
            mAdapter?.setItems(offers as ArrayList<BannerInfo>)
            mBinding.clFilter.visibility = View.VISIBLE
            mBinding.clMoreMessage.visibility = View.VISIBLE
            // The count comes from the adapter after setItems, so five offers replace "[COUNT]"
            // with "5".
            SpannableUtils().setBoldTextSpanStyle(
                mBinding.tvPackages.context,
                mBinding.tvPackages,
                mBinding.tvPackages.resources.getString(R.string.packages_count_text)
                    .replace("[COUNT]", "${mAdapter?.items?.size}"),
                "",
                R.color.black
            )
        }
    }

    private fun showEmptyData(error: APIOnError) {
        with(mBinding.rvPromoList) {
            // The error's single description becomes a one-element message array for the
            // empty-state view.
            setNoRecordMessages(arrayOf(error.statusDesc))
            setNoRecordImage(R.drawable.ic_no_data_found)
        }
    }

    override fun onClick(view: View) {
        // The two toggle branches set the adapter type and the list layout type together, and they
        // swap the tints so the active icon is black and the inactive one is black3.
        when (view.id) {
            R.id.ivList -> {
                with(mBinding.rvPromoList) {
                    mAdapter?.setLayoutType(1)
                    recyclerLayoutType(1)
                    mBinding.ivGrid.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                mContext,
                                R.color.black3
                            )
                        )
                    mBinding.ivList.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                mContext,
                                R.color.black
                            )
                        )
                }
            }

            R.id.ivGrid -> {
                with(mBinding.rvPromoList) {
                    mAdapter?.setLayoutType(2)
                    // In grid mode, adapter type 2 is paired with list layout type 3, not 2, so
                    // the two values must be changed together.
                    recyclerLayoutType(3)
                    mBinding.ivGrid.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                mContext,
                                R.color.black
                            )
                        )
                    mBinding.ivList.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                mContext,
                                R.color.black3
                            )
                        )
                }
            }

            R.id.sivBanner -> {
            }

            else -> {
                // Item clicks are resolved only when both the adapter and the inner RecyclerView
                // exist.
                mAdapter?.let { adapter ->
                    mBinding.rvPromoList.rvCustomList?.let { recyclerView ->
                        // Only list items are direct children of the list
                        if (view.parent === recyclerView) {
                            val position = recyclerView.getChildAdapterPosition(view)
                            // getChildAdapterPosition returns a negative value,
                            // RecyclerView.NO_POSITION, for a view that no longer maps to an item,
                            // so such clicks are dropped before indexing.
                            if (position < 0) return
                            val promo = adapter.items[position] as BannerInfo
                        }
                    }
                }
            }
        }
    }
}
