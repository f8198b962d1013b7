/*
 * Builds a news section into a container, with the first payload item shown as a highlighted card
 * and up to three of the remaining items shown in a RecyclerView backed by NewsAdapter. Header
 * text and an optional see-all button come from the template metadata. bindData takes the first
 * item out of the shared payload list and keeps it in mFirstItem. getNewsItems puts that item back
 * when the see-all path hands the full list to the news landing page. Each click is logged under
 * the news category and then passed to the item click listener.
 */
package com.selvifen.templates.news

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.base.BaseActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.dataclass.NCItem
import com.selvifen.dataclass.NativeContentObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.NewsTemplateBinding
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.DateUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel

import android.view.LayoutInflater

class NewsTemplate(aContext: Context, val mSharedViewModel: SharedViewModel?) : BaseTemplate() {

    private var mContext: Context = aContext
    private var mFirstItem: NCItem? = null

    fun bindData(llContainer: LinearLayout) {
        // Nothing is inflated when the template data or its payload is missing, or when the item
        // list turns out empty.
        val data = templateData ?: return
        data.data ?: return

        // The payload is cast without a check. This list is the one held by templateData, so the
        // removal below changes it for later readers.
        val items = (data.data as NativeContentObject).data.items

        if (items.isNotEmpty()) {
            val binding = NewsTemplateBinding.inflate(LayoutInflater.from(mContext))
            // The first item is shown as the highlighted card, the rest go into the list
            val item = (items as ArrayList<NCItem>).removeAt(0)
            mFirstItem = item
            // With a description, the title and the description go to their own views. Without
            // one, the title view is hidden and the title text moves into the description view. In
            // both cases the see-all button is set up.
            data.metadata?.let { getMetaObject(it) }?.run {
                description?.let {
                    binding.tvHeaderTitle.text = title
                    binding.tvHeaderDesc.text = description
                } ?: run {
                    binding.tvHeaderTitle.visibility = View.GONE
                    binding.tvHeaderDesc.text = title
                }
                setSeeAll(binding, this, data)
            }

            binding.tvNewsTitle.text = item.title
            binding.tvNewSource.text = item.partner
            binding.tvNewsDate.text = DateUtils().newsDate(item.pubDate)

            // The card reports position 0 to the click listener and order 1 to the log. It marks
            // the item shareable before handing it on.
            binding.cardView5.setOnClickListener { view ->
                logEvent(data, "click_content", 1, "news detail page", item.title ?: "", item)
                item.enableShare = true
                mItemClickListener?.onItemClick(view, 0, item, data.accessControl)
            }

            AppImageUtils().loadImageResource(
                mContext, binding.ivNewBanner, item.image,
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any,
                        target: Target<Drawable>, isFirstResource: Boolean,
                    ): Boolean {
                        e?.let { TraceUtils.logException(it) }
                        binding.shimmerView.stopShimmer()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?, model: Any, target: Target<Drawable>,
                        dataSource: DataSource, isFirstResource: Boolean,
                    ): Boolean {
                        binding.shimmerView.apply {
                            stopShimmer()
                            visibility = View.GONE
                        }
                        return false
                    }
                })

            binding.rvNews.also { rv ->
                rv.adapter = NewsAdapter<NCItem>(mContext).also {
                    // The list gets a new list holding at most three of the remaining items. With
                    // ten items in the payload, the card shows the first item and the list shows
                    // the second to fourth.
                    it.setItems(ArrayList(items.take(3)))
                    it.setOnClickListener { view ->
                        val position = binding.rvNews.getChildAdapterPosition(view)
                        // getChildAdapterPosition is negative when the view has no current adapter
                        // position, so such clicks are dropped before indexing.
                        if (position < 0) return@setOnClickListener
                        val param = it.items[position]
                        param.enableShare = true
                        // The logged order is one-based, so the top list row also logs 1, the same
                        // as the card.
                        logEvent(data, "click_content", position + 1, "news detail page", param.title ?: "", param)
                        mItemClickListener?.onItemClick(view, position, param, data.accessControl)
                    }
                }
            }

            // Only the finished view is handed to positionTheView, together with the template's
            // positionId.
            positionTheView(llContainer, data.positionId, binding.root)
        }
    }

    private fun setSeeAll(binding: NewsTemplateBinding, metaAttributes: MetaAttributes, aTemplateData: TemplateData) {
        // The button is made visible only when moreTitle is non-empty; otherwise it keeps the
        // visibility set in the layout.
        if (!metaAttributes.moreTitle.isNullOrEmpty()) {
            binding.tvShowAll.apply {
                visibility = View.VISIBLE
                text = metaAttributes.moreTitle
                // A missing moreURL, or one equal to "self" in any letter case, opens the built-in
                // landing page. Any other value is logged and sent on as a DeeplinkObject with
                // webTitle, or an empty title, and access control 0.
                setOnClickListener { view ->
                    metaAttributes.moreURL?.let { moreUrl ->
                        if (moreUrl.equals("self", true)) {
                            moreClick(metaAttributes.title ?: "", aTemplateData)
                            return@setOnClickListener
                        }
                        logEvent(aTemplateData, "click_showalltitle", 1, moreUrl, metaAttributes.title ?: "")
                        mItemClickListener?.onItemClick(view, 0, DeeplinkObject(moreUrl, metaAttributes.webTitle ?: ""), 0)
                    } ?: moreClick(metaAttributes.title ?: "", aTemplateData)
                }
            }
        }
    }

    private fun moreClick(aTitle: String, aTemplateData: TemplateData) {
        logEvent(aTemplateData, "click_showalltitle", 1, "news landing page", aTitle)
        // mContext must be a BaseActivity or this cast throws. When getNewsItems returns null, the
        // page opens with an empty Bundle.
        DeeplinkHandler.redirectToPage((mContext as BaseActivity), "NEWSCONTENT", Bundle().apply {
            getNewsItems()?.let {
                putString("title", aTitle)
                putInt("accessControl", aTemplateData.accessControl)
                putParcelableArrayList("newsItems", it)
            }
        })
    }

    /**
     * Returns the payload list itself rather than a copy, with the highlighted item back at index
     * 0, so the landing page receives the card item too. It returns null when the template data or
     * its payload is missing.
     */
    private fun getNewsItems(): ArrayList<NCItem>? {
        return templateData?.let {
            it.data?.let { data ->
                val newsItems = (data as NativeContentObject).data.items as ArrayList<NCItem>
                mFirstItem?.let { firstItem ->
                    // Put the highlighted item back only once
                    if (newsItems.firstOrNull() !== firstItem) {
                        newsItems.add(0, firstItem)
                    }
                }
                newsItems
            }
        }
    }

    private fun logEvent(
        aTemplateData: TemplateData, aEvent: String, aOrder: Int, aNextState: String,
        aLabel: String, aNCItem: NCItem? = null,
    ) {
        // getEventData fills the shared fields, then the category is set to "news" and the event
        // goes to the listener with the constant 1 and the optional item.
        val eventData = getEventData(aTemplateData, aEvent, aOrder, aNextState, aLabel)
        eventData.category = "news"
        mLogEventListener?.logEvent(eventData, 1, aNCItem)
    }
}
