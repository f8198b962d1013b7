package renvaro.sdk.lib.ui.fragment

import android.view.View
import com.selvifen.dataclass.BannerInfo
import com.selvifen.uitemplates.BaseTemplate

/**
 * Tap on the kios guest banner: hands the template's whole banner list to its item listener as
 * position 0, with the template's access control.
 */
class BannerClickListener(
    private val mTemplate: BaseTemplate,
    private val mBanners: List<BannerInfo>
) : View.OnClickListener {
    override fun onClick(v: View) {
        mTemplate.mItemClickListener?.onItemClick(v, 0, mBanners, mTemplate.templateData?.accessControl ?: -1)
    }
}
