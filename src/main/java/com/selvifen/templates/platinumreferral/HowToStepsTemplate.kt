/*
 * Builds a steps section: a title and an optional video from metadata, then a vertical step list
 * from banner data, which is added to the container. A stored "hidePRVideo" flag suppresses the
 * video for one bind, because the skip branch clears the flag. All of bindData runs inside a try,
 * so any exception is logged and the section may not be added.
 */
package com.selvifen.templates.platinumreferral

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersData
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.extensions.gone
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.HowToStepsTemplateBinding

class HowToStepsTemplate(private val aContext: Context) : BaseTemplate() {
    
    /**
     * Both properties are assigned only inside bindData, so reading them first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HowToStepsTemplateBinding
    lateinit var stepsAdapter: HowToStepsAdapter

    fun bindData(llContainer: LinearLayout) {
        try {
            val templateData = templateData
            if (templateData != null) {
                binding = HowToStepsTemplateBinding.inflate(LayoutInflater.from(aContext))
                
                templateData.metadata?.let { element ->
                    val metaObject: MetaAttributes? = getMetaObject(element)
                    // Set Title
                    metaObject?.title?.let { title ->
                        binding.tvTitle.text = title
                    } ?: run {
                        // This runs when metadata parses but has no title. If metadata is null,
                        // neither branch runs and the title keeps its layout default.
                        binding.tvTitle.visibility = android.view.View.GONE
                    }

                    //SetVideo URL
                    val videoUrl = metaObject?.videoUrl
                    // The video plays only when the URL is non-empty and the stored flag is false;
                    // the flag defaults to false when absent.
                    if (!videoUrl.isNullOrEmpty() && !AppPreference.getInstance(aContext)
                            .getBooleanFromStore("hidePRVideo", false)
                    ) {
                        binding.videoPlayer.hideProgress(true)
                        binding.videoPlayer.setVideoData(
                            metaObject?.videoUrl ?: "",
                            metaObject?.thumbnail
                        )
                    } else {
                        // This branch runs for an empty URL as well as for a set flag, and clears
                        // the flag in both cases. For example, with the flag true, this bind hides
                        // the video and the next bind with a URL shows it.
                        AppPreference.getInstance(aContext)
                            .removeFromStore("hidePRVideo")
                        binding.videoPlayer.gone()
                    }
                }

                val bannersData = templateData.data
                if (bannersData != null) {
                    val bannerInfo = (bannersData as BannersData).bannerInfo

                    if (bannerInfo != null) {
                        // Setup RecyclerView
                        setupRecyclerView()
                        stepsAdapter.setItems(bannerInfo as ArrayList<BannerInfo>)
                        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                        binding.root.layoutParams = LinearLayout.LayoutParams(-1, -2)
                        // Only a null bannerInfo stops insertion, so an empty list still adds the
                        // section, with the title and video but no steps.
                        positionTheView(llContainer, templateData.positionId, binding.root)
                    }
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }
    
    private fun setupRecyclerView() {
        // A new adapter is created on every bind, and it must exist before setItems is called on
        // it.
        stepsAdapter = HowToStepsAdapter(aContext)
        binding.rvSteps.apply {
            layoutManager = LinearLayoutManager(aContext).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = stepsAdapter
            // Nested scrolling is turned off so the list does not take part in nested scrolling
            // with an enclosing scrolling parent.
            isNestedScrollingEnabled = false
        }
    }
}
