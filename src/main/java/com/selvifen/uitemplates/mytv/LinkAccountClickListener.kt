package com.selvifen.uitemplates.mytv

import android.view.View
import com.selvifen.dataclass.BannerInfo
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.ItemAccountLinkTemplateBinding

/**
 * A tap on the link-account card: the template's item listener gets position 0 and the first
 * banner, as in the card of templates/linkaccount.
 */
class LinkAccountClickListener(
    private val template: BaseTemplate,
    private val binding: ItemAccountLinkTemplateBinding,
    private val bannerData: List<BannerInfo>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        template.mItemClickListener?.onItemClick(binding.root, 0, bannerData[0])
    }
}
