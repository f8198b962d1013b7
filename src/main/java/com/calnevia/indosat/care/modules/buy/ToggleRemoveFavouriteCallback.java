/*
 * Sets a given toggle button after a remove-favourite request: unchecked when it finishes, checked
 * again when it fails.
 */
package com.calnevia.indosat.care.modules.buy;

import android.widget.ToggleButton;

import com.calnevia.indosat.care.callbacks.OnFinishCallback;

public class ToggleRemoveFavouriteCallback implements OnFinishCallback {
    public final ToggleButton toggleButton;

    public ToggleRemoveFavouriteCallback(PackageDetailsFragment fragment, ToggleButton button) {
        super();
        this.toggleButton = button;
    }

    @Override
    public void onError(Object result) {
        this.toggleButton.setChecked(true);
    }

    @Override
    public void onFinish(Object result) {
        this.toggleButton.setChecked(false);
    }
}
