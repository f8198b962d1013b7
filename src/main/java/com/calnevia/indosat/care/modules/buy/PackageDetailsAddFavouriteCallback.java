/*
 * Sets the package details favourite toggle after an add-favourite request: checked when the
 * request finishes, unchecked when it fails.
 */
package com.calnevia.indosat.care.modules.buy;

import com.calnevia.indosat.care.callbacks.OnFinishCallback;

public class PackageDetailsAddFavouriteCallback implements OnFinishCallback {
    public final PackageDetailsFragmentNew fragment;

    public PackageDetailsAddFavouriteCallback(PackageDetailsFragmentNew packageDetailsFragmentNew) {
        this.fragment = packageDetailsFragmentNew;
    }

    @Override
    public void onError(Object response) {
        // The add did not succeed, so the toggle goes back to unchecked.
        this.fragment.binding.tbFavorite.setChecked(false);
    }

    @Override
    public void onFinish(Object response) {
        this.fragment.binding.tbFavorite.setChecked(true);
    }
}
