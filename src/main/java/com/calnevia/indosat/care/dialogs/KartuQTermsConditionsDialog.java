/*
 * Shows a non-cancelable terms-and-conditions dialog built entirely from the fragment's argument
 * bundle: an icon, an HTML title, a plain message, an optional confirm button, an agreement
 * checkbox and a terms sentence containing a tappable link. The link text is first searched for in
 * the terms sentence as a literal substring. If that fails, it is searched for as a regular
 * expression. The matched range then gets style, click, colour and underline spans. Tapping the
 * link reports onOK with the stored requestId to the callback set through setIDialogListener, then
 * dismisses the dialog. show adds the fragment with a commit that allows state loss.
 */
package com.calnevia.indosat.care.dialogs;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.utils.TraceUtils;

import support.common.ui.helpers.AppHelpers;
import support.app.ui.dialog.listeners.KartuQCloseClickListener;
import support.app.ui.dialog.listeners.KartuQKeyListener;
import support.app.ui.dialog.listeners.KartuQOkClickListener;
import support.app.ui.dialog.listeners.KartuQTermsCheckedListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KartuQTermsConditionsDialog extends DialogFragment {

    /**
     * Serves three roles: the fallback requestId, the lower bound in the "found" checks on start,
     * and the flags value for the underline spans.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Stays null unless setIDialogListener is called. While it is null, taps on the terms link do
     * nothing and the dialog stays open.
     */
    public IDialogCallbacks dialogCallbacks;
    /**
     * Read from the "requestId" argument in onCreateView, or 0 when absent, and passed back in
     * onOK so the caller can tell which request was answered.
     */
    public int requestId;

    /**
     * The bundle is attached through setArguments, so onCreateView reads it back even after the
     * framework recreates the fragment. Keys read are requestId, image, drawableId, title,
     * message, positiveBut, terms and terms_span.
     */
    public static KartuQTermsConditionsDialog newInstance(Bundle args) {
        KartuQTermsConditionsDialog fragment = new KartuQTermsConditionsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Turns a missing bundle or a missing key into the empty string, so callers can use trim,
     * length and indexOf on the result without null checks.
     */
    public final String getString(String name, Bundle bundle) {
        if (bundle == null)
            return "";

        String value = bundle.getString(name);

        return value != null ? value : "";
    }

    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Switches the host to English only when the stored language equals "en" ignoring case,
        // and to "id" for any other value. Any failure, including a host that is not a
        // BaseActivity, is logged and the dialog is still built.
        try {
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).changeLanguage(!AppPreferences.getInstance(getActivity()).getFromStore("language").equalsIgnoreCase("en") ? "id" : "en");
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        Bundle bundle = getArguments();

        requestId = bundle != null ? bundle.getInt("requestId", DEFAULT_VALUE) : DEFAULT_VALUE;

        View rootView = inflater.inflate(R.layout.popup_kartuq_terms_dialog, container, false);

        // With outside taps and cancellation disabled, the dialog closes only through its own
        // controls or what the key listener allows.
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                WindowManager.LayoutParams oParams = AppHelpers.prepareWindow(getDialog().getWindow(), 1, 0);

                oParams.windowAnimations = R.style.DialogAnimation;
            }

            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
            getDialog().setOnKeyListener(KartuQKeyListener.INSTANCE);
        }

        String imageUrl = getString("image", bundle);

        // A blank URL falls back to the bundle's drawableId, or ucan_terms when that key is
        // absent. Otherwise Glide loads the URL with a 180000 ms timeout and shows ucan_terms
        // while loading and on error.
        if (imageUrl.trim().isEmpty()) {
            ImageView ivIcon = rootView.findViewById(R.id.ivIcon);

            ivIcon.setImageResource(bundle != null ? bundle.getInt("drawableId", R.drawable.ucan_terms) : DEFAULT_VALUE);
        } else {
            Glide.with(this).load(getString("image", bundle)).timeout(180000).placeholder(R.drawable.ucan_terms).error(R.drawable.ucan_terms).into((ImageView) rootView.findViewById(R.id.ivIcon));
        }

        TextView tvTitle = rootView.findViewById(R.id.tvTitle);

        // The title is parsed as HTML, so markup in the argument is rendered. The message below is
        // set as plain text.
        tvTitle.setText(Html.fromHtml(getString("title", bundle)));

        String message = getString("message", bundle);
        TextView tvMessage = rootView.findViewById(R.id.tvMessage);

        tvMessage.setText(message);

        String positiveButton = getString("positiveBut", bundle);
        Button btnOk = rootView.findViewById(R.id.tvOK);

        // An empty positiveBut hides the confirm button. Its click listener is still attached, and
        // the checkbox listener still receives it.
        if (positiveButton.length() > 0)
            btnOk.setText(positiveButton);
        else
            btnOk.setVisibility(View.GONE);

        btnOk.setOnClickListener(new KartuQOkClickListener(this));

        rootView.findViewById(R.id.ivClose).setOnClickListener(new KartuQCloseClickListener(this));

        CheckBox cbTermsConditions = rootView.findViewById(R.id.cbTermsConditions);

        cbTermsConditions.setOnCheckedChangeListener(new KartuQTermsCheckedListener(btnOk));

        String termsString = getString("terms", bundle);
        String termsLinkString = getString("terms_span", bundle);

        TextView tvTermsConditions = rootView.findViewById(R.id.tvTermsConditions);
        SpannableString ss = new SpannableString(termsString);

        if (getActivity() != null) {
            // indexOf returns -1 when the link text is absent. An empty terms_span returns 0,
            // which gives zero-length spans at position 0.
            int start = termsString.indexOf(termsLinkString);

            Pattern pattern;
            Matcher matcher;

            Typeface oTypefaceRegular = AppFonts.getInstance(getActivity()).getNotosanRegular();

            if (start >= DEFAULT_VALUE) {
                int end = start + termsLinkString.length();

                // StyleSpan receives only the regular font's style flags, not the Typeface itself.
                ss.setSpan(new StyleSpan(oTypefaceRegular.getStyle()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        widget.invalidate();

                        // The callback is notified before the dismissal. Failures while dismissing
                        // are logged rather than propagated out of the click.
                        if (dialogCallbacks != null) {
                            dialogCallbacks.onOK(requestId, "kartuq_terms");

                            try {
                                dismissAllowingStateLoss();
                            } catch (Exception e) {
                                TraceUtils.logException(e);
                            }
                        }
                    }
                };

                ss.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.pinkish_red));

                ss.setSpan(fcs, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                UnderlineSpan underlineSpan = new UnderlineSpan();

                ss.setSpan(underlineSpan, start, end, DEFAULT_VALUE);
            } else {
                // Fall back to a regex search; the last match wins
                pattern = Pattern.compile(termsLinkString);

                matcher = pattern.matcher(termsString);

                // start still holds -1 from indexOf at this point. If the loop finds no match, the
                // guard below skips every span.
                int matchEnd = DEFAULT_VALUE;

                // Example: if the pattern matches at 4–9 and again at 20–25, the loop leaves start
                // at 20 and matchEnd at 25.
                while (matcher.find()) {
                    start = matcher.start();
                    matchEnd = matcher.end();
                }

                if (start >= DEFAULT_VALUE) {
                    // The span covers the last regex match, not the literal link string's length.
                    int end = matchEnd;

                    ss.setSpan(new StyleSpan(oTypefaceRegular.getStyle()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            widget.invalidate();

                            if (dialogCallbacks != null) {
                                dialogCallbacks.onOK(requestId, "kartuq_terms");

                                try {
                                    dismissAllowingStateLoss();
                                } catch (Exception e) {
                                    TraceUtils.logException(e);
                                }
                            }
                        }
                    };

                    ss.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.pinkish_red));

                    ss.setSpan(fcs, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    UnderlineSpan underlineSpan = new UnderlineSpan();

                    ss.setSpan(underlineSpan, start, end, DEFAULT_VALUE);
                }
            }
        }

        tvTermsConditions.setText(ss);
        // LinkMovementMethod routes taps on the text to the ClickableSpan. Without it the link is
        // drawn but does not respond.
        tvTermsConditions.setMovementMethod(LinkMovementMethod.getInstance());

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume and sets the window to full screen width, with its height following
        // the content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            getDialog().getWindow().setAttributes(params);
        }
    }

    /**
     * Must be called before the user taps the link for the tap to report anything.
     */
    public void setIDialogListener(IDialogCallbacks sdl) {
        dialogCallbacks = sdl;
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();

            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
