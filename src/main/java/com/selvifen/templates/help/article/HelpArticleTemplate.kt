/*
 * Lists help articles from a list of CommercialPackage items in a recycler view, with a heading
 * and a description taken from the template metadata. bindData reads the metadata first, so mDesc
 * is set before any row can be tapped. A tap finds the row's article and passes it, together with
 * the title and description, in a Bundle to mItemClickListener.
 */
package com.selvifen.templates.help.article

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.selvifen.dataclass.CommercialPackage
import com.selvifen.uitemplates.BaseTemplate
import com.ixranix.bimatri.databinding.HelpArticleTemplateBinding

/**
 * This is a widget help article template.
 */
class HelpArticleTemplate(aContext: Context) : BaseTemplate() {
    /**
     * Captured at bind time and read later inside the click listener.
     */
    private var mDesc: String? = null
    private var mContext: Context = aContext
    /**
     * Binds the view with data.
     */
    fun bindData(llContainer: LinearLayout) {
        val templateData = getTemplateData()
        if (templateData == null || templateData.data == null)
            return

        val mBinding = HelpArticleTemplateBinding.inflate(LayoutInflater.from(mContext))

        templateData.metadata?.let { aMetadata ->
            getMetaObject(aMetadata)?.let { metaAttributes ->
                mBinding.tvTitle.text = metaAttributes.title
                mDesc = metaAttributes.description
            }
        }

        templateData.data?.let {
            // The cast does not check the element type, so a wrong element type only fails when an
            // item is read as CommercialPackage.
            val list = it as List<CommercialPackage>
            list?.let {aData->
                if(mBinding.tvTitle.text.isNullOrEmpty())
                mBinding.tvTitle.visibility = View.GONE

                val helpAdapter = SearchHelpAdapter()
                helpAdapter.mItems = aData
                helpAdapter.setOnClickListener { view ->
                    val position = mBinding.crvSearchHelp.getChildAdapterPosition(view)
                    // The position is negative when the tapped view is no longer bound to an
                    // adapter item, so such taps are ignored.
                    if (position < 0) return@setOnClickListener
                    val article = helpAdapter.mItems[position] as CommercialPackage
                    // -1 is passed as the position, so the receiver must take the article from the
                    // Bundle, under the key "article".
                    mItemClickListener?.onItemClick(view, -1, Bundle().apply {
                        putString("contentType","helparticles")
                        putString("title",templateData.title)
                        putString("desc",mDesc)
                        putParcelable("article",article)
                        putBoolean("hasItems", false)
                    })
                }

                with(mBinding.crvSearchHelp) {
                    helpAdapter.notifyDataSetChanged()
                    adapter = helpAdapter
                }


                positionTheView(
                        llContainer,
                        templateData.positionId,
                        mBinding.root
                )
            }
        }
    }
}
