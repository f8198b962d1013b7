/*
 * Fragment that only shows the fragment_browse_by_category layout. newInstance attaches an empty
 * arguments Bundle, and onCreate reads arguments only when they are non-null, so a directly
 * constructed instance also starts.
 */
package com.selvifen.modules.lifestyle.categories.podcast.fragments.browsebycategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.ixranix.bimatri.R

class BrowseByCategoryFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_browse_by_category, container, false)
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            BrowseByCategoryFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }
}
