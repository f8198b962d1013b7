package app.listeners;

import android.view.View;
import android.widget.ToggleButton;

import com.calnevia.indosat.care.modules.buy.PackageDetailsFragment;
import com.calnevia.indosat.care.modules.buy.ToggleAddFavouriteCallback;
import com.calnevia.indosat.care.modules.buy.ToggleRemoveFavouriteCallback;

/**
 * Favourite toggle on the package details page: a checked toggle adds the package, an unchecked
 * one removes it. The callbacks set the toggle to the state the server confirmed.
 */
public class FavoriteClickListener implements View.OnClickListener {
    public final PackageDetailsFragment fragment;
    public final ToggleButton toggleButton;
    public final String packageCode;

    public FavoriteClickListener(PackageDetailsFragment fragment, ToggleButton toggleButton, String packageCode) {
        this.fragment = fragment;
        this.toggleButton = toggleButton;
        this.packageCode = packageCode;
    }

    @Override
    public void onClick(View view) {
        if (toggleButton.isChecked()) {
            fragment.mActivity.addToFavourite(packageCode, new ToggleAddFavouriteCallback(fragment, toggleButton));
        } else {
            fragment.mActivity.removeFromFavourite(packageCode, new ToggleRemoveFavouriteCallback(fragment, toggleButton));
        }
    }
}
