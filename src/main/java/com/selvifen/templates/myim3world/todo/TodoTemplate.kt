package com.selvifen.templates.myim3world.todo

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersData
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.utils.HorizontalDividerItemDecoration
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ItemTodoTemplateBinding

class TodoTemplate(aContext: Context) : BaseTemplate() {
    private var mContext: Context = aContext

    fun bindData(llContainer: LinearLayout) {
        val template = templateData
        val templateDataObj = template?.data
        if (template != null && templateDataObj != null) {
            // The cast throws ClassCastException when the template data is any other type.
            val data = (templateDataObj as BannersData).bannerInfo
            if (!data.isNullOrEmpty()) {
                val binding = ItemTodoTemplateBinding.inflate(LayoutInflater.from(mContext))
                template.metadata?.let { metadata ->
                    getMetaObject(metadata)?.let { metaObject ->
                        binding.tvTodoTitle.text = metaObject.title
                    }
                }

                binding.rvTodo.adapter = TodoAdapter<BannerInfo>(mContext).also {
                    it.setItems(data as ArrayList<BannerInfo>)
                }
                val divider = HorizontalDividerItemDecoration(mContext, R.drawable.separator)
                binding.rvTodo.addItemDecoration(divider)

                // Runs after the heading is set, so the logged name is the metadata title, or the
                // layout's default text when no metadata object is found.
                logEvent("screenview", "Myim3 world what to do", 1, 1,"", binding.tvTodoTitle.text.toString(), null)
                positionTheView(llContainer, template.positionId, binding.root)
            }
        }
    }
}
