/*
 * Builds one button from the template's metadata and places it in a FrameLayout container. Tapping
 * the button logs a primary-click event and then passes the metadata and the template's access
 * control to the item click listener. Nothing is inflated when templateData, its metadata or the
 * parsed meta object is null.
 */
package com.selvifen.templates.actionbutton

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.selvifen.uitemplates.BaseTemplate
import com.ixranix.bimatri.databinding.ItemActionButtonTemplateBinding

/**
 *
 * The ActionButtonTemplate class is responsible for creating and binding an action button template with data.
 * It extends the BaseTemplate class and takes a context as a parameter.
 *
 * */
class ActionButtonTemplate(aContext: Context) : BaseTemplate() {

    private var mContext: Context = aContext

    fun bindData(aContainer: Any) {
        val templateData = templateData ?: return
        val metaObject = getMetaObject(templateData.metadata ?: return)
        metaObject?.let { metaData ->
            val binding = ItemActionButtonTemplateBinding.inflate(LayoutInflater.from(mContext))
            binding.root.apply {
                text = metaData.title
                setOnClickListener {
                    // Missing category, url or title are sent as empty strings, so the logged
                    // event always carries non-null text.
                    logEvent(
                        "click_btn_primary",
                        metaData.eventCategories ?: "",
                        2, 1,
                        metaData.url ?: "", metaData.title ?: "",
                        null
                    )
                    // The position is always 0 because this template holds only one button.
                    mItemClickListener?.onItemClick(
                        binding.root,
                        0,
                        metaData,
                        templateData.accessControl
                    )
                }
            }

            (aContainer as? FrameLayout)?.let {
                // The button is attached only when the container is a FrameLayout. With any other
                // type, the inflated button is never shown and the container's visibility is left
                // as it was.
                it.visibility = View.VISIBLE
                it.addView(binding.root)
                metaData.bgColor
            }
        }
    }

}
