/*
 * Builds a footer whose text is the metadata title and turns two label strings inside it into link
 * spans through SpannableUtils, passing gray12 as the colour. Each span opens its own URL through
 * DeeplinkHandler and drops the default underline. The inflated root is tagged with the module's
 * unique id and handed to positionTheView.
 */
package com.selvifen.templates.volte

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.selvifen.base.BaseActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.utils.SpannableUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.TemplateVolteFooterBinding

/**
 * mContext must be a BaseActivity, because both link clicks cast it before redirecting.
 */
class VolteFooterTemplate(var mContext: Context) : BaseTemplate() {

    /**
     * Returns without adding a view when there is no template data; with no metadata object the
     * footer is still added, keeping its layout's default text.
     */
    @SuppressLint("SetTextI18n")
    fun bindData(llContainer: LinearLayout) {

        val moduleData = this.getTemplateData() ?: return
        TemplateVolteFooterBinding.inflate(LayoutInflater.from(mContext)).apply {
            val moduleInfo = moduleData.metadata

            moduleInfo?.let { metaData ->
                getMetaObject(metaData)?.let { metaObject ->

                    tvFooterText.text = metaObject.title
                    // The full text is the title; the labels fall back to the tac and
                    // privacynotice string resources when title2 or description is null, and the
                    // two spans are passed in the same order as the labels.
                    SpannableUtils().setClickableString(
                        mContext,
                        metaObject.title ?: "",
                        tvFooterText,
                        arrayOf(
                            metaObject.title2 ?: mContext.resources.getString(R.string.tac),
                            metaObject.description ?: mContext.resources.getString(R.string.privacynotice)
                        ),
                        arrayOf(object : ClickableSpan() {
                            // The first link opens url1 with webTitle as its title; null values
                            // become empty strings.
                            override fun onClick(widget: View) {
                                DeeplinkHandler.redirectToPage(
                                    mContext as BaseActivity,
                                    DeeplinkObject(metaObject.url1 ?: "", metaObject.webTitle ?: "")
                                )
                            }
                            override fun updateDrawState(ds: TextPaint) {

                                super.updateDrawState(ds)
                                // The underline is cleared after super so it overrides whatever
                                // the default draw state set.
                                ds.isUnderlineText = false
                            }
                        }
                            , object : ClickableSpan() {
                                // The second link opens url2 and uses title2 as its page title.
                                override fun onClick(widget: View) {
                                    DeeplinkHandler.redirectToPage(
                                        mContext as BaseActivity,
                                        DeeplinkObject(metaObject.url2 ?: "", metaObject.title2 ?: "")
                                    )
                                }
                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.isUnderlineText = false
                                }
                            }),
                        ContextCompat.getColor(mContext, R.color.gray12)
                    )

                }
            }


            root.setTag(moduleData.moduleUniqueId)
            positionTheView(llContainer, moduleData.positionId, root)
        }
    }

    private fun logProtectionPlusEvent(
        aEventName: String,
        aPosition: Int = 1,
        aCategory: String = "",
        aNextState: String = "",
        aLabel: String = "",
        aAny: Any? = null
    ) {
        EventObject(
            screenName = this.getScreenName(),
            category = aCategory,
            eventName = aEventName,
            properties = EventProperties(
                this.getTemplateData()?.moduleId.toString(),
                position = aPosition,
                nextState = aNextState,
                label = aLabel,
            )
        )
    }

}
