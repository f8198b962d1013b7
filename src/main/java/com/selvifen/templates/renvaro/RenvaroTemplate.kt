/*
 * Inflates a banner only when template data exists, sets its title from the meta object built from
 * the metadata, and places its root in the container by the data's position id.
 */
package com.selvifen.templates.renvaro

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.databinding.RenvaroBannerTemplateBinding

class RenvaroTemplate(
    var mContext: Context,
    var mSharedViewModel: SharedViewModel
) : BaseTemplate() {
    /**
     * Replaced on each bindData call that finds data.
     */
    var mBinding: RenvaroBannerTemplateBinding? = null
    fun bindData(llContainer: LinearLayout) {
        getTemplateData()?.let { data ->
            mBinding = RenvaroBannerTemplateBinding.inflate(LayoutInflater.from(mContext))
            mBinding?.let { binding ->
                data.metadata?.let { metadata ->
                        getMetaObject(metadata)?.let { renvaroBannerViewObject ->
                            binding.tvTitle.text = renvaroBannerViewObject.title
                        }
                }
                // Reached even without metadata, leaving the layout's own title text.
                positionTheView(llContainer, data.positionId, binding.root)
            }
        }
    }
}
