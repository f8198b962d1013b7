// Stand-in for an obfuscated class (no source in the tree, no registry serves it): the favourite toggle of PackageDetailsFragmentNew.
package com.calnevia.indosat.care.modules.buy;

import android.view.View;

public final class PackageDetailsFavouriteClickListener implements View.OnClickListener {
    private final PackageDetailsFragmentNew fragment;
    private final String productId;

    public PackageDetailsFavouriteClickListener(PackageDetailsFragmentNew fragment, String productId) {
        this.fragment = fragment;
        this.productId = productId;
    }

    @Override
    public void onClick(View view) {
        if (fragment.binding.tbFavorite.isChecked()) {
            fragment.mActivity.addToFavourite(productId, new PackageDetailsAddFavouriteCallback(fragment));
        } else {
            fragment.mActivity.removeFromFavourite(productId, new PackageDetailsRemoveFavouriteCallback(fragment));
        }
    }
}
