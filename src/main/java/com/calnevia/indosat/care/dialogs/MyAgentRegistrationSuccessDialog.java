/*
 * Shows a confirmation dialog that cannot be cancelled, with a title, a plain-text message, an
 * icon loaded from a URL and optional OK and Cancel buttons, all described by its arguments
 * bundle. onCreateView first switches the host activity's language from the stored "language"
 * preference, then reads requestId into a field and fills the layout. A tap on either button
 * reports onOK or onCancel with that id to the listener set through setIDialogListener, then
 * dismisses the dialog. Callers build it with newInstance and add it with show.
 */
package com.calnevia.indosat.care.dialogs;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.utils.TraceUtils;

import app.util.view.window.AppHelpers;

public class MyAgentRegistrationSuccessDialog extends DialogFragment {
    /**
     * Fallback for requestId when the arguments are missing or lack that key.
     */
    public static final int defaultValue = 0;
    public IDialogCallbacks dialogListener;
    /**
     * Filled in onCreateView and read by both button handlers, so it holds 0 until the view has
     * been created.
     */
    public int requestId;


    /**
     * Needed so the framework can recreate the fragment; all input comes through the arguments
     * bundle.
     */
    public MyAgentRegistrationSuccessDialog() {
        //empty constructor required
    }


    /**
     * Expected keys are title, message, icon, positiveBut, negativeBut and requestId.
     */
    public static MyAgentRegistrationSuccessDialog newInstance(Bundle bundle) {
        MyAgentRegistrationSuccessDialog frag = new MyAgentRegistrationSuccessDialog();
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Commits with commitAllowingStateLoss so showing after the activity saved its state does not
     * throw; other exceptions are logged, not rethrown.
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
     * Returns an empty string for a null bundle or a missing key, never null.
     */
    public final String getString(String key, Bundle args) {
        if (args == null) {
            return "";
        }

        final String result = args.getString(key);
        return (result != null) ? result : "";
    }

    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            String lang = "en";
            // Skipped when there is no activity; otherwise any value other than "en", ignoring
            // case, selects "id". A host that is not a BaseActivity makes the cast throw, which is
            // logged and does not stop inflation.
            if (getActivity() != null){
                AppPreferences appPrefs = AppPreferences.getInstance(getActivity());
                String email = appPrefs.getFromStore("language");
                if (!email.equalsIgnoreCase("en")) {
                    lang = "id";
                }
                ((BaseActivity) getActivity()).changeLanguage(lang);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        Bundle args = this.getArguments();

        // Read once here and kept in the field for the button handlers.
        requestId = (args != null) ? args.getInt("requestId", defaultValue) : defaultValue;

        final View view = inflater.inflate(R.layout.popup_myagent_registration_success_dialog, container, false);

        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams windowParams = AppHelpers.getWindowAttributes(window, 1, 0);
                windowParams.windowAnimations = R.style.DialogAnimation;
            }
            // Touch outside and back are disabled, so the two buttons are the only way the user
            // can close the dialog.
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
            getDialog().setOnKeyListener((dialog, keyCode, event) -> false);
        }

        final TextView tvTitle = view.findViewById(R.id.tvTitle);
        final String title = getString("title", args);
        tvTitle.setText(Html.fromHtml(title));

        final TextView tvMessage = view.findViewById(R.id.tvMessage);
        final String message = getString("message", args);
        // Unlike the title, the message is set as plain text, so any markup in it appears
        // literally.
        tvMessage.setText(message);

        if (getActivity()!= null) {
            String url = getString("icon",args);
            // With no icon URL nothing is loaded and the image view keeps what the layout gives
            // it; Glide needs the activity, hence the outer check.
            if (!url.isEmpty()){
                RequestBuilder gif;
                // Glide loads the image asynchronously into ivIcon, with a timeout of 180000 ms,
                // that is 180 seconds.
                gif = Glide.with(getActivity()).load(url).timeout(180000);
                final ImageView ivIcon = view.findViewById(R.id.ivIcon);
                gif.into(ivIcon);
            }
        }


        final String okText = getString("positiveBut", args);
        final String cancelText = getString("negativeBut", args);
        final Button tvOK = view.findViewById(R.id.tvOK);
        final TextView tvCancel = view.findViewById(R.id.tvCancel);
        // Empty button text hides that button; its click listener is still attached.
        if (okText.length() > 0) {
            tvOK.setText(okText);
        } else {
            tvOK.setVisibility(View.GONE);
        }
        // The callback and the dismiss both happen only when a listener is set; without one the
        // tap has no effect.
        tvOK.setOnClickListener(v -> {
            if (dialogListener != null) {
                dialogListener.onOK(requestId, null);
                dismiss();
            }
        });
        if (cancelText.length() > 0) {
            tvCancel.setText(cancelText);
        } else {
            tvCancel.setVisibility(View.GONE);
        }
        // Mirrors the OK handler but reports onCancel with the same request id and no data.
        tvCancel.setOnClickListener(v -> {
            if (dialogListener != null) {
                dialogListener.onCancel(requestId, null);
                dismiss();
            }
        });

        return view;
    }

    /**
     * Re-applied on every resume after the dialog window exists; setAttributes pushes the size to
     * the window.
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
     * The state-loss variant avoids an exception when closing after the activity saved its state;
     * other failures are logged.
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
