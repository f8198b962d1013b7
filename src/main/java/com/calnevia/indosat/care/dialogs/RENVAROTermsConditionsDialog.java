/*
 * Full-width modal dialog fragment showing a title, a message with one highlighted tappable
 * phrase, an icon and an optional OK button, all read from the Bundle given to newInstance.
 * Tapping the phrase reports onOK with "terms", tapping OK reports onOK with an empty string, and
 * the close icon just dismisses. Results reach the listener set through setIDialogListener. Back
 * presses and outside taps are swallowed, and both showing and closing tolerate state loss.
 */
package com.calnevia.indosat.care.dialogs;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.utils.TraceUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RENVAROTermsConditionsDialog extends DialogFragment{
    public IDialogCallbacks callbacks;
    public int requestId;

    public static final int DEFAULT_INT = 0;
    /**
     * The bundle keys read are requestId, drawableId, title, message, message_span and
     * positiveBut. Missing strings read as empty.
     */
    public static RENVAROTermsConditionsDialog newInstance(Bundle extras) {
        RENVAROTermsConditionsDialog dialog = new RENVAROTermsConditionsDialog();
        dialog.setArguments(extras);
        return dialog;
    }

    /**
     * Uses the state-loss-tolerant dismiss and logs any exception, so closing after the host has
     * saved its state doesn't crash.
     */
    public void closeDialog() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);

        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the activity language to en when the stored preference equals en in any case, and
        // to id otherwise. The cast expects a BaseActivity host, and any failure is only logged.
        try {
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).changeLanguage(
                        AppPreferences.getInstance(getActivity()).
                        getFromStore("language").equalsIgnoreCase("en")?"en":"id");
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
        Bundle args = getArguments();

        // A missing bundle or key gives requestId 0.
        requestId = (args == null) ? DEFAULT_INT : args.getInt("requestId",DEFAULT_INT);

        View promoDialog = inflater.inflate(R.layout.popup_renvaro_terms_dialog, container, false);

        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.getAttributes().windowAnimations = R.style.DialogAnimation;
            }
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
            // Returning true for the back key consumes it, so back never closes the dialog.
            getDialog().setOnKeyListener((dialogInterface, keyCode, keyEvent) -> keyCode == KeyEvent.KEYCODE_BACK);
        }
        TextView tvTitle = promoDialog.findViewById(R.id.tvTitle);
        String title = getString("title",args);
        tvTitle.setText(Html.fromHtml(title));

        String message = getString("message",args);
        String messageSpan = getString("message_span",args);
        TextView tvMessage = promoDialog.findViewById(R.id.tvMessage);
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        Spannable spanMessage = new SpannableString(message);
        if (getActivity() != null) {
            int messageSpanStartIndex = message.indexOf(messageSpan);
            int messageSpanEndIndex = messageSpanStartIndex + messageSpan.length();
            Typeface bold = AppFonts.getInstance(getActivity()).getNotosanBold();

            // If the literal phrase isn't found, message_span is used as a regular expression
            // instead. With no match the start stays negative and no spans are applied. For
            // example, "T&C|terms" over a message containing both highlights whichever occurs
            // later.
            if (messageSpanStartIndex < 0) {
                Pattern pattern = Pattern.compile(messageSpan);
                Matcher m = pattern.matcher(message);
                // Keeps the range of the last match, not the first.
                while (m.find()) {
                    messageSpanStartIndex =m.start();
                    messageSpanEndIndex = m.end();
                }
            }

            if (messageSpanStartIndex >= 0) {
                // Bold, click, pinkish red colour and underline all cover the same range. The
                // LinkMovementMethod set above is what lets the click span receive taps.
                spanMessage.setSpan(new StyleSpan(bold.getStyle()), messageSpanStartIndex, messageSpanEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ClickableSpan clickableSpanTwo = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        view.invalidate();
                        if (callbacks != null) {
                            // "terms" tells a phrase tap apart from the OK button, which sends an
                            // empty string.
                            callbacks.onOK(requestId,"terms");
                        }
                        closeDialog();
                    }
                };
                spanMessage.setSpan(clickableSpanTwo, messageSpanStartIndex, messageSpanEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanMessage.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.pinkish_red))
                        , messageSpanStartIndex, messageSpanEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                UnderlineSpan underlineSpan = new UnderlineSpan();
                spanMessage.setSpan(underlineSpan, messageSpanStartIndex, messageSpanEndIndex, 0);
            }
        }

        try {
            tvMessage.setText(spanMessage);
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }

        tvMessage.setText(spanMessage);

        ImageView ivIcon = promoDialog.findViewById(R.id.ivIcon);
        // Defaults to the launcher icon when the key is missing, and to resource 0 when there is
        // no bundle at all.
        ivIcon.setImageResource((args != null) ? args.getInt("drawableId",R.mipmap.ic_launcher) : DEFAULT_INT);

        String positiveText = getString("positiveBut",args);
        Button okBtn = promoDialog.findViewById(R.id.tvOK);
        // An empty or missing positiveBut hides the OK button, though its listener is still
        // attached.
        if (positiveText.length() > 0) {
            okBtn.setText(positiveText);
        } else {
            okBtn.setVisibility(View.GONE);
        }
        okBtn.setOnClickListener(v -> {
            if (callbacks != null) {
                callbacks.onOK(requestId, "");
            }
            closeDialog();
        });

        ImageView close = promoDialog.findViewById(R.id.ivClose);
        close.setOnClickListener(v -> closeDialog());

        return promoDialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(params);
        }
    }

    public void setIDialogListener(IDialogCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Returns the bundle string for the key, or empty for a null bundle or a missing value, so
     * callers can use length and indexOf without null checks.
     */
    public final String getString(String key, Bundle extras) {
        if (extras == null) {
            return "";
        }

        String value = extras.getString(key);

        if (value != null) {
            return value;
        }

        return "";
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }
}
