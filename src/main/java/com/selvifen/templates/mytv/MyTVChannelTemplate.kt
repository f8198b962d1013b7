/*
 * Builds a two-column grid of square channel cards from the template's SubCategoryObject list and
 * inserts it into the given container at the template's position. bindData returns without adding
 * anything when templateData or its data is null, or when the list is null or empty. Each tap on a
 * card logs a click event and redirects to the partner details page, using a bundle built from the
 * tapped item. mItemClickListener must be set before bindData runs with a non-empty list, because
 * it is force-unwrapped there.
 */
package com.selvifen.templates.mytv

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.selvifen.base.BaseActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.R
import com.selvifen.dataclass.SubCategoryData
import com.selvifen.dataclass.SubCategoryObject
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.MyTvShortTemplateBinding
import com.selvifen.uitemplates.mytv.MyTVChannelAdapter
import com.selvifen.utils.JavaUtils

class MyTVChannelTemplate(val mContext: Context) : BaseTemplate() {

    private var mAdapter: MyTVChannelAdapter? = null
    /**
     * Computed once at construction from a base of 156, then passed as both width and height, so
     * every card is square.
     */
    private var mCardWidthHeight: Int = JavaUtils().getSizeByViewport(156, mContext)

    fun bindData(llContainer: LinearLayout) {
        val templateData = templateData ?: return
        // Throws ClassCastException if the data is any type other than SubCategoryObject.
        val subCategoryObject = (templateData.data ?: return) as SubCategoryObject
        val binding = MyTvShortTemplateBinding.inflate(LayoutInflater.from(mContext))

        val mList = subCategoryObject.data

        // With no items, the inflated binding is dropped and the container is left unchanged.
        if (!mList.isNullOrEmpty()) {
            binding.shimmerView.visibility = View.GONE

            val mAdapter = MyTVChannelAdapter(mContext)
            val cardSize = mCardWidthHeight
            mAdapter.setMWidth(cardSize)
            mAdapter.setMHeight(cardSize)
            mAdapter.setOnItemClickListener(mItemClickListener!!)

            mAdapter.setItems(mList)
            binding.rvMyTvShort.layoutManager = GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false)
            binding.rvMyTvShort.adapter = mAdapter
            val bottomPadding = mContext.resources.getDimensionPixelSize(R.dimen._16dp)
            // Keeps the adapter in the field, which the local of the same name shadows inside this
            // block.
            this.mAdapter = mAdapter

            mAdapter.setOnClickListener {
                val pos = binding.rvMyTvShort.getChildAdapterPosition(it)
                // getChildAdapterPosition returns -1 when the view has no bound adapter position,
                // so those taps are ignored.
                if (pos < 0) return@setOnClickListener
                // The logged position is one-based: a tap on the first card (pos 0) logs 1.
                logEvent(
                    "click_btn",
                    "channels",
                    1,
                    pos + 1,
                    "channels",
                    (mAdapter.items[pos] as SubCategoryData).name ?: "",
                    null
                )
                DeeplinkHandler.redirectToPage(
                    mContext as BaseActivity,
                    "PARTNER_DETAILS",
                    Bundle().apply {
                        putString("NavScreen", "3")
                        putInt("selectedPos", pos)
                        // The key is the item name followed by "partner": a name of "Sports" gives
                        // "Sportspartner", and a null name gives "nullpartner".
                        putString(
                            "template",
                            "${(mAdapter.items[pos] as SubCategoryData).name}partner"
                        )
                        putString("title", (mAdapter.items[pos] as SubCategoryData).name)
                        putInt("sourceId", 0)
                        putString(
                            "partnerUrl",
                            (mAdapter.items[pos] as SubCategoryData).url
                        )
                        putInt("accessControl", templateData.accessControl)
                    })
            }

            // The tag identifies the module's root view by its unique id.
            binding.root.tag = templateData.moduleUniqueId
            positionTheView(llContainer, templateData.positionId, binding.root)
        }

    }
}
