/*
 * Provides a view-tree pre-draw listener in the account module package.
 */
package com.calnevia.indosat.care.modules.account;

import android.view.ViewTreeObserver;

public class AccountPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    @Override
    public boolean onPreDraw() {
        throw null;
    }
}
