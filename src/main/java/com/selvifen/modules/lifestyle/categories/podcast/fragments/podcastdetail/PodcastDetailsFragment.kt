/*
 * Loads the podcast once per view through getPodCastDetail and keeps a shimmer up until the
 * answer. It then fills the header from the first episode and builds a horizontal episode row.
 * Playback goes through the AudioPlayerView in the binding. That view reports back through the
 * callback interfaces this class implements. Play state switches the Listen button between Listen
 * and Pause, and player readiness sets the duration in whole minutes. The Listen button stays
 * hidden until episodes arrive.
 */
package com.selvifen.modules.lifestyle.categories.podcast.fragments.podcastdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.base.BaseFragment
import com.selvifen.base.IAudioPlayerUICallBackHelper
import com.selvifen.base.IPlayerProgress
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.lifestyle.categories.podcast.fragments.podcastdetail.adapter.CategoryListAdapter
import com.selvifen.modules.lifestyle.categories.podcast.fragments.podcastdetail.model.PodcastData
import com.selvifen.modules.lifestyle.categories.podcast.fragments.podcastdetail.model.PodcastObject
import com.selvifen.modules.lifestyle.categories.podcast.fragments.podcastdetail.repositories.PodcastDetailsRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentPodcastDetailsBinding

/**
 * A podcast's page (PODCASTDETAILS, navigate_podcast_detail): the podcast whose item id is the
 * "action" argument (and its category, "catId"), read from getPodcast, with its episodes. Listen
 * plays the newest episode, a tap on an episode plays that one, through the page's audio player
 * (AudioPlayerView), which opens the full-screen player.
 */
class PodcastDetailsFragment : BaseFragment(), IResponseHandler, IAudioPlayerUICallBackHelper, IPlayerProgress {

    private var mBinding: FragmentPodcastDetailsBinding? = null
    /**
     * 0 when the "action" argument is missing.
     */
    private var mItemId = 0
    private var mCatId = ""
    private var mTitle = ""
    /**
     * Empty until the response, so Listen has nothing to play before then.
     */
    private var mEpisodes: List<PodcastData> = emptyList()
    /**
     * Request id matched in onSuccess.
     */
    private val mPodcastRId = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mItemId = it.getInt("action", 0)
            mCatId = it.getString("catId") ?: ""
            mTitle = it.getString("title") ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPodcastDetailsBinding.inflate(inflater, container, false)
        mBinding = binding
        // The header uses the argument title; toolbarTitle later takes the podcast name when it
        // has one.
        mListener?.onFragmentInteraction(HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, mTitle, -1, "", true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mBinding ?: return
        binding.ivBack.setOnClickListener { mActivity.back() }
        // Reads mEpisodes at tap time, so the button uses the list loaded after this line.
        binding.btnPodCastListen.setOnClickListener { mEpisodes.firstOrNull()?.let { play(it) } }
        binding.btnPodCastListen.visibility = View.GONE
        binding.shimmerFullPage.visibility = View.VISIBLE
        binding.shimmerFullPage.startShimmer()
        PodcastDetailsRepository().getPodCastDetail(mContext, mPodcastRId, mItemId, mCatId, this)
    }

    private fun showPodcast(aEpisodes: List<PodcastData>) {
        val binding = mBinding ?: return
        mEpisodes = aEpisodes
        binding.shimmerFullPage.stopShimmer()
        binding.shimmerFullPage.visibility = View.GONE
        // An empty episode list stops the shimmer but leaves the details blank and Listen hidden.
        val latest = aEpisodes.firstOrNull() ?: return
        binding.toolbarTitle.text = latest.name ?: mTitle
        binding.tvPodCastDetails.text = latest.desc ?: ""
        // Counts all episodes: 12 episodes give the episode label followed by " 12".
        binding.tvPodCastEpisode.text = getString(R.string.episode) + " " + aEpisodes.size
        binding.tvPodCastEpisodeName.text = latest.title ?: ""
        binding.tvPodCastEpisodeDate.text = latest.pubDate ?: ""
        // Shows the episode's own duration text until updateEndTimeWhenPlayerReady replaces it.
        binding.tvEpisodeMin.text = latest.duration ?: ""
        // The logo is preferred; the image is used only when the logo is null.
        AppImageUtils().loadImageResource(mContext, binding.ivArtistImage, latest.logo ?: latest.image, null)
        binding.btnPodCastListen.visibility = View.VISIBLE
        binding.rvEpisodeDetails.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.rvEpisodeDetails.adapter = CategoryListAdapter<PodcastData>(mContext, true).apply {
            setItems(ArrayList(aEpisodes))
            setOnClickListener { row ->
                val position = binding.rvEpisodeDetails.getChildAdapterPosition(row)
                // Position from this row's own RecyclerView; -1 for an unbound row is ignored.
                if (position >= 0) play(items[position])
            }
        }
    }

    /** Plays [aEpisode] in the page's player (or pauses it when it is the one playing). */
    private fun play(aEpisode: PodcastData) {
        // The id joins category and item: catId "7" and item 42 give "7_42", with the type
        // "Podcast".
        mBinding?.audioPlayer?.updateEpisode(aEpisode, this, this, "Podcast", "${mCatId}_$mItemId")
    }

    override fun updateSelectedView(item: Any, isPlaying: Boolean) {
        // Same text rule as onIsPlayingChanged, so either callback leaves the button consistent.
        mBinding?.btnPodCastListen?.text = getString(if (isPlaying) R.string.pause else R.string.listen)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        mBinding?.btnPodCastListen?.text = getString(if (isPlaying) R.string.pause else R.string.listen)
    }

    /**
     * Progress is not shown on this page.
     */
    override fun updateProgress(progress: Int) {}

    override fun updateEndTimeWhenPlayerReady(duration: Long) {
        // Integer division truncates: 185,000 ms gives 3 minutes, and anything under 60,000 ms
        // gives 0.
        mBinding?.tvEpisodeMin?.text = getString(R.string.podcast_minutes, (duration / 60_000).toInt())
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // Other request ids and result types are ignored.
        if (aRequestId == mPodcastRId && aResults is PodcastObject) showPodcast(aResults.data)
    }

    override fun onError(aOnError: APIOnError) {
        mBinding?.shimmerFullPage?.apply {
            stopShimmer()
            visibility = View.GONE
        }
        mActivity.showToast(aOnError.statusDesc)
    }

    override fun onSessionExpired(aOnError: APIOnError) {
        mActivity.onSessionExpired()
    }

    override fun onCSATSurvey(aSurvey: String) {}

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }
}
