/*
 * Builds a titled horizontal list of SubCategoryData tiles from a SubCategoryObject in
 * templateData and places it in the container. A tap first logs an analytics event, then routes by
 * the template name from metadata. News, movies and podcast templates open their own pages through
 * DeeplinkHandler. Any other template, or no template at all, falls back to mItemClickListener
 * with the tapped item. Nothing is added when the wrapped list is null or empty.
 */
package com.selvifen.templates.podcast.rectsquareborder

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selvifen.base.BaseActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.R
import com.selvifen.common.StaticModuleTemplateHelper
import com.selvifen.dataclass.SubCategoryData
import com.selvifen.dataclass.SubCategoryObject
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.HorizontalSpaceItemDecoration
import com.selvifen.uitemplates.databinding.RectSquareBorderTemplateBinding

class RectSquareBorderTemplate(aContext: Context):BaseTemplate(){
    private var mContext = aContext
    private var mAdapter: RectSquareBorderAdapter<SubCategoryData>? = null
    private var mTemplate:String?=null
    @SuppressLint("ClickableViewAccessibility")
    fun bindData(llContainer: LinearLayout){

        templateData?.let {
            // Both the wrapper and its inner list must be present and non-empty; the casts assume
            // it.data is a SubCategoryObject.
            if(it.data!=null && (it.data as SubCategoryObject).data!=null && (it.data as SubCategoryObject).data!!.isNotEmpty()){
                val binding = RectSquareBorderTemplateBinding.inflate(LayoutInflater.from(mContext))

                // Without usable metadata the header views keep their layout defaults and
                // mTemplate stays null, which sends every tap to the fallback branch.
                it.metadata?.let { md->
                    getMetaObject(md)?.let { obj ->
                        binding.tvHeaderTitle.visibility = View.VISIBLE
                        binding.tvHeaderTitle1.visibility = View.GONE
                        binding.tvHeaderTitle.text = obj.title

                        mTemplate = obj.template
                    }
                }

                val rvAdapter = RectSquareBorderAdapter<SubCategoryData>(mContext)
                val spacePx = mContext.resources.getDimensionPixelSize(R.dimen._8dp)
                binding.rvList.addItemDecoration(HorizontalSpaceItemDecoration(spacePx))
                rvAdapter.setItems((it.data as SubCategoryObject).data!!)
                // Set before the adapter is attached, so tile sizes are already decided when
                // holders are inflated.
                rvAdapter.setModuleId(it.moduleId)
                binding.rvList.adapter = rvAdapter
                mAdapter = rvAdapter

                rvAdapter.setOnClickListener { view ->
                    var pos = binding.rvList.getChildAdapterPosition(view)
                    // Skips views with no adapter position, which would otherwise index items with
                    // -1.
                    if (pos < 0) return@setOnClickListener
                    // The logged index is one-based, so tapping the third tile (pos 2) logs 3.
                    logEvent("click_btn","content category", -1, pos+1,
                        "category landing page",rvAdapter.items[pos].name ?: "",null)
                    mTemplate?.let { _md ->
                        var isRedirected = false
                        // Matching ignores case, so "News" and "news" both open NEWSCONTENT.
                        if(_md.equals("news",true)){
                            // Each redirect casts mContext to BaseActivity, so this template must
                            // be built with a BaseActivity context.
                            DeeplinkHandler.redirectToPage(mContext as BaseActivity, "NEWSCONTENT",
                                Bundle().apply {
                                    // The suffix is appended to the raw value, so "news" is sent
                                    // as "newspartner".
                                    putString("template",mTemplate+"partner")
                                    putString("title",rvAdapter.items[pos].name)
                                    putString("url",rvAdapter.items[pos].url)
                                    putInt("accessControl",it.accessControl)
                                })
                            isRedirected = true
                        }
                        else if(mTemplate.equals(StaticModuleTemplateHelper.StaticModulePageName.MOVIES.page,true)){
                            DeeplinkHandler.redirectToPage(mContext as BaseActivity, "PARTNER_DETAILS",
                                Bundle().apply {
                                    putString("NavScreen","3")
                                    putInt("selectedPos",pos)
                                    putString("template",mTemplate+"partner")
                                    putString("title",rvAdapter.items[pos].name)
                                    putString("partnerUrl",rvAdapter.items[pos].url)
                                    putInt("accessControl",it.accessControl)
                                })
                            isRedirected = true
                        }
                        else if(mTemplate.equals(StaticModuleTemplateHelper.StaticModulePageName.PODCAST.page,true)){
                            DeeplinkHandler.redirectToPage(mContext as BaseActivity,
                                "LIFESTYLE_PARTNER_DETAIL",
                                Bundle().apply {
                                    putString("pageName","PODCAST")
                                    // Passes the whole tapped item as a Parcelable, so
                                    // SubCategoryData must be Parcelable.
                                    putParcelable("partnerData", rvAdapter.items[pos])
                                    // sourceId is added only when present and is converted with
                                    // toInt.
                                    it.sourceId?.let { sourceId ->
                                        putInt("sourceId",sourceId.toInt())
                                    }
                                })
                            isRedirected = true
                        }
                        else
                            isRedirected = false

                        // A redirected tap stops here, so the item listener is not also called.
                        if(isRedirected){
                            return@setOnClickListener
                        }
                        mItemClickListener?.let { it1 ->
                            it1.onItemClick(view,pos,rvAdapter.items[pos])
                        }
                    } ?: run {
                        mItemClickListener?.onItemClick(view,pos,rvAdapter.items[pos])
                    }
                }
                positionTheView(llContainer,it.positionId,binding.root)

            }
        }

    }
}
