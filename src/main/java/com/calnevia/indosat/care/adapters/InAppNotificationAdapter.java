/*
 * Builds the pages of a ViewPager shown inside a NotificationDialog, with one page for each JSON
 * object in items. instantiateItem inflates a layout for each page. It then either renders a
 * loyalty card with a Glide image and two buttons, or loads the item's "data" into a CustomBrowser
 * as a URL or as wrapped HTML, optionally adding a coupon block. Each web page gets its own
 * InAppWebViewClient holding that item's "context" object; on a link tap it sends the user
 * somewhere through the MyIM3 host and then closes the dialog. Button, copy and coupon-image
 * clicks all go to one shared listener, which must be set before pages are built.
 */
package com.calnevia.indosat.care.adapters;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.controls.CustomBrowser;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.dialogs.NotificationDialog;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class InAppNotificationAdapter extends PagerAdapter
{
    /**
     * Host activity used for inflating, resources, navigation and image loading. The inner client
     * reaches it through the outer instance because its own field named context shadows this one.
     */
    public final MyIM3 context;
    /**
     * Position N maps to items.getJSONObject(N); replace it through setItems so the pager
     * rebuilds.
     */
    public JSONArray items = new JSONArray();
    public final NotificationDialog dialog;
    /**
     * Read only while a page is instantiated, so pages built before setOnClickListener keep a null
     * listener.
     */
    public View.OnClickListener clickListener = null;

    public InAppNotificationAdapter(MyIM3 context, NotificationDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    /**
     * Returns the localized expiry text. Input rejected by the two Utils checks yields the
     * template with an empty date. A digit string too long for a long is logged and yields "".
     * Otherwise the seconds become a formatted date.
     */
    public final String formatExpiryDate(String expiryDate) {

        if (Utils.isNullOrEmpty(expiryDate) || !Utils.isDigitsOnly(expiryDate))
            return context.getResources().getString(R.string.expireson, "");

        try {
            // expiry date is given in seconds since the epoch
            final long time = Long.parseLong(expiryDate);
            // Seconds become milliseconds: "86400" becomes 86,400,000 ms, one day after the epoch.
            // That is then formatted as a two-digit day, full month name and four-digit year in
            // the default locale.
            final Date date = new Date(time * 1000L);
            final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
            return context.getResources().getString(R.string.expireson, dateFormat.format(date));
        }
        catch (Exception ex) {
            TraceUtils.logException(ex);
        }

        return "";
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page is keyed by its own root view, so identity comparison matches a view to its
        // key.
        return view == object;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // The host's low-quota flag picks the layout; the loyalty branch below replaces this view
        // entirely.
        View contentView = View.inflate(context, context.isLowQuotamyIM3 ? R.layout.item_low_quota_notification_dialog : R.layout.row_notification, null);

        try {

            final JSONObject item = items.getJSONObject(position);

            if (context.isLowQuotamyIM3) {

                final CustomTextView tvDescription = contentView.findViewById(R.id.tvDescription);
                final CustomTextView tvTitle = contentView.findViewById(R.id.tvTitle);
                tvTitle.setTag(item);

                // Title and description are read from the item through the title's tag, which
                // holds the same object just set.
                final JSONObject _item = (JSONObject) tvTitle.getTag();
                tvTitle.setText(_item.optString("title"));
                tvDescription.setText(_item.optString("data"));
                tvDescription.setMovementMethod(new ScrollingMovementMethod());
            }

            // Kept for the context object below, where it becomes the "type" that the web client
            // tests for "spin".
            final String loyaltyPopupType = item.optString("type");
            // Loyalty items skip the web view: they log a view event, inflate their own layout and
            // return early.
            if (loyaltyPopupType.equalsIgnoreCase("loyalty")) {

                // Analytics: loyalty count me in page
                JSONObject jsonObjectAnalytic = new JSONObject();
                jsonObjectAnalytic.put("category", "UI");
                jsonObjectAnalytic.put("screen_name", "Count me in page");
                jsonObjectAnalytic.put("msisdn", context.getProfileProperty("msisdn").trim());
                AppAnalytic.getInstance(context).logEventView("loyalty_count_me_in_open", jsonObjectAnalytic);

                // Any text set on the earlier layout is discarded along with it.
                contentView = View.inflate(context, R.layout.popup_loyalty_inapp_dialog, null);
                final ImageView ivIcon = contentView.findViewById(R.id.ivIcon);
                CustomTextView tvMsg = contentView.findViewById(R.id.tvMessage);
                tvMsg.setText(item.optString("data"));

                // A missing or non-object "context" is only logged. The card is still built, with
                // the placeholder image and no tag on the count-me-in button.
                try {
                    final JSONObject contextObject = item.getJSONObject("context");
                    Glide.with(context)
                            .load(contextObject.optString("image"))
                            .timeout(180000)
                            .apply(new RequestOptions().placeholder(R.drawable.placeholder_news_highlight_gray))
                            .into(ivIcon);

                    contentView.findViewById(R.id.tvCountMeIn).setTag(contextObject);
                }
                catch (Exception ex) {
                    TraceUtils.logException(ex);
                }

                //To change the local of a button by user's prefferences
                Configuration conf = new Configuration(context.getResources().getConfiguration());
                String language = AppPreferences.getInstance(context).getFromStore("language").toLowerCase();
                conf.setLocale(new Locale(language));
                Context ctx = context.createConfigurationContext(conf);
                String lblCountMeIn = ctx.getText(R.string.count_me_in).toString();
                String lblLater = ctx.getText(R.string.later).toString();

                TextView tvCountMeIn = contentView.findViewById(R.id.tvCountMeIn);
                tvCountMeIn.setText(lblCountMeIn);
                TextView tvLater = contentView.findViewById(R.id.tvLater);
                tvLater.setText(lblLater);
                contentView.findViewById(R.id.tvCountMeIn).setOnClickListener(clickListener);
                contentView.findViewById(R.id.tvLater).setOnClickListener(clickListener);

                // Index 0 matches the non-loyalty path at the end of the method.
                container.addView(contentView, 0);
                return contentView;
            }

            final InAppWebViewClient webViewClient = new InAppWebViewClient();
            final CustomBrowser wvBrowser = contentView.findViewById(R.id.wvBrowser);
            wvBrowser.setActivity(context);
            wvBrowser.init();
            // Wide viewport and overview mode start on and are switched off for non-HTML items and
            // for coupon items, so only items flagged "ishtml" that are not coupons keep them.
            wvBrowser.getSettings().setJavaScriptEnabled(true);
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
            // Cache and history are cleared before each load, so this page's content is fetched
            // fresh.
            wvBrowser.clearCache(true);
            wvBrowser.clearHistory();

            final String content = item.optString("data");
            // Content starting with an http or https scheme is loaded as a page; anything else is
            // treated as markup.
            if (content.startsWith("http://") || content.startsWith("https://")) {
                wvBrowser.loadUrl(content);
            }
            else {
                String html = content;
                // Fragments lacking both an html tag and a font-face rule are wrapped in a
                // document that declares the regular font. Full documents keep their markup and
                // only have known font file names rewritten to font/ paths, each name matched as a
                // regular expression by replaceAll.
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
                wvBrowser.loadDataWithBaseURL("file:///android_res/", html, "text/html", "UTF-8", null);
            }

            // Only a non-empty "context" is used. If it is present but not a JSON object,
            // getJSONObject throws and the outer catch logs it. The page is then still added with
            // its content, but without link routing context or a coupon block.
            if (item.has("context") && !item.optString("context").trim().isEmpty()) {
                final JSONObject contextObject = item.getJSONObject("context");
                // The object stored inside items is modified in place, so these keys stay on the
                // item if the page is built again.
                contextObject.put("type", loyaltyPopupType);
                contextObject.put("title", item.optString("title"));
                contextObject.put("transid", item.optString("transactionid"));
                webViewClient.setType(contextObject);

                // Key "c" turns on the coupon block. Its value is shown in tvCoupon and tagged on
                // tvCopy for the shared listener, while key "e" feeds formatExpiryDate for the
                // expiry label.
                if (contextObject.has("c")) {

                    contentView.findViewById(R.id.tvCopy).setOnClickListener(clickListener);
                    contentView.findViewById(R.id.tvCopy).setTag(contextObject.optString("c"));

                    contentView.findViewById(R.id.cvCoupon).setVisibility(View.VISIBLE);
                    ((TextView) contentView.findViewById(R.id.tvCoupon)).setText(contextObject.optString("c"));

                    ((TextView) contentView.findViewById(R.id.tvExpireDate)).setText(formatExpiryDate(contextObject.optString("e")));

                    // Key "i" adds the coupon image. "u" is copied onto the item itself, and the
                    // image height is set from the viewport helper before loading.
                    if (contextObject.has("i")) {
                        final ImageView ivCoupon = contentView.findViewById(R.id.ivCoupon);
                        ivCoupon.setVisibility(View.VISIBLE);
                        ivCoupon.setOnClickListener(clickListener);

                        item.put("u", contextObject.optString("u"));
                        ivCoupon.getLayoutParams().height = context.getSizeByViewport(160);
                        context.loadImage(context, ivCoupon, contextObject.optString("i"));
                    }
                }
            }
        }
        catch (Exception ex) {
            // Any failure after inflation is logged and the partly filled page is still added, so
            // the pager always gets a view for the position.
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
        // POSITION_NONE makes the pager discard and rebuild every page on notifyDataSetChanged, so
        // setItems refreshes pages that are already visible.
        return POSITION_NONE;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void onDestroy() {
        // Drops the data; the adapter must not be used by the pager after this.
        items = null;
    }

    public JSONArray getItems() {
        return items;
    }

    /**
     * Notifying right after assignment, together with POSITION_NONE, rebuilds all pages from the
     * new array.
     */
    public void setItems(JSONArray items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Routes link taps inside one page. A "spin" context always opens the spin screen; otherwise a
     * page-name deep link, an http URL or any other URL picks the target. Each handled case closes
     * the dialog and returns true so the web view does not load the URL.
     */
    public class InAppWebViewClient extends WebViewClient
    {
        /**
         * Empty by default, so a page without usable context never matches "spin" and falls
         * through to URL routing.
         */
        public JSONObject context = new JSONObject();

        /**
         * Replaces rather than merges; called once per page from instantiateItem.
         */
        public void setType(JSONObject context) {
            this.context = context;
        }

        @TargetApi(21)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            try {
                // Spin takes priority over whatever URL was tapped.
                if (context.optString("type").equalsIgnoreCase("spin")) {
                    InAppNotificationAdapter.this.context.redirectToSpinTheWheel(context);
                    InAppNotificationAdapter.this.dialog.closeDialog();
                    return true;
                }

                final Uri url = request.getUrl();
                String _url = url.toString();
                // "url" defaults to the button URL and is overwritten when the deep-link prefix is
                // stripped.
                context.put("url", context.optString("buttonurl"));

                // Example: the prefix followed by "deeplink?action=page&pagename=offers" leaves
                // "deeplink?action=page&pagename=offers", which the next test matches. "pagename"
                // is then read from the full request URI, giving "offers".
                if (_url.startsWith("https://deeplink.example/")) {
                    _url = _url.replace("https://deeplink.example/", "");
                    context.put("url", _url);
                }

                if (_url.toLowerCase().contains("deeplink?action=page&pagename=")) {
                    final String target = url.getQueryParameter("pagename");
                    InAppNotificationAdapter.this.context.redirectToPage(target);
                    InAppNotificationAdapter.this.dialog.closeDialog();
                    return true;
                }
                else if (_url.startsWith("http")) {
                    InAppNotificationAdapter.this.context.lauchExternalBrowser(_url);
                    InAppNotificationAdapter.this.dialog.closeDialog();
                    return true;
                }
                else if (!_url.startsWith("http")) {
                    // Reached for any URL not starting with "http"; this overload passes the whole
                    // context object, whose "url" was set above.
                    InAppNotificationAdapter.this.context.redirectToPage(context);
                    InAppNotificationAdapter.this.dialog.closeDialog();
                    return true;
                }
            }
            catch (Exception ex) {
                TraceUtils.logException(ex);
            }
            // The three branches above cover every URL, so false is returned only after a logged
            // exception, letting the web view load the URL itself.
            return false;
        }

        /**
         * The string-URL callback routes the same way. The differences are that the page name is
         * parsed from the stripped string, and the last branch passes the URL string rather than
         * the context object.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if (context.optString("type").equalsIgnoreCase("spin")) {
                    InAppNotificationAdapter.this.context.redirectToSpinTheWheel(context);
                    InAppNotificationAdapter.this.dialog.closeDialog();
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
                    InAppNotificationAdapter.this.context.redirectToPage(target);
                    InAppNotificationAdapter.this.dialog.closeDialog();
                    return true;
                }
                else if (url.startsWith("http")) {
                    InAppNotificationAdapter.this.context.lauchExternalBrowser(url);
                    InAppNotificationAdapter.this.dialog.closeDialog();
                    return true;
                }
                else if (!url.startsWith("http")) {
                    InAppNotificationAdapter.this.context.redirectToPage(url);
                    InAppNotificationAdapter.this.dialog.closeDialog();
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
