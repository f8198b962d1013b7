package com.selvifen.modules.lifestyle.categories.podcast.fragments.weeklytopepisode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixranix.bimatri.R

/**
 * A simple [Fragment] subclass.
 * Use the [WeeklyTopEpisodeFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class WeeklyTopEpisodeFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_weekly_top_episode, container, false)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment WeeklyTopEpisodeFragment.
         */
        @JvmStatic
        fun newInstance() =
            WeeklyTopEpisodeFragment().apply {
                // An empty Bundle keeps arguments non-null for fragments built through this
                // factory.
                arguments = Bundle()
            }
    }
}
