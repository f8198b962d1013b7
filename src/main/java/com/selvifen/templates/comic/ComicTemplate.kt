/*
 * Inflates a comic section, fills its RecyclerView with the items of the template's native
 * content, and places the section in the given container at the template's position. bindData
 * reads templateData and resolves the meta attributes for the title and event category. It then
 * hands the items to initAdapter, which wires a click handler that logs each click and forwards it
 * to the item click listener. mEventCategory is written in bindData and read later inside click
 * callbacks, so it holds the category from the last bind.
 */
package com.selvifen.templates.comic

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selvifen.dataclass.NCItem
import com.selvifen.dataclass.NativeContentObject
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.databinding.TemplateComicBinding

/**
 * Builds the UI template for comics.
 */
class ComicTemplate(aContext: Context) : BaseTemplate() {

    private var mContext = aContext
    private var mEventCategory = ""

    fun bindData(llContainer: LinearLayout) {
        val template = templateData ?: return
        (template.data as NativeContentObject?)?.data?.items?.let { items ->
            if (items.isNotEmpty() && template.metadata != null) {
                val comicBinding = TemplateComicBinding.inflate(LayoutInflater.from(mContext))
                val metaObject = getMetaObject(template.metadata!!)
                // The binding is already inflated here, but returning before positionTheView means
                // no view is added when the meta attributes cannot be resolved.
                if (metaObject == null) return
                else {
                    mEventCategory = metaObject.eventCategories ?: ""
                    comicBinding.tvComicTitle.text = metaObject.title
                }
                initAdapter(items, comicBinding, template.accessControl)
                positionTheView(llContainer, template.positionId, comicBinding.root)
            }
        }
    }

    /**
     * Handles listing of items in **RecyclerView** on the UI layout.
     *
     * @param aItem the list of ***NCItem*** to show.
     * @param aBinding the TemplateComicBinding.
     * @param accessControl the access control.
     */
    private fun initAdapter(
        aItem: List<NCItem>,
        aBinding: TemplateComicBinding,
        accessControl: Int = -1
    ) {
        if (aItem.isNotEmpty()) {
            val comicAdapter = ComicAdapter(mContext)
            val width = JavaUtils().getSizeByViewport(84, mContext)
            comicAdapter.mWidth = width
            comicAdapter.mHeight = width
            comicAdapter.setOnClickListener {
                val position = aBinding.rvComic.getChildAdapterPosition(it)
                // getChildAdapterPosition gives a negative value for a view with no current
                // adapter position, so such clicks are ignored instead of indexing the list.
                if (position < 0) return@setOnClickListener
                val item = comicAdapter.items[position]
                item.enableShare = true

                // The position is logged one-based: a tap on the third comic, index 2, logs 3.
                logEvent(
                    "click_content",
                    mEventCategory,
                    1,
                    position + 1,
                    item.url ?: "",
                    item.title ?: "",
                    item
                )

                mItemClickListener?.onItemClick(it, position, item, accessControl)
            }
            comicAdapter.items = aItem as ArrayList<NCItem>
            aBinding.rvComic.adapter = comicAdapter
        }
    }
}
