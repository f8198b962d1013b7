/*
 * Web view client for the roaming details page. When a page finishes, it reports to
 * instrumentation, sizes the view to its content and hides the fragment's shimmer. Links never
 * load inside the view: local resource links are dropped and every other URL opens through an
 * external ACTION_VIEW intent.
 */
package com.selvifen.modules.roaming.ui

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.selvifen.controls.CustomWebView

class RoamingWebViewClient(
    private val webView: CustomWebView,
    private val fragment: RoamingDetailsV2Fragment,
): WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        InstrumentationCallbacks.onPageFinishedCalled(this, view, url)
        super.onPageFinished(view, url)
        // Width matches the parent, height wraps content, and weight 0 gives the view no share of
        // extra space.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, 0F)
        webView.layoutParams = params
        fragment.hideWebViewShimmer()
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val url: String? = request?.url?.toString()
        // Returning true without starting anything drops links into the app's own resources.
        if (url?.startsWith("file:///android_res/") == true) {
            return true
        }
        // Any other URL is handed to whichever activity handles ACTION_VIEW, and the web view
        // itself loads nothing.
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        fragment.startActivity(i)
        return true
    }

    /**
     * Older string-based overload that applies the same rules as the request-based one.
     */
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?
    ): Boolean {
        if (url?.startsWith("file:///android_res/") == true) {
            return true
        }
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        fragment.startActivity(i)
        return true
    }
}
