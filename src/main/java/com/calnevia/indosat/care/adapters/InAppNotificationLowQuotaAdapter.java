/*
 * Builds ViewPager pages for a NotificationLowQuotaDialog, one for each JSON object in items,
 * always with the low-quota layout. Each page shows the item's title and, when present, a protip
 * text. It then loads the item's "data" into a CustomBrowser as a URL or as wrapped HTML. A
 * per-page InAppWebViewClient holds the item's "context" object. On a link tap it sends the user
 * to the spin screen, an in-app page or an external browser through the MyIM3 host, then closes
 * the dialog.
 */
package com.calnevia.indosat.care.adapters;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.net.Uri;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomBrowser;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.dialogs.NotificationLowQuotaDialog;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class InAppNotificationLowQuotaAdapter extends PagerAdapter
{
    /**
     * Host activity; the inner client reaches it through the outer instance because its own
     * context field shadows this one.
     */
    public final MyIM3 context;
    /**
     * Position N maps to items.getJSONObject(N); setItems replaces the array and rebuilds the
     * pages.
     */
    public JSONArray items = new JSONArray();
    public final NotificationLowQuotaDialog dialog;
    public View.OnClickListener clickListener;

    public InAppNotificationLowQuotaAdapter(MyIM3 context, NotificationLowQuotaDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View contentView = View.inflate(context, R.layout.item_low_quota_notification_dialog, null);

        try {

            final JSONObject item = items.getJSONObject(position);

            final CustomTextView tvDescription = contentView.findViewById(R.id.tvDescription);
            final CustomTextView tvTitle = contentView.findViewById(R.id.tvTitle);
            tvTitle.setTag(item);

            // Title and description are read from the item through the title's tag, which holds
            // the same object just set.
            final JSONObject _item = (JSONObject) tvTitle.getTag();

            tvTitle.setText(_item.optString("title"));
            // "protip" must hold an object. If it holds something else, optJSONObject gives null
            // and the call throws, so the outer catch skips the rest of the setup and the web view
            // stays empty.
            if(_item.has("protip")){
                tvDescription.setText(_item.optJSONObject("protip").optString("protip"));
            }

            // Lets long descriptions scroll inside the text view.
            tvDescription.setMovementMethod(new ScrollingMovementMethod());

            // Used only as the "type" placed in the context object, which the web client checks
            // for "spin".
            final String loyaltyPopupType = item.optString("type");

            final InAppWebViewClient webViewClient = new InAppWebViewClient();
            final CustomBrowser wvBrowser = contentView.findViewById(R.id.wvBrowser);
            wvBrowser.setActivity(context);
            wvBrowser.init();
            wvBrowser.getSettings().setJavaScriptEnabled(true);
            // Wide viewport and overview mode stay on only for items flagged "ishtml" that are not
            // coupons; both checks below switch them off.
            wvBrowser.getSettings().setUseWideViewPort(true);
            wvBrowser.getSettings().setLoadWithOverviewMode(true);

            if (!item.optBoolean("ishtml", false)) {
                wvBrowser.getSettings().setUseWideViewPort(false);
                wvBrowser.getSettings().setLoadWithOverviewMode(false);
            }

            if (item.optString("type").equalsIgnoreCase("coupon")) {
                wvBrowser.getSettings().setUseWideViewPort(false);
                wvBrowser.getSettings().setLoadWithOverviewMode(false);
            }

            wvBrowser.setWebViewClient(webViewClient);
            // Cache and history are cleared before each load, so the page content is fetched
            // fresh.
            wvBrowser.clearCache(true);
            wvBrowser.clearHistory();

            final String content = item.optString("data");
            // Values starting with an http or https scheme load as pages; anything else is treated
            // as markup.
            if (content.startsWith("http://") || content.startsWith("https://")) {
                wvBrowser.loadUrl(content);
            }
            else {
                String html = content;
                // Fragments with neither an html tag nor a font-face rule get a wrapper that
                // declares the regular font. Full documents only have known font file names
                // rewritten to font/ paths, each matched as a regular expression by replaceAll.
                if (!html.contains("<html>") && !html.contains("font-face")) {
                    html = "<html><head><style type=\"text/css\">@font-face {font-family: Notosan-Regular;src: url(\"font/notosans_regular.ttf\")}"
                            + "body {font-family: Notosan-Regular;font-size: 14;text-align: justify;}</style></head><body>" + html + "</body></html>";
                }
                else {
                    html = html
                            .replaceAll("Ooredoo-Heavy.otf", "font/ooredoo_heavy.otf")
                            .replaceAll("NotoSan-Regular.ttf", "font/notosans_regular.ttf")
                            .replaceAll("NotoSans-Regular.ttf", "font/notosans_regular.ttf")
                            .replaceAll("Notosans-Bold.ttf", "font/notosans_bold.ttf")
                            .replaceAll("Notosans-Italic.ttf", "font/notosans_italic.ttf")
                            .replaceAll("Notosans-Bolditalic.ttf", "font/notosans_bolditalic.ttf")
                            .replaceAll("Notosans-Light.ttf", "font/notosans_light.ttf")
                            .replaceAll("Notosans-Lightitalic.ttf", "font/notosans_lightitalic.ttf");
                }
                // The res base lets relative font/ URLs resolve to the app's font resources.
                wvBrowser.loadDataWithBaseURL("file:///android_res/", html, "text/html", "UTF-8", null);
            }

            // A non-empty "context" that is not a JSON object makes getJSONObject throw. The page
            // still shows its content, but the client keeps its empty context.
            if (item.has("context") && !item.optString("context").trim().isEmpty()) {
                final JSONObject contextObject = item.getJSONObject("context");
                // The object inside items is changed in place, so the added keys stay on the item.
                contextObject.put("type", loyaltyPopupType);
                contextObject.put("title", item.optString("title"));
                contextObject.put("transid", item.optString("transactionid"));
                webViewClient.setType(contextObject);
            }
        }
        catch (Exception ex) {
            // Failures are logged and the partly filled page is still added, so every position
            // gets a view.
            TraceUtils.logException(ex);
        }

        container.addView(contentView, 0);
        return contentView;
    }

    @Override
    public int getCount() {
        // items is null after onDestroy, so the pager must not query the adapter afterwards.
        return items.length();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // Removes the root view that instantiateItem returned as the page key.
        container.removeView((View)object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every page get recreated when the items change.
        return POSITION_NONE;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void onDestroy() {
        // Drops the data; the adapter must not be used after this.
        items = null;
    }

    public JSONArray getItems() {
        return items;
    }

    public void setItems(JSONArray items) {
        // Together with POSITION_NONE this rebuilds every page from the new array.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Decides where a tapped link goes. A "spin" context always opens the spin screen; otherwise a
     * page-name deep link, an http URL or any other URL picks the target. Each handled case closes
     * the dialog and returns true so the web view does not load the URL.
     */
    public class InAppWebViewClient extends WebViewClient
    {
        /**
         * Empty by default, so a page without usable context never matches "spin".
         */
        public JSONObject context = new JSONObject();

        public void setType(JSONObject context) {
            this.context = context;
        }

        @TargetApi(21)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            try {
                if (context.optString("type").equalsIgnoreCase("spin")) {
                    InAppNotificationLowQuotaAdapter.this.context.redirectToSpinTheWheel(context);
                    InAppNotificationLowQuotaAdapter.this.dialog.closeDialog();
                    return true;
                }

                final Uri url = request.getUrl();
                String _url = url.toString();
                // "url" starts as the button URL and is overwritten when the deep-link prefix is
                // stripped from the request.
                context.put("url", context.optString("buttonurl"));

                if (_url.startsWith("https://deeplink.example/")) {
                    _url = _url.replace("https://deeplink.example/", "");
                    context.put("url", _url);
                }

                // Example: the prefix plus "deeplink?action=page&pagename=offers" becomes
                // "deeplink?action=page&pagename=offers" and matches here. "pagename" is then read
                // from the full request URI, giving "offers".
                if (_url.toLowerCase().contains("deeplink?action=page&pagename=")) {
                    final String target = url.getQueryParameter("pagename");
                    InAppNotificationLowQuotaAdapter.this.context.redirectToPage(target);
                    InAppNotificationLowQuotaAdapter.this.dialog.closeDialog();
                    return true;
                }
                else if (_url.startsWith("http")) {
                    InAppNotificationLowQuotaAdapter.this.context.lauchExternalBrowser(_url);
                    InAppNotificationLowQuotaAdapter.this.dialog.closeDialog();
                    return true;
                }
                else if (!_url.startsWith("http")) {
                    // Passes the whole context object, whose "url" was set above.
                    InAppNotificationLowQuotaAdapter.this.context.redirectToPage(context);
                    InAppNotificationLowQuotaAdapter.this.dialog.closeDialog();
                    return true;
                }
            }
            catch (Exception ex) {
                TraceUtils.logException(ex);
            }
            // Every URL falls into one of the three branches, so false is returned only after a
            // logged exception, leaving the web view to load the URL.
            return false;
        }

        /**
         * The string-URL callback routes the same way, except that the page name is parsed from
         * the stripped string and the last branch passes the URL string itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if (context.optString("type").equalsIgnoreCase("spin")) {
                    InAppNotificationLowQuotaAdapter.this.context.redirectToSpinTheWheel(context);
                    InAppNotificationLowQuotaAdapter.this.dialog.closeDialog();
                    return true;
                }

                context.put("url", context.optString("buttonurl"));

                if (url.startsWith("https://deeplink.example/")) {
                    url = url.replace("https://deeplink.example/", "");
                    context.put("url", url);
                }

                if (url.toLowerCase().contains("deeplink?action=page&pagename=")) {
                    final Uri _url = Uri.parse(url);
                    final String target = _url.getQueryParameter("pagename");
                    InAppNotificationLowQuotaAdapter.this.context.redirectToPage(target);
                    InAppNotificationLowQuotaAdapter.this.dialog.closeDialog();
                    return true;
                }
                else if (url.startsWith("http")) {
                    InAppNotificationLowQuotaAdapter.this.context.lauchExternalBrowser(url);
                    InAppNotificationLowQuotaAdapter.this.dialog.closeDialog();
                    return true;
                }
                else if (!url.startsWith("http")) {
                    InAppNotificationLowQuotaAdapter.this.context.redirectToPage(url);
                    InAppNotificationLowQuotaAdapter.this.dialog.closeDialog();
                    return true;
                }
            }
            catch (Exception ex) {
                TraceUtils.logException(ex);
            }
            return false;
        }

    }

}
