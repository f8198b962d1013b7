/*
 * Shows one inbox message in full: the message JSON comes in through the fragment arguments, is
 * parsed in onCreate, and then drives the screen. onViewCreated fills the title and date and, for
 * messages of type "inbox", builds a "context" object from the top-level url fields. It then loads
 * the body into the embedded browser, either as a URL or as HTML, and shows a coupon card or an
 * action button from that context. onClick sends taps on the coupon image, action button and copy
 * button to the host activity. The setUpActionButton and setActionButtonEnabled methods post
 * button changes to the main thread. onAttach must run before the toolbar calls, and onCreate
 * before onViewCreated, because those later steps read interactionListener and itemData.
 */
package com.calnevia.indosat.care.modules.inbox;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.ContainerScriptInterface;
import com.calnevia.indosat.care.controls.CustomBrowser;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

import app.common.helper.util.AppHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class InboxDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Parsed in onCreate and extended in onViewCreated with "context" and "u". The same object is
     * also set as the action button's tag, so onClick's writes through the tag change this field
     * too.
     */
    public JSONObject itemData = null;
    public CustomTextView actionButton;
    public CustomBrowser browser;
    /**
     * Set in onAttach by casting the host context and cleared in onDetach, so the toolbar calls
     * only work while attached.
     */
    public OnFragmentInteractionListener interactionListener;
    /**
     * Read from "isurl"; when true, the action button ends up blank and disabled after
     * onViewCreated.
     */
    public boolean isUrl;
    /**
     * Empty until setUpActionButton runs, so a tap on the action button falls through to the
     * tag-based branch in onClick.
     */
    public String actionType = "";

    public JSONObject getItemJSON() {
        return this.itemData;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets up the host toolbar. The same pair of calls is repeated in onHiddenChanged so the
        // toolbar is restored when this fragment is shown again.
        interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.inbox), View.GONE, R.drawable.ic_trash_gray);
        interactionListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement OnFragmentInteractionListener throws ClassCastException
        // here.
        interactionListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.ivCoupon) {
                // "u" is copied into itemData only by onViewCreated, when the context has an
                // image; otherwise this is an empty string and goes to redirectToPage.
                String URL = itemData.optString("u");
                if (URL.startsWith("https://") || URL.startsWith("http://")) {
                    mActivity.lauchExternalBrowser(URL);
                } else {
                    mActivity.redirectToPage(URL);
                }
            } else if (view.getId() == R.id.tvAction) {
                // Matching ignores case, so "rewards" also opens the reward screen.
                if (actionType.equalsIgnoreCase("TEBUS_INIT")) {
                    mActivity.tebusInit();
                } else if (actionType.equalsIgnoreCase("REWARDS")) {
                    mActivity.showRewardFragment();
                } else if (actionType.equalsIgnoreCase("ACCOUNT")) {
                    mActivity.showAccountFragment();
                } else if ((view.getTag() instanceof JSONObject)) {
                    JSONObject object = ((JSONObject) view.getTag());
                    // optString returns the context's JSON text, or "" when it is absent, so only
                    // messages with a context redirect. A context that is a plain string makes
                    // getJSONObject throw, and the outer catch logs it.
                    if (!itemData.optString("context").trim().isEmpty()) {
                        object.put("url", itemData.getJSONObject("context").optString("buttonurl"));
                        // Rewrites the key with its own value, so a missing transactionid becomes
                        // an empty string before the redirect.
                        object.put("transactionid", object.optString("transactionid"));
                        mActivity.redirectToPage(object);
                    }
                }
            } else if (view.getId() == R.id.tvCopy) {
                // Concatenation turns a null tag into the text "null" instead of throwing.
                String CodeVoucher = "" + view.getTag();
                ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", CodeVoucher);
                if (null == clipboard)
                    return;
                clipboard.setPrimaryClip(clip);
                mActivity.showToast(mActivity.getResources().getString(R.string.copied));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any stored language other than "en" falls back to "id".
        mActivity.changeLanguage(AppHelpers.prefMatches(mActivity, "language", "en") ? "en" : "id");
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Inbox Detail Page");
        try {
            if (getArguments() != null) {
                // A missing "data" argument parses as "{}". Malformed JSON throws and leaves
                // itemData null, and the exception is logged.
                itemData = new JSONObject(getArguments().getString("data", "{}"));
                isUrl = itemData.optBoolean("isurl");
                JSONObject promo = mActivity.getJSONObject(itemData, "promo");
                // The message's "promo" object is kept in preferences under "tebuspromo" as JSON
                // text.
                AppPreferences.getInstance(mActivity).addToStore("tebuspromo", promo.toString(), true);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inbox_detail, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // The browser is detached before both references are dropped. After this, reloadPage
            // would hit a null browser.
            if (null != browser) {
                browser.onDetach();
            }
            browser = null;
            interactionListener = null;
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.inbox), View.GONE, R.drawable.ic_trash_gray);
            interactionListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomTextView tvTitle = view.findViewById(R.id.tvTitle);
        CustomTextView tvDate = view.findViewById(R.id.tvDate);
        actionButton = view.findViewById(R.id.tvAction);
        try {
            tvDate.setText(itemData.optString("created_on"));
            tvTitle.setText(itemData.optString("title"));

            // For inbox messages, the top-level fields are turned into a context. For example, url
            // "promo/1" with an empty buttontext gives buttontext set to the "clickhere" string
            // and buttonurl "promo/1". This replaces any context already present.
            if ((itemData.has("msg_type") && itemData.optString("msg_type").equalsIgnoreCase("inbox"))) {
                tvTitle.setVisibility(View.VISIBLE);
                tvDate.setVisibility(View.VISIBLE);

                if (itemData.optString("url").trim().length() > 0) {
                    JSONObject buttons = new JSONObject();
                    String btntext = itemData.optString("buttontext").trim();
                    buttons.put("buttontext", btntext.length() > 0 ? btntext : mActivity.getResources().getString(R.string.clickhere));
                    buttons.put("buttonurl", itemData.optString("url"));
                    buttons.put("external", itemData.optString("external"));
                    itemData.put("context", buttons);
                }
            }
            // The fragment, activity and progress bar are handed to the browser before init is
            // called.
            browser = view.findViewById(R.id.wvBrowser);
            browser.setmFragment(this);
            browser.setActivity(mActivity);
            browser.setProgressBar(view.findViewById(R.id.pbBrowser));
            browser.init();
            ContainerScriptInterface myObj = new ContainerScriptInterface(mActivity, null, this);
            // Page scripts reach ContainerScriptInterface under the name "jsInterface".
            browser.addJavascriptInterface(myObj, "jsInterface");
            browser.getSettings().setUseWideViewPort(false);
            browser.getSettings().setLoadWithOverviewMode(true);


            // The body comes from "data" by default, but from "summary" for inbox messages.
            String sourceText = itemData.optString("data");
            if ((itemData.has("msg_type") && itemData.optString("msg_type").equalsIgnoreCase("inbox"))) {
                sourceText = itemData.optString("summary");
            }

            if (sourceText.startsWith("http://") || sourceText.startsWith("https://"))
                browser.loadUrl(sourceText);
            else {
                // Plain content gets a styled page; full HTML gets its font references pointed at bundled fonts
                if (!sourceText.contains("<html>") && !sourceText.contains("font-face")) {
                    // Both checks are case-sensitive, so text containing "<HTML>" in capitals is
                    // still wrapped.
                    sourceText = "<html>" +
                            "<head>" +
                            "<style type=\"text/css\">" +
                            "@font-face {" +
                            "font-family: Notosan-Regular;" +
                            "src: url(\"font/notosans_regular.ttf\")" +
                            "}" +
                            "body {" +
                            "font-family: Notosan-Regular;" +
                            "font-size: 14;" +
                            "text-align: justify;" +
                            "}" +
                            "</style>" +
                            "</head>" +
                            "<body>" + sourceText +
                            "</body></html>";
                } else {
                    // replaceAll reads its first argument as a regex, so each dot matches any
                    // character. Each bundled font name becomes a "font/..." path relative to the
                    // base URL below.
                    sourceText = sourceText.replaceAll("Ooredoo-Heavy.otf", "font/ooredoo_heavy.otf");
                    sourceText = sourceText.replaceAll("NotoSan-Regular.ttf", "font/notosans_regular.ttf");
                    sourceText = sourceText.replaceAll("NotoSans-Regular.ttf", "font/notosans_regular.ttf");
                    sourceText = sourceText.replaceAll("Notosans-Bold.ttf", "font/notosans_bold.ttf");
                    sourceText = sourceText.replaceAll("Notosans-Italic.ttf", "font/notosans_italic.ttf");
                    sourceText = sourceText.replaceAll("Notosans-Bolditalic.ttf", "font/notosans_bolditalic.ttf");
                    sourceText = sourceText.replaceAll("Notosans-Light.ttf", "font/notosans_light.ttf");
                    sourceText = sourceText.replaceAll("Notosans-Lightitalic.ttf", "font/notosans_lightitalic.ttf");
                }

                browser.loadDataWithBaseURL("file:///android_res/", sourceText, "text/html", "UTF-8", null);
            }

            if (itemData.has("context") && !itemData.optString("context").trim().isEmpty()) {
                JSONObject jsonObject = itemData.getJSONObject("context");
                // "c" holds the coupon code. It is put on the copy button's tag for onClick and
                // shown on the coupon card.
                if (jsonObject.has("c")) {
                    view.findViewById(R.id.tvCopy).setOnClickListener(this);
                    view.findViewById(R.id.tvCopy).setTag(jsonObject.optString("c"));
                    view.findViewById(R.id.cvCoupon).setVisibility(View.VISIBLE);
                    TextView tvCoupon = view.findViewById(R.id.tvCoupon);
                    tvCoupon.setText(jsonObject.optString("c"));

                    TextView tvExpireDate = view.findViewById(R.id.tvExpireDate);
                    // "e" is taken as seconds and multiplied by 1000 for Date's milliseconds. A
                    // missing "e" gives 0, so the start of the epoch is shown as the expiry.
                    long timestamp = jsonObject.optLong("e");
                    String exDate = "";
                    try {
                        Date date = new Date(timestamp * 1000L);
                        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
                        exDate = mActivity.getResources().getString(R.string.expireson, sdf.format(date));
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                    tvExpireDate.setText(exDate);
                    if (jsonObject.has("i")) {
                        ImageView ivCoupon = view.findViewById(R.id.ivCoupon);
                        ivCoupon.setVisibility(View.VISIBLE);
                        ivCoupon.setOnClickListener(this);
                        // Copies the coupon link to the top level of itemData, where the ivCoupon
                        // branch of onClick reads it.
                        itemData.put("u", jsonObject.optString("u"));
                        // The image height is set from the activity's viewport scaling of 160
                        // before the image loads.
                        ivCoupon.getLayoutParams().height = mActivity.getSizeByViewport(160);
                        mActivity.loadImage(mActivity, ivCoupon, jsonObject.optString("i"), R.drawable.placeholder_inbox);
                    }
                    // Writes into the context object inside itemData, so the action button's
                    // redirect in onClick uses the coupon link.
                    jsonObject.put("buttonurl", jsonObject.optString("u"));
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setOnClickListener(this);
                    actionButton.setTag(itemData);
                    // The label is only set when isUrl is false, because URL messages have their
                    // button blanked below.
                    if (!isUrl) {
                        actionButton.setText(R.string.usevoucher);
                    }
                } else if (jsonObject.has("buttontext") && jsonObject.optString("buttontext").trim().length() > 0) {
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setOnClickListener(this);
                    actionButton.setTag(itemData);
                    if (!isUrl) {
                        actionButton.setText(jsonObject.optString("buttontext"));
                    }
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        // This sits outside the try, so URL messages get a blank, disabled button even if the
        // setup above threw part-way.
        if (isUrl) {
            actionButton.setText("");
            actionButton.setEnabled(false);
        }
    }

    public void reloadPage() {
        // Works only between onViewCreated and onDetach, while browser is set.
        browser.reload();
    }

    public void setActionButtonEnabled(final boolean isEnabled) {
        // Posting to the main looper lets callers on any thread change the button, but the change
        // is applied later, not before this method returns.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                actionButton.setEnabled(isEnabled);
            }
        });

    }

    public void setUpActionButton(final String buttonTxt, final String actionType, final boolean isEnabled) {
        // actionType changes at once on the caller's thread, while the text and enabled state
        // change only when the posted Runnable runs.
        this.actionType = actionType;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                actionButton.setEnabled(isEnabled);
                actionButton.setText(buttonTxt);
            }
        });
    }
}
