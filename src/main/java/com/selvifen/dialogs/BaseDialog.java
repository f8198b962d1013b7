package com.selvifen.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selvifen.utils.TraceUtils;

/**
 * Description : Custom BaseDialog Handled CoreDialog Cases for centred (non bottom sheet) dialogs,
 * the counterpart of BaseBottomDialog.
 **/
public class BaseDialog extends DialogFragment {

    public boolean isDialogShowing = false;

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            // Repeated show calls are ignored until closeDialog, onPause or onDestroy clears the
            // flag.
            if (isDialogShowing)
                return;

            if (manager.isDestroyed() || manager.isStateSaved())
                return;

            if (getActivity() != null && (getActivity().isFinishing() || getActivity().isDestroyed()))
                return;

            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
            isDialogShowing = true;
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is dismissed whenever the host pauses, as BaseBottomDialog does.
        if (isDialogShowing) {
            dismissAllowingStateLoss();
            isDialogShowing = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDialogShowing = false;
    }

    /**
     * Method to set dialog configuration: transparent window, not closed by an outside touch, back
     * key consumed.
     */
    public void dialogSettings() {
        try {
            if (getDialog() != null) {
                Window window = getDialog().getWindow();
                if (window != null)
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                getDialog().setCanceledOnTouchOutside(false);
                getDialog().setCancelable(true);

                /*Disable back press button on the dialog*/
                getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Dismiss current dialog with state loss exception handling
     */
    public void closeDialog() {
        try {
            if (isDialogShowing) {
                dismissAllowingStateLoss();
                isDialogShowing = false;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // State saving is intentionally skipped.
    }
}
