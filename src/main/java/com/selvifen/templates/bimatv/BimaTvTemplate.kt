/*
 * Builds a one-page ViewPager section that hosts a partner details fragment for the template's
 * data, then places it in the given container. bindData does nothing unless templateData and its
 * data are non-null. It requires the context to be an AppCompatActivity, whose fragment manager
 * and lifecycle back the pager adapter, and the data to be a PartnerContentObject1, since both
 * casts throw otherwise.
 */
package com.selvifen.templates.bimatv

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.selvifen.controls.adapter.BaseViewPagerAdapterNew
import com.selvifen.dataclass.PartnerContentObject1
import com.selvifen.modules.lifestyle.partners.PartnerDetailsFragment
import com.selvifen.uitemplates.BaseTemplate
import com.ixranix.bimatri.databinding.BimaTvLayoutBinding

class BimaTvTemplate(var aContext: Context) : BaseTemplate() {
    var mPagerAdapter: BaseViewPagerAdapterNew? = null
    fun bindData(llContainer: LinearLayout) {
        val templateData = templateData
        if (templateData != null && templateData.data != null) {
            val binding = BimaTvLayoutBinding.inflate(LayoutInflater.from(aContext))
            val metadata = templateData.metadata
            if (metadata != null) {
                getMetaObject(metadata)
            }
            mPagerAdapter = BaseViewPagerAdapterNew(
                (aContext as AppCompatActivity).supportFragmentManager,
                (aContext as AppCompatActivity).lifecycle
            )

            // Passed to the details fragment as a string under the "NavScreen" key, next to the
            // partner object under "partnerDetails".
            val navScreen = "4"
            val args = Bundle()
            args.putString("NavScreen", navScreen)
            args.putParcelable("partnerDetails", templateData.data as PartnerContentObject1)
            val fragmentPartnerDetails = PartnerDetailsFragment.newInstance(args)


            // The fragment is added to the adapter's item list before the adapter is attached to
            // vpContent, so it is already present when the pager first asks for pages.
            mPagerAdapter?.getItems()?.add(fragmentPartnerDetails)

            binding.vpContent.adapter = mPagerAdapter

            // Hands the finished root and the template's positionId to the base class for
            // placement in llContainer.
            positionTheView(
                llContainer,
                templateData.positionId,
                binding.root
            )
        }
    }

}
