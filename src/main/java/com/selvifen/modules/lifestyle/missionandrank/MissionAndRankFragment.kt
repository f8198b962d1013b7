/*
 * Requests the lifestyle home data once the view exists and builds the page from the reply. The
 * rank picks which rank info supplies the header title and the tab titles. The first challenge of
 * the first lifestyle fills the counter and the two tab pages. The reply is kept in
 * mLifeStyleResponse so that openShare can use its share info later; before any reply arrives,
 * openShare does nothing.
 */
package com.selvifen.modules.lifestyle.missionandrank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.controls.adapter.BaseViewPagerAdapter
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.modules.lifestyle.missionandrank.childfragments.MissionChallangeFragment
import com.selvifen.modules.lifestyle.missionandrank.model.ChallengesItem
import com.selvifen.modules.lifestyle.missionandrank.model.LifeStyleResponse
import com.selvifen.modules.lifestyle.viewmodel.LifeStyleViewModel
import com.selvifen.utils.DialogUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentMissionAndRankBinding

/**
 * The missions and rank page (page key MISSIONS): the line's rank and points, its challenge, and
 * the challenge's missions in an active and a completed tab (MissionChallangeFragment). A mission
 * of url "share" shares the page's invitation ([openShare]).
 */
class MissionAndRankFragment : BaseFragment() {

    /**
     * This is set in onCreateView, so calling showActivePage before the view exists throws.
     */
    private lateinit var mBinding: FragmentMissionAndRankBinding
    private val mViewModel by viewModels<LifeStyleViewModel>()
    private var mLifeStyleResponse: LifeStyleResponse? = null
    /**
     * These are passed to the tab pages as "missionStatus": page 0 gets ACTIVE and page 1 gets
     * COMPLETED, which is why showActivePage selects index 0.
     */
    private val ACTIVE = "1"
    private val COMPLETED = "2"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentMissionAndRankBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.getApiLifeStyleHomeSuccess().observe(viewLifecycleOwner) { bindMissions(it) }
        mViewModel.getApiError().observe(viewLifecycleOwner) {
            DialogUtils.showBottomMessageDialog(mActivity, CommonDialogObject().apply {
                aImage = R.drawable.ic_failed
                aMessage = it.statusDesc
                aPositiveButton = PositiveButtonObject().apply { aText = getString(R.string.ok) }
            }, null, null)
        }
        mViewModel.requestLifeStyleHome(mContext)
    }

    private fun bindMissions(aResponse: LifeStyleResponse) {
        mLifeStyleResponse = aResponse
        // Ranks "2" and "3" pick their own info; any other value, including "1" or null, falls
        // back to rank1Info.
        val rankInfo = when (aResponse.rank) {
            "2" -> aResponse.info?.rank2Info
            "3" -> aResponse.info?.rank3Info
            else -> aResponse.info?.rank1Info
        }
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, rankInfo?.page_title ?: "", -1, "", true
        )
        mBinding.tvTitle.text = aResponse.title
        mBinding.tvPoints.text = getString(R.string.xp_replace, aResponse.points)
        // With no lifestyle or no challenge the method stops here, so the header, title and points
        // show but there is no description, counter or tabs.
        val challenge = aResponse.lifestyles.firstOrNull()?.challenges?.firstOrNull() ?: return
        mBinding.tvDesc.text = challenge.title
        mBinding.tvOutOfValue.text = getString(R.string.value_out_of, challenge.currentPoints, challenge.totalPoints)
        // ifEmpty { null } lets an empty title fall back to the string resource just as a missing
        // one does; for example, "" gives the Active or Completed text.
        val titles = arrayListOf(
            rankInfo?.notcompleted_missions_title?.ifEmpty { null } ?: getString(R.string.active),
            rankInfo?.completed_missions_title?.ifEmpty { null } ?: getString(R.string.completed)
        )
        // Each reply sets a new adapter, which replaces the earlier pages.
        mBinding.viewPager.adapter = BaseViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle).apply {
            setItems(arrayListOf<Fragment>(missionsPage(challenge, ACTIVE), missionsPage(challenge, COMPLETED)))
            mTabTitles = titles
        }
        // Tab labels come from the same list as the adapter's titles, so position 0 is the active
        // title and position 1 the completed one.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    private fun missionsPage(aChallenge: ChallengesItem, aMissionStatus: String): Fragment =
        MissionChallangeFragment.newInstance(Bundle().apply {
            putParcelable("obj", aChallenge)
            putString("missionStatus", aMissionStatus)
        })

    /** Shows the active missions' tab. */
    fun showActivePage() {
        mBinding.viewPager.currentItem = 0
    }

    /** Shares the invitation of the page (its title, text and link). */
    fun openShare() {
        mLifeStyleResponse?.info?.socialShare?.let {
            mActivity.openShareApp(it.title, it.description, it.url)
        }
    }
}
