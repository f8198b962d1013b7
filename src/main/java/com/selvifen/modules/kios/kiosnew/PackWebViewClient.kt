package com.selvifen.modules.kios.kiosnew

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.selvifen.controls.CustomWebView

/**
 * The web client of the kios pack details' info pages (KiosPacksDetailsV2Fragment), as the buy
 * area's PacksDetailsWebViewClient is for its pack details: links leave the app, and a loaded page
 * takes its content's height and ends the page's shimmer.
 */
internal class PackWebViewClient(
    private val webView: CustomWebView,
    private val fragment: KiosPacksDetailsV2Fragment,
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        // Links into bundled app resources are swallowed without opening anything.
        if (url != null && !url.startsWith("file:///android_res/")) {
            try {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
            }
        }
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        webView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, 0.0f
        )
        fragment.hideWebViewShimmer()
    }
}
