/*
 * Sets a given toggle button after an add-favourite request: checked when the request finishes,
 * unchecked when it fails.
 */
package com.calnevia.indosat.care.modules.buy;

import android.widget.ToggleButton;

import com.calnevia.indosat.care.callbacks.OnFinishCallback;

public class ToggleAddFavouriteCallback implements OnFinishCallback {
    public final ToggleButton toggleButton;

    public ToggleAddFavouriteCallback(PackageDetailsFragment fragment, ToggleButton button) {
        super();
        this.toggleButton = button;
    }

    @Override
    public void onError(Object result) {
        this.toggleButton.setChecked(false);
    }

    @Override
    public void onFinish(Object result) {
        this.toggleButton.setChecked(true);
    }
}
