// Stand-in for the obfuscated class d.d.a.a.n0.f.u (no source in the tree, no registry serves it): the favourite toggle of PackageDetailsFragmentNew.
package d.d.a.a.n0.f;

import android.view.View;

import com.calnevia.indosat.care.modules.buy.PackageDetailsFragmentNew;
import com.calnevia.indosat.care.modules.buy.PackageDetailsAddFavouriteCallback;
import com.calnevia.indosat.care.modules.buy.PackageDetailsRemoveFavouriteCallback;

public final class u implements View.OnClickListener {
    private final PackageDetailsFragmentNew fragment;
    private final String productId;

    public u(PackageDetailsFragmentNew fragment, String productId) {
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
