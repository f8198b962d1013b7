/*
 * Shows a non-cancelable offer dialog whose title, message and button label come from the argument
 * bundle given to newInstance. The title and message are rendered as HTML; an empty message or
 * button label hides its view. The listener and payload are plain fields that are set after
 * construction and are not part of the arguments. The OK button closes the dialog before calling
 * onOK with the payload, and the cancel button stays hidden.
 */
package com.calnevia.indosat.care.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.utils.TraceUtils;

public class SpinOfferDialog extends DialogFragment {

    /**
     * May be null, in which case the buttons only close the dialog.
     */
    public IDialogCallbacks dialogListener;
    /**
     * Passed back unchanged to onOK or onCancel.
     */
    public Object payload;
    public static final int INITIAL_INDEX = 0;


    public void closeDialog() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }


    /**
     * Returns "" for a null bundle or a missing key, so callers can call isEmpty and length
     * without null checks. This String-keyed overload sits beside Fragment's getString(int)
     * resource lookups.
     */
    public final String getString(@NonNull String key, @Nullable Bundle args) {
        if (args == null) {
            return "";
        }
        String value = args.getString(key);
        return value != null ? value : "";
    }

    /**
     * The arguments are expected to hold "title", "message" and "positiveBut"; any that are
     * missing read as "".
     */
    public static SpinOfferDialog newInstance(Bundle args) {
        SpinOfferDialog dialog = new SpinOfferDialog();
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        View rootView = inflater.inflate(R.layout.popup_spinoffer_dialog, container, false);
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Must run before the dialog's content is set, which a DialogFragment does only
                // after onCreateView returns.
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.windowAnimations = R.style.DialogAnimation;
            }
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
            // Swallow the back key so the dialog is only closed from its own buttons
            getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }
        ((TextView) rootView.findViewById(R.id.tvTitle)).setText(Html
                .fromHtml(getString("title", args)));

        // The empty check uses the raw string, so markup that renders as nothing still keeps the
        // view visible.
        String message = getString("message", args);
        ((TextView) rootView.findViewById(R.id.tvMessage)).setText(Html.fromHtml(message));
        if (message.isEmpty()) {
            (rootView.findViewById(R.id.tvMessage)).setVisibility(View.GONE);
        }
        String positiveBut = getString("positiveBut", args);
        // Without a label the OK button is hidden, and nothing on screen can close the dialog.
        if (positiveBut.length() > 0) {
            ((TextView) rootView.findViewById(R.id.tvOK)).setText(positiveBut);
        } else {
            (rootView.findViewById(R.id.tvOK)).setVisibility(View.GONE);
        }

        (rootView.findViewById(R.id.tvOK)).setOnClickListener(v -> {
            // The dialog is dismissed first, so the callback runs after the close request,
            // whatever it does.
            closeDialog();
            if (dialogListener != null) {
                dialogListener.onOK(payload);
            }
        });

        (rootView.findViewById(R.id.tv_cancel)).setVisibility(View.GONE);
        (rootView.findViewById(R.id.tv_cancel)).setOnClickListener(v -> {
            closeDialog();
            if (dialogListener != null) {
                dialogListener.onCancel(payload);
            }
        });

        // The OK listener is attached even when the button is hidden.
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Applied once the window exists, so the dialog spans the full width and is as tall as its
        // content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * Must be called before the user taps a button; a listener set later is still read at click
     * time.
     */
    public void setIDialogListener(IDialogCallbacks listener) {
        this.dialogListener = listener;
    }

    public void setObject(Object object) {
        payload = object;
    }

    /**
     * Adds the dialog with commitAllowingStateLoss, so showing it after the host has saved its
     * state does not throw; any other failure is only logged.
     */
    @Override
    public void show(@NonNull FragmentManager fragmentManager, String tag) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
