/*
 * Shows a dialog that cannot be cancelled, with a title, an underlined phone number, an optional
 * message, an icon and an optional OK button, all taken from its arguments bundle, and reports an
 * OK tap to a listener. Before building the view, onCreateView switches the host activity's
 * language from the stored "language" preference. Callers create it with newInstance, attach the
 * listener with setIDialogListener and show it with show. The listener lives only in a field, so
 * an instance the system recreates through the empty constructor has none until it is set again.
 */
package com.calnevia.indosat.care.dialogs;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.utils.TraceUtils;

import app.util.view.window.AppHelpers;

public class MyAgentNumberInfoDialog extends DialogFragment {
    /**
     * Fallback for requestId, and also for drawableId when there are no arguments at all.
     */
    public static final int defaultValue = 0;
    public IDialogCallbacks dialogListener;

    /**
     * The framework recreates fragments through this no-argument constructor, so all input must
     * travel in the arguments bundle rather than in constructor parameters.
     */
    public MyAgentNumberInfoDialog() {
        //empty constructor required
    }

    /**
     * Keys read later are title, msisdn, message, positiveBut, requestId and drawableId; any of
     * them may be missing.
     */
    public static MyAgentNumberInfoDialog newInstance(Bundle bundle) {
        MyAgentNumberInfoDialog frag = new MyAgentNumberInfoDialog();
        frag.setArguments(bundle);

        return frag;
    }

    /**
     * Adds the dialog with commitAllowingStateLoss, so showing it after the activity has saved its
     * state does not throw; any exception from the transaction is logged instead of propagated.
     */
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

    /**
     * Never returns null: a null bundle and a missing key both yield an empty string, so callers
     * can use length or isEmpty directly.
     */
    public final String getString(String key, Bundle args) {
        if (args == null) {
            return "";
        }

        final String result = args.getString(key);
        return (result != null) ? result : "";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Any stored value other than "en", compared ignoring case, selects "id"; for example
            // "EN" keeps English. A failure here, such as a host that is not a BaseActivity, is
            // only logged and the view is still built.
            String lang = "en";
            AppPreferences appPrefs = AppPreferences.getInstance(getActivity());
            String email = appPrefs.getFromStore("language");
            if (!email.equalsIgnoreCase("en")) {
                lang = "id";
            }
            ((BaseActivity) getActivity()).changeLanguage(lang);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        Bundle args = this.getArguments();

        final View view = inflater.inflate(R.layout.popup_number_info_dialog, container, false);

        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams windowParams = AppHelpers.getWindowAttributes(window, 1, 0);
                windowParams.windowAnimations = R.style.DialogAnimation;
            }
            // Touching outside and pressing back cannot close the dialog, and the key listener
            // returns false so keys get default handling. Tapping OK only notifies the listener,
            // so closing the dialog is left to the listener, for example through closeDialog.
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
            getDialog().setOnKeyListener((dialog, keyCode, event) -> false);
        }

        final TextView tvTitle = view.findViewById(R.id.tvTitle);
        final String title = getString("title", args);
        // The title is parsed as HTML, so tags in it are rendered rather than shown as text.
        tvTitle.setText(Html.fromHtml(title));

        final TextView tvPhoneNumber = view.findViewById(R.id.tvPhoneNumber);
        final String phoneNumber = getString("msisdn", args);
        final SpannableString content = new SpannableString(phoneNumber);
        if (getActivity() != null) {
            Typeface notosansLight = AppFonts.getInstance(getActivity()).getNotosanLight();
            // StyleSpan gets only the typeface's style flags, not the font itself, and both spans
            // cover the whole number from 0 to its length; without an activity the number is shown
            // plain.
            content.setSpan(new StyleSpan(notosansLight.getStyle()), 0, phoneNumber.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setSpan(new UnderlineSpan(), 0, phoneNumber.length(), 0);
        }
        tvPhoneNumber.setText(content);

        // Echoed back in the OK callback so the listener can tell which request this dialog
        // answers.
        final int requestId = (args != null) ? args.getInt("requestId", defaultValue) : defaultValue;

        final TextView tvMessage = view.findViewById(R.id.tvMessage);
        final String message = getString("message", args);
        tvMessage.setText(Html.fromHtml(message));
        // An empty message hides its view entirely instead of leaving a blank gap.
        if (message.isEmpty()) {
            view.findViewById(R.id.tvMessage).setVisibility(View.GONE);
        }

        final ImageView ivIcon = view.findViewById(R.id.ivIcon);
        // With arguments present but no drawableId the launcher icon is used; with no arguments
        // the id is 0.
        final int drawableId = (args != null) ? args.getInt("drawableId", R.mipmap.ic_launcher) : defaultValue;
        ivIcon.setImageResource(drawableId);

        final String okText = getString("positiveBut", args);
        // Empty positiveBut text hides the OK view, but its click listener below is still
        // attached.
        if (okText.length() > 0) {
            final TextView tvOK = view.findViewById(R.id.tvOK);
            tvOK.setText(okText);
        } else {
            view.findViewById(R.id.tvOK).setVisibility(View.GONE);
        }
        final View tvOK = view.findViewById(R.id.tvOK);
        // Reports the tap with the request id and no data; with no listener set the tap does
        // nothing.
        tvOK.setOnClickListener(v -> {
            if (dialogListener != null) {
                dialogListener.onPositiveResponse(requestId, null);
            }
        });

        return view;
    }

    /**
     * Runs on every resume, once the dialog window exists, and setAttributes pushes the new size
     * to that window.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Let the dialog fill the screen width and wrap its content vertically
            int SCREEN_WIDTH = LinearLayout.LayoutParams.MATCH_PARENT;
            int DEVICE_HEIGHT = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.width = SCREEN_WIDTH;
            params.height = DEVICE_HEIGHT;
            window.setAttributes(params);

        }
    }

    /**
     * Uses the state-loss variant so closing after the activity has saved its state does not
     * throw; any other exception is logged.
     */
    public void closeDialog() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void setIDialogListener(IDialogCallbacks dialogListener) {
        this.dialogListener = dialogListener;
    }
}
