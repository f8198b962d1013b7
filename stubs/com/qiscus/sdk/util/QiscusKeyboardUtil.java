// Stand-in for Qiscus' QiscusKeyboardUtil.hideKeyboard (the Qiscus SDK is not served by the registry): hides the
// soft keyboard from the view's window through InputMethodManager.
package com.qiscus.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class QiscusKeyboardUtil {
    private QiscusKeyboardUtil() {
    }

    public static void hideKeyboard(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
