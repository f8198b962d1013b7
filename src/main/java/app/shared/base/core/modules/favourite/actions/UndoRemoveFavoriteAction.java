package app.shared.base.core.modules.favourite.actions;

import android.view.View;

import com.calnevia.indosat.care.modules.buy.favourite.FavoritesContentFragment;

/** "Undo" on the removal toast: puts the content package back among the favourites. */
public class UndoRemoveFavoriteAction implements View.OnClickListener {

    private final FavoritesContentFragment fragment;
    private final String packageCode;

    public UndoRemoveFavoriteAction(FavoritesContentFragment fragment, String packageCode) {
        this.fragment = fragment;
        this.packageCode = packageCode;
    }

    @Override
    public void onClick(View v) {
        fragment.mActivity.addToFavourite(packageCode, null);
    }
}
