/*
 * Opens tapped links in outside apps through ACTION_VIEW intents instead of loading them in the
 * packs details WebView. When a page finishes, it sets the view to wrap its content and tells the
 * fragment to hide its shimmer.
 */
package com.selvifen.modules.buy

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.selvifen.controls.CustomWebView

internal class PacksDetailsWebViewClient(
    private val webView: CustomWebView,
    private val fragment: PacksDetailsV2Fragment,
) : WebViewClient() {
    /**
     * Older callback: every URL goes to an ACTION_VIEW intent, and returning true stops the
     * WebView from loading it.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            fragment.startActivity(this)
        }
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        if (url != null && url.startsWith("file:///android_res/")) {
            return true
        }

        try {
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                fragment.startActivity(this)
            }
        } catch (e: ActivityNotFoundException) {
            // No installed app handles this link; it stays unopened.
        }
        // True is returned even when no app could open the link, so the WebView never navigates
        // away itself.
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Full width with wrap-content height and weight 0 lets the view take the height of the
        // loaded page, not a weighted share of the parent.
        val layoutParams: ViewGroup.LayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, 0.0f
        )
        webView.layoutParams = layoutParams
        fragment.hideWebViewShimmer()
    }
}
