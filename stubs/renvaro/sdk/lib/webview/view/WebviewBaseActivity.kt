package renvaro.sdk.lib.webview.view

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import renvaro.sdk.lib.util.DataSession

/**
 * Stand-in for the e-wallet partner SDK's web screen base (the SDK is not served): a WebView with
 * JavaScript as the screen's content; the screen prepares it, then the SDK session's page opens;
 * answers go to the page as JavaScript; messages show in a snackbar.
 */
abstract class WebviewBaseActivity : AppCompatActivity() {
    lateinit var webViewObject: WebView

    abstract fun prepareView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webViewObject = WebView(this)
        setContentView(webViewObject)
        prepareView()
    }

    fun initView() {
        webViewObject.settings.javaScriptEnabled = true
        webViewObject.webViewClient = WebViewClient()
    }

    fun commitFunction() {
        webViewObject.loadUrl(DataSession(this).url)
    }

    fun callJsMethod(js: String) {
        webViewObject.evaluateJavascript(js, null)
    }

    fun showSnackbar(message: String) {
        Snackbar.make(webViewObject, message, Snackbar.LENGTH_SHORT).show()
    }
}
