/*
 * Inflates a news list block from BaseTemplate's template data, showing only the first three
 * NCItems through a NewsAdapter under a heading taken from the metadata title. The root view is
 * tagged with the module's unique id and then placed in the container by positionTheView. Each
 * click logs two click_content events, one under the fixed section "news" and one under the
 * displayed heading, before forwarding the item to mItemClickListener.
 */
package com.selvifen.templates.news.list

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.selvifen.dataclass.NCItem
import com.selvifen.templates.news.NewsAdapter
import com.selvifen.uitemplates.BaseTemplate
import com.ixranix.bimatri.databinding.ItemNewsListTemplateBinding

class NewsListTemplate(aContext: Context) : BaseTemplate() {

    lateinit var mContext: Context

    init {
        mContext = aContext
    }

    fun bindData(llContainer: LinearLayout) {

        this.let {
            val item = it.getTemplateData() ?: return
            val data = item.data ?: return

            val dataList = (item.data as List<NCItem>)
            // An empty list adds no view at all, rather than a block with only a heading.
            if (dataList.isEmpty()) return

            val viewBinding =
                ItemNewsListTemplateBinding.inflate(LayoutInflater.from(mContext))

            item.metadata?.let { metadata ->
                val meta = it.getMetaObject(metadata)
                meta?.let { metaObject ->
                    viewBinding.tvListTitle.text = metaObject.title
                }
            }
            viewBinding.rvNewsList.apply {
                val adapter = NewsAdapter<NCItem>(mContext)
                // take() may return a non-ArrayList list, so copy it
                adapter.items = ArrayList(dataList.take(3))
                adapter.setOnClickListener { view ->
                    val position = viewBinding.rvNewsList.getChildAdapterPosition(view)
                    // The position indexes the capped list, so with five source items it ranges
                    // from 0 to 2; -1 means the view has no adapter position.
                    if (position < 0) return@setOnClickListener
                    val itemClicked = adapter.items[position]
                    itemClicked.enableShare = true

                    // The logged position is 1-based: adapter position 0 is logged as 1.
                    val pos = position + 1
                    logEvent(
                        "click_content",
                        "news",
                        1,
                        pos,
                        "news detail page",
                        itemClicked.title ?: "",
                        itemClicked
                    )

                    logEvent(
                        "click_content",
                        viewBinding.tvListTitle.text.toString(),
                        1,
                        pos,
                        "news webview",
                        itemClicked.title ?: "",
                        itemClicked
                    )

                    mItemClickListener?.onItemClick(
                        view,
                        position,
                        itemClicked,
                        item.accessControl
                    )
                }
                this.adapter = adapter
            }

            // The tag lets the block be found later with findViewWithTag using the module id.
            viewBinding.root.tag = item.moduleUniqueId

            it.positionTheView(llContainer, item.positionId, viewBinding.root)

        }
    }
}
