/*
 * Keeps the fragment and the removed package's pvrCode so that a click can re-add that package
 * through the fragment's activity.
 */
package app.care.internal.ui.buy.favourite.actions;

import android.view.View;

import com.calnevia.indosat.care.modules.buy.favourite.FavoritesPackagesFragment;

/** "Undo" on the removal toast: puts the package back among the favourites. */
public class UndoFavoriteClickListener implements View.OnClickListener {

    private final FavoritesPackagesFragment fragment;
    private final String pvrCode;

    public UndoFavoriteClickListener(FavoritesPackagesFragment fragment, String pvrCode) {
        this.fragment = fragment;
        this.pvrCode = pvrCode;
    }

    @Override
    public void onClick(View v) {
        // mActivity is read when the click happens, not when the listener is built.
        fragment.mActivity.addToFavourite(pvrCode, null);
    }
}
