/*
 * Reads everything from arguments in onCreate and makes no network call. The top game and the game
 * list arrive as parcelables. onViewCreated shows the top card only when a gameItem was passed,
 * loading its gif in preference to its image, and fills the list adapter. Taps on either go
 * through openGame with the same access-control value. A no-data message appears only when there
 * is no top item and the list is missing or empty.
 */
package com.selvifen.modules.lifestyle.games

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.dataclass.NCItem
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.lifestyle.games.adapter.GamesListAdapter
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentGamesListBinding

/**
 * The games listing (navigate_games_listing, page key GAMECONTENT): a games section's "see all", with its
 * highlighted game ("gameItem") on top and the section's other games ("gameItems") listed; a tap opens the
 * game as the lifestyle page does.
 */
class GamesListFragment : BaseFragment() {

    private var mBinding: FragmentGamesListBinding? = null
    private var mTitle = ""
    /**
     * -1 when the argument is missing.
     */
    private var mAccessControl = -1
    private var mTopItem: NCItem? = null
    private var mGameItems: ArrayList<NCItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mTitle = it.getString("title") ?: ""
            mAccessControl = it.getInt("accessControl", -1)
            // The typed getParcelable and getParcelableArrayList overloads exist only from API 33
            // (TIRAMISU), so older versions use the untyped calls.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                mTopItem = it.getParcelable("gameItem", NCItem::class.java)
                mGameItems = it.getParcelableArrayList("gameItems", NCItem::class.java)
            } else {
                mTopItem = it.getParcelable("gameItem")
                mGameItems = it.getParcelableArrayList("gameItems")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentGamesListBinding.inflate(inflater, container, false)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_arrow_left,
            mTitle,
            -1, "",
            true
        )
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mBinding ?: return
        // Hidden at once, since the data is already at hand.
        binding.shimmerView.visibility = View.GONE
        val top = mTopItem
        if (top == null) {
            binding.clTopSection.visibility = View.GONE
        } else {
            binding.tvTitle.text = top.title
            binding.tvType.text = top.name
            binding.flShadow.visibility = View.VISIBLE
            AppImageUtils().loadImageResource(mContext, binding.ivTop, top.gif ?: top.image, object : AppImageUtils.ImageLoadCallback {
                override fun onSuccess() {
                    // On success the image's shimmer is removed. On failure it only stops and
                    // stays visible in place of the image.
                    mBinding?.sflTop?.visibility = View.GONE
                }

                override fun onFailure() {
                    mBinding?.sflTop?.stopShimmer()
                }
            })
            // The top card opens with position 0, the same position as the first list item.
            binding.clTopSection.setOnClickListener { openGame(0, top) }
        }
        // A missing list is treated as empty.
        val games = mGameItems ?: arrayListOf()
        binding.rvCategory.adapter = GamesListAdapter(mContext).also { adapter ->
            adapter.setItems(games)
            adapter.setOnClickListener { row ->
                val position = binding.rvCategory.rvCustomList.getChildAdapterPosition(row)
                // -1 comes from a row that is no longer bound, so the tap is dropped.
                if (position < 0) return@setOnClickListener
                openGame(position, games[position])
            }
        }
        if (games.isEmpty() && top == null) {
            binding.rvCategory.setNoRecordMessages(arrayOf(getString(R.string.nodatafound)))
        }
    }

    private fun openGame(aPosition: Int, aItem: NCItem) {
        mActivity.onItemClickForLifeStyle(aPosition, aItem, mAccessControl)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view; the image callbacks read mBinding safely, so a late image load
        // does nothing.
        mBinding = null
    }
}
