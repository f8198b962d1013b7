/*
 * Inflates an editor's choice block from the template data held by BaseTemplate, sets its heading
 * from the metadata title and fills a RecyclerView with NCItem cards. The root view is then passed
 * to positionTheView for placement in the given container. bindData adds nothing when
 * getTemplateData, its data or the list is null or empty. Each card click records two
 * click_content events, then forwards the 0-based position, the item and accessControl to
 * mItemClickListener.
 */
package com.selvifen.templates.news.editorchoice

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.selvifen.common.R
import com.selvifen.dataclass.NCItem
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.HorizontalSpaceItemDecoration
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.databinding.ItemEditorChoiceTemplateBinding

class EditorChoiceTemplate(aContext: Context) : BaseTemplate() {

    lateinit var mContext: Context

    init {
        mContext = aContext
    }

    fun bindData(llContainer: LinearLayout) {

        this.let {
            val item = it.getTemplateData() ?: return
            val data = item.data ?: return

            val dataList = (item.data as List<NCItem>)
            if (dataList.isEmpty()) return

            val viewBinding =
                ItemEditorChoiceTemplateBinding.inflate(LayoutInflater.from(mContext))

            // If metadata or its parsed object is null, the heading keeps whatever text the layout
            // gives it.
            item.metadata?.let { metadata ->
                val meta = it.getMetaObject(metadata)
                meta?.let { metaObject ->
                    viewBinding.tvEditorListTitle.text = metaObject.title
                }
            }

            val spaceHalf = mContext.resources.getDimensionPixelSize(R.dimen._8dp)
            viewBinding.rvEditorNewsList.addItemDecoration(
                HorizontalSpaceItemDecoration(spaceHalf)
            )
            viewBinding.rvEditorNewsList.apply {
                val adapter = EditorChoiceAdapter(mContext)
                // Card width and height are computed through getSizeByViewport from the context,
                // not fixed in the layout.
                adapter.mWidth = JavaUtils().getSizeByViewport(180, mContext)
                adapter.mHeight = JavaUtils().getSizeByViewport(92, mContext)
                adapter.items = data as ArrayList<NCItem>
                adapter.setOnClickListener { view ->
                    val position = viewBinding.rvEditorNewsList.getChildAdapterPosition(view)
                    // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view
                    // with no adapter position, so such clicks are ignored.
                    if (position < 0) return@setOnClickListener
                    val itemClicked = adapter.items[position]
                    // The flag is set on the item before it is passed to the listener below.
                    itemClicked.enableShare = true

                    // The logged position is 1-based: the first card, at adapter position 0, is
                    // logged as 1, while the listener still gets 0.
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

                    // The second event is filed under the heading text currently shown, not the
                    // fixed "news" section of the first.
                    logEvent(
                        "click_content",
                        viewBinding.tvEditorListTitle.text.toString(),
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

            it.positionTheView(llContainer, item.positionId, viewBinding.root)
        }
    }
}
