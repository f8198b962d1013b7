package renvaro.sdk.lib.ui.fragment

import android.view.View
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.uitemplates.BaseTemplate

/**
 * Tap on the kios guest banner's join text: hands the metadata (its moreURL is the link) to the
 * template's item listener as position 0.
 */
class JoinClickListener(
    private val mMetaAttributes: MetaAttributes,
    private val mTemplate: BaseTemplate
) : View.OnClickListener {
    override fun onClick(v: View) {
        mTemplate.mItemClickListener?.onItemClick(v, 0, mMetaAttributes)
    }
}
