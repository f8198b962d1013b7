/*
 * Builds a horizontal row of audio-series cards from the template's NativeContentObject items and
 * hands it to positionTheView with the template's positionId and llContainer. bindData inflates
 * the binding and reads the title and event category from the metadata object. It then sets up the
 * optional see-all link and attaches an AudioSeriesAdapter. Card taps and see-all taps log an
 * analytics event, then go either to the shared mItemClickListener or to DeeplinkHandler.
 * mEventCategory is written during bindData and read later by both click handlers.
 */
package com.selvifen.templates.audioseries

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.selvifen.base.BaseActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.dataclass.NCItem
import com.selvifen.dataclass.NativeContentObject
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.databinding.TemplateAudioSeriesBinding

class AudioSeriesTemplate(aContext: Context) : BaseTemplate() {
    var mContext: Context = aContext
    /**
     * Stays empty when the metadata has no eventCategories, and is assigned before either click
     * handler is wired.
     */
    var mEventCategory = ""

    fun bindData(llContainer: LinearLayout) {
        // Nothing is inflated or positioned unless the template data, its inner data, a non-empty
        // item list, metadata and a meta object all resolve, so any missing level leaves
        // llContainer unchanged.
        templateData?.let {
            it.data?.let { cardData ->
                (cardData as NativeContentObject).data?.let { data ->
                    data.items.apply {
                        if (this.isNotEmpty()) {
                            TemplateAudioSeriesBinding.inflate(LayoutInflater.from(mContext)).let { binding ->
                                it.metadata?.let { metadata ->
                                    getMetaObject(metadata)?.let { metaObject ->
                                        mEventCategory = metaObject.eventCategories ?: ""
                                        binding.tvTitle.text = metaObject.title
                                        // The template's own title, not the metadata title, is
                                        // passed on and later used as the first argument of the
                                        // see-all log in seeAllClick.
                                        setShowAll(binding, metaObject, it.title ?: "", this)
                                        initAdapter(this, binding, it.accessControl)
                                        positionTheView(llContainer, it.positionId, binding.root)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The default of -1 only applies when no value is passed; bindData always passes the
     * template's accessControl, which reaches the item click listener unchanged.
     */
    private fun initAdapter(aItem: List<NCItem>, aBinding: TemplateAudioSeriesBinding, accessControl: Int = -1) {
        if (aItem.isNotEmpty()) {
            AudioSeriesAdapter(mContext).apply {
                // Width and height are computed once per adapter from 120 and 171, so every card
                // in the row shares one size.
                mWidth = JavaUtils().getSizeByViewport(120, mContext)
                mHeight = JavaUtils().getSizeByViewport(171, mContext)
                // The position is looked up at click time; RecyclerView gives a negative value
                // when the view has no adapter position, and the early return keeps items[pos]
                // from being read with it.
                setOnClickListener { view ->
                    aBinding.rvAudioSeries.getChildAdapterPosition(view).let { pos ->
                        if (pos < 0) return@setOnClickListener
                        (this.items[pos] as NCItem).apply {
                            // The item is changed in place before dispatch, so the listener
                            // receives it marked as an audio series with sharing enabled.
                            navigationType = "AUDIOSERIES"
                            enableShare = true
                            // The logged position is one-based: the first card, pos 0, is logged
                            // as 1.
                            logEvent("click_card", mEventCategory, aBinding.tvTitle.text.toString(), 1, pos + 1, "product detail page", title ?: "", this)
                            mItemClickListener?.onItemClick(view, pos, this, accessControl)
                        }
                    }
                }
                setItems(aItem as ArrayList<NCItem>)
                aBinding.rvAudioSeries.adapter = this
            }
        }
    }

    /**
     * The link is made visible only when moreTitle is non-empty; otherwise its visibility is left
     * as the layout sets it.
     */
    private fun setShowAll(binding: TemplateAudioSeriesBinding, metaAttributes: MetaAttributes, mTemplateTitle: String, audioItem: List<NCItem>) {
        metaAttributes.moreTitle.let {
            if (!it.isNullOrEmpty()) {
                binding.tvSeeAll.apply {
                    visibility = View.VISIBLE
                    text = metaAttributes.moreTitle
                    InstrumentationCallbacks.setOnClickListenerCalled(this) { view ->
                        // "self" opens the category details page, any other URL is handled as a deeplink
                        metaAttributes.moreURL?.apply {
                            // The match ignores case, so "Self" also opens category details; both
                            // branches log the same event. A null moreURL skips both branches and
                            // calls seeAllClick directly, without the click_showalltitle log
                            // written here.
                            if (this.equals("self", true)) {
                                logEvent("click_showalltitle", mEventCategory, binding.tvTitle.text.toString(), 1, 1, "product detail page",
                                    binding.tvSeeAll.text.toString(), null)
                                seeAllClick(metaAttributes.title ?: "", mTemplateTitle, audioItem)
                            } else {
                                logEvent("click_showalltitle", mEventCategory, binding.tvTitle.text.toString(), 1, 1, "product detail page",
                                    binding.tvSeeAll.text.toString(), null)
                                // Any other URL is wrapped in a DeeplinkObject and dispatched at
                                // position 0 with the clicked view.
                                mItemClickListener?.onItemClick(view, 0, DeeplinkObject(this))
                            }
                        } ?: seeAllClick(metaAttributes.title ?: "", mTemplateTitle, audioItem)
                    }
                }
            }
        }
    }

    /**
     * Opens CATEGORYDETAILS with the title, NavScreen "4", type 2 and the whole item list under
     * "podcast", but only when the template metadata resolves to a meta object.
     */
    private fun seeAllClick(aTitle: String, mTemplateTitle: String, audioItem: List<NCItem>) {
        templateData?.let {
            it.metadata?.apply {
                getMetaObject(this)?.apply {
                    DeeplinkHandler.redirectToPage(mContext as BaseActivity, "CATEGORYDETAILS", Bundle().apply {
                        putString("title", aTitle)
                        putString("NavScreen", "4")
                        putInt("type", 2)
                        putParcelableArrayList("podcast", audioItem as ArrayList<NCItem>)
                    })
                }
            }
        }
        // Runs whether or not the navigation above happened.
        logEvent(mTemplateTitle, "click_showalltitle", 1, 1, aTitle, "", "")
    }

}
