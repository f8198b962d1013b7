/*
 * Lists the favourite packs of one offer type, reading them from the view model it shares with its
 * parent page instead of loading them itself. Each apiSuccess from that view model makes the page
 * filter the favourites by its tab argument, hand them to the adapter and update the count line.
 * An empty result asks the view model for its empty state, whose title and text come back through
 * emptyDataObject. Row taps come back here through the adapter's click listener and open the
 * pack's details page.
 */
package com.selvifen.modules.favourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.base.BaseFragment
import com.selvifen.modules.favourite.adapter.FavouriteListAdapter
import com.selvifen.modules.favourite.model.FavouriteData
import com.selvifen.modules.favourite.viewmodel.FavouriteViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentFavouriteListBinding

/**
 * A list page of the favourite page: the favourite packs of the offer type [ARG_TAB] ("" for all),
 * from the parent page's [FavouriteViewModel]. A pack opens its details page; no favourite shows
 * the empty state of nodata.json.
 */
class FavouriteListFragment : BaseFragment(), View.OnClickListener {

    private lateinit var mBinding: FragmentFavouriteListBinding
    /**
     * Scoped to the parent fragment, so this is the same instance whose getFavourite the parent
     * calls in onResume; requireParentFragment throws if this page is not nested in another
     * fragment.
     */
    private val mViewModel: FavouriteViewModel by viewModels({ requireParentFragment() })
    private var mAdapter: FavouriteListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentFavouriteListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity supplies a pair of default colours, the pack background first and the
        // footer background second.
        val (lPackBg, lFooterBg) = mActivity.getDefaultPackNFooterBgColor()
        mAdapter = FavouriteListAdapter(mContext).apply {
            setLayoutType(1)
            setDefaultPackBg(lPackBg)
            setDefaultFooterBg(lFooterBg)
            setOnClickListener(this@FavouriteListFragment)
        }
        mBinding.rvFavouriteList.recyclerLayoutType(RecyclerView.VERTICAL)
        mBinding.rvFavouriteList.setAdapter(mAdapter)
        mViewModel.apiSuccess.observe(viewLifecycleOwner) {
            // The emitted value is ignored and the list is read again for this tab; a missing
            // argument becomes "" and a null result becomes an empty list.
            showFavourites(mViewModel.getFavouriteList(arguments?.getString(ARG_TAB).orEmpty()).orEmpty())
        }
        mViewModel.emptyDataObject.observe(viewLifecycleOwner) {
            mBinding.rvFavouriteList.setNoRecordMessages(arrayOf(it.title, it.desc))
        }
    }

    private fun showFavourites(aFavourites: List<FavouriteData>) {
        // notifyDataSetChanged redraws every row, because the new list is not compared with the
        // old one.
        mAdapter?.setItems(ArrayList(aFavourites))
        mAdapter?.notifyDataSetChanged()
        // The [COUNT] placeholder of the string resource is replaced by the list size, for example
        // 3 favourites give "3".
        mBinding.tvPackages.text = getString(R.string.packages_count_text).replace("[COUNT]", aFavourites.size.toString())
        // The no-record text is set only after this, when showEmptyData answers through the
        // emptyDataObject observer above.
        if (aFavourites.isEmpty()) mViewModel.showEmptyData()
    }

    override fun onClick(v: View) {
        // A tap on a view that is not a row, or with no inner list, yields NO_POSITION (-1);
        // getOrNull(-1) is null, so the tap is ignored.
        val lPosition = mBinding.rvFavouriteList.rvCustomList?.getChildAdapterPosition(v) ?: RecyclerView.NO_POSITION
        val lFavourite = mAdapter?.getItems()?.getOrNull(lPosition) ?: return
        // With no navController nothing happens; otherwise the tapped favourite's
        // commercialPackage goes under "packDetails".
        mActivity.navController?.navigate(R.id.navigate_packs_v2_details, Bundle().apply {
            putParcelable("packDetails", lFavourite.commercialPackage)
        })
    }

    companion object {
        /** The offer type whose favourites the page lists. */
        const val ARG_TAB = "tabId"
    }
}
