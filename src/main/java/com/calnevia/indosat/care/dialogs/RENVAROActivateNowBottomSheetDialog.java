/*
 * Builds the activation sheet: the config's "link_title" substring inside "desc" is styled bold,
 * pink and underlined and made tappable, and the "activate" value labels the main button. A tap on
 * that link fires the close button's click, builds the terms URL for the stored language from
 * GlobalSettings with backslashes removed, opens it through the activity's browser, and logs a
 * screen view and a "ui_renvaro_tnc" event. When "link_title" is not found as plain text, it is
 * tried as a regular expression and the last match is styled. The close and activate listeners are
 * attached only when a clickListener is passed.
 */
package com.calnevia.indosat.care.dialogs;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.utils.TraceUtils;

import app.core.ui.dialog.listeners.ActivateNowClickListener;
import app.core.ui.dialog.listeners.IMKASCloseClickListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet that invites RENVARO activation. Its text and button labels come from the config
 * JSON, and the "link_title" part of "desc" opens the terms page.
 */
public class RENVAROActivateNowBottomSheetDialog extends BottomSheetDialog {

    public final JSONObject config;
    public final View.OnClickListener clickListener;
    /**
     * Taken from the constructor's context by a cast, so a context that is not a MyIM3 throws
     * ClassCastException.
     */
    public final MyIM3 activity;
    /**
     * Assigned only after the description spans are built. The link handler reads it on tap, which
     * happens after construction, so it is set by then.
     */
    public ImageView closeButton;

    public RENVAROActivateNowBottomSheetDialog(@NonNull Context context, View.OnClickListener clickListener, JSONObject config) {
        super(context, R.style.CustomBottomSheetDialogTheme);

        this.activity = (MyIM3) context;
        this.clickListener = clickListener;
        this.config = config;

        View content = View.inflate(getContext(), R.layout.bottomsheet_renvaro_activate_now, null);
        TextView tvTitle = content.findViewById(R.id.tvTitle);
        TextView tvDesc = content.findViewById(R.id.tvDesc);

        tvTitle.setText(config.optString("title"));

        String MAIN_TEXT = config.optString("desc");
        String BOLD_TEXT = config.optString("link_title");

        // Plain-text position of link_title in desc, or -1 when it is absent. For desc "Read Terms
        // here" and link_title "Terms", start is 5 and end is 10.
        final int[] startPositionLink = {MAIN_TEXT.indexOf(BOLD_TEXT)};
        int endPositionLink = startPositionLink[0] + BOLD_TEXT.length();

        SpannableString spannableString = new SpannableString(MAIN_TEXT);

        // make term and condition clickable
        if (activity != null) {
            // This recomputes the same index as above before the spans are applied.
            startPositionLink[0] = MAIN_TEXT.indexOf(BOLD_TEXT);
            Typeface notosanBold = AppFonts.getInstance(activity).getNotosanBold();
            if (startPositionLink[0] >= 0) {
                // The span uses only the font's style flag, for example bold. The Typeface object
                // itself is not applied.
                spannableString.setSpan(new StyleSpan(notosanBold.getStyle()),
                        startPositionLink[0], endPositionLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Fires the close button's own click listener. When no clickListener was
                        // passed, that button has no listener and nothing happens here.
                        closeButton.callOnClick();
                        widget.invalidate();
                        String language = AppPreferences.getInstance(activity).getFromStore("language");
                        // The key is built from the stored language in upper case, for example
                        // "en" becomes "RENVARO_TERMS_URL_EN".
                        String url = GlobalSettings.getInstance().getStringProperty("RENVARO_TERMS_URL"+"_"+language.toUpperCase());
                        for (int i=0; i < url.length(); i++) {
                            if (url.charAt(i) == '\\') {
                                url = url.substring(0, i) + url.substring(i + 1);
                            }
                        }
                        // These options for the in-app browser set the title from resources,
                        // disable headers, hide only the bottom bar and turn off the wide
                        // viewport.
                        JSONObject srConfig = new JSONObject();
                        try {
                            srConfig.put("title", activity.getResources().getString(R.string.renvaro_terms_conditions));
                            srConfig.put("url", url);
                            srConfig.put("headers", false);
                            srConfig.put("hideOnlyBottomBar",true);
                            srConfig.put("useWideViewPort", false);
                        } catch (JSONException e) {
                            TraceUtils.logException(e);
                        }

                        activity.launchBrowser(srConfig, true);
                        AppAnalytic.getInstance(activity).logScreenView(activity, "RenvaRo Terms and Conditions Page");

                        try {
                            JSONObject jsonObject = new JSONObject();
                            // Any exception while building or logging the event, such as a missing
                            // msisdn, is logged and does not stop the tap.
                            jsonObject.put("msisdn", activity.getProfileProperty("msisdn").trim());
                            jsonObject.put("category", "UI");
                            jsonObject.put("screen_name", "RenvaRo Terms and Conditions Page");
                            AppAnalytic.getInstance(activity).logEventView("ui_renvaro_tnc", jsonObject);
                        } catch (Exception e) {
                            TraceUtils.logException(e);
                        }
                    }
                },
                        startPositionLink[0], endPositionLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.pinkish_red)), startPositionLink[0], endPositionLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Flags 0 is used here instead of the exclusive flag used by the other three
                // spans.
                spannableString.setSpan(new UnderlineSpan(), startPositionLink[0], endPositionLink, 0);
            } else {
                // link_title is used as a regular expression here. A pattern that fails to compile
                // throws PatternSyntaxException out of the constructor.
                Pattern pattern = Pattern.compile(BOLD_TEXT);
                Matcher matcher = pattern.matcher(MAIN_TEXT);
                startPositionLink[0] = -1;
                int lastMatchEnd = -1;
                // The loop keeps only the last match, so with pattern "T.rms" in "Terms or Torms",
                // start and end cover "Torms".
                while (matcher.find()) {
                    startPositionLink[0] = matcher.start();
                    lastMatchEnd = matcher.end();
                }
                if (startPositionLink[0] >= 0) {
                    // The end is taken from the end of the last match.
                    endPositionLink = lastMatchEnd;
                    spannableString.setSpan(new StyleSpan(notosanBold.getStyle()), startPositionLink[0], endPositionLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Same tap behaviour as the plain-text link above: close, open the terms URL
                    // for the stored language, and log a screen view and an event.
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            closeButton.callOnClick();
                            widget.invalidate();
                            String language = AppPreferences.getInstance(activity).getFromStore("language");
                            String url = GlobalSettings.getInstance().getStringProperty("RENVARO_TERMS_URL"+"_"+language.toUpperCase());
                            for (int i=0; i < url.length(); i++) {
                                if (url.charAt(i) == '\\') {
                                    url = url.substring(0, i) + url.substring(i + 1);
                                }
                            }
                            JSONObject srConfig = new JSONObject();
                            try {
                                srConfig.put("title", activity.getResources().getString(R.string.renvaro_terms_conditions));
                                srConfig.put("url", url);
                                srConfig.put("headers", false);
                                srConfig.put("hideOnlyBottomBar",true);
                                srConfig.put("useWideViewPort", false);
                            } catch (JSONException e) {
                                TraceUtils.logException(e);
                            }

                            activity.launchBrowser(srConfig, true);
                            AppAnalytic.getInstance(activity).logScreenView(activity, "RenvaRo Terms and Conditions Page");

                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("msisdn", activity.getProfileProperty("msisdn").trim());
                                jsonObject.put("category", "UI");
                                jsonObject.put("screen_name", "RenvaRo Terms and Conditions Page");
                                AppAnalytic.getInstance(activity).logEventView("ui_renvaro_tnc", jsonObject);
                            } catch (Exception e) {
                                TraceUtils.logException(e);
                            }
                        }
                    },
                            startPositionLink[0], endPositionLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.pinkish_red)), startPositionLink[0], endPositionLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new UnderlineSpan(), startPositionLink[0], endPositionLink, 0);
                }
            }
        }

        // LinkMovementMethod is needed so the TextView passes taps on to the ClickableSpan.
        // Without it the link does not respond.
        tvDesc.setText(spannableString);
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());

        closeButton = content.findViewById(R.id.ivClose);
        Button btnBuy = content.findViewById(R.id.btActivateNow);

        // The "activate" value labels the main button, or "" when the key is missing.
        btnBuy.setText(this.config.optString("activate"));

        // The clickListener is only checked for null here. Both listeners receive this dialog, so
        // without a clickListener neither button responds.
        if (this.clickListener != null) {
            closeButton.setOnClickListener(new IMKASCloseClickListener(this));
            btnBuy.setOnClickListener(new ActivateNowClickListener(this));
        }

        setContentView(content);
    }

    /**
     * Despite its name, this only changes whether back and outside touches can cancel the sheet.
     */
    public void setDraggingEnabled(boolean enabled) {
        setCancelable(enabled);
    }
}
