/*
 * Plays the onboarding stories as a timed sequence. onViewCreated wires the two buttons, observes
 * the onboarding reply and only then requests it. A non-empty reply is sorted, the progress view
 * starts at mCurrentPosition, and the story there is shown. After that, the progress view's onNext
 * and onPrev call showData with the new position, which also updates mCurrentPosition. The
 * positive button reads the story at mCurrentPosition, the one showData last displayed.
 */
package com.selvifen.modules.lifestyle.missionandrank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.progresstimerbar.StoriesProgressView
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.antispamonboarding.model.OnBoardingData
import com.selvifen.modules.lifestyle.viewmodel.LifeStyleViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentOnboardingMnRBinding

/**
 * The missions onboarding (navigate_mission_and_rank_onboarding, page key MISSIONSONBOARDING, which the
 * missions card opens for a guest and from its "all missions"): the stories of appconfig.json, each with its
 * picture, title and texts; the positive button opens the page its story names, the other one goes back.
 */
class MissionOnboardingFragment : BaseFragment(), StoriesProgressView.StoriesListener, View.OnClickListener {

    private var mBinding: FragmentOnboardingMnRBinding? = null
    private val mViewModel by viewModels<LifeStyleViewModel>()
    private var mOnBoardingData: List<OnBoardingData>? = null
    private var mCurrentPosition = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentOnboardingMnRBinding.inflate(inflater, container, false)
        mListener?.onFragmentInteraction(HeaderTypes.NONE, -1, "-1", -1, "", true)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.run {
            btnLater.setOnClickListener(this@MissionOnboardingFragment)
            btnLoginin.setOnClickListener(this@MissionOnboardingFragment)
        }
        mViewModel.getApiOnBoardingSuccess().observe(viewLifecycleOwner, Observer {
            if (it.isNotEmpty()) {
                // Stories are shown in ascending order of their order field, not in the reply's
                // order; an empty reply leaves the page unfilled.
                mOnBoardingData = it.sortedBy { story -> story.order }
                initStories()
                showData(mCurrentPosition)
            }
        })
        mViewModel.requestOnBoarding()
    }

    private fun initStories() {
        mBinding?.run {
            mOnBoardingData?.let { data ->
                spvStories.setStoriesCount(data.size)
                spvStories.setStoriesListener(this@MissionOnboardingFragment)
                spvStories.startStories(mCurrentPosition)
                reverse.setOnClickListener { spvStories.reverse() }
                next.setOnClickListener { spvStories.skip() }
            }
        }
    }

    private fun showData(position: Int) {
        // Missing data or an out-of-range position leaves the screen unchanged, and
        // mCurrentPosition moves only to a story that exists.
        val story = mOnBoardingData?.getOrNull(position) ?: return
        mCurrentPosition = position
        mBinding?.run {
            // The text shimmers are hidden as soon as the text is set; the picture's shimmer waits
            // for the image load.
            tvOnboardTitleSFL.visibility = View.GONE
            tvOnboardContentSFL.visibility = View.GONE
            tvOnboardTitle.text = story.title
            tvOnboardContent.text = story.desc
            tvDesc.text = story.desc1
            btnLoginin.text = story.positiveButtonTitle
            btnLater.text = story.negativeButtonTitle
            AppImageUtils().loadImageResource(mContext, ivImage, story.icon, object : AppImageUtils.ImageLoadCallback {
                override fun onSuccess() {
                    mBinding?.ivImageSFL?.visibility = View.GONE
                }

                override fun onFailure() {
                    mBinding?.ivImageSFL?.stopShimmer()
                }
            })
        }
    }

    override fun onNext(currentPosition: Int) = showData(currentPosition)

    override fun onPrev(currentPosition: Int) = showData(currentPosition)

    override fun onComplete() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnLoginin -> {
                // The progress is paused before the next page opens. When there is no story or it
                // has no url, the missions page key "MISSIONS" is used.
                mBinding?.spvStories?.pause()
                val story = mOnBoardingData?.getOrNull(mCurrentPosition)
                DeeplinkHandler.redirectToPage(mActivity, story?.positiveButtonUrl ?: "MISSIONS", null)
            }

            R.id.btnLater -> mActivity.navController?.popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The progress view is destroyed while the binding still reaches it.
        mBinding?.spvStories?.destroy()
        mBinding = null
    }
}
