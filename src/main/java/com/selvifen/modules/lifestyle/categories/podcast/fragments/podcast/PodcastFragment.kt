/*
 * Podcast screen fragment. onCreateView inflates FragmentPodcastBinding and keeps it, and
 * onViewCreated then builds a TemplateBinding labelled "Podcast" with this fragment as its
 * TemplateEvent receiver, plus a TemplateData with module id 102 over an empty list. The same
 * instance also serves as a View.OnClickListener, and logEvent ignores its arguments.
 */
package com.selvifen.modules.lifestyle.categories.podcast.fragments.podcast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selvifen.base.BaseFragment
import com.selvifen.common.TemplateBinding
import com.selvifen.dataclass.EventObject
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.datamodels.TemplateData
import com.ixranix.bimatri.databinding.FragmentPodcastBinding

import kotlin.jvm.JvmStatic

class PodcastFragment : BaseFragment(), View.OnClickListener, TemplateEvent {
    /**
     * Set in onCreateView; reading it before that runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPodcastBinding

    companion object {
        @JvmStatic
        fun newInstance() =
            PodcastFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }

    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
    }

    override fun onClick(v: View?) {
        TODO("Not yet implemented")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPodcastBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passes this fragment as the TemplateEvent receiver, so template events reach logEvent.
        val templateBinding = TemplateBinding(mContext, "Podcast", this)

        // Starts empty, so templateData holds no template items.
        val lTemplatesData = ArrayList<Any>()
        val templateData = TemplateData()
        templateData.moduleId = 102
        templateData.data = lTemplatesData
    }

}
