/*
 * Sets the package details favourite toggle after a remove-favourite request: unchecked when it
 * finishes, checked again when it fails.
 */
package com.calnevia.indosat.care.modules.buy;

import com.calnevia.indosat.care.callbacks.OnFinishCallback;

public class PackageDetailsRemoveFavouriteCallback implements OnFinishCallback {
    public final PackageDetailsFragmentNew fragment;

    public PackageDetailsRemoveFavouriteCallback(PackageDetailsFragmentNew packageDetailsFragmentNew) {
        this.fragment = packageDetailsFragmentNew;
    }

    @Override
    public void onError(Object response) {
        // The removal did not succeed, so the toggle is restored to checked.
        this.fragment.binding.tbFavorite.setChecked(true);
    }

    @Override
    public void onFinish(Object response) {
        this.fragment.binding.tbFavorite.setChecked(false);
    }
}
