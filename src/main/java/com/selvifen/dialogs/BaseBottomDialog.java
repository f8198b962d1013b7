/*
 * Shows a bottom sheet dialog fragment and keeps its own visibility in a public flag, so that show
 * and dismiss calls are skipped when the host is saved, destroyed or finishing. show adds the
 * fragment through a transaction that allows state loss and then sets the flag. onPause,
 * closeDialog and failures in onStart dismiss the dialog and clear the flag, and onDestroy also
 * clears it. Subclasses can call dialogSettings once the dialog exists, and can read arguments
 * with the getString, getInt and getBoolean helpers, which return a default when the bundle is
 * missing.
 */
package com.selvifen.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selvifen.utils.TraceUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Description : Custom BaseBottomDialog Handled CoreDialog Cases.
 **/
public class BaseBottomDialog extends BottomSheetDialogFragment {

    /**
     * Set only after the add transaction is committed. While it is true, a second show call does
     * nothing.
     */
    public boolean isDialogShowing = false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set in onCreate so it is already in place when the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            if (isDialogShowing)
                return;

            // Returning here leaves the flag false, so a later show call can try again.
            if (manager.isDestroyed() || manager.isStateSaved())
                return;

            if (getActivity() != null && (getActivity().isFinishing() || getActivity().isDestroyed()))
                return;

            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            // The commit is only scheduled, so the flag turns true before the dialog is actually
            // on screen.
            transaction.commitAllowingStateLoss();

            isDialogShowing = true;

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Moving the host to the background dismisses the dialog. A caller must show it again when
        // the host resumes.
        if (isDialogShowing) {
            dismissAllowingStateLoss();
            isDialogShowing = false;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag here also covers dismissals that do not go through closeDialog or
        // onPause.
        isDialogShowing = false;
    }

    /**
     * Method to set dialog configuration
     */
    public void dialogSettings() {
        try {
            if (getDialog() != null) {
                Window window = getDialog().getWindow();
                if (window != null)
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Touching outside does not cancel the dialog. Back is not blocked by
                // setCancelable; the key listener below consumes it by returning true for
                // KEYCODE_BACK.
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
     * @param key   key String
     * @param bundle Bundle packet
     * @return String value
     */
    public String getString(String key, Bundle bundle) {
        // A null bundle, a missing key and a null value all give an empty string, so callers never
        // receive null.
        String value = "";
        if (bundle == null)
            return value;
        String val = bundle.getString(key);
        if (val != null)
            value = val;
        return value;
    }

    /**
     * @param key   key String
     * @param bundle Bundle packet
     * @param defValue default integer value to be set.
     * @return integer value
     */
    public int getInt(String key, Bundle bundle, int defValue) {
        if (bundle == null)
            return defValue;
        // Bundle.getInt returns defValue when the key is missing.
        return bundle.getInt(key, defValue);
    }

    /**
     * @param key   key String
     * @param bundle Bundle packet
     * @param defValue default Boolean to be set.
     * @return Boolean value
     */
    public boolean getBoolean(String key, Bundle bundle, boolean defValue) {
        if (bundle == null)
            return defValue;
        return bundle.getBoolean(key, defValue);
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
    public void onStart() {
        super.onStart();
        try {
            // Once the host is gone, the dialog is dismissed if it is showing, and the window
            // setup below is skipped.
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                if (isDialogShowing) {
                    dismissAllowingStateLoss();
                    isDialogShowing = false;
                }
                return;
            }

            if (getDialog() != null && getDialog().getWindow() != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Window window = getDialog().getWindow();
                    // Looks up the Material sheet container and turns off fitsSystemWindows. The
                    // light navigation bar flag below needs API 26, which is why the check runs
                    // first.
                    View bottomSheet = window.findViewById(com.google.android.material.R.id.container);
                    if (bottomSheet != null)
                        bottomSheet.setFitsSystemWindows(false);
                    // use a light navigation bar behind the bottom sheet.
                    View view = window.getDecorView();
                    if (view != null)
                        view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                }
            }
        } catch (WindowManager.BadTokenException e) {
            TraceUtils.logException(e);

            // A BadTokenException means the window cannot attach, so the dialog is dismissed to
            // keep the flag matching what is shown.
            if (isDialogShowing) {
                dismissAllowingStateLoss();
                isDialogShowing = false;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
            if (isDialogShowing) {
                dismissAllowingStateLoss();
                isDialogShowing = false;
            }
        }
    }

    /**
     * super is not called, so no dialog or view state is stored.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // State saving is intentionally skipped.
    }
}
