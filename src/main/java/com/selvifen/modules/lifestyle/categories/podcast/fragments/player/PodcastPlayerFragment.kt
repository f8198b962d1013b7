/*
 * The sheet holds no player of its own. Every button calls the static AudioPlayerManager, so play
 * state and position belong to whatever the manager is playing. mEpisode only labels the sheet.
 * The episode comes from the "episode" argument set by newInstance, or else from the manager's
 * current episode. The callback given to setIDialogCallBack fires in onDismiss, whichever way the
 * sheet closes.
 */
package com.selvifen.modules.lifestyle.categories.podcast.fragments.player

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selvifen.MainActivity
import com.selvifen.common.audioplayer.AudioPlayerManager
import com.selvifen.common.audioplayer.IDialogCallBack
import com.selvifen.modules.lifestyle.categories.podcast.fragments.podcastdetail.model.PodcastData
import com.ixranix.bimatri.databinding.FragmentPodcastPlayerBinding

/**
 * Full screen player sheet of a podcast episode: play/pause and 15 s steps on the shared
 * [AudioPlayerManager] player. The dialog callback is told when the sheet closes. Opened as a page
 * (PODCAST PLAYER) without an episode, it shows the episode the player holds.
 */
class PodcastPlayerFragment : BottomSheetDialogFragment() {

    private var mBinding: FragmentPodcastPlayerBinding? = null
    private var mActivity: MainActivity? = null
    private var mDialogCallBack: IDialogCallBack? = null
    private var mEpisode: PodcastData? = null

    fun setActivity(aActivity: MainActivity) {
        mActivity = aActivity
    }

    fun setIDialogCallBack(aCallBack: IDialogCallBack?) {
        mDialogCallBack = aCallBack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getParcelable(String) is deprecated from API 33; the warning is silenced here.
        @Suppress("DEPRECATION")
        mEpisode = arguments?.getParcelable(ARG_EPISODE) ?: AudioPlayerManager.getCurrentEpisodeItem()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPodcastPlayerBinding.inflate(inflater, container, false)
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mBinding ?: return
        mEpisode?.let {
            // The episode title fills both the header and the episode label.
            binding.tvTittle.text = it.title
            binding.tvEpisode.text = it.title
            binding.tvPodcast.text = it.name
        }
        // Dismissing with state loss allowed avoids an exception if the state was already saved.
        binding.imgBack.setOnClickListener { dismissAllowingStateLoss() }
        binding.linPausePlay.setOnClickListener {
            // Decides on the manager's state at the moment of the tap.
            if (AudioPlayerManager.isPlaying()) {
                AudioPlayerManager.pausePlayer()
            } else {
                AudioPlayerManager.playPlayer()
            }
        }
        binding.imgPrev15.setOnClickListener { AudioPlayerManager.seekToPrev(SEEK_STEP_MS) }
        binding.imgRight15.setOnClickListener { AudioPlayerManager.seekToNext(SEEK_STEP_MS) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mDialogCallBack?.onFinished()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep views that are already destroyed.
        mBinding = null
    }

    companion object {
        private const val ARG_EPISODE = "episode"
        /**
         * 15,000 ms, the 15 s step used for both back and forward.
         */
        private const val SEEK_STEP_MS = 15_000L

        fun newInstance(episode: PodcastData): PodcastPlayerFragment {
            val fragment = PodcastPlayerFragment()
            fragment.arguments = Bundle().apply { putParcelable(ARG_EPISODE, episode) }
            return fragment
        }
    }
}
