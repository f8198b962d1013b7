/*
 * Builds a benefit view eagerly. The constructor stores the template data and the click listener,
 * inflates the layout and keeps its root, which getView returns to the caller.
 */
package com.selvifen.uitemplates.benefit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.databinding.BenefitTemplateBinding
import com.selvifen.uitemplates.datamodels.TemplateData

class BenefitTemplate(
    aContext: Context,
    aData: TemplateData,
    aClickCallBack: OnItemClickListener
) : BaseTemplate() {
    private var mContext: Context = aContext
    private var mView: View? = null

    init {
        // The data and the listener are stored on BaseTemplate before the view is built. The
        // metadata read below uses aData directly.
        setTemplateData(aData)
        setOnItemClickListener(aClickCallBack)
        mView = BenefitTemplateBinding.inflate(LayoutInflater.from(mContext)).also { binding ->
            aData.metadata?.let { metadata ->
                getMetaObject(metadata)?.let { metaObject ->

                }
            }
        }.root
    }

    /**
     * The view is built in the constructor; the caller adds it to its container.
     */
    override fun getView(): View? {
        // mView is assigned in init, so this returns the inflated root for any constructed
        // template.
        return mView
    }
}
