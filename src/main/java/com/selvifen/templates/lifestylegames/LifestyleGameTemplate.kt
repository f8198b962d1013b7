/*
 * Builds a section that shows a web page named by the template metadata. bindData inflates the
 * layout and loads moreURL into wvMore when the metadata resolves and has one. It positions the
 * view in every case, even when no page is loaded.
 */
package com.selvifen.templates.lifestylegames

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.selvifen.uitemplates.BaseTemplate
import com.ixranix.bimatri.databinding.ControlLifestyleGameBinding

class LifestyleGameTemplate(aContext: Context) : BaseTemplate() {
    private val mContext: Context = aContext

    @SuppressLint("ClickableViewAccessibility")
    fun bindData(llContainer: LinearLayout) {
        templateData?.let {
            val binding: ControlLifestyleGameBinding =
                ControlLifestyleGameBinding.inflate(LayoutInflater.from(mContext))

            it.metadata?.let {data ->
                getMetaObject(data)?.let{ metata ->
                    metata.moreURL?.let { url ->
                        binding.wvMore.apply {
                            // The transparent background lets the container show through, and
                            // clearing the cache with true also drops disk-cached files before the
                            // load.
                            setBackgroundColor(Color.TRANSPARENT)
                            clearCache(true)
                            settings.apply {
                                // With the wide viewport off and overview mode on, the page is
                                // laid out at the view's own width instead of a desktop-width
                                // viewport.
                                setUseWideViewPort(false)
                                setLoadWithOverviewMode(true)
                            }
                            loadPage(url)
                        }
                    }
                }
            }
            positionTheView(llContainer, it.positionId, binding.root)
        }
    }
}
