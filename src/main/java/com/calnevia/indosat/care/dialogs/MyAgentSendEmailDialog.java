/*
 * Shows a dialog that cannot be cancelled, in which the user types an email address. The address
 * is validated on every edit, an error row is shown while it is invalid, and OK is enabled only
 * for a valid address. OK passes the typed text to the listener through onOK, Cancel reports
 * onCancel with no data, and both first hide the soft keyboard. The caller can later call setError
 * to tint the field and show a message; it relies on emailField and errorText being set in
 * onCreateView. Opening the view also switches the host language and logs an analytics screen
 * view.
 */
package com.calnevia.indosat.care.dialogs;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.util.view.window.AppHelpers;

public class MyAgentSendEmailDialog extends DialogFragment {
    public static final int defaultValue = 0;
    public IDialogCallbacks dialogListener;
    /**
     * Set in onCreateView and read by the text watcher, the OK handler and setError, so none of
     * them work before the view exists.
     */
    public EditText emailField;
    /**
     * Its parent view group, not the text view itself, is what gets shown or hidden.
     */
    public TextView errorText;

    public MyAgentSendEmailDialog() {
        //empty constructor required
    }


    public static MyAgentSendEmailDialog newInstance(Bundle bundle) {

        MyAgentSendEmailDialog frag = new MyAgentSendEmailDialog();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            String lang = "en";
            AppPreferences appPrefs = AppPreferences.getInstance(getActivity());
            String email = appPrefs.getFromStore("language");
            // Any stored value other than "en", ignoring case, selects "id"; a failure, including
            // a host that is not a BaseActivity, is only logged and inflation continues.
            if (!email.equalsIgnoreCase("en")) {
                lang = "id";
            }
            ((BaseActivity) getActivity()).changeLanguage(lang);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        String listPage = "P2P Registration Send Email Popup";

        // A screen view is logged every time the view is created, so a recreated dialog logs it
        // again.
        AppAnalytic.getInstance(getActivity()).logScreenView(getActivity(), listPage);

        final View view = inflater.inflate(R.layout.popup_myagent_send_email_dialog, container, false);

        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams windowParams = AppHelpers.getWindowAttributes(window, 1, 0);
                windowParams.windowAnimations = R.style.DialogAnimation;
            }
            // Touch outside and back cannot close the dialog; only the listener's response to OK
            // or Cancel can.
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
            getDialog().setOnKeyListener((dialog, keyCode, event) -> false);
        }

        Bundle args = this.getArguments();
        // Falls back to 0 when there are no arguments or no requestId key.
        final int requestId = (args != null) ? args.getInt("requestId", defaultValue) : defaultValue;

        emailField = view.findViewById(R.id.etEmail);
        errorText = view.findViewById(R.id.tv_error);
        final TextView okButton = view.findViewById(R.id.tvOK);

        emailField.addTextChangedListener(new TextWatcher() {
            // Runs after each edit. The background is first reset to the default input drawable,
            // which clears a tint left by setError, and then the full text is validated. Until the
            // first edit, OK keeps whatever enabled state the layout gives it.
            public void afterTextChanged(Editable s) {
                emailField.setBackgroundResource(R.drawable.input_default);
                boolean valid = Utils.isValidEmail(emailField.getText().toString());

                if (!valid) {
                    // An invalid address shows the error row with the localized message; a valid
                    // one hides the row.
                    errorText.setText(getActivity().getResources().getString(R.string.valid_email_error));
                    ((ViewGroup) errorText.getParent()).setVisibility(View.VISIBLE);
                } else {
                    ((ViewGroup) errorText.getParent()).setVisibility(View.GONE);
                }
                // OK follows validity, so tapping OK cannot submit an address that failed the
                // check.
                okButton.setEnabled(valid);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // left blank intentionally
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // left blank intentionally
            }
        });
        // Hides the keyboard before the callback, then passes the current field text as data; the
        // dialog stays open until the listener closes it.
        okButton.setOnClickListener(v -> {
            if (dialogListener != null) {
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                dialogListener.onOK(requestId, emailField.getText().toString());
            }
        });

        // Same keyboard step, but reports onCancel with null data; nothing happens without a
        // listener.
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> {
            if (dialogListener != null) {
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                dialogListener.onCancel(requestId, null);
            }
        });

        return view;
    }

    /**
     * Runs on every resume, once the dialog window exists; setAttributes pushes the size to the
     * window.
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
     * Commits with commitAllowingStateLoss so showing after the activity saved its state does not
     * throw; exceptions are logged.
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

    /**
     * Tints the field's current background pinkish red and shows the given text in the error row.
     * The next edit replaces both through the text watcher: the background is reset, and the row
     * either hides or shows the standard message.
     */
    public void setError(String error){
        // Resolves the colour from the activity unless there is no activity but a context exists,
        // in which case the context is used.
        if (!(getActivity() == null && getContext() != null)) {
            emailField.getBackground().setColorFilter(ContextCompat.getColor(getActivity(),
                    R.color.pinkish_red), PorterDuff.Mode.SRC_IN);
        }
        else {
            emailField.getBackground().setColorFilter(ContextCompat.getColor(getContext(),
                    R.color.pinkish_red), PorterDuff.Mode.SRC_IN);
        }
        errorText.setText(error);
        ((ViewGroup) errorText.getParent()).setVisibility(View.VISIBLE);
    }
}
